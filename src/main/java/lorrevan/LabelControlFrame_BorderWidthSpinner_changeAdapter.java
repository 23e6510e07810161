/*
 * Passes each change event it receives to LabelControlFrame.BorderWidthSpinner_stateChanged so
 * that frame handles it in a method of its own.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class LabelControlFrame_BorderWidthSpinner_changeAdapter implements ChangeListener
{
    LabelControlFrame adaptee;

    LabelControlFrame_BorderWidthSpinner_changeAdapter(LabelControlFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e) {
        adaptee.BorderWidthSpinner_stateChanged(e);
    }
}
