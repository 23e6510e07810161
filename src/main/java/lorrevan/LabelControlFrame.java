/*
 * Provides a fixed-size window for the label and border settings of the current window
 * (LorreVan.WCN_CURRENT), reached through the LorreVan instance passed to the constructor. Each
 * control handler turns user input into SET commands through OpusApplet.PCommandManager and runs
 * them with TCmdProcessor.CmdExecute. Several handlers then issue a second batch of GET queries
 * and pass the parsed responses to the applet's T...Control methods, which bring the on-screen
 * controls back in step with the stored state. Colors flow through OpusApplet.mvpanel's color
 * settings, keyed by the CLS_* constants, while csel_frame supplies colors for the "Custom" entry.
 */
package lorrevan;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

/**
 * The constructor builds the whole component tree once, and the close button only hides the frame.
 * Control values therefore persist between showings.
 */
public class LabelControlFrame extends JFrame
{
  /**
   * Combo box entries shared by all three color boxes. The handlers treat the last entry,
   * getItemCount() - 1, as "Custom", so it must stay last.
   */
  static final String[] ColorBoxItems =
                         {
                           "White", "Yellow", "Cyan", "Green",
                           "Magenta", "Red", "Blue", "Black",
                           "Custom"
                         };
  static final String[] PositionBoxItems = {"Top", "Bottom"};
  static final String[] JustBoxItems = {"Left", "Center", "Right"};
  /**
   * Palette indexed by combo box position, so item i of ColorBoxItems uses entry i here (index 5,
   * "Red", gives 190,0,0). It has one entry fewer than ColorBoxItems because "Custom" has no fixed
   * color. Every channel tops out at 190, so "White" is 190,190,190.
   */
  public static final Color[] ColorBoxNumbers =
                              {
                                new Color(190, 190, 190), new Color(190,190,0), 
                                new Color(0, 190, 190), new Color(0, 190, 0), 
                                new Color(190, 0, 190), new Color(190, 0, 0), 
                                new Color(0, 0, 190), new Color(0, 0 ,0)
                              };

  /**
   * Color-role keys passed to mvpanel.VGetColorSettings/VSetColorSettings and TColorControl. They
   * also index ColorSelectors and PickBoxes, since both arrays list border, label and font in this
   * order.
   */
  public static final int CLS_BORDER = 0;
  public static final int CLS_LABEL = 1;
  public static final int CLS_FONT = 2;

  JComboBox BorderColorBox = new JComboBox(ColorBoxItems);
  JComboBox LabelColorBox = new JComboBox(ColorBoxItems);
  JComboBox FontColorBox = new JComboBox(ColorBoxItems);
  /**
   * Field initializers run in textual order, so the three boxes must be declared above this array
   * or it would hold nulls.
   */
  public final JComboBox[] ColorSelectors =
                             {
                               BorderColorBox, LabelColorBox, FontColorBox
                             };

  JPanel LabelFramePanel = new JPanel();
  JPanel BorderPanel = new JPanel();
  Border etchedBorder1;
  TitledBorder borderTitle;
  public JCheckBox BorderEnableCheckBox = new JCheckBox();
  public JSpinner BorderWidthSpinner = new JSpinner();
  JLabel WidthTextLabel = new JLabel();
  JPanel labelPanel = new JPanel();
  Border labelBorder;
  TitledBorder labelTitle;
  public JCheckBox LabelEnableCheckBox = new JCheckBox();
  JLabel JustfLabel = new JLabel();
  JLabel PosLabel = new JLabel();
  public JComboBox LabelJstBox = new JComboBox(JustBoxItems);
  public JComboBox LabelPosBox = new JComboBox(PositionBoxItems);
  public JTextField LabelTextBox = new JTextField();
  JPanel ColorPanel = new JPanel();
  Border colorBorder;
  TitledBorder colorTitle;
  private int CSelFlag;
  private LorreVan OpusApplet;
  /**
   * One button with one position and one image-name pair, matching the count 1 given to
   * IBContainer. These arrays must stay above apcls_ibc, whose initializer reads them.
   */
  final Point[] CloseBtnPos = {new Point(92, 0)};
  final String[] CloseBtnImageNamesUnp = {"button_close_unp"};
  final String[] CloseBtnImageNamesPrs = {"button_close_prs"};
  IBContainer apcls_ibc = 
                     new IBContainer(1, null, CloseBtnPos, CloseBtnImageNamesUnp, CloseBtnImageNamesPrs);

