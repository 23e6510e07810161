/*
 * Sends key presses straight to the layout panel and checks the status line, the device's answers
 * and the panel's windows. Ctrl keys show help, toggle the command log, record and play a manual
 * demo, and build and play a preset demo; plain keys move window 1 and show the address and
 * version. The demo tests stop a demo once it has moved window 1, then check that the device and
 * the panel agree on where it stopped.
 */
package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

/** The keys on the layout: help, command log, demos, speed, address and version. */
public class KeysTest extends PanelHarness {
    private static final int CTRL = InputEvent.CTRL_DOWN_MASK;

    /** Waits, on the demo's own thread, until the demo has moved window 1 away from x. */
    private void waitUntilWindowOneLeaves(int x) throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds, reading the position on the event
        // thread, then gives a further 200 ms once the move is seen.
        for (int i = 0; i < 100 && edt(() -> applet.mvpanel.VGetPosition(1).x) == x; i++) Thread.sleep(50);
        Thread.sleep(200);
    }

    @Test
    public void helpLogAddressAndVersion() throws Exception {
        open(false);
        // Ctrl+H opens a modal help dialog, so it runs through answer, which presses OK and
        // returns the dialog's title.
        assertEquals(" Keyboard commands", answer(() -> key(applet.mvpanel, KeyEvent.VK_H, CTRL), "OK"));
        key(applet.mvpanel, KeyEvent.VK_L, CTRL);
        assertEquals("Command logging in progress...", host.status);
        // One Left key while logging moves window 1 from x 80 to 79, and that single command is
        // all the log then holds.
        key(applet.mvpanel, KeyEvent.VK_LEFT, 0);
        key(applet.mvpanel, KeyEvent.VK_L, CTRL);
        assertEquals("Command logging stopped. ", host.status);
        String log = edt(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JFrame && "Serial command log".equals(((JFrame) w).getTitle()) && w.isShowing()) {
                    JScrollPane pane = (JScrollPane) ((JFrame) w).getContentPane().getComponent(0);
                    return ((JTextArea) pane.getViewport().getView()).getText();
                }
            return null;
        });
        assertEquals("windestrect 1 79 60 800 450\n", log);
        assertEquals("79 60 800 450", ask("windestrect 1"));

        key(applet.mvpanel, KeyEvent.VK_A, 0);
        assertTrue(host.status.matches("Your computer IP Address is: [0-9.]+"));
        key(applet.mvpanel, KeyEvent.VK_V, 0);
        assertTrue(host.status.startsWith("Quad") && host.status.endsWith("Version: 1.2"));
        key(applet.mvpanel, KeyEvent.VK_S, CTRL);
        assertEquals(" Play speed: x2", host.status);
    }

    @Test
    public void manualDemoRecordsAndReplaysTheWindowRectangle() throws Exception {
        open(false);
        key(applet.mvpanel, KeyEvent.VK_R, CTRL);
        assertEquals("Demo: recording", host.status);
        // Three Down keys take window 1 from y 60 to 63; playing the recording back from 500 500
        // returns it to x 80 and a y from 61 to 63, depending on when the stop lands.
        for (int i = 0; i < 3; i++) key(applet.mvpanel, KeyEvent.VK_DOWN, 0);
        key(applet.mvpanel, KeyEvent.VK_R, CTRL);
        assertEquals("Demo: stopped", host.status);
        tell("windestrect 1 500 500 200 100");
        key(applet.mvpanel, KeyEvent.VK_P, CTRL);
        assertEquals(" Manual Demo: playing", host.status);
        waitUntilWindowOneLeaves(500);
        key(applet.mvpanel, KeyEvent.VK_P, CTRL);
        assertEquals(" Manual Demo: stopped", host.status);
        String rect = ask("windestrect 1");
        assertTrue(rect, rect.matches("80 6[123] 800 450"));
        assertEquals(rect, edt(() -> applet.mvpanel.VGetPosition(1).x + " " + applet.mvpanel.VGetPosition(1).y
                + " " + applet.mvpanel.VGetSize(1).width + " " + applet.mvpanel.VGetSize(1).height));
    }

    @Test
    public void presetDemoMovesWindowsBetweenPresets() throws Exception {
        // Presets 1 and 2 are saved with window 1 at 400 300 800 450 and at 0 0 100 100 before the
        // applet starts, giving the preset demo two layouts to move between.
        open(false, "confirmwps 1", "windestrect 1 400 300 800 450", "confirmwps 2", "windestrect 1 0 0 100 100");
        key(applet.mvpanel, KeyEvent.VK_N, CTRL);
        assertEquals(" Preset Demo: ready", host.status);
        key(applet.mvpanel, KeyEvent.VK_T, CTRL);
        assertEquals(" Preset Demo: playing", host.status);
        waitUntilWindowOneLeaves(0);
        key(applet.mvpanel, KeyEvent.VK_T, CTRL);
        assertEquals(" Preset Demo: stopped", host.status);
        String[] r = ask("windestrect 1").split(" ");
        int x = Integer.parseInt(r[0]), y = Integer.parseInt(r[1]);
        assertTrue(x >= 80 && x <= 400 && y >= 60 && y <= 300);
        assertEquals("800 450", r[2] + " " + r[3]);
        assertEquals(x, (int) edt(() -> applet.mvpanel.VGetPosition(1).x));
    }
}
