/*
 * Passes each action event it receives to ImageControlFrame.Underscan_rbutton_actionPerformed so
 * that frame handles it in a method of its own.
 */
package lorrevan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageControlFrame_Underscan_rbutton_actionAdapter implements ActionListener
{
    ImageControlFrame adaptee;

    ImageControlFrame_Underscan_rbutton_actionAdapter(ImageControlFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Underscan_rbutton_actionPerformed(e);
    }
}
