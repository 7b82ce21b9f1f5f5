// Stand-in for the shop server that can't be had (see DESIGN.md section 4): maps request paths to handlers.
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Path to handler. Paths match without regard to case (the shop's server is an ASP.NET one) and the host name is
 * ignored: every name the app uses reaches the same device state. Each area registers its calls in one class
 * (HomeApi, CartApi, MessageApi, ...), see {@link ShopServer#routes()}.
 */
public class Router {

    /** One call of the shop. The Response starts as a success envelope with no data. */
    public interface Handler {
        void handle(Request req, Response res) throws Exception;
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final List<String> prefixes = new ArrayList<>();
    private final List<Handler> prefixHandlers = new ArrayList<>();

    /** A call at this exact path, e.g. "/IHome/GetVCAD"; any method (the app's calls vary between GET and POST). */
    public Router on(String path, Handler handler) {
        exact.put(path.toLowerCase(Locale.ROOT), handler);
        return this;
    }

    /** Every path under this prefix, e.g. "/img/". */
    public Router under(String prefix, Handler handler) {
        prefixes.add(prefix.toLowerCase(Locale.ROOT));
        prefixHandlers.add(handler);
        return this;
    }

    public Handler find(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        Handler h = exact.get(p);
        if (h != null) {
            return h;
        }
        for (int i = 0; i < prefixes.size(); i++) {
            if (p.startsWith(prefixes.get(i))) {
                return prefixHandlers.get(i);
            }
        }
        return null;
    }
}
