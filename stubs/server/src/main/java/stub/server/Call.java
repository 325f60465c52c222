/*
 * Stand-in for the app's backend, which is not available: the shared helpers of its handlers.
 * One request (JSON or multipart body, headers, the session it carries), the
 * {status, message, data} envelope, refusals and paging.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One endpoint: returns the envelope's data (null for none) or throws {@link Refused}. */
interface Endpoint {
    Object handle(Call call) throws Refused;
}

/** A refused request: the envelope carries this status and message, and no data. */
final class Refused extends Exception {
    final int status;

    Refused(int status, String message) {
        super(message);
        this.status = status;
    }
}

/** The data of a list answer: {rows, total}. */
final class Page {
    final List<?> rows;
    final int total;

    Page(List<?> rows, int total) {
        this.rows = rows;
        this.total = total;
    }
}

final class Call {
    static final int OK = 200, ERROR = 300, TIME_OUT = 301, BLOCKED = 302, INVALID_VIP = 303;
    static final Gson GSON = new Gson();

    final HttpExchange ex;
    final String path;
    final Store store;
    /** The JSON body; empty for a multipart body. */
    final JsonObject body;
    /** Multipart text parts by name. */
    final Map<String, String> fields = new LinkedHashMap<>();
    /** Multipart file parts by name, sorted by name (photoList[0], photoList[1], ...). */
    final Map<String, Part> files = new TreeMap<>();

    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    Call(HttpExchange ex, String path, Store store) throws IOException {
        this.ex = ex;
        this.path = path;
        this.store = store;
        byte[] raw = ex.getRequestBody().readAllBytes();
        String boundary = boundary(ex.getRequestHeaders().getFirst("Content-Type"), raw);
        JsonObject json = new JsonObject();
        if (boundary != null) {
            parseMultipart(raw, boundary);
        } else if (raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: treated as an empty body
            }
        }
        body = json;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The signed-in user of the System_Token header: 301 when unknown, 302 when blocked. */
    Account me() throws Refused {
        Account a = store.session(header("System_Token"));
        if (a == null) throw new Refused(TIME_OUT, "Your login has timed out, please sign in again");
        if (a.blocked) throw new Refused(BLOCKED, "Your account has been blocked");
        return a;
    }

    // ---- body values --------------------------------------------------------------------

    String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String required(String key, String what) throws Refused {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw refuse(what + " is required");
        return v.trim();
    }

    long num(String key, long dflt) {
        String v = str(key);
        try {
            return v == null ? dflt : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The nested {"params": {...}} object, empty when absent. */
    JsonObject params() {
        JsonElement e = body.get("params");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static Refused refuse(String message) {
        return new Refused(ERROR, message);
    }

    /** The offset/limit page of an already ordered list. */
    Page page(List<?> all) {
        int offset = (int) Math.max(0, num("offset", 0));
        int limit = (int) Math.max(1, num("limit", 20));
        int from = Math.min(offset, all.size());
        return new Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))), all.size());
    }

    // ---- answers ------------------------------------------------------------------------

    void reply(int status, String message, Object data) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("message", message == null ? "" : message);
        if (data != null) env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- multipart (the app sends multipart/form-data) ------

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private static String boundary(String contentType, byte[] raw) {
        if (contentType != null && contentType.startsWith("multipart/")) {
            Matcher m = BOUNDARY.matcher(contentType);
            if (m.find()) return m.group(1);
        }
        // The app also sets Content-Type: application/json on its multipart requests; a body
        // that opens with a boundary line is multipart whatever the header says.
        if (raw.length > 2 && raw[0] == '-' && raw[1] == '-') {
            int eol = indexOf(raw, "\r\n".getBytes(), 0);
            if (eol > 2) return new String(raw, 2, eol - 2, StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private void parseMultipart(byte[] raw, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(), start);
            if (headerEnd < 0) break;
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(raw, delimiter, dataStart);
            if (next < 0) break;
            byte[] data = Arrays.copyOfRange(raw, dataStart, next);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Matcher file = FILE_NAME.matcher(headers);
                if (file.find()) files.put(name.group(1), new Part(file.group(1), data));
                else fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
