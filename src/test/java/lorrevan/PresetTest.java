/*
 * Works the preset panels and the preset button image, checking the device's wpname and wplist
 * answers and the layout panel. The save helper selects a panel, types a name and presses Save;
 * saving over a named preset asks first. Loading, by button or by double click, moves the layout
 * panel to the stored rectangles and enabled flags, and a right click toggles a preset's own
 * layout view.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** Select, save, load, delete and delete all presets; right click shows a layout. */
public class PresetTest extends PanelHarness {
    /**
     * preset counts from 1, so preset 2 clicks CPPresetPanels[1].
     */
    private void save(int preset, String name) throws Exception {
        click(applet.CPPresetPanels[preset - 1], 5, 5, 1, MouseEvent.BUTTON1);
        edt(() -> applet.PresetNameBox.setText(name));
        press(applet.preset_ibc, 115, 12);
    }

    @Test
    public void saveOverwriteLoadAndShowLayout() throws Exception {
        open(false);
        save(2, "Hall A");
        assertEquals("Hall A", ask("wpname 2"));
        edt(() -> assertEquals("Hall A", applet.PresetPanels[1].GetPanelName()));
        // Window 1 is moved and window 4 is disabled before saving preset 3, so loading it later
        // can be told apart from preset 2, which holds the start layout 80 60 800 450.
        tell("windestrect 1 300 200 640 360", "winen 4 off");
        save(3, "Hall B");
        // Saving over a named preset asks first.
        edt(() -> applet.PresetNameBox.setText("Hall C"));
        assertEquals("Save Preset", answer(() -> press(applet.preset_ibc, 115, 12), "Yes"));
        assertEquals("Hall C", ask("wpname 3"));
        edt(() -> assertEquals("Hall C", applet.PresetPanels[2].GetPanelName()));

        // Load preset 2 with the Load button, preset 3 with a double click.
        click(applet.PresetCP2, 5, 5, 1, MouseEvent.BUTTON1);
        press(applet.preset_ibc, 25, 12);
        assertEquals("80 60 800 450", ask("windestrect 1"));
        edt(() -> {
            assertEquals(new Point(80, 60), applet.mvpanel.VGetPosition(1));
            assertTrue(applet.mvpanel.VWindowEnabled(4));
        });
        click(applet.PresetCP3, 5, 5, 1, MouseEvent.BUTTON1);
        // The first click selects preset 3, and the second, with a click count of 2, loads it.
        click(applet.PresetCP3, 5, 5, 2, MouseEvent.BUTTON1);
        assertEquals("300 200 640 360", ask("windestrect 1"));
        edt(() -> {
            assertEquals(new Point(300, 200), applet.mvpanel.VGetPosition(1));
            assertFalse(applet.mvpanel.VWindowEnabled(4));
        });

        // A right click on the selected preset toggles its layout view.
        click(applet.PresetCP3, 5, 5, 1, MouseEvent.BUTTON3);
        edt(() -> {
            VirtualPresetPanel p = applet.PresetPanels[2];
            assertTrue(p.fShowLayout);
            assertEquals(new Point(300, 200), p.VGetPosition(1));
            assertFalse(p.VWindowEnabled(4));
        });
        click(applet.PresetCP3, 5, 5, 1, MouseEvent.BUTTON3);
        edt(() -> assertFalse(applet.PresetPanels[2].fShowLayout));
    }

    @Test
    public void deleteAndDeleteAllAsk() throws Exception {
        open(false, "wpname 1 One", "confirmwps 1", "wpname 2 Two", "confirmwps 2", "wpname 5 Five", "confirmwps 5");
        click(applet.PresetCP2, 5, 5, 1, MouseEvent.BUTTON1);
        // The point at x 205 on the button image is Delete and x 295 is Delete All, and each asks
        // for Yes before anything is removed.
        assertEquals("Delete Preset", answer(() -> press(applet.preset_ibc, 205, 12), "Yes"));
        assertEquals("", ask("wpname 2").trim());
        assertEquals("", ask("wplist 2").trim());
        edt(() -> {
            assertEquals("<Empty>", applet.PresetPanels[1].GetPanelName());
            assertEquals("One", applet.PresetPanels[0].GetPanelName());
        });
        answer(() -> press(applet.preset_ibc, 295, 12), "No");
        assertEquals("Five", ask("wpname 5"));
        answer(() -> press(applet.preset_ibc, 295, 12), "Yes");
        assertEquals("", ask("wpname 5").trim());
        // Delete All also empties preset 1's list, and every panel below reads "<Empty>".
        assertEquals("", ask("wplist 1").trim());
        edt(() -> {
            for (int i = 0; i < 10; i++) assertEquals("<Empty>", applet.PresetPanels[i].GetPanelName());
        });
    }
}
