/*
 * Checks the Window Control buttons, each pressed at a point on its image button bar. Freeze
 * toggles with each press. Full screen fills the 1920x1080 output and disables the selection box
 * until it is pressed again or the window is double clicked. Identify sends winid, and four-view
 * sets quarter rectangles and enables every window. With two windows, the bar's normal, stretch
 * and crop buttons set side-by-side rectangles.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Test;

/** Freeze, full screen, identify and four-view; normal, stretch and crop with two windows. */
public class WindowButtonsTest extends PanelHarness {
    @Test
    public void freezeFullScreenIdentifyAndFourView() throws Exception {
        open(false);
        press(applet.wndc_ibc, 165, 42); // freeze
        assertEquals("ON", ask("freeze 1"));
        // The bar's ib_freeze_prs toggle stays set while freeze is on.
        edt(() -> assertTrue(applet.wndc_ibc.GetToggleButtonStatus("ib_freeze_prs")));
        press(applet.wndc_ibc, 165, 42);
        assertEquals("OFF", ask("freeze 1"));

        edt(() -> applet.SelectedWindowBox.setSelectedIndex(1));
        press(applet.wndc_ibc, 165, 5); // full screen
        assertEquals("0 0 1920 1080", ask("windestrect 2"));
        edt(() -> {
            assertTrue(applet.FSModeStatus());
            assertFalse(applet.SelectedWindowBox.isEnabled());
            assertEquals(new Point(0, 0), applet.mvpanel.VGetPosition(2));
        });
        press(applet.wndc_ibc, 165, 5); // and back
        // A second press restores window 2's earlier rectangle, 1040 60 800 450.
        assertEquals("1040 60 800 450", ask("windestrect 2"));
        edt(() -> assertTrue(applet.SelectedWindowBox.isEnabled()));

        // A double click on the current window does the same.
        Point p = onLayout(1400, 300);
        // 1400, 300 lies inside window 2's rectangle, x 1040 to 1840 and y 60 to 510.
        doubleClick(applet.mvpanel, p.x, p.y);
        assertEquals("0 0 1920 1080", ask("windestrect 2"));
        // Once window 2 is full screen, 900, 500 is inside it too, so this double click restores
        // it.
        Point q = onLayout(900, 500);
        doubleClick(applet.mvpanel, q.x, q.y);
        assertEquals("1040 60 800 450", ask("windestrect 2"));
        edt(() -> assertFalse(applet.FSModeStatus()));

        press(applet.wndc_ibc, 165, 79); // identify
        assertTrue(printedText().contains("winid 1")); // restart made window 1 current

        tell("windestrect 3 5 5 100 100", "winen 4 off");
        press(applet.wndc_ibc, 165, 119); // four-view
        // Quarters of 1920x1080 put window 3 at 0, 540 with size 960x540, replacing the small
        // rectangle set above, and window 4 at 960, 540.
        assertEquals("0 540 960 540", ask("windestrect 3"));
        assertEquals("ON", ask("winen 4"));
        edt(() -> {
            assertEquals(new Point(960, 540), applet.mvpanel.VGetPosition(4));
            assertTrue(applet.mvpanel.VWindowEnabled(4));
        });
    }

    @Test
    public void normalStretchAndCropWithTwoWindows() throws Exception {
        open(true);
        press(applet.wndc_ibc, 135, 42); // normal
        // Normal gives window 2 the right half: 960 wide, 960·3/4 = 720 high, centred at
        // (1080−720)/2 = 180.
        assertEquals("960 180 960 720", ask("windestrect 2"));
        edt(() -> assertEquals(new Point(960, 180), applet.mvpanel.VGetPosition(2)));
        press(applet.wndc_ibc, 135, 79); // stretch
        // Stretch uses the full 1080 height in each half.
        assertEquals("0 0 960 1080", ask("windestrect 1"));
        edt(() -> assertEquals(1080, applet.mvpanel.VGetSize(1).height));
        press(applet.wndc_ibc, 135, 116); // crop
        assertEquals("0 0 960 1080", ask("windestrect 1"));
        // Crop keeps the stretched rectangle and takes the centred part of the 720x480 input that
        // has the window's shape: 480·960/1080 = 426 wide, at x = (720−426)/2 = 147.
        assertEquals("147 0 426 480", ask("winsrcrect 1"));
        // In the two-window layout freeze sits at 185, 5 on the bar rather than at 165, 42.
        press(applet.wndc_ibc, 185, 5); // freeze of the two-window layout
        assertEquals("ON", ask("freeze 1"));
    }
}
