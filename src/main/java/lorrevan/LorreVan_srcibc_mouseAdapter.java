/*
 * Routes mouse presses and releases to LorreVan's srcibc_mousePressed and srcibc_mouseReleased
 * handlers, so both ends of a press reach it; other callbacks stay empty.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LorreVan_srcibc_mouseAdapter extends java.awt.event.MouseAdapter {
  LorreVan adaptee;

  LorreVan_srcibc_mouseAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.srcibc_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.srcibc_mouseReleased(e);
  }
}
