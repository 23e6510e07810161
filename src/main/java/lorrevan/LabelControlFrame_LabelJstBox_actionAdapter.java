/*
 * Forwards every action event it receives, unchanged, to LabelJstBox_actionPerformed on the
 * LabelControlFrame given at construction.
 */
package lorrevan;

import java.awt.event.ActionEvent;

class LabelControlFrame_LabelJstBox_actionAdapter implements java.awt.event.ActionListener {
  LabelControlFrame adaptee;

  LabelControlFrame_LabelJstBox_actionAdapter(LabelControlFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.LabelJstBox_actionPerformed(e);
  }
}
