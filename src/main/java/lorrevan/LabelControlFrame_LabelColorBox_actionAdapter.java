/*
 * Passes each action event it receives to LabelControlFrame.LabelColorBox_actionPerformed so that
 * frame handles it in a method of its own.
 */
package lorrevan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LabelControlFrame_LabelColorBox_actionAdapter implements ActionListener
{
    LabelControlFrame adaptee;

    LabelControlFrame_LabelColorBox_actionAdapter(LabelControlFrame adaptee) 
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.LabelColorBox_actionPerformed(e);
    }
}
