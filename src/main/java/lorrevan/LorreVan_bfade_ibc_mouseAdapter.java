/*
 * Routes mouse presses and releases to LorreVan's bfade_ibc_mousePressed and
 * bfade_ibc_mouseReleased handlers, so both ends of a press reach it; other mouse callbacks stay
 * empty.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LorreVan_bfade_ibc_mouseAdapter extends java.awt.event.MouseAdapter {
  LorreVan adaptee;

  LorreVan_bfade_ibc_mouseAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.bfade_ibc_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.bfade_ibc_mouseReleased(e);
  }
}
