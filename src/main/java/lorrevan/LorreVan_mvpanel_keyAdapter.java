/*
 * Forwards key presses to mvpanel_keyPressed on LorreVan; key releases and typed keys fall to
 * KeyAdapter's empty defaults.
 */
package lorrevan;

import java.awt.event.KeyEvent;

class LorreVan_mvpanel_keyAdapter extends java.awt.event.KeyAdapter {
  LorreVan adaptee;

  LorreVan_mvpanel_keyAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.mvpanel_keyPressed(e);
  }
}
