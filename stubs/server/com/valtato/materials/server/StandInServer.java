// Stands in for the app's own server (the backend behind net/ApiService), which can't be had.
// A small HTTP server on 127.0.0.1 at the port of the app's base_url setting, answering the
// ApiService paths from in-memory state seeded from stubs/server/seed.json (see State and Api).
package com.valtato.materials.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StandInServer {

    /** Used when src/main/res/values/config.xml's base_url can't be read (its port). */
    static final int DEFAULT_PORT = 18777;

    private static final String RUNNING = "com.valtato.materials.server.running";
    private static HttpServer server;
    private static State state;
    private static final Map<String, Api.H> routes = new HashMap<>();
    private static final Gson gson = new Gson();

    /** Starts the server once per JVM (later calls do nothing); its threads are daemons. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            int port = port();
            state = new State("http://127.0.0.1:" + port + "/", new String(Files.readAllBytes(project("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
            Api.register(routes, state);
            // Another class loader of this JVM (another Robolectric sandbox) may have started it:
            // then this loader's copy takes its requests over, with fresh state.
            Object running = System.getProperties().get(RUNNING);
            if (running instanceof HttpServer) {
                server = (HttpServer) running;
                server.removeContext("/");
                server.createContext("/", StandInServer::handle);
                return;
            }
            final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            s.createContext("/", StandInServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            System.getProperties().put(RUNNING, s);
            System.out.println("[stand-in server] listening on " + state.base);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    /** The server's state: members, cart, orders, alerts... (lock it while changing it). */
    public static State state() {
        start();
        return state;
    }

    /** The last SMS code issued to the phone (none can be sent), or null. */
    public static String lastCode(String phone) {
        synchronized (state()) {
            State.Code c = state.codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** The address the server answers at, e.g. http://127.0.0.1:18777/ */
    public static String baseUrl() {
        return state().base;
    }

    static File project(String path) {
        File f = new File(path);
        if (!f.exists()) {
            try {
                // the class's code source is <project>/target/test-classes
                File classes = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                f = new File(classes.getParentFile().getParentFile(), path);
            } catch (Exception ignored) {
            }
        }
        return f;
    }

    static int port() {
        try {
            String xml = new String(Files.readAllBytes(project("src/main/res/values/config.xml").toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
            if (m.find()) {
                return Integer.parseInt(m.group(1));
            }
        } catch (Exception ignored) {
        }
        return DEFAULT_PORT;
    }

    /** An answer other than success: its status and message go in the JSON envelope. */
    public static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: query parameters, JSON body or multipart parts, the member of the token. */
    public static class Req {
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, byte[]> parts = new HashMap<>();
        final Map<String, String> partNames = new HashMap<>();
        String token, pathId, message = "操作成功";
        State state;

        String s(String k) {
            List<String> v = query.get(k);
            if (v != null && !v.isEmpty()) {
                return v.get(0);
            }
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The first of the names that is present and not empty. */
        String any(String... keys) {
            for (String k : keys) {
                String v = s(k);
                if (v != null && !v.trim().isEmpty()) {
                    return v.trim();
                }
            }
            return null;
        }

        String need(String k, String what) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(400, what + "不能为空");
            }
            return v.trim();
        }

        long l(String k, long def) {
            String v = s(k);
            try {
                return v == null || v.trim().isEmpty() ? def : new java.math.BigDecimal(v.trim()).longValue();
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数" + k + "格式错误");
            }
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }

        boolean has(String k) {
            String v = s(k);
            return v != null && !v.trim().isEmpty();
        }

        /** A list of ids: repeated query keys, a comma list, or a JSON array in the body. */
        List<Long> ids(String k) {
            List<Long> out = new ArrayList<>();
            List<String> raw = new ArrayList<>();
            if (query.containsKey(k)) {
                raw.addAll(query.get(k));
            } else if (body.has(k) && body.get(k).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(k)) {
                    raw.add(e.getAsString());
                }
            } else if (s(k) != null) {
                raw.add(s(k));
            }
            for (String r : raw) {
                for (String x : r.replace("[", "").replace("]", "").split(",")) {
                    if (!x.trim().isEmpty()) {
                        out.add(new java.math.BigDecimal(x.trim()).longValue());
                    }
                }
            }
            return out;
        }

        /** The member of the token; 401 when there is none or it is unknown. */
        State.Member member() {
            State.Member m = optionalMember();
            if (m == null) {
                throw new Fail(401, "暂未登录或token已经过期");
            }
            return m;
        }

        State.Member optionalMember() {
            Long id = token == null ? null : state.tokens.get(token);
            return id == null ? null : state.member(id);
        }
    }

    private static void addPairs(Req q, String raw) throws IOException {
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                q.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = path.trim();
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Req q = new Req();
            q.state = state;
            addPairs(q, ex.getRequestURI().getRawQuery());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && !auth.trim().isEmpty()) {
                auth = auth.trim();
                q.token = auth.regionMatches(true, 0, "Bearer", 0, 6) ? auth.substring(6).trim() : auth;
            }
            byte[] bytes = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(q, bytes, type);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                // a form's fields are request parameters, as the query's are
                addPairs(q, new String(bytes, StandardCharsets.UTF_8));
            } else if (bytes.length > 0) {
                try {
                    JsonElement e = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        q.body = e.getAsJsonObject();
                    }
                } catch (Exception notJson) {
                    // not a JSON body: the query parameters carry the request
                }
            }
            Api.H h = routes.get(path);
            Matcher m = Pattern.compile("^(Xunjia|order/deleteDeliveryPaper)/(\\d+)$").matcher(path);
            if (h == null && m.matches()) {
                q.pathId = m.group(2);
                h = routes.get(m.group(1) + "/{id}");
            }
            JsonObject out = new JsonObject();
            if (h == null) {
                out.addProperty("status", 404);
                out.addProperty("message", "接口不存在: " + path);
            } else {
                try {
                    Object data;
                    synchronized (state) {
                        data = h.run(q);
                    }
                    out.addProperty("status", 200);
                    out.addProperty("message", q.message);
                    out.add("data", gson.toJsonTree(data));
                } catch (Fail f) {
                    out.addProperty("status", f.status);
                    out.addProperty("message", f.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    out.addProperty("status", 500);
                    out.addProperty("message", "服务器错误: " + e);
                }
            }
            if (out.get("status").getAsInt() != 200) {
                System.out.println("[stand-in server] " + ex.getRequestMethod() + " " + path + " -> "
                        + out.get("status") + " " + out.get("message").getAsString());
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws Exception {
        State.StoredFile f;
        synchronized (state) {
            f = state.files.get(name);
        }
        if (f == null && name.toLowerCase().endsWith(".png")) {
            send(ex, 200, "image/png", png(name.hashCode()));
        } else if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.type, f.bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body into its parts (name -> bytes, name -> file name). */
    private static void parseMultipart(Req q, byte[] body, String type) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (nm.find()) {
                int end = next - 2; // the CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                q.parts.put(nm.group(1), data);
                q.partNames.put(nm.group(1), fm.find() ? fm.group(1) : nm.group(1));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A small one-colour PNG (48x48), its colour taken from the seed number. */
    static byte[] png(int seed) {
        try {
            int w = 48, h = 48;
            byte[] rgb = {(byte) (80 + (seed & 0x7f)), (byte) (80 + ((seed >> 8) & 0x7f)), (byte) (80 + ((seed >> 16) & 0x7f))};
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    /**
     * A one-page PDF with the lines as text, in the reader's built-in Chinese font (STSong-Light,
     * not embedded), so Chinese product names show.
     */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 40 800 Td 16 TL\n");
        for (String line : lines) {
            content.append('<');
            for (char c : line.toCharArray()) {
                content.append(String.format("%04X", (int) c));
            }
            content.append("> Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
            "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
            "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R /DW 1000 >>",
            "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
