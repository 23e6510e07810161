/*
 * Runs a Swing control panel for a device with two or four windows fed by selectable sources,
 * keeping a scaled virtual view, source, background, priority, fade and preset controls in step
 * with the device through text commands. Every exchange follows one order: PCommandManager queues
 * commands in TCmdProcessor, CmdExecute sends the batch, and SResponseParser or PResponseParser
 * read reply line n of the shared TCmdProcessor.RespStr, where n is the command's 1-based place in
 * the queue. The T-prefixed methods push parsed replies into widgets with the widget's first
 * listener detached, so a refresh never sends a command back. restart and LoadWindowControls
 * reload everything, while user handlers send a set and usually read the value back. A Swing timer
 * replays recorded window moves or paths built from the stored presets.
 */
package lorrevan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeListener;

public class LorreVan extends JApplet {
    /**
     * Joined with the model prefix and WCP_NAME to form WCPVersionInfo, which the V key shows in
     * the status bar.
     */
    private static final String WCP_VERSION_NUMBER = "Version: 1.2";

    /**
     * Window counts; WCPType takes one of them, and since windows are numbered from 1 the value is
     * also the highest window number in every per-window loop.
     */
    private static final int DUAL_VIEW = 2;
    private static final int QUAD_VIEW = 4;
    private static final String NV_DUAL = "Dual";
    private static final String NV_QUAD = "Quad";

    private static final String WCP_NAME = " View XL Control Panel   ";
    /**
     * Virtual layout of the windows; it holds the current window number that WCN_CURRENT resolves
     * to, and init creates it once WCPType is known.
     */
    VirtualWindowPanel mvpanel;

    /**
     * Priority control; its release handler yields the priority command argument, and
     * UpdatePrtPosition redraws it from a parsed reply.
     */
    PrtShifter pshifter;
    /**
     * Window-control buttons; init builds it with the quad set of nine buttons or the dual set of
     * eleven.
     */
    IBContainer wndc_ibc;

    /**
     * One on/off toggle per window, addressed by its win_n_on image name.
     */
    public IBContainer srcibc;

    /**
     * Static and set by init to 2 or 4; both parsers size their result arrays with it, so it must
     * be set before any reply is read.
     */
    public static int WCPType;
    private static String WCPVersionInfo;

    /**
     * Local address found by GetClientIPAddress, sent with the logout command in destroy and shown
     * by the A key.
     */
    private static String CIPAddress;
    /**
     * Initiator codes for PCommandManager: WCN_ALL appends all, WCN_CURRENT the current window
     * number, WCN_NONE nothing, and any positive value is appended as a window number. As a parser
     * flag, WCN_ALL picks one word per window, and any other value returns the line's first word
     * or whole text.
     */
    public static final int WCN_ALL = 0;
    public static final int WCN_CURRENT = -1;
    public static final int WCN_NONE = -2;
    /**
     * Presets are numbered 1 to 10 in commands and sit at index number - 1 in PresetPanels and
     * CPPresetPanels.
     */
    private static final int TOTAL_PRESETS = 10;

