/*
 * Swing window that zooms and pans a rectangle (WsrX, WsrY, WsrWidth, WsrHeight) inside the active
 * pixel area Hact by Vact, keeping it in step with a zoom slider, a zoom spinner, two pan
 * spinners, arrow buttons and a miniature canvas (vpanc). CalcZoom loads the state from outside
 * and refreshes every control. User input flows inward: the slider, arrows, canvas drags and
 * canvas keys only set spinner values. The spinner handlers then update the fields and the canvas,
 * queue a PCMD_WSR set through OpusApplet.PCommandManager and run it with
 * TCmdProcessor.CmdExecute.
 */
package lorrevan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Floating window that edits the zoom percentage and the pan offset of the displayed window. Every
 * change is sent out as PCMD_WSR with the rectangle "X Y Width Height".
 */
public class ZmPnFrame extends JFrame
{
	JPanel ZoomPanFramePanel = new JPanel();
	JPanel ZoomPanel = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	JPanel PanPanel = new JPanel();
    Border border2;
	TitledBorder titledBorder2;
	JSlider ZoomSlider = new JSlider();
	JPanel PanInnerContainer = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel PanOuterContainer = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border3;
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	Border border4;
	Border border5;
	Border border6;
	BorderLayout borderLayout4 = new BorderLayout();
	/**
	 * Miniature canvas showing the zoomed rectangle as window 1 inside the active area; dragging
	 * it or pressing keys on it pans the view.
	 */
	VirtualWindowPanel vpanc = new VirtualWindowPanel(1);
	JPanel PnCapContainer = new JPanel();

	private LorreVan OpusApplet;
	/**
	 * Each IBContainer is built from parallel arrays: index i gives the position and the unpressed
	 * and pressed image names of button i, and the count passed first matches their length.
	 */
	final Point[] CloseBtnPos = {new Point(1,1)};
	final String[] CloseBtnImageNamesUnp = {"button_close_unp"};
	final String[] CloseBtnImageNamesPrs = {"button_close_prs"};
	IBContainer closeb_ibc = new IBContainer(1, null, CloseBtnPos, 
														 CloseBtnImageNamesUnp,
														 CloseBtnImageNamesPrs);
	final Point[] ZmBtnPos = {new Point(2,90)};
	final String[] ZmImageNamesUnp = {"button_unzoom_unp"};
	final String[] ZmImageNamesPrs = {"button_unzoom_prs"};
	final Point[] ArrowBtnPos = {
					new Point(75,9),  //Up
					new Point(75,62), //Down
					new Point(50,35), //Left
					new Point(100,35) //Right
	};

	final String[] ArrowBtnImageNames = {
					"UpArrow",  //Up
					"DownArrow", //Down
					"LeftArrow", //Left
					"RightArrow" //Right
	};
	/**
	 * Its pressed image name "button_unzoom_prs" is the string zoom_ibc_mouseReleased tests for.
	 */
	IBContainer zoom_ibc = new IBContainer(1, null, ZmBtnPos, 
														 ZmImageNamesUnp,
														 ZmImageNamesPrs);
	/**
	 * The arrow buttons use the same names for both states, so MouseReleased yields "UpArrow" and
	 * so on, which pan_ibc_mouseReleased compares against.
	 */
	IBContainer pan_ibc = new IBContainer(4, null, ArrowBtnPos, 
														 ArrowBtnImageNames, 
														 ArrowBtnImageNames);
	JLabel jLabel3 = new JLabel();
	JSpinner SizeSpinner2 = new JSpinner();
	JLabel jLabel4 = new JLabel();
	JSpinner SizeSpinner3 = new JSpinner();
	JLabel PosXLabel = new JLabel();
	JLabel PosYLabel = new JLabel();
	/**
	 * Pan ranges are 0 to 2048 and 0 to 1152 with step 1, so each arrow click moves one pixel.
	 */
	JSpinner PanSpinnerX = new JSpinner(new SpinnerNumberModel(0,0,2048,1));
	JSpinner PanSpinnerY = new JSpinner(new SpinnerNumberModel(0,0,1152,1));
    /**
     * The minimum of 100 percent keeps the derived WsrWidth at or below Hact, so Hact - WsrWidth
     * in CalcWSR is never negative.
     */
    JSpinner ZoomSpinner = new JSpinner(new SpinnerNumberModel(100,100,1000,1));
	JLabel jLabel1 = new JLabel();
	
