/*
 * Passes each change event it receives to ImageControlFrame.BRI_Slider_stateChanged so that frame
 * handles it in a method of its own.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ImageControlFrame_BRI_Slider_changeAdapter implements ChangeListener {
    ImageControlFrame adaptee;

    ImageControlFrame_BRI_Slider_changeAdapter(ImageControlFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e) {
        adaptee.BRI_Slider_stateChanged(e);
    }
}
