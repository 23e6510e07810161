/*
 * A fixed-size Swing window whose four number spinners edit the width, height and screen position
 * of whichever window mvpanel reports as current, plus an image button container at the bottom.
 * Each spinner's change listener is a small adapter class that calls back into one handler here.
 * That handler pushes the single changed value to mvpanel and then calls SetSizePositionCommand on
 * the parent. SetSpinners lets the parent load values into the spinners without running those
 * handlers. The parent must be stored before jbInit runs, because building the spinners already
 * calls into it for colors.
 */
package lorrevan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SizePosFrame extends JFrame
{
    JPanel SizePosFramePanel = new JPanel();
    JPanel SizePosContainer = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    /**
     * Size spinners start at 0 and accept 0 to 2048 in steps of 1; the position spinners below
     * also allow negative values down to -2048.
     */
    JSpinner SizeSpinnerX = new JSpinner(new SpinnerNumberModel(0, 0, 2048, 1));
    JSpinner SizeSpinnerY = new JSpinner(new SpinnerNumberModel(0, 0, 2048, 1));
    JSpinner PosSpinnerX = new JSpinner(new SpinnerNumberModel(0, -2048, 2048, 1));
    JSpinner PosSpinnerY = new JSpinner(new SpinnerNumberModel(0, -2048, 2048, 1));
    JLabel SizeYLabel = new JLabel();
    JLabel SizeXLabel = new JLabel();
    /**
     * Parent application: it supplies the spinner color, the mvpanel view and the command hook
     * called after every change.
     */
    private LorreVan OpusApplet;
    /**
     * One button at offset (15, 1) inside closeb_ibc; its unpressed and pressed image names sit at
     * the same index in the two arrays below.
     */
    final Point[] CloseBtnPos = { new Point(15, 1) }; // Close button
    final String[] CloseBtnImageNamesUnp = { "button_close_unp" };
    final String[] CloseBtnImageNamesPrs = { "button_close_prs" };
    /**
     * Field initialisers run in textual order, so the three arrays above are already set when this
     * container is built from them.
     */
    IBContainer closeb_ibc = new IBContainer(1, null, CloseBtnPos, CloseBtnImageNamesUnp, CloseBtnImageNamesPrs);
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel PosXLabel = new JLabel();
    JLabel PosYLabel = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    JPanel SizePanel = new JPanel();
    Border border3;
    TitledBorder titledBorder3;
    JPanel PosPanel = new JPanel();
    Border border4;
    TitledBorder titledBorder4;
    
    
    public SizePosFrame(LorreVan parent)
    {
        setTitle("Size and Position");
        setSize(290,210);
        setLocation(920,435);
        setResizable(false);
        // Stored before jbInit because jbInit calls SetSpinnerColor and reads SpbColor on it; any
        // exception in jbInit is only printed, so the frame can exist half built.
        OpusApplet = parent;
        try
        {
            jbInit();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Creates borders, sizes and fonts and wires the adapter listeners. It then nests the
     * components: the content pane holds SizePosFramePanel, which holds SizePosContainer, with the
     * Size and Position panels side by side, and the button container below. Listeners are
     * attached here, so any later setValue from outside runs the handlers unless it goes through
     * SetSpinners.
     */
    private void jbInit() throws Exception
    {
        border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), " Size ");
        border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), " Position ");
        this.setIconImage(Toolkit.getDefaultToolkit().createImage(LorreVan.class.getResource("images/logo_icon.gif")));
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "");
        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border2, " Position ");
        SizePosFramePanel.setLayout(flowLayout1);
        SizePosContainer.setMinimumSize(new Dimension(300, 110));
        SizePosContainer.setBorder(null);
        SizePosContainer.setMaximumSize(new Dimension(300, 110));
        SizePosContainer.setPreferredSize(new Dimension(300, 110));
        SizePosContainer.setLayout(flowLayout2);
        SizeYLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        SizeYLabel.setText("Height:");
        SizeXLabel.setText("Width:");
        SizeXLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        SizeXLabel.setPreferredSize(new Dimension(39, 16));
        jLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel3.setText("X:");
        jLabel4.setText("Y:");
        jLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
        PosXLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        PosXLabel.setMaximumSize(new Dimension(39, 16));
        PosXLabel.setMinimumSize(new Dimension(39, 16));
        PosXLabel.setPreferredSize(new Dimension(39, 16));
        PosXLabel.setText("         X:");
        PosYLabel.setText("         Y:");
        PosYLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        PosYLabel.setMaximumSize(new Dimension(39, 16));
        PosYLabel.setMinimumSize(new Dimension(39, 16));
        PosYLabel.setPreferredSize(new Dimension(39, 16));
        closeb_ibc.addMouseListener(new SizePosFrame_closeb_ibc_mouseAdapter(this));
        SizeSpinnerX.setBackground(new Color(212, 208, 199));
        SizeSpinnerX.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        SizeSpinnerX.setMaximumSize(new Dimension(65, 22));
        SizeSpinnerX.setMinimumSize(new Dimension(65, 22));
        SizeSpinnerX.setPreferredSize(new Dimension(65, 22));
        SizeSpinnerX.addChangeListener(new SizePosFrame_SizeSpinnerX_changeAdapter(this));
        SizeSpinnerY.setBackground(new Color(212, 208, 199));
        SizeSpinnerY.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        SizeSpinnerY.setMaximumSize(new Dimension(65, 22));
        SizeSpinnerY.setMinimumSize(new Dimension(65, 22));
        SizeSpinnerY.setPreferredSize(new Dimension(65, 22));
        SizeSpinnerY.addChangeListener(new SizePosFrame_SizeSpinnerY_changeAdapter(this));
        PosSpinnerX.setBackground(new Color(212, 208, 199));
        PosSpinnerX.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        PosSpinnerX.setMaximumSize(new Dimension(65, 22));
        PosSpinnerX.setMinimumSize(new Dimension(65, 22));
        PosSpinnerX.setPreferredSize(new Dimension(65, 22));
        PosSpinnerX.addChangeListener(new SizePosFrame_PosSpinnerX_changeAdapter(this));
        PosSpinnerY.setBackground(new Color(212, 208, 199));
        PosSpinnerY.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        PosSpinnerY.setMaximumSize(new Dimension(65, 22));
        PosSpinnerY.setMinimumSize(new Dimension(65, 22));
        PosSpinnerY.setPreferredSize(new Dimension(65, 22));
        PosSpinnerY.addChangeListener(new SizePosFrame_PosSpinnerY_changeAdapter(this));
        OpusApplet.SetSpinnerColor(SizeSpinnerX, OpusApplet.SpbColor);
        OpusApplet.SetSpinnerColor(SizeSpinnerY, OpusApplet.SpbColor);
        OpusApplet.SetSpinnerColor(PosSpinnerX, OpusApplet.SpbColor);
        OpusApplet.SetSpinnerColor(PosSpinnerY, OpusApplet.SpbColor);
        closeb_ibc.setMaximumSize(new Dimension(100, 30));
        closeb_ibc.setMinimumSize(new Dimension(100, 30));
        closeb_ibc.setPreferredSize(new Dimension(100, 30));
        SizePanel.setBorder(titledBorder3);
        SizePanel.setMaximumSize(new Dimension(130, 100));
        SizePanel.setMinimumSize(new Dimension(130, 100));
        SizePanel.setPreferredSize(new Dimension(130, 100));
        PosPanel.setBorder(titledBorder4);
        PosPanel.setMaximumSize(new Dimension(130, 100));
        PosPanel.setMinimumSize(new Dimension(130, 100));
        PosPanel.setPreferredSize(new Dimension(130, 100));
        SizePosFramePanel.setMaximumSize(new Dimension(310, 160));
        SizePosFramePanel.setMinimumSize(new Dimension(310, 160));
        SizePosFramePanel.setPreferredSize(new Dimension(310, 140));
        // FlowLayout also puts this gap at both edges: 5 + 130 + 5 + 130 + 5 = 275 fits in the
        // container's 300-pixel width, so both panels stay on one row.
        flowLayout2.setHgap(5);
        this.getContentPane().add(SizePosFramePanel, BorderLayout.CENTER);
        SizePosFramePanel.add(SizePosContainer, null);
        SizePosContainer.add(SizePanel, null);
        SizePosContainer.add(PosPanel, null);
        PosPanel.add(PosXLabel, null);
        PosPanel.add(PosSpinnerX, null);
        PosPanel.add(PosYLabel, null);
        PosPanel.add(PosSpinnerY, null);
        SizePosFramePanel.add(closeb_ibc, null);
        SizePanel.add(SizeXLabel, null);
        SizePanel.add(SizeSpinnerX, null);
        SizePanel.add(SizeYLabel, null);
        SizePanel.add(SizeSpinnerY, null);
    }

    /**
     * Asks for focus on the frame, pulling it off any spinner text field, then passes the press to
     * closeb_ibc so it can track the button that the release will report.
     */
    void closeb_ibc_mousePressed(MouseEvent e)
    {
        this.requestFocus();
        closeb_ibc.MousePressed(e);
    }

    void closeb_ibc_mouseReleased(MouseEvent e)
    {
        // MouseReleased yields a button image name or null; null and any name other than the two
        // checked below do nothing.
        String ResultStr = closeb_ibc.MouseReleased();
        if (ResultStr != null)
        {
            //button_apply
            if (ResultStr.equals("button_apply"))
            {
                // Apply sends all four spinner values at once to the current window: size first,
                // then position, then a single SetSizePositionCommand call.
                int wn = OpusApplet.mvpanel.VGetCurrentWindow();
                //Set Size and Position values
                OpusApplet.mvpanel.VSetSize(wn, LorreVan.GetSpinnerValue(SizeSpinnerX), LorreVan.GetSpinnerValue(SizeSpinnerY));
                OpusApplet.mvpanel.VSetPosition(wn, LorreVan.GetSpinnerValue(PosSpinnerX), LorreVan.GetSpinnerValue(PosSpinnerY));
                OpusApplet.SetSizePositionCommand();
            }
            //button_close_prs - close - hide frame
            if (ResultStr.equals("button_close_prs"))
            {
                // Only hides the frame, so it keeps its spinner values and can be shown again as
                // it was.
                this.setVisible(false);
            }
        }
    }

    /**
     * Loads a window's size and position into the spinners without reaching mvpanel. For each
     * spinner it takes element 0 of getChangeListeners as the adapter added in jbInit, removes it,
     * sets the value and adds it back. This keeps setValue's change event from running the
     * matching *_stateChanged handler. Size and Position must be non-null.
     */
    public void SetSpinners(Dimension Size, Point Position)
    {
        // disable listeners
        ChangeListener[] listeners = SizeSpinnerX.getChangeListeners();
        SizeSpinnerX.removeChangeListener(listeners[0]);
        SizeSpinnerX.setValue(Size.width);
        // enable listeners
        SizeSpinnerX.addChangeListener(listeners[0]);
        listeners = SizeSpinnerY.getChangeListeners();
        SizeSpinnerY.removeChangeListener(listeners[0]);
        SizeSpinnerY.setValue(Size.height);
        SizeSpinnerY.addChangeListener(listeners[0]);
        listeners = PosSpinnerX.getChangeListeners();
        PosSpinnerX.removeChangeListener(listeners[0]);
        PosSpinnerX.setValue(Position.x);
        PosSpinnerX.addChangeListener(listeners[0]);
        listeners = PosSpinnerY.getChangeListeners();
        PosSpinnerY.removeChangeListener(listeners[0]);
        PosSpinnerY.setValue(Position.y);
        PosSpinnerY.addChangeListener(listeners[0]);
    }

    /**
     * Width changed: sends the new width for the current window and -1 for the height, a value the
     * 0-minimum size spinners never produce, then calls SetSizePositionCommand.
     */
    void SizeSpinnerX_stateChanged(ChangeEvent e)
    {
        int wn = OpusApplet.mvpanel.VGetCurrentWindow();
        OpusApplet.mvpanel.VSetSize(wn, LorreVan.GetSpinnerValue(SizeSpinnerX), -1);
        OpusApplet.SetSizePositionCommand();
    }

    /**
     * Height changed: the mirror of the width handler, with -1 in place of the width.
     */
    void SizeSpinnerY_stateChanged(ChangeEvent e)
    {
        int wn = OpusApplet.mvpanel.VGetCurrentWindow();
        OpusApplet.mvpanel.VSetSize(wn, -1, LorreVan.GetSpinnerValue(SizeSpinnerY));
        OpusApplet.SetSizePositionCommand();
    }

    /**
     * Position uses separate per-axis setters rather than a -1 placeholder, since -1 is a valid
     * position value here.
     */
    void PosSpinnerX_stateChanged(ChangeEvent e)
    {
        int wn = OpusApplet.mvpanel.VGetCurrentWindow();
        OpusApplet.mvpanel.VSetPositionX(wn, LorreVan.GetSpinnerValue(PosSpinnerX));
        OpusApplet.SetSizePositionCommand();
    }

    void PosSpinnerY_stateChanged(ChangeEvent e)
    {
        int wn = OpusApplet.mvpanel.VGetCurrentWindow();
        OpusApplet.mvpanel.VSetPositionY(wn, LorreVan.GetSpinnerValue(PosSpinnerY));
        OpusApplet.SetSizePositionCommand();
    }

}
