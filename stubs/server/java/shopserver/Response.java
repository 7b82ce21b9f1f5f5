// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the answer to one call.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the envelope that the app's BaseResponse reads, always with HTTP status 200:
 * {"error":"0","message":"","data":...,"dataComplement":...,"dataAD":...}. error is a numeric string, "0" on
 * success; a business error carries its own code and a message. Also sets cookies, or sends raw bytes
 * (pictures).
 */
public class Response {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private String error = "0";
    private String message = "";
    private Object data;
    private Object dataComplement;
    private Object dataAD;
    private String contentType;
    private byte[] raw;
    private final List<String> setCookies = new ArrayList<>();

    public Response data(Object data) {
        this.data = data;
        return this;
    }

    public Response dataComplement(Object dataComplement) {
        this.dataComplement = dataComplement;
        return this;
    }

    public Response dataAD(Object dataAD) {
        this.dataAD = dataAD;
        return this;
    }

    /** A business error: numeric code (not "0") and the message the app shows. */
    public Response fail(String code, String message) {
        this.error = code;
        this.message = message;
        return this;
    }

    public boolean failed() {
        return !"0".equals(error);
    }

    /** Answers with these bytes instead of the envelope. */
    public Response raw(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.raw = bytes;
        return this;
    }

    public boolean isEnvelope() {
        return raw == null;
    }

    /** A cookie of the host that was called: no Domain attribute, Path=/, no expiry. */
    public Response cookie(String name, String value) {
        setCookies.add(name + "=" + value + "; Path=/");
        return this;
    }

    /** The cookie the app reads its log-in state from (CookieLogic): IsLogin=true or IsLogin=false. */
    public Response loginCookie(boolean loggedIn) {
        return cookie("IsLogin", loggedIn ? "true" : "false");
    }

    /** The envelope as JSON (also for tests). */
    public String json() {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("error", error);
        env.put("message", message);
        env.put("data", data);
        env.put("dataComplement", dataComplement);
        env.put("dataAD", dataAD);
        return GSON.toJson(env);
    }

    void send(HttpExchange ex) throws IOException {
        byte[] bytes;
        if (raw != null) {
            bytes = raw;
            ex.getResponseHeaders().set("Content-Type", contentType);
        } else {
            bytes = json().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        for (String c : setCookies) {
            ex.getResponseHeaders().add("Set-Cookie", c);
        }
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A JSON object from name, value pairs, in that order: obj("CityName", "深圳", "CityNo", 101). */
    public static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }
}
