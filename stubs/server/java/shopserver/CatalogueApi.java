// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the catalogue calls.
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopserver.Response.obj;

/**
 * ICategory, IProductList, IProduct and the subject pages of IHome: the device's site's categories and products
 * (CategoryBeanResponse, StoreBeanResponse, RecommendKeyResponse, ProductDetailsResponse keys). Stock, the running
 * flash-sale sessions and the signed-in customer's VIP level are read at each call.
 */
public class CatalogueApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** "5kg", "500g", "30枚": the amount and unit a product is sold in. */
    private static final Pattern UNIT = Pattern.compile("([0-9.]+)\\s*(\\D+)");

    public static void register(Router r) {
        r.on("/ICategory/C1ListNew", CatalogueApi::categories);
        r.on("/IProductList/ListNew", CatalogueApi::productList);
        r.on("/IHome/GetAppSubjectNew", CatalogueApi::subject);
        r.on("/IProductList/RecommendSearchKey", CatalogueApi::searchKeys);
        r.on("/IProduct/ProductDetailShowNew", CatalogueApi::details);
    }

    /** The categories that hold products of the site of this origin (madeIn -1 or absent: any). */
    static void categories(Request req, Response res) {
        ShopState st = req.state();
        int madeIn = req.intParam("madeIn", -1);
        List<Object> data = new ArrayList<>();
        for (Seed.Category c : st.seed.categories) {
            List<Object> c2List = new ArrayList<>();
            for (Seed.SubCategory c2 : c.c2List) {
                if (!filter(st, c.c1SysNo, c2.c2sysno, null, madeIn).isEmpty()) {
                    c2List.add(obj("c2sysno", c2.c2sysno, "c2name", c2.c2name));
                }
            }
            if (!filter(st, c.c1SysNo, 0, null, madeIn).isEmpty()) {
                data.add(obj("c1SysNo", c.c1SysNo, "c1Name", c.c1Name, "c2List", c2List,
                        "iconImageNmaeBefore", ShopState.img(c.image), "iconImageNmaeAfter", ShopState.img(c.image)));
            }
        }
        res.data(data);
    }

    /**
     * One page of the site's products: c1SysNo/c2SysNo/c3SysNo (absent, "null" or not above 0: no filter), query
     * (a part of the product's or its category's name), madeIn; sort 1 price up, 2 price down, else the shop's
     * order; offset is the page index, limit the page size.
     */
    static void productList(Request req, Response res) {
        ShopState st = req.state();
        List<Seed.Product> found = filter(st, req.intParam("c1SysNo", 0), req.intParam("c2SysNo", 0),
                req.param("query"), req.intParam("madeIn", -1));
        final int sort = req.intParam("sort", 0);
        if (sort == 1 || sort == 2) {
            Collections.sort(found, new Comparator<Seed.Product>() {
                @Override
                public int compare(Seed.Product a, Seed.Product b) {
                    int c = ShopState.money(a.price).compareTo(ShopState.money(b.price));
                    return sort == 1 ? c : -c;
                }
            });
        }
        res.data(obj("productList", page(st, found, req.intParam("offset", 0), req.intParam("limit", 30))));
    }

    /** A subject page by AppSpecificPageID: its own products and those its keyword finds, paged as the lists. */
    static void subject(Request req, Response res) {
        ShopState st = req.state();
        int id = req.intParam("AppSpecificPageID", 0);
        Seed.Subject subject = null;
        for (Seed.Subject s : st.seed.subjects) {
            if (s.AppSpecificPageID == id) {
                subject = s;
            }
        }
        if (subject == null) {
            res.fail("1", "专题不存在");
            return;
        }
        List<Seed.Product> found = new ArrayList<>();
        for (Seed.Product p : st.seed.products) {
            boolean listed = subject.products.contains(p.productSysNo) || subject.query != null
                    && !subject.query.isEmpty() && p.productName.contains(subject.query);
            if (listed && Seed.forSite(p.sites, st.siteOrDefault())) {
                found.add(p);
            }
        }
        res.data(obj("title", subject.title, "headerImg", ShopState.img(subject.headerImg),
                "ShareTitle", subject.title, "ShareSubTitle", subject.subTitle,
                "H5Url", "http://m.shop.example/subject/" + subject.AppSpecificPageID,
                "productList", page(st, found, req.intParam("offset", 0), req.intParam("limit", 30))));
    }

    /** The hot words that find products of the site. */
    static void searchKeys(Request req, Response res) {
        ShopState st = req.state();
        List<Object> data = new ArrayList<>();
        for (String key : st.seed.searchKeys) {
            if (!filter(st, 0, 0, key, -1).isEmpty()) {
                data.add(obj("query", key));
            }
        }
        res.data(data);
    }

    /** One product of the site with its stock, prices, tiers, rebates and its flash sale with the seconds left. */
    static void details(Request req, Response res) {
        ShopState st = req.state();
        Seed.Site site = st.siteOrDefault();
        Seed.Product p = st.seed.product(req.intParam("productSysNo", 0));
        if (p == null || !Seed.forSite(p.sites, site)) {
            res.fail("1", "商品不存在或已下架");
            return;
        }
        Seed.Category c1 = category(st, p.c1SysNo);
        Map<String, Object> item = listItem(st, site, p);
        List<String> images = new ArrayList<>();
        List<Object> graphic = new ArrayList<>();
        for (String name : p.images.isEmpty() ? Collections.singletonList(p.image) : p.images) {
            images.add(ShopState.img(name));
            graphic.add(obj("SysNo", graphic.size() + 1, "ProductSysNo", p.productSysNo, "WebsiteSysNo",
                    site.WebSiteSysNo, "ImageName", ShopState.img(name), "Sort", graphic.size() + 1, "Type", 1,
                    "Status", 1, "CreateTime", "", "Width", ImageApi.SIZE, "Height", ImageApi.SIZE));
        }
        List<Object> levels = new ArrayList<>();
        for (Seed.Tier t : p.tiers) {
            BigDecimal[] avg = average(p, ShopState.money(t.Price));
            levels.add(obj("Price", t.Price, "SaleUnit", p.SaleUnit, "FulfilNum", t.FulfilNum,
                    "AvgPrice", avg == null ? t.Price : money(avg[0]), "AvgUnit", avg == null ? p.SaleUnit : unit(p)));
        }
        List<Object> sales = new ArrayList<>();
        LocalDateTime now = st.now();
        for (Seed.Promotion promotion : st.seed.promotions) {
            Seed.Session session = promotion.current(now);
            Seed.PromotionProduct pp = saleProduct(promotion, p);
            int status = session == null ? Seed.Session.ENDED : session.status(now);
            if (pp != null && Seed.forSite(promotion.sites, site) && status != Seed.Session.ENDED) {
                sales.add(obj("PromotionTypeName", promotion.PromotionName,
                        "PromotionalLanguage", promotion.PromotionTitle + "，抢购价¥" + pp.price,
                        "isLink", 0, "PromotionsStatus", status,
                        "PromotionsStatusName", status == Seed.Session.RUNNING ? "抢购中" : "即将开始",
                        "StartDateTime", TIME.format(session.start(now)), "EndDateTime", TIME.format(session.end(now)),
                        "CurrentDateTime", TIME.format(now), "LastTimeSecond", session.secondsLeft(now),
                        "PromotionsType", 0, "AppConditionList", new ArrayList<>()));
            }
        }
        List<Object> promotions = new ArrayList<>();
        for (Seed.CartPromotion cp : cartPromotions(st, p)) {
            List<Object> gifts = new ArrayList<>();
            for (Seed.CartGift g : cp.gifts) {
                Seed.Product gp = st.seed.product(g.productSysNo);
                if (gp == null) {
                    continue;
                }
                gifts.add(obj("SysNo", g.productSysNo, "BriefNameNotPromotionWord", gp.productName,
                        "ProductBigPSrc", ShopState.img(gp.image), "ContentPrice", g.price, "ContentOldPrice", gp.price,
                        "Quantity", g.Quantity, "IsInventory", gp.inventory > 0 ? 1 : 0, "IsCanDelivery", 1,
                        "InventoryDesc", gp.inventory > 0 ? "" : "已赠完", "isRepet", 0));
            }
            String name = cp.type == 1 ? "满赠" : cp.type == 2 ? "换购" : "满减";
            String condition = (cp.minQty > 0 ? "满" + cp.minQty + "件" : "")
                    + (cp.minAmt != null ? "满" + cp.minAmt + "元" : "");
            promotions.add(obj("PromotionTypeName", name, "PromotionalLanguage", cp.PromotionsName, "isLink", 0,
                    "PromotionsStatus", 2, "PromotionsStatusName", "进行中", "LastTimeSecond", 0,
                    "PromotionsType", cp.type == 1 ? 3 : cp.type == 3 ? 4 : 2,
                    "AppConditionList", Collections.singletonList(obj("SysNo", cp.PromotionSysNo,
                            "CondititonName", condition, "AppOtionList", Collections.singletonList(obj(
                                    "SysNo", cp.PromotionSysNo, "HitBaseType", cp.type,
                                    "OptionName", cp.cut != null ? "减" + cp.cut + "元" : gifts.isEmpty() ? "" : name,
                                    "PromotionsContentList", gifts))))));
        }
        List<Object> attributes = new ArrayList<>();
        attributes.add(obj("attr2Name", "规格", "attr2Value", p.Unit + "/" + p.SaleUnit));
        attributes.add(obj("attr2Name", "分类", "attr2Value", c1 == null ? "" : c1.c1Name));
        attributes.add(obj("attr2Name", "产地", "attr2Value", p.madeIn == 1 ? "进口" : p.madeIn == 3 ? "产地直供" : "国产"));
        Map<String, Object> price = obj("price", item.get("price"), "priceName", "千鲜价", "frontUnit", "¥",
                "UnitType", 0, "hasOrigPrice", "0");
        for (String key : new String[]{"basicPriceWP", "avgBasicPriceWP", "IsShowAvgBasicPriceWP", "SaleUnit",
                "avgPrice", "avgUnit", "showAvgPrice", "Unit", "IsShowCurPrice"}) {
            price.put(key, item.get(key));
        }
        res.data(obj("productSysNo", String.valueOf(p.productSysNo), "productName", p.productName,
                "promotionWord", p.promotionWord, "RecommendWords", "", "reviewsCount", "0",
                "imageUrl", ShopState.img(p.image), "imageUrls", images,
                "videoUrls", p.video == null ? "" : "http://api.store.example/video/" + p.video + ".mp4",
                "remark", "", "haveGift", "0", "giftList", new ArrayList<>(), "price", price,
                "approveSaleDowmPrice", "", "cdPrice", "", "MultiLeverPrice", levels,
                "IsRebate", item.get("IsRebate"), "RebateList", item.get("RebateList"),
                "TimelimitedSales", sales, "promotionList", promotions, "saleDowmPromotionsStatus", 0,
                "IC1SysNo", String.valueOf(p.c1SysNo), "IC1Name", item.get("IC1Name"),
                "ProductQuality", new ArrayList<>(), "GraphicDetails", graphic, "WPTags", item.get("WPTags"),
                "attributes", attributes, "ShareTitle", p.productName, "ShareContent", p.promotionWord,
                "ShareH5", "http://m.shop.example/product/" + p.productSysNo,
                "onlineQty", String.valueOf(p.inventory), "isCart", item.get("IsCart"), "isDetails", 1,
                "newDetailUrl", "", "isUsePoint", 0, "isNationWide", 0, "IsCanDelivery", "1", "isWish", 0,
                "ScoreCount", 0, "type", 0, "ApplyRangeType", 1, "isUseCoupon", 0, "isArrivalDay", 0,
                "distributeArea", site.City));
    }

    /** The site's products of the category (0: any), with the text in their names (null: any) and origin (-1: any). */
    static List<Seed.Product> filter(ShopState st, int c1SysNo, int c2SysNo, String query, int madeIn) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Seed.Product> found = new ArrayList<>();
        for (Seed.Product p : st.seed.products) {
            Seed.Category c = category(st, p.c1SysNo);
            String names = p.productName + " " + (c == null ? "" : c.c1Name);
            if (c != null) {
                for (Seed.SubCategory c2 : c.c2List) {
                    names += c2.c2sysno == p.c2SysNo ? " " + c2.c2name : "";
                }
            }
            if (Seed.forSite(p.sites, st.siteOrDefault()) && (c1SysNo <= 0 || p.c1SysNo == c1SysNo)
                    && (c1SysNo <= 0 || c2SysNo <= 0 || p.c2SysNo == c2SysNo)
                    && (madeIn < 0 || p.madeIn == madeIn) && names.toLowerCase(Locale.ROOT).contains(q)) {
                found.add(p);
            }
        }
        return found;
    }

    private static List<Object> page(ShopState st, List<Seed.Product> found, int offset, int limit) {
        int size = limit > 0 ? limit : 30;
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, offset) * size; i < found.size() && list.size() < size; i++) {
            list.add(listItem(st, st.siteOrDefault(), found.get(i)));
        }
        return list;
    }

    /** A product as the lists show it (StoreBeanResponse...ProductListBean). */
    static Map<String, Object> listItem(ShopState st, Seed.Site site, Seed.Product p) {
        BigDecimal price = ShopState.money(p.price);
        BigDecimal basic = ShopState.money(p.basicPriceWP);
        boolean crossed = basic.compareTo(price) > 0;
        BigDecimal[] avg = average(p, price);
        BigDecimal[] avgBasic = average(p, basic);
        List<Object> tags = new ArrayList<>();
        for (int tid : p.tags) {
            tags.add(obj("TID", tid, "SysNo", tid + 1, "WebsiteSysNo", site.WebSiteSysNo, "TType", 1, "Sort", tags.size(),
                    "TName", "", "WebsiteProductSysNo", p.productSysNo, "EffectStartTime", "", "EffectEndTime", ""));
        }
        List<Object> promotions = new ArrayList<>();
        LocalDateTime now = st.now();
        for (Seed.Promotion promotion : st.seed.promotions) {
            Seed.Session session = promotion.current(now);
            if (saleProduct(promotion, p) != null && Seed.forSite(promotion.sites, site) && session != null
                    && session.status(now) == Seed.Session.RUNNING) {
                promotions.add(obj("PromotionSysNo", session.PromotionSysNo, "PromotionType", 11));
            }
        }
        for (Seed.CartPromotion cp : cartPromotions(st, p)) {
            promotions.add(obj("PromotionSysNo", cp.PromotionSysNo, "PromotionType", cp.type));
        }
        List<Object> rebates = new ArrayList<>();
        Seed.Account customer = st.loggedIn();
        for (int i = 0; i < p.rebates.size(); i++) {
            rebates.add(obj("RebateType", i + 1, "RebateName", "V" + (i + 1) + "会员", "RebateValue", p.rebates.get(i),
                    "IsSelect", customer != null && customer.VipLevel == i + 1 ? 1 : 0));
        }
        Seed.Category c1 = category(st, p.c1SysNo);
        int isCart = p.inventory > 0 ? 2 : 1;
        return obj("productSysNo", p.productSysNo, "productName", p.productName, "imageUrl", ShopState.img(p.image),
                "promotionWord", p.promotionWord, "price", p.price, "SaleUnit", p.SaleUnit, "Unit", p.Unit,
                "avgPrice", avg == null ? "" : money(avg[0]), "avgUnit", avg == null ? "" : unit(p),
                "showAvgPrice", avg == null ? 0 : 1, "IsShowCurPrice", crossed ? 1 : 0, "basicPriceWP", p.basicPriceWP,
                "IsShowAvgBasicPriceWP", crossed && avgBasic != null ? 1 : 0,
                "avgBasicPriceWP", avgBasic == null ? "" : money(avgBasic[0]),
                "IsCart", isCart, "IsInventory", p.inventory > 0 ? 1 : 0, "onlineQty", String.valueOf(p.inventory),
                "IC1Name", c1 == null ? "" : c1.c1Name, "IC1SysNo", String.valueOf(p.c1SysNo), "isSeletted", 0,
                "IsRebate", rebates.size() >= 5 ? 1 : 0, "RebateList", rebates, "WPTags", tags,
                "PromotionList", promotions, "frontUnit", "¥", "IsCanDelivery", 1, "isDetails", 1);
    }

    /** The price per 斤 (of "5kg", "500g") or per piece ("30枚"), and the amount; null when sold as one. */
    private static BigDecimal[] average(Seed.Product p, BigDecimal price) {
        Matcher m = p.Unit == null ? null : UNIT.matcher(p.Unit.trim());
        if (m == null || !m.matches()) {
            return null;
        }
        BigDecimal amount = new BigDecimal(m.group(1));
        String unit = m.group(2).trim().toLowerCase(Locale.ROOT);
        if (unit.equals("kg")) {
            amount = amount.multiply(BigDecimal.valueOf(2));
        } else if (unit.equals("g")) {
            amount = amount.divide(BigDecimal.valueOf(500), 4, RoundingMode.HALF_UP);
        }
        if (amount.signum() <= 0 || amount.compareTo(BigDecimal.ONE) == 0) {
            return null;
        }
        return new BigDecimal[]{price.divide(amount, 2, RoundingMode.HALF_UP), amount};
    }

    private static String unit(Seed.Product p) {
        Matcher m = UNIT.matcher(p.Unit.trim());
        String unit = m.matches() ? m.group(2).trim() : "";
        return unit.equalsIgnoreCase("kg") || unit.equalsIgnoreCase("g") ? "斤" : unit;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Seed.Category category(ShopState st, int c1SysNo) {
        for (Seed.Category c : st.seed.categories) {
            if (c.c1SysNo == c1SysNo) {
                return c;
            }
        }
        return null;
    }

    /** The cart promotions that count this product (those listing none count every product). */
    private static List<Seed.CartPromotion> cartPromotions(ShopState st, Seed.Product p) {
        List<Seed.CartPromotion> list = new ArrayList<>();
        for (Seed.CartPromotion cp : st.seed.cartPromotions) {
            if (cp.products.isEmpty() || cp.products.contains(p.productSysNo)) {
                list.add(cp);
            }
        }
        return list;
    }

    private static Seed.PromotionProduct saleProduct(Seed.Promotion promotion, Seed.Product p) {
        for (Seed.PromotionProduct pp : promotion.products) {
            if (pp.productSysNo == p.productSysNo) {
                return pp;
            }
        }
        return null;
    }
}
