package lorrevan;

import java.awt.event.ActionEvent;

/**
 * Each source button has its own adapter and its own handler in LorreVan.
 */
class LorreVan_SrcSelB4_actionAdapter implements java.awt.event.ActionListener {
  LorreVan adaptee;

  LorreVan_SrcSelB4_actionAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.SrcSelB4_actionPerformed(e);
  }
}
