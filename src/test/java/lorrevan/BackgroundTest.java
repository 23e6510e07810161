/*
 * Drives the Background Source box through two ramps and a custom colour, checking the device's
 * bgsrc answer and the pick box colour after each step. The custom colour is chosen in the colour
 * selector, sent with its Apply button, and the test then checks that a restart shows it again.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** The Background Source box, ramps and a custom colour through the colour selector. */
public class BackgroundTest extends PanelHarness {
    @Test
    public void rampsAndCustomColour() throws Exception {
        open(false);
        edt(() -> applet.BgSrcSelectBox.setSelectedItem("Green Ramp"));
        assertEquals("Green Ramp", ask("bgsrc"));
        edt(() -> assertEquals(Color.GREEN, applet.BColorPickBox.getBackground()));
        edt(() -> applet.BgSrcSelectBox.setSelectedItem("H.White Ramp"));
        // The box item is the short "H.White Ramp", while the device answers with the full name
        // "Horizontal White Ramp".
        assertEquals("Horizontal White Ramp", ask("bgsrc"));
        edt(() -> assertEquals(Color.WHITE, applet.BColorPickBox.getBackground()));

        edt(() -> applet.BgSrcSelectBox.setSelectedItem("Custom Color"));
        click(applet.BColorPickBox, 3, 3, 1, MouseEvent.BUTTON1);
        ColorSelector selector = applet.csel_frame;
        edt(() -> {
            assertEquals(true, selector.isVisible());
            selector.ClrChooser.setColor(new Color(10, 120, 30));
        });
        // The point 25, 5 on the selector's button image is its Apply part.
        press(selector.closeb_ibc, 25, 5); // Apply
        // A custom colour comes back from the device as its red, green and blue values separated
        // by spaces.
        assertEquals("10 120 30", ask("bgsrc"));
        edt(() -> {
            assertEquals(false, selector.isVisible());
            assertEquals(new Color(10, 120, 30), applet.BColorPickBox.getBackground());
        });
        // A restart reads the custom colour back.
        edt(applet::restart);
        edt(() -> assertEquals("Custom Color", applet.BgSrcSelectBox.getSelectedItem()));
    }
}
