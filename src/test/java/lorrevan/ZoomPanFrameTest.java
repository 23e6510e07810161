/*
 * Checks the Zoom and Pan frame. A zoom percent from the spinner or the slider, and pan offsets
 * from the spinners, the arrow keys or a drag on the small canvas, all become the window's source
 * rectangle, and spinner, slider and canvas stay in step. Each window keeps its own zoom, Unzoom
 * restores the whole 720x480 input, and Close hides the frame.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** Zoom, pan, the small canvas, Unzoom and Close. */
public class ZoomPanFrameTest extends PanelHarness {
    @Test
    public void zoomPanAndUnzoomSetTheSourceRectangle() throws Exception {
        open(false);
        press(applet.wndc_ibc, 30, 35);
        ZmPnFrame frame = applet.zmp_frame;
        assertTrue(edt(frame::isVisible));
        // The canvas shows the whole input as soon as the frame opens.
        edt(() -> assertEquals(720, frame.vpanc.VGetSize(1).width));
        // The up arrow cannot take PanSpinnerY below 0.
        press(frame.pan_ibc, 80, 15); // Up arrow at Y 0 stays at the edge
        edt(() -> assertEquals(0, (int) (Integer) frame.PanSpinnerY.getValue()));
        edt(() -> frame.ZoomSpinner.setValue(200));
        // 200 percent halves the input, 720/2 = 360 by 480/2 = 240, anchored at 0, 0.
        assertEquals("0 0 360 240", ask("winsrcrect 1"));
        edt(() -> assertEquals(200, frame.ZoomSlider.getValue()));
        edt(() -> frame.ZoomSlider.setValue(400));
        // At 400 percent the rectangle is 720/4 = 180 by 480/4 = 120.
        assertEquals("0 0 180 120", ask("winsrcrect 1"));
        edt(() -> assertEquals(400, (int) (Integer) frame.ZoomSpinner.getValue()));
        edt(() -> frame.PanSpinnerX.setValue(100));
        edt(() -> frame.PanSpinnerY.setValue(50));
        // The pan offsets become the rectangle's corner, while its size stays 180 by 120.
        assertEquals("100 50 180 120", ask("winsrcrect 1"));
        // The canvas shows the same offset, x 100, in input units.
        edt(() -> assertEquals(100, frame.vpanc.VGetPosition(1).x));

        // Keys and a drag on the small canvas move the shown part.
        key(frame.vpanc, KeyEvent.VK_RIGHT, 0);
        key(frame.vpanc, KeyEvent.VK_DOWN, 0);
        // Each arrow key moves the rectangle by one step in its direction.
        assertEquals("101 51 180 120", ask("winsrcrect 1"));
        // The drag starts at the centre of the canvas's window 1, which is index 0 of the VPosX
        // and VSizeX arrays.
        int[] c = edt(() -> new int[]{(int) (frame.vpanc.VPosX[0] + frame.vpanc.VSizeX[0] / 2),
                (int) (frame.vpanc.VPosY[0] + frame.vpanc.VSizeY[0] / 2)});
        drag(frame.vpanc, c[0], c[1], c[0] + 20, c[1] + 10, 0);
        String[] r = ask("winsrcrect 1").split(" ");
        // Only the direction of the move is checked, not its size.
        assertTrue(Integer.parseInt(r[0]) > 101 && Integer.parseInt(r[1]) > 51);
        // PanSpinnerX follows the position the drag produced.
        edt(() -> assertEquals(Integer.parseInt(r[0]), (int) (Integer) frame.PanSpinnerX.getValue()));

        // Window 2 keeps its own, unzoomed, source rectangle.
        edt(() -> applet.SelectedWindowBox.setSelectedIndex(1));
        // Window 2 was never zoomed, so the spinner shows 100.
        edt(() -> assertEquals(100, (int) (Integer) frame.ZoomSpinner.getValue()));
        edt(() -> frame.ZoomSpinner.setValue(300));
        // 300 percent gives 720/3 = 240 by 480/3 = 160, and window 1 still shows 400 once it is
        // selected again.
        assertEquals("0 0 240 160", ask("winsrcrect 2"));
        edt(() -> applet.SelectedWindowBox.setSelectedIndex(0));
        edt(() -> assertEquals(400, (int) (Integer) frame.ZoomSpinner.getValue()));

        press(frame.zoom_ibc, 10, 95); // Unzoom
        // Unzoom resets zoom to 100 and pan to 0, which gives the whole input again.
        assertEquals("0 0 720 480", ask("winsrcrect 1"));
        edt(() -> {
            assertEquals(100, (int) (Integer) frame.ZoomSpinner.getValue());
            assertEquals(0, (int) (Integer) frame.PanSpinnerX.getValue());
        });
        press(frame.closeb_ibc, 10, 10);
        assertFalse(edt(frame::isVisible));
    }
}
