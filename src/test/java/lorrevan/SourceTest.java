/*
 * Checks that each source box sets its own window's input, and that the image frame's scan
 * controls follow the source: with window 1 on DVI, underscan and aspect are disabled, and SVIDEO
 * enables underscan again.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A window's source box; the scan controls follow the source. */
public class SourceTest extends PanelHarness {
    @Test
    public void sourceBoxSetsTheInputAndScanControlsFollow() throws Exception {
        open(false);
        edt(() -> assertTrue(applet.img_frame.Underscan_rbutton.isEnabled()));
        edt(() -> applet.SrcSelB1.setSelectedItem("DVI"));
        assertEquals("DVI", ask("insrc 1"));
        edt(() -> {
            assertEquals("DVI", applet.SrcSelB1.getSelectedItem());
            assertFalse(applet.img_frame.Underscan_rbutton.isEnabled());
            assertFalse(applet.img_frame.AspectRBox.isEnabled());
        });
        edt(() -> applet.SrcSelB1.setSelectedItem("SVIDEO"));
        // Box 3 changes only window 3, so window 1 still reads SVIDEO.
        edt(() -> applet.SrcSelB3.setSelectedItem("YUV"));
        assertEquals("SVIDEO", ask("insrc 1"));
        assertEquals("YUV", ask("insrc 3"));
        edt(() -> {
            assertTrue(applet.img_frame.Underscan_rbutton.isEnabled());
            assertEquals("YUV", applet.SrcSelB3.getSelectedItem());
        });
    }
}
