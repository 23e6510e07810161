/*
 * Checks LorreVan's static word helpers, how the panel splits a semicolon-separated reply into
 * per-request values, and how VirtualWindowPanel pulls back a window that has left the output. The
 * reply test sets the static TCmdProcessor fields directly, so that state is shared with anything
 * else that reads them.
 */
package lorrevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that the panel's replies and layout rest on: reply lines, words and clamping. */
public class ReplyRulesTest {
    @Test
    public void wordsCountOnlyWhenASpaceFollows() {
        assertEquals(3, LorreVan.CStrGetTextIndex("a b a ", "a", 1));
        // Without the trailing space the last a is not a word, so the call gives 0 where "a b a "
        // gave 3.
        assertEquals(0, LorreVan.CStrGetTextIndex("a b a", "a", 1));
        assertEquals(2, LorreVan.CStrGetTextIndex("  1  2 ON ", "2", 0));
        // A run of spaces makes no empty word, so word 2 of "a  b c " is b; in "a b c", c has no
        // trailing space, so there is no word 3.
        assertEquals("b", LorreVan.CStrGetTextAt("a  b c ", 2));
        assertNull(LorreVan.CStrGetTextAt("a b c", 3));
    }

    @Test
    public void replyLinesAndEveryWindowWords() throws Exception {
        LorreVan.WCPType = 4;
        LorreVan panel = PanelHarness.edt(LorreVan::new);
        TCmdProcessor.fConnected = true;
        // The parsers read this reply from the static RespStr: part 0 is OK, and index 1 names the
        // first part after it.
        TCmdProcessor.RespStr = "OK;1 : ON 2 : OFF 3 : 7 4 : ON;Hall A; ;OFF";
        // For every window, ON reads as 1, OFF as 0 and a number as itself, giving 1 0 7 1.
        assertArrayEquals(new int[]{1, 0, 7, 1}, panel.PResponseParser(LorreVan.WCN_ALL, 1));
        assertEquals("Hall A", panel.SResponseParser(LorreVan.WCN_NONE, 2)[0]);
        assertEquals("0", panel.SResponseParser(LorreVan.WCN_NONE, 2)[1]);
        // Part 3 is a single space, which parses to an empty string.
        assertEquals("", panel.SResponseParser(LorreVan.WCN_NONE, 3)[0]);
        assertEquals(0, panel.PResponseParser(LorreVan.WCN_NONE, 4)[0]);
    }

    @Test
    public void aWindowDraggedOffTheOutputIsPulledBack() throws Exception {
        PanelHarness.edt(() -> {
            VirtualWindowPanel panel = new VirtualWindowPanel(2);
            panel.setSize(480, 270);
            panel.VSetAspectRatio(1920, 1080);
            panel.VSetSize(1, 400, 200);
            // The panel is a quarter of 1920x1080, yet positions stay in output units: x -600 is
            // pulled back to -400, minus the window's 400 width, and x 2000 to 1920, the right
            // edge; false comes with each pull-back, while y -150 still leaves 50 of the 200 rows
            // on the output and gives true.
            panel.VSetPosition(1, -600, 100);
            assertFalse(panel.VCheckWConstraints());
            assertEquals(-400, panel.VGetPosition(1).x);
            panel.VSetPosition(1, 2000, 100);
            assertFalse(panel.VCheckWConstraints());
            assertEquals(1920, panel.VGetPosition(1).x);
            panel.VSetPosition(1, 100, -150);
            assertTrue(panel.VCheckWConstraints());
        });
    }
}
