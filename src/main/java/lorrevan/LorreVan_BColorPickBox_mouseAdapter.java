/*
 * Forwards mouse clicks to BColorPickBox_mouseClicked on the LorreVan instance given at
 * construction; presses and releases do nothing.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LorreVan_BColorPickBox_mouseAdapter extends java.awt.event.MouseAdapter {
  LorreVan adaptee;

  LorreVan_BColorPickBox_mouseAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.BColorPickBox_mouseClicked(e);
  }
}
