/*
 * Checks the three fade controls against both the device's winen answers and the layout panel's
 * enabled flags. The left part of the fade button image fades the windows off with the spinner's
 * duration, the right part fades the screen, and a second press there brings every window back.
 * The per-window Fade button toggles only the selected window.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Window fade, screen fade and the per-window Fade button, with the Duration spinner. */
public class FadeTest extends PanelHarness {
    @Test
    public void fadesHideAndShowWindows() throws Exception {
        open(false);
        edt(() -> applet.FadeTimeSpinner.setValue(3));
        press(applet.bfade_ibc, 15, 10); // window fade
        assertEquals("1 : OFF 2 : OFF 3 : OFF 4 : OFF", ask("winen all"));
        assertTrue(printedText().contains("winen all off 3"));
        edt(() -> assertFalse(applet.mvpanel.VWindowEnabled(2)));
        press(applet.bfade_ibc, 60, 10); // screen fade
        assertTrue(printedText().contains("open off 3"));
        press(applet.bfade_ibc, 60, 10);
        assertEquals("1 : ON 2 : ON 3 : ON 4 : ON", ask("winen all"));
        edt(() -> assertTrue(applet.mvpanel.VWindowEnabled(4)));

        // Index 2 selects window 3, because the box counts from zero and the windows count from 1.
        edt(() -> applet.SelectedWindowBox.setSelectedIndex(2));
        press(applet.wndc_ibc, 30, 125); // Fade button of window 3
        assertEquals("OFF", ask("winen 3"));
        edt(() -> {
            assertFalse(applet.mvpanel.VWindowEnabled(3));
            assertTrue(applet.mvpanel.VWindowEnabled(1));
        });
        press(applet.wndc_ibc, 30, 125);
        assertEquals("ON", ask("winen 3"));
    }
}
