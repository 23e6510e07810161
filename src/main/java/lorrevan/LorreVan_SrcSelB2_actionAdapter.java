package lorrevan;

import java.awt.event.ActionEvent;

/**
 * Each source button has its own adapter and its own handler in LorreVan.
 */
class LorreVan_SrcSelB2_actionAdapter implements java.awt.event.ActionListener {
  LorreVan adaptee;

  LorreVan_SrcSelB2_actionAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.SrcSelB2_actionPerformed(e);
  }
}