  JLabel BorderTextLabel = new JLabel();
  public JTextField BorderPickBox = new JTextField();
  public JTextField LabelPickBox = new JTextField();
  public JTextField FontPickBox = new JTextField();
  /**
   * Like ColorSelectors, this is ordered by the CLS_* values and relies on the three pick boxes
   * being initialized first.
   */
  public final JTextField[] PickBoxes =
                            {
                              BorderPickBox, LabelPickBox, FontPickBox
                            };

  JLabel LabelTextLabel = new JLabel();
  JLabel FontTextLabel = new JLabel();
  Border panelBorder;
  GridBagLayout colorPanelLayout = new GridBagLayout();
  GridBagLayout labelPanelLayout = new GridBagLayout();
  GridBagLayout framePanelLayout = new GridBagLayout();
  FlowLayout borderPanelLayout = new FlowLayout();
  FlowLayout contentLayout = new FlowLayout();

  /**
   * Size, screen position and non-resizability are fixed here, and jbInit's layout sizes assume
   * the 435 by 285 frame.
   */
  public LabelControlFrame(LorreVan OApplet)
  {
    setTitle(" Labels and Borders");
    setSize(435, 285);
    setLocation(10, 635);
    setResizable(false);
    OpusApplet = OApplet;
    // An exception from jbInit is only printed, so the frame is still returned, possibly with part
    // of its layout built.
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
    // getResource resolves the path relative to the lorrevan package of LorreVan.
    setIconImage(Toolkit.getDefaultToolkit().createImage(LorreVan.class.getResource ("images/logo_icon.gif")));

    etchedBorder1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    borderTitle = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " Border ");
    labelBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    labelTitle = new TitledBorder(labelBorder, " Label ");
    colorBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    colorTitle = new TitledBorder(colorBorder, " Color ");
    // The outer titled border draws the " Border " caption, and the inner empty border adds 5
    // pixels of bottom padding inside it.
    panelBorder = BorderFactory.createCompoundBorder(borderTitle, BorderFactory.createEmptyBorder(0,
                                0, 5, 0));

    LabelFramePanel.setLayout(framePanelLayout);
    BorderPanel.setBorder(panelBorder);
    BorderPanel.setMaximumSize(new Dimension(221, 56));
    BorderPanel.setMinimumSize(new Dimension(221, 56));
    BorderPanel.setPreferredSize(new Dimension(221, 56));
    BorderPanel.setLayout(borderPanelLayout);
    
    // BorderPanel uses FlowLayout, which sizes children by their preferred size, so the 90-pixel
    // preferred width is the one that takes effect.
    BorderEnableCheckBox.setMaximumSize(new Dimension(66,23));
    BorderEnableCheckBox.setMinimumSize(new Dimension(66,23));
    BorderEnableCheckBox.setPreferredSize(new Dimension(90,23));

    BorderEnableCheckBox.setText("Enabled");
      // Each adapter is constructed with this frame, and the matching handler methods below carry
      // out the work.
      BorderEnableCheckBox.addActionListener(new LabelControlFrame_BorderEnableCheckBox_actionAdapter(this));

    WidthTextLabel.setText("Width:");
    WidthTextLabel.setPreferredSize(new Dimension(40, 23));
    WidthTextLabel.setMaximumSize(new Dimension(40, 23));
    WidthTextLabel.setMinimumSize(new Dimension(40, 23));
    labelPanel.setBorder(labelTitle);
    labelPanel.setMaximumSize(new Dimension(221, 125));
    labelPanel.setMinimumSize(new Dimension(221, 125));
    labelPanel.setPreferredSize(new Dimension(221, 125));
    labelPanel.setLayout(labelPanelLayout);
    LabelEnableCheckBox.setMaximumSize(new Dimension(65,23));
    LabelEnableCheckBox.setMinimumSize(new Dimension(65, 23));
    LabelEnableCheckBox.setPreferredSize(new Dimension(65, 23));

    LabelEnableCheckBox.setText("Enabled");
      LabelEnableCheckBox.addActionListener(new LabelControlFrame_LabelEnableCheckBox_actionAdapter(this));

