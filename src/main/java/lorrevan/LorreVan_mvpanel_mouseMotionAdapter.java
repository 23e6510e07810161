/*
 * Splits mouse motion for LorreVan: moves with no button held go to mvpanel_mouseMoved, moves with
 * a button held go to mvpanel_mouseDragged.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LorreVan_mvpanel_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  LorreVan adaptee;

  LorreVan_mvpanel_mouseMotionAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseMoved(MouseEvent e) {
    adaptee.mvpanel_mouseMoved(e);
  }

  public void mouseDragged(MouseEvent e) {
    adaptee.mvpanel_mouseDragged(e);
  }
}
