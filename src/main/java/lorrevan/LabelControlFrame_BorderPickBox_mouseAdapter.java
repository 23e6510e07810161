/*
 * Forwards only mouse clicks to LabelControlFrame.BorderPickBox_mouseClicked; presses, releases
 * and other mouse events are ignored.
 */
package lorrevan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabelControlFrame_BorderPickBox_mouseAdapter extends MouseAdapter 
{
    LabelControlFrame adaptee;

    LabelControlFrame_BorderPickBox_mouseAdapter(LabelControlFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.BorderPickBox_mouseClicked(e);
    }
}
