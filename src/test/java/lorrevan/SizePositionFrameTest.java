/*
 * Checks that the Size and Position frame opens from the Window Control box showing the current
 * window's rectangle, that each spinner edit moves the window both in the panel and in
 * windestrect, and that the frame reloads when another window is selected and hides on Close.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;

/** The Size and Position frame, opened from the Window Control box. */
public class SizePositionFrameTest extends PanelHarness {
    @Test
    public void spinnersSendTheWindowRectangleAndCloseHides() throws Exception {
        open(false);
        press(applet.wndc_ibc, 30, 5);
        SizePosFrame frame = applet.szp_frame;
        assertTrue(edt(frame::isVisible));
        assertEquals(800, (int) edt(() -> (Integer) frame.SizeSpinnerX.getValue()));
        edt(() -> frame.SizeSpinnerX.setValue(700));
        edt(() -> frame.SizeSpinnerY.setValue(400));
        edt(() -> frame.PosSpinnerX.setValue(100));
        edt(() -> frame.PosSpinnerY.setValue(-50));
        // After four separate edits the reply reads x y w h as 100 -50 700 400, so a negative y is
        // kept.
        assertEquals("100 -50 700 400", ask("windestrect 1"));
        assertEquals(new Dimension(700, 400), edt(() -> applet.mvpanel.VGetSize(1)));
        assertEquals(new Point(100, -50), edt(() -> applet.mvpanel.VGetPosition(1)));
        // The frame follows the selected window.
        edt(() -> applet.SelectedWindowBox.setSelectedIndex(1));
        // Window 2's x, 1040, now shows in the spinner.
        assertEquals(1040, (int) edt(() -> (Integer) frame.PosSpinnerX.getValue()));
        press(frame.closeb_ibc, 20, 5);
        assertFalse(edt(frame::isVisible));
    }
}
