// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the IHome calls of the start and home.
package shopserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Response.obj;

/**
 * IHome: adverts, the site list and the site choice, the home page. Answers are built from the seed for the
 * device's site (LauncherAdvertise, SiteListBeanResponse, SiteChangeResponse, HomeBeanResponse keys).
 */
public class HomeApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** How many entries FragmentHome draws for a section of each lotType (it reads them by index); others 1. */
    private static final Map<Integer, Integer> ITEMS_DRAWN = new HashMap<>();

    static {
        ITEMS_DRAWN.put(2, 3);
        ITEMS_DRAWN.put(3, 1);
        ITEMS_DRAWN.put(4, 3);
        ITEMS_DRAWN.put(6, 2);
        ITEMS_DRAWN.put(8, 4);
    }

    public static void register(Router r) {
        r.on("/IHome/GetVCAD", HomeApi::getVCAD);
        r.on("/IHome/SiteList", HomeApi::siteList);
        r.on("/IHome/SiteChanged", HomeApi::siteChanged);
        r.on("/IHome/GetAPPHomePage", HomeApi::homePage);
        r.on("/IProductList/GetSaleDownList", HomeApi::saleDownList);
        r.on("/IUserHome/GetCustomerInfo", HomeApi::customerInfo);
    }

    /** type 1: launcher adverts (data null when the site has none); type 2: home overlay with business hours. */
    static void getVCAD(Request req, Response res) {
        ShopState st = req.state();
        int type = req.intParam("type", 0);
        if (type != 1 && type != 2) {
            res.fail("1", "广告类型无效");
            return;
        }
        Seed.Site site = st.siteOrDefault();
        Seed.Advert ad = st.seed.advert(type, site);
        if (type == 1 && ad == null) {
            return;
        }
        List<Object> pictures = new ArrayList<>();
        if (ad != null) {
            for (Seed.Link p : ad.pictures) {
                pictures.add(obj("Content", ShopState.img(p.image), "Type", p.TypeApp, "Url", valueApp(p)));
            }
        }
        Map<String, Object> data = obj(
                "IsUsual", ad == null ? 0 : ad.IsUsual,
                "WebSiteSysNo", site.WebSiteSysNo,
                "Describe", ad == null ? 0 : Math.max(0, Math.min(ad.Describe, pictures.size() - 1)),
                "Type", ad == null ? 0 : ad.Type,
                "PicUrl", pictures);
        if (type == 2) {
            data.put("Remind", remind(site, st.now()));
        }
        res.data(data);
    }

    /** Whether the site takes orders now, and when it does. */
    static Map<String, Object> remind(Seed.Site site, LocalDateTime now) {
        boolean open = site.isOpen(now.toLocalTime());
        List<Object> hours = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (Seed.Hours h : site.BusinessHours) {
            hours.add(obj("OrderBeginTime", h.OrderBeginTime, "OrderEndTime", h.OrderEndTime));
            text.append(text.length() == 0 ? "" : "、").append(h.OrderBeginTime).append("-").append(h.OrderEndTime);
        }
        String description = open
                ? site.City + "站点正在接单，下单时间：" + text
                : "当前不在" + site.City + "站点的下单时间内，请在以下时间下单";
        return obj("IsInRange", open ? 1 : 0, "Description", description, "BusinssHours", hours);
    }

    /** Hot cities and every city, the latter sorted by area (stable: the seed's order within an area). */
    static void siteList(Request req, Response res) {
        List<Object> hot = new ArrayList<>();
        List<Seed.Site> all = new ArrayList<>(req.state().seed.sites);
        for (Seed.Site s : all) {
            if (s.Hot) {
                hot.add(obj("CityName", s.City, "CityNo", s.DeliverySysNo));
            }
        }
        Collections.sort(all, new Comparator<Seed.Site>() {
            @Override
            public int compare(Seed.Site a, Seed.Site b) {
                return a.AreaName.compareTo(b.AreaName);
            }
        });
        List<Object> cities = new ArrayList<>();
        for (Seed.Site s : all) {
            cities.add(obj("AreaName", s.AreaName, "CityName", s.City, "CityNo", s.DeliverySysNo));
        }
        res.data(obj("HotList", hot, "CityList", cities));
    }

    /** Stores the chosen site for the device and in cookies of its own; an unknown number is an error. */
    static void siteChanged(Request req, Response res) {
        ShopState st = req.state();
        String raw = req.param("deliverySysNo");
        int number = req.intParam("deliverySysNo", Integer.MIN_VALUE);
        Seed.Site site = number == Integer.MIN_VALUE ? null : st.seed.site(number);
        if (site == null) {
            res.fail("1", raw == null || raw.isEmpty() ? "请选择站点" : "站点不存在：" + raw);
            return;
        }
        st.chooseSite(site);
        res.cookie("DeliverySysNo", String.valueOf(site.DeliverySysNo));
        res.cookie("WebSiteSysNo", String.valueOf(site.WebSiteSysNo));
        res.data(obj("WebSiteSysNo", site.WebSiteSysNo, "DeliverySysNo", site.DeliverySysNo, "City", site.City,
                "Recommendation", null, "FirstPinYin", site.FirstPinYin));
    }

    /** lotType 1: the banner carousel; lotType 2: the sections below it, with the newer release if any. */
    static void homePage(Request req, Response res) {
        ShopState st = req.state();
        int lotType = req.intParam("lotType", 0);
        Seed.Site site = st.siteOrDefault();
        Seed.HomePage page = st.seed.homePage(site);
        List<Object> data = new ArrayList<>();
        if (lotType == 1) {
            if (page != null && !page.banners.isEmpty()) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < page.banners.size(); i++) {
                    list.add(item(st, site, page.banners.get(i), 1, i + 1));
                }
                data.add(obj("lotType", 1, "sortnum", 0, "broadcastSpeed", page.broadcastSpeed, "list", list));
            }
        } else if (lotType == 2) {
            if (page != null) {
                int sortnum = 0;
                for (Seed.Section section : page.sections) {
                    List<Object> list = section(st, site, section);
                    if (list != null) {
                        data.add(obj("lotType", section.lotType, "sortnum", ++sortnum,
                                "broadcastSpeed", section.broadcastSpeed, "list", list));
                    }
                }
            }
            Seed.Release release = st.seed.release;
            String version = req.param("version", "");
            if (release != null && older(version, release.MinVersion)) {
                res.fail("-999", release.Describe);
                res.dataComplement(obj("isHaveUpdate", 1, "updateUrl", release.updateUrl, "Version", release.Version,
                        "IsUsual", "1", "Describe", release.Describe));
                return;
            }
            boolean update = release != null && older(version, release.Version);
            res.dataComplement(update
                    ? obj("isHaveUpdate", 1, "updateUrl", release.updateUrl, "Version", release.Version,
                            "IsUsual", release.IsUsual, "Describe", release.Describe)
                    : obj("isHaveUpdate", 0, "updateUrl", "", "Version", version, "IsUsual", "0", "Describe", ""));
        } else {
            res.fail("1", "lotType无效");
            return;
        }
        res.data(data);
    }

    /** Whether dotted version a is below b ("1.0.9" below "1.0.10"); an absent b is below every version. */
    static boolean older(String a, String b) {
        if (b == null || b.isEmpty()) {
            return false;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d < 0;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The flash sale of a session: every session of its group today (IsSelect 1 on the asked one, PromotionTitle its
     * start "HH:mm") and a page of the group's products at the sale price, with the share sold and whether they may
     * go to the cart now.
     */
    static void saleDownList(Request req, Response res) {
        ShopState st = req.state();
        int sysNo = req.intParam("PromotionSysNo", 0);
        Seed.Site site = st.siteOrDefault();
        Seed.Promotion promotion = null;
        Seed.Session session = null;
        for (Seed.Promotion p : st.seed.promotions) {
            if (p.session(sysNo) != null && Seed.forSite(p.sites, site)) {
                promotion = p;
                session = p.session(sysNo);
            }
        }
        if (session == null) {
            res.fail("1", "活动不存在或已下线");
            return;
        }
        LocalDateTime now = st.now();
        List<Object> titles = new ArrayList<>();
        for (Seed.Session s : promotion.sessions) {
            titles.add(obj("PromotionSysNo", s.PromotionSysNo, "PromotionStatus", s.status(now),
                    "PromotionStartTime", TIME.format(s.start(now)), "PromotionEndTime", TIME.format(s.end(now)),
                    "PromotionLastTimeSecond", s.secondsLeft(now), "IsSelect", s == session ? 1 : 0,
                    "PromotionName", promotion.PromotionName, "PromotionTitle", s.begin, "CurrentTime", TIME.format(now)));
        }
        int status = session.status(now);
        List<Object> products = new ArrayList<>();
        for (Seed.PromotionProduct pp : promotion.products) {
            Seed.Product p = st.seed.product(pp.productSysNo);
            if (p != null && Seed.forSite(p.sites, site)) {
                products.add(saleProduct(st, p, pp, promotion, session, status));
            }
        }
        int offset = Math.max(0, req.intParam("offset", 0));
        int limit = Math.max(1, req.intParam("limit", 30));
        res.data(obj("title", titles,
                "productList", products.subList(Math.min(offset, products.size()), Math.min(offset + limit, products.size()))));
    }

    /** A product of the flash-sale list (SaledownProduct keys). */
    private static Map<String, Object> saleProduct(ShopState st, Seed.Product p, Seed.PromotionProduct pp,
                                                   Seed.Promotion promotion, Seed.Session session, int status) {
        int left = Math.max(0, Math.min(p.inventory, pp.stock));
        String sold = pp.stock <= 0 ? "0" : String.valueOf((double) (pp.stock - left) / pp.stock);
        String c1Name = "";
        for (Seed.Category c : st.seed.categories) {
            if (c.c1SysNo == p.c1SysNo) {
                c1Name = c.c1Name;
            }
        }
        boolean running = status == Seed.Session.RUNNING;
        return obj("productSysNo", p.productSysNo, "imageUrl", ShopState.img(p.image), "productName", p.productName,
                "promotionWord", p.promotionWord, "price", pp.price, "SaleUnit", p.SaleUnit, "Unit", p.Unit,
                "showAvgPrice", 0,
                "IsShowCurPrice", ShopState.money(pp.price).compareTo(ShopState.money(p.price)) < 0 ? 1 : 0,
                "basicPriceWP", p.price, "IsShowAvgBasicPriceWP", 0,
                "IsCart", !running ? -1 : left > 0 ? 2 : 0, "isSeletted", 0, "IsRebate", 0,
                "saleDownPre", sold, "saleDownStatus", running && left > 0 ? 1 : 0,
                "saleDownStatusName", !running ? (status == Seed.Session.NOT_STARTED ? "即将开抢" : "已结束")
                        : left > 0 ? "马上抢" : "已抢光",
                "IsInventory", left > 0 ? 1 : 0, "IC1Name", c1Name, "WPTags", new ArrayList<>(),
                "PromotionList", Collections.singletonList(
                        obj("PromotionSysNo", session.PromotionSysNo, "PromotionType", 11)));
    }

    /** The signed-in customer and the link of the online service (URL-encoded, as the app decodes it). */
    static void customerInfo(Request req, Response res) throws Exception {
        Seed.Account account = req.state().loggedIn();
        if (account == null) {
            res.fail("100", "请先登录");
            return;
        }
        String link = "http://m.shop.example/Service/Online?CustomerSysNo=" + account.CustomerSysNo;
        res.data(obj("CustomerSysNo", String.valueOf(account.CustomerSysNo), "CustomerID", account.CustomerID,
                "CustomerName", account.CustomerName, "Url", java.net.URLEncoder.encode(link, "UTF-8")));
    }

    /** The entries of a section, or null when the app could not draw it (too few entries, promotion gone). */
    private static List<Object> section(ShopState st, Seed.Site site, Seed.Section section) {
        Integer needed = ITEMS_DRAWN.get(section.lotType);
        if (section.items.size() < (needed == null ? 1 : needed)) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < section.items.size(); i++) {
            Seed.Link link = section.items.get(i);
            boolean drawsPicture = section.lotType != 10 && section.lotType != 11;
            if (section.lotType == 10 && (link.title == null || link.title.isEmpty())
                    || drawsPicture && (link.image == null || link.image.isEmpty())) {
                return null;
            }
            Map<String, Object> item = item(st, site, link, section.lotType, i + 1);
            if (item == null) {
                return null;
            }
            list.add(item);
        }
        return list;
    }

    /** One entry (HomeBeanResponse...ListBean); with the running session for a flash-sale entry. */
    static Map<String, Object> item(ShopState st, Seed.Site site, Seed.Link link, int lotType, int position) {
        Map<String, Object> m = obj("sysNo", link.sysNo, "position", String.valueOf(position), "lotType", lotType,
                "img", ShopState.img(link.image), "title", link.title, "TypeApp", link.TypeApp);
        JsonObject valueApp = valueApp(link);
        if (link.promotion != 0) {
            Seed.Promotion promotion = st.seed.promotion(link.promotion);
            LocalDateTime now = st.now();
            Seed.Session session = promotion == null || !Seed.forSite(promotion.sites, site)
                    ? null : promotion.current(now);
            if (session == null) {
                return null;
            }
            m.putAll(promotionFields(st, site, promotion, session, now));
            valueApp.addProperty("SysNo", session.PromotionSysNo);
        }
        m.put("ValueApp", valueApp);
        return m;
    }

    /** The flash-sale fields of an entry: session, status, countdown, and the products at their sale prices. */
    static Map<String, Object> promotionFields(ShopState st, Seed.Site site, Seed.Promotion promotion,
                                               Seed.Session session, LocalDateTime now) {
        long left = session.secondsLeft(now);
        List<Object> products = new ArrayList<>();
        for (Seed.PromotionProduct pp : promotion.products) {
            Seed.Product p = st.seed.product(pp.productSysNo);
            if (p == null || !Seed.forSite(p.sites, site)) {
                continue;
            }
            products.add(obj("productSysNo", p.productSysNo, "imageUrl", ShopState.img(p.image),
                    "productName", p.productName, "price", pp.price, "SaleUnit", p.SaleUnit,
                    "IsShowCurPrice", ShopState.money(pp.price).compareTo(ShopState.money(p.price)) < 0 ? 1 : 0,
                    "basicPriceWP", "¥" + p.price));
        }
        return obj("PromotionSysNo", session.PromotionSysNo,
                "PromotionName", promotion.PromotionName,
                "PromotionStatus", session.status(now),
                "PromotionLastTimeSecond", left,
                "PromotionStartTime", TIME.format(session.start(now)),
                "PromotionEndTime", TIME.format(session.end(now)),
                "hour", left / 3600, "minute", left / 60 % 60, "second", left % 60,
                "endHour", 0, "endMinute", 0, "endSecond", 0,
                "productList", products);
    }

    /** The full jump target of a link (every ValueApp key; the seed gives only the ones it needs). */
    static JsonObject valueApp(Seed.Link link) {
        return Response.GSON.toJsonTree(link.ValueApp != null ? link.ValueApp : new Seed.ValueApp()).getAsJsonObject();
    }
}
