/*
 * Draws a row of image buttons on one panel and keeps each button's state in parallel arrays
 * indexed by button number. The owner passes presses to MousePressed, which hit-tests every button
 * and updates its state, then calls MouseReleased, which returns the pressed-image name of the
 * button acted on. Standard buttons spring back on release; toggle buttons keep their state, which
 * the SetToggleButton and GetToggleButtonStatus methods reach by that same name.
 */
package lorrevan;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

class IBContainer extends JPanel
{
	//button states

	private static final int IB_PRESSED=0, IB_UNPRESSED=1;
	
	public static final int IBT_STANDARD = 0, IBT_TOGGLE = 1;
	
    private int IBTotal;

    private int []BtType;
    private int []state;

    private Point []BPos;
    /**
     * Marks toggle buttons flipped by the latest press so the release can report them; every entry
     * is cleared at each press.
     */
    private boolean []fTglPressed;
    
    private ImageIcon []prsImage, unpImage;
    private String []prsImageFilename, unpImageFilename;    
    private URL ImgPath;

    /**
     * total must not exceed the length of CPos or either name array; a null BngType makes every
     * button standard. A missing image file gives an empty icon instead of failing.
     */
    public IBContainer(int total, int []BngType, Point []CPos, String []unp_filename, String []prs_filename)
    {
		super();

		IBTotal = total;

		BPos = new Point[IBTotal];
		prsImage = new ImageIcon[IBTotal];
		unpImage = new ImageIcon[IBTotal];
		prsImageFilename = new String[IBTotal];
		unpImageFilename = new String[IBTotal];
		state = new int[IBTotal];
		BtType = new int[IBTotal];
		fTglPressed = new boolean[IBTotal];
	
		for(int i=0; i<IBTotal; i++)
		{
			BPos[i] = CPos[i];
			state[i] = IB_UNPRESSED;
			
			if(BngType==null)
				BtType[i]=IBT_STANDARD;
			else
				BtType[i]=BngType[i];

			prsImageFilename[i] = prs_filename[i];
			unpImageFilename[i] = unp_filename[i];
			
			// Images are looked up relative to the LorreVan class as images/name.gif.
			ImgPath = LorreVan.class.getResource("images/" + prsImageFilename[i] + ".gif");
			if(ImgPath != null)
				prsImage[i] = new ImageIcon(ImgPath);
			else
				prsImage[i] = new ImageIcon();	
			
			ImgPath = LorreVan.class.getResource("images/" + unpImageFilename[i] + ".gif");
			if(ImgPath != null)
				unpImage[i] = new ImageIcon(ImgPath);
			else
				unpImage[i] = new ImageIcon();
	    }  
    }
    
    
	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		for(int i=0; i<IBTotal; i++)
		{
			if(state[i]==IB_PRESSED)
			{
				// An empty icon holds no image, so a button whose file is missing is simply not
				// drawn.
				if(prsImage[i].getImage() != null)
					prsImage[i].paintIcon(this,g,BPos[i].x,BPos[i].y);
			}
			else
			{
				if(unpImage[i].getImage() != null)
					unpImage[i].paintIcon(this,g,BPos[i].x,BPos[i].y);
			}			
		}
	}
	
	
	public void MousePressed(MouseEvent e)
    {
		Rectangle2D.Double rect = new Rectangle2D.Double();

			for(int i=0; i<IBTotal; i++)
			{
				fTglPressed[i] = false;
				
				// The hit area is the button position plus the pressed image's width and height.
				rect.setRect(BPos[i].x,BPos[i].y,prsImage[i].getIconWidth(),prsImage[i].getIconHeight());
				
				if(rect.contains(e.getX(),e.getY()))
				{
					switch(BtType[i])
					{
						case IBT_STANDARD:
							state[i]=IB_PRESSED;
						break;
						case IBT_TOGGLE:
							if(state[i]==IB_PRESSED)
								state[i]=IB_UNPRESSED;
							else
								state[i]=IB_PRESSED;
								
							fTglPressed[i]=true;	
						break;	
						default:
						break;	
					}
					
					repaint();
				}
			}	
    }

	public String MouseReleased()
    {
    	String temp = null;
    
			// A flipped toggle is reported first and stops the scan; otherwise every pressed
			// standard button is released and the last one's name is returned, or null if none.
			for(int i=0; i<IBTotal; i++)
			{
				if(BtType[i]==IBT_TOGGLE)
				{
					if(fTglPressed[i]==true)
					{
						temp = prsImageFilename[i];
						break;
					}
				}	
				else
					if(state[i]==IB_PRESSED)
					{
						state[i]=IB_UNPRESSED;
						temp = prsImageFilename[i];
					}
			}
		
		repaint();
		
		return temp;		
    }
    

    /**
     * Finds a toggle by its pressed-image name; only the first match changes, and standard buttons
     * with that name are skipped.
     */
    public void SetToggleButtonOn(String s)
    {
		for(int i=0; i<IBTotal; i++)
			if(s.equals(prsImageFilename[i]) && (BtType[i]==IBT_TOGGLE))
			{
				state[i]=IB_PRESSED;
				break;
			}
			
		repaint();	
    }

    public void SetToggleButtonOff(String s)
    {
		for(int i=0; i<IBTotal; i++)
			if(s.equals(prsImageFilename[i]) && (BtType[i]==IBT_TOGGLE))
			{
				state[i]=IB_UNPRESSED;
				break;
			}
			
		repaint();	
    }
        
    /**
     * Returns false when no toggle button has that name.
     */
    public boolean GetToggleButtonStatus(String s)
    {
		boolean temp = false;

		for(int i=0; i<IBTotal; i++)
			if(s.equals(prsImageFilename[i]) && (BtType[i]==IBT_TOGGLE))
			{ 
				if(state[i]==IB_PRESSED)
					temp = true;
				else
					temp = false;
					
				break;
			}
			
		return temp;	
    }    
}
