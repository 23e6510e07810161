/*
 * Displays several numbered rectangles that stand for windows on a virtual display of ScreenResX
 * by ScreenResY units, scaled into this Swing panel, and lets the user select, move and resize
 * them with the mouse and keys. Each window's geometry is held in parallel arrays in panel pixels,
 * indexed by window number minus one, while the public position and size methods work in display
 * units and convert through drX and drY, which VSetAspectRatio derives. paintComponent draws
 * windows in priority order and VPointOutcode hit-tests in the matching order, so the window drawn
 * on top is the one picked. Hovering (VMouseMovedEvent) sets VResizeType, a press
 * (VMousePressedEvent) selects a window and arms dragging, VMouseDraggedEvent and VKeyPressedEvent
 * then move or resize according to VResizeType, and VMouseReleasedButton disarms it.
 * FullScreenControl toggles a lock that stops mouse editing and restores the saved geometry on
 * unlock.
 */
package lorrevan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

class VirtualWindowPanel extends JPanel
{

  /**
   * Resize modes returned by VPointOnEdge and kept in VResizeType; NO_EDGE means a drag or arrow
   * key moves the whole window, the others resize from that side or corner.
   */
  private static final int NO_EDGE = 0;
  private static final int LEFT_EDGE = 1;
  private static final int RIGHT_EDGE = 2;
  private static final int TOP_EDGE = 3;
  private static final int BOTTOM_EDGE = 4;
  private static final int NE_CORNER = 5;
  private static final int SE_CORNER = 6;
  private static final int NW_CORNER = 7;
  private static final int SW_CORNER = 8;

  /**
   * Label placement codes stored per window in VJst by VLabelAlignmentControl; WindowRenderer
   * places the label along the top or bottom of the window, with a 7-pixel margin for left and
   * right placements.
   */
  public static final int JST_TOP_LEFT = 0;
  public static final int JST_TOP_CENTER = 1;
  public static final int JST_TOP_RIGHT = 2;

  public static final int JST_BOTTOM_LEFT = 3;
  public static final int JST_BOTTOM_CENTER = 4;
  public static final int JST_BOTTOM_RIGHT = 5;

  /**
   * Selectors for VSetColorSettings and VGetColorSettings: the first three pick a per-window
   * colour, CLS_SEL_WIN and CLS_ENB_WIN set the fill colours shared by all windows, and
   * VGetColorSettings answers only the first three.
   */
  public static final int CLS_BORDER = 0;
  public static final int CLS_LABEL = 1;
  public static final int CLS_FONT = 2;
  public static final int CLS_SEL_WIN = 3;
  public static final int CLS_ENB_WIN = 4;
  
  /**    Window background <i>Color</i> object                                     */
  private Color                    BgColor;
  /**    Selected window <i>Color</i> object                                       */
  private Color                    VSelColor;
  /**    Enabled windows <i>Color</i> object                                      */
  protected Color                    VEnColor;
  /**     Number of windows in the virtual surface of the panel                   */
  protected int                    VTotalNumber;
  /**    Indicates which is the current selected window                            */
  private int                    CurrentWindow;
  /**    Windows position in X-axis                                                */
  protected double                    [] VPosX;
  /**    Windows position in Y-axis                                                 */
  protected double                    [] VPosY;
  /**    Size for virtual window in X dimension                                       */
  protected double                    [] VSizeX; 
  /**    Size for virtual window in Y dimension                                      */
  protected double                    [] VSizeY; 
  /**    position and size in X- and Y-axis for full screen mode                     */
  private double						VfsPosX,VfsPosY,VfsSizeX,VfsSizeY;
  /**    boolean to indicate screen lock state i.e. maximized window              */
  private boolean						fScreenLock; 
  /**    Border width for virtual window                                         */
  private double					   [] VBorderWidth;
  /**    Priority list of Windows. Window with highest priority is on the top of others                                                     */
  private int                    [] VPriority;
  /**    Boolean to indicate if window is enabled or not                          */
  protected boolean                [] VWindowEnabled;
  /**    Boolean to indicate if window label support is enabled or not            */
  private boolean                    [] VLabelEnabled;
  /**    Virtual windows labels colors                                            */
  private Color                    [] VLabelColor;
  /**    Text font colors for virtual windows labels                              */
  private Color                    [] VLabelFontColor;
  /**    Window text justification constant                                       */
  private int                       [] VJst;
  /**    Virtual windows labels text strings                                      */
  private String                    [] VLabelText;
  /**    Boolean to indicate if border support is enabled or not                  */
  private boolean                    [] VBorderEnabled;
  /**    Virtual windows borders colors                                           */
  private Color                    [] VBorderColor;
  /**    If true window information is shown on the virtual windows               */
  private boolean                    VWInfoEnabled;
  /**    Differences between the mouse position and the window location           */
  private int                        XPDif,YPDif;
  /**    Boolean to indicate if window dragging is allowed or not                 */
  private boolean                    fDragAllowed;
  /**    Boolean to capture window width-height ratio when dragged                */
  private boolean                    fCaptureRatio;
  /**    Current windows width-height ratio                                       */
  private double                    VWRatio = 1;
  /**    Field to indicate the current resize option                              */
  private int                        VResizeType;
  /**    Virtual display horizontal resolution                                    */
  private int                        ScreenResX;
  /**    Virtual display vertical resolution                                      */
  private int                        ScreenResY;
  /**    Panel aspect ratio double for HORIZONTAL axis i.e. RealScreensize/panelsize = dX*/
  private double                    drX = 1;
  /**    Panel aspect ratio double for VERTICAL axis i.e. RealScreensize/panelsize = dY*/
  private double                    drY = 1;

