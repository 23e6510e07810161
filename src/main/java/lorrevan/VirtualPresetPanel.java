/*
 * Paints a preset tile on top of VirtualWindowPanel: by default the preset name centred on a lilac
 * background, or, when fShowLayout is set, one numbered window from the inherited layout arrays on
 * white.
 */
package lorrevan;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

class VirtualPresetPanel extends VirtualWindowPanel {
    
    String  PanelName;
    /**
     * When true, WindowRenderer draws the window layout instead of the name; the constructor
     * starts it false.
     */
    public boolean fShowLayout;

    final Color NameBckgColor = new Color (162,156,244);
    final Color WLayoutBckgColor = Color.WHITE;

    public VirtualPresetPanel (int N){
        super(N);
        fShowLayout = false;
        this.VWShowInfo(false);
        setBackground(NameBckgColor);
    }

    public void SetPanelName(String Name){
        PanelName = Name;
        repaint();
    }

    public String GetPanelName(){
        return PanelName;
    }

    /**
     * Paint the panel using given graphics: either the centered panel name or,
     * when the layout is shown, the outline of window Nr inside a frame.
     */
    @Override
    public void WindowRenderer(int Nr, Graphics2D g2) {
        // stroke settings
        BasicStroke boundingStroke = new BasicStroke(2f);
        BasicStroke layoutFrameStroke = new BasicStroke(1f);
        // text settings
        Font nameFont = new Font("Serif", Font.BOLD, 12);
        Rectangle2D NameBounds = nameFont.getStringBounds(PanelName, g2.getFontRenderContext());
        int centerX = (this.getWidth() - (int) NameBounds.getWidth()) / 2;
        // The baseline is offset by the bounds' y, which is the negative ascent; e.g. height 40,
        // text height 14 and y -11 give 13 + 11 = 24.
        int centerY = (int) ((this.getHeight() - (int) NameBounds.getHeight()) / 2 - NameBounds.getY());

        if(fShowLayout == false){        
            setBackground(NameBckgColor);
            g2.setFont(nameFont);
            g2.setPaint(Color.BLACK);
            g2.drawString(PanelName,centerX,centerY);
        }else{
            setBackground(WLayoutBckgColor);
            // window number must lie in 1..VTotalNumber before the enabled flag is read
            if(Nr != 0 && Nr <= VTotalNumber && VWindowEnabled[Nr-1]){
                // Window numbers are 1-based, so entry Nr-1 of each inherited array describes
                // window Nr.
                int x = (int) VPosX[Nr-1];
                int y = (int) VPosY[Nr-1];
                int wx = (int) VSizeX[Nr-1];
                int wy = (int) VSizeY[Nr-1];
                Rectangle2D.Double  window = new Rectangle2D.Double(x, y, wx, wy);
                // The fill is shrunk by one pixel per side, e.g. a 100x50 window at 10,10 fills
                // 98x48 from 11,11.
                Rectangle2D.Double  windowFill =  new Rectangle2D.Double(x + 1, y + 1, wx - 2, wy - 2);
                //Fill
                g2.setPaint(VEnColor);
                g2.fill(windowFill);
                //Bounds
                g2.setPaint(Color.BLACK);
                g2.setStroke(boundingStroke);
                g2.draw(window);

                //Frame
                g2.setStroke(layoutFrameStroke);
                // drawRect covers width+1 by height+1 pixels, so subtracting one keeps the frame
                // inside the panel; it is drawn only after a window passes the check above.
                g2.drawRect(0,0,this.getWidth() - 1, this.getHeight() - 1);
            }
        }
    }
    
}
