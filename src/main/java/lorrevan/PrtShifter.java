package lorrevan;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Vertical stack of image buttons. Slot i shows image ChnPrt[i]-1, and a drop reports the slot
 * nearest the drop point.
 */
class PrtShifter extends JPanel {
  private int IBTotal;
  private ImageIcon BtnImage[];
  private int ChnPrt[], MemPrt;
  private Point BPos[];
  private int MinBPos, MaxBPos;
  private int MemPos;
  private int dfrY;//Y distance between the drag point and the top of the dragged button
  private int MemIndx;
  private boolean fDragAllowed;

  /**
   * InputIBTotal must be at least 1 and no larger than either array. Points are copied, so
   * dragging never moves the caller's points.
   */
  public PrtShifter(int InputIBTotal, Point InputPos[], String InputName[]) {
    IBTotal = InputIBTotal;
    BPos = new Point[IBTotal];
    BtnImage = new ImageIcon[IBTotal];
    ChnPrt = new int[IBTotal];
    fDragAllowed = false;
    for (int i = 0;i < IBTotal;i++ ) {
      BPos[i] = new Point(InputPos[i]);
      ChnPrt[i] = i + 1;//initially, Buffer i+1 is on Position i. Port is then ChnPrt[i]-1.
      URL imgURL = LorreVan.class.getResource("images/"+InputName[i]+".gif");
      if (imgURL != null) {
        BtnImage[i] = new ImageIcon(imgURL);
      } else {
        // An empty icon has a null image, so paintComponent skips it instead of failing.
        BtnImage[i] = new ImageIcon();
      }
    }
    // Drag limits. InputPos must run top to bottom, or no drag position passes the check in
    // MouseDragged.
    MinBPos = BPos[0].y;
    MaxBPos = BPos[IBTotal-1].y;
  }
  /**
   * Each value must lie in 1..IBTotal, because paintComponent indexes BtnImage with value-1.
   */
  public void UpdatePrtPosition (int Prt[]){
    for (int i = 0;i < IBTotal;i++ ) {
      ChnPrt[i] = Prt[i];
    }
    repaint();
  }
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (int i = 0;i < IBTotal;i++ ) {
      // Port numbers are 1-based. For example, ChnPrt[2]=1 paints image 0 at slot 2.
      int Prt = ChnPrt[i]-1;//for readability
      if (BtnImage[Prt].getImage() != null) {
        BtnImage[Prt].paintIcon(this, g, BPos[i].x, BPos[i].y);
      }
    }
  }
  public void MousePressed(MouseEvent e) {//check if it's on an image button
    int i;
    Rectangle2D r2d = new Rectangle2D.Double();
    fDragAllowed = false;
    // There is no break, so when buttons overlap the last match wins.
    for (i = 0;i < IBTotal;i++ ) {//check all possible images
      r2d.setRect(BPos[i].x, BPos[i].y, BtnImage[ChnPrt[i]-1].getIconWidth(),BtnImage[ChnPrt[i]-1].getIconHeight());
      if (r2d.contains(e.getX(),e.getY())) {//the dragpoint is inside the button
        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR ));
        fDragAllowed = true;
        MemPos = BPos[i].y;//only Y-direction movement is allowed
        // Keeps the grab offset so the button doesn't jump. A press at y=130 on a button at y=120
        // gives dfrY=10.
        dfrY = e.getY()-MemPos;
        MemIndx = i;
        MemPrt = ChnPrt[i];
      }
    }
  }
  /**
   * Returns null if no drag started. Otherwise returns "slot port": a 1-based slot and the dragged
   * port. ChnPrt is left unchanged.
   */
  public String MouseReleased(MouseEvent e) {
    String SPos = null;
    if (fDragAllowed) {
      this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR ));
      fDragAllowed = false;
      //put the dragged button back and find the slot nearest to the drop point. Here we assume 1D shifting (and BPos[x].x won't change)
      int PosNow = BPos[MemIndx].y;
      // Restoring first keeps the home slot a candidate, so a short drag returns the button's own
      // slot.
      BPos[MemIndx].y = MemPos;
      int MinDist = Math.abs(PosNow-BPos[0].y);
      int MinDistIndx = 0;
      for (int i = 1;i < IBTotal;i++ ) {
        // Strict < keeps the lower slot when two are equally near.
        if (Math.abs(PosNow-BPos[i].y) < MinDist) {
          MinDistIndx = i;
          MinDist = Math.abs(PosNow-BPos[i].y);
        }
      }
      // With slots at y 0, 40 and 80 and a drop at 70, the result is "3 " followed by MemPrt.
      SPos = String.valueOf(MinDistIndx+1) +" "+ String.valueOf(MemPrt);
      repaint();
    }
    return(SPos);
  }
  public void MouseDragged(MouseEvent e) {
    if (fDragAllowed) {
      int Y = e.getY()-dfrY;
      // Positions out of range are ignored, not clamped, so the button stays at its last valid y.
      if (Y >= MinBPos && Y <= MaxBPos) BPos[MemIndx].y = Y;
      repaint();
    }
  }
}
