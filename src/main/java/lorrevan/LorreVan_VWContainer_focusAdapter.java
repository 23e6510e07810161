/*
 * Holds a LorreVan but overrides no FocusAdapter callback, so focus events reaching it do nothing.
 */
package lorrevan;

class LorreVan_VWContainer_focusAdapter extends java.awt.event.FocusAdapter {
  LorreVan adaptee;

  LorreVan_VWContainer_focusAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }
}
