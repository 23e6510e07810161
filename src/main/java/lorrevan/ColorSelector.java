/*
 * Shows a Swing color chooser in its own window for editing one of four stored colors, picked by
 * the CLR_ constants. SelectCurrentColor chooses the slot and loads its color into the chooser.
 * Apply copies the chooser's color into that slot and selects the last entry of the matching combo
 * box on LorreVan or its lbr_frame. Cancel only hides the window. GetColor and SetColor read and
 * write the slots directly, bypassing the chooser.
 */
package lorrevan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.colorchooser.AbstractColorChooserPanel;

public class ColorSelector extends JFrame
{
	//buttons coordinates

	final Point []AplCnBtnPos =  {new Point(20,1),new Point(105,1)};
	//button image names

	final String []AplCnBtnImageNamesUnp = {"button_apply_unp", "button_cancel_unp"};
	final String []AplCnBtnImageNamesPrs = {"button_apply_prs", "button_cancel_prs"};

	/**
	 * Two buttons with a null type array, so both are standard push buttons; the released button
	 * is reported by its pressed-image name, which is why the handler compares against the _prs
	 * names.
	 */
	IBContainer closeb_ibc = new IBContainer(2, null, AplCnBtnPos, AplCnBtnImageNamesUnp, AplCnBtnImageNamesPrs);	
	JPanel ColorChooserContainer = new JPanel();
	JColorChooser ClrChooser = new JColorChooser();
	
	/**
	 * Stored colors, one per CLR_ slot, all white until set.
	 */
	public Color BckgColor, BorderColor, LabelColor, FontColor;
	
	public static final int CLR_BACKGROUND=0,CLR_BORDER=1,CLR_LABEL=2,CLR_FONT=3;

	/**
	 * Slot that AcceptNewColor writes to; only SelectCurrentColor changes it.
	 */
	private int CurrentColor;
	private LorreVan OpusApplet;	
	FlowLayout flowLayout1 = new FlowLayout();
		
    public ColorSelector(LorreVan opus)
    {
		super();
		setTitle(" Color Selector");
		setSize(320, 330);
		setLocation(600, 600);
		setResizable(false);		
		
		
		BckgColor = new Color(255, 255, 255);
		BorderColor = new Color(255, 255, 255);
		LabelColor = new Color(255, 255, 255);
		FontColor = new Color(255, 255, 255);
		
		OpusApplet = opus;
		CurrentColor = CLR_BACKGROUND;
		
		
	// A failure during layout is only printed, so construction still completes.
	try
	{
	    jbInit();
	} 
	catch(Exception e)
	{
	    e.printStackTrace();
	}		
    	
    } 
    
    
	private void jbInit() throws Exception
	{
	    
		//set icon
		setIconImage(Toolkit.getDefaultToolkit().createImage(OpusApplet.getClass().getResource("images/logo_icon.gif")));

		
		// The swatch and HSB panels are found by comparing class names as strings, since those
		// Swing classes are not public; other chooser panels stay.
		AbstractColorChooserPanel ccpanels[] = ClrChooser.getChooserPanels();

		for(int i=0; i < ccpanels.length; i++)
		{
			String clsnm = ccpanels[i].getClass().getName();

			if(clsnm.equals("javax.swing.colorchooser.DefaultSwatchChooserPanel"))
				ClrChooser.removeChooserPanel(ccpanels[i]);
			
			if(clsnm.equals("javax.swing.colorchooser.DefaultHSBChooserPanel"))
				ClrChooser.removeChooserPanel(ccpanels[i]);
		}
		

		// The same 200x30 size is given as preferred, minimum and maximum so FlowLayout keeps the
		// strip at a fixed size.
		closeb_ibc.setPreferredSize(new Dimension(200, 30));
		closeb_ibc.addMouseListener(new ColorSelector_closeb_ibc_mouseAdapter(this));
		closeb_ibc.setMinimumSize(new Dimension(200, 30));
		closeb_ibc.setMaximumSize(new Dimension(200, 30));

		ColorChooserContainer.setLayout(flowLayout1);
		ColorChooserContainer.add(ClrChooser, null);
		ColorChooserContainer.add(closeb_ibc, null);
		getContentPane().add(ColorChooserContainer, BorderLayout.CENTER);
	}

	
		/**
		 * Remembers which slot the next apply writes to and shows that slot's stored color in the
		 * chooser, so call it before showing the window. An unknown number is still remembered,
		 * but the chooser is left as is and a later apply stores nothing.
		 */
		public void SelectCurrentColor(int ClrNo)
		{
			CurrentColor = ClrNo;
			
			switch(CurrentColor)
			{
				case CLR_BACKGROUND: ClrChooser.setColor(BckgColor);			
				break;
				case CLR_BORDER: ClrChooser.setColor(BorderColor);		
				break;
				case CLR_LABEL: ClrChooser.setColor(LabelColor);
				break;
				case CLR_FONT: ClrChooser.setColor(FontColor);
				break;
				default:
				break;
			};
		}
		

