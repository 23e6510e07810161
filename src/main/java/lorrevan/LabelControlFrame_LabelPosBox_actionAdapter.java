/*
 * Forwards every action event it receives, unchanged, to LabelPosBox_actionPerformed on the
 * LabelControlFrame given at construction.
 */
package lorrevan;

import java.awt.event.ActionEvent;

class LabelControlFrame_LabelPosBox_actionAdapter implements java.awt.event.ActionListener {
  LabelControlFrame adaptee;

  LabelControlFrame_LabelPosBox_actionAdapter(LabelControlFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.LabelPosBox_actionPerformed(e);
  }
}