  /**
   * Windows are numbered 1 to NoOfWindows by every public method and stored at index number minus
   * one. Until VSetAspectRatio runs, drX and drY are 1, so display units equal panel pixels.
   */
  public VirtualWindowPanel(int NoOfWindows)
    {
     super();
      /**    Set default window background color                                        */
     BgColor  = Color.WHITE;  
     // Setting the background lets super.paintComponent clear the panel to white before the
     // windows are drawn.
     setBackground(BgColor);     
      /**    Set default selected window color                                               */
    VSelColor   = new Color(253,182,12);
      /**    Set default enabled window color                                               */
    VEnColor   = new Color(153,204,255);      
      /**    Allocate array map for window position in X-axis                                   */
    VPosX     = new double[NoOfWindows];
      /**    Allocate array map for window position in Y-axis                                   */
    VPosY     = new double[NoOfWindows];
     /**    Allocate array map for window size in X dimension                                   */
    VSizeX     = new double[NoOfWindows];
      /**    Allocate array map for window size in Y dimension                                   */
    VSizeY     = new double[NoOfWindows];
       /**    Allocate array map for window border width                                   */
    VBorderWidth = new double[NoOfWindows];
      /**    Allocate array map for window priority                                  */
    VPriority    = new int[NoOfWindows];
     /**    Allocate array map for window state                                    */
    VWindowEnabled  = new boolean[NoOfWindows];
      /**    Allocate array map for window border enabled state                             */
    VBorderEnabled = new boolean[NoOfWindows];
     /**    Allocate array map for window color scheme                             */
    VBorderColor   = new Color[NoOfWindows];
      /**    Allocate array map for window label support                            */
    VLabelEnabled    = new boolean[NoOfWindows];
     /**    Allocate array map for window labels color scheme                         */
    VLabelColor     = new Color[NoOfWindows];
     /**    Allocate array map for window text font color scheme                      */
    VLabelFontColor   = new Color[NoOfWindows];
    /**    Allocate array map for window text justification type                    */
    VJst    = new int[NoOfWindows];
    /**    Allocate array map for window labels                                       */
    VLabelText  = new String[NoOfWindows];
    // Info text is shown by default; VWShowInfo turns it off.
    VWInfoEnabled = true;
    fScreenLock     = false;
    VTotalNumber = NoOfWindows;
    // Window 1 starts as the selected window, so it is filled with VSelColor.
    CurrentWindow   = 1;
      /**    Initialize window map data                                              */
    for(int i=0; i<VTotalNumber; i++)
    {
      VSizeX[i]      = 30d;
      VSizeY[i]      = 20d;
      // Default windows are 30x20 pixels placed in a diagonal cascade: window 3 (i = 2) sits at
      // (55, 30).
      VPosX[i]      = 15+i*20;
      VPosY[i]      = i*15;
      // Priorities start as 1..n, so window 1 has the lowest number; paintComponent draws it last,
      // on top, and VPointOutcode picks it first.
      VPriority[i]   = i+1;
      VWindowEnabled[i]  = true;
      VLabelEnabled[i] = false;
      VBorderEnabled[i] = false;
      VBorderWidth[i]   = 0d;
      VLabelColor[i]   = Color.WHITE;
      VBorderColor[i]   = Color.WHITE;
      VLabelFontColor[i] = Color.WHITE;
      VLabelText[i]   = " ";
      VJst[i]       = JST_BOTTOM_CENTER;
    }
    VResizeType = NO_EDGE;
    fDragAllowed = false;
    // Allow the panel to receive keyboard focus
    setFocusable(true);
  }
  
