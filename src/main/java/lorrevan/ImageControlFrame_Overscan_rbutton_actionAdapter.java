/*
 * Passes each action event it receives to ImageControlFrame.Overscan_rbutton_actionPerformed so
 * that frame handles it in a method of its own.
 */
package lorrevan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageControlFrame_Overscan_rbutton_actionAdapter implements ActionListener
{
    ImageControlFrame adaptee;

    ImageControlFrame_Overscan_rbutton_actionAdapter(ImageControlFrame adaptee) 
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Overscan_rbutton_actionPerformed(e);
    }
}
