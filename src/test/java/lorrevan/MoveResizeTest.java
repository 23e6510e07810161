/*
 * Drags the mouse and presses keys on the layout panel, then checks that the device's window
 * rectangle and the panel's own rectangle agree. One test moves window 1 by its body and then
 * steps it with keys. The other resizes window 2 by its right edge, and then by its corner with
 * Ctrl held, which keeps the aspect ratio.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.Test;

/** Dragging and keys on the layout send the window rectangle. */
public class MoveResizeTest extends PanelHarness {
    /**
     * Builds the panel's rectangle for a window in the device's answer format: x, y, width,
     * height.
     */
    private String shown(int window) throws Exception {
        return edt(() -> {
            Point p = applet.mvpanel.VGetPosition(window);
            java.awt.Dimension d = applet.mvpanel.VGetSize(window);
            return p.x + " " + p.y + " " + d.width + " " + d.height;
        });
    }

    @Test
    public void dragMovesTheBodyAndKeysStepOneUnit() throws Exception {
        open(false);
        // onLayout scales output coordinates on a 1920 by 1080 grid to panel pixels, so both
        // points fall inside window 1 at 80 60 800 450, and the drag moves it by about 200 and
        // 100.
        Point from = onLayout(480, 285);
        Point to = onLayout(680, 385);
        drag(applet.mvpanel, from.x, from.y, to.x, to.y, 0);
        String moved = ask("windestrect 1");
        assertEquals(shown(1), moved);
        String[] r = moved.split(" ");
        assertTrue(Integer.parseInt(r[0]) > 200 && Integer.parseInt(r[1]) > 100);
        assertEquals("800 450", r[2] + " " + r[3]);

        key(applet.mvpanel, KeyEvent.VK_RIGHT, 0);
        key(applet.mvpanel, KeyEvent.VK_PAGE_DOWN, 0);
        key(applet.mvpanel, KeyEvent.VK_HOME, 0);
        // Of the three keys, only Right changes the rectangle, by one along x; Page Down and Home
        // leave it where it was.
        int x = Integer.parseInt(r[0]) + 1, y = Integer.parseInt(r[1]);
        assertEquals(x + " " + y + " 800 450", ask("windestrect 1"));
        assertEquals(ask("windestrect 1"), shown(1));
    }

    @Test
    public void edgeDragResizesAndCtrlCornerKeepsTheRatio() throws Exception {
        open(false);
        edt(() -> applet.SelectedWindowBox.setSelectedIndex(1));
        // One pixel inside the right edge of window 2, in the panel's own pixels.
        Point edge = edt(() -> new Point((int) applet.mvpanel.VPosX[1] + (int) applet.mvpanel.VSizeX[1] - 2,
                (int) (applet.mvpanel.VPosY[1] + applet.mvpanel.VSizeY[1] / 2)));
        drag(applet.mvpanel, edge.x, edge.y, edge.x - 40, edge.y, 0);
        String[] r = ask("windestrect 2").split(" ");
        // Dragging the right edge 40 pixels left keeps the origin 1040 60 and the height 450, and
        // only narrows the width.
        assertEquals("1040 60", r[0] + " " + r[1]);
        assertTrue(Integer.parseInt(r[2]) < 700);
        assertEquals("450", r[3]);
        assertEquals(String.join(" ", r), shown(2));

        // Ctrl on the bottom right corner: the height follows the width.
        Point c = edt(() -> new Point((int) applet.mvpanel.VPosX[1] + (int) applet.mvpanel.VSizeX[1],
                (int) applet.mvpanel.VPosY[1] + (int) applet.mvpanel.VSizeY[1]));
        drag(applet.mvpanel, c.x - 2, c.y - 2, c.x - 32, c.y - 2, InputEvent.CTRL_DOWN_MASK);
        String[] k = ask("windestrect 2").split(" ");
        double before = Double.parseDouble(r[2]) / Double.parseDouble(r[3]);
        double after = Double.parseDouble(k[2]) / Double.parseDouble(k[3]);
        assertNotEquals(r[2], k[2]);
        assertEquals(before, after, 0.05);
        assertEquals(String.join(" ", k), shown(2));
    }
}
