// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the state of the one device it serves.
package shopserver;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server remembers for the one device it serves, whichever host name a call uses: the chosen
 * site, the signed-in customer, the cart, the messages (in the seed's account objects). A reset makes a new one
 * from a fresh parse of the seed. Calls are handled while holding this object's lock; tests reading or changing
 * it from their own thread go through these synchronized methods.
 */
public class ShopState {

    /** Picture URLs point back at this server: GET /img/&lt;name&gt;.png. */
    public static final String IMAGE_BASE = "http://api.store.example/img/";

    public final Seed seed;
    /** The customers' recommend switches and the push registration (SettingApi). */
    public final SettingApi.Settings settings = new SettingApi.Settings();
    private Seed.Site site;
    private Seed.Account loggedIn;
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private Seed.Account resetVerified;
    private final List<CartLine> cart = new ArrayList<>();
    private final Map<Integer, Integer> cartGifts = new HashMap<>();
    private final List<OrderApi.Order> orders = new ArrayList<>();
    private OrderApi.Checkout checkout;
    private final List<PayApi.Payment> payments = new ArrayList<>();
    private final List<Map<String, String>> supplierApplications = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private Clock clock = Clock.systemDefaultZone();

    public ShopState(Seed seed) {
        this.seed = seed;
    }

    /** The picture URL of an image name from the seed; null for none. */
    public static String img(String name) {
        return name == null || name.isEmpty() ? null : IMAGE_BASE + name + ".png";
    }

    /** The site chosen with IHome/SiteChanged, or null before any. */
    public synchronized Seed.Site site() {
        return site;
    }

    /** The chosen site, or the seed's first one before any choice (a shop shows some site to a new device). */
    public synchronized Seed.Site siteOrDefault() {
        return site != null ? site : seed.sites.get(0);
    }

    public synchronized void chooseSite(Seed.Site site) {
        this.site = site;
    }

    /** The signed-in customer, or null. */
    public synchronized Seed.Account loggedIn() {
        return loggedIn;
    }

    public synchronized void logIn(Seed.Account account) {
        loggedIn = account;
    }

    public synchronized void logOut() {
        loggedIn = null;
    }

    /** The SMS codes sent and not used yet, by "register:" + phone or "reset:" + CustomerID (handlers change it). */
    public synchronized Map<String, SmsCode> smsCodes() {
        return smsCodes;
    }

    /** The code last sent for this key ("register:139..."), as the user reads it on the phone; null for none. */
    public synchronized String smsCode(String key) {
        SmsCode c = smsCodes.get(key);
        return c == null ? null : c.code;
    }

    /** The account whose verify code was checked in the forgotten-password steps, or null. */
    public synchronized Seed.Account resetVerified() {
        return resetVerified;
    }

    public synchronized void setResetVerified(Seed.Account account) {
        resetVerified = account;
    }

    /** The cart lines of this device, oldest first (the list itself: handlers change it). */
    public synchronized List<CartLine> cart() {
        return cart;
    }

    /** The gift or add-on item chosen for each cart promotion: PromotionSysNo to product (the map itself). */
    public synchronized Map<Integer, Integer> cartGifts() {
        return cartGifts;
    }

    /** Adds quantity of the product to its line, or a new selected line. */
    public synchronized CartLine addToCart(int productSysNo, int quantity) {
        for (CartLine line : cart) {
            if (line.productSysNo == productSysNo) {
                line.quantity += quantity;
                return line;
            }
        }
        CartLine line = new CartLine(productSysNo, quantity);
        cart.add(line);
        return line;
    }

    /** Every customer's orders, oldest first (the list itself: OrderApi adds to it). */
    public synchronized List<OrderApi.Order> orders() {
        return orders;
    }

    /** The order with this SOID, or null; the payment calls set its paid field (see OrderApi.Order). */
    public synchronized OrderApi.Order order(String soid) {
        for (OrderApi.Order o : orders) {
            if (o.SOID.equals(soid)) {
                return o;
            }
        }
        return null;
    }

    /** The payments asked for, oldest first (the list itself: PayApi adds to it and marks them paid). */
    public synchronized List<PayApi.Payment> payments() {
        return payments;
    }

    /** The checkout being filled in (the IShopping calls), or null. */
    public synchronized OrderApi.Checkout checkout() {
        return checkout;
    }

    public synchronized void setCheckout(OrderApi.Checkout checkout) {
        this.checkout = checkout;
    }

    /** Unread messages of the signed-in customer, of one type or (type null) all; 0 when logged out. */
    public synchronized int unreadMessages(Integer type) {
        if (loggedIn == null) {
            return 0;
        }
        int n = 0;
        for (Seed.Message m : loggedIn.messages) {
            if (m.IsRead == 0 && (type == null || m.Type == type)) {
                n++;
            }
        }
        return n;
    }

    /** The server's time: the system clock unless a test set another. */
    public synchronized LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The supplier applications received (IAccount/RegisterApply), their parameters by name (the list itself). */
    public synchronized List<Map<String, String>> supplierApplications() {
        return supplierApplications;
    }

    /** Every call received since the reset, as "GET host/path?query [body]", oldest first. */
    public synchronized List<String> calls() {
        return Collections.unmodifiableList(new ArrayList<>(calls));
    }

    synchronized void logCall(Request req) {
        calls.add(req.toString());
    }

    /** An SMS code and when it stops being valid. */
    public static class SmsCode {
        public final String code;
        public final LocalDateTime expires;

        public SmsCode(String code, LocalDateTime expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** One cart line: a product, its quantity, and whether it is ticked for checkout. */
    public static class CartLine {
        public final int productSysNo;
        public int quantity;
        public boolean selected = true;

        public CartLine(int productSysNo, int quantity) {
            this.productSysNo = productSysNo;
            this.quantity = quantity;
        }
    }

    /** A decimal string of the seed as a number; 0 for none. */
    public static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }
}
