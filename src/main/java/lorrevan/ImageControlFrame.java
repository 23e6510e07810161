/*
 * Builds a fixed-size Swing window with four slider and spinner pairs for brightness, contrast,
 * saturation and hue, a sharpness box, an aspect-ratio box, three scan-mode radio buttons and a
 * two-button image strip. Each spinner drives its slider. Each slider change updates its spinner
 * and, when the owner's mvpanel is non-null, queues a set and a get command through
 * PCommandManager, runs each with TCmdProcessor.CmdExecute and passes the parsed reply to the
 * owner. The sharpness, scan and aspect handlers use the same set-then-read pattern. VARControl
 * and ScanControl update widgets with the aspect box's listener detached.
 */
package lorrevan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class ImageControlFrame extends JFrame {              
    JPanel ImageFramePanel = new JPanel();
    JPanel ImagePanelContainer = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JPanel ImageEditBoxesCont = new JPanel();
    
    /**
     * The position in this array is the aspect index that VARControl selects, so a reply ending in
     * WideScreen3 selects index 3, "WS3", and "NORMAL" is index 0.
     */
    final String[] VarBoxItems = {"NORMAL", "WS1","WS2","WS3","WS4"};
    /**
     * Each entry is sent unchanged as the sharpness value text, so the values sent run from "-5"
     * to "5" in steps of 1.
     */
    final String[] FilterBoxItems = {"-5", "-4","-3","-2","-1","0","1","2","3","4","5"};
    
    /**
     * Each spinner range matches its slider's range set in jbInit: contrast and saturation 0 to
     * 200, brightness -500 to 500, hue -180 to 180. A value copied in either direction between a
     * pair is therefore in range for both. Every spinner starts at 0.
     */
    JSpinner CON_Spinner = new JSpinner(new SpinnerNumberModel(0,0,200,1));
    JSpinner BRI_Spinner = new JSpinner(new SpinnerNumberModel(0,-500,500,1));
    JSpinner SAT_Spinner = new JSpinner(new SpinnerNumberModel(0,0,200,1));
    JSpinner HUE_Spinner = new JSpinner(new SpinnerNumberModel(0,-180,180,1));
    JPanel jPanel1 = new JPanel();
    JSlider CON_Slider = new JSlider();
    JSlider BRI_Slider = new JSlider();
    JSlider SAT_Slider = new JSlider();
    JSlider HUE_Slider = new JSlider();
    /**
     * The array order is contrast, brightness, saturation, hue, as indexed by the SLD_ constants
     * below, while the panel shows brightness first.
     */
    public final JSlider[] PictureSliders = {CON_Slider, BRI_Slider, SAT_Slider, HUE_Slider};
    /**
     * The spinners in the same order, so each one can follow its slider.
     */
    public final JSpinner[] PictureSpinners = {CON_Spinner, BRI_Spinner, SAT_Spinner, HUE_Spinner};
    /**
     * These are indices into PictureSliders and PictureSpinners. They are also the first argument
     * the slider handlers pass to TPictureControl.
     */
    public final static int SLD_CON = 0;
    public final static int SLD_BRI = 1;
    public final static int SLD_SAT = 2;
    public final static int SLD_HUE = 3;    
    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox FilterBox = new JComboBox(FilterBoxItems);
    JComboBox AspectRBox = new JComboBox(VarBoxItems);
    JLabel jLabel2 = new JLabel();
    JPanel ScanTypePanel = new JPanel();
    Border border2;
    TitledBorder titledBorder2;
    JRadioButton Underscan_rbutton = new JRadioButton();
    JRadioButton Normalscan_rbutton = new JRadioButton();
    JRadioButton Overscan_rbutton = new JRadioButton();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();    
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    ButtonGroup ScanSelGroup = new ButtonGroup();
    /**
     * This is the owner that queues and parses every command sent from this window. Its mvpanel
     * field decides whether the slider and sharpness handlers send anything.
     */
    private LorreVan OpusApplet;
    /**
     * Entries at the same index in these three arrays describe one image button: index 0 is the
     * defaults button at x 1 and index 1 the close button at x 90. The pressed names are the ones
     * closeb_ibc_mouseReleased compares against.
     */
    final Point[] CloseBtnPos = {new Point(1,1), new Point(90,1)};
    final String[] CloseBtnImageNamesUnp = {"button_default_unp", 
                                     "button_close_unp"};
    final String[] CloseBtnImageNamesPrs = {"button_default_prs", 
                                     "button_close_prs"};
    IBContainer closeb_ibc = new IBContainer(2, null,
                        CloseBtnPos, CloseBtnImageNamesUnp, 
                                     CloseBtnImageNamesPrs);
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    FlowLayout flowLayout3 = new FlowLayout();

    Border border3;
    FlowLayout flowLayout4 = new FlowLayout();    
    FlowLayout flowLayout5 = new FlowLayout();
    FlowLayout flowLayout6 = new FlowLayout();
    FlowLayout flowLayout7 = new FlowLayout();
    JLabel jLabel7 = new JLabel();
    JPanel jPanel3 = new JPanel();
    
    public ImageControlFrame(LorreVan PLP) {       
        super();
        setTitle(" Image");
        setSize(480, 418);
        setLocation(825, 10);
        setResizable(false);     
        // The owner must be stored before jbInit, because slider listeners attached there fire
        // during setup and read OpusApplet.mvpanel.
        OpusApplet = PLP;
        try {
            jbInit();
        } catch (Exception ex) {
            // A failure is only printed, so the frame is kept with whatever jbInit built before
            // the exception.
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // This lowered bevel is used as the border of both combo boxes.
        border3 =BorderFactory.createBevelBorder(BevelBorder.
        LOWERED,Color.white,Color.white,new Color(99, 99, 99),
        new Color(142, 142, 142));
        // The icon path is resolved relative to the LorreVan class's package.
        this.setIconImage(Toolkit.getDefaultToolkit().createImage(LorreVan.class.getResource("images/logo_icon.gif")));
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1," Image ");
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
            " Video ");
        ImageFramePanel.setLayout(flowLayout3);
        ImagePanelContainer.setBorder(titledBorder1);
        ImagePanelContainer.setMinimumSize(new Dimension(463, 322));
        ImagePanelContainer.setPreferredSize(new Dimension(463, 322));
        ImagePanelContainer.setLayout(gridBagLayout6);
        ImageEditBoxesCont.setLayout(flowLayout2);
        CON_Spinner.setBorder(BorderFactory.createLoweredBevelBorder());
        CON_Spinner.setMinimumSize(new Dimension(60, 22));
        CON_Spinner.setPreferredSize(new Dimension(60, 22));
        // A spinner listener copies the spinner's value into its slider, and the slider listener
        // copies it back. The echo stops because JSlider and SpinnerNumberModel fire only on a
        // real change: moving the slider to 40 sets the spinner to 40, whose event sets the slider
        // to 40 again and fires nothing.
        CON_Spinner.addChangeListener(new ImageControlFrame_CON_Spinner_changeAdapter(this));
        BRI_Spinner.setBorder(BorderFactory.createLoweredBevelBorder());
        BRI_Spinner.setMinimumSize(new Dimension(60, 22));
        BRI_Spinner.setPreferredSize(new Dimension(60, 22));
        BRI_Spinner.addChangeListener(new ImageControlFrame_BRI_Spinner_changeAdapter(this));
        SAT_Spinner.setBorder(BorderFactory.createLoweredBevelBorder());
        SAT_Spinner.setMinimumSize(new Dimension(60, 22));
        SAT_Spinner.setPreferredSize(new Dimension(60, 22));
        SAT_Spinner.addChangeListener(new ImageControlFrame_SAT_Spinner_changeAdapter(this));
        HUE_Spinner.setBorder(BorderFactory.createLoweredBevelBorder());
        HUE_Spinner.setMinimumSize(new Dimension(60, 22));
        HUE_Spinner.setPreferredSize(new Dimension(60, 22));
        HUE_Spinner.addChangeListener(new ImageControlFrame_HUE_Spinner_changeAdapter(this));
       
        LorreVan.SetSpinnerColor(CON_Spinner, LorreVan.SpbColor);
        LorreVan.SetSpinnerColor(SAT_Spinner, LorreVan.SpbColor);
        LorreVan.SetSpinnerColor(BRI_Spinner, LorreVan.SpbColor);
        LorreVan.SetSpinnerColor(HUE_Spinner, LorreVan.SpbColor);

        jPanel1.setLayout(flowLayout1);
        CON_Slider.setOrientation(JSlider.VERTICAL);
        CON_Slider.setMajorTickSpacing(20);
        CON_Slider.setMaximum(200);
        CON_Slider.setMinimum(0);
        CON_Slider.setMinorTickSpacing(10);
        CON_Slider.setPaintLabels(true);
        CON_Slider.setPaintTicks(true);
        CON_Slider.setMinimumSize(new Dimension(54, 220));
        CON_Slider.setPreferredSize(new Dimension(54, 220));
        CON_Slider.setRequestFocusEnabled(true);
        CON_Slider.addChangeListener(new ImageControlFrame_CON_Slider_changeAdapter(this));
        BRI_Slider.setPaintTicks(true);
        BRI_Slider.setMinimumSize(new Dimension(54, 220));
        BRI_Slider.setPreferredSize(new Dimension(54, 220));
        // This listener is attached before the range is set. setMinimum and setMaximum below
        // therefore change the model, run BRI_Slider_stateChanged and copy the slider's current
        // value into BRI_Spinner. They also send commands if mvpanel is already set. Contrast and
        // hue attach their listeners after their ranges.
        BRI_Slider.addChangeListener(new ImageControlFrame_BRI_Slider_changeAdapter(this));
        BRI_Slider.setPaintLabels(true);
        BRI_Slider.setMinorTickSpacing(50);
        BRI_Slider.setMinimum(-500);
        BRI_Slider.setMaximum(500);
        BRI_Slider.setMajorTickSpacing(100);
        BRI_Slider.setOrientation(JSlider.VERTICAL);
        SAT_Slider.setPaintTicks(true);
        SAT_Slider.setMinimumSize(new Dimension(54, 220));
        SAT_Slider.setPreferredSize(new Dimension(54, 220));
        // As with brightness, the listener comes first. setMinimum(0) changes nothing, but
        // setMaximum(200) fires the handler once during setup.
        SAT_Slider.addChangeListener(new ImageControlFrame_SAT_Slider_changeAdapter(this));
        SAT_Slider.setPaintLabels(true);
        SAT_Slider.setMinorTickSpacing(10);
        SAT_Slider.setMinimum(0);
        SAT_Slider.setMaximum(200);
        SAT_Slider.setMajorTickSpacing(20);
        SAT_Slider.setOrientation(JSlider.VERTICAL);
        HUE_Slider.setOrientation(JSlider.VERTICAL);
        HUE_Slider.setMajorTickSpacing(40);
        HUE_Slider.setMaximum(180);
        HUE_Slider.setMinimum(-180);
        HUE_Slider.setMinorTickSpacing(20);
        HUE_Slider.setPaintLabels(true);
        HUE_Slider.setPaintTicks(true);
        HUE_Slider.setMinimumSize(new Dimension(54, 220));
        HUE_Slider.setPreferredSize(new Dimension(54, 220));
        HUE_Slider.addChangeListener(new ImageControlFrame_HUE_Slider_changeAdapter(this));
        jPanel2.setLayout(flowLayout6);
        jLabel1.setText("Sharpness:");
        jLabel2.setEnabled(true);
        jLabel2.setText("Aspect ratio:");
        // Disabling the panel does not disable the box and radio buttons it holds; ScanControl
        // enables and disables those.
        ScanTypePanel.setEnabled(false);
        ScanTypePanel.setBorder(titledBorder2);
        ScanTypePanel.setMaximumSize(new Dimension(140, 200));
        ScanTypePanel.setMinimumSize(new Dimension(140, 200));
        ScanTypePanel.setPreferredSize(new Dimension(140, 200));
        ScanTypePanel.setLayout(flowLayout5);
        ImageEditBoxesCont.setBorder(null);
        ImageEditBoxesCont.setMinimumSize(new Dimension(200, 34));
        ImageEditBoxesCont.setPreferredSize(new Dimension(200, 34));
        jPanel1.setBorder(null);
        jPanel2.setBorder(null);
        jPanel2.setMaximumSize(new Dimension(160, 60));
        jPanel2.setMinimumSize(new Dimension(160, 60));
        jPanel2.setPreferredSize(new Dimension(160, 60));
        Underscan_rbutton.setEnabled(true);
        Underscan_rbutton.setText("Underscan");
        Underscan_rbutton.addActionListener(new ImageControlFrame_Underscan_rbutton_actionAdapter(this));
        Normalscan_rbutton.setEnabled(true);
        Normalscan_rbutton.setMaximumSize(new Dimension(87, 24));
        Normalscan_rbutton.setMinimumSize(new Dimension(87, 24));
        Normalscan_rbutton.setPreferredSize(new Dimension(87, 24));
        Normalscan_rbutton.setText("Normal");
        Normalscan_rbutton.addActionListener(new ImageControlFrame_Normalscan_rbutton_actionAdapter(this));
        Overscan_rbutton.setMaximumSize(new Dimension(87, 24));
        Overscan_rbutton.setMinimumSize(new Dimension(87, 24));
        Overscan_rbutton.setPreferredSize(new Dimension(87, 24));
        Overscan_rbutton.setText("Overscan");
        Overscan_rbutton.addActionListener(new ImageControlFrame_Overscan_rbutton_actionAdapter(this));
        jPanel4.setLayout(flowLayout4);
        jPanel3.setLayout(flowLayout7);
        jLabel3.setText("Brightness");
        // The trailing spaces widen the shorter labels, because FlowLayout gives each label the
        // width of its text.
        jLabel4.setText("Contrast  ");
        jLabel5.setText("Saturation");
        jLabel6.setText("Hue       ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(15);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout2.setHgap(10);
        flowLayout3.setHgap(5);
        FilterBox.setBackground(LorreVan.SpbColor);
        FilterBox.setBorder(border3);
        FilterBox.setMaximumSize(new Dimension(30, 24));
        FilterBox.setMinimumSize(new Dimension(30, 24));
        FilterBox.setPreferredSize(new Dimension(50, 24));
        AspectRBox.setBackground(LorreVan.SpbColor);
        AspectRBox.setBorder(border3);
        AspectRBox.setMaximumSize(new Dimension(85, 24));
        AspectRBox.setMinimumSize(new Dimension(85, 24));
        AspectRBox.setPreferredSize(new Dimension(85, 24));
        AspectRBox.addActionListener(new ImageControlFrame_AspectRBox_actionAdapter(this));
        flowLayout4.setAlignment(FlowLayout.LEFT);
        flowLayout4.setHgap(12);
        jLabel7.setMinimumSize(new Dimension(33, 16));
        // This label of spaces only adds room in ScanTypePanel's flow between the aspect box and
        // the radio buttons.
        jLabel7.setText("               ");
        flowLayout6.setAlignment(FlowLayout.CENTER);
        flowLayout6.setHgap(5);
        flowLayout6.setVgap(5);
        jPanel3.setMaximumSize(new Dimension(130, 52));
        jPanel3.setMinimumSize(new Dimension(130, 52));
        jPanel3.setPreferredSize(new Dimension(130, 52));
        flowLayout7.setHgap(7);
        // Grouping keeps one scan button selected at a time. ScanControl selects buttons with
        // setSelected, which fires no ActionEvent, so the scan handlers do not run from it.
        ScanSelGroup.add(Underscan_rbutton);
        ScanSelGroup.add(Normalscan_rbutton);
        ScanSelGroup.add(Overscan_rbutton);
        jPanel4.setBorder(null);
        closeb_ibc.setMaximumSize(new Dimension(170, 24));
        closeb_ibc.setMinimumSize(new Dimension(170, 24));
        closeb_ibc.setPreferredSize(new Dimension(170, 24));
        closeb_ibc.addMouseListener(new ImageControlFrame_closeb_ibc_mouseAdapter(this));
        FilterBox.addActionListener(new ImageControlFrame_FilterBox_actionAdapter(this));
        getContentPane().add(ImageFramePanel, BorderLayout.CENTER);
        ImageFramePanel.add(ImagePanelContainer, null);
        // The spinners are added in the same order as the sliders below (brightness, contrast,
        // saturation, hue), so each spinner sits above its slider.
        ImageEditBoxesCont.add(BRI_Spinner, null);
        ImageEditBoxesCont.add(CON_Spinner, null);
        ImageEditBoxesCont.add(SAT_Spinner, null);
        ImageEditBoxesCont.add(HUE_Spinner, null);
        ImageFramePanel.add(closeb_ibc, null);
        // Column 0 of the grid holds, from top to bottom, the spinner row at gridy 0, the sliders
        // at gridy 1 and these labels at gridy 2. jPanel2, with the sharpness and video controls,
        // is placed at column 1.
        ImagePanelContainer.add(jPanel4, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 1, 0, 0), 0, 1));
        jPanel4.add(jLabel3, null);
        jPanel4.add(jLabel4, null);
        jPanel4.add(jLabel5, null);
        jPanel4.add(jLabel6, null);
        ImagePanelContainer.add(jPanel2, new GridBagConstraints(1, 0, 1, 2, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 3), 0, 0));
        ScanTypePanel.add(jLabel2, null);
        ScanTypePanel.add(AspectRBox, null);
        ScanTypePanel.add(jLabel7, null);
        ScanTypePanel.add(Underscan_rbutton, null);
        ScanTypePanel.add(Normalscan_rbutton, null);
        ScanTypePanel.add(Overscan_rbutton, null);
        jPanel2.add(jPanel3, null);
        jPanel3.add(jLabel1, null);
        jPanel3.add(FilterBox, null);
        jPanel2.add(ScanTypePanel, null);
        ImagePanelContainer.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(BRI_Slider, null);
        jPanel1.add(CON_Slider, null);
        jPanel1.add(SAT_Slider, null);
        jPanel1.add(HUE_Slider, null);
        ImagePanelContainer.add(ImageEditBoxesCont,   new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 153), 0, 0));
    }
    
    /**
     * Selects the aspect entry named by a reply string. "NORMAL" gives index 0. A null argument
     * throws at equals before anything is selected.
     */
    public void VARControl(String VSEntry)
    {
        String[] GlobTab;
        int CurIndex = 0;     
        if (VSEntry.equals("NORMAL")) {
                CurIndex = 0;
                        } else {
                                    // The text after "WideScreen" is the index: "WideScreen3"
                                    // splits to ["", "3"] and gives 3. A string without
                                    // "WideScreen" yields one element, so GlobTab[1] throws and
                                    // the catch falls back to 0, as it does for a non-number.
                                    GlobTab = VSEntry.split("WideScreen");
                                    try {
                                        CurIndex = Integer.parseInt(GlobTab[1]);
                                    }                                    
                                    catch (Exception e) {CurIndex = 0;}
                               }
        // Only the upper bound is checked. With five items, 5 and above leave the box as it is,
        // while a negative value such as -1 passes and clears the selection.
        if (CurIndex < AspectRBox.getItemCount())
            {
                // select without firing the box's own action listener
                ActionListener aalist[] = AspectRBox.getActionListeners();
                // This relies on the box holding the listener added in jbInit at position 0; with
                // no listener the array access throws. Without the removal,
                // AspectRBox_actionPerformed would send PCMD_VAR again and call back here on
                // every reply.
                AspectRBox.removeActionListener(aalist[0]);
                AspectRBox.setSelectedIndex(CurIndex);
                AspectRBox.addActionListener(aalist[0]);            
            }
    }
                
    /**
     * Applies a scan state without sending any command. Normal false forces the Normal button and
     * aspect index 0, then disables all four controls. Normal true enables them and selects one
     * button, with Underscan taking precedence, so (true, true, true) selects Underscan.
     */
    public void ScanControl(boolean Normal, boolean Underscan, boolean Overscan)
    {
        // The listener stays detached for the whole method because setSelectedIndex(0) below would
        // otherwise run AspectRBox_actionPerformed and send PCMD_VAR. A box with no listener
        // throws here.
        ActionListener aalist[] = AspectRBox.getActionListeners();
        AspectRBox.removeActionListener(aalist[0]);
        if (Normal)        
                { Normalscan_rbutton.setEnabled(true);
                Overscan_rbutton.setEnabled(true);
                Underscan_rbutton.setEnabled(true);
                AspectRBox.setEnabled(true);                           
                if ( Underscan )
                    Underscan_rbutton.setSelected(true);
                else if ( Overscan )
                    Overscan_rbutton.setSelected(true);
                    else    
                        Normalscan_rbutton.setSelected(true);                         
                }
        else
            {
                // Normal is selected before the buttons are disabled, so the disabled group always
                // shows Normal.
                Normalscan_rbutton.setSelected(true);
                Normalscan_rbutton.setEnabled(false);
                Overscan_rbutton.setEnabled(false);
                Underscan_rbutton.setEnabled(false);
                AspectRBox.setSelectedIndex(0);
                AspectRBox.setEnabled(false);               
            }
        AspectRBox.addActionListener(aalist[0]);
    }
            
    void closeb_ibc_mousePressed(MouseEvent e)
    {
        // The release handler below gets the name of the button that was pressed from closeb_ibc.
        closeb_ibc.MousePressed(e);
    }

    void closeb_ibc_mouseReleased(MouseEvent e)
    {
        // The returned name is compared with the pressed-image names in CloseBtnImageNamesPrs;
        // null or any other name changes nothing.
        String button_name = closeb_ibc.MouseReleased();
        if ( button_name != null)
            {
            if ( button_name.equals("button_close_prs") )
                this.setVisible(false);            
            if ( button_name.equals("button_default_prs") )
                {
                    // Each setValue fires its slider handler, so one press can run up to four
                    // set-and-read exchanges when mvpanel is non-null; a slider already at its
                    // target fires nothing. Brightness and hue reset to 0, saturation and contrast
                    // to 100.
                    BRI_Slider.setValue(0);
                    HUE_Slider.setValue(0);
                    SAT_Slider.setValue(100);
                    CON_Slider.setValue(100);
                }
            }
    }

    void BRI_Slider_stateChanged(ChangeEvent e)
    {
     // This runs on every model change, including each step of a drag, since getValueIsAdjusting
     // is not checked. A drag therefore sends one set and one get per value passed. The boxed
     // value goes into the spinner and is sent as text, for example -120 as "-120".
     Integer BRI_Sld_value = BRI_Slider.getValue();     
     BRI_Spinner.setValue(BRI_Sld_value);
                // Without an mvpanel only the spinner follows the slider, and no command is
                // queued.
                if (OpusApplet.mvpanel != null) 
                {
                    // set the value, read it back and show the answer
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_BRI, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, BRI_Sld_value.toString());
                    // The set is executed before the get is queued, so the read-back runs only
                    // after the new value has been sent.
                    TCmdProcessor.CmdExecute(); 
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_BRI, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);            
                    TCmdProcessor.CmdExecute();
                    // TPictureControl receives the SLD_BRI index and the first element of the
                    // parsed reply.
                    OpusApplet.TPictureControl(SLD_BRI,
                    OpusApplet.PResponseParser(LorreVan.WCN_NONE, 1)[0]);
                }   
    }
    
    /**
     * This follows the brightness sequence of set, read back and report, using PCMD_CON and
     * SLD_CON.
     */
    void CON_Slider_stateChanged(ChangeEvent e)
    {
     Integer CON_Sld_value = CON_Slider.getValue();
     CON_Spinner.setValue(CON_Sld_value);
                if (OpusApplet.mvpanel != null) 
                {
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_CON, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, CON_Sld_value.toString());
                    TCmdProcessor.CmdExecute(); 
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_CON, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    TCmdProcessor.CmdExecute();
                    OpusApplet.TPictureControl(SLD_CON,
                        OpusApplet.PResponseParser(LorreVan.WCN_NONE, 1)[0]);
                }    
    }
       
    void HUE_Slider_stateChanged(ChangeEvent e)
    {
     // This handler follows the brightness sequence with PCMD_HUE and SLD_HUE, for values from
     // -180 to 180.
     Integer HUE_Sld_value = HUE_Slider.getValue();      
     HUE_Spinner.setValue(HUE_Sld_value);
                if (OpusApplet.mvpanel != null) 
                {
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_HUE, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, HUE_Sld_value.toString());
                    TCmdProcessor.CmdExecute(); 
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_HUE, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    TCmdProcessor.CmdExecute();
                    OpusApplet.TPictureControl(SLD_HUE,
                        OpusApplet.PResponseParser(LorreVan.WCN_NONE, 1)[0]);
                }              
    }
    
    void SAT_Slider_stateChanged(ChangeEvent e)
    {
     // This handler follows the brightness sequence with PCMD_SAT and SLD_SAT, for values from 0
     // to 200.
     Integer SAT_Sld_value = SAT_Slider.getValue();
     SAT_Spinner.setValue(SAT_Sld_value);
                if (OpusApplet.mvpanel != null) 
                {
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_SAT, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, SAT_Sld_value.toString());
                    TCmdProcessor.CmdExecute(); 
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_SAT, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    TCmdProcessor.CmdExecute();
                    OpusApplet.TPictureControl(SLD_SAT,
                        OpusApplet.PResponseParser(LorreVan.WCN_NONE, 1)[0]);
                }
    }

    void BRI_Spinner_stateChanged(ChangeEvent e)
    {
     // A value typed into the spinner reaches the device only through this slider update and
     // BRI_Slider_stateChanged.
     BRI_Slider.setValue(LorreVan.GetSpinnerValue(BRI_Spinner));
    }

    void CON_Spinner_stateChanged(ChangeEvent e)
    {
     // As with brightness, the command for a typed value goes out through CON_Slider_stateChanged.
     CON_Slider.setValue(LorreVan.GetSpinnerValue(CON_Spinner));    
    }

    void SAT_Spinner_stateChanged(ChangeEvent e)
    {
        // As with brightness, the command for a typed value goes out through
        // SAT_Slider_stateChanged.
        SAT_Slider.setValue(LorreVan.GetSpinnerValue(SAT_Spinner)); 
    }

    void HUE_Spinner_stateChanged(ChangeEvent e)
    {
     // As with brightness, the command for a typed value goes out through HUE_Slider_stateChanged.
     HUE_Slider.setValue(LorreVan.GetSpinnerValue(HUE_Spinner)); 
    }

    void FilterBox_actionPerformed(ActionEvent e)
    {
     // The selected text, for example "-3", is sent as the sharpness value.
     String FilterItem = (String) FilterBox.getSelectedItem();
                if (OpusApplet.mvpanel != null) 
                {
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_SHARP, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, FilterItem);
                    TCmdProcessor.CmdExecute(); 
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_SHARP, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    TCmdProcessor.CmdExecute();
                    // The reply is parsed with SResponseParser, not PResponseParser, and its first
                    // element goes to TSharpControl.
                    OpusApplet.TSharpControl(OpusApplet.SResponseParser(
                        LorreVan.WCN_NONE, 1)[0]);
                }
    }

    void Normalscan_rbutton_actionPerformed(ActionEvent e)
    {
                    // switch underscan and overscan off, then read both back
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_UNDERSCAN, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, "off");
                    // Both sets are queued before one CmdExecute, so a single execute runs both
                    // queued commands.
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_OVERSCAN, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, "off");
                    TCmdProcessor.CmdExecute();        

                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_UNDERSCAN, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_OVERSCAN, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    TCmdProcessor.CmdExecute();        
           // The indices 1 and 2 passed to SResponseParser follow the order in which the underscan
           // and overscan get commands were queued above.
           OpusApplet.TScanControl(OpusApplet.SResponseParser(LorreVan.WCN_NONE,
                        1)[0],OpusApplet.SResponseParser(LorreVan.WCN_NONE, 2)[0]);
    }

    void Underscan_rbutton_actionPerformed(ActionEvent e)
    {
                    // Only underscan is switched on here. The read-back of both commands reports
                    // whatever state overscan is in.
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_UNDERSCAN, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, "on");
                    TCmdProcessor.CmdExecute();        

                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_UNDERSCAN, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_OVERSCAN, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    TCmdProcessor.CmdExecute();        
           // This is the same paired read-back as the Normal handler, with index 1 for underscan
           // and index 2 for overscan.
           OpusApplet.TScanControl(OpusApplet.SResponseParser(LorreVan.WCN_NONE,
                        1)[0],OpusApplet.SResponseParser(LorreVan.WCN_NONE, 2)[0]);
    }

    void Overscan_rbutton_actionPerformed(ActionEvent e)
    {
                    // Only overscan is switched on here. Both commands are read back, as in the
                    // other scan handlers.
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_OVERSCAN, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, "on");
                    TCmdProcessor.CmdExecute();        

                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_UNDERSCAN, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_OVERSCAN, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    TCmdProcessor.CmdExecute();        
           // As with the other scan handlers, the first reply index goes with underscan and the
           // second with overscan.
           OpusApplet.TScanControl(OpusApplet.SResponseParser(LorreVan.WCN_NONE,
                        1)[0],OpusApplet.SResponseParser(LorreVan.WCN_NONE, 2)[0]);
    }

    /**
     * Sends the selected item, for example "WS2", then passes the read-back reply to VARControl.
     * VARControl may select a different entry from the one sent, such as index 0 when the reply
     * cannot be parsed.
     */
    void AspectRBox_actionPerformed(ActionEvent e)
    {
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_VAR, 
                        TCmdProcessor.PSET, LorreVan.WCN_CURRENT, String.valueOf(AspectRBox.getSelectedItem()));
                    TCmdProcessor.CmdExecute();  
                    
                    OpusApplet.PCommandManager(TCmdProcessor.PCMD_VAR, 
                        TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
                    TCmdProcessor.CmdExecute();
           VARControl(OpusApplet.SResponseParser(LorreVan.WCN_NONE, 1)[0]);
    }

}
