/*
 * Passes each action event it receives to ImageControlFrame.AspectRBox_actionPerformed so that
 * frame handles it in a method of its own.
 */
package lorrevan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageControlFrame_AspectRBox_actionAdapter implements ActionListener {
    ImageControlFrame adaptee;

    ImageControlFrame_AspectRBox_actionAdapter(ImageControlFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.AspectRBox_actionPerformed(e);
    }
}
