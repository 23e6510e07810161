/*
 * Passes each change event it receives to ImageControlFrame.HUE_Spinner_stateChanged so that frame
 * handles it in a method of its own.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ImageControlFrame_HUE_Spinner_changeAdapter implements ChangeListener
{
    ImageControlFrame adaptee;

    ImageControlFrame_HUE_Spinner_changeAdapter(ImageControlFrame adaptee) 
    {
        this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e)
    {
        adaptee.HUE_Spinner_stateChanged(e);
    }
}
