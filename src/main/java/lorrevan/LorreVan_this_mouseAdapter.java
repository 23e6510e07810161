/*
 * Holds a LorreVan but overrides no MouseAdapter callback, so mouse events reaching it do nothing.
 */
package lorrevan;

class LorreVan_this_mouseAdapter extends java.awt.event.MouseAdapter {
  LorreVan adaptee;

  LorreVan_this_mouseAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }
}
