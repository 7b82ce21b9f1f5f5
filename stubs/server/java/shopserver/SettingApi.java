// Stand-in for the shop server that can't be had (see DESIGN.md section 4): settings, help, the shop's web pages, push.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static shopserver.Response.obj;

/**
 * The settings menu and the product-recommend switch (SettingResponse keys), the help list (HelpResponse), the
 * push registration calls of IMessage, and the pages the app opens in its web views: protocol, help and campaign
 * pages from the seed's "pages", the online service page, and the app's update package. A campaign page calls the
 * app's JavaScript bridge (window.android) from its links, as the shop's pages do.
 */
public class SettingApi {

    /** The shop's own pages are on the store host: the app hands its store cookies to these pages only. */
    static final String PAGES = "http://api.store.example";

    public static void register(Router r) {
        r.on("/IUserHome/GetSettingMenuList", SettingApi::menu);
        r.on("/IAccount/GetProductRecommend", SettingApi::recommend);
        r.on("/IUserHome/GetUseHelp", SettingApi::help);
        r.on("/IMessage/SetUserDeviceInfo", SettingApi::deviceInfo);
        r.on("/IMessage/SetMsgStatistics", SettingApi::msgStatistics);
        r.under("/protocol/", SettingApi::page);
        r.under("/help/", SettingApi::page);
        r.under("/activity/", SettingApi::page);
        r.on("/Service/Online", SettingApi::onlineService);
        r.on("/app/qianxian.apk", SettingApi::apk);
    }

    /** The switch (the signed-in customer's, default on; off when logged out) and the links of the menu. */
    static void menu(Request req, Response res) {
        ShopState st = req.state();
        Seed.Account account = st.loggedIn();
        res.data(obj("IsShow", account == null ? 0 : st.settings.recommend(account.CustomerSysNo),
                "Privacy", PAGES + "/protocol/privacy.html", "Register", PAGES + "/protocol/register.html",
                "AboutBenLai", PAGES + "/protocol/aboutbenlai.html", "IsLogin", account == null ? 0 : 1));
    }

    /** IsShow 1 or 0: the signed-in customer's product recommendations on or off. */
    static void recommend(Request req, Response res) {
        ShopState st = req.state();
        if (st.loggedIn() == null) {
            res.fail("100", "请先登录");
            return;
        }
        int isShow = req.intParam("IsShow", -1);
        if (isShow != 0 && isShow != 1) {
            res.fail("1", "参数有误");
            return;
        }
        st.settings.setRecommend(st.loggedIn().CustomerSysNo, isShow);
    }

    /** The seed's pages that have a menu name, in order. */
    static void help(Request req, Response res) {
        List<Object> data = new ArrayList<>();
        for (Page p : req.state().seed.pages) {
            if (p.menu != null) {
                data.add(obj("MenuName", p.menu, "MenuUrl", PAGES + p.path, "MenuTitle", p.title));
            }
        }
        res.data(data);
    }

    /** The device's push client id and city (the site whose pushes it gets). */
    static void deviceInfo(Request req, Response res) {
        String clientId = req.param("ClientID", "").trim();
        int cityNo = req.intParam("CityNo", 0);
        if (clientId.isEmpty() || clientId.equals("null")) {
            res.fail("1", "ClientID不能为空");
            return;
        }
        if (cityNo <= 0) {
            res.fail("1", "城市无效");
            return;
        }
        req.state().settings.setDevice(clientId, cityNo);
    }

    /** Counts one opening of the push message MsgID. */
    static void msgStatistics(Request req, Response res) {
        int msgId = req.intParam("MsgID", 0);
        if (msgId <= 0) {
            res.fail("1", "消息无效");
            return;
        }
        req.state().settings.opened(msgId);
    }

