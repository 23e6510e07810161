package lorrevan;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;

import stubs.DeviceStandIn;

/**
 * Starts the applet as javaws would, against the device stand-in on a free port, and drives it with
 * events dispatched on its components, so the adapters registered in jbInit do the work.
 */
abstract class PanelHarness {
    /** Stands in for javaws: code base and document base point at the stand-in. */
    static class TestHost implements AppletStub, AppletContext {
        final URL base;
        final String model;
        volatile String status = "";

        TestHost(URL base, String model) {
            this.base = base;
            this.model = model;
        }

        public boolean isActive() { return true; }
        public URL getDocumentBase() { return base; }
        public URL getCodeBase() { return base; }
        public String getParameter(String name) { return name.equals("ModelName") ? model : null; }
        public AppletContext getAppletContext() { return this; }
        public void appletResize(int width, int height) { }
        public AudioClip getAudioClip(URL url) { return null; }
        public Image getImage(URL url) { return null; }
        public Applet getApplet(String name) { return null; }
        public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
        public void showDocument(URL url) { }
        public void showDocument(URL url, String target) { }
        public void showStatus(String text) { status = text; }
        public void setStream(String key, InputStream stream) { }
        public InputStream getStream(String key) { return null; }
        public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
    }

    DeviceStandIn device;
    /** Set to stop the stand-in before the applet starts, as a device that does not answer. */
    boolean silent;
    TestHost host;
    LorreVan applet;
    /** What the stand-in printed: one command a line. */
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream savedOut;

    /**
     * Starts the stand-in, sends it the given settings, then starts the applet: init(), shown in a
     * frame, then start().
     */
    void open(boolean dual, String... settings) throws Exception {
        device = new DeviceStandIn(dual, Path.of("target/lorrevan.jar"));
        int port = device.start(0);
        savedOut = System.out;
        System.setOut(new PrintStream(printed, true));
        host = new TestHost(new URL("http://127.0.0.1:" + port + "/"), dual ? DeviceStandIn.DUAL_MODEL : null);
        TCmdProcessor.SetBasePath(host.base.toString());
        tell(settings);
        if (silent) device.stop();
        edt(() -> {
            applet = new LorreVan();
            applet.setStub(host);
            applet.init();
            JFrame page = new JFrame("page");
            page.add(applet);
            page.pack();
            page.setVisible(true);
            applet.start();
        });
    }

    @After
    public void close() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
        if (savedOut != null) System.setOut(savedOut);
        if (device != null) device.stop();
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    /** Asks the device through the applet's own batch path and returns the answer's one line. */
    static String ask(String query) {
        TCmdProcessor.AddCmd(TCmdProcessor.PGET, query);
        TCmdProcessor.CmdExecute();
        return TCmdProcessor.RespStr.split(";")[1];
    }

    /** Sends settings to the device in one batch through the applet's batch path. */
    static void tell(String... settings) {
        for (String s : settings) TCmdProcessor.AddCmd(TCmdProcessor.PSET, s);
        TCmdProcessor.CmdExecute();
    }

    /** What the stand-in printed, with runs of spaces as one. */
    String printedText() {
        return printed.toString().replaceAll(" +", " ");
    }

    static void mouse(Component c, int id, int x, int y, int modifiers, int clicks, int button) throws Exception {
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, clicks,
                button == MouseEvent.BUTTON3, button)));
    }

    /** Press and release at one point, as a click on an image button. */
    static void press(Component c, int x, int y) throws Exception {
        press(c, x, y, 1);
    }

    static void press(Component c, int x, int y, int clicks) throws Exception {
        mouse(c, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1_DOWN_MASK, clicks, MouseEvent.BUTTON1);
        mouse(c, MouseEvent.MOUSE_RELEASED, x, y, 0, clicks, MouseEvent.BUTTON1);
    }

    static void click(Component c, int x, int y, int clicks, int button) throws Exception {
        mouse(c, MouseEvent.MOUSE_CLICKED, x, y, 0, clicks, button);
    }

    /** Two clicks at one point, each with its press and release, as a person double clicks. */
    static void doubleClick(Component c, int x, int y) throws Exception {
        for (int n = 1; n <= 2; n++) {
            press(c, x, y, n);
            click(c, x, y, n, MouseEvent.BUTTON1);
        }
    }

    /** Moves to, presses at, drags through and releases at the given points. */
    static void drag(Component c, int x1, int y1, int x2, int y2, int modifiers) throws Exception {
        mouse(c, MouseEvent.MOUSE_MOVED, x1, y1, modifiers, 0, MouseEvent.NOBUTTON);
        mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1, modifiers | MouseEvent.BUTTON1_DOWN_MASK, 1, MouseEvent.BUTTON1);
        mouse(c, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, modifiers | MouseEvent.BUTTON1_DOWN_MASK, 0, MouseEvent.NOBUTTON);
        mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2, modifiers | MouseEvent.BUTTON1_DOWN_MASK, 0, MouseEvent.NOBUTTON);
        mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2, modifiers, 1, MouseEvent.BUTTON1);
    }

    /** A point of the output, in pixels of the layout panel. */
    Point onLayout(int x, int y) throws Exception {
        return edt(() -> new Point(x * applet.mvpanel.getWidth() / 1920, y * applet.mvpanel.getHeight() / 1080));
    }

    static void key(Component c, int code, int modifiers) throws Exception {
        edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, code,
                KeyEvent.CHAR_UNDEFINED)));
    }

    interface Step {
        void run() throws Exception;
    }

    /**
     * Runs a step that opens a modal dialog, presses the dialog's button with the given text and
     * waits until the step has finished. Returns the dialog's title.
     */
    static String answer(Step step, String button) throws Exception {
        Thread runner = new Thread(() -> {
            try {
                step.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        runner.start();
        JDialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(50);
            dialog = edt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
                return null;
            });
        }
        if (dialog == null) throw new AssertionError("no dialog opened");
        JDialog shown = dialog;
        String title = shown.getTitle();
        edt(() -> find(shown, button).doClick());
        runner.join(10000);
        return title;
    }

    static AbstractButton find(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) return (AbstractButton) k;
            if (k instanceof Container) {
                AbstractButton b = find((Container) k, text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