    JustfLabel.setEnabled(true);
    JustfLabel.setVisible(true);
    JustfLabel.setText("Justification:");
    JustfLabel.setPreferredSize(new Dimension(60, 15));
    JustfLabel.setMaximumSize(new Dimension(60, 15));
    JustfLabel.setMinimumSize(new Dimension(60, 15));
    PosLabel.setEnabled(true);
    PosLabel.setVisible(true);
    PosLabel.setText("Position:");
    PosLabel.setPreferredSize(new Dimension(40, 15));
    PosLabel.setMaximumSize(new Dimension(40, 15));
    PosLabel.setMinimumSize(new Dimension(40, 15));

    LabelTextBox.setBorder(BorderFactory.createLoweredBevelBorder());
    LabelTextBox.setMaximumSize(new Dimension(85, 21));
    LabelTextBox.setMinimumSize(new Dimension(85, 21));
    LabelTextBox.setPreferredSize(new Dimension(85, 21));

    LabelTextBox.setText("label text");
      LabelTextBox.addActionListener(new LabelControlFrame_LabelTextBox_actionAdapter(this));

    // LorreVan.SpbColor is the shared background for this frame's editable controls: the text box,
    // the combo boxes and the spinner.
    LabelTextBox.setBackground(LorreVan.SpbColor);
    ColorPanel.setBorder(colorTitle);
    ColorPanel.setMaximumSize(new Dimension(193, 190));
    ColorPanel.setMinimumSize(new Dimension(193, 190));
    ColorPanel.setPreferredSize(new Dimension(193, 190));
    ColorPanel.setLayout(colorPanelLayout);
    
    // The close button is handled as raw press and release events, because apcls_ibc itself
    // decides which of its buttons was hit.
    apcls_ibc.addMouseListener(new LabelControlFrame_apcls_ibc_mouseAdapter(this));
    LabelJstBox.setBackground(LorreVan.SpbColor);
    LabelJstBox.setBorder(BorderFactory.createLoweredBevelBorder());
    LabelJstBox.setVisible(true);
    LabelJstBox.setMaximumSize(new Dimension(85, 24));
    LabelJstBox.setMinimumSize(new Dimension(85, 24));
    LabelJstBox.setPreferredSize(new Dimension(85, 24));
      LabelJstBox.addActionListener(new LabelControlFrame_LabelJstBox_actionAdapter(this));

    LabelPosBox.setBackground(LorreVan.SpbColor);
    LabelPosBox.setBorder(BorderFactory.createLoweredBevelBorder());
    LabelPosBox.setEnabled(true);
    LabelPosBox.setVisible(true);
    LabelPosBox.setMaximumSize(new Dimension(85, 24));
    LabelPosBox.setMinimumSize(new Dimension(85, 24));
    LabelPosBox.setPreferredSize(new Dimension(85, 24));
      LabelPosBox.addActionListener(new LabelControlFrame_LabelPosBox_actionAdapter(this));

      // A JSpinner made with no arguments uses an integer number model starting at 0.
      BorderWidthSpinner.addChangeListener(new LabelControlFrame_BorderWidthSpinner_changeAdapter(this));

    BorderTextLabel.setText("Border:");
    BorderTextLabel.setPreferredSize(new Dimension(60, 15));
    BorderTextLabel.setMaximumSize(new Dimension(60, 15));
    BorderTextLabel.setMinimumSize(new Dimension(60, 15));
    BorderPickBox.setBackground(Color.white);
    BorderPickBox.setBorder(BorderFactory.createRaisedBevelBorder());
    BorderPickBox.setMaximumSize(new Dimension(22, 16));
    BorderPickBox.setMinimumSize(new Dimension(22, 16));
    BorderPickBox.setPreferredSize(new Dimension(22, 16));
    BorderPickBox.setEditable(false);
    BorderPickBox.setText("");
    BorderPickBox.setFocusable(false);
      BorderPickBox.addMouseListener(new LabelControlFrame_BorderPickBox_mouseAdapter(this));

    LabelPickBox.setText("");
    LabelPickBox.setBackground(Color.white);
    LabelPickBox.setBorder(BorderFactory.createRaisedBevelBorder());
    LabelPickBox.setMaximumSize(new Dimension(22, 16));
    LabelPickBox.setMinimumSize(new Dimension(22, 16));
    LabelPickBox.setPreferredSize(new Dimension(22, 16));
    LabelPickBox.setEditable(false);
    LabelPickBox.setFocusable(false);
      LabelPickBox.addMouseListener(new LabelControlFrame_LabelPickBox_mouseAdapter(this));

