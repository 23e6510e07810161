/*
 * Passes each change event it receives to ImageControlFrame.CON_Spinner_stateChanged so that frame
 * handles it in a method of its own.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ImageControlFrame_CON_Spinner_changeAdapter implements ChangeListener
{
    ImageControlFrame adaptee;

    ImageControlFrame_CON_Spinner_changeAdapter(ImageControlFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e) {
        adaptee.CON_Spinner_stateChanged(e);
    }
}
