/*
 * Routes mouse presses and releases to LorreVan's prty_ibc_mousePressed and
 * prty_ibc_mouseReleased; a separate motion adapter carries the drags that happen between them.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LorreVan_prty_ibc_mouseAdapter extends java.awt.event.MouseAdapter {
  LorreVan adaptee;

  LorreVan_prty_ibc_mouseAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.prty_ibc_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.prty_ibc_mouseReleased(e);
  }
}