  /* Function to draw virtual windows on the VWSurface panel*/
  public void WindowRenderer(int WindowNumber,Graphics2D g)
  {
     // Draws one window in panel pixels: its frame, its fill (VSelColor for the current window,
     // VEnColor otherwise), an optional label and optional info text. paintComponent calls it once
     // per window in priority order, so later calls paint over earlier ones. A disabled window
     // draws nothing. Geometry is read straight from the arrays, while the info text reports
     // display units through VGetPosition and VGetSize.
     BasicStroke stroke2 = new BasicStroke(2.0f);
     /** Return if the window is disables                                                           */
     if(!VWindowEnabled[WindowNumber-1])
         return; 
     /** Avoid out of bound drawing                                                                 */
     if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
     { 
         /** Retrieve window data from table                                                        */
       double  TmpPX = VPosX[WindowNumber-1];
       double  TmpPY = VPosY[WindowNumber-1];
       double  TmpSX = VSizeX[WindowNumber-1];
       double  TmpSY = VSizeY[WindowNumber-1];
         /** Extend window size if the window has border enabled                                    */ 
       if(VBorderEnabled[WindowNumber-1])
       {
           // Border width is in display units, so it is divided by drX/drY to get pixels, and the
           // frame grows outward by that much on each side: width 8 with drX 4 shifts X left by 2
           // and adds 4 to the width.
           TmpPX = TmpPX - VBorderWidth[WindowNumber-1]/drX;
           TmpPY = TmpPY - VBorderWidth[WindowNumber-1]/drY;
           TmpSX = TmpSX + 2*(VBorderWidth[WindowNumber-1]/drX);
           TmpSY = TmpSY + 2*(VBorderWidth[WindowNumber-1]/drY);
       }
       
       // The rectangles are nested insets of the possibly enlarged frame: r1 is the outer outline,
       // r3, r2 and r4 sit 1, 2 and 3 pixels in, and r5 sits the border width plus 2 pixels in,
       // which puts it about 2 pixels inside the unenlarged window.
       Rectangle2D.Double r1 = new Rectangle2D.Double((int)TmpPX,(int)TmpPY,(int)TmpSX,(int)TmpSY);
       Rectangle2D.Double r2 = new Rectangle2D.Double((int)TmpPX+2,(int)TmpPY+2,(int)TmpSX-4,(int)TmpSY-4);
       Rectangle2D.Double r3 = new Rectangle2D.Double((int)TmpPX+1,(int)TmpPY+1,(int)TmpSX-2,(int)TmpSY-2);
       Rectangle2D.Double r4 = new Rectangle2D.Double((int)TmpPX+3,(int)TmpPY+3,(int)TmpSX-6,(int)TmpSY-6);
       // With VPosX 100, border 8 and drX 4, TmpPX is 98 and Stx is 4, so r5 starts at 102.
       int Stx = (int)(VBorderWidth[WindowNumber-1]/drX)+2;
       int Sty = (int)(VBorderWidth[WindowNumber-1]/drY)+2;
       Rectangle2D.Double r5 = new Rectangle2D.Double((int)TmpPX+Stx,(int)TmpPY+Sty,(int)TmpSX-2*Stx,(int)TmpSY-2*Sty);
       /*We draw main rectangle*/
       g.setStroke(stroke2);
       g.setPaint(Color.BLACK);
       g.draw(r1);
       /* Inner area that is filled with the window color */
       Rectangle2D.Double rInner;
       // With a border, r3 is filled with the border colour and r5 gets a black outline, leaving a
       // coloured ring once r5 is filled; without one, a white and a black line are drawn. In both
       // cases the window colour then fills the matching inner rectangle.
       if(VBorderEnabled[WindowNumber-1])
       {
         rInner = r5;
         g.setPaint(VBorderColor[WindowNumber-1]);
         g.fill(r3);
         g.setPaint(Color.BLACK);
         g.draw(r5);
       }
       else
       {
         rInner = r4;
         g.setPaint(Color.WHITE);
         g.draw(r2);
         g.setPaint(Color.BLACK);
         g.draw(r4);
       }
       Color TmpColor;
       if(WindowNumber == CurrentWindow)
         TmpColor = VSelColor;
       else
         TmpColor = VEnColor;
     
       g.setPaint(TmpColor);
       g.fill(rInner);
       if(VLabelEnabled[WindowNumber-1])
       {
         int th;
         // The label box is sized from the string bounds in an 11-point SansSerif font, measured
         // with this Graphics' render context, and is placed from the window's own position and
         // size, not from the border-enlarged frame.
         Font myfont2 = new Font("SansSerif", Font.PLAIN, 11);
         Rectangle2D bounds = myfont2.getStringBounds(VLabelText[WindowNumber-1], g.getFontRenderContext()); 
         th=(int)bounds.getHeight();
         g.setPaint(VLabelColor[WindowNumber-1]);
         double tY=0;
         double tx=0;
         switch (VJst[WindowNumber-1])
         {
           case JST_TOP_LEFT: {
             tx=VPosX[WindowNumber-1]+7;
             // For top placements, the box top is VPosY minus half of the amount by which the text
             // height exceeds 10, truncated: a height of 13 gives (int)1.5 = 1, so the box starts
             // 1 pixel above the window.
             tY=VPosY[WindowNumber-1]-(int)((bounds.getHeight()-10)/2);
             break;
           }
           case JST_TOP_CENTER: {
             // Centering uses the truncated text width: a 30-pixel window and 20-pixel text give
             // tx = VPosX + 5.
             tx=VPosX[WindowNumber-1]+(VSizeX[WindowNumber-1]-(int)bounds.getWidth())/2;
             tY=VPosY[WindowNumber-1]-(int)((bounds.getHeight()-10)/2);
             break;
           }
           case JST_TOP_RIGHT: {
             tx=VPosX[WindowNumber-1]+VSizeX[WindowNumber-1]-(int)bounds.getWidth()-7;
             tY=VPosY[WindowNumber-1]-(int)((bounds.getHeight()-10)/2);
             break;
           }
           case JST_BOTTOM_LEFT: {
             tx=VPosX[WindowNumber-1]+7;
             // Bottom placements move the same top offset down by the window height less 11,
             // putting the box near the bottom edge.
             tY=VSizeY[WindowNumber-1]-11+(VPosY[WindowNumber-1]-(int)((bounds.getHeight()-10)/2));
             break;
           }
           case JST_BOTTOM_CENTER: {
             tx=VPosX[WindowNumber-1]+(VSizeX[WindowNumber-1]-(int)bounds.getWidth())/2;
             tY=VSizeY[WindowNumber-1]-11+(VPosY[WindowNumber-1]-(int)((bounds.getHeight()-10)/2));
             break;
           }
           case JST_BOTTOM_RIGHT: {
             tx=VPosX[WindowNumber-1]+VSizeX[WindowNumber-1]-(int)bounds.getWidth()-7;
             tY=VSizeY[WindowNumber-1]-11+(VPosY[WindowNumber-1]-(int)((bounds.getHeight()-10)/2));
             break;
           }
         }
         // The background box is 2 pixels wider than the text. The text is drawn 1 pixel in, with
         // its baseline at the box top minus the bounds' Y, which is negative for text above the
         // baseline.
         g.fillRect((int)tx, (int)tY, (int)bounds.getWidth()+2, th );
         g.setPaint(VLabelFontColor[WindowNumber-1]);
         g.setFont(myfont2);
         g.drawString(VLabelText[WindowNumber-1],(int)tx+1, (int)(tY-bounds.getY()));
       }
       if(VWInfoEnabled)
       {
        // Info text shows the window number, its priority after P, and its display-unit position
        // on one underlined line, with its display-unit size centered below. It is drawn whether
        // or not a label is shown.
        Font myfontTitle = new Font("Serif", Font.BOLD,14);
        Font myfontInfo = new Font("Serif", Font.BOLD,11);
        g.setStroke(stroke2);
        Color ctTitle = new Color(8,148,148); // window number
        Color ct0 = new Color(99,115,181); // P
        Color ct1 = new Color(64,64,64); // X Y
        String cm = String.valueOf(WindowNumber) + ".";
        String cmv = "P"+String.valueOf(VPriority[WindowNumber-1])+" ";
        // VGetPosition and VGetSize convert back through drX/drY and round, so these numbers are
        // in the same units the public setters accept.
        String pos = "X:" + String.valueOf(VGetPosition(WindowNumber).x) +" Y:"+String.valueOf(VGetPosition(WindowNumber).y);
        String siz = String.valueOf(VGetSize(WindowNumber).width) +'x'+String.valueOf(VGetSize(WindowNumber).height);
        Rectangle2D boundsNumber =  myfontTitle.getStringBounds(cm, g.getFontRenderContext());
        Rectangle2D boundsType = myfontInfo.getStringBounds(cmv, g.getFontRenderContext());
        Rectangle2D boundsPos = myfontInfo.getStringBounds(pos, g.getFontRenderContext());
        Rectangle2D boundsSize = myfontInfo.getStringBounds(siz, g.getFontRenderContext()); 
        int han = 3;
        int sep = 2;
        double AllLStrX = boundsNumber.getWidth() + boundsType.getWidth() + boundsPos.getWidth();   
        // cx centers the combined width of the first line in the window. cy, the first baseline's
        // offset, is half of the window height less the title height plus the size-line height:
        // height 80, title 19 and size 15 give 38.
        double cy = (VSizeY[WindowNumber-1]-boundsNumber.getHeight() + boundsSize.getHeight())/2 ;
        double cx = (VSizeX[WindowNumber-1]-AllLStrX)/2;
        g.setFont(myfontTitle);
        g.setPaint(ctTitle);
        g.drawString(cm,(int) (VPosX[WindowNumber-1]+cx) ,(int) (VPosY[WindowNumber-1]+cy));
        g.setFont(myfontInfo);
        g.setPaint(ct0);
        g.drawString(cmv,(int) (VPosX[WindowNumber-1]+cx+boundsNumber.getWidth()),(int) (VPosY[WindowNumber-1]+cy));
        g.setPaint(ct1);
        g.drawString(pos,(int) (VPosX[WindowNumber-1]+cx+boundsNumber.getWidth()+boundsType.getWidth()),(int) (VPosY[WindowNumber-1]+cy));
        // The separator runs han (3) pixels below the first baseline across the whole first line;
        // the size line's baseline sits its own height plus sep (2) pixels below the first.
        g.drawLine((int)(VPosX[WindowNumber-1]+cx),(int)(VPosY[WindowNumber-1]+cy+han),(int)(VPosX[WindowNumber-1]+cx+AllLStrX),(int)(VPosY[WindowNumber-1]+cy+han));
        // cx2 centers the size string under the first line.
        double cx2 = (AllLStrX - boundsSize.getWidth())/2;
        g.drawString(siz,(int) (VPosX[WindowNumber-1]+cx+cx2),(int) (VPosY[WindowNumber-1]+cy+boundsSize.getHeight()+sep));
      }
    }
      
  } 
   /* Function to obtain the topmost enabled window containing the point, 0 if none */
  private int  VPointOutcode(int x,int y)
  {
      // Returns the 1-based number of the enabled window that contains the point and has the
      // lowest priority number, which is the one drawn on top, or 0 when no enabled window
      // contains it. As a side effect it stores the point's offset from that window's truncated
      // position in XPDif/YPDif, which VMouseDraggedEvent uses to keep the grab point under the
      // pointer.
      int result = 0;
      int [] VWMatch;
      int [] VCMatch;
      int TmpW;
      
      Rectangle2D TmpRect = new Rectangle2D.Double();
      
      VWMatch  = new int[VTotalNumber];
      VCMatch  = new int[VTotalNumber];
      
      for ( int i=0;i<VTotalNumber;i++ )
      {  
         VCMatch[i]=0;
         VWMatch[i]=0;
         if(VWindowEnabled[i])
         {
             TmpRect.setRect(VPosX[i],VPosY[i],VSizeX[i],VSizeY[i]);
             // contains is half-open, so a point on the right or bottom boundary (x == X+W) counts
             // as outside.
             if ( TmpRect.contains( x,y ) )
             { 
                 VWMatch[i]=i+1;
                 VCMatch[i]=VPriority[i];
             }
         } 
      }
      // The search starts just above VTotalNumber and skips zero entries, so priorities above
      // VTotalNumber never win. On a tie the lower-numbered window wins because the comparison is
      // strict.
      TmpW = VTotalNumber+1;
      for ( int i =0;i<VTotalNumber;i++ )
      {
          if (( VCMatch[i]<TmpW )&&(VCMatch[i]!=0))
          {
              TmpW   = VCMatch[i];
              result = VWMatch[i];
              // The offset is updated only when a better match is found, so after the loop it
              // belongs to the returned window; when nothing matches, XPDif and YPDif keep their
              // old values.
              XPDif = x - (int)VPosX[i];
              YPDif = y - (int)VPosY[i];
          }
      }
      return(result);
  }
   /* Function to check if is an edge                                 */
  private int VPointOnEdge(int x,int y,int VX,int VY,int VWidth,int VHeight)
  {
      // Classifies a point against the 1-pixel outline of the given rectangle. Only four lines
      // count: the top row (y == VY), the bottom row (VY+VHeight-1), the left column (x == VX) and
      // the right column (VX+VWidth-1). The 5 pixels at each end of a row or column are corners.
      // With VX 10 and VWidth 30, top-row points x = 35..39 are NE_CORNER, 10..14 are NW_CORNER
      // and the rest are TOP_EDGE. Any other point returns NO_EDGE.
      int result = NO_EDGE;
      if ((x>=VX)&&(x<(VX+VWidth)))
      {
        if( y   == VY )
        {
            if((x>=VX+VWidth-5)&&(x<=VX+VWidth-1))
                result = NE_CORNER;
            else if((x>=VX)&&(x<=VX+4))
                result = NW_CORNER;
            else
                result = TOP_EDGE;
        }
        if( y   == (VY+VHeight-1))
        {
            if((x>=VX+VWidth-5)&&(x<=VX+VWidth-1))
                result = SE_CORNER;
            else if((x>=VX)&&(x<=VX+4))
                result = SW_CORNER;
            else
                result = BOTTOM_EDGE;
        }
      }
      // Column tests run after the row tests and overwrite their result. Both apply only at the
      // four end pixels, where they name the same corner for windows at least 10 pixels wide and
      // tall.
      if ((y>=VY)&&(y<(VY+VHeight)))
      {
        if( x   == VX )
        {
            if((y>=VY+VHeight-5)&&(y<=VY+VHeight-1))
                result = SW_CORNER;
            else if((y>=VY)&&(y<=VY+4))
                result = NW_CORNER;
            else
                result = LEFT_EDGE;
        }
        if( x   == (VX+VWidth-1))
        {
            if((y>=VY+VHeight-5)&&(y<=VY+VHeight-1))
                result = SE_CORNER;
            else if((y>=VY)&&(y<=VY+4))
                result = NE_CORNER;
            else
                result = RIGHT_EDGE;
        }
      }
      return(result);
  }
  
