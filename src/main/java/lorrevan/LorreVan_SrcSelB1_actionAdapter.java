package lorrevan;

import java.awt.event.ActionEvent;

/**
 * Each source button has its own adapter and its own handler in LorreVan.
 */
class LorreVan_SrcSelB1_actionAdapter implements java.awt.event.ActionListener {
  LorreVan adaptee;

  LorreVan_SrcSelB1_actionAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.SrcSelB1_actionPerformed(e);
  }
}
