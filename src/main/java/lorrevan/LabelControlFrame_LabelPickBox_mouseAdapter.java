/*
 * Forwards mouse clicks to LabelPickBox_mouseClicked on the stored LabelControlFrame; other mouse
 * callbacks keep MouseAdapter's empty defaults.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LabelControlFrame_LabelPickBox_mouseAdapter extends java.awt.event.MouseAdapter {
  LabelControlFrame adaptee;

  LabelControlFrame_LabelPickBox_mouseAdapter(LabelControlFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.LabelPickBox_mouseClicked(e);
  }
}