	/**
	 * Cached by CalcZoom and read by every handler below; CalcWSR and the pan handlers rebuild the
	 * command from them.
	 */
	private int Hact, Vact;   //active pixels in horizontal and vertical directions	
	private int WsrX, WsrY;
	private int WsrWidth, WsrHeight;
	private int ZoomPrct; //Zoom value stored in percent

	//Constructor
	public ZmPnFrame(LorreVan applet) {
		setTitle(" Zoom and Pan"); //Set the Zoom and Pan window title
		setSize(460, 285);  //Set the size of the frame
		setLocation(460, 635); //Set the location of its upper left corner
		setResizable(false);        
		OpusApplet = applet; 
		ZoomPrct = 100;
		// An exception from jbInit is only printed, and the frame is still returned with whatever
		// layout was built before the failure.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
	}

	//Initialization
	private void jbInit() throws Exception 
	{
		border6 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(99, 99, 99),new Color(142, 142, 142)),BorderFactory.createEmptyBorder(2,2,2,2));
		setIconImage(Toolkit.getDefaultToolkit().createImage(LorreVan.class.getResource("images/logo_icon.gif")));
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140))," Zoom ");
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140))," Pan ");
		border3 = BorderFactory.createEmptyBorder(47,0,46,0);
		border4 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140))," Zoom "),BorderFactory.createEmptyBorder(0,0,0,5));
		border5 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(0,0,0,3));
		ZoomPanFramePanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		ZoomPanel.setBorder(border4);
		ZoomPanel.setLayout(borderLayout5);
		PanPanel.setBorder(border5);
		PanPanel.setLayout(borderLayout1);
		jLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel3.setText("X:");
		jLabel4.setText("Y:");
		jLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
		PosXLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		PosXLabel.setText("X:");
		PosYLabel.setText("Y:");
		PosYLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel1.setText("Zoom, %");
		closeb_ibc.setMaximumSize(new Dimension(110, 24));
		closeb_ibc.setMinimumSize(new Dimension(110, 24));
		closeb_ibc.setPreferredSize(new Dimension(110, 24));
		
		closeb_ibc.addMouseListener(new java.awt.event.MouseAdapter() 
		{
			public void mouseReleased(MouseEvent e) 
			{
				closeb_ibc_mouseReleased(e);
			}
			public void mousePressed(MouseEvent e) 
			{
				closeb_ibc_mousePressed(e);
			}
            
		});
		ZoomSpinner.addChangeListener(new javax.swing.event.ChangeListener() 
		{
			public void stateChanged(ChangeEvent e) 
			{
				ZoomSpinner_stateChanged(e);
			}
		});
		ZoomSlider.setOrientation(JSlider.VERTICAL);
		// With minimum 100 and maximum 1000, a major spacing of 150 puts labels at 100, 250, 400,
		// 550, 700, 850 and 1000.
		ZoomSlider.setMajorTickSpacing(150);
		ZoomSlider.setMinorTickSpacing(75);
		ZoomSlider.setMaximum(1000);
		ZoomSlider.setMinimum(100);
		ZoomSlider.setPaintLabels(true);
		ZoomSlider.setPaintTicks(true);
		ZoomSlider.addChangeListener(new javax.swing.event.ChangeListener() 
		{
			public void stateChanged(ChangeEvent e) 
			{
				ZoomSlider_stateChanged(e);
			}
		});
		
		
		
		zoom_ibc.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				zoom_ibc_mousePressed(e);
			}
			public void mouseReleased(MouseEvent e) {
				zoom_ibc_mouseReleased(e);
			}
		});
		PanSpinnerX.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				PanSpinnerX_stateChanged(e);
			}
		});
		PanSpinnerY.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				PanSpinnerY_stateChanged(e);
			}
		});
		pan_ibc.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				pan_ibc_mousePressed(e);
			}
			public void mouseReleased(MouseEvent e) {
				pan_ibc_mouseReleased(e);
			}
		});

		getContentPane().setLayout(borderLayout3);
		PanSpinnerX.setMaximumSize(new Dimension(65, 22));
		PanSpinnerX.setMinimumSize(new Dimension(65, 22));
		PanSpinnerX.setPreferredSize(new Dimension(65, 22));
		PanSpinnerY.setMaximumSize(new Dimension(65, 22));
		PanSpinnerY.setMinimumSize(new Dimension(65, 22));
		PanSpinnerY.setPreferredSize(new Dimension(65, 22));
		PanSpinnerX.setBackground(new Color(212, 208, 199));
		PanSpinnerX.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		PanSpinnerY.setBackground(new Color(212, 208, 199));
		PanSpinnerY.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		LorreVan.SetSpinnerColor(ZoomSpinner,LorreVan.SpbColor);
		LorreVan.SetSpinnerColor(PanSpinnerX,LorreVan.SpbColor);
		LorreVan.SetSpinnerColor(PanSpinnerY,LorreVan.SpbColor);
		PanInnerContainer.setLayout(flowLayout1);
		PanInnerContainer.setBorder(null);
		PanInnerContainer.setMaximumSize(new Dimension(176, 34));
		PanInnerContainer.setMinimumSize(new Dimension(176, 34));
		PanInnerContainer.setPreferredSize(new Dimension(176, 34));
		PanOuterContainer.setLayout(gridBagLayout2);
		PanOuterContainer.setBorder(null);
		ZoomSpinner.setMinimumSize(new Dimension(65, 22));
		ZoomSpinner.setPreferredSize(new Dimension(65, 22));
		ZoomSpinner.setMaximumSize(new Dimension(65, 22));
		ZoomSpinner.setBackground(new Color(212, 208, 199));
		ZoomSpinner.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jPanel3.setLayout(flowLayout2);
		jPanel3.setMaximumSize(new Dimension(127, 34));
		jPanel3.setMinimumSize(new Dimension(127, 34));
		jPanel3.setPreferredSize(new Dimension(127, 34));
		zoom_ibc.setMaximumSize(new Dimension(115, 120));
		zoom_ibc.setMinimumSize(new Dimension(115, 120));
		zoom_ibc.setPreferredSize(new Dimension(115, 120));
		zoom_ibc.setLayout(borderLayout2);
		jPanel4.setLayout(flowLayout3);
		jPanel4.setBorder(null);
		jPanel4.setPreferredSize(new Dimension(112, 168));
		
		this.setResizable(false);
		// Both must be focusable for vpanc to receive the key events handled by vpanc_keyPressed;
		// vpanc_mousePressed requests focus on each click.
		PnCapContainer.setFocusable(true);
		vpanc.setFocusable(true);
		PnCapContainer.setLayout(borderLayout4);
		PnCapContainer.setBorder(border6);
		PnCapContainer.setPreferredSize(new Dimension(170, 120));
		PnCapContainer.setMaximumSize(new Dimension(170, 120));
		PnCapContainer.setMinimumSize(new Dimension(170, 120));
		vpanc.addMouseListener(new java.awt.event.MouseAdapter() 
		{
			public void mousePressed(MouseEvent e) 
			{
				vpanc_mousePressed(e);
			}
			public void mouseReleased(MouseEvent e) 
			{
				vpanc_mouseReleased(e);
			}
		});
		vpanc.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() 
		{
			public void mouseDragged(MouseEvent e) 
			{
				vpanc_mouseDragged(e);
			}
		});
		vpanc.addKeyListener(new java.awt.event.KeyAdapter() 
		{
			public void keyPressed(KeyEvent e) 
			{
				vpanc_keyPressed(e);
			}
		});
		
		jPanel3.add(jLabel1, null);
		jPanel3.add(ZoomSpinner, null);
		jPanel4.add(jPanel3, null);
		jPanel4.add(zoom_ibc, null);
		ZoomPanel.setPreferredSize(new Dimension(200, 200));
		ZoomPanel.setMaximumSize(new Dimension(200, 200));
		ZoomPanel.setMinimumSize(new Dimension(200, 200));
		ZoomPanel.add(ZoomSlider, BorderLayout.EAST);
		ZoomPanel.add(jPanel4, BorderLayout.CENTER);
		PanPanel.setPreferredSize(new Dimension(236, 200));
		PanPanel.setMaximumSize(new Dimension(236, 200));
		PanPanel.setMinimumSize(new Dimension(236, 200));
		PanInnerContainer.add(PosXLabel, null);
		PanInnerContainer.add(PanSpinnerX, null);
		PanInnerContainer.add(PosYLabel, null);
		PanInnerContainer.add(PanSpinnerY, null);
		PanOuterContainer.add(PanInnerContainer, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0
            	,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 14, 0, 11), 0, 0));
		PanPanel.add(PanOuterContainer, BorderLayout.CENTER);
		ZoomPanFramePanel.add(ZoomPanel, null);
		ZoomPanFramePanel.add(PanPanel, null);
		ZoomPanFramePanel.add(closeb_ibc, null);
		getContentPane().add(ZoomPanFramePanel, BorderLayout.CENTER);
		vpanc.VWShowInfo(false); //not showing info
		// The selected-window colour is the one vpanc uses to draw the zoomed rectangle, its only
		// window.
		vpanc.VSetColorSettings(VirtualWindowPanel.CLS_SEL_WIN, new Color(130,103,222));
		PnCapContainer.add(vpanc, BorderLayout.CENTER);
		// The canvas sits in the second grid row, under the X and Y spinners.
		PanOuterContainer.add(PnCapContainer, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(10, 27, 12, 0), 0, 0));
	}
	//Calculates the zoom value from the active and WSR widths
	//and updates the controls without firing their listeners
	public void CalcZoom(int hact, int vact,
						int wsrX, int wsrY,
						int wsrWidth, int wsrHeight)
	{
		// Hact and WsrWidth must be nonzero for the divisions here and in CalcWSR.
		Hact = hact;		//Set the private data values
		Vact = vact;
		WsrX = wsrX;
		WsrY = wsrY;
		WsrWidth = wsrWidth;
		WsrHeight = wsrHeight;
		// Integer truncation of Hact / WsrWidth * 100, e.g. Hact 1920 and WsrWidth 1280 give 150,
		// and WsrWidth 960 gives 200.
		ZoomPrct = (int)((double)Hact / WsrWidth*100.0);	
        // The first change listener of each control is detached while its value is set and added
        // back afterwards, which puts it last in that control's list.
        ChangeListener[] zsl = ZoomSlider.getChangeListeners();
        ChangeListener[] zspl = ZoomSpinner.getChangeListeners();
        ChangeListener[] PnX = PanSpinnerX.getChangeListeners();
        ChangeListener[] PnY = PanSpinnerY.getChangeListeners();
        ZoomSlider.removeChangeListener(zsl[0]);
        ZoomSpinner.removeChangeListener(zspl[0]);
        PanSpinnerX.removeChangeListener(PnX[0]);
        PanSpinnerY.removeChangeListener(PnY[0]);
        ZoomSlider.setValue(ZoomPrct);
		ZoomSpinner.setValue(ZoomPrct);
		PanSpinnerX.setValue(WsrX);
		PanSpinnerY.setValue(WsrY);
        ZoomSlider.addChangeListener(zsl[0]);
        ZoomSpinner.addChangeListener(zspl[0]);
        PanSpinnerX.addChangeListener(PnX[0]);
        PanSpinnerY.addChangeListener(PnY[0]);
		SetPanCanvas();//sets the Wsr on the panning canvas
	}
	/**
	 * Rebuilds window 1 on vpanc from the cached fields: the aspect ratio follows the active area,
	 * so the rectangle is scaled within it.
	 */
	private void SetPanCanvas()
	{
		vpanc.VSetAspectRatio(Hact, Vact);
		vpanc.VSetCurrentWindow(1);
		vpanc.VSetSize(1, WsrWidth, WsrHeight);
		vpanc.VSetPosition(1, WsrX, WsrY);
	}
	/**
	 * Derives the window size from the zoom spinner, pulls WsrX and WsrY back so that the window
	 * stays inside the active area, then sends and executes PCMD_WSR.
	 */
	public void CalcWSR()
	{
		// Example: zoom 200 gives zp 2.0, so Hact 1920 and Vact 1080 give WsrWidth 960 and
		// WsrHeight 540.
		double zp = LorreVan.GetSpinnerValue(ZoomSpinner)/100.0;
		WsrWidth = (int)(Hact/zp);
		WsrHeight = (int)(Vact/zp);
		// Pulls the origin back so that the right and bottom edges stay inside the active area,
		// e.g. WsrX 1500 becomes min(1500, 1920 - 960) = 960. Zooming in can only grow the allowed
		// range, so the origin then stays put.
		WsrX = Math.min(WsrX, Hact - WsrWidth);
		WsrY = Math.min(WsrY, Vact - WsrHeight);
		String sendCommand = String.valueOf(WsrX) + " " +
					String.valueOf(WsrY) + " " +
					String.valueOf(WsrWidth) + " " +
					String.valueOf(WsrHeight);
		SetPanCanvas();	//Sets the WSR window on the panning canvas
		// The command is queued first and only takes effect when CmdExecute runs.
		OpusApplet.PCommandManager(TCmdProcessor.PCMD_WSR, TCmdProcessor.PSET, 
								LorreVan.WCN_CURRENT, sendCommand);
		TCmdProcessor.CmdExecute(); 		
	}
	/**
	 * Hides the frame only after MouseReleased reports the close button; the frame is not
	 * disposed, so it can be shown again with its state intact.
	 */
	void closeb_ibc_mouseReleased(MouseEvent e) 
	{
		String button_name = closeb_ibc.MouseReleased();
		if (button_name != null)
		{	
			if(button_name.equals("button_close_prs"))
			{
				setVisible(false);					            
			}
		}
	}
	void closeb_ibc_mousePressed(MouseEvent e) 
	{
        closeb_ibc.MousePressed(e);
	}
	
	void ZoomSpinner_stateChanged(ChangeEvent e) 
	{
		
		// CalcWSR sends the new rectangle. Copying the clamped origin into the pan spinners can
		// fire their handlers, which each send the rectangle again when the value really changed.
		CalcWSR();
		PanSpinnerX.setValue(WsrX);
		PanSpinnerY.setValue(WsrY);
        // The slider's handler is removed while the slider follows the spinner, so it does not
        // write the same value back into the spinner and start the chain again.
        ChangeListener[] l = ZoomSlider.getChangeListeners();
        ZoomSlider.removeChangeListener(l[0]); //temporarily removing listener
        ZoomSlider.setValue(LorreVan.GetSpinnerValue(ZoomSpinner));
        ZoomSlider.addChangeListener(l[0]); //restoring listener
	}

	void ZoomSlider_stateChanged(ChangeEvent e) 
	{
		// The slider never computes anything itself; setting the spinner starts
		// ZoomSpinner_stateChanged, which runs CalcWSR.
		ZoomSpinner.setValue(ZoomSlider.getValue());
	}

	void zoom_ibc_mousePressed(MouseEvent e) 
	{
		zoom_ibc.MousePressed(e);
	}

	void zoom_ibc_mouseReleased(MouseEvent e) 
	{
		String button_name = zoom_ibc.MouseReleased();
		if (button_name != null)
		{	
			
       		//Un-Zoom to full screen
       		if (button_name.equals("button_unzoom_prs"))
       		{
				// The reset is executed on its own before the reads, so the three GET commands
				// that follow return the state after the reset.
				OpusApplet.PCommandManager(TCmdProcessor.PCMD_RESET_WSR, 
									TCmdProcessor.PSET, 
									LorreVan.WCN_CURRENT,
									null);
				TCmdProcessor.CmdExecute();
				//Updating hact and vact values
				OpusApplet.PCommandManager(TCmdProcessor.PCMD_WSR, 
									TCmdProcessor.PGET, 
									LorreVan.WCN_CURRENT,
									null);
				// All three reads run in one CmdExecute; their answers are taken by position from
				// the response parsers and the first element of each is passed to TZoomControl.
				OpusApplet.PCommandManager(TCmdProcessor.PCMD_INTM, 
									TCmdProcessor.PGET, 
									LorreVan.WCN_CURRENT,
									"hact");
				OpusApplet.PCommandManager(TCmdProcessor.PCMD_INTM, 
									TCmdProcessor.PGET, 
									LorreVan.WCN_CURRENT,
									"vact");
				TCmdProcessor.CmdExecute();
				OpusApplet.TZoomControl(OpusApplet.SResponseParser(LorreVan.WCN_NONE, 1)[0],
										 OpusApplet.PResponseParser(LorreVan.WCN_NONE, 2)[0],
										 OpusApplet.PResponseParser(LorreVan.WCN_NONE, 3)[0]);
			}
		}
	}

	/**
	 * Only the origin changes here; width and height come from the last CalcZoom or CalcWSR, and
	 * the whole rectangle is sent.
	 */
	void PanSpinnerX_stateChanged(ChangeEvent e) {
		WsrX = LorreVan.GetSpinnerValue(PanSpinnerX);
		vpanc.VSetPositionX(vpanc.VGetCurrentWindow(),WsrX);
		String sendCommand = String.valueOf(WsrX) + " " +
					String.valueOf(WsrY) + " " +
					String.valueOf(WsrWidth) + " " +
					String.valueOf(WsrHeight);
		OpusApplet.PCommandManager(TCmdProcessor.PCMD_WSR, TCmdProcessor.PSET, 
								LorreVan.WCN_CURRENT, sendCommand);
		TCmdProcessor.CmdExecute(); 		
	}

	/**
	 * Mirror of PanSpinnerX_stateChanged for the vertical origin.
	 */
	void PanSpinnerY_stateChanged(ChangeEvent e) {
		WsrY = LorreVan.GetSpinnerValue(PanSpinnerY);
		vpanc.VSetPositionY(vpanc.VGetCurrentWindow(),WsrY);
		String sendCommand = String.valueOf(WsrX) + " " +
					String.valueOf(WsrY) + " " +
					String.valueOf(WsrWidth) + " " +
					String.valueOf(WsrHeight);
		OpusApplet.PCommandManager(TCmdProcessor.PCMD_WSR, TCmdProcessor.PSET, 
								LorreVan.WCN_CURRENT, sendCommand);
		TCmdProcessor.CmdExecute(); 		
	}

	void pan_ibc_mousePressed(MouseEvent e) 
	{
		pan_ibc.MousePressed(e);
	}

	void pan_ibc_mouseReleased(MouseEvent e) 
	{
		String button_name = pan_ibc.MouseReleased();
		if (button_name != null)
		{
			
			// Up and Left stop at 0 because getPreviousValue returns null at the spinner minimum.
			if (button_name.equals("UpArrow") && PanSpinnerY.getPreviousValue() != null)
			{
				PanSpinnerY.setValue(PanSpinnerY.getPreviousValue());
				
			}	
			// Down and Right are bounded by the active area instead, e.g. Vact 1080 and WsrHeight
			// 540 stop at WsrY 540. Setting the spinner runs its handler, which moves the canvas
			// and sends the command.
			if (button_name.equals("DownArrow") && WsrY < Vact - WsrHeight)
			{
				
				PanSpinnerY.setValue(PanSpinnerY.getNextValue());
				
			}	
			if (button_name.equals("RightArrow") && WsrX < Hact - WsrWidth)
			{
				
				PanSpinnerX.setValue(PanSpinnerX.getNextValue());
				
			}	
			if (button_name.equals("LeftArrow") && PanSpinnerX.getPreviousValue() != null)
			{
				
				PanSpinnerX.setValue(PanSpinnerX.getPreviousValue());
				
			}
		}
	}

	void vpanc_mousePressed(MouseEvent e) 
	{
		vpanc.requestFocus();
		vpanc.VMousePressedEvent(e);
	}

	void vpanc_mouseReleased(MouseEvent e) 
	{
		vpanc.VMouseReleasedButton(e);
	}

	void vpanc_mouseDragged(MouseEvent e) 
	{
		// The position is corrected only when VMouseDraggedEvent returns true.
		if (vpanc.VMouseDraggedEvent(e,0))
		{
			int winNum = vpanc.VGetCurrentWindow();
			Point p = vpanc.VGetPosition(winNum);
			int x = p.x;
			int y = p.y;
			// Each coordinate is clamped to 0 through the active size minus the window size and
			// written back to the canvas, e.g. Hact 1920 and WsrWidth 960 limit x to 960. The
			// spinners then take the clamped values, which sends the command through their
			// handlers.
			if (x < 0)
			{
				x = 0;
				vpanc.VSetPositionX(winNum,x);
				
			}
			if (x > (Hact - WsrWidth))
			{
				x = Hact - WsrWidth;
				vpanc.VSetPositionX(winNum,x);
				
			}
			if (y < 0)
			{
				y = 0;
				vpanc.VSetPositionY(winNum,y);
				
			}
			if (y > (Vact - WsrHeight))
			{
				y = Vact - WsrHeight;
				vpanc.VSetPositionY(winNum,y);
				
			}
			PanSpinnerX.setValue(x);
			PanSpinnerY.setValue(y);
		}
	}

	void vpanc_keyPressed(KeyEvent e) 
	{
		int vkReleased = vpanc.VKeyPressedEvent(e);
		// Only a return value of 1 copies the canvas position into the spinners, which then send
		// the command; the position is taken as vpanc reports it, with no clamping here.
		if (vkReleased == 1)
		{
			PanSpinnerX.setValue(vpanc.VGetPosition(vpanc.VGetCurrentWindow()).x);
			PanSpinnerY.setValue(vpanc.VGetPosition(vpanc.VGetCurrentWindow()).y);
		}
	}
}
