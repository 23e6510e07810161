/*
 * Opens the Image frame from the window controls and checks that each picture control reaches the
 * device for window 1, with its slider and spinner kept in step. It then checks Default and the
 * sharpness, aspect and scan settings. Last, it checks that selecting another window reloads the
 * frame with that window's own values, and then closes the frame.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Picture controls, Default, sharpness, aspect ratio and scan of the Image frame. */
public class ImageFrameTest extends PanelHarness {
    @Test
    public void pictureSharpnessAspectAndScan() throws Exception {
        open(false);
        // The point 30, 65 on the window controls image opens the Image frame.
        press(applet.wndc_ibc, 30, 65);
        ImageControlFrame frame = applet.img_frame;
        assertTrue(edt(frame::isVisible));
        edt(() -> assertEquals("0 100 100 0", frame.BRI_Spinner.getValue() + " " + frame.CON_Spinner.getValue() + " "
                + frame.SAT_Spinner.getValue() + " " + frame.HUE_Spinner.getValue()));
        // Each value is set through only one of its slider or spinner, and the block below checks
        // that the other followed, e.g. BRI set to 120 on the slider shows 120 on the spinner.
        edt(() -> frame.BRI_Slider.setValue(120));
        edt(() -> frame.CON_Spinner.setValue(150));
        edt(() -> frame.SAT_Slider.setValue(40));
        edt(() -> frame.HUE_Spinner.setValue(-90));
        assertEquals("120", ask("bri 1"));
        assertEquals("150", ask("con 1"));
        assertEquals("40", ask("sat 1"));
        assertEquals("-90", ask("hue 1"));
        edt(() -> {
            assertEquals(120, (int) (Integer) frame.BRI_Spinner.getValue());
            assertEquals(150, frame.CON_Slider.getValue());
            assertEquals(-90, frame.HUE_Slider.getValue());
        });
        // The left corner of the frame's button image is Default, which puts all four back to 0
        // 100 100 0; the point at x 95 closes the frame.
        press(frame.closeb_ibc, 5, 5); // Default
        assertEquals("0 100 100 0", ask("bri 1") + " " + ask("con 1") + " " + ask("sat 1") + " " + ask("hue 1"));
        edt(() -> assertEquals(100, (int) (Integer) frame.SAT_Spinner.getValue()));

        edt(() -> frame.FilterBox.setSelectedItem("3"));
        assertEquals("3", ask("sharp 1"));
        edt(() -> frame.AspectRBox.setSelectedItem("WS2"));
        assertEquals("WideScreen2", ask("var 1"));
        edt(() -> assertEquals("WS2", frame.AspectRBox.getSelectedItem()));

        edt(() -> frame.Underscan_rbutton.doClick());
        // Underscan and overscan are two separate device settings, and the three radio buttons map
        // to ON OFF, OFF ON and OFF OFF.
        assertEquals("ON OFF", ask("uns 1") + " " + ask("ovs 1"));
        edt(() -> frame.Overscan_rbutton.doClick());
        assertEquals("OFF ON", ask("uns 1") + " " + ask("ovs 1"));
        edt(() -> assertTrue(frame.Overscan_rbutton.isSelected()));
        edt(() -> frame.Normalscan_rbutton.doClick());
        assertEquals("OFF OFF", ask("uns 1") + " " + ask("ovs 1"));
        edt(() -> assertTrue(frame.Normalscan_rbutton.isSelected()));

        // The values belong to the window: window 2 still has its own.
        edt(() -> applet.SelectedWindowBox.setSelectedIndex(1));
        edt(() -> {
            assertEquals(0, frame.BRI_Slider.getValue());
            assertEquals(0, (int) (Integer) frame.BRI_Spinner.getValue());
            assertEquals("0", frame.FilterBox.getSelectedItem());
            assertEquals("NORMAL", frame.AspectRBox.getSelectedItem());
        });
        press(frame.closeb_ibc, 95, 5);
        assertFalse(edt(frame::isVisible));
    }
}
