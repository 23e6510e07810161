/*
 * Passes each action event it receives to LabelControlFrame.BorderEnableCheckBox_actionPerformed
 * so that frame handles it in a method of its own.
 */
package lorrevan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LabelControlFrame_BorderEnableCheckBox_actionAdapter implements ActionListener
{
    LabelControlFrame adaptee;

    LabelControlFrame_BorderEnableCheckBox_actionAdapter(LabelControlFrame adaptee) 
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.BorderEnableCheckBox_actionPerformed(e);
    }
}
