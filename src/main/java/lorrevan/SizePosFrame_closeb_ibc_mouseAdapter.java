/*
 * Mouse listener on the frame's closeb_ibc container that forwards presses and releases to the
 * frame, which tracks the press and acts on the release.
 */
package lorrevan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SizePosFrame_closeb_ibc_mouseAdapter extends MouseAdapter
{
    SizePosFrame adaptee;

    SizePosFrame_closeb_ibc_mouseAdapter(SizePosFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mousePressed(MouseEvent e)
    {
        adaptee.closeb_ibc_mousePressed(e);
    }

    public void mouseReleased(MouseEvent e)
    {
        adaptee.closeb_ibc_mouseReleased(e);
    }
}
