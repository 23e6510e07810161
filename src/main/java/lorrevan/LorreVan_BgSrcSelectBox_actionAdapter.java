/*
 * Forwards every action event it receives, unchanged, to BgSrcSelectBox_actionPerformed on the
 * LorreVan instance given at construction.
 */
package lorrevan;

import java.awt.event.ActionEvent;

class LorreVan_BgSrcSelectBox_actionAdapter implements java.awt.event.ActionListener {
  LorreVan adaptee;

  LorreVan_BgSrcSelectBox_actionAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.BgSrcSelectBox_actionPerformed(e);
  }
}
