/*
 * A plain stand-in for the video processor that serves the control panel: not the device itself.
 * It keeps the device's settings in memory, answers the panel's batched command posts as
 * ../shared/device-protocol.md lays out, prints each command it runs, and serves the start page
 * (lorrevan.jnlp) and the built jar. It drives no video.
 *
 * Start: java stubs/DeviceStandIn.java [--port 80] [--jar target/lorrevan.jar] [--model quad|dual]
 * (port 0 picks a free one).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DeviceStandIn {
    /** The ModelName the applet compares against to start as the two-window model. */
    public static final String DUAL_MODEL = "DualView XL";
    static final String[] SOURCES = {"COMPOSITE1", "COMPOSITE2", "SVIDEO", "RGB", "DVI", "YUV"};
    static final int OUT_W = 1920, OUT_H = 1080, IN_W = 720, IN_H = 480;

    /** One window's settings. */
    static class Win implements Cloneable {
        boolean on = true, labelOn, freeze, uns, ovs;
        String src, label, var = "NORMAL", just = "Center", pos = "Bottom";
        int bri, sat = 100, con = 100, hue, sharp, borderWidth;
        int[] border = {190, 190, 190}, labelBg = {0, 0, 190}, font = {190, 190, 190};
        int[] rect, srcRect = wholeInput();

        Win copy() {
            try {
                Win w = (Win) super.clone();
                w.border = border.clone();
                w.labelBg = labelBg.clone();
                w.font = font.clone();
                w.rect = rect.clone();
                w.srcRect = srcRect.clone();
                return w;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The source rectangle that shows the whole input. */
    static int[] wholeInput() {
        return new int[]{0, 0, IN_W, IN_H};
    }

    final boolean dual;
    final Path jar;
    final Win[] wins;
    /** Window numbers from front to back. */
    final List<Integer> order = new ArrayList<>();
    String background = "Red Ramp";
    final String[] presetNames = new String[10];
    final Win[][] presets = new Win[10][];
    private HttpServer server;

    public DeviceStandIn(boolean dual, Path jar) {
        this.dual = dual;
        this.jar = jar;
        wins = new Win[dual ? 2 : 4];
        for (int i = 0; i < wins.length; i++) {
            Win w = new Win();
            w.src = SOURCES[i];
            w.label = "Window " + (i + 1);
            w.rect = new int[]{80 + (i % 2) * 960, 60 + (i / 2) * 540, 800, 450};
            wins[i] = w;
            order.add(i + 1);
        }
        java.util.Arrays.fill(presetNames, "");
    }

    public static void main(String[] args) throws IOException {
        int port = 80;
        String jar = "target/lorrevan.jar";
        boolean dual = false;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--jar")) jar = args[i + 1];
            else if (args[i].equals("--model")) dual = args[i + 1].equals("dual");
        }
        DeviceStandIn d = new DeviceStandIn(dual, Path.of(jar));
        System.out.println("Device stand-in (not the real video processor), "
                + (dual ? "two-window" : "four-window") + " model, port " + d.start(port));
    }

    /** Starts serving on the loopback interface and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/goform/", this::post);
        server.createContext("/lorrevan.jnlp", this::jnlp);
        server.createContext("/lorrevan.jar", ex -> reply(ex, "application/java-archive", Files.readAllBytes(jar)));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void jnlp(HttpExchange ex) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String page = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<jnlp spec=\"1.0+\" codebase=\"" + base + "\" href=\"lorrevan.jnlp\">\n"
                + "  <information><title>lorrevan control panel</title><vendor>lorrevan</vendor></information>\n"
                + "  <resources><j2se version=\"1.7+\"/><jar href=\"lorrevan.jar\" main=\"true\"/></resources>\n"
                + "  <applet-desc name=\"LorreVan\" main-class=\"lorrevan.LorreVan\" width=\"800\" height=\"553\">\n"
                + (dual ? "    <param name=\"ModelName\" value=\"" + DUAL_MODEL + "\"/>\n" : "")
                + "  </applet-desc>\n</jnlp>\n";
        reply(ex, "application/x-java-jnlp-file", page.getBytes(StandardCharsets.UTF_8));
    }

    private void post(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        TreeMap<Integer, String> sets = new TreeMap<>(), reqs = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq);
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.startsWith("SCMD")) sets.put(Integer.parseInt(key.substring(4)), value);
            else if (key.startsWith("SREQ")) reqs.put(Integer.parseInt(key.substring(4)), value);
        }
        StringBuilder out = new StringBuilder("OK");
        synchronized (this) {
            for (String cmd : sets.values()) {
                System.out.println(cmd);
                set(cmd.trim().split(" +"));
            }
            for (String req : reqs.values()) {
                String answer = query(req.trim().split(" +"));
                out.append(';').append(answer.isEmpty() ? " " : answer);
            }
        }
        reply(ex, "text/plain", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : data.length);
        if (head) {
            ex.close();
            return;
        }
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** The windows that word 2 names: one window, or every window for "all". */
    private List<Win> targets(String[] w) {
        List<Win> list = new ArrayList<>();
        if (w.length < 2) return list;
        if (w[1].equals("all")) list.addAll(List.of(wins));
        else {
            int n = Integer.parseInt(w[1]);
            if (n >= 1 && n <= wins.length) list.add(wins[n - 1]);
        }
        return list;
    }

    private static int[] ints(String[] w, int from, int count) {
        int[] r = new int[count];
        for (int i = 0; i < count; i++) r[i] = Integer.parseInt(w[from + i]);
        return r;
    }

    private static String join(String[] w, int from) {
        return String.join(" ", java.util.Arrays.copyOfRange(w, Math.min(from, w.length), w.length));
    }

    private void set(String[] w) {
        String c = w[0];
        boolean on = w.length > 2 && w[2].equalsIgnoreCase("on");
        switch (c) {
            case "pri": {
                Integer win = Integer.valueOf(w[1]);
                int place = Math.max(1, Math.min(Integer.parseInt(w[2]), order.size()));
                order.remove(win);
                order.add(place - 1, win);
                return;
            }
            case "bgsrc":
                if (Character.isDigit(w[1].charAt(0))) background = join(w, 1);
                else {
                    boolean horizontal = w[1].startsWith("H");
                    String colour = w[1].substring(horizontal ? 1 : 0, w[1].length() - 4);
                    background = (horizontal ? "Horizontal " : "") + colour + " Ramp";
                }
                return;
            case "wpname":
                presetNames[Integer.parseInt(w[1]) - 1] = join(w, 2);
                return;
            case "confirmwpd":
                presetNames[Integer.parseInt(w[1]) - 1] = "";
                presets[Integer.parseInt(w[1]) - 1] = null;
                return;
            case "confirmwps": {
                Win[] stored = new Win[wins.length];
                for (int i = 0; i < wins.length; i++) stored[i] = wins[i].copy();
                presets[Integer.parseInt(w[1]) - 1] = stored;
                return;
            }
            case "wpload": {
                Win[] stored = presets[Integer.parseInt(w[1]) - 1];
                if (stored != null)
                    for (int i = 0; i < wins.length; i++) wins[i] = stored[i].copy();
                return;
            }
            case "open":
                for (Win x : wins) x.on = w[1].equalsIgnoreCase("on");
                return;
            case "qv":
                for (int i = 0; i < wins.length; i++) {
                    wins[i].on = true;
                    wins[i].rect = new int[]{(i % 2) * OUT_W / 2, (i / 2) * OUT_H / 2, OUT_W / 2, OUT_H / 2};
                    wins[i].srcRect = wholeInput();
                }
                return;
            case "dv":
                dualView(w[1]);
                return;
            case "WCPLOGOUT":
            case "winid":
                return;
        }
        for (Win x : targets(w)) {
            switch (c) {
                case "bri": x.bri = Integer.parseInt(w[2]); break;
                case "sat": x.sat = Integer.parseInt(w[2]); break;
                case "con": x.con = Integer.parseInt(w[2]); break;
                case "hue": x.hue = Integer.parseInt(w[2]); break;
                case "sharp": x.sharp = Integer.parseInt(w[2]); break;
                case "winen": x.on = on; break;
                case "insrc": x.src = w[2]; break;
                case "wbcolor": x.border = ints(w, 2, 3); break;
                case "wlbgcolor": x.labelBg = ints(w, 2, 3); break;
                case "wlcolor": x.font = ints(w, 2, 3); break;
                case "wlen": x.labelOn = on; break;
                case "wlname": x.label = join(w, 2); break;
                case "wbwidth": x.borderWidth = Integer.parseInt(w[2]); break;
                case "windestrect": x.rect = ints(w, 2, 4); break;
                case "winsrcrect": x.srcRect = ints(w, 2, 4); break;
                case "rsr": x.srcRect = wholeInput(); break;
                case "freeze": x.freeze = on; break;
                case "uns": x.uns = on; if (on) x.ovs = false; break;
                case "ovs": x.ovs = on; if (on) x.uns = false; break;
                case "fs": x.rect = new int[]{0, 0, OUT_W, OUT_H}; break;
                case "var": x.var = w[2]; break;
                case "wljust": x.just = w[2]; break;
                case "wlpos": x.pos = w[2]; break;
                default: break;
            }
        }
    }

    /** Windows 1 and 2 side by side, each half the output wide. */
    private void dualView(String mode) {
        int half = OUT_W / 2;
        for (int i = 0; i < 2; i++) {
            Win x = wins[i];
            x.srcRect = wholeInput();
            if (mode.equals("normal")) {
                int h = half * 3 / 4;
                x.rect = new int[]{i * half, (OUT_H - h) / 2, half, h};
            } else {
                x.rect = new int[]{i * half, 0, half, OUT_H};
                if (mode.equals("crop")) {
                    // The part of the input with the window's shape, centred.
                    int sw = IN_H * half / OUT_H, sh = IN_H;
                    if (sw > IN_W) {
                        sw = IN_W;
                        sh = IN_W * OUT_H / half;
                    }
                    x.srcRect = new int[]{(IN_W - sw) / 2, (IN_H - sh) / 2, sw, sh};
                }
            }
        }
    }

    private static String onOff(boolean b) {
        return b ? "ON" : "OFF";
    }

    private static String rgb(int[] c) {
        return c[0] + " " + c[1] + " " + c[2];
    }

    private static String rect(int[] r) {
        return r[0] + " " + r[1] + " " + r[2] + " " + r[3];
    }

    private String query(String[] w) {
        switch (w[0]) {
            case "optm": return String.valueOf(w[1].equals("hact") ? OUT_W : OUT_H);
            case "bgsrc": return background;
            case "wpname": return presetNames[Integer.parseInt(w[1]) - 1];
            case "wplist": return presetList(Integer.parseInt(w[1]) - 1);
            case "pri": {
                StringBuilder sb = new StringBuilder();
                for (Integer n : order) sb.append(sb.length() == 0 ? "" : " ").append(n);
                return sb.toString();
            }
        }
        List<Win> t = targets(w);
        if (t.isEmpty()) return "";
        boolean all = w[1].equals("all");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.size(); i++) {
            String v = value(t.get(i), w);
            if (all) sb.append(sb.length() == 0 ? "" : " ").append(i + 1).append(" : ").append(v);
            else sb.append(v);
        }
        return sb.toString();
    }

    private static String value(Win x, String[] w) {
        switch (w[0]) {
            case "bri": return String.valueOf(x.bri);
            case "sat": return String.valueOf(x.sat);
            case "con": return String.valueOf(x.con);
            case "hue": return String.valueOf(x.hue);
            case "sharp": return String.valueOf(x.sharp);
            case "winen": return onOff(x.on);
            case "insrc": return x.src;
            case "wbcolor": return rgb(x.border);
            case "wlbgcolor": return rgb(x.labelBg);
            case "wlcolor": return rgb(x.font);
            case "wlen": return onOff(x.labelOn);
            case "wlname": return x.label;
            case "wbwidth": return String.valueOf(x.borderWidth);
            case "windestrect": return rect(x.rect);
            case "winsrcrect": return rect(x.srcRect);
            case "intm": return String.valueOf(w.length > 2 && w[2].equals("vact") ? IN_H : IN_W);
            case "freeze": return onOff(x.freeze);
            case "uns": return onOff(x.uns);
            case "ovs": return onOff(x.ovs);
            case "var": return x.var.startsWith("WS") ? "WideScreen" + x.var.substring(2) : x.var;
            case "wljust": return x.just;
            case "wlpos": return x.pos;
            default: return "";
        }
    }

    /** " N ON|OFF SOURCE LABEL BORDER x y w h " for each stored window; one space when empty. */
    private String presetList(int p) {
        StringBuilder sb = new StringBuilder(" ");
        if (presets[p] != null)
            for (int i = 0; i < presets[p].length; i++) {
                Win x = presets[p][i];
                sb.append(i + 1).append(' ').append(onOff(x.on)).append(' ').append(x.src).append(' ')
                        .append(onOff(x.labelOn)).append(' ').append(onOff(x.borderWidth != 0)).append(' ')
                        .append(rect(x.rect)).append(' ');
            }
        return sb.toString();
    }
}