   //* Renderer function to draw windows on the surface */
  public void paintComponent(Graphics g)
  { 
      // Repeatedly picks the largest remaining priority value and draws that window, so windows
      // are painted from the highest number down and priority 1 ends up on top. Example:
      // priorities {2, 1, 3} draw window 3, then window 1, then window 2.
      super.paintComponent(g);
      Graphics2D g2d = (Graphics2D)g; 
      int WCriticalMatch = 0;
      int TmpWT=0;
      int [] CurPri  = new int[VTotalNumber];
      // Works on a copy, so marking drawn entries with -1 leaves VPriority intact.
      System.arraycopy( VPriority,0,CurPri,0,VPriority.length );
      for (int i=0;i<VTotalNumber;i++){
      WCriticalMatch = 0;
      // The scan starts from index 0 with a strict comparison, so among equal values the lowest
      // index is drawn first.
      TmpWT = CurPri[WCriticalMatch];
        for (  int j=1;j<VTotalNumber;j++ )
        {
            if ( CurPri[j]>TmpWT )
            {
                TmpWT = CurPri[j];
                WCriticalMatch = j;
            }
        }
        CurPri[WCriticalMatch] = -1;
        WindowRenderer(WCriticalMatch+1,g2d);
        }
  }
  
  /* Function to enable or disable panel, if is true (false) window information is visible (hidden)   */
  public void VWShowInfo (boolean cx)
  {
    // Takes effect on the next repaint; this method does not request one.
    VWInfoEnabled = cx;
  }
  public boolean VCheckWConstraints()
  {
    // Keeps the current window from leaving the virtual display entirely, working in display
    // units. An X below -width is pulled back to -width, and an X past ScreenResX is set to
    // ScreenResX; Y is handled the same way with height and ScreenResY. Returns false when it
    // moved the window and true when nothing was out of range. The X branches return before Y is
    // checked, so one call corrects at most one axis.
    int cx=VGetPosition(CurrentWindow).x;
    int cy=VGetPosition(CurrentWindow).y;
    if (cx<0&&Math.abs(cx)>VGetSize(CurrentWindow).width)
    {
      // Example: a window of width 200 at X -250 is moved to X -200.
      VSetPositionX(CurrentWindow,-VGetSize(CurrentWindow).width);
      return false;
    }    
    else 
      if (cx>ScreenResX)
    {
      VSetPositionX(CurrentWindow,ScreenResX);
      return false;
    }
    if (cy<0&&Math.abs(cy)>VGetSize(CurrentWindow).height)
    {
      VSetPositionY(CurrentWindow,-VGetSize(CurrentWindow).height);
      return false;
    }    
    else 
      if (cy>ScreenResY)
    {
      VSetPositionY(CurrentWindow,ScreenResY);
      return false;
    }
    return true;
  }
  public Point VGetScreenResolution()
  {
    return new Point(ScreenResX,ScreenResY);
  }

  public void VSetAspectRatio(int cx,int cy)
  {
    // Stores the virtual display resolution and derives the display-units-per-pixel factors from
    // the panel's current size: 1920x1080 on a 480x270 panel gives drX = drY = 4. Stored geometry
    // stays in pixels and is not rescaled, so the values reported by VGetPosition and VGetSize
    // change with the ratio. The factors are not recomputed when the panel is later resized.
    ScreenResX    = cx;
    ScreenResY    = cy;
    drX          = cx/(double)getWidth();
    drY        = cy /(double) getHeight();
  repaint();
  }
   /* Function to set the new position value of the VWCurrent  (i.e. position)      */
  public void VSetPosition (int WindowNumber,int x, int y)
  {
      if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
      {
        // Display units are divided by the factor to get panel pixels and kept as doubles: X 401
        // with drX 4 is stored as 100.25.
        VPosX[WindowNumber-1] = x/drX;
        VPosY[WindowNumber-1]=y/drY;
      repaint();
      }
  }
  
  /* Function to set the new position X-axis value of the VWCurrent                 */
  public void VSetPositionX(int WindowNumber,int x)
  {
  if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
  {
    VPosX[WindowNumber-1]=x/drX;
  repaint();
  }
  }
  
  /* Function to set the new position Y-axis value of the VWCurrent                 */
  public void VSetPositionY(int WindowNumber,int y)
  {
  if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
  {
    VPosY[WindowNumber-1]=y/drY;
  repaint();
  }
  }
   