    LabelTextLabel.setText("Label Background:");
    LabelTextLabel.setPreferredSize(new Dimension(80, 15));
    LabelTextLabel.setMaximumSize(new Dimension(80, 15));
    LabelTextLabel.setMinimumSize(new Dimension(80, 15));
    FontPickBox.setBackground(Color.white);
    FontPickBox.setBorder(BorderFactory.createRaisedBevelBorder());
    FontPickBox.setMaximumSize(new Dimension(22, 16));
    FontPickBox.setMinimumSize(new Dimension(22, 16));
    FontPickBox.setPreferredSize(new Dimension(22, 16));
    FontPickBox.setEditable(false);
    FontPickBox.setFocusable(false);
    FontPickBox.addMouseListener(new LabelControlFrame_FontPickBox_mouseAdapter(this));

    FontPickBox.setText("");
    FontTextLabel.setText("Label Font:");
    FontTextLabel.setPreferredSize(new Dimension(70, 15));
    FontTextLabel.setMaximumSize(new Dimension(70, 15));
    FontTextLabel.setMinimumSize(new Dimension(70, 15));
    BorderColorBox.setBorder(BorderFactory.createLoweredBevelBorder());
    BorderColorBox.setMaximumSize(new Dimension(110, 21));
    BorderColorBox.setMinimumSize(new Dimension(110, 21));
    BorderColorBox.setPreferredSize(new Dimension(110, 21));
    // Ten rows is more than the nine entries, so the popup lists every color, including "Custom",
    // without scrolling.
    BorderColorBox.setMaximumRowCount(10);
    BorderColorBox.addActionListener(new LabelControlFrame_BorderColorBox_actionAdapter(this));

    LabelColorBox.setBorder(BorderFactory.createLoweredBevelBorder());
    LabelColorBox.setMaximumSize(new Dimension(110, 21));
    LabelColorBox.setMinimumSize(new Dimension(110, 21));
    LabelColorBox.setPreferredSize(new Dimension(110, 21));
    LabelColorBox.setMaximumRowCount(10);
      LabelColorBox.addActionListener(new LabelControlFrame_LabelColorBox_actionAdapter(this));

    FontColorBox.setBorder(BorderFactory.createLoweredBevelBorder());
    FontColorBox.setMaximumSize(new Dimension(110, 21));
    FontColorBox.setMinimumSize(new Dimension(110, 21));
    FontColorBox.setPreferredSize(new Dimension(110, 21));
    FontColorBox.setMaximumRowCount(10);
    FontColorBox.addActionListener(new LabelControlFrame_FontColorBox_actionAdapter(this));

    BorderColorBox.setBackground(LorreVan.SpbColor);
    LabelColorBox.setBackground(LorreVan.SpbColor);
    FontColorBox.setBackground(LorreVan.SpbColor);
    BorderWidthSpinner.setBorder(BorderFactory.createBevelBorder(1, Color.white,
                                                                 Color.white,new Color(99, 99, 99),new Color(142, 142, 142)));
    BorderWidthSpinner.setMaximumSize(new Dimension(50, 22));
    BorderWidthSpinner.setMinimumSize(new Dimension(50, 22));
    BorderWidthSpinner.setPreferredSize(new Dimension(50, 22));
    // The spinner's coloring is delegated to LorreVan.SetSpinnerColor rather than set directly,
    // unlike the other controls.
    LorreVan.SetSpinnerColor(BorderWidthSpinner, LorreVan.SpbColor);

    getContentPane().setLayout(contentLayout);
    LabelFramePanel.setMaximumSize(new Dimension(435, 271));
    // Zero gaps keep LabelFramePanel flush against the content pane's edges.
    contentLayout.setHgap(0);
    contentLayout.setVgap(0);

