// Stand-in for the shop server that can't be had (see DESIGN.md section 4): one request as the handlers see it.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Method, path, parameters and cookies of one call. Parameters come from the query string and from the body:
 * a form (application/x-www-form-urlencoded, UTF-8) or a JSON object (the app's PUT sends "a=b&c=d" labelled
 * JSON, so the body's own shape decides). Names match without regard to case.
 */
public class Request {

    private final ShopState state;
    private final String method;
    private final String host;
    private final String path;
    private final String query;
    private final String body;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> cookies = new LinkedHashMap<>();

    Request(HttpExchange ex, ShopState state) throws IOException {
        this.state = state;
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h;
        path = ex.getRequestURI().getRawPath();
        query = ex.getRequestURI().getRawQuery();
        body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        parseForm(query);
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            parseJson(trimmed);
        } else if (!trimmed.isEmpty()) {
            parseForm(trimmed);
        }
        List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String line : cookieHeaders) {
                for (String part : line.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        String value = part.substring(eq + 1).trim();
                        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                            value = value.substring(1, value.length() - 1);
                        }
                        cookies.put(part.substring(0, eq).trim(), value);
                    }
                }
            }
        }
    }

    public ShopState state() {
        return state;
    }

    public String path() {
        return path;
    }

    /** The parameter's value, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    /** The parameter as an int; def when it is absent or not a number. */
    public int intParam(String name, int def) {
        String v = params.get(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The cookie's value as the client sent it, or null. */
    public String cookie(String name) {
        return cookies.get(name);
    }

    @Override
    public String toString() {
        return method + " " + host + path + (query == null ? "" : "?" + query)
                + (body.isEmpty() ? "" : " [" + body + "]");
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
    }

    private void parseJson(String json) {
        try {
            JsonElement root = new JsonParser().parse(json);
            if (!root.isJsonObject()) {
                return;
            }
            for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) {
                    continue;
                }
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException e) {
            // not JSON after all: read it as a form
            parseForm(json);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