		/**
		 * Returns the stored color for a slot, or white for any number outside 0 to 3.
		 */
		public Color GetColor(int ClrNo)
		{
			Color color = Color.WHITE;
			
			switch(ClrNo)
			{
				case CLR_BACKGROUND:color = BckgColor;  	
				break;
				case CLR_BORDER:color = BorderColor;	
				break;
				case CLR_LABEL:color = LabelColor; 	
				break;
				case CLR_FONT:color = FontColor; 	
				break;
				default:
				break;
			};
			return color;
		}		
		
		
		/**
		 * Stores a color into a slot without touching the chooser or CurrentColor; numbers outside
		 * 0 to 3 are ignored.
		 */
		public void SetColor(int ClrNo, Color color)
		{
			
			switch(ClrNo)
			{
				case CLR_BACKGROUND:BckgColor = color;  	
				break;
				case CLR_BORDER:BorderColor = color; 	
				break;
				case CLR_LABEL:LabelColor = color; 	
				break;
				case CLR_FONT:FontColor = color; 	
				break;
				default:		       	
				break;
			};
		}
		
						
		/**
		 * Stores the chooser's color first, then selects the last combo box item, so anything
		 * reacting to that selection already finds the new color. For example, with CurrentColor
		 * CLR_BORDER and 5 items in BorderColorBox, index 4 is selected.
		 */
		void AcceptNewColor()
		{
			
			switch(CurrentColor)
			{
				case CLR_BACKGROUND: BckgColor = ClrChooser.getColor();			
					OpusApplet.BgSrcSelectBox.setSelectedIndex(OpusApplet.BgSrcSelectBox.getItemCount()-1);
				break;
				case CLR_BORDER: BorderColor = ClrChooser.getColor();			
					OpusApplet.lbr_frame.BorderColorBox.setSelectedIndex(OpusApplet.lbr_frame.BorderColorBox.getItemCount()-1);					
				break;
				case CLR_LABEL: LabelColor = ClrChooser.getColor();		
					OpusApplet.lbr_frame.LabelColorBox.setSelectedIndex(OpusApplet.lbr_frame.LabelColorBox.getItemCount()-1);					
				break;
				case CLR_FONT: FontColor = ClrChooser.getColor();		
					OpusApplet.lbr_frame.FontColorBox.setSelectedIndex(OpusApplet.lbr_frame.FontColorBox.getItemCount()-1);					
				break;
				default:
				break;
			};
		}

		
	/**
	 * Lets the strip record which button the press landed on; the release handler depends on that
	 * recorded state.
	 */
	void closeb_ibc_mousePressed(MouseEvent e)
	{
		closeb_ibc.MousePressed(e);
	}
	
	void closeb_ibc_mouseReleased(MouseEvent e)
	{
		// Null when the release follows no press on a button.
		String button_name = closeb_ibc.MouseReleased();
	    
		if(button_name!=null)
		{       
			// Apply stores the color and hides; cancel hides and leaves every stored color
			// unchanged.
			if(button_name.equals("button_apply_prs"))
			{
				AcceptNewColor();
				setVisible(false);
			};
			if(button_name.equals("button_cancel_prs"))
			{
				setVisible(false);
			}
		}
	}
		
}
