/*
 * Holds a LabelControlFrame but overrides no MouseAdapter callback, so mouse events reaching it do
 * nothing.
 */
package lorrevan;

class LabelControlFrame_apl_ibc_mouseAdapter extends java.awt.event.MouseAdapter {
  LabelControlFrame adaptee;

  LabelControlFrame_apl_ibc_mouseAdapter(LabelControlFrame adaptee) {
    this.adaptee = adaptee;
  }
}
