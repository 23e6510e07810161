/*
 * Forwards drags, meaning moves with a button held, to prty_ibc_mouseDragged on LorreVan; moves
 * with no button held do nothing.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LorreVan_prty_ibc_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  LorreVan adaptee;

  LorreVan_prty_ibc_mouseMotionAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseDragged(MouseEvent e) {
    adaptee.prty_ibc_mouseDragged(e);
  }
}