    /**
     * Shared pale background for input boxes and unselected preset frames.
     */
    public static final Color SpbColor = new Color(254, 244, 238);
    public static final Border BvlBorder =
            BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                    Color.WHITE, Color.WHITE,
                    new Color(99, 99, 99),
                    new Color(142, 142, 142));
    /**
     * Each command queued while fLog is set is appended here as one line; CmdLogging shows the
     * buffer, and CmdRecording splits it into RecParseBuffer.
     */
    public static java.lang.StringBuffer CmdLogBuffer = new StringBuffer();
    /**
     * Static flags shared by both logging modes and both demo modes, so starting one mode while
     * the other runs stops the running one instead of switching.
     */
    private static boolean fLog = false;
    private static boolean fPlay = false;
    /**
     * Per-window preset demo steps from DemoBuildDrawPath, each a space-led x y width height
     * string; the timer uses entry RCmdIndex of every buffer long enough to have it.
     */
    private String[] SDrawBuf1, SDrawBuf2, SDrawBuf3, SDrawBuf4;
    /**
     * Playback cursor shared by both demos; it advances by SpeedInx per tick and goes back to 0
     * once it passes the end.
     */
    private int RCmdIndex = 0;
    /**
     * Length of the longest SDrawBuf, the point where the preset demo wraps.
     */
    private int MaxBufLength;
    /**
     * Recorded log split into lines when a recording stops; it is null until the first recording
     * ends, and until then a manual demo tick does nothing.
     */
    private String[] RecParseBuffer;
    /**
     * Tick delay in milliseconds, read only when DemoPlaybackTimer is built; speed changes go
     * through SpeedInx instead.
     */
    private int PlaySpeed = 30;
    /**
     * Entries skipped per tick, doubled by PlaySpeedAdj through 1, 2, 4 up to 64.
     */
    private int SpeedInx = 1;
    /**
     * Chooses what a timer tick replays: true for the preset paths, false for the recorded log.
     */
    private boolean fPresetDemo = false;
    /**
     * A Swing timer runs its listener on the event thread, so ticks never run at the same time as
     * the mouse and key handlers.
     */
    private javax.swing.Timer DemoPlaybackTimer = new javax.swing.Timer(PlaySpeed, new DemoTimerEventProcessor());
    private int[][][] PDemoDrawBuf = new int[4][10][4];
    private int[] PDemoDrawIndex = new int[4];
    private boolean isStandalone = false;

    /**
     * Reads a system property when isStandalone is set, otherwise the applet parameter, and falls
     * back to def when the chosen source has no value.
     */
    public String getParameter(String key, String def) {
        return isStandalone ? System.getProperty(key, def) :
                (getParameter(key) != null ? getParameter(key) : def);
    }

    JPanel FramePanel = new JPanel();
    JPanel VWContainer = new JPanel();
    Border aspect_border;
    /**
     * Mirrors whether the last FullScreenMode call entered full screen.
     */
    private boolean fFSMode = false;
    /**
     * 1-based number of the selected preset; it starts at 1 and only SetSelectedPreset changes it.
     */
    private int SPresetNumber = 1;
    /**
     * Placeholder shown for a preset whose name reply is empty; SetPresetName stores this
     * constant, and the preset checks compare names against it.
     */
    private static final String SEmptyPreset = "<Empty>";

    /**
     * Preset frame backgrounds: blue for the selected preset, the panel color otherwise, and
     * magenta while a load is running.
     */
    private final Color SEL_FRAME_CLR = Color.BLUE;
    private final Color UNSEL_FRAME_CLR = SpbColor;
    private final Color FLASH_FRAME_CLR = Color.MAGENTA;

    /**
     * Source toggle positions, also used for the priority buttons; a quad panel uses all four
     * rows, a dual panel the two middle ones.
     */
    final Point[] QVSrcControlBtnPos = {new Point(1, 3), new Point(1, 31), new Point(1, 59), new Point(1, 87)};
    final Point[] DVSrcControlBtnPos = {new Point(1, 31), new Point(1, 59)};
    /**
     * Images for window n sit at index n - 1; the on names double as the button keys for
     * SetToggleButtonOn, SetToggleButtonOff and the release handler.
     */
    final String[] SrcControlBtnOffImageNames = {"win_1_off",
            "win_2_off",
            "win_3_off",
            "win_4_off"};
    final String[] SrcControlBtnOnImageNames = {"win_1_on",
            "win_2_on",
            "win_3_on",
            "win_4_on"};

    /**
     * A 1 in these type arrays lines up with each button whose toggle state the handlers read;
     * bfade_ibc reuses this array for its two buttons.
     */
    final int[] SrcControlBtnImageTypes = {1, 1, 1, 1};

    /**
     * Priority button images, handed to PrtShifter with the same positions as the source toggles.
     */
    final String[] PrtyCtrBtnImageNames = {"p1_button",
            "p2_button",
            "p3_button",
            "p4_button"};

    /**
     * Load, save, delete and delete-all buttons; the release handler matches their pressed-image
     * names.
     */
    final Point[] PresetControlBtnPos = {new Point(20, 8), new Point(110, 8),
            new Point(200, 8), new Point(290, 8)};
    final String[] PresetControlBtnImageNamesUnp = {"button_load_unp", "button_save_unp",
            "button_delete_unp", "button_deleteall_unp"};
    final String[] PresetControlBtnImageNamesPrs = {"button_load_prs", "button_save_prs",
            "button_delete_prs", "button_deleteall_prs"};

    /**
     * Window fade and screen fade toggles; both append the FadeTimeSpinner value to their command.
     */
    final Point[] FadeControlBtnPos = {new Point(10, 5), new Point(55, 5)};
    final String[] FadeControlBtnOffImageNames = {"win_fade_unp",
            "scr_fade_unp"};
    final String[] FadeControlBtnOnImageNames = {"win_fade_prs",
            "scr_fade_prs"};


    /**
     * Quad window-control buttons; the position, unpressed name, pressed name and type arrays are
     * parallel and must keep the same order, nine entries each.
     */
    final Point[] QV_WndControlBtnPos = {new Point(25, 0), new Point(25, 30), new Point(25, 60), new Point(25, 90), new Point(25, 120),
            new Point(160, 0), new Point(160, 37), new Point(160, 74), new Point(160, 114)};
    final String[] QV_WndControlBtnUnpImageNames = {"button_sandp_unp",
            "button_zandp_unp",
            "button_image_unp",
            "button_labels_unp",
            "button_fade_unp",
            "ib_fullscreen_unp",
            "ib_freeze_unp",
            "ib_id_unp",
            "ib_4view_unp"};
    final String[] QV_WndControlBtnPrsImageNames = {"button_sandp_prs",
            "button_zandp_prs",
            "button_image_prs",
            "button_labels_prs",
            "button_fade_prs",
            "ib_fullscreen_prs",
            "ib_freeze_prs",
            "ib_id_prs",
            "ib_4view_prs"};
    /**
     * Ones at the fade and freeze entries, the two buttons wndc_ibc_mouseReleased reads as
     * toggles.
     */
    final int[] QV_WndControlBtnImageTypes = {0, 0, 0, 0, 1, 0, 1, 0, 0};

    /**
     * The dual set adds dv_normal, dv_stretch and dv_crop and drops ib_4view, eleven entries in
     * each parallel array.
     */
    final Point[] DV_WndControlBtnPos = {new Point(10, 0), new Point(10, 30), new Point(10, 60), new Point(10, 90), new Point(10, 120),
            new Point(130, 0), new Point(130, 37), new Point(130, 74), new Point(130, 111), new Point(180, 0), new Point(180, 37)};
    final String[] DV_WndControlBtnUnpImageNames = {"button_sandp_unp",
            "button_zandp_unp",
            "button_image_unp",
            "button_labels_unp",
            "button_fade_unp",
            "ib_fullscreen_unp",
            "dv_normal_unp",
            "dv_stretch_unp",
            "dv_crop_unp",
            "ib_freeze_unp",
            "ib_id_unp"};
    final String[] DV_WndControlBtnPrsImageNames = {"button_sandp_prs",
            "button_zandp_prs",
            "button_image_prs",
            "button_labels_prs",
            "button_fade_prs",
            "ib_fullscreen_prs",
            "dv_normal_prs",
            "dv_stretch_prs",
            "dv_crop_prs",
            "ib_freeze_prs",
            "ib_id_prs"};
    /**
     * Ones again at fade and freeze, which sit at positions 4 and 9 in the dual arrays.
     */
    final int[] DV_WndControlBtnImageTypes = {0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0};

    /**
     * Built at field time with fixed sizes, unlike wndc_ibc and srcibc, which wait for init.
     */
    IBContainer preset_ibc = new IBContainer(4, null, PresetControlBtnPos, PresetControlBtnImageNamesUnp, PresetControlBtnImageNamesPrs);
    IBContainer bfade_ibc = new IBContainer(2, SrcControlBtnImageTypes, FadeControlBtnPos, FadeControlBtnOffImageNames, FadeControlBtnOnImageNames);
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel WSrcPanel = new JPanel();
    Border border2;
    TitledBorder titledBorder1;
    public JPanel SelSrcGrp = new JPanel();
    /**
     * Source names sent as typed; the first three, COMPOSITE1, COMPOSITE2 and SVIDEO, are the only
     * ones for which the scan and VAR controls are enabled.
     */
    final String[] SrcBoxItems = {"COMPOSITE1", "COMPOSITE2", "SVIDEO", "RGB", "DVI", "YUV",};

    /**
     * Ramp color for each background item, index-aligned with BckgSrcBoxItems; the last entry is
     * never painted, because the custom item takes its color from the reply or the color selector.
     */
    static final Color[] BckgSrcColorNumbers = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE,
            Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
    /**
     * Items 0 to 3 map to commands such as RedRamp, items 4 to 7 to commands such as HRedRamp, and
     * the last item to an r g b triple.
     */
    static final String[] BckgSrcBoxItems = {"Red Ramp", "Green Ramp", "Blue Ramp", "White Ramp",
            "H.Red Ramp", "H.Green Ramp", "H.Blue Ramp", "H.White Ramp", "Custom Color"};

    /**
     * Dual mode removes 3 and 4 in jbInit, so box index + 1 is the window number in both modes.
     */
    final String[] SelWndBoxItems = {"1", "2", "3", "4"};
    JComboBox SrcSelB4 = new JComboBox<>(SrcBoxItems);
    JComboBox SrcSelB1 = new JComboBox<>(SrcBoxItems);
    JComboBox SrcSelB2 = new JComboBox<>(SrcBoxItems);
    JComboBox SrcSelB3 = new JComboBox<>(SrcBoxItems);
    /**
     * Indexed by window number - 1; in dual mode boxes 3 and 4 exist but are never added to the
     * panel.
     */
    public final JComboBox[] SrcSelBtns = new JComboBox[]{SrcSelB1, SrcSelB2, SrcSelB3, SrcSelB4};
    /**
     * Tool frames built with this applet; they stay hidden until a window-control button shows
     * them.
     */
    public SizePosFrame szp_frame = new SizePosFrame(this);
    public ZmPnFrame zmp_frame = new ZmPnFrame(this);
    public ImageControlFrame img_frame = new ImageControlFrame(this);
    public LabelControlFrame lbr_frame = new LabelControlFrame(this);
    public ColorSelector csel_frame = new ColorSelector(this);
    GridLayout gridLayout1 = new GridLayout();
    JPanel PresetContainer = new JPanel();
    Border border3;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel PresetsInnerContainer = new JPanel();
    Border border4;
    public JPanel PresetCP1 = new JPanel();
    public JPanel PresetCP2 = new JPanel();
    public JPanel PresetCP3 = new JPanel();
    public JPanel PresetCP4 = new JPanel();
    public JPanel PresetCP5 = new JPanel();
    public JPanel PresetCP6 = new JPanel();
    public JPanel PresetCP7 = new JPanel();
    public JPanel PresetCP8 = new JPanel();
    public JPanel PresetCP9 = new JPanel();
    public JPanel PresetCP10 = new JPanel();
    public final JPanel[] CPPresetPanels = {PresetCP1, PresetCP2, PresetCP3, PresetCP4, PresetCP5,
            PresetCP6, PresetCP7, PresetCP8, PresetCP9, PresetCP10};
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    BorderLayout borderLayout12 = new BorderLayout();
    private final BorderLayout[] CPPanelLayouts = {borderLayout3, borderLayout4, borderLayout5,
            borderLayout6, borderLayout7, borderLayout8, borderLayout9, borderLayout10, borderLayout11, borderLayout12};
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border5;
    JPanel WindowPresetTitledContainer = new JPanel();
    Border border6;
    TitledBorder titledBorder2;
    /**
     * Shows the selected preset's name; SaveSelPreset sends its text as the new name.
     */
    public JTextField PresetNameBox = new JTextField();
    JLabel PresetNameLabel = new JLabel();
    JPanel BackgroundContainer = new JPanel();
    Border border7;
    TitledBorder titledBorder3;
    JLabel BgSrcNameLabel = new JLabel();
    public JComboBox BgSrcSelectBox = new JComboBox<>(BckgSrcBoxItems);
    JPanel WindowControlContainer = new JPanel();
    Border border8;
    TitledBorder titledBorder4;
    JLabel LogoLabel = new JLabel();
    public JComboBox SelectedWindowBox = new JComboBox<>(SelWndBoxItems);
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    /**
     * Ten preview panels created in jbInit, one inside each CPPresetPanels frame.
     */
    public VirtualPresetPanel[] PresetPanels = new VirtualPresetPanel[TOTAL_PRESETS];
    /**
     * Swatch of the background color; a click opens the color selector only while Custom Color is
     * chosen.
     */
    JTextField BColorPickBox = new JTextField();
    JPanel FadeContainer = new JPanel();
    Border border1;
    TitledBorder titledBorder5;
    /**
     * Fade duration from 1 to 20 in steps of 1, appended to every fade command.
     */
    JSpinner FadeTimeSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 20, 1));
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();

    /**
     * Picks dual or quad mode from the ModelName parameter, builds the parts that depend on the
     * mode, then lays out the interface.
     */
    public void init() {
        String Model;
        Point[] SrcBtnPosition;
        // Only the exact text DualView XL selects dual mode; a missing or different parameter
        // gives quad.
        if ((Model = getParameter("ModelName")) != null && Model.equals("DualView XL")) {
            WCPType = DUAL_VIEW;
            WCPVersionInfo = "Dual" + WCP_NAME + WCP_VERSION_NUMBER;
            SrcBtnPosition = DVSrcControlBtnPos;
            wndc_ibc = new IBContainer(11, DV_WndControlBtnImageTypes, DV_WndControlBtnPos, DV_WndControlBtnUnpImageNames, DV_WndControlBtnPrsImageNames);
        } else {
            WCPType = QUAD_VIEW;
            WCPVersionInfo = "Quad" + WCP_NAME + WCP_VERSION_NUMBER;
            SrcBtnPosition = QVSrcControlBtnPos;
            wndc_ibc = new IBContainer(9, QV_WndControlBtnImageTypes, QV_WndControlBtnPos, QV_WndControlBtnUnpImageNames, QV_WndControlBtnPrsImageNames);
        }

        // These three need WCPType, so they are built here instead of as field initializers like
        // the other controls.
        mvpanel = new VirtualWindowPanel(WCPType);
        pshifter = new PrtShifter(WCPType, SrcBtnPosition, PrtyCtrBtnImageNames);
        srcibc = new IBContainer(WCPType, SrcControlBtnImageTypes, SrcBtnPosition, SrcControlBtnOffImageNames, SrcControlBtnOnImageNames);

        // Any exception from the look-and-feel switch or from jbInit is printed and swallowed, so
        // init returns normally either way.
        try {
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getCrossPlatformLookAndFeelClassName());
            SwingUtilities.updateComponentTreeUI(LorreVan.this);
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public URL AppletPath() {
        return this.getCodeBase();
    }

    /**
     * Builds borders, sizes and listeners and places every panel. Each T-method later detaches the
     * listener at index 0 of a widget, so the adapters added here must stay the first listener on
     * their widget.
     */
    private void jbInit() throws Exception {
        aspect_border =
                BorderFactory.createCompoundBorder
                        (BorderFactory.createBevelBorder(BevelBorder.RAISED,
                                Color.white,
                                Color.white,
                                new Color(103, 101, 98),
                                new Color(148, 145, 140)),
                                BorderFactory.createEmptyBorder(2, 67, 2, 67));

        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border2, " Windows");
        border3 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,
                Color.white,
                Color.white,
                new Color(103, 101, 98),
                new Color(148, 145, 140)),
                BorderFactory.createEmptyBorder(3, 3, 3, 3));

        border4 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
        border5 = BorderFactory.createEmptyBorder(5, 4, 5, 4);
        border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border6, " Window Presets");
        border7 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), " Screen ");
        border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(border8, " Window Control ");
        border1 = BorderFactory.createEmptyBorder();
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)), " Fade ");
        this.setSize(new Dimension(800, 553));
        this.addMouseListener(new LorreVan_this_mouseAdapter(this));
        VWContainer.setBorder(aspect_border);
        VWContainer.setMaximumSize(new Dimension(538, 307));
        VWContainer.setMinimumSize(new Dimension(538, 307));
        VWContainer.setPreferredSize(new Dimension(538, 307));
        VWContainer.addFocusListener(new LorreVan_VWContainer_focusAdapter(this));
        VWContainer.setLayout(borderLayout1);
        mvpanel.addMouseListener(new LorreVan_mvpanel_mouseAdapter(this));
        mvpanel.addMouseMotionListener(new LorreVan_mvpanel_mouseMotionAdapter(this));
        mvpanel.setPreferredSize(new Dimension(528, 297));
        mvpanel.addKeyListener(new LorreVan_mvpanel_keyAdapter(this));
        WSrcPanel.setFont(new Font("SansSerif", Font.PLAIN, 11));
        WSrcPanel.setBorder(titledBorder1);
        WSrcPanel.setLayout(flowLayout1);
        srcibc.addMouseListener(new LorreVan_srcibc_mouseAdapter(this));
        SelSrcGrp.setAlignmentY(0.5f);
        // A quad panel stacks four source boxes and a dual panel two, so the group is 110 or 55
        // pixels tall.
        if (WCPType == QUAD_VIEW) {
            SelSrcGrp.setMinimumSize(new Dimension(110, 110));
            SelSrcGrp.setPreferredSize(new Dimension(110, 110));
            SelSrcGrp.setMaximumSize(new Dimension(110, 110));
        } else {
            SelSrcGrp.setMinimumSize(new Dimension(110, 55));
            SelSrcGrp.setPreferredSize(new Dimension(110, 55));
            SelSrcGrp.setMaximumSize(new Dimension(110, 55));
        }
        SelSrcGrp.setLayout(gridLayout1);
        FramePanel.setFont(new Font("SansSerif", Font.PLAIN, 8));
        FramePanel.setLayout(gridBagLayout7);
        preset_ibc.setMinimumSize(new Dimension(360, 25));
        preset_ibc.setMaximumSize(new Dimension(360, 25));
        preset_ibc.setPreferredSize(new Dimension(360, 25));
        preset_ibc.addMouseListener(new LorreVan_preset_ibc_mouseAdapter(this));
        for (int i = 0; i < SrcSelBtns.length; i++) {
            SrcSelBtns[i].setBackground(SpbColor);
            SrcSelBtns[i].setBorder(BorderFactory.createLoweredBevelBorder());
            SrcSelBtns[i].setMaximumSize(new Dimension(118, 21));
            SrcSelBtns[i].setMinimumSize(new Dimension(118, 21));
            SrcSelBtns[i].setPreferredSize(new Dimension(118, 21));
        }
        // Each box's adapter fixes its window number, which is how SrcTypeSetup learns which
        // window changed.
        SrcSelB1.addActionListener(new LorreVan_SrcSelB1_actionAdapter(this));
        SrcSelB2.addActionListener(new LorreVan_SrcSelB2_actionAdapter(this));
        SrcSelB3.addActionListener(new LorreVan_SrcSelB3_actionAdapter(this));
        SrcSelB4.addActionListener(new LorreVan_SrcSelB4_actionAdapter(this));
        // Zero rows with one column gives a single column that grows with the number of boxes
        // added.
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(0);
        gridLayout1.setRows(0);
        gridLayout1.setVgap(3);
        pshifter.addMouseListener(new LorreVan_prty_ibc_mouseAdapter(this));
        PresetContainer.setBorder(border3);
        PresetContainer.setMaximumSize(new Dimension(528, 151));
        PresetContainer.setLayout(borderLayout2);
        PresetsInnerContainer.setBackground(SpbColor);
        PresetsInnerContainer.setBorder(border4);
        PresetsInnerContainer.setLayout(gridBagLayout1);
        for (int i = 0; i < TOTAL_PRESETS; i++) {
            CPPresetPanels[i].setLayout(CPPanelLayouts[i]);
            CPPresetPanels[i].setBackground(SpbColor);
            CPPresetPanels[i].setBorder(border5);
            CPPresetPanels[i].setMaximumSize(new Dimension(102, 62));
            CPPresetPanels[i].setMinimumSize(new Dimension(102, 62));
            CPPresetPanels[i].setPreferredSize(new Dimension(102, 62));
        }
        PresetCP1.addMouseListener(new LorreVan_PresetCP1_mouseAdapter(this));
        PresetCP2.addMouseListener(new LorreVan_PresetCP2_mouseAdapter(this));
        PresetCP3.addMouseListener(new LorreVan_PresetCP3_mouseAdapter(this));
        PresetCP4.addMouseListener(new LorreVan_PresetCP4_mouseAdapter(this));
        PresetCP5.addMouseListener(new LorreVan_PresetCP5_mouseAdapter(this));
        PresetCP6.addMouseListener(new LorreVan_PresetCP6_mouseAdapter(this));
        PresetCP7.addMouseListener(new LorreVan_PresetCP7_mouseAdapter(this));
        PresetCP8.addMouseListener(new LorreVan_PresetCP8_mouseAdapter(this));
        PresetCP9.addMouseListener(new LorreVan_PresetCP9_mouseAdapter(this));
        PresetCP10.addMouseListener(new LorreVan_PresetCP10_mouseAdapter(this));
        WindowPresetTitledContainer.setBorder(titledBorder2);
        WindowPresetTitledContainer.setLayout(gridBagLayout2);
        PresetNameBox.setMinimumSize(new Dimension(59, 21));
        PresetNameBox.setBorder(BorderFactory.createLoweredBevelBorder());
        PresetNameBox.setMaximumSize(new Dimension(59, 21));
        PresetNameBox.setPreferredSize(new Dimension(59, 21));
        PresetNameBox.setBackground(SpbColor);
        PresetNameLabel.setFont(new Font("SansSerif", Font.PLAIN, 11));
        PresetNameLabel.setText(" Name:");
        BackgroundContainer.setBorder(titledBorder3);
        BackgroundContainer.setLayout(gridBagLayout4);
        BgSrcNameLabel.setText("Background Source:");
        BgSrcNameLabel.setFont(new Font("SansSerif", Font.PLAIN, 11));
        WindowControlContainer.setBorder(titledBorder4);
        WindowControlContainer.setLayout(gridBagLayout6);
        LogoLabel.setVisible(false);
        LogoLabel.setText(" ");
        jLabel1.setText("Selected Window:");
        wndc_ibc.addMouseListener(new LorreVan_wndc_ibc_mouseAdapter(this));
        borderLayout1.setHgap(0);
        BgSrcSelectBox.setBackground(SpbColor);
        BgSrcSelectBox.setBorder(BorderFactory.createLoweredBevelBorder());
        BgSrcSelectBox.setMaximumSize(new Dimension(109, 25));
        BgSrcSelectBox.setMinimumSize(new Dimension(109, 25));
        BgSrcSelectBox.setMaximumRowCount(10);
        // This is the listener TBgSourceControl detaches while it selects an item from a reply.
        BgSrcSelectBox.addActionListener(new LorreVan_BgSrcSelectBox_actionAdapter(this));
        // This is the listener restart detaches while it selects the current window.
        SelectedWindowBox.addActionListener(new LorreVan_SelectedWindowBox_actionAdapter(this));
        BColorPickBox.setBackground(Color.red);
        BColorPickBox.setBorder(BorderFactory.createRaisedBevelBorder());
        BColorPickBox.setEditable(false);
        BColorPickBox.setText(" ");
        BColorPickBox.setFocusable(false);
        BColorPickBox.addMouseListener(new LorreVan_BColorPickBox_mouseAdapter(this));
        SelectedWindowBox.setBackground(SpbColor);
        SelectedWindowBox.setBorder(BorderFactory.createLoweredBevelBorder());
        SelectedWindowBox.setMaximumSize(new Dimension(39, 29));
        SelectedWindowBox.setMinimumSize(new Dimension(39, 29));
        SelectedWindowBox.setPreferredSize(new Dimension(39, 29));
        pshifter.addMouseMotionListener(new LorreVan_prty_ibc_mouseMotionAdapter(this));
        FadeContainer.setBorder(titledBorder5);
        FadeContainer.setLayout(flowLayout2);
        jLabel2.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel2.setText("Duration:");
        bfade_ibc.setMaximumSize(new Dimension(90, 40));
        bfade_ibc.setMinimumSize(new Dimension(90, 40));
        bfade_ibc.setPreferredSize(new Dimension(90, 40));
        bfade_ibc.addMouseListener(new LorreVan_bfade_ibc_mouseAdapter(this));
        FadeTimeSpinner.setBorder(BorderFactory.createLoweredBevelBorder());
        FadeTimeSpinner.setMaximumSize(new Dimension(38, 22));
        FadeTimeSpinner.setMinimumSize(new Dimension(38, 22));
        FadeTimeSpinner.setPreferredSize(new Dimension(38, 22));

        SetSpinnerColor(FadeTimeSpinner, SpbColor);
        srcibc.setMaximumSize(new Dimension(24, 110));
        srcibc.setMinimumSize(new Dimension(24, 110));
        srcibc.setPreferredSize(new Dimension(24, 110));
        pshifter.setMaximumSize(new Dimension(24, 110));
        pshifter.setMinimumSize(new Dimension(24, 110));
        pshifter.setPreferredSize(new Dimension(24, 110));
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(10);
        // The content pane holds only FramePanel; every other panel nests inside its grid.
        this.getContentPane().add(FramePanel, BorderLayout.CENTER);
        VWContainer.setFocusable(true);
        mvpanel.setFocusable(true);
        szp_frame.setVisible(false);
        zmp_frame.setVisible(false);
        img_frame.setVisible(false);
        lbr_frame.setVisible(false);
        csel_frame.setVisible(false);
        FramePanel.add(LogoLabel, new GridBagConstraints(0, 0, 0, 0, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), -3, -16));
        WindowControlContainer.add(SelectedWindowBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 10, 0, 47), 10, -5));
        WindowControlContainer.add(wndc_ibc, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(18, 6, 11, 8), 193, 136));
        WindowControlContainer.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 19, 0, 0), 0, 0));
        // FramePanel grid: column 0 holds the virtual window over rows 0 and 1 and the presets in
        // row 2, and column 1 holds sources, screen and window control in rows 0 to 2.
        FramePanel.add(WSrcPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 9), 14, 8));
        FramePanel.add(BackgroundContainer, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 9), 0, 2));
        FramePanel.add(WindowPresetTitledContainer, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 11, 0), -7, 3));
        WindowPresetTitledContainer.add(PresetContainer, new GridBagConstraints(0, 0, 3, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 3, 0, 3), 7, 1));
        PresetContainer.add(PresetsInnerContainer, BorderLayout.CENTER);
        WSrcPanel.add(srcibc, null);
        WSrcPanel.add(SelSrcGrp, null);
        WSrcPanel.add(pshifter, null);
        // Preset frames form five columns by two rows; preset n sits at column (n - 1) mod 5 and
        // row (n - 1) / 5, so preset 7 lands at column 1, row 1, whatever order they are added in.
        PresetsInnerContainer.add(PresetCP6, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 3, 6, 0), 0, 0));
        PresetsInnerContainer.add(PresetCP1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(7, 3, 0, 0), 0, 0));
        PresetsInnerContainer.add(PresetCP2, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(7, 0, 0, 0), 0, 0));

        PresetsInnerContainer.add(PresetCP4, new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(7, 0, 0, 0), 0, 0));

        PresetsInnerContainer.add(PresetCP5, new GridBagConstraints(4, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(7, 0, 0, 1), 0, 0));
        PresetsInnerContainer.add(PresetCP10, new GridBagConstraints(4, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 6, 1), 0, 0));
        PresetsInnerContainer.add(PresetCP9, new GridBagConstraints(3, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0));
        PresetsInnerContainer.add(PresetCP8, new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0));
        PresetsInnerContainer.add(PresetCP7, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0));
        PresetsInnerContainer.add(PresetCP3, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.SOUTHEAST, GridBagConstraints.BOTH, new Insets(7, 0, 0, 0), 0, 0));
        WindowPresetTitledContainer.add(preset_ibc, new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 2, 3), 0, 0));
        WindowPresetTitledContainer.add(PresetNameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 11, 16, 0), 0, 0));
        WindowPresetTitledContainer.add(PresetNameBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 4, 13, 0), 12, 0));
        FramePanel.add(VWContainer, new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(7, 6, 0, 6), 0, 0));
        VWContainer.add(mvpanel, BorderLayout.CENTER);
        FramePanel.add(WindowControlContainer, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 11, 9), -18, -1));

        BackgroundContainer.add(FadeContainer, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 8, 4, 6), 4, 0));

        BackgroundContainer.add(BgSrcNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 0, 31), 0, 0));
        BackgroundContainer.add(BgSrcSelectBox, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 21, 0));
        BackgroundContainer.add(BColorPickBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 40, 4, 20), 21, 0));
        FadeContainer.add(bfade_ibc, null);
        FadeContainer.add(jLabel2, null);
        FadeContainer.add(FadeTimeSpinner, null);
        SelSrcGrp.add(SrcSelB1, null);
        SelSrcGrp.add(SrcSelB2, null);
        // Boxes 3 and 4 join the group only in quad mode.
        if (WCPType == QUAD_VIEW) {
            SelSrcGrp.add(SrcSelB3, null);
            SelSrcGrp.add(SrcSelB4, null);
        }
        // Removing index 2 twice drops item 3 and then item 4, because item 4 shifts into index 2
        // after the first removal.
        if (WCPType == DUAL_VIEW) {
            SelectedWindowBox.removeItemAt(2);
            SelectedWindowBox.removeItemAt(2);
        }
        // Previews are created here because each needs WCPType.
        for (int i = 0; i < TOTAL_PRESETS; i++) {
            PresetPanels[i] = new VirtualPresetPanel(WCPType);
            CPPresetPanels[i].add(PresetPanels[i], BorderLayout.CENTER);
        }
    }


    public void start() {
        // The host may call start() before laying the applet out; mvpanel needs its size for the
        // aspect ratio that restart() sets.
        validate();
        GetClientIPAddress();
        // The command processor gets the code base path before restart sends its first batch.
        TCmdProcessor.SetBasePath(AppletPath().toString());
        restart();
    }

    /**
     * Reloads the whole panel in two batches: the first reads the aspect values and each window's
     * on/off state, the second reads per-window source, labels, colors, priority, background and
     * preset names. Every read is matched to its reply by queue place, so adding or reordering a
     * queued command means shifting every index read after it.
     */
    public void restart() {
        PCommandManager(TCmdProcessor.PCMD_OPTM, TCmdProcessor.PGET, WCN_NONE, "hact");
        PCommandManager(TCmdProcessor.PCMD_OPTM, TCmdProcessor.PGET, WCN_NONE, "vact");
        for (int i = 1; i <= WCPType; i++) {
            PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PGET, i, null);
        }
        TCmdProcessor.CmdExecute();
        // Aspect values go to the main panel and all ten previews before LoadWindowControls places
        // windows by size and position.
        int horz_aspect = PResponseParser(WCN_NONE, 1)[0];
        int vert_aspect = PResponseParser(WCN_NONE, 2)[0];
        int ResponseIndex = 3;
        for (int i = 1; i <= WCPType; i++) {
            TSourceStatusControl(i, PResponseParser(WCN_NONE, ResponseIndex)[0]);
            ResponseIndex++;
        }
        mvpanel.VSetAspectRatio(horz_aspect, vert_aspect);
        for (int i = 0; i < TOTAL_PRESETS; i++) {
            PresetPanels[i].VSetAspectRatio(horz_aspect, vert_aspect);
        }

        //Select current window in sel.window box without firing action listener
        ActionListener[] SelectedWindowBoxAL = SelectedWindowBox.getActionListeners();
        // The selected index is the current window minus 1; without the detach, setSelectedIndex
        // would run LoadWindowControls, which restart calls anyway at its end.
        if (SelectedWindowBoxAL.length != 0) {
            SelectedWindowBox.removeActionListener(SelectedWindowBoxAL[0]);
            SelectedWindowBox.setSelectedIndex(mvpanel.VSelectCurrentWindow() - 1);
            SelectedWindowBox.addActionListener(SelectedWindowBoxAL[0]);
        }

        for (int i = 1; i <= WCPType; i++) {
            PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PGET, i, null);
            PCommandManager(TCmdProcessor.PCMD_SRC_TYPE, TCmdProcessor.PGET, i, null);
            PCommandManager(TCmdProcessor.PCMD_LABEL_NAME, TCmdProcessor.PGET, i, null);
        }
        // Queue order fixes the reply lines read below: for four windows the color lines are 13 to
        // 15, label status 16, border width 17, priority 18, background 19 and preset names 20 to
        // 29; for two windows everything from the colors on sits six lines earlier.
        PCommandManager(TCmdProcessor.PCMD_LABEL_BCKG_COLOR, TCmdProcessor.PGET, WCN_ALL, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_COLOR, TCmdProcessor.PGET, WCN_ALL, null);
        PCommandManager(TCmdProcessor.PCMD_BORDER_COLOR, TCmdProcessor.PGET, WCN_ALL, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_STAT, TCmdProcessor.PGET, WCN_ALL, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_BORDER_WIDTH, TCmdProcessor.PGET, WCN_ALL, null);
        // Queued with all but parsed below as one whole line, the word list TPriorityControl
        // expects.
        PCommandManager(TCmdProcessor.PCMD_PRIORITY, TCmdProcessor.PGET, WCN_ALL, null);
        PCommandManager(TCmdProcessor.PCMD_BGSRC, TCmdProcessor.PGET, WCN_NONE, null);
        for (int i = 1; i <= TOTAL_PRESETS; i++) {
            PCommandManager(TCmdProcessor.PCMD_PRESET_NAME, TCmdProcessor.PGET, i, null);
        }
        TCmdProcessor.CmdExecute();
        ResponseIndex = 1;
        for (int i = 1; i <= WCPType; i++) {
            TSourceStatusControl(i, PResponseParser(WCN_NONE, ResponseIndex)[0]);
            TSourceTypeControl(i, SResponseParser(WCN_NONE, ResponseIndex + 1)[0]);
            TLabelNameControl(i, SResponseParser(WCN_NONE, ResponseIndex + 2)[0]);
            ResponseIndex = ResponseIndex + 3;
        }
        // Each of the three color lines holds every window, so the index stays put inside this
        // loop and TColorControl picks out each window's slice. The label, font and border kinds
        // follow the queue order of the three commands above.
        for (int i = 1; i <= WCPType; i++) {
            TColorControl(LabelControlFrame.CLS_LABEL, i, SResponseParser(WCN_NONE, ResponseIndex)[0]);
            TColorControl(LabelControlFrame.CLS_FONT, i, SResponseParser(WCN_NONE, ResponseIndex + 1)[0]);
            TColorControl(LabelControlFrame.CLS_BORDER, i, SResponseParser(WCN_NONE, ResponseIndex + 2)[0]);
        }
        // The three color lines are passed over only once, after every window has read them.
        ResponseIndex = ResponseIndex + 3;
        // Label status and border width each come as one line holding a value at every third word
        // from word 2, picked per window by WCN_ALL.
        for (int i = 1; i <= WCPType; i++)
            TLabelStatusControl(i, PResponseParser(WCN_ALL, ResponseIndex)[i - 1]);
        ResponseIndex++;
        for (int i = 1; i <= WCPType; i++)
            TBorderControl(i, PResponseParser(WCN_ALL, ResponseIndex)[i - 1]);
        ResponseIndex++;
        TPriorityControl(SResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TBgSourceControl(SResponseParser(WCN_NONE, ResponseIndex)[0]);
        // The increment runs before each read, first stepping from the background line to the
        // first preset name.
        for (int i = 1; i <= TOTAL_PRESETS; i++) {
            ResponseIndex++;
            SetPresetName(i, SResponseParser(WCN_NONE, ResponseIndex)[0]);
        }
        // Detail is loaded for the current window last; CalculatePresetDemos then adds forty more
        // round trips.
        LoadWindowControls();
        // Puts back the default cursor after the wait cursor LoadSelPreset sets before calling
        // restart.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        CalculatePresetDemos();
    }

    /**
     * Rebuilds the four window paths from the stored presets; each DemoBuildDrawPath call reads
     * all ten presets, so windows 3 and 4 are queried even in dual mode.
     */
    protected void CalculatePresetDemos() {
        SDrawBuf1 = DemoBuildDrawPath(1);
        SDrawBuf2 = DemoBuildDrawPath(2);
        SDrawBuf3 = DemoBuildDrawPath(3);
        SDrawBuf4 = DemoBuildDrawPath(4);
        int[] Lengths = {SDrawBuf1.length, SDrawBuf2.length, SDrawBuf3.length, SDrawBuf4.length};
        // MaxBufLength becomes the longest of the four, e.g. lengths 1, 80, 1 and 45 give 80; a
        // window with no path still yields a one-entry buffer holding an empty string.
        MaxBufLength = Lengths[0];
        for (int i = 1; i < Lengths.length; i++) {
            if (Lengths[i] > MaxBufLength) MaxBufLength = Lengths[i];
        }
    }

    /**
     * Maps the background reply to a box item and selects it with the listener detached, so no
     * command goes back. It handles three reply shapes: a horizontal ramp, an r g b triple and a
     * plain ramp name.
     */
    public void TBgSourceControl(String s) {
        String Substring;
        String[] Buffer = s.split(" ");
        if (Buffer.length < 2) return;
        // Horizontal Red Ramp, for example, becomes H.Red Ramp, item 4.
        if (Buffer[0].equals("Horizontal")) {
            Substring = "H." + Buffer[1] + " " + Buffer[2];
        }
        else if (Buffer[0].charAt(0) >= '0' && Buffer[0].charAt(0) <= '9') {
            int r = Integer.parseInt(Buffer[0]), g = Integer.parseInt(Buffer[1]), b = Integer.parseInt(Buffer[2]);
            csel_frame.SetColor(ColorSelector.CLR_BACKGROUND, new Color(r, g, b));
            BColorPickBox.setBackground(new Color(r, g, b));
            Substring = BckgSrcBoxItems[BckgSrcBoxItems.length - 1];
        }
        else Substring = Buffer[0] + " " + Buffer[1];
        // A plain name such as Red Ramp matches item 0; text that matches no item leaves the
        // selection unchanged.
        for (int i = 0; i < BckgSrcBoxItems.length; i++) {
            if (Substring.equals(BckgSrcBoxItems[i])) {
                ActionListener[] BgSrcSelectBoxAL = BgSrcSelectBox.getActionListeners();
                BgSrcSelectBox.removeActionListener(BgSrcSelectBoxAL[0]);
                BgSrcSelectBox.setSelectedIndex(i);
                // The custom item keeps the color painted from the reply above.
                if (i < BckgSrcBoxItems.length - 1) {
                    BColorPickBox.setBackground(BckgSrcColorNumbers[i]);
                }
                BgSrcSelectBox.addActionListener(BgSrcSelectBoxAL[0]);
            }
        }
    }

    /**
     * Word i of the reply names the window that gets priority i + 1, so the reply is turned into
     * per-window priorities. With four windows, 3 1 4 2 gives window 3 priority 1, window 1
     * priority 2, window 4 priority 3 and window 2 priority 4, that is 2, 4, 1, 3 by window.
     */
    public void TPriorityControl(String s) {
        int[] NewPriorities = new int[WCPType];
        String[] Buffer = s.split(" ");
        // A reply with fewer words than windows changes nothing; this includes the single 0 the
        // parser returns with no connection.
        if (Buffer.length < WCPType) return;
        for (int i = 0; i < WCPType; i++) NewPriorities[Integer.parseInt(Buffer[i]) - 1] = i + 1;
        mvpanel.VSetPriority(NewPriorities);
        pshifter.UpdatePrtPosition(NewPriorities);
    }

    /**
     * Applies a border width reply: non-zero turns the border on with that width and zero turns it
     * off. The label frame's check box and width spinner change only for the current window, each
     * with its first listener detached.
     */
    public void TBorderControl(int wnd_number, int status) {
        if (wnd_number == WCN_CURRENT) wnd_number = mvpanel.VGetCurrentWindow();
        Integer ControlValue = status;
        ActionListener[] al = lbr_frame.BorderEnableCheckBox.getActionListeners();
        lbr_frame.BorderEnableCheckBox.removeActionListener(al[0]);
        if (status != 0) {
            if (wnd_number == mvpanel.VGetCurrentWindow()) {
                lbr_frame.BorderEnableCheckBox.setSelected(true);
                ChangeListener[] cl = lbr_frame.BorderWidthSpinner.getChangeListeners();
                lbr_frame.BorderWidthSpinner.removeChangeListener(cl[0]);
                // The detach keeps this setValue from reaching the spinner's first change
                // listener.
                lbr_frame.BorderWidthSpinner.setValue(ControlValue);
                lbr_frame.BorderWidthSpinner.addChangeListener(cl[0]);
            }
            mvpanel.VBorderControl(wnd_number, true, ControlValue.doubleValue());
        } else {
            if (wnd_number == mvpanel.VGetCurrentWindow()) lbr_frame.BorderEnableCheckBox.setSelected(false);
            mvpanel.VBorderControl(wnd_number, false, -1.0);
        }
        lbr_frame.BorderEnableCheckBox.addActionListener(al[0]);
    }

    /**
     * Zero hides the window's label and any other value shows it; the check box follows only for
     * the current window.
     */
    public void TLabelStatusControl(int wnd_number, int status) {
        if (wnd_number == WCN_CURRENT) wnd_number = mvpanel.VGetCurrentWindow();
        if (status == 0) {
            if (wnd_number == mvpanel.VGetCurrentWindow()) lbr_frame.LabelEnableCheckBox.setSelected(false);
            mvpanel.VSetLabelStatus(wnd_number, false);
        } else
        {
            if (wnd_number == mvpanel.VGetCurrentWindow()) lbr_frame.LabelEnableCheckBox.setSelected(true);
            mvpanel.VSetLabelStatus(wnd_number, true);
        }
        mvpanel.repaint();
    }

    /**
     * Each window takes five words of the reply, and its red, green and blue start at word
     * (n-1)*5+2. Window 1 reads words 2 to 4, window 2 words 7 to 9, and window 3 words 12 to 14.
     * A color that matches a standard entry selects that entry. Any other color selects the last
     * item and is handed to csel_frame slot CLR_LABEL.
     */
    public void TColorControl(int color_kind, int wnd_number, String s) {
        JComboBox jc = lbr_frame.ColorSelectors[color_kind];
        if (wnd_number == WCN_CURRENT) wnd_number = mvpanel.VGetCurrentWindow();
        String[] Buffer = s.split(" ");
        int pos = (wnd_number - 1) * 5 + 2;
        // Returns unchanged when the reply is too short for this window; window 4 needs at least
        // 20 words and window 2 at least 10.
        if (pos + 2 >= Buffer.length) return;
        int r = Integer.parseInt(Buffer[pos]), g = Integer.parseInt(Buffer[pos + 1]),
                b = Integer.parseInt(Buffer[pos + 2]);
        Color ThisColor = new Color(r, g, b);
        // Listeners come from the combo box of this color kind; only the first is detached while
        // the selection changes.
        ActionListener[] al = jc.getActionListeners();
        // Widgets follow only the current window, while the panel colors below change for any
        // window.
        if (wnd_number == mvpanel.VGetCurrentWindow()) {
            lbr_frame.PickBoxes[color_kind].setBackground(ThisColor);
            boolean fStandardColor = false;
            // The search stops at the first equal standard color, whose index is also the box
            // index.
            for (int i = 0; i < LabelControlFrame.ColorBoxNumbers.length; i++) {
                if (ThisColor.equals(LabelControlFrame.ColorBoxNumbers[i])) {
                    jc.removeActionListener(al[0]);
                    jc.setSelectedIndex(i);
                    jc.addActionListener(al[0]);
                    fStandardColor = true;
                    break;
                }
            }
            if (!fStandardColor) {
                csel_frame.SetColor(ColorSelector.CLR_LABEL, ThisColor);
                jc.removeActionListener(al[0]);
                jc.setSelectedIndex(jc.getItemCount() - 1);
                jc.addActionListener(al[0]);
            }
        }
        // Only the three CLS_ kinds reach the panel. color_kind also indexes ColorSelectors and
        // PickBoxes, so it must stay in that range.
        switch (color_kind) {
            case LabelControlFrame.CLS_BORDER:
                mvpanel.VSetColorSettings(wnd_number, VirtualWindowPanel.CLS_BORDER, ThisColor);
                break;
            case LabelControlFrame.CLS_LABEL:
                mvpanel.VSetColorSettings(wnd_number, VirtualWindowPanel.CLS_LABEL, ThisColor);
                break;
            case LabelControlFrame.CLS_FONT:
                mvpanel.VSetColorSettings(wnd_number, VirtualWindowPanel.CLS_FONT, ThisColor);
                break;
        }
    }

    /**
     * Selects the position and justification items whose text equals pos and jst exactly, with
     * listeners detached, and passes upper-cased copies to the panel; text that matches no item
     * leaves that box as it was but still reaches the panel.
     */
    public void TLabelAlignmentControl(int wnd_number, String pos, String jst) {
        if (wnd_number == WCN_CURRENT) wnd_number = mvpanel.VGetCurrentWindow();
        if (wnd_number == mvpanel.VGetCurrentWindow()) {
            ActionListener[] al = lbr_frame.LabelPosBox.getActionListeners();
            lbr_frame.LabelPosBox.removeActionListener(al[0]);
            for (int i = 0; i < lbr_frame.LabelPosBox.getItemCount(); i++)
                if (pos.equals(lbr_frame.LabelPosBox.getItemAt(i))) lbr_frame.LabelPosBox.setSelectedIndex(i);
            lbr_frame.LabelPosBox.addActionListener(al[0]);
            al = lbr_frame.LabelJstBox.getActionListeners();
            lbr_frame.LabelJstBox.removeActionListener(al[0]);
            for (int i = 0; i < lbr_frame.LabelJstBox.getItemCount(); i++)
                if (jst.equals(lbr_frame.LabelJstBox.getItemAt(i))) lbr_frame.LabelJstBox.setSelectedIndex(i);
            lbr_frame.LabelJstBox.addActionListener(al[0]);
        }
        mvpanel.VLabelAlignmentControl(wnd_number, pos.toUpperCase(), jst.toUpperCase());
        mvpanel.repaint();
    }

    /**
     * The label text box follows only the current window, while the panel stores the name for any
     * window.
     */
    public void TLabelNameControl(int wnd_number, String lbname) {
        if (wnd_number == WCN_CURRENT) wnd_number = mvpanel.VGetCurrentWindow();
        if (wnd_number == mvpanel.VGetCurrentWindow())
            lbr_frame.LabelTextBox.setText(lbname);
        mvpanel.VSetLabelName(wnd_number, lbname);
        mvpanel.repaint();

    }

    /**
     * Selects the source box item equal to the reply with its first listener detached, e.g. DVI
     * for window 2 selects index 4 of box 2; a reply that matches no item leaves the box as it
     * was.
     */
    public void TSourceTypeControl(int wnd_number, String s) {
        if (wnd_number == WCN_CURRENT) wnd_number = mvpanel.VGetCurrentWindow();
        // Window numbers are 1-based, box indexes 0-based.
        wnd_number--;
        for (int i = 0; i < SrcSelBtns[wnd_number].getItemCount(); i++) {
            if (SrcSelBtns[wnd_number].getItemAt(i).equals(s)) {
                ActionListener[] al = SrcSelBtns[wnd_number].getActionListeners();
                // Nothing is selected while the box has no listener yet.
                if (al.length != 0) {
                    SrcSelBtns[wnd_number].removeActionListener(al[0]);
                    SrcSelBtns[wnd_number].setSelectedIndex(i);
                    SrcSelBtns[wnd_number].addActionListener(al[0]);
                }
            }
        }
        mvpanel.repaint();
    }

    /**
     * Window 2 with status 0, for example, turns the win_2_on toggle off and disables window 2 in
     * the panel.
     */
    public void TSourceStatusControl(int wnd_number, int status) {
        if (wnd_number == WCN_CURRENT) wnd_number = mvpanel.VGetCurrentWindow();
        if (status == 0) {
            srcibc.SetToggleButtonOff(SrcControlBtnOnImageNames[wnd_number - 1]);
            mvpanel.VWindowEnable(wnd_number, false);
        } else {
            srcibc.SetToggleButtonOn(SrcControlBtnOnImageNames[wnd_number - 1]);
            mvpanel.VWindowEnable(wnd_number, true);
        }
        mvpanel.repaint();
    }

    /**
     * PSslider indexes img_frame.PictureSliders. The slider's first change listener is detached so
     * setting the value does not send a command; the matching spinner then follows the slider.
     */
    public void TPictureControl(int PSslider, int SliderVal) {
        JSlider js = img_frame.PictureSliders[PSslider];
        ChangeListener[] cl = js.getChangeListeners();
        js.removeChangeListener(cl[0]);
        js.setValue(SliderVal);
        js.addChangeListener(cl[0]);
        // The spinner copies the slider's value instead of SliderVal, so a value outside the
        // slider range shows as the clamped one, e.g. 130 on a 0 to 100 slider shows 100.
        img_frame.PictureSpinners[PSslider].setValue(js.getValue());
    }

    /**
     * Reads x, y, width and height in that order and sets size before position; replies under four
     * words are ignored.
     */
    public void TWDRControl(int wnd_number, String s) {
        String[] Buffer = s.split(" ");
        if (Buffer.length < 4) return;
        if (wnd_number == WCN_CURRENT) wnd_number = mvpanel.VGetCurrentWindow();
        mvpanel.VSetSize(wnd_number, Integer.parseInt(Buffer[2]), Integer.parseInt(Buffer[3]));
        mvpanel.VSetPosition(wnd_number, Integer.parseInt(Buffer[0]), Integer.parseInt(Buffer[1]));
    }

    /**
     * Selects the filter item equal to the reply with the listener detached; an unknown value
     * leaves the box unchanged.
     */
    public void TSharpControl(String FilterControl) {
        for (int i = 0; i < img_frame.FilterBox.getItemCount(); i++) {
            if (img_frame.FilterBox.getItemAt(i).equals(FilterControl)) {
                ActionListener[] al = img_frame.FilterBox.getActionListeners();
                img_frame.FilterBox.removeActionListener(al[0]);
                img_frame.FilterBox.setSelectedIndex(i);
                img_frame.FilterBox.addActionListener(al[0]);
            }
        }
    }

    /**
     * The four reply words go to CalcZoom in order, with BSX and BSY taken from the two reply
     * lines that follow the zoom line in LoadWindowControls.
     */
    public void TZoomControl(String s, int BSX, int BSY) {
        String[] Buffer = s.split(" ");
        if (Buffer.length < 4) return;
        int X1 = Integer.parseInt(Buffer[0]);
        int Y1 = Integer.parseInt(Buffer[1]);
        int X2 = Integer.parseInt(Buffer[2]);
        int Y2 = Integer.parseInt(Buffer[3]);
        zmp_frame.CalcZoom(BSX, BSY, X1, Y1, X2, Y2);
    }

    /**
     * Zero releases the freeze toggle and any other value presses it, without sending a command.
     */
    public void TFreezeControl(int Control) {
        if (Control == 0) wndc_ibc.SetToggleButtonOff("ib_freeze_prs");
        else wndc_ibc.SetToggleButtonOn("ib_freeze_prs");
    }

    /**
     * For source index 0 to 2 the first flag is true and the second or third follows
     * LineScanControl or DotScanControl being ON, LineScanControl winning when both are; any other
     * source passes three false flags.
     */
    public void TScanControl(String LineScanControl, String DotScanControl) {
        int curWnd = mvpanel.VGetCurrentWindow();
        if (SrcSelBtns[curWnd - 1].getSelectedIndex() <= 2) {
            if (LineScanControl.equals("ON")) img_frame.ScanControl(true, true, false);
            else if (DotScanControl.equals("ON")) img_frame.ScanControl(true, false, true);
            else img_frame.ScanControl(true, false, false);
        } else
            img_frame.ScanControl(false, false, false);
    }

    /**
     * Reads every control of the current window in one batch and fills the tool frames, then
     * refreshes all windows' rectangles, colors and label alignment. As in restart, each parse
     * reads the reply line that matches its command's queue place.
     */
    public void LoadWindowControls() {
        int ResponseIndex = 0;
        int curWnd = mvpanel.VGetCurrentWindow();
        int i;
        //All the controls of currently selected window plus current color of window label
        PCommandManager(TCmdProcessor.PCMD_BRI, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_CON, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_HUE, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_SAT, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_SHARP, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_STAT, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_NAME, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_BORDER_WIDTH, TCmdProcessor.PGET, WCN_CURRENT, null);
        // The color reads use all, but TColorControl picks the current window's five-word slice
        // from each line.
        PCommandManager(TCmdProcessor.PCMD_BORDER_COLOR, TCmdProcessor.PGET, WCN_ALL, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_BCKG_COLOR, TCmdProcessor.PGET, WCN_ALL, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_COLOR, TCmdProcessor.PGET, WCN_ALL, null);
        // One WDR read per window, so every index after these shifts with WCPType.
        for (i = 1; i <= WCPType; i++) {
            PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PGET, i, null);
        }
        // Zoom rectangle, then the hact and vact values, read together below as three consecutive
        // lines.
        PCommandManager(TCmdProcessor.PCMD_WSR, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_INTM, TCmdProcessor.PGET, WCN_CURRENT, "hact");
        PCommandManager(TCmdProcessor.PCMD_INTM, TCmdProcessor.PGET, WCN_CURRENT, "vact");
        PCommandManager(TCmdProcessor.PCMD_FREEZE, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_UNDERSCAN, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_OVERSCAN, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_VAR, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_POSITION, TCmdProcessor.PGET, WCN_ALL, null);
        PCommandManager(TCmdProcessor.PCMD_LABEL_JUST, TCmdProcessor.PGET, WCN_ALL, null);

        TCmdProcessor.CmdExecute();
        // Picture sliders are filled in queue order, which is not slider order. The first four
        // replies feed brightness, contrast, hue and saturation.
        ResponseIndex++;
        TPictureControl(ImageControlFrame.SLD_BRI, PResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TPictureControl(ImageControlFrame.SLD_CON, PResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TPictureControl(ImageControlFrame.SLD_HUE, PResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TPictureControl(ImageControlFrame.SLD_SAT, PResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TSharpControl(SResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TLabelStatusControl(curWnd, PResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TLabelNameControl(curWnd, SResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TBorderControl(curWnd, PResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TColorControl(LabelControlFrame.CLS_BORDER, curWnd, SResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TColorControl(LabelControlFrame.CLS_LABEL, curWnd, SResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TColorControl(LabelControlFrame.CLS_FONT, curWnd, SResponseParser(WCN_NONE, ResponseIndex)[0]);
        for (i = 1; i <= WCPType; i++) {
            ResponseIndex++;
            TWDRControl(i, SResponseParser(WCN_NONE, ResponseIndex)[0]);
        }
        ResponseIndex++;
        TZoomControl(SResponseParser(WCN_NONE, ResponseIndex)[0], PResponseParser(WCN_NONE, ResponseIndex + 1)[0], PResponseParser(WCN_NONE, ResponseIndex + 2)[0]);
        ResponseIndex = ResponseIndex + 3;
        TFreezeControl(PResponseParser(WCN_NONE, ResponseIndex)[0]);
        ResponseIndex++;
        TScanControl(SResponseParser(WCN_NONE, ResponseIndex)[0], SResponseParser(WCN_NONE, ResponseIndex + 1)[0]);
        ResponseIndex = ResponseIndex + 2;
        // VAR is applied only for source index 0 to 2, but its line is passed over either way so
        // the later indexes stay aligned.
        if (SrcSelBtns[curWnd - 1].getSelectedIndex() <= 2) {
            img_frame.VARControl(SResponseParser(WCN_NONE, ResponseIndex)[0]);
        }
        ResponseIndex++;
        // Position and justification lines hold one value per window at every third word from word
        // 2.
        String[] PropStrs1 = SResponseParser(WCN_ALL, ResponseIndex);
        String[] PropStrs2 = SResponseParser(WCN_ALL, ResponseIndex + 1);
        for (i = 1; i <= WCPType; i++)
            TLabelAlignmentControl(i, PropStrs1[i - 1], PropStrs2[i - 1]);

        //Initialize window size&position free control panel
        szp_frame.SetSpinners(mvpanel.VGetSize(curWnd), mvpanel.VGetPosition(curWnd));

        //Deselect Fade
        wndc_ibc.SetToggleButtonOff("button_fade_prs");
    }

    public boolean FSModeStatus() {
        return fFSMode;
    }

    /**
     * Cycles the step 1, 2, 4, 8, 16, 32, 64 and back to 1; the tick delay stays the same, so x8
     * replays every eighth entry.
     */
    public void PlaySpeedAdj() {
        if (SpeedInx >= 64)
            SpeedInx = 1;
        else
            SpeedInx = SpeedInx * 2;
        showStatus(" Play speed: x" + String.valueOf(SpeedInx));
    }

    /**
     * Toggles the preset demo and restarts its cursor at 0 on each start; since fPlay is shared,
     * pressing it during a manual demo stops that demo instead.
     */
    public void PlayPresetDemo() {
        if (fPlay == false) {
            fPlay = true;
            RCmdIndex = 0;
            showStatus(" Preset Demo: playing");
            fPresetDemo = true;
            DemoPlaybackTimer.start();
        } else {
            fPlay = false;
            DemoPlaybackTimer.stop();
            showStatus(" Preset Demo: stopped");
        }

    }

    /**
     * Toggles replay of the recorded log; it keeps RCmdIndex, so playback resumes where it
     * stopped, or at 0 after a new recording.
     */
    public void CmdPlayback() {
        if (fPlay == false) {
            fPlay = true;
            showStatus(" Manual Demo: playing");
            fPresetDemo = false;
            DemoPlaybackTimer.start();
        } else {
            fPlay = false;
            DemoPlaybackTimer.stop();
            showStatus(" Manual Demo: stopped");
        }

    }

    /**
     * Starting clears the shared log; stopping splits it into RecParseBuffer for CmdPlayback.
     * Because fLog is shared with CmdLogging, either key stops a log the other started.
     */
    public void CmdRecording() {
        if (fLog == false) {
            fLog = true;
            CmdLogBuffer.setLength(0);
            showStatus("Demo: recording");
        } else {
            fLog = false;
            showStatus("Demo: stopped");
            // Each queued command was logged as one line, so each entry is one replay step.
            RecParseBuffer = new String(CmdLogBuffer).split("\n");
            RCmdIndex = 0;
        }

    }

    /**
     * Stopping opens the log window only when something was logged.
     */
    public void CmdLogging() {
        if (fLog == false) {
            fLog = true;
            CmdLogBuffer.setLength(0);
            showStatus("Command logging in progress...");
        } else {
            fLog = false;
            if (CmdLogBuffer.length() == 0)
                showStatus("Command logging stopped. Buffer is empty");
            else {
                ShowLogWindow(CmdLogBuffer);
                showStatus("Command logging stopped. ");
            }
        }
    }

    /**
     * Opens a new window on each call, holding a copy of the buffer's text at that moment.
     */
    public static void ShowLogWindow(java.lang.StringBuffer StrToPrint) {
        JFrame lw_frame = new JFrame("Serial command log");
        JTextArea printed_text = new JTextArea(new String(StrToPrint));
        JScrollPane scroll_pane = new JScrollPane(printed_text);
        scroll_pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        printed_text.setLineWrap(true);
        printed_text.setWrapStyleWord(true);
        lw_frame.setSize(300, 200);
        lw_frame.getContentPane().add(scroll_pane, BorderLayout.CENTER);
        lw_frame.setVisible(true);

    }

    public void stop() {

    }

    /**
     * Sends the logout command with the client address found in start.
     */
    public void destroy() {
        PCommandManager(TCmdProcessor.PCMD_LOGOUT, TCmdProcessor.PSET, WCN_NONE, CIPAddress);
        TCmdProcessor.CmdExecute();
    }

    //Get Applet information
    public String getAppletInfo() {
        return "Applet Information";
    }

    //Get parameter info
    public String[][] getParameterInfo() {
        return null;
    }

    /**
     * The cast holds for the number editor that FadeTimeSpinner's number model gives it.
     */
    public static void SetSpinnerColor(JSpinner spinner, Color color) {
        ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setBackground(color);
    }

    /**
     * Requires a SpinnerNumberModel; intValue drops any fraction.
     */
    public static int GetSpinnerValue(JSpinner spinnerRef) {
        SpinnerNumberModel snm = (SpinnerNumberModel) spinnerRef.getModel();
        return snm.getNumber().intValue();
    }

    /**
     * When VMousePressedEvent returns true, setting the box fires its listener, which makes that
     * window current in the panel and reloads its controls.
     */
    void mvpanel_mousePressed(MouseEvent e) {
        if (mvpanel.VMousePressedEvent(e)) {
            SelectedWindowBox.setSelectedIndex(mvpanel.VGetCurrentWindow() - 1);
        }
    }

    /**
     * After a drag or resize ends, the size and position spinners are synced and the final
     * rectangle is sent.
     */
    void mvpanel_mouseReleased(MouseEvent e) {
        mvpanel.VMouseReleasedButton(e);
        int curWnd = mvpanel.VGetCurrentWindow();
        szp_frame.SetSpinners(mvpanel.VGetSize(curWnd), mvpanel.VGetPosition(curWnd));
        SetSizePositionCommand();
    }

    void mvpanel_mouseMoved(MouseEvent e) {
        mvpanel.VMouseMovedEvent(e);
    }

    /**
     * Holding Ctrl selects drag type 1, which keeps a corner drag's ratio; otherwise the type is 0.
     */
    void mvpanel_mouseDragged(MouseEvent e) {
        int event_type;
        if ((e.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK) != 0)
            event_type = 1;
        else
            event_type = 0;
        // Each accepted drag step sends its own rectangle in its own round trip.
        if (mvpanel.VMouseDraggedEvent(e, event_type)) {
            SetSizePositionCommand();
        }
    }

    void srcibc_mousePressed(MouseEvent e) {
        srcibc.MousePressed(e);
    }

    /**
     * Maps the released toggle to its window, sends on or off from the toggle's state after
     * release, then reads the status back so the toggle shows what the device reports.
     */
    void srcibc_mouseReleased(MouseEvent e) {
        String key_name = "";
        int initiator = 1;
        String button_name = srcibc.MouseReleased();
        if (button_name != null) {
            if (button_name.equals("win_1_on")) {
                initiator = 1;
                if (srcibc.GetToggleButtonStatus("win_1_on")) key_name = "on";
                else key_name = "off";
            }
            if (button_name.equals("win_2_on")) {
                initiator = 2;
                if (srcibc.GetToggleButtonStatus("win_2_on")) key_name = "on";
                else key_name = "off";
            }
            if (button_name.equals("win_3_on")) {
                initiator = 3;
                if (srcibc.GetToggleButtonStatus("win_3_on")) key_name = "on";
                else key_name = "off";
            }
            if (button_name.equals("win_4_on")) {
                initiator = 4;
                if (srcibc.GetToggleButtonStatus("win_4_on")) key_name = "on";
                else key_name = "off";
            }
            PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PSET, initiator, key_name);
            TCmdProcessor.CmdExecute();
            PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PGET, initiator, null);
            TCmdProcessor.CmdExecute();
            TSourceStatusControl(initiator, PResponseParser(WCN_NONE, 1)[0]);
        }
    }

    /**
     * Ctrl shortcuts drive logging and demos; A and V act without Ctrl, and every other key goes
     * to the panel, which may move or resize the current window.
     */
    void mvpanel_keyPressed(KeyEvent e) {
        int curWnd = mvpanel.VGetCurrentWindow();
        switch (e.getKeyCode()) {
            case KeyEvent.VK_A:
                showStatus("Your computer IP Address is: " + CIPAddress);
                break;
            case KeyEvent.VK_H:
                if (e.isControlDown())
                    JOptionPane.showMessageDialog(null, " Cntrl-L:   Starts/stops serial command logging\n" +
                            " Cntrl-A:   Displays the client's machine IP address\n" +
                            " Cntrl-R:   Starts/stops a manual demo recording\n" +
                            " Cntrl-N:   Recalculates a preset based demo\n" +
                            " Cntrl-T:   Plays a preset based demo\n" +
                            " Cntrl-P:   Plays a manual demo\n" +
                            " Cntrl-S:   Changes playback speed both for manual and preset based demos\n" +
                            " Cntrl-V:   Dislpays WCP version", " Keyboard commands", JOptionPane.INFORMATION_MESSAGE);
                break;
            case KeyEvent.VK_L:
                if (e.isControlDown())
                    CmdLogging();
                break;
            case KeyEvent.VK_R:
                if (e.isControlDown())
                    CmdRecording();
                break;
            case KeyEvent.VK_S:
                if (e.isControlDown())
                    PlaySpeedAdj();
                break;
            case KeyEvent.VK_V:
                showStatus(WCPVersionInfo);
                break;
            case KeyEvent.VK_P:
                if (e.isControlDown())
                    CmdPlayback();
                break;

            case KeyEvent.VK_N:
                if (e.isControlDown()) {
                    showStatus(" Preset Demo: parsing...");
                    CalculatePresetDemos();
                    showStatus(" Preset Demo: ready");
                }
                break;
            case KeyEvent.VK_T:
                if (e.isControlDown())
                    PlayPresetDemo();
                break;
            default:
                // A return of 1 sends the new rectangle; the spinners are resynced either way, for
                // the window that was current when the key arrived.
                if (mvpanel.VKeyPressedEvent(e) == 1) SetSizePositionCommand();
                szp_frame.SetSpinners(mvpanel.VGetSize(curWnd), mvpanel.VGetPosition(curWnd));
                break;
        }
    }

    /**
     * Connects to port 80 on the host the page came from and keeps the local address that
     * connection used; any failure stores 255.255.255.255.
     */
    private void GetClientIPAddress() {
        try {
            String HostName = getDocumentBase().getHost();
            java.net.Socket socket = new java.net.Socket(HostName, 80);
            CIPAddress = socket.getLocalAddress().getHostAddress();
            socket.close();
        } catch (Exception exc) {
            CIPAddress = "255.255.255.255";
        }
    }

    void prty_ibc_mousePressed(MouseEvent e) {
        pshifter.MousePressed(e);
    }

    /**
     * The shifter returns an argument only for a completed change; the order is then read back and
     * applied, so the shifter shows what the device accepted.
     */
    void prty_ibc_mouseReleased(MouseEvent e) {
        String key = pshifter.MouseReleased(e);
        if (key != null) {
            PCommandManager(TCmdProcessor.PCMD_PRIORITY, TCmdProcessor.PSET, WCN_NONE, key);
            TCmdProcessor.CmdExecute();
            PCommandManager(TCmdProcessor.PCMD_PRIORITY, TCmdProcessor.PGET, WCN_ALL, null);
            TCmdProcessor.CmdExecute();
            TPriorityControl(SResponseParser(WCN_NONE, 1)[0]);
        }
    }

    void wndc_ibc_mousePressed(MouseEvent e) {
        wndc_ibc.MousePressed(e);
    }

    /**
     * Dispatches on the released button's pressed-image name; the display mode and quad-view
     * buttons reload everything through restart, and the tool frame buttons show and restore their
     * frames.
     */
    void wndc_ibc_mouseReleased(MouseEvent e) {
        String button_name = wndc_ibc.MouseReleased();
        if (button_name != null) {
            if (button_name.equals("dv_normal_prs")) {
                PCommandManager(TCmdProcessor.PCMD_DV_NORMAL, TCmdProcessor.PSET, WCN_NONE, null);
                TCmdProcessor.CmdExecute();
                restart();
            }
            if (button_name.equals("dv_stretch_prs")) {
                PCommandManager(TCmdProcessor.PCMD_DV_STRETCH, TCmdProcessor.PSET, WCN_NONE, null);
                TCmdProcessor.CmdExecute();
                restart();
            }
            if (button_name.equals("dv_crop_prs")) {
                PCommandManager(TCmdProcessor.PCMD_DV_CROP, TCmdProcessor.PSET, WCN_NONE, null);
                TCmdProcessor.CmdExecute();
                restart();
            }
            if (button_name.equals("ib_freeze_prs")) {
                // Freeze sends on when the toggle is pressed after release and off otherwise; the
                // state is not read back.
                if (wndc_ibc.GetToggleButtonStatus("ib_freeze_prs"))
                    PCommandManager(TCmdProcessor.PCMD_FREEZE, TCmdProcessor.PSET, WCN_CURRENT, "on");
                else
                    PCommandManager(TCmdProcessor.PCMD_FREEZE, TCmdProcessor.PSET, WCN_CURRENT, "off");
                TCmdProcessor.CmdExecute();
            }

            if (button_name.equals("button_fade_prs")) {
                // A pressed fade toggle sends off and a released one on, each followed by the
                // spinner value, e.g. " off 5"; the window status is then read back.
                if (wndc_ibc.GetToggleButtonStatus("button_fade_prs")) {
                    PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PSET, WCN_CURRENT, " off " + String.valueOf(GetSpinnerValue(FadeTimeSpinner)));
                } else {
                    PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PSET, WCN_CURRENT, " on " + String.valueOf(GetSpinnerValue(FadeTimeSpinner)));
                }
                TCmdProcessor.CmdExecute();
                PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PGET, WCN_CURRENT, null);
                TCmdProcessor.CmdExecute();
                TSourceStatusControl(WCN_CURRENT, PResponseParser(WCN_NONE, 1)[0]);
            }

            if (button_name.equals("button_sandp_prs")) {
                szp_frame.setVisible(true);
                szp_frame.setExtendedState(JFrame.NORMAL);
            }
            if (button_name.equals("button_zandp_prs")) {
                zmp_frame.setVisible(true);
                zmp_frame.setExtendedState(JFrame.NORMAL);
                // The canvas has its size only once shown; the reload scales it to the input.
                LoadWindowControls();
            }
            if (button_name.equals("button_image_prs")) {
                img_frame.setVisible(true);
                img_frame.setExtendedState(JFrame.NORMAL);
            }
            if (button_name.equals("button_labels_prs")) {
                lbr_frame.setVisible(true);
                lbr_frame.setExtendedState(JFrame.NORMAL);
            }
            if (button_name.equals("ib_fullscreen_prs")) {
                FullScreenMode();
            }
            if (button_name.equals("ib_4view_prs")) {
                // Full screen is left before the quad command is sent.
                if (FSModeStatus()) {
                    FullScreenMode();
                }
                PCommandManager(TCmdProcessor.PCMD_QV, TCmdProcessor.PSET, WCN_NONE, null);
                TCmdProcessor.CmdExecute();
                restart();
            }
            if (button_name.equals("ib_id_prs")) {
                PCommandManager(TCmdProcessor.PCMD_WINID, TCmdProcessor.PSET, WCN_CURRENT, null);
                TCmdProcessor.CmdExecute();
            }
        }
    }

    /**
     * When the panel reports entering full screen, window selection is locked and the full-screen
     * command goes out for the current window; on leaving, the panel's stored rectangle for that
     * window is sent back. restart runs in both cases.
     */
    public void FullScreenMode() {
        if (mvpanel.FullScreenControl()) {
            SelectedWindowBox.setEnabled(false);
            PCommandManager(TCmdProcessor.PCMD_FULL_SCREEN, TCmdProcessor.PSET, WCN_CURRENT, null);
            TCmdProcessor.CmdExecute();
            fFSMode = true;
        } else {
            SelectedWindowBox.setEnabled(true);
            SetSizePositionCommand();
            fFSMode = false;
        }
        restart();
    }

    public void SrcTypeSetup(int Initiator) {
        PCommandManager(TCmdProcessor.PCMD_SRC_TYPE, TCmdProcessor.PSET, Initiator, (String) SrcSelBtns[Initiator - 1].getSelectedItem());
        TCmdProcessor.CmdExecute();
        PCommandManager(TCmdProcessor.PCMD_SRC_TYPE, TCmdProcessor.PGET, Initiator, null);
        PCommandManager(TCmdProcessor.PCMD_UNDERSCAN, TCmdProcessor.PGET, WCN_CURRENT, null);
        PCommandManager(TCmdProcessor.PCMD_OVERSCAN, TCmdProcessor.PGET, WCN_CURRENT, null);
        TCmdProcessor.CmdExecute();
        TSourceTypeControl(Initiator, SResponseParser(WCN_NONE, 1)[0]);
        TScanControl(SResponseParser(WCN_NONE, 2)[0], SResponseParser(WCN_NONE, 3)[0]);
    }

    void SrcSelB1_actionPerformed(ActionEvent e) {
        SrcTypeSetup(1);
    }

    void SrcSelB2_actionPerformed(ActionEvent e) {
        SrcTypeSetup(2);
    }

    void SrcSelB3_actionPerformed(ActionEvent e) {
        SrcTypeSetup(3);
    }

    void SrcSelB4_actionPerformed(ActionEvent e) {
        SrcTypeSetup(4);
    }

    /**
     * Items 0 to 3 send their two words joined, e.g. Red Ramp as RedRamp; items 4 to 7 take the
     * words of item index - 4 with H in front, e.g. H.Green Ramp as HGreenRamp; the last item
     * sends the selector's color as r g b.
     */
    void BgSrcSelectBox_actionPerformed(ActionEvent e) {
        String[] Buffer;
        int InxNumber = BgSrcSelectBox.getSelectedIndex();
        if (InxNumber <= 3) {
            BColorPickBox.setBackground(BckgSrcColorNumbers[InxNumber]);
            Buffer = ((String) BgSrcSelectBox.getSelectedItem()).split(" ");
            PCommandManager(TCmdProcessor.PCMD_BGSRC, TCmdProcessor.PSET, WCN_NONE, Buffer[0] + Buffer[1]);
        } else if (InxNumber != BgSrcSelectBox.getItemCount() - 1) {
            BColorPickBox.setBackground(BckgSrcColorNumbers[InxNumber]);
            Buffer = ((String) BgSrcSelectBox.getItemAt(InxNumber - 4)).split(" ");
            PCommandManager(TCmdProcessor.PCMD_BGSRC, TCmdProcessor.PSET, WCN_NONE, "H" + Buffer[0] + Buffer[1]);

        } else {
            Color PickedColor = csel_frame.GetColor(ColorSelector.CLR_BACKGROUND);
            BColorPickBox.setBackground(PickedColor);
            PCommandManager(TCmdProcessor.PCMD_BGSRC, TCmdProcessor.PSET, WCN_NONE, String.valueOf(PickedColor.getRed()) + " " +
                    String.valueOf(PickedColor.getGreen()) + " " + String.valueOf(PickedColor.getBlue()));
        }
        // One execute covers whichever branch queued the command.
        TCmdProcessor.CmdExecute();
    }

    /**
     * Box index 0 is window 1; the new window's controls are reloaded at once.
     */
    void SelectedWindowBox_actionPerformed(ActionEvent e) {
        int InxNumber = SelectedWindowBox.getSelectedIndex();
        mvpanel.VSetCurrentWindow(InxNumber + 1);
        LoadWindowControls();
    }

    void BColorPickBox_mouseClicked(MouseEvent e) {
        if (!csel_frame.isVisible() &&
                BgSrcSelectBox.getSelectedIndex() == BgSrcSelectBox.getItemCount() - 1) {
            csel_frame.SelectCurrentColor(ColorSelector.CLR_BACKGROUND);
            csel_frame.setVisible(true);
        }
    }

    void prty_ibc_mouseDragged(MouseEvent e) {
        pshifter.MouseDragged(e);
    }

    /**
     * A right click on the already selected preset reads that preset's window list and toggles its
     * layout preview. A double click selects on its first click, which arrives with count 1, and
     * loads on the second.
     */
    void PresetCP_mouseClicked(MouseEvent e, int number) {
        if (e.getButton() == MouseEvent.BUTTON3 && number == SPresetNumber) {
            PCommandManager(TCmdProcessor.PCMD_PRESET_LIST, TCmdProcessor.PGET, number, null);
            TCmdProcessor.CmdExecute();
            ShowWindowLayout(TCmdProcessor.RespStr);
        } else if (e.getClickCount() >= 2) LoadSelPreset();
        else SetSelectedPreset(number);
    }

    /**
     * Builds window WindowNumber's path through presets 1 to 10 in order, one segment per
     * consecutive pair. Any segment touching a preset where the window is absent
     * (Integer.MAX_VALUE) is skipped. Each step is " x y w h", so position and size move together.
     */
    public String[] DemoBuildDrawPath(int WindowNumber) {
        int[][] MainDD_Buffer = DemoBuildDrawPlot(WindowNumber);
        StringBuffer DrawStr = new StringBuffer();
        boolean fSegment = true;
        // Segment i joins preset i - 1 to preset i, nine segments at most.
        for (int i = 1; i < TOTAL_PRESETS; i++) {
            for (int q = 0; q < 4; q++) {
                // The break ends only the inner check, and fSegment is reset before the next
                // segment.
                if (MainDD_Buffer[i][q] == Integer.MAX_VALUE || MainDD_Buffer[i - 1][q] == Integer.MAX_VALUE) {
                    fSegment = false;
                    break;
                }
            }
            if (!fSegment) {
                fSegment = true;
                continue;
            }
            // Position and size paths are built separately, each with one entry per unit step plus
            // the start point, so neither is ever empty.
            String[] SPStrings1 = PseudoLineDrawing(MainDD_Buffer[i - 1][0], MainDD_Buffer[i - 1][1], MainDD_Buffer[i][0], MainDD_Buffer[i][1]);
            String[] SPStrings2 = PseudoLineDrawing(MainDD_Buffer[i - 1][2], MainDD_Buffer[i - 1][3], MainDD_Buffer[i][2], MainDD_Buffer[i][3]);
            int PointIndex1 = 0, PointIndex2 = 0;
            int TimeTrigger = 0;
            // The longer path sets the step count and the shorter one advances every RatioNum
            // steps; 40 position points against 10 size points give RatioNum 4, so each size point
            // is used four times across 40 entries.
            if (SPStrings1.length > SPStrings2.length) {
                int RatioNum = Math.round((float) SPStrings1.length / SPStrings2.length);
                do {
                    // The guard drops a step once either path is used up; 41 points against 10
                    // give RatioNum 4, and step 41 finds the size path spent.
                    if (PointIndex1 < SPStrings1.length && PointIndex2 < SPStrings2.length)
                        DrawStr.append(SPStrings1[PointIndex1] + SPStrings2[PointIndex2] + ";");
                    PointIndex1++;
                    TimeTrigger++;
                    if (TimeTrigger == RatioNum) {
                        PointIndex2++;
                        TimeTrigger = 0;
                    }
                } while (PointIndex1 < SPStrings1.length);
            } else {
                int RatioNum = Math.round((float) SPStrings2.length / SPStrings1.length);
                do {
                    if (PointIndex1 < SPStrings1.length && PointIndex2 < SPStrings2.length)
                        DrawStr.append(SPStrings1[PointIndex1] + SPStrings2[PointIndex2] + ";");
                    PointIndex2++;
                    TimeTrigger++;
                    if (TimeTrigger == RatioNum) {
                        PointIndex1++;
                        TimeTrigger = 0;
                    }
                } while (PointIndex2 < SPStrings2.length);
            }
        }
        // Segments run back to back, so the shared preset point ends one segment and starts the
        // next; with no usable segment the result is one empty string.
        return new String(DrawStr).split(";");
    }

    /**
     * Walks from (x1, y1) to (x2, y2) one unit along the longer axis and rounds the other
     * coordinate from the line equation, each entry being space x space y. From (0, 0) to (4, 2)
     * it yields 0 0, 1 1, 2 1, 3 2, 4 2, since Math.round takes 0.5 to 1 and 1.5 to 2. Equal start
     * and end give only the start point.
     */
    private String[] PseudoLineDrawing(int x1, int y1, int x2, int y2) {
        int dx, dy;
        StringBuffer ResultStrings = new StringBuffer();
        dx = x2 - x1;
        dy = y2 - y1;
        float a_k;
        float b_k;
        float next_y;
        float next_x;
        ResultStrings.append(" " + String.valueOf(x1) + " " + String.valueOf(y1) + ";");
        // Equal lengths, such as (0, 0) to (3, 3), take the vertical branch.
        if (Math.abs(dx) > Math.abs(dy)) {
            a_k = (float) dy / dx;
            b_k = y1 - a_k * x1;
            int stepx = 1;
            if (dx < 0) {
                stepx = -1;
            }
            while (x1 != x2) {
                x1 = x1 + stepx;
                next_y = a_k * x1 + b_k;
                int rounded_y = Math.round(next_y);
                ResultStrings.append(" " + String.valueOf(x1) + " " + String.valueOf(rounded_y) + ";");
            }
        } else if (dy != 0) {
            a_k = (float) dx / dy;
            b_k = x1 - a_k * y1;
            int stepy = 1;
            if (dy < 0) {
                stepy = -1;
            }
            while (y1 != y2) {
                y1 = y1 + stepy;
                next_x = a_k * y1 + b_k;
                int rounded_x = Math.round(next_x);
                ResultStrings.append(" " + String.valueOf(rounded_x) + " " + String.valueOf(y1) + ";");
            }
        }
        return new String(ResultStrings).split(";");
    }

    /**
     * Returns one row per preset 1 to 10 holding x, y, width and height of window WindowNumber. A
     * row stays Integer.MAX_VALUE when the window is missing or OFF in that preset. Costs one
     * device round trip per preset.
     */
    public int[][] DemoBuildDrawPlot(int WindowNumber) {
        int[][] DD_Buffer = new int[TOTAL_PRESETS][4];
        int TempX, TempY, TempWH, TempHT;
        TempX = TempY = TempWH = TempHT = 0;
        int q;
        // Integer.MAX_VALUE marks a preset in which the window has no usable entry.
        for (int i = 0; i < TOTAL_PRESETS; i++)
            for (q = 0; q < 4; q++) DD_Buffer[i][q] = Integer.MAX_VALUE;
        for (int i = 0; i < TOTAL_PRESETS; i++) {
            PCommandManager(TCmdProcessor.PCMD_PRESET_LIST, TCmdProcessor.PGET, i + 1, null);
            TCmdProcessor.CmdExecute();
            String Raw_Buffer = TCmdProcessor.RespStr;
            int inx = 0;
            q = 0;
            boolean GoodBuffer = false;
            // Each pass finds the next word equal to the window number and parses the words five
            // to eight places after it as x, y, width and height; a failed parse moves on to the
            // next match, and the loop ends on success or when no match is left.
            do {
                inx = CStrGetTextIndex(Raw_Buffer, String.valueOf(WindowNumber), inx);
                q = 1;
                try {
                    TempX = Integer.parseInt(CStrGetTextAt(TCmdProcessor.RespStr, inx + 5));
                    TempY = Integer.parseInt(CStrGetTextAt(TCmdProcessor.RespStr, inx + 6));
                    TempWH = Integer.parseInt(CStrGetTextAt(TCmdProcessor.RespStr, inx + 7));
                    TempHT = Integer.parseInt(CStrGetTextAt(TCmdProcessor.RespStr, inx + 8));
                } catch (Exception ex) {
                    q = 0;
                    GoodBuffer = false;
                }
            } while (q == 0 && inx != 0);
            // A parsed entry counts unless the word right after the window number is OFF.
            if (q != 0 && inx != 0) {
                if (!CStrGetTextAt(TCmdProcessor.RespStr, inx + 1).equals("OFF")) GoodBuffer = true;
            }
            if (GoodBuffer) {
                DD_Buffer[i][0] = TempX;
                DD_Buffer[i][1] = TempY;
                DD_Buffer[i][2] = TempWH;
                DD_Buffer[i][3] = TempHT;
            }
        }
        return DD_Buffer;
    }

    /**
     * Toggles the selected preset's layout preview: showing fills each window from s with the same
     * word scan as DemoBuildDrawPlot and disables windows that are missing or OFF, while a second
     * call, or any call on an empty preset, hides it.
     */
    public void ShowWindowLayout(String s) {
        int inx;
        int TempX, TempY, TempWH, TempHT;
        TempX = TempY = TempWH = TempHT = 0;
        int q;
        if (PresetPanels[SPresetNumber - 1].fShowLayout == false &&
                PresetPanels[SPresetNumber - 1].GetPanelName() != SEmptyPreset) {
            PresetPanels[SPresetNumber - 1].fShowLayout = true;
            for (int i = 1; i <= WCPType; i++) {
                inx = 0;
                q = 0;
                boolean GoodBuffer = false;
                do {
                    // Matches are found in s but values come from TCmdProcessor.RespStr, so s must
                    // be that same reply, as PresetCP_mouseClicked passes it.
                    inx = CStrGetTextIndex(s, String.valueOf(i), inx);
                    q = 1;
                    try {
                        TempX = Integer.parseInt(CStrGetTextAt(TCmdProcessor.RespStr, inx + 5));
                        TempY = Integer.parseInt(CStrGetTextAt(TCmdProcessor.RespStr, inx + 6));
                        TempWH = Integer.parseInt(CStrGetTextAt(TCmdProcessor.RespStr, inx + 7));
                        TempHT = Integer.parseInt(CStrGetTextAt(TCmdProcessor.RespStr, inx + 8));
                    } catch (Exception ex) {
                        q = 0;
                        GoodBuffer = false;
                    }
                } while (q == 0 && inx != 0);
                if (q != 0 && inx != 0) {
                    if (!CStrGetTextAt(TCmdProcessor.RespStr, inx + 1).equals("OFF")) GoodBuffer = true;
                }
                if (GoodBuffer) {
                    PresetPanels[SPresetNumber - 1].VSetSize(i, TempWH, TempHT);
                    PresetPanels[SPresetNumber - 1].VSetPosition(i, TempX, TempY);
                    PresetPanels[SPresetNumber - 1].VWindowEnable(i, true);
                } else
                    PresetPanels[SPresetNumber - 1].VWindowEnable(i, false);
            }
        } else {
            PresetPanels[SPresetNumber - 1].fShowLayout = false;
        }
        PresetPanels[SPresetNumber - 1].repaint();
    }

    /**
     * Returns the 1-based number of the first word equal to Sub after word CurIndex, or 0 when
     * none follows. For a 2 b 2 with a trailing space and Sub 2, CurIndex 0 gives 2, CurIndex 2
     * gives 4 and CurIndex 4 gives 0. A word counts only once a space ends it, so a last word with
     * no trailing space is never found, and runs of spaces count as one gap.
     */
    public static int CStrGetTextIndex(String s, String Sub, int CurIndex) {
        int SBInsertIndex = 0;
        int WordsFound = 0;
        char[] StrBuffer = new char[s.length()];
        String CurrentWord = null;
        boolean fWordFound = false;
        for (int i = 0; i < s.length(); i++) {
            switch (s.charAt(i)) {
                case ' ':
                    if (fWordFound) {
                        fWordFound = false;
                        WordsFound++;
                        CurrentWord = new String(StrBuffer, 0, SBInsertIndex);
                        if (CurrentWord.equals(Sub) && WordsFound > CurIndex)
                            return WordsFound;
                    }
                    break;
                default:
                    if (!fWordFound) {
                        fWordFound = true;
                        SBInsertIndex = 0;
                    }
                    if (fWordFound)
                        StrBuffer[SBInsertIndex++] = s.charAt(i);
                    break;
            }
        }
        return 0;
    }

    /**
     * Returns the word at 1-based position CurIndex, or null when there is none; the same space
     * rule applies, so in 10 20 30 with a trailing space position 2 is 20, and without the
     * trailing space position 3 is null.
     */
    public static String CStrGetTextAt(String s, int CurIndex) {
        int SBInsertIndex = 0;
        int WordsFound = 0;
        char[] StrBuffer = new char[s.length()];
        String FinalStr = null;
        boolean fWordFound = false;
        for (int i = 0; i < s.length(); i++) {
            switch (s.charAt(i)) {
                case ' ':
                    if (fWordFound) {
                        fWordFound = false;
                        if (++WordsFound == CurIndex) {
                            FinalStr = new String(StrBuffer, 0, SBInsertIndex);
                        }
                    }
                    break;
                default:
                    if (!fWordFound) {
                        fWordFound = true;
                        SBInsertIndex = 0;
                    }
                    if (fWordFound) StrBuffer[SBInsertIndex++] = s.charAt(i);
                    break;
            }
        }
        return FinalStr;
    }

    /**
     * Recolors the old and new frames and shows the new preset's name; 0 leaves the selection as
     * it was.
     */
    public void SetSelectedPreset(int number) {
        if (number != 0) {
            CPPresetPanels[SPresetNumber - 1].setBackground(UNSEL_FRAME_CLR);
            CPPresetPanels[number - 1].setBackground(SEL_FRAME_CLR);
            SPresetNumber = number;
            PresetNameBox.setText(PresetPanels[SPresetNumber - 1].GetPanelName());
        }
    }

    void preset_ibc_mousePressed(MouseEvent e) {
        preset_ibc.MousePressed(e);
    }

    void preset_ibc_mouseReleased(MouseEvent e) {
        String button_name = preset_ibc.MouseReleased();
        if (button_name != null) {
            if (button_name.equals("button_load_prs")) LoadSelPreset();
            if (button_name.equals("button_save_prs")) SaveSelPreset();
            if (button_name.equals("button_delete_prs")) DeleteSelPreset();
            if (button_name.equals("button_deleteall_prs")) DeleteAllPresets();
        }
    }

    /**
     * Refuses while the name box shows the empty placeholder and asks before overwriting a named
     * preset, then sends the name and the save and reads the name back.
     */
    public void SaveSelPreset() {
        int s = 0;
        if (PresetNameBox.getText().equals(SEmptyPreset)) {
            JOptionPane.showMessageDialog(null,
                    "Can not save preset\nPlease enter the preset name",
                    "Save Preset", JOptionPane.WARNING_MESSAGE);
        } else {
            if (PresetPanels[SPresetNumber - 1].GetPanelName() == SEmptyPreset) {
                s = JOptionPane.YES_OPTION;
            } else
                s = JOptionPane.showConfirmDialog(null,
                        "This will overwrite your existing preset. Are you sure?",
                        "Save Preset", JOptionPane.YES_NO_OPTION);
            if (s == JOptionPane.YES_OPTION) {
                PCommandManager(TCmdProcessor.PCMD_PRESET_NAME, TCmdProcessor.PSET, SPresetNumber, PresetNameBox.getText());
                PCommandManager(TCmdProcessor.PCMD_PRESET_SAVE, TCmdProcessor.PSET, SPresetNumber, null);
                TCmdProcessor.CmdExecute();
                PCommandManager(TCmdProcessor.PCMD_PRESET_NAME, TCmdProcessor.PGET, SPresetNumber, null);
                TCmdProcessor.CmdExecute();
                SetPresetName(SPresetNumber, SResponseParser(WCN_NONE, 1)[0]);
                // The preview layout, now stale, is hidden.
                PresetPanels[SPresetNumber - 1].fShowLayout = false;
                PresetPanels[SPresetNumber - 1].repaint();
            }
        }
    }

    /**
     * An empty preset is deleted without confirmation; the name is then read back into its panel.
     */
    public void DeleteSelPreset() {
        int s = 0;
        if (PresetPanels[SPresetNumber - 1].GetPanelName() == SEmptyPreset) {
            s = JOptionPane.YES_OPTION;
        } else
            s = JOptionPane.showConfirmDialog(null,
                    "This will delete your existing preset. Are you sure?",
                    "Delete Preset", JOptionPane.YES_NO_OPTION);
        if (s == JOptionPane.YES_OPTION) {
            PCommandManager(TCmdProcessor.PCMD_PRESET_DELETE, TCmdProcessor.PSET, SPresetNumber, null);
            TCmdProcessor.CmdExecute();
            PCommandManager(TCmdProcessor.PCMD_PRESET_NAME, TCmdProcessor.PGET, SPresetNumber, null);
            TCmdProcessor.CmdExecute();
            SetPresetName(SPresetNumber, SResponseParser(WCN_NONE, 1)[0]);
            PresetPanels[SPresetNumber - 1].fShowLayout = false;
            PresetPanels[SPresetNumber - 1].repaint();
        }
    }

    /**
     * An empty name reply becomes the placeholder, the value the load, save and layout checks look
     * for.
     */
    public void SetPresetName(int Number, String Name) {
        if (Name.length() == 0) Name = SEmptyPreset;
        PresetPanels[Number - 1].SetPanelName(Name);
    }

    /**
     * Leaves full screen, sets a wait cursor and flashes the frame, then loads the preset and
     * reloads the whole panel; restart restores the default cursor.
     */
    public void LoadSelPreset() {
        if (PresetPanels[SPresetNumber - 1].GetPanelName() != SEmptyPreset) {
            if (FSModeStatus()) FullScreenMode();
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            CPPresetPanels[SPresetNumber - 1].setBackground(FLASH_FRAME_CLR);
            PCommandManager(TCmdProcessor.PCMD_PRESET_LOAD, TCmdProcessor.PSET, SPresetNumber, null);
            TCmdProcessor.CmdExecute();
            restart();
        } else
            JOptionPane.showMessageDialog(null, "Empty Preset",
                    "Can not load preset", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * All ten deletes go in one batch and ten name reads in another, so reply line i belongs to
     * preset i.
     */
    public void DeleteAllPresets() {
        int s;
        s = JOptionPane.showConfirmDialog(null,
                "This will delete all your existing presets. Are you sure?",
                "Delete Preset", JOptionPane.YES_NO_OPTION);
        if (s == JOptionPane.YES_OPTION) {
            for (int i = 1; i <= TOTAL_PRESETS; i++)
                PCommandManager(TCmdProcessor.PCMD_PRESET_DELETE, TCmdProcessor.PSET, i, null);
            TCmdProcessor.CmdExecute();
            for (int i = 1; i <= TOTAL_PRESETS; i++)
                PCommandManager(TCmdProcessor.PCMD_PRESET_NAME, TCmdProcessor.PGET, i, null);
            TCmdProcessor.CmdExecute();
            for (int i = 1; i <= TOTAL_PRESETS; i++) {
                PresetPanels[i - 1].fShowLayout = false;
                SetPresetName(i, SResponseParser(WCN_NONE, i)[0]);
            }
        }
    }

    void bfade_ibc_mousePressed(MouseEvent e) {
        bfade_ibc.MousePressed(e);
    }

    /**
     * Screen fade uses its own command, while window fade sends source status to all windows; a
     * pressed toggle sends off plus the duration, e.g. off 5. Every window's status is then read
     * back, line i for window i, whichever button was released.
     */
    void bfade_ibc_mouseReleased(MouseEvent e) {
        String button_name = bfade_ibc.MouseReleased();
        if (button_name != null) {
            if (button_name.equals("scr_fade_prs")) {
                if (bfade_ibc.GetToggleButtonStatus("scr_fade_prs")) {
                    PCommandManager(TCmdProcessor.PCMD_OPFADE, TCmdProcessor.PSET, WCN_NONE, "off " + String.valueOf(GetSpinnerValue(FadeTimeSpinner)));
                } else {
                    PCommandManager(TCmdProcessor.PCMD_OPFADE, TCmdProcessor.PSET, WCN_NONE, "on " + String.valueOf(GetSpinnerValue(FadeTimeSpinner)));
                }
                TCmdProcessor.CmdExecute();
            }
            if (button_name.equals("win_fade_prs")) {
                if (bfade_ibc.GetToggleButtonStatus("win_fade_prs")) {
                    PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PSET, WCN_ALL, "off " + String.valueOf(GetSpinnerValue(FadeTimeSpinner)));
                } else {
                    PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PSET, WCN_ALL, "on " + String.valueOf(GetSpinnerValue(FadeTimeSpinner)));
                }
                TCmdProcessor.CmdExecute();
            }
            for (int i = 1; i <= WCPType; i++)
                PCommandManager(TCmdProcessor.PCMD_SRC_STAT, TCmdProcessor.PGET, i, null);
            TCmdProcessor.CmdExecute();
            for (int i = 1; i <= WCPType; i++) {
                TSourceStatusControl(i, PResponseParser(WCN_NONE, i)[0]);
            }
        }
    }

    void mvpanel_mouseClicked(MouseEvent e) {
        if (mvpanel.VMouseDoubleClicked(e)) FullScreenMode();
    }

    /**
     * Sends the current window's rectangle as x y width height, e.g. 100 50 320 240, only when the
     * panel reports its constraints are met; otherwise nothing goes out.
     */
    public void SetSizePositionCommand() {
        int curWnd = mvpanel.VGetCurrentWindow();
        if (mvpanel.VCheckWConstraints()) {
            int x = mvpanel.VGetPosition(curWnd).x;
            int y = mvpanel.VGetPosition(curWnd).y;
            int width = mvpanel.VGetSize(curWnd).width;
            int height = mvpanel.VGetSize(curWnd).height;
            PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PSET, WCN_CURRENT,
                    String.valueOf(x) + " " +
                            String.valueOf(y) + " " +
                            String.valueOf(width) + " " +
                            String.valueOf(height));
            TCmdProcessor.CmdExecute();
        }
    }


    /**
     * Reads line ResponseLine of the last reply split on semicolons and returns one string per
     * window. With WCN_ALL slot i gets word 2 + 3i, e.g. words 2, 5, 8 and 11 for four windows;
     * otherwise slot 0 gets the line rejoined with single spaces, which is the line minus trailing
     * spaces. Other slots hold 0, and with no connection every slot stays 0.
     */
    public String[] SResponseParser(int flag, int ResponseLine) {
        String[] StrReturnValue = new String[WCPType];
        for (int i = 0; i < WCPType; i++) StrReturnValue[i] = "0";
        if (TCmdProcessor.fConnected) {
            String[] SubStrs1 = TCmdProcessor.RespStr.split(";");
            String[] SubStrs = SubStrs1[ResponseLine].split(" ");
            // Only a line made entirely of spaces splits to nothing; slot 0 then becomes the empty
            // string, which SetPresetName turns into the placeholder.
            if (SubStrs.length == 0) {
                StrReturnValue[0] = "";
                return StrReturnValue;
            }
            if (flag == WCN_ALL) {
                int q = 2;
                for (int i = 0; i < StrReturnValue.length; i++) {
                    StrReturnValue[i] = SubStrs[q];
                    q += 3;
                }
            } else {
                StrReturnValue[0] = SubStrs[0];
                if (SubStrs.length > 1)
                    for (int i = 1; i < SubStrs.length; i++)
                        StrReturnValue[0] = StrReturnValue[0] + " " + SubStrs[i];
            }
        } else showStatus("Connection failed");
        return StrReturnValue;
    }

    /**
     * Uses the same line and word choice as SResponseParser but returns ints: ON is 1, OFF is 0,
     * and anything else goes through Integer.parseInt, which throws if it is not a number. With no
     * connection every slot is 0.
     */
    public int[] PResponseParser(int flag, int ResponseLine) {
        int[] IntReturnValue = new int[WCPType];
        for (int i = 0; i < WCPType; i++) IntReturnValue[i] = 0;
        if (TCmdProcessor.fConnected) {
            String[] SubStrs1 = TCmdProcessor.RespStr.split(";");
            String[] SubStrs = SubStrs1[ResponseLine].split(" ");
            if (flag == WCN_ALL) {
                int q = 2;
                for (int i = 0; i < IntReturnValue.length; i++) {
                    if (SubStrs[q].equals("ON")) IntReturnValue[i] = 1;
                    else if (SubStrs[q].equals("OFF")) IntReturnValue[i] = 0;
                    else IntReturnValue[i] = Integer.parseInt(SubStrs[q]);
                    q += 3;
                }
            } else {
                if (SubStrs[0].equals("ON")) IntReturnValue[0] = 1;
                else if (SubStrs[0].equals("OFF")) IntReturnValue[0] = 0;
                else IntReturnValue[0] = Integer.parseInt(SubStrs[0]);
            }
        } else showStatus("Connection failed");
        return IntReturnValue;
    }

    /**
     * Builds a command from the command's text, an optional window part and an optional space-led
     * argument, queues it as a get or a set by CCR, and logs it while fLog is set. WCN_CURRENT
     * takes the panel's current window at queue time, so a later window change does not alter
     * queued commands.
     */
    public void PCommandManager(int IDC, int CCR, int Initiator, String Title) {
        String CmdStr = TCmdProcessor.GetCmdStr(IDC);
        String WndNumberStr = String.valueOf(mvpanel.VGetCurrentWindow());
        switch (Initiator) {
            case WCN_ALL:
                CmdStr = CmdStr + "all";
                break;
            case WCN_CURRENT:
                CmdStr = CmdStr + WndNumberStr;
                break;
            case WCN_NONE:
                break;
            default:
                CmdStr = CmdStr + String.valueOf(Initiator);
                break;
        }
        if (Title != null) {
            CmdStr = CmdStr + " " + Title;

        }
        TCmdProcessor.AddCmd(CCR, CmdStr);
        if (fLog)
            CmdLogBuffer.append(CmdStr + "\n");
    }

    /**
     * Timer listener that plays one step per tick, from the recorded log or from the preset paths,
     * then advances the shared cursor by SpeedInx.
     */
    class DemoTimerEventProcessor implements ActionListener {
        final String spc = " ";

        public int[] GetWDR(int wndID) {
            int[] DRBuffer = null;
            String[] SubBuffer = null;
            PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PGET, wndID, null);
            TCmdProcessor.CmdExecute();
            SubBuffer = TCmdProcessor.RespStr.split(";");
            SubBuffer = SubBuffer[1].split(spc);
            if (SubBuffer != null && SubBuffer.length == 4) {
                DRBuffer = new int[4];
                for (int i = 0; i < DRBuffer.length; i++)
                    DRBuffer[i] = Integer.parseInt(SubBuffer[i]);
            }
            return DRBuffer;
        }

        public void actionPerformed(ActionEvent evt) {
            if (!fPresetDemo) {
                if (RecParseBuffer != null) {
                    // Goes back to the first line once past the end; with speed 64 and 100 lines
                    // the cursor visits 0, 64, then 0 again.
                    if (RCmdIndex >= RecParseBuffer.length) RCmdIndex = 0;
                    String[] TempStr = RecParseBuffer[RCmdIndex].split(spc);
                    int TempWindowNumber, TempX, TempY, TempW, TempH;
                    // Only lines of exactly six words starting with windestrect are replayed;
                    // other lines pass without effect, each still costing one tick.
                    if (TempStr != null && TempStr.length == 6 && TempStr[0].equals("windestrect")) {
                        try {
                            TempWindowNumber = Integer.parseInt(TempStr[1]);
                            TempX = Integer.parseInt(TempStr[2]);
                            TempY = Integer.parseInt(TempStr[3]);
                            TempW = Integer.parseInt(TempStr[4]);
                            TempH = Integer.parseInt(TempStr[5]);
                            mvpanel.VSetPosition(TempWindowNumber, TempX, TempY);
                            mvpanel.VSetSize(TempWindowNumber, TempW, TempH);
                            String RecCommand = "  " + TempStr[2] + " " + TempStr[3] + " " + TempStr[4] + " " + TempStr[5];
                            PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PSET, TempWindowNumber, RecCommand);
                            TCmdProcessor.CmdExecute();
                        } catch (Exception ex) {
                            // A parse failure returns before the cursor moves, so the same line is
                            // tried again on the next tick.
                            return;
                        }
                    }
                }
            } else {
                // The preset demo wraps at the longest buffer; a shorter buffer leaves its window
                // still until the wrap.
                if (RCmdIndex >= MaxBufLength) RCmdIndex = 0;
                if (RCmdIndex < SDrawBuf1.length) {
                    String[] TStrX = SDrawBuf1[RCmdIndex].split(spc);
                    // Entries begin with a space, so splitting " 100 50 320 240" gives five parts
                    // with an empty first one; the empty entry of a window without a path fails
                    // this check.
                    if (TStrX.length == 5) {
                        mvpanel.VSetPosition(1, Integer.parseInt(TStrX[1]), Integer.parseInt(TStrX[2]));
                        mvpanel.VSetSize(1, Integer.parseInt(TStrX[3]), Integer.parseInt(TStrX[4]));
                        // The entry itself is the command argument; all four window updates go out
                        // in the single execute below.
                        PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PSET, 1, SDrawBuf1[RCmdIndex]);
                    }
                }
                if (RCmdIndex < SDrawBuf2.length) {
                    String[] TStrX = SDrawBuf2[RCmdIndex].split(spc);
                    if (TStrX.length == 5) {
                        mvpanel.VSetPosition(2, Integer.parseInt(TStrX[1]), Integer.parseInt(TStrX[2]));
                        mvpanel.VSetSize(2, Integer.parseInt(TStrX[3]), Integer.parseInt(TStrX[4]));
                        PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PSET, 2, SDrawBuf2[RCmdIndex]);
                    }
                }
                if (RCmdIndex < SDrawBuf3.length) {
                    String[] TStrX = SDrawBuf3[RCmdIndex].split(spc);
                    if (TStrX.length == 5) {
                        mvpanel.VSetPosition(3, Integer.parseInt(TStrX[1]), Integer.parseInt(TStrX[2]));
                        mvpanel.VSetSize(3, Integer.parseInt(TStrX[3]), Integer.parseInt(TStrX[4]));
                        PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PSET, 3, SDrawBuf3[RCmdIndex]);
                    }
                }
                if (RCmdIndex < SDrawBuf4.length) {
                    String[] TStrX = SDrawBuf4[RCmdIndex].split(spc);
                    if (TStrX.length == 5) {
                        mvpanel.VSetPosition(4, Integer.parseInt(TStrX[1]), Integer.parseInt(TStrX[2]));
                        mvpanel.VSetSize(4, Integer.parseInt(TStrX[3]), Integer.parseInt(TStrX[4]));
                        PCommandManager(TCmdProcessor.PCMD_WDR, TCmdProcessor.PSET, 4, SDrawBuf4[RCmdIndex]);
                    }
                }
                TCmdProcessor.CmdExecute();
            }
            // Applies to both modes; a step past the end is caught at the start of the next tick.
            RCmdIndex = RCmdIndex + SpeedInx;
        }
    }
}