  /* Function obtained current or a specific window position value                 */
  public Point VGetPosition (int WindowNumber)
  {
      // Out-of-range numbers return 65535 for both coordinates instead of an array access.
      Point tmppnt = new Point(65535,65535);
      if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
      {
         // Pixels are scaled back to display units and rounded, so 100.25 pixels with drX 4 reads
         // back as 401.
         tmppnt.x = (int)Math.round(VPosX[WindowNumber-1]*drX);
         tmppnt.y = (int)Math.round(VPosY[WindowNumber-1]*drY);
      }
      return(tmppnt);
  }
  
   /* Function to set the new size value of a window, negative values are ignored */
  public void VSetSize (int WindowNumber,int width,int height)
  {
     
      // Each axis is updated only when its value is non-negative, which lets the ratio-keeping
      // drag pass -1 to change just the height. repaint runs even when nothing changed.
      if((WindowNumber<=VTotalNumber))
      {
        if(width>=0)
          VSizeX[WindowNumber-1] = width/drX;
      
        if(height>= 0)
          VSizeY[WindowNumber-1] = height/drY; 
      }
        repaint();
  }
   
  /* Function to obtain current or a specific  window size                          */
  public Dimension VGetSize (int WindowNumber)
  {
      // Uses the same 65535 result as VGetPosition for out-of-range numbers.
      Dimension tmppnt = new Dimension(65535,65535);
      if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
      {
         tmppnt.setSize((int)Math.round(VSizeX[WindowNumber-1]*drX),
                   (int)Math.round(VSizeY[WindowNumber-1]*drY));
      }
      return(tmppnt);
  }
   
  /* Function to set priorities map                                      */
  public void VSetPriority(int [] priomap)
  {
      // Copies priomap.length entries from the start, so a shorter map updates only the first
      // windows and a longer one throws. Lower values are drawn on top and are hit-tested first.
      System.arraycopy(priomap,0,VPriority,0,priomap.length);
      repaint();
  }
  
  /*Function to obtain current window enabled state, i.e. is true if the window is active*/
  public boolean VWindowEnabled (int WindowNumber)
  {
      // Window 0 reads as disabled instead of indexing -1; any other number must be
      // 1..VTotalNumber.
      if(WindowNumber != 0)
          return(VWindowEnabled[WindowNumber-1]);
      else
          return(false);
  }
  
  /* Function to enable or disable the requested windows                       */ 
  public void VWindowEnable (int WindowNumber,boolean state)
  {
      // Takes effect on the next repaint; disabling the current window does not change
      // CurrentWindow.
      VWindowEnabled[WindowNumber-1] = state;
      
  }
  
  /* Function to obtain current or a specific window priority value               */      
  public int VGetPriority (int WindowNumber)
  {
      // Out-of-range numbers return 65535.
      int tmppnt = 65535;
      if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
      {
         tmppnt = VPriority[WindowNumber-1];
      }
      return(tmppnt);
  }
  
  /* Function to set the new current window value                            */            
  public void VSetCurrentWindow (int WindowNumber)
  {
     // Accepts any in-range number without checking whether that window is enabled or whether the
     // screen is locked.
     if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
     {
        CurrentWindow= WindowNumber;
     }
  }
  
   /* Function to select the first enabled window as current window, unless  */
   /*the screen is locked                                              */            
  public int VSelectCurrentWindow()
  {
    if(!fScreenLock)
    { 
      // Chooses the lowest-numbered enabled window, not the topmost one. If no window is enabled,
      // CurrentWindow keeps its value; it is returned in either case.
      for (int i = 0;i<VTotalNumber;i++)
        if (VWindowEnabled[i])
        {
            CurrentWindow=i+1;
            break;
        }
    }
    return(CurrentWindow);
  }
   /* Function to obtain current window                                        */            
  public int VGetCurrentWindow()
  {
    return(CurrentWindow);
  }
   //* Function to select window, or change, when the mouse pointer is pressed close to it */    
  public boolean VMousePressedEvent(MouseEvent e)
  {
    // Selects the topmost window under the pointer and arms dragging, returning true only when the
    // selection changed. While the screen is locked, or when the press hits no enabled window,
    // nothing is armed and false is returned. VPointOutcode here also records the grab offset used
    // by the next drag.
    boolean fRenderAvailable = false; 
    fDragAllowed = false;
    if(fScreenLock) return fRenderAvailable;
    int TmpResult=VPointOutcode(e.getX(),e.getY());
    if (TmpResult!=0 )
    { 
      if(CurrentWindow!=TmpResult)
      {
        CurrentWindow=TmpResult;
        fRenderAvailable = true;
      }
      fDragAllowed=true;
      // fCaptureRatio makes the first drag event record the window's current width-to-height
      // ratio.
      fCaptureRatio = true;
    // The resize mode was set by the last VMouseMovedEvent. The move cursor is shown only when the
    // press is not on an edge; otherwise the resize cursor stays in place.
    if (VResizeType==NO_EDGE)
      this.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
      repaint(); 
    }
    return fRenderAvailable;
  }
  
