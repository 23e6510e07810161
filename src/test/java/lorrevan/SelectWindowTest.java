/*
 * Checks that choosing a window, from the selection box or by pressing inside it on the layout,
 * makes it current and loads its label, brightness and sharpness into the frames.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** Selecting a window reloads its controls. */
public class SelectWindowTest extends PanelHarness {
    @Test
    public void boxAndPressOnTheLayoutSelectAndReload() throws Exception {
        open(false, "wlname 2 Lobby", "bri 2 40", "sharp 3 -2");
        // Index 1 of the box is window 2, whose label and brightness were set before the panel
        // opened.
        edt(() -> applet.SelectedWindowBox.setSelectedIndex(1));
        edt(() -> {
            assertEquals(2, applet.mvpanel.VGetCurrentWindow());
            assertEquals("Lobby", applet.lbr_frame.LabelTextBox.getText());
            assertEquals(40, applet.img_frame.BRI_Slider.getValue());
        });
        Point p = onLayout(480, 825); // inside window 3
        mouse(applet.mvpanel, MouseEvent.MOUSE_PRESSED, p.x, p.y, MouseEvent.BUTTON1_DOWN_MASK, 1, MouseEvent.BUTTON1);
        edt(() -> {
            assertEquals(3, applet.mvpanel.VGetCurrentWindow());
            assertEquals("3", applet.SelectedWindowBox.getSelectedItem());
            assertEquals("Window 3", applet.lbr_frame.LabelTextBox.getText());
            // Window 3 was given no brightness, so the slider reads 0, while its sharpness of -2
            // shows in FilterBox.
            assertEquals(0, applet.img_frame.BRI_Slider.getValue());
            assertEquals("-2", applet.img_frame.FilterBox.getSelectedItem());
        });
        // The value still reads -2 after the reload, so filling the controls did not change it.
        assertEquals("-2", ask("sharp 3"));
    }
}
