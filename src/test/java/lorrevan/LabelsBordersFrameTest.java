/*
 * Opens the label and border frame for window 1 and checks that each border and label control
 * reaches the device and shows in the layout panel's colour settings. The second test picks custom
 * colours in the shared colour selector, where Apply sends the picked colour and Cancel sends
 * nothing.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** Borders and labels of the current window, with custom colours from the selector. */
public class LabelsBordersFrameTest extends PanelHarness {
    @Test
    public void borderAndLabelSettings() throws Exception {
        open(false);
        // The point 30, 95 on the window controls image opens this frame.
        press(applet.wndc_ibc, 30, 95);
        LabelControlFrame frame = applet.lbr_frame;
        assertTrue(edt(frame::isVisible));
        edt(() -> frame.BorderWidthSpinner.setValue(4));
        // The width is set first, and enabling the border then sends it, giving 4; once enabled, a
        // new width goes straight to the device.
        edt(() -> frame.BorderEnableCheckBox.doClick());
        assertEquals("4", ask("wbwidth 1"));
        edt(() -> frame.BorderWidthSpinner.setValue(8));
        edt(() -> frame.BorderColorBox.setSelectedItem("Red"));
        // The all form lists every window's width, and windows 2 to 4 keep 0.
        assertEquals("1 : 8 2 : 0 3 : 0 4 : 0", ask("wbwidth all"));
        assertEquals("190 0 0", ask("wbcolor 1"));
        edt(() -> {
            assertTrue(frame.BorderEnableCheckBox.isSelected());
            // Colour setting 0 of the layout panel holds the border colour; settings 1 and 2 below
            // hold the label background and the font colour.
            assertEquals(new Color(190, 0, 0), applet.mvpanel.VGetColorSettings(0));
        });
        // A colour reply one word short of window 1's blue leaves the colour as it was.
        edt(() -> applet.TColorControl(0, 1, "1 : 12 34"));
        edt(() -> assertEquals(new Color(190, 0, 0), frame.BorderPickBox.getBackground()));

        edt(() -> frame.LabelEnableCheckBox.doClick());
        edt(() -> {
            frame.LabelTextBox.setText("Hall A");
            // postActionEvent fires the field's action as Enter would, and the check below shows
            // that the name reached the device.
            frame.LabelTextBox.postActionEvent();
        });
        edt(() -> frame.LabelPosBox.setSelectedItem("Top"));
        edt(() -> frame.LabelJstBox.setSelectedItem("Left"));
        edt(() -> frame.LabelColorBox.setSelectedItem("Green"));
        edt(() -> frame.FontColorBox.setSelectedItem("Yellow"));
        assertEquals("ON Hall A Top Left", ask("wlen 1") + " " + ask("wlname 1") + " " + ask("wlpos 1") + " " + ask("wljust 1"));
        // The named colours Green and Yellow come back from the device as 0 190 0 and 190 190 0,
        // just as Red gave 190 0 0.
        assertEquals("0 190 0 190 190 0", ask("wlbgcolor 1") + " " + ask("wlcolor 1"));
        edt(() -> {
            assertTrue(frame.LabelEnableCheckBox.isSelected());
            assertEquals("Hall A", frame.LabelTextBox.getText());
            assertEquals("Top", frame.LabelPosBox.getSelectedItem());
            assertEquals(new Color(0, 190, 0), applet.mvpanel.VGetColorSettings(1));
            assertEquals(new Color(190, 190, 0), applet.mvpanel.VGetColorSettings(2));
        });
        edt(() -> frame.BorderEnableCheckBox.doClick());
        // Turning the border off sends width 0 to the device.
        assertEquals("0", ask("wbwidth 1"));
        edt(() -> assertFalse(frame.BorderEnableCheckBox.isSelected()));
    }

    @Test
    public void customColoursThroughTheSelector() throws Exception {
        open(false);
        press(applet.wndc_ibc, 30, 95);
        LabelControlFrame frame = applet.lbr_frame;
        ColorSelector selector = applet.csel_frame;
        edt(() -> frame.BorderColorBox.setSelectedItem("Custom"));
        click(frame.BorderPickBox, 3, 3, 1, MouseEvent.BUTTON1);
        edt(() -> {
            assertTrue(selector.isVisible());
            selector.ClrChooser.setColor(new Color(12, 34, 56));
        });
        press(selector.closeb_ibc, 25, 5); // Apply
        assertEquals("12 34 56", ask("wbcolor 1"));
        edt(() -> {
            assertFalse(selector.isVisible());
            assertEquals(new Color(12, 34, 56), frame.BorderPickBox.getBackground());
        });

        edt(() -> frame.FontColorBox.setSelectedItem("Custom"));
        click(frame.FontPickBox, 3, 3, 1, MouseEvent.BUTTON1);
        edt(() -> selector.ClrChooser.setColor(new Color(90, 80, 70)));
        press(selector.closeb_ibc, 25, 5);
        assertEquals("90 80 70", ask("wlcolor 1"));

        // Cancel leaves the colour as it was.
        edt(() -> frame.LabelColorBox.setSelectedItem("Custom"));
        String before = ask("wlbgcolor 1");
        click(frame.LabelPickBox, 3, 3, 1, MouseEvent.BUTTON1);
        edt(() -> selector.ClrChooser.setColor(new Color(1, 2, 3)));
        // The point at x 110 on the selector's button image is Cancel, which hides the selector.
        press(selector.closeb_ibc, 110, 5);
        assertFalse(edt(selector::isVisible));
        assertEquals(before, ask("wlbgcolor 1"));
        // The far right of the frame's apply and close image closes the frame.
        press(frame.apcls_ibc, 97, 5);
        assertFalse(edt(frame::isVisible));
    }
}
