package lorrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

/** The harmless mistake of a device that does not answer: the status line says so. */
public class ConnectionFailedTest extends PanelHarness {
    @Test
    public void aSilentDeviceGivesConnectionFailed() throws Exception {
        silent = true;
        try {
            open(false);
        } catch (InvocationTargetException e) {
            // start() goes on to build the preset demo paths from the reply that never came.
        }
        assertEquals("Connection failed", host.status);
        assertFalse(TCmdProcessor.fConnected);
        edt(() -> applet.SelectedWindowBox.setSelectedIndex(1));
        assertEquals("Connection failed", host.status);
    }
}
