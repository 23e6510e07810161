/*
 * Forwards only mouse clicks to LabelControlFrame.FontPickBox_mouseClicked; presses, releases and
 * other mouse events are ignored.
 */
package lorrevan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabelControlFrame_FontPickBox_mouseAdapter extends MouseAdapter 
{
    LabelControlFrame adaptee;

    LabelControlFrame_FontPickBox_mouseAdapter(LabelControlFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.FontPickBox_mouseClicked(e);
    }
}
