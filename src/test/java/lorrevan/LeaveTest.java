/*
 * Reads the client address from the status line the A key shows, then calls destroy and checks
 * that the device printed a logout line carrying that address.
 */
package lorrevan;

import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** destroy() sends the logout with the client's address. */
public class LeaveTest extends PanelHarness {
    @Test
    public void destroySendsTheLogout() throws Exception {
        open(false);
        key(applet.mvpanel, KeyEvent.VK_A, 0);
        String address = host.status.substring(host.status.indexOf(": ") + 2);
        edt(applet::destroy);
        assertTrue(printedText().contains("WCPLOGOUT " + address + "\n"));
    }
}