    /** A page of the seed, on any host; a campaign page lists its products of the device's site. */
    static void page(Request req, Response res) {
        ShopState st = req.state();
        Page page = null;
        for (Page p : st.seed.pages) {
            if (p.path.equalsIgnoreCase(req.path())) {
                page = p;
            }
        }
        StringBuilder body = new StringBuilder();
        if (page == null) {
            html(res, "页面不存在", body.append("<p>您访问的页面不存在</p>"));
            return;
        }
        body.append("<h1>").append(esc(page.title)).append("</h1>");
        for (String text : page.text) {
            body.append("<p>").append(esc(text)).append("</p>");
        }
        if (!page.products.isEmpty()) {
            body.append("<ul>");
            for (int sysNo : page.products) {
                Seed.Product p = st.seed.product(sysNo);
                if (p == null || !Seed.forSite(p.sites, st.siteOrDefault())) {
                    continue;
                }
                body.append("<li id=\"p").append(sysNo).append("\"><img src=\"").append(ShopState.img(p.image))
                        .append("\"><span>").append(esc(p.productName)).append(" ¥").append(p.price).append('/')
                        .append(esc(p.SaleUnit)).append("</span>")
                        .append(bridge("查看详情", "goToProductDetail('" + sysNo + "')"))
                        .append(bridge("加入购物车", "goToAddToCart('" + sysNo + "','1')")).append("</li>");
            }
            body.append("</ul><p>").append(bridge("去购物车", "goToProductCartVC()"))
                    .append(bridge("我的优惠券", "goToCouponList()")).append(bridge("在线客服", "goToCustomerService()"))
                    .append(bridge("登录", "goToLoginVC()")).append(bridge("注册", "goToRegisterVC()"))
                    .append(bridge("返回", "goToClosePage()")).append("</p>");
        }
        html(res, page.title, body);
    }

    /** The chat page of the online service, greeting the customer of the link. */
    static void onlineService(Request req, Response res) {
        int customerSysNo = req.intParam("CustomerSysNo", 0);
        Seed.Account account = null;
        for (Seed.Account a : req.state().seed.accounts) {
            if (a.CustomerSysNo == customerSysNo) {
                account = a;
            }
        }
        StringBuilder body = new StringBuilder("<h1>在线客服</h1><p>")
                .append(account == null ? "您好，请登录后咨询。" : "您好，" + esc(account.CustomerName) + "，请问有什么可以帮您？")
                .append("</p><form method=\"post\"><input name=\"message\"><button>发送</button></form>");
        html(res, "在线客服", body);
    }

    /** The update package of the seed's newest release: an archive naming its version. */
    static void apk(Request req, Response res) throws IOException {
        Seed.Release release = req.state().seed.release;
        if (release == null) {
            res.fail("1", "没有可下载的版本");
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(String.valueOf(release.Version).getBytes(StandardCharsets.UTF_8));
        }
        res.raw("application/vnd.android.package-archive", bytes.toByteArray());
    }

    private static String bridge(String text, String call) {
        return "<a href=\"javascript:void(0)\" onclick=\"android." + call + "\">" + text + "</a>";
    }

    private static void html(Response res, String title, StringBuilder body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
        res.raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A web page of the seed: help pages have a menu name; campaign pages list products. */
    public static class Page {
        public String path;
        public String title;
        public String menu;
        public List<String> text = new ArrayList<>();
        public List<Integer> products = new ArrayList<>();
    }

    /** What the device set: each customer's recommend switch, its push registration and the opened pushes. */
    public static class Settings {
        private final Map<Integer, Integer> recommend = new HashMap<>();
        private final Map<Integer, Integer> opened = new HashMap<>();
        private String clientId;
        private int cityNo;

        public synchronized int recommend(int customerSysNo) {
            Integer v = recommend.get(customerSysNo);
            return v == null ? 1 : v;
        }

        public synchronized void setRecommend(int customerSysNo, int isShow) {
            recommend.put(customerSysNo, isShow);
        }

        public synchronized void setDevice(String clientId, int cityNo) {
            this.clientId = clientId;
            this.cityNo = cityNo;
        }

        /** The push client id the device registered, or null. */
        public synchronized String clientId() {
            return clientId;
        }

        public synchronized int cityNo() {
            return cityNo;
        }

        public synchronized void opened(int msgId) {
            opened.put(msgId, timesOpened(msgId) + 1);
        }

        public synchronized int timesOpened(int msgId) {
            Integer n = opened.get(msgId);
            return n == null ? 0 : n;
        }
    }
}
