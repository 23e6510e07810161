package lorrevan;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.Test;

/** Dragging a P badge to another row sets the priority. */
public class PriorityTest extends PanelHarness {
    @Test
    public void badgeDropGivesTheRowsWindowThatPlace() throws Exception {
        open(false);
        // P1 sits on window 1's row; drop it on window 3's row.
        mouse(applet.pshifter, MouseEvent.MOUSE_PRESSED, 5, 8, MouseEvent.BUTTON1_DOWN_MASK, 1, MouseEvent.BUTTON1);
        mouse(applet.pshifter, MouseEvent.MOUSE_DRAGGED, 5, 40, MouseEvent.BUTTON1_DOWN_MASK, 0, 0);
        mouse(applet.pshifter, MouseEvent.MOUSE_DRAGGED, 5, 64, MouseEvent.BUTTON1_DOWN_MASK, 0, 0);
        mouse(applet.pshifter, MouseEvent.MOUSE_RELEASED, 5, 64, 0, 1, MouseEvent.BUTTON1);
        assertEquals("3 1 2 4", ask("pri all"));
        edt(() -> {
            assertEquals(1, applet.mvpanel.VGetPriority(3));
            assertEquals(2, applet.mvpanel.VGetPriority(1));
            assertEquals(3, applet.mvpanel.VGetPriority(2));
        });
        // Now P4 (window 4's row) onto window 2's row.
        mouse(applet.pshifter, MouseEvent.MOUSE_PRESSED, 5, 92, MouseEvent.BUTTON1_DOWN_MASK, 1, MouseEvent.BUTTON1);
        mouse(applet.pshifter, MouseEvent.MOUSE_DRAGGED, 5, 36, MouseEvent.BUTTON1_DOWN_MASK, 0, 0);
        mouse(applet.pshifter, MouseEvent.MOUSE_RELEASED, 5, 36, 0, 1, MouseEvent.BUTTON1);
        assertEquals("3 1 4 2", ask("pri all"));
        edt(() -> assertEquals(4, applet.mvpanel.VGetPriority(2)));
    }
}
