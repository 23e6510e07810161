/*
 * Routes mouse presses and releases to the frame's apcls_ibc_mousePressed and
 * apcls_ibc_mouseReleased handlers, so the frame sees both ends of a press; other mouse callbacks
 * do nothing.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LabelControlFrame_apcls_ibc_mouseAdapter extends java.awt.event.MouseAdapter {
  LabelControlFrame adaptee;

  LabelControlFrame_apcls_ibc_mouseAdapter(LabelControlFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.apcls_ibc_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.apcls_ibc_mouseReleased(e);
  }
}
