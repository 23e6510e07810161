/*
 * Sends clicks to the shared PresetCP_mouseClicked with the fixed number 1, letting that one
 * handler tell adapters apart.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LorreVan_PresetCP1_mouseAdapter extends java.awt.event.MouseAdapter {
  LorreVan adaptee;

  LorreVan_PresetCP1_mouseAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.PresetCP_mouseClicked(e,1);
  }
}