  /* Function to change window size or position when the cursor arrow is pressed*/
  public int VKeyPressedEvent(KeyEvent e)
  {
    // Moves or resizes the current window by one display unit per key through the public setters,
    // in the mode that VResizeType holds from the last hover. Returns 0 only for a key with no
    // action in move mode; in any resize mode it returns 1 even when the key is ignored.
    int fState = 1;
    Dimension tmpDim;
    Point     tmpPn;
    int keycode = e.getKeyCode();
	// Position and size are read once, in rounded display units, so each step also snaps the
	// window to whole units: 100.25 pixels with drX 4 reads as 401, and a right arrow stores 402/4
	// = 100.5.
	tmpPn = VGetPosition(CurrentWindow);
	tmpDim = VGetSize(CurrentWindow);
  switch (VResizeType)
  {
    case  NO_EDGE:
    {
    	switch(keycode)
        {
          case KeyEvent.VK_RIGHT:
          case KeyEvent.VK_KP_RIGHT:
          { 
           VSetPosition(CurrentWindow,tmpPn.x+1,tmpPn.y); 
           break;
          }
		  case KeyEvent.VK_LEFT:
		  case KeyEvent.VK_KP_LEFT:
		  { 
           VSetPosition(CurrentWindow,tmpPn.x-1,tmpPn.y); 
			  break;
		  }
          case KeyEvent.VK_UP:
		  case KeyEvent.VK_KP_UP:
		  { 
          VSetPosition(CurrentWindow,tmpPn.x,tmpPn.y-1);  
          break;
		  }
		  case KeyEvent.VK_DOWN:
		  case KeyEvent.VK_KP_DOWN:
		  { 
          VSetPosition(CurrentWindow,tmpPn.x,tmpPn.y+1);  
	      break;
		  }
          // Page Up, Page Down, Home and End move the window diagonally: up-right, down-right,
          // up-left and down-left.
          case KeyEvent.VK_PAGE_UP:
          { 
           VSetPosition(CurrentWindow,tmpPn.x+1,tmpPn.y-1); 
           break;
          }
		  case KeyEvent.VK_PAGE_DOWN:
		  { 
           VSetPosition(CurrentWindow,tmpPn.x+1,tmpPn.y+1); 
			  break;
		  }
          case KeyEvent.VK_HOME:
		  { 
          VSetPosition(CurrentWindow,tmpPn.x-1,tmpPn.y-1);  
          break;
		  }
		  case KeyEvent.VK_END:
		  { 
          VSetPosition(CurrentWindow,tmpPn.x-1,tmpPn.y+1);  
	      break;
		  }
		default:
        {
        fState = 0;  
        break;
        }
		}
	break;
   }
	case LEFT_EDGE:
	{
	// On the left edge, each width change is paired with an opposite X shift so the right edge
	// stays put: Left grows the window leftward and Right shrinks it.
	switch(keycode)
        {
		  case KeyEvent.VK_LEFT:
          case KeyEvent.VK_KP_LEFT:
          { 
           VSetSize(CurrentWindow,tmpDim.width+1,tmpDim.height); 
           VSetPosition(CurrentWindow,tmpPn.x-1,tmpPn.y); 
           break;
          }
		  case KeyEvent.VK_RIGHT:
		  case KeyEvent.VK_KP_RIGHT:
		  { 
           VSetSize(CurrentWindow,tmpDim.width-1,tmpDim.height); 
           VSetPosition(CurrentWindow,tmpPn.x+1,tmpPn.y); 
			  break;
		  }
 
		}
	break;
   }
   case RIGHT_EDGE:
   { 
	   	// The right edge changes only the width, keeping X and the left side fixed: Left shrinks
	   	// the window and Right grows it.
	   	switch(keycode)
        {
          case KeyEvent.VK_LEFT:
		  case KeyEvent.VK_KP_LEFT:
		  { 
              VSetSize(CurrentWindow,tmpDim.width-1,tmpDim.height); 
			  break;
		  }
		  case KeyEvent.VK_RIGHT:
		  case KeyEvent.VK_KP_RIGHT:
		  { 
              VSetSize(CurrentWindow,tmpDim.width+1,tmpDim.height); 
			  break;
		  }
		}
	break;
   }
   case TOP_EDGE:
   {
	   	// The top edge works like the left edge on Y: Up grows the window upward with the bottom
	   	// fixed, and Down shrinks it.
	   	switch(keycode)
        {
 	      case KeyEvent.VK_UP:
  		  case KeyEvent.VK_KP_UP:
		  { 
             VSetSize(CurrentWindow,tmpDim.width,tmpDim.height+1); 
             VSetPosition(CurrentWindow,tmpPn.x,tmpPn.y-1);  
              break;
		  }
		  case KeyEvent.VK_DOWN:
		  case KeyEvent.VK_KP_DOWN:
		  { 
             VSetSize(CurrentWindow,tmpDim.width,tmpDim.height-1); 
             VSetPosition(CurrentWindow,tmpPn.x,tmpPn.y+1);  
			  break;
		  }
		}
	break;
   }
   case BOTTOM_EDGE:
   {
   	// The bottom edge changes only the height, keeping Y fixed: Up shrinks the window and Down
   	// grows it.
   	switch(keycode)
       {
         case KeyEvent.VK_UP:
  		  case KeyEvent.VK_KP_UP:
		  { 
             VSetSize(CurrentWindow,tmpDim.width,tmpDim.height-1); 
              break;
		  }
		  case KeyEvent.VK_DOWN:
		  case KeyEvent.VK_KP_DOWN:
		  { 
             VSetSize(CurrentWindow,tmpDim.width,tmpDim.height+1); 
			  break;
		  }
       }
   break;
   }
   case NE_CORNER:
   {     	
	   	// At a corner, only the two diagonal keys along that corner's direction act. For NE, Page
	   	// Up moves Y up one and grows both sides, so the bottom-left stays fixed; End does the
	   	// reverse. End is the last case, so falling out of it ends the switch.
	   	switch(keycode)
        {
          case KeyEvent.VK_PAGE_UP:
          { 
           VSetPosition(CurrentWindow,tmpPn.x,tmpPn.y-1); 
           VSetSize(CurrentWindow,tmpDim.width+1,tmpDim.height+1); 
           break;
          }
  		  case KeyEvent.VK_END:
	  	  { 
           VSetPosition(CurrentWindow,tmpPn.x,tmpPn.y+1); 
           VSetSize(CurrentWindow,tmpDim.width-1,tmpDim.height-1); 
		  }
       }
	break;
   }
   case SE_CORNER:
   {
   	   	// For SE, Page Down grows both sides and Home shrinks them with the position unchanged, so
   	   	// the top-left stays fixed.
   	   	switch(keycode)
        {
          case KeyEvent.VK_PAGE_DOWN:
          { 
           VSetSize(CurrentWindow,tmpDim.width+1,tmpDim.height+1); 
           break;
          }
  		  case KeyEvent.VK_HOME:
	  	  { 
           VSetSize(CurrentWindow,tmpDim.width-1,tmpDim.height-1); 
           break;
		  }
        }
      break;
   }
   case SW_CORNER:
   {
	   	// For SW, Page Up shifts X right one and shrinks both sides, and End shifts X left and
	   	// grows them. Y is unchanged, so the top-right corner stays fixed.
	   	switch(keycode)
        {
          case KeyEvent.VK_PAGE_UP:
          { 
           VSetPosition(CurrentWindow,tmpPn.x+1,tmpPn.y); 
           VSetSize(CurrentWindow,tmpDim.width-1,tmpDim.height-1); 
           break;
          }
  		  case KeyEvent.VK_END:
	  	  { 
           VSetPosition(CurrentWindow,tmpPn.x-1,tmpPn.y); 
           VSetSize(CurrentWindow,tmpDim.width+1,tmpDim.height+1); 
			  break;
		  }
       }
   break;
   }

   case NW_CORNER:
   {     
    	// For NW, Home moves the corner up-left one and grows both sides, and Page Down moves it
    	// down-right and shrinks them, keeping the bottom-right corner fixed.
    	switch(keycode)
        {
          case KeyEvent.VK_HOME:
          { 
           VSetPosition(CurrentWindow,tmpPn.x-1,tmpPn.y-1); 
           VSetSize(CurrentWindow,tmpDim.width+1,tmpDim.height+1); 
           break;
          }
  		  case KeyEvent.VK_PAGE_DOWN:
	  	  { 
           VSetPosition(CurrentWindow,tmpPn.x+1,tmpPn.y+1); 
           VSetSize(CurrentWindow,tmpDim.width-1,tmpDim.height-1);
		  }
       }
		break;
   }
   }
  return(fState);
  }

