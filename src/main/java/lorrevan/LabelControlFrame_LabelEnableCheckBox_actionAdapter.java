/*
 * Passes each action event it receives to LabelControlFrame.LabelEnableCheckBox_actionPerformed so
 * that frame handles it in a method of its own.
 */
package lorrevan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LabelControlFrame_LabelEnableCheckBox_actionAdapter implements ActionListener
{
    LabelControlFrame adaptee;

    LabelControlFrame_LabelEnableCheckBox_actionAdapter(LabelControlFrame adaptee) 
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.LabelEnableCheckBox_actionPerformed(e);
    }
}
