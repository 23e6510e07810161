/*
 * Checks that a source button toggles its own window's enable state, both in the layout panel and
 * in the winen reply, and leaves the other windows as they were.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A window's source button shows or hides it. */
public class ShowHideTest extends PanelHarness {
    @Test
    public void sourceButtonsToggleTheirWindow() throws Exception {
        open(false);
        press(applet.srcibc, 5, 35); // win_2
        assertEquals("OFF", ask("winen 2"));
        edt(() -> {
            assertFalse(applet.mvpanel.VWindowEnabled(2));
            assertFalse(applet.srcibc.GetToggleButtonStatus("win_2_on"));
            assertTrue(applet.mvpanel.VWindowEnabled(1));
        });
        press(applet.srcibc, 5, 91); // win_4
        // A second press on win_2 turns it back on, so only window 4 ends up off.
        press(applet.srcibc, 5, 35);
        assertEquals("1 : ON 2 : ON 3 : ON 4 : OFF", ask("winen all"));
        edt(() -> {
            assertTrue(applet.mvpanel.VWindowEnabled(2));
            assertFalse(applet.mvpanel.VWindowEnabled(4));
        });
    }
}