    // FlowLayout places these left to right in the order added: checkbox, "Width:" caption,
    // spinner.
    BorderPanel.add(BorderEnableCheckBox, null);
    BorderPanel.add(WidthTextLabel, null);
    BorderPanel.add(BorderWidthSpinner, null);
    // Outer grid: column 0 holds the border panel (row 0) above the label panel (row 1), and
    // column 1 holds the color panel spanning both rows.
    LabelFramePanel.add(labelPanel,
                        new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 7, 0,
      0), 0, 0));
    LabelFramePanel.add(BorderPanel,
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 7, 0,
      0), 0, 0));
    // Label panel grid: row 0 pairs the enable checkbox with the text box, row 1 the justification
    // caption and box, row 2 the position caption and box.
    labelPanel.add(LabelEnableCheckBox,
                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 9, 0, 18), 11,
      0));
    labelPanel.add(LabelTextBox,
                   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 8),
      0, 0));
    labelPanel.add(LabelPosBox,
                   new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 10, 12,
      8), 0, 0));
    labelPanel.add(LabelJstBox,
                   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 10, 0,
      8), 0, 0));
    labelPanel.add(JustfLabel,
                   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 15, 6, 0), 17,
      0));
    labelPanel.add(PosLabel,
                   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 15, 12, 0), 30,
      0));
    // The close button sits on row 2 and spans both columns. The large side insets (101 and 77)
    // together with ipadx 244 and ipady 28 set the strip's size and horizontal placement.
    LabelFramePanel.add(apcls_ibc,
                        new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 101, 25,
      77), 244, 28));
    // Gridheight 2 lets the color panel stand beside both the border and the label panels.
    LabelFramePanel.add(ColorPanel,
                        new GridBagConstraints(1, 0, 1, 2, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 6, 0,
      8), 0, 0));
    // Color panel grid: column 0 alternates caption rows (0, 2, 4) with combo box rows (1, 3, 5),
    // and column 1 holds each box's pick swatch on the same row.
    ColorPanel.add(BorderTextLabel,
                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 19, 0, 50), 0,
      0));
    ColorPanel.add(BorderColorBox,
                   new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 18, 12,
      0), 0, 4));
    // The pick box is a non-editable, unfocusable text field used as a clickable swatch, and its
    // background shows the current color.
    ColorPanel.add(BorderPickBox,
                   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 8, 21),
      1, 0));
    ColorPanel.add(LabelTextLabel,
                   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 19, 0, 0), 34,
      0));
    ColorPanel.add(LabelColorBox,
                   new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 19, 10,
      0), 1, 4));
    ColorPanel.add(LabelPickBox,
                   new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 8, 21),
      1, 0));
    ColorPanel.add(FontTextLabel,
                   new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 19, 0, 0), 0,
      0));
    ColorPanel.add(FontColorBox,
                   new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 18, 18,
      0), 1, 4));
    ColorPanel.add(FontPickBox,
                   new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(7, 8, 24, 21),
      1, 0));
    getContentPane().add(LabelFramePanel, null);
  }

    /**
     * Passes the press to apcls_ibc, which needs it before MouseReleased can report which button
     * was pressed.
     */
    void apcls_ibc_mousePressed(MouseEvent e) 
    {
        apcls_ibc.MousePressed(e);
    }

    /**
     * MouseReleased returns an image name or null. Only the close button's pressed-image name,
     * which must match CloseBtnImageNamesPrs, hides the frame.
     */
    void apcls_ibc_mouseReleased(MouseEvent e) 
    {
        String button_name = apcls_ibc.MouseReleased();
        if ((button_name != null) && button_name.equals("button_close_prs"))
           LabelControlFrame.this.setVisible(false);
    }

    /**
     * Enabling sends the color stored under CLS_BORDER as "R G B" (190,0,0 becomes "190 0 0") and
     * the spinner's width. Disabling sends width "0" only, leaving the stored border color
     * unchanged. Both paths then read the width and window rectangle back and refresh the
     * controls.
     */
    void BorderEnableCheckBox_actionPerformed(ActionEvent e) 
    {
	String tmp="";
        // Unlike the spinner handler, this branch reads mvpanel with no null check, so it expects
        // mvpanel to exist when the box is ticked.
        if (BorderEnableCheckBox.isSelected())
        {
          Color tcolor = OpusApplet.mvpanel.VGetColorSettings(CLS_BORDER);
          tmp = tcolor.getRed() + " " + tcolor.getGreen() + " " + tcolor.getBlue();

          OpusApplet.PCommandManager(TCmdProcessor.PCMD_BORDER_COLOR, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, tmp);
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BORDER_WIDTH, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, String.valueOf(LorreVan.GetSpinnerValue(BorderWidthSpinner)));
        }
        else
        {

          // Width 0 is how "no border" is stored. The spinner keeps its own value, so re-enabling
          // restores the earlier width.
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BORDER_WIDTH, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, "0");
        }

        // The SET commands must run before the GET queries are issued, or the read-back would
        // report the old state.
        TCmdProcessor.CmdExecute();

        // query the current state back and refresh the controls
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BORDER_WIDTH, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
        // The window rectangle is read back together with the width, and TWDRControl below
        // receives it.
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);

        TCmdProcessor.CmdExecute();

        // The second parser argument is each query's place in the batch just run (border width
        // first, window rectangle second). Reordering or adding queries means renumbering these.
        OpusApplet.TBorderControl(LorreVan.WCN_CURRENT, OpusApplet.PResponseParser(LorreVan.WCN_NONE, 1)[0]);
        OpusApplet.TWDRControl(LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 2)[0]);
    }

    /**
     * Width changes are sent only while the border checkbox is ticked. Otherwise the new value
     * waits in the spinner until BorderEnableCheckBox_actionPerformed sends it on enabling.
     */
    void BorderWidthSpinner_stateChanged(ChangeEvent e) 
    {       
        // The mvpanel null check skips the whole command sequence whenever mvpanel is not set, and
        // any value change fires this listener.
        if (BorderEnableCheckBox.isSelected() && (OpusApplet.mvpanel != null))
        {
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BORDER_WIDTH, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, String.valueOf(LorreVan.GetSpinnerValue(BorderWidthSpinner)));
          TCmdProcessor.CmdExecute();

          // query the current state back and refresh the controls
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BORDER_WIDTH, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);

          TCmdProcessor.CmdExecute();

          OpusApplet.TBorderControl(LorreVan.WCN_CURRENT, OpusApplet.PResponseParser(LorreVan.WCN_NONE, 1)[0]);
          OpusApplet.TWDRControl(LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 2)[0]);
        }
    }

    /**
     * Enabling sends the name from the text box, the font and background colors stored under
     * CLS_FONT and CLS_LABEL, and status "on" last in the same batch. Disabling sends only "off",
     * leaving name and colors as they were.
     */
    void LabelEnableCheckBox_actionPerformed(ActionEvent e) 
    {
        String tmp="";
        if (LabelEnableCheckBox.isSelected())
        {
          // The text box content is sent as it stands, even when the Enter-driven LabelTextBox
          // handler has not yet sent it.
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_NAME, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, LabelTextBox.getText());  

          Color tcolor = OpusApplet.mvpanel.VGetColorSettings(CLS_FONT);
          tmp = tcolor.getRed() + " " + tcolor.getGreen() + " " + tcolor.getBlue();
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_COLOR, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, tmp);

          Color tcolor2 = OpusApplet.mvpanel.VGetColorSettings(CLS_LABEL);
          tmp = tcolor2.getRed() + " " + tcolor2.getGreen() + " " + tcolor2.getBlue();
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BCKG_COLOR, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, tmp);

          // Queuing status last keeps it after the name and colors within the one batch run below.
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_STAT, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, "on");
        }
        else
          OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_STAT, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, "off");

        // Runs the SET batch. Its results are not parsed; the GET batch below supplies the values
        // used to refresh the controls.
        TCmdProcessor.CmdExecute();

        // query the current state back and refresh the controls
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_STAT, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_NAME, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
        // Status and name are queried for the current window, but both colors with WCN_ALL. All
        // four results are still applied to the current window's controls.
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BCKG_COLOR, TCmdProcessor.PGET, LorreVan.WCN_ALL, null);
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_COLOR, TCmdProcessor.PGET, LorreVan.WCN_ALL, null);
        TCmdProcessor.CmdExecute();

        // Response slots follow the query order above: label status, name, background, font.
        OpusApplet.TLabelStatusControl(LorreVan.WCN_CURRENT, OpusApplet.PResponseParser(LorreVan.WCN_NONE, 1)[0]);
        OpusApplet.TLabelNameControl(LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 2)[0]);
        OpusApplet.TColorControl(CLS_LABEL, LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 3)[0]);
        OpusApplet.TColorControl(CLS_FONT, LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 4)[0]);
    }

    /**
     * Opens the color selector for the border role, but only when no selector is already showing
     * and "Custom" is the selected entry. With a palette entry selected, clicks are ignored.
     */
    void BorderPickBox_mouseClicked(MouseEvent e) 
    {
        // Checking visibility first stops a click from re-targeting an open selector to another
        // role.
        if (!(OpusApplet.csel_frame.isVisible()))
        {
          // only the last ("Custom") entry opens the color selector
          if (BorderColorBox.getSelectedIndex() == (BorderColorBox.getItemCount() - 1))
          {
            OpusApplet.csel_frame.SelectCurrentColor(ColorSelector.CLR_BORDER);
            OpusApplet.csel_frame.setVisible(true);
          }
        }
    }

    /**
     * Index 0 to 7 takes the palette color, and the last index takes csel_frame's stored border
     * color. The color is saved under CLS_BORDER, shown on the swatch and sent as "R G B", with no
     * read-back.
     */
    void BorderColorBox_actionPerformed(ActionEvent e) 
    {
        Color BorderColor;
        int tmp = BorderColorBox.getSelectedIndex();

        // Because "Custom" is the last entry, every other index is a valid ColorBoxNumbers
        // position, since the palette has exactly one entry fewer.
        if (tmp != BorderColorBox.getItemCount() - 1)
          BorderColor = ColorBoxNumbers[tmp];
        else
          BorderColor = OpusApplet.csel_frame.GetColor(ColorSelector.CLR_BORDER);

        // Saving the color in mvpanel lets BorderEnableCheckBox_actionPerformed resend it later
        // when the border is re-enabled.
        OpusApplet.mvpanel.VSetColorSettings(CLS_BORDER, BorderColor);
        BorderPickBox.setBackground(BorderColor);
        // This runs even while the border checkbox is cleared. The color is stored right away and
        // the width alone controls visibility.
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_BORDER_COLOR, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, 
                      String.valueOf(BorderColor.getRed()) + " " +
                      String.valueOf(BorderColor.getGreen()) + " " +
                      String.valueOf(BorderColor.getBlue()));
        TCmdProcessor.CmdExecute();
    }

    /**
     * Same selection rule as BorderColorBox_actionPerformed, but for the label role. This box sets
     * the label background (PCMD_LABEL_BCKG_COLOR), not the text color.
     */
    void LabelColorBox_actionPerformed(ActionEvent e) 
    {
        Color LabelColor;
        int tmp = LabelColorBox.getSelectedIndex();

        if (tmp != LabelColorBox.getItemCount() - 1)
          LabelColor = ColorBoxNumbers[tmp];
        else
          LabelColor = OpusApplet.csel_frame.GetColor(ColorSelector.CLR_LABEL);

        OpusApplet.mvpanel.VSetColorSettings(CLS_LABEL, LabelColor);
        LabelPickBox.setBackground(LabelColor);
        // Sent regardless of LabelEnableCheckBox, so the background is stored even while the label
        // is off.
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BCKG_COLOR, TCmdProcessor.PSET, LorreVan.WCN_CURRENT,
                                   String.valueOf(LabelColor.getRed()) + " " +
                                   String.valueOf(LabelColor.getGreen()) + " " +
                                   String.valueOf(LabelColor.getBlue()));
        TCmdProcessor.CmdExecute();
    }

    /**
     * Opens the selector for the label background role under the same two conditions as the border
     * swatch: no selector showing and "Custom" selected.
     */
    void LabelPickBox_mouseClicked(MouseEvent e) 
    {
        if (!(OpusApplet.csel_frame.isVisible()))
        {
          if (LabelColorBox.getSelectedIndex() == (LabelColorBox.getItemCount() - 1))
          {
            OpusApplet.csel_frame.SelectCurrentColor(ColorSelector.CLR_LABEL);
            OpusApplet.csel_frame.setVisible(true);
          }
        }
    }

    /**
     * Opens the selector for the font role under the same two conditions as the other swatches.
     */
    void FontPickBox_mouseClicked(MouseEvent e) 
    {
        if (!(OpusApplet.csel_frame.isVisible()))
        {
          if (FontColorBox.getSelectedIndex() == (FontColorBox.getItemCount() - 1))
          {
            OpusApplet.csel_frame.SelectCurrentColor(ColorSelector.CLR_FONT);
            OpusApplet.csel_frame.setVisible(true);
          }
        }

    }

    /**
     * Font role counterpart of LabelColorBox_actionPerformed. Its color goes out as
     * PCMD_LABEL_COLOR, the label's text color, and is saved under CLS_FONT.
     */
    void FontColorBox_actionPerformed(ActionEvent e) 
    {
        Color FontColor;
        int tmp = FontColorBox.getSelectedIndex();

        if (tmp != FontColorBox.getItemCount() - 1)
          FontColor = ColorBoxNumbers[tmp];
        else
          FontColor = OpusApplet.csel_frame.GetColor(ColorSelector.CLR_FONT);

        OpusApplet.mvpanel.VSetColorSettings(CLS_FONT, FontColor);
        FontPickBox.setBackground(FontColor);

        // Like the other color boxes, this runs a single SET batch and parses no response.
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_COLOR, TCmdProcessor.PSET, LorreVan.WCN_CURRENT,
          String.valueOf(FontColor.getRed()) + " " +
          String.valueOf(FontColor.getGreen()) + " " +
          String.valueOf(FontColor.getBlue()));
        TCmdProcessor.CmdExecute();
    }

    /**
     * A JTextField fires this action on Enter, so typing alone sends nothing. After the name is
     * set, the same four queries as the label checkbox handler refresh status, name and both
     * colors.
     */
    void LabelTextBox_actionPerformed(ActionEvent e) 
    {
        // The name is sent whatever the label checkbox state, so it is stored even while the label
        // is off.
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_NAME, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, LabelTextBox.getText());

        TCmdProcessor.CmdExecute();

        // query the current state back and refresh the controls
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_STAT, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_NAME, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_BCKG_COLOR, TCmdProcessor.PGET, LorreVan.WCN_ALL, null);
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_COLOR, TCmdProcessor.PGET, LorreVan.WCN_ALL, null);
        TCmdProcessor.CmdExecute();

        OpusApplet.TLabelStatusControl(LorreVan.WCN_CURRENT, OpusApplet.PResponseParser(LorreVan.WCN_NONE, 1)[0]);
        OpusApplet.TLabelNameControl(LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 2)[0]);
        OpusApplet.TColorControl(CLS_LABEL, LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 3)[0]);
        OpusApplet.TColorControl(CLS_FONT, LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 4)[0]);
    }

    /**
     * Sends the chosen word ("Left", "Center" or "Right") exactly as listed in JustBoxItems, then
     * reads the justification back in its own one-query batch.
     */
    void LabelJstBox_actionPerformed(ActionEvent e) 
    {
        // The cast is safe only because the box is built from the String array JustBoxItems.
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_JUST, TCmdProcessor.PSET, LorreVan.WCN_CURRENT,  (String) LabelJstBox.getSelectedItem());
        TCmdProcessor.CmdExecute();
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_JUST, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
        TCmdProcessor.CmdExecute();

        String tmp = (String) LabelPosBox.getSelectedItem();
        // TLabelAlignmentControl takes the window, then position, then justification. Position
        // comes from the local box and justification from response slot 1, so choosing "Right"
        // while "Top" is shown passes "Top" and the stored justification.
        OpusApplet.TLabelAlignmentControl(LorreVan.WCN_CURRENT, tmp, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 1)[0]);
    }

    /**
     * Mirror of LabelJstBox_actionPerformed: it sets the position ("Top" or "Bottom") and reads it
     * back in a one-query batch.
     */
    void LabelPosBox_actionPerformed(ActionEvent e) 
    {

        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_POSITION, TCmdProcessor.PSET, LorreVan.WCN_CURRENT, (String) LabelPosBox.getSelectedItem());
        TCmdProcessor.CmdExecute();
        OpusApplet.PCommandManager(TCmdProcessor.PCMD_LABEL_POSITION, TCmdProcessor.PGET, LorreVan.WCN_CURRENT, null);
        TCmdProcessor.CmdExecute();
        // Here the argument roles swap: position comes from response slot 1 and justification from
        // LabelJstBox's current item, keeping the same position-then-justification argument order.
        OpusApplet.TLabelAlignmentControl(LorreVan.WCN_CURRENT, OpusApplet.SResponseParser(LorreVan.WCN_NONE, 1)[0], (String) LabelJstBox.getSelectedItem());
    }
}
