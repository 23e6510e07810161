/*
 * Checks that the applet refuses two preset mistakes with a dialog and leaves the device
 * untouched. Saving under the "<Empty>" name shows the Save Preset dialog and sends no confirmwps.
 * Loading an empty preset by double click or with the Load button shows Can not load preset, sends
 * no wpload and keeps window 1 where it was.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.MouseEvent;

import org.junit.Test;

/** The harmless preset mistakes: saving under "<Empty>" and loading an empty preset. */
public class PresetMistakesTest extends PanelHarness {
    @Test
    public void savingUnderTheEmptyNameIsRefused() throws Exception {
        open(false);
        click(applet.PresetCP4, 5, 5, 1, MouseEvent.BUTTON1);
        edt(() -> assertEquals("<Empty>", applet.PresetNameBox.getText()));
        // The point at x 115 on the preset button image is Save.
        assertEquals("Save Preset", answer(() -> press(applet.preset_ibc, 115, 12), "OK"));
        assertEquals("", ask("wpname 4").trim());
        assertFalse(printedText().contains("confirmwps"));
        edt(() -> assertEquals("<Empty>", applet.PresetPanels[3].GetPanelName()));
    }

    @Test
    public void loadingAnEmptyPresetIsRefused() throws Exception {
        open(false, "windestrect 1 10 20 300 200");
        click(applet.PresetCP6, 5, 5, 1, MouseEvent.BUTTON1);
        assertEquals("Can not load preset", answer(() -> click(applet.PresetCP6, 5, 5, 2, MouseEvent.BUTTON1), "OK"));
        assertEquals("Can not load preset", answer(() -> press(applet.preset_ibc, 25, 12), "OK"));
        assertFalse(printedText().contains("wpload"));
        assertEquals("10 20 300 200", ask("windestrect 1"));
    }
}
