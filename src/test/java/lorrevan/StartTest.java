/*
 * Checks that starting the panel fills its controls from settings made beforehand. With four
 * windows, the test checks sources, enable states, rectangles, preset names, background, priority
 * and labels. With two windows, only two selection entries and two source boxes appear.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Test;

/** init() and start() load the device's state into the panel. */
public class StartTest extends PanelHarness {
    @Test
    public void fourWindowModelShowsTheDeviceState() throws Exception {
        // pri 4 1 puts window 4 in front, so the order reads 4 1 2 3 and window 1 drops to
        // priority 2; wbwidth 2 6 is set but not checked.
        open(false, "winen 3 off", "insrc 2 DVI", "wpname 4 Hall A", "bgsrc HBlueRamp", "pri 4 1",
                "wlname 1 Stage", "wbwidth 2 6", "windestrect 2 1000 100 640 360");
        assertEquals("1000 100 640 360", ask("windestrect 2"));
        edt(() -> {
            assertEquals(4, applet.SelectedWindowBox.getItemCount());
            assertEquals(new Point(1920, 1080), applet.mvpanel.VGetScreenResolution());
            String[] sources = {"COMPOSITE1", "DVI", "SVIDEO", "RGB"};
            // Windows 1, 3 and 4 keep their starting sources; only window 2's box shows DVI.
            for (int i = 0; i < 4; i++) assertEquals(sources[i], applet.SrcSelBtns[i].getSelectedItem());
            assertFalse(applet.mvpanel.VWindowEnabled(3));
            assertFalse(applet.srcibc.GetToggleButtonStatus("win_3_on"));
            assertTrue(applet.srcibc.GetToggleButtonStatus("win_1_on"));
            assertEquals(new Point(1000, 100), applet.mvpanel.VGetPosition(2));
            assertEquals(640, applet.mvpanel.VGetSize(2).width);
            // PresetPanels is zero-based, so index 3 is preset 4; a preset with no name shows
            // <Empty>.
            assertEquals("Hall A", applet.PresetPanels[3].GetPanelName());
            assertEquals("<Empty>", applet.PresetPanels[0].GetPanelName());
            // The command word HBlueRamp appears in the background box as H.Blue Ramp.
            assertEquals("H.Blue Ramp", applet.BgSrcSelectBox.getSelectedItem());
            assertEquals(1, applet.mvpanel.VGetPriority(4));
            assertEquals(2, applet.mvpanel.VGetPriority(1));
            assertEquals("Stage", applet.lbr_frame.LabelTextBox.getText());
        });
        assertEquals("4 1 2 3", ask("pri all"));
    }

    @Test
    public void twoWindowModelShowsTwoWindows() throws Exception {
        open(true, "insrc 2 YUV");
        edt(() -> {
            assertEquals(2, applet.SelectedWindowBox.getItemCount());
            assertEquals(2, applet.SelSrcGrp.getComponentCount());
            assertEquals("YUV", applet.SrcSelBtns[1].getSelectedItem());
            // In the two-window model window 2 starts at 1040, 60, while window 3 reports 65535,
            // 65535.
            assertEquals(new Point(1040, 60), applet.mvpanel.VGetPosition(2));
            assertEquals(new Point(65535, 65535), applet.mvpanel.VGetPosition(3));
            for (int i = 0; i < 10; i++) assertEquals("<Empty>", applet.PresetPanels[i].GetPanelName());
        });
        assertEquals("1 : ON 2 : ON", ask("winen all"));
    }
}
