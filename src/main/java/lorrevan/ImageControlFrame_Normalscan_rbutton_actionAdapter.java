/*
 * Passes each action event it receives to ImageControlFrame.Normalscan_rbutton_actionPerformed so
 * that frame handles it in a method of its own.
 */
package lorrevan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageControlFrame_Normalscan_rbutton_actionAdapter implements ActionListener
{
    ImageControlFrame adaptee;

    ImageControlFrame_Normalscan_rbutton_actionAdapter(ImageControlFrame adaptee) 
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Normalscan_rbutton_actionPerformed(e);
    }
}
