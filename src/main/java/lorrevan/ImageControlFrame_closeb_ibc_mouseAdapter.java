/*
 * Forwards mouse press and release events to ImageControlFrame's closeb_ibc handlers; other mouse
 * events keep MouseAdapter's empty defaults and are ignored.
 */
package lorrevan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ImageControlFrame_closeb_ibc_mouseAdapter extends MouseAdapter
{
    ImageControlFrame adaptee;

    ImageControlFrame_closeb_ibc_mouseAdapter(ImageControlFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e) {
        adaptee.closeb_ibc_mousePressed(e);
    }
    public void mouseReleased(MouseEvent e) {
        adaptee.closeb_ibc_mouseReleased(e);
    }
}
