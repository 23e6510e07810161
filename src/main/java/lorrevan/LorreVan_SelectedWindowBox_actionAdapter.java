/*
 * Forwards every action event it receives, unchanged, to SelectedWindowBox_actionPerformed on the
 * LorreVan instance given at construction.
 */
package lorrevan;

import java.awt.event.ActionEvent;

class LorreVan_SelectedWindowBox_actionAdapter implements java.awt.event.ActionListener {
  LorreVan adaptee;

  LorreVan_SelectedWindowBox_actionAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.SelectedWindowBox_actionPerformed(e);
  }
}
