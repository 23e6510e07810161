/*
 * Routes presses, releases and clicks to the matching mvpanel handlers on LorreVan; AWT reports a
 * click after its press and release, so one stationary click runs all three handlers in that
 * order.
 */
package lorrevan;

import java.awt.event.MouseEvent;

class LorreVan_mvpanel_mouseAdapter extends java.awt.event.MouseAdapter {
  LorreVan adaptee;

  LorreVan_mvpanel_mouseAdapter(LorreVan adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.mvpanel_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.mvpanel_mouseReleased(e);
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.mvpanel_mouseClicked(e);
  }
}
