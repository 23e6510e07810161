/*
 * Forwards every action event it receives, unchanged, to LabelTextBox_actionPerformed on the
 * LabelControlFrame given at construction.
 */
package lorrevan;

import java.awt.event.ActionEvent;

class LabelControlFrame_LabelTextBox_actionAdapter implements java.awt.event.ActionListener {
  LabelControlFrame adaptee;

  LabelControlFrame_LabelTextBox_actionAdapter(LabelControlFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.LabelTextBox_actionPerformed(e);
  }
}