 /* Function to change window size or position when the mouse pointer is dragged*/
  public boolean VMouseDraggedEvent(MouseEvent e, int KeepOnCtrl)
  {
     // Applies a pointer drag to the current window in panel pixels, writing the arrays directly,
     // and returns whether dragging is armed. Without a press on a window since the last release,
     // fDragAllowed is false and nothing changes. A non-zero KeepOnCtrl makes corner drags keep
     // the ratio captured at the start of the drag; edge drags ignore it.
     int ti;
     double ts;
     ti=CurrentWindow-1;
     // Ignore dragging while the screen is locked
     if(fScreenLock) return false;
     // The ratio is taken in display units on the first drag event after the press, and later
     // events in the same drag reuse it: 320x180 gives 1.777...
     if(fCaptureRatio)
     
     {
     	fCaptureRatio = false;
     	VWRatio = VGetSize(CurrentWindow).width/(double)VGetSize(CurrentWindow).height;
     }
     if (fDragAllowed)
     {
       switch(VResizeType)
       {
           case NO_EDGE:
           {   
            	// Moving subtracts the grab offset recorded at the press, so the window does not
            	// jump to the pointer.
            	VPosX[ti] = e.getX()-XPDif;
                VPosY[ti] = e.getY()-YPDif;
                break; 
           }
           case LEFT_EDGE:
           {
                // A left-side drag sets the left edge to the pointer and keeps the right edge: X
                // 100, width 50 and pointer 90 give ts 10, width 60 and X 90, with the right edge
                // still at 150.
                ts = VPosX[ti]-e.getX();
                VSizeX[ti] = VSizeX[ti]+ts;
                VPosX[ti] = VPosX[ti]-ts;
                break;
           }
           case RIGHT_EDGE:
           {
                // A right-side drag makes the width the distance from X to the pointer: X 100 and
                // pointer 170 give width 70.
                ts = (VPosX[ti]+VSizeX[ti])-e.getX();
                VSizeX[ti] = VSizeX[ti]-ts;
                break;
           }
           case TOP_EDGE:
           {
                // Top and bottom drags work the same way on Y and height.
                ts = VPosY[ti]-e.getY();
                VSizeY[ti] = VSizeY[ti]+ts;
                VPosY[ti] = VPosY[ti]-ts;
                break;
           }
           case BOTTOM_EDGE:
           {
                ts = (VPosY[ti]+VSizeY[ti])-e.getY();
                VSizeY[ti] = VSizeY[ti]-ts;
                break;
            }
            case NE_CORNER:
            { 
                ts = (VPosX[ti]+VSizeX[ti])-e.getX();
                VSizeX[ti] = VSizeX[ti]-ts;
                // With KeepOnCtrl 0 the height follows the pointer freely; otherwise the height
                // follows the new width through VWRatio.
                if(KeepOnCtrl==0)
                {
                  ts = VPosY[ti]-e.getY();
                  VSizeY[ti] = VSizeY[ti]+ts;
                  VPosY[ti] = VPosY[ti]-ts;
                }
                else
                {
                	// The width is read in display units, divided by the captured ratio and
                	// rounded, then set back with width -1 so only the height changes: width 320
                	// with ratio 16/9 gives height 180.
                	int WsY = (int) Math.round(VGetSize(CurrentWindow).width/VWRatio);
                	ts = VSizeY[ti];
                	VSetSize(CurrentWindow,-1,WsY);
                	// The height change is subtracted from Y so the bottom edge stays fixed while
                	// the top follows the ratio.
                	VPosY[ti] = VPosY[ti] - (VSizeY[ti]-ts);
                	
                }
                break;
            }
            case SE_CORNER: { 
                ts = (VPosX[ti]+VSizeX[ti])-e.getX();
                VSizeX[ti] = VSizeX[ti]-ts;
                if(KeepOnCtrl==0)
                {
                  ts = (VPosY[ti]+VSizeY[ti])-e.getY();
                  VSizeY[ti] = VSizeY[ti]-ts;
                }
                else
                {
                	// The top edge stays fixed for this corner, so only the height needs setting.
                	int WsY = (int) Math.round(VGetSize(CurrentWindow).width/VWRatio);
                	VSetSize(CurrentWindow,-1,WsY);
                	
                }
             break;
           }
           
           case SW_CORNER: { 
                ts = VPosX[ti]-e.getX();
                VSizeX[ti] = VSizeX[ti]+ts;
                VPosX[ti] = VPosX[ti]-ts;
                if(KeepOnCtrl==0)
                {
                   ts = (VPosY[ti]+VSizeY[ti])-e.getY();
                   VSizeY[ti] = VSizeY[ti]-ts;
                }
                else
                {
                	int WsY = (int) Math.round(VGetSize(CurrentWindow).width/VWRatio);
                	VSetSize(CurrentWindow,-1,WsY);
                	
                }
                break;
            }
           case NW_CORNER: { 
                ts = VPosX[ti]-e.getX();
                VSizeX[ti] = VSizeX[ti]+ts;
                VPosX[ti] = VPosX[ti]-ts;
                if(KeepOnCtrl==0)
                {
                  ts = VPosY[ti]-e.getY();
                  VSizeY[ti] = VSizeY[ti]+ts;
                  VPosY[ti] = VPosY[ti]-ts;
                }
                else
                {
                	int WsY = (int) Math.round(VGetSize(CurrentWindow).width/VWRatio);
                	ts = VSizeY[ti];
                	VSetSize(CurrentWindow,-1,WsY);
                	VPosY[ti] = VPosY[ti] - (VSizeY[ti]-ts);
                	
                }
                break;
            }
        }
       // One repaint per event covers the direct array writes above; the VSetSize calls request
       // their own repaints as well.
       repaint();
     }
  return(fDragAllowed);
 } 
 /* Function to end window dragging or resizing when the mouse button is released */
  public void VMouseReleasedButton(MouseEvent e)
  { 
     // Resets the cursor, disarms dragging and ratio capture, and clears the resize mode, so a
     // later key press moves the window instead of resizing it until the pointer hovers over an
     // edge again.
     this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      fDragAllowed = false;
      fCaptureRatio = false;
      VResizeType=NO_EDGE;
  }
   /* Function to obtain if the mouse button was double clicked                 */
  public boolean VMouseDoubleClicked(MouseEvent e)
  {   boolean UpdateAvailable = false;
    int TmpResult;
      // True only for a double click whose topmost hit is already the current window. It does not
      // change the selection, though VPointOutcode does update the grab offset.
      if (e.getClickCount()>=2)
      {
        TmpResult=VPointOutcode(e.getX(),e.getY());
        if ( (TmpResult!=0)&&(CurrentWindow==TmpResult) )
        {
            UpdateAvailable = true;
        }
      } 
      return UpdateAvailable;
  }
   /* Function to update pointer cursor Icon according to the position of         */
  /*the current pointer.                                        */
  public void VMouseMovedEvent(MouseEvent e)
  {
      // Sets VResizeType and the cursor from where the pointer hovers over the current window; the
      // hover result decides what the next press, drag or arrow key does.
      int     MousePX=e.getX();
      int    MousePY=e.getY();
      int     CTmpPx;
      int        CTmpPy;
      int        CTmpSx;
      int        CTmpSy;
      int        TmpResult;
      int     npelm=0;
      boolean     doit = true;

      // Taking focus on each move lets VKeyPressedEvent receive keys without a click; this happens
      // even while the screen is locked.
      requestFocus();
      if(fScreenLock) return;
 
/* Search and obtain position,size, and resize edge for the current window */
      TmpResult = VPointOutcode(MousePX,MousePY);
      // Edges are detected only when the current window is the topmost one under the pointer; over
      // any other window or over empty space, the mode returns to moving.
      if (TmpResult==CurrentWindow)
      {
         CTmpPx = (int)VPosX[CurrentWindow-1];
         CTmpPy = (int)VPosY[CurrentWindow-1];
         CTmpSx = (int)VSizeX[CurrentWindow-1];
         CTmpSy = (int)VSizeY[CurrentWindow-1];

         // The loop tests up to five nested outlines, each 1 pixel inside the last, which gives a
         // 5-pixel grip band. A miss adds 6 and subtracts 5 from npelm, a net 1, and a hit adds 6,
         // so the loop ends on the first hit or after five misses. Example: a pointer 3 pixels
         // inside the left side misses three times and hits LEFT_EDGE on the fourth outline; a
         // pointer 5 or more pixels inside leaves NO_EDGE.
         while (doit)
         {

                VResizeType = VPointOnEdge(MousePX,MousePY,CTmpPx,CTmpPy,
                                       CTmpSx,CTmpSy);
                npelm = npelm+6;
                switch (VResizeType)
                {
                    case NO_EDGE:  {
                        // Each miss resets the cursor to the default, so when no outline is hit
                        // the pointer ends with the default cursor.
                        this.setCursor(Cursor.getDefaultCursor());  
                        CTmpPx = CTmpPx+1;
                        CTmpPy = CTmpPy+1;
                        CTmpSx = CTmpSx-2;
                        CTmpSy = CTmpSy-2;
                        npelm = npelm-5;
                        break;
                        }
                    case TOP_EDGE:  {
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR)); 
                        break; }
                    case BOTTOM_EDGE: {
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR)); 
                        break; }
                    case RIGHT_EDGE: {  
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)); 
                        break; }
                    case LEFT_EDGE: {
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR)); 
                        break; }
                    case NW_CORNER:  { 
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR)); 
                        break;}
                    case NE_CORNER: {
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR)); 
                        break;}
                    case SW_CORNER: {
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR)); 
                        break;}
                    case SE_CORNER: {
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR)); 
                        break;}
                  }
                if (npelm>=5)
                    doit = false;
         }
       }
      else
      {
          VResizeType=NO_EDGE;
          this.setCursor(Cursor.getDefaultCursor());
      }
  }
  /**
   * Reads a per-window colour of the current window. CLS_SEL_WIN, CLS_ENB_WIN and unknown types
   * return white, not the shared fill colours.
   */
  public Color VGetColorSettings (int AttType)
  { Color ReturnedValue = Color.WHITE;
   switch(AttType) 
   {
     case CLS_BORDER: { ReturnedValue = VBorderColor[CurrentWindow-1]; break;}
     case CLS_LABEL: { ReturnedValue = VLabelColor[CurrentWindow-1]; break;}   
     case CLS_FONT: { ReturnedValue = VLabelFontColor[CurrentWindow-1]; break;}  
   } 
   return ReturnedValue;
  }
   /* Function to set label appearance state, false (disabled) true (enabled)       */
  public void VSetLabelStatus (int WindowNumber,boolean state)
  {
    // Has no range check and requests no repaint; the label shows whatever text VSetLabelName
    // stored, which is a single space by default.
    VLabelEnabled[WindowNumber-1] = state;
  }
   /* Function to set appearance color settings for the current window            */
  public void VSetColorSettings (int AttType,Color NCol)
  {
   // Applies to the window that is current at call time; for the shared selected and enabled
   // colours, the window number makes no difference.
   VSetColorSettings(CurrentWindow,AttType,NCol);
  }
  public void VSetColorSettings (int WindowNumber,int AttType,Color NCol)
  { switch(AttType) 
   {
     case CLS_BORDER: { VBorderColor[WindowNumber-1] = NCol; break;}
     case CLS_LABEL: { VLabelColor[WindowNumber-1] = NCol; break;}   
     case CLS_FONT: { VLabelFontColor[WindowNumber-1] = NCol; break;}   
     // These two replace the fill colours used for every window, whatever WindowNumber is. Unknown
     // types change nothing but still trigger a repaint.
     case CLS_SEL_WIN: { VSelColor = NCol; break;}
     case CLS_ENB_WIN: { VEnColor = NCol; break;}   
   } 
   repaint();
  }

  
  /* Function to set windows labels text string                                */
  public void VSetLabelName(int WindowNumber,String StringName)
  {
     if((WindowNumber<=VTotalNumber)&&(WindowNumber!=0))
     {
      // Out-of-range numbers are ignored, and no repaint is requested.
      VLabelText[WindowNumber-1] = StringName;
     }
  }
  
  public void VLabelAlignmentControl(int WindowNumber,String WhArea,String WbArea)
  {
    // Matches are exact and case-sensitive, so only TOP or BOTTOM combined with LEFT, CENTER or
    // RIGHT changes VJst; anything else leaves the placement as it was.
    if(WhArea.equals("TOP"))
    {
      if(WbArea.equals("LEFT"))      {   VJst[WindowNumber-1] = JST_TOP_LEFT;    }
      if(WbArea.equals("CENTER"))    {   VJst[WindowNumber-1] = JST_TOP_CENTER;    }
      if(WbArea.equals("RIGHT"))    {   VJst[WindowNumber-1] = JST_TOP_RIGHT; }    
    }
    if(WhArea.equals("BOTTOM"))
    {
      if(WbArea.equals("LEFT"))      {   VJst[WindowNumber-1] = JST_BOTTOM_LEFT;}
      if(WbArea.equals("CENTER"))    {   VJst[WindowNumber-1] = JST_BOTTOM_CENTER;}
      if(WbArea.equals("RIGHT"))    {   VJst[WindowNumber-1] = JST_BOTTOM_RIGHT;}
    }
  }
  
  public void VBorderControl(int WindowNumber,boolean SetBorderState, double BorderWidth)
  { 
    // Border width is in display units, which WindowRenderer divides by drX/drY. A width of 0 or
    // less keeps the previous width, so the border can be toggled without resending it. No repaint
    // is requested.
    if((WindowNumber<=VTotalNumber))
    {
      VBorderEnabled[WindowNumber-1] = SetBorderState;
      if(BorderWidth>0)
      VBorderWidth[WindowNumber-1] = BorderWidth;
    }
  }

  public boolean FullScreenControl()
  {
    // Toggles the lock and returns the new lock state. Locking saves the current window's pixel
    // geometry, and unlocking writes it back to the window that is current at that moment, without
    // a repaint. While the screen is locked, mouse presses, drags and hovers and
    // VSelectCurrentWindow leave the selection and geometry alone; VKeyPressedEvent has no such
    // check.
    if(!fScreenLock)
    {
      fScreenLock = true;
      VfsPosX = VPosX[CurrentWindow-1];
      VfsPosY = VPosY[CurrentWindow-1];
      VfsSizeX = VSizeX[CurrentWindow-1];
      VfsSizeY = VSizeY[CurrentWindow-1];    
    }
    else
    {
     fScreenLock = false;
      VPosX[CurrentWindow-1] = VfsPosX;
      VPosY[CurrentWindow-1] = VfsPosY;
      VSizeX[CurrentWindow-1] = VfsSizeX;
      VSizeY[CurrentWindow-1] = VfsSizeY;    
    }
    return fScreenLock;
  }
}
