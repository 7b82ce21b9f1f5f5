// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the ICart calls.
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.Response.obj;

/**
 * ICart, the check before checkout and the cart's recommendations: the signed-in customer's cart lines with their
 * selection, the seed's cart promotions (met over the selected lines in stock) and the gift chosen for each.
 * Keys are those of CartCountResponse, CartResponse, AddCartResponse and RecommondBean. Every cart call needs a
 * signed-in customer: error "100" otherwise, which the app reads as "log in".
 */
public class CartApi {

    /** Most pieces of one product a cart line holds. */
    static final int MAX_QTY = 99;

    public static void register(Router r) {
        r.on("/ICart/GetPromotionCartCount", CartApi::cartCount);
        r.on("/ICart/AddShoppingCartNew", CartApi::addOrUpdate);
        r.on("/ICart/GetPromotionCart", CartApi::cart);
        r.on("/ICart/SetSelectProduct", CartApi::select);
        r.on("/ICart/DeleteCarts", CartApi::delete);
        r.on("/ICart/SetSelectGift", CartApi::selectGift);
        r.on("/IShopping/PromotionsCheckValidateForAPP", CartApi::checkValidate);
        r.on("/IProductList/GetRecommondProduct", CartApi::recommend);
    }

    /** Counts and totals of the cart lines; totalCount is the number of lines (the home tab's badge). */
    static void cartCount(Request req, Response res) {
        if (!signedIn(req, res)) {
            return;
        }
        Cart c = new Cart(req.state());
        res.data(obj("totalAmt", whole(c.total), "disCountAmt", whole(c.discount), "totalSelectCount", c.selectedLines,
                "totalSelectAmt", whole(c.payable()), "totalCount", req.state().cart().size()));
    }

    /**
     * type=add: adds "sysNo,qty" parts joined by "_" (buy again sends several), all or none; new lines are
     * selected. type=update: sets the quantity of one line. Both answer with the whole cart.
     */
    static void addOrUpdate(Request req, Response res) {
        if (!signedIn(req, res)) {
            return;
        }
        ShopState st = req.state();
        boolean update = "update".equalsIgnoreCase(req.param("type"));
        Map<Integer, Integer> parts = new LinkedHashMap<>();
        for (String part : req.param("productSysNo", "").split("_")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            String[] p = part.split(",");
            try {
                int sysNo = Integer.parseInt(p[0].trim());
                parts.put(sysNo, (parts.containsKey(sysNo) && !update ? parts.get(sysNo) : 0)
                        + (p.length > 1 ? Integer.parseInt(p[1].trim()) : 1));
            } catch (NumberFormatException e) {
                res.fail("1", "商品参数有误：" + part);
                return;
            }
        }
        if (parts.isEmpty() || update && parts.size() > 1) {
            res.fail("1", "请选择商品");
            return;
        }
        for (Map.Entry<Integer, Integer> e : parts.entrySet()) {
            Seed.Product p = st.seed.product(e.getKey());
            ShopState.CartLine line = line(st, e.getKey());
            if (p == null || update && line == null) {
                res.fail("1", update ? "购物车中没有该商品" : "商品不存在");
                return;
            }
            int qty = update ? e.getValue() : e.getValue() + (line == null ? 0 : line.quantity);
            if (e.getValue() < 1 || qty > MAX_QTY) {
                res.fail("3", "每件商品可购买1-" + MAX_QTY + "件：" + p.productName);
                return;
            }
            if (!Seed.forSite(p.sites, st.siteOrDefault()) || p.inventory <= 0) {
                res.fail("2", p.productName + "已售罄");
                return;
            }
            if (qty > p.inventory) {
                res.fail("2", p.productName + "库存不足，最多可购买" + p.inventory + "件");
                return;
            }
        }
        for (Map.Entry<Integer, Integer> e : parts.entrySet()) {
            if (update) {
                line(st, e.getKey()).quantity = e.getValue();
            } else {
                st.addToCart(e.getKey(), e.getValue());
            }
        }
        cart(req, res);
        res.dataComplement(obj("isShowMsg", 0));
    }

    /** The whole cart (CartResponse data). */
    static void cart(Request req, Response res) {
        if (signedIn(req, res)) {
            res.data(new Cart(req.state()).json());
        }
    }

    /** productId: "sysNo,1" selects a line, "sysNo,0" unselects it; several joined by "_". */
    static void select(Request req, Response res) {
        if (!signedIn(req, res)) {
            return;
        }
        Map<ShopState.CartLine, Boolean> changes = new LinkedHashMap<>();
        for (String part : req.param("productId", "").split("_")) {
            String[] p = part.split(",");
            ShopState.CartLine line = p.length == 2 ? line(req.state(), p[0].trim()) : null;
            if (line == null || !p[1].trim().matches("[01]")) {
                res.fail("1", "购物车中没有该商品");
                return;
            }
            changes.put(line, "1".equals(p[1].trim()));
        }
        for (Map.Entry<ShopState.CartLine, Boolean> e : changes.entrySet()) {
            e.getKey().selected = e.getValue();
        }
        cart(req, res);
    }

    /** productSysNo: the lines to remove, joined by "_"; gifts of promotions no longer met go with them. */
    static void delete(Request req, Response res) {
        if (!signedIn(req, res)) {
            return;
        }
        List<ShopState.CartLine> lines = new ArrayList<>();
        for (String sysNo : req.param("productSysNo", "").split("_")) {
            ShopState.CartLine line = line(req.state(), sysNo.trim());
            if (line == null) {
                res.fail("1", "购物车中没有该商品");
                return;
            }
            lines.add(line);
        }
        req.state().cart().removeAll(lines);
        cart(req, res);
    }

    /**
     * Chooses the gift or add-on item ("sysNo,qty") of a promotion that is met, or clears it (",0" or qty 0).
     * ProductSysNo names the line or "-1" for a cart-level promotion; one choice a promotion either way.
     */
    static void selectGift(Request req, Response res) {
        if (!signedIn(req, res)) {
            return;
        }
        ShopState st = req.state();
        Seed.CartPromotion promotion = promotion(st.seed, req.intParam("PromotionSysNo", 0));
        Cart cart = new Cart(st);
        if (promotion == null || !cart.met.contains(promotion)) {
            res.fail("1", "购物车中的商品不满足该活动的条件");
            return;
        }
        String[] gift = req.param("GiftNoNum", ",0").split(",");
        int sysNo = gift[0].trim().isEmpty() ? 0 : Integer.parseInt(gift[0].trim());
        int qty = gift.length > 1 && !gift[1].trim().isEmpty() ? Integer.parseInt(gift[1].trim()) : 0;
        if (sysNo == 0 || qty == 0) {
            st.cartGifts().remove(promotion.PromotionSysNo);
        } else {
            Seed.CartGift g = gift(promotion, sysNo);
            if (g == null || qty > g.Quantity) {
                res.fail("2", "该活动没有这件赠品");
                return;
            }
            if (!inStock(st, st.seed.product(sysNo), g.Quantity)) {
                res.fail("3", "该商品已赠完");
                return;
            }
            st.cartGifts().put(promotion.PromotionSysNo, sysNo);
        }
        cart(req, res);
    }

    /**
     * cartProduct: the lines to settle as "sysNo,qty" joined by "_". They must be exactly the selected lines
     * in stock as the cart holds them now.
     */
    static void checkValidate(Request req, Response res) {
        if (!signedIn(req, res)) {
            return;
        }
        ShopState st = req.state();
        Set<String> sent = new HashSet<>();
        for (String part : req.param("cartProduct", "").split("_")) {
            if (!part.trim().isEmpty()) {
                sent.add(part.trim());
            }
        }
        Set<String> selected = new HashSet<>();
        for (ShopState.CartLine line : st.cart()) {
            Seed.Product p = st.seed.product(line.productSysNo);
            if (line.selected && inStock(st, p, line.quantity)) {
                selected.add(line.productSysNo + "," + line.quantity);
            } else if (sent.contains(line.productSysNo + "," + line.quantity)) {
                res.fail("2", p.productName + (line.selected ? "库存不足" : "未勾选") + "，请重新选择");
                return;
            }
        }
        if (sent.isEmpty()) {
            res.fail("1", "请选择要结算的商品");
        } else if (!sent.equals(selected)) {
            res.fail("3", "购物车已变化，请刷新后再结算");
        }
    }

    /**
     * The site's products in stock that are not in the cart, offset/limit; none once the customer closed the
     * recommendations (IsShow=0).
     */
    static void recommend(Request req, Response res) {
        ShopState st = req.state();
        List<Object> list = new ArrayList<>();
        int offset = Math.max(0, req.intParam("offset", 0));
        int limit = Math.max(0, req.intParam("limit", 20));
        int index = 0;
        for (Seed.Product p : req.intParam("IsShow", 1) == 0 ? new ArrayList<Seed.Product>() : st.seed.products) {
            if (list.size() == limit) {
                break;
            }
            if (!Seed.forSite(p.sites, st.siteOrDefault()) || line(st, p.productSysNo) != null || index++ < offset) {
                continue;
            }
            List<Object> promotions = new ArrayList<>();
            for (Seed.CartPromotion cp : st.seed.cartPromotions) {
                if (cp.products.contains(p.productSysNo) && cp.type != 2) {
                    // the adapter labels 1 满赠 and 4 满减
                    promotions.add(obj("PromotionSysNo", cp.PromotionSysNo, "PromotionType", cp.type == 3 ? 4 : 1));
                }
            }
            list.add(obj("productSysNo", String.valueOf(p.productSysNo), "productName", p.productName,
                    "imageUrl", image(p), "IsCart", p.inventory > 0 ? 2 : 0, "IsInventory", p.inventory > 0 ? 1 : 0,
                    "MinLimitedQty", 1, "price", p.price, "basicPriceWP", p.basicPriceWP, "IsShowCurPrice", 1,
                    "IC1Name", categoryName(st.seed, p), "IC1SysNo", String.valueOf(p.c1SysNo),
                    "PromotionList", promotions));
        }
        res.data(obj("title", "为你推荐", "productList", list));
    }

    /**
     * The cart as the app draws it, worked out once from the state: which promotions are met, the totals over
     * the selected lines in stock. Gifts chosen for promotions no longer met are dropped from the state.
     */
    static class Cart {
        final ShopState st;
        final List<Seed.CartPromotion> met = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal addOns = BigDecimal.ZERO;
        int selectedLines;

        Cart(ShopState st) {
            this.st = st;
            for (ShopState.CartLine line : st.cart()) {
                Seed.Product p = st.seed.product(line.productSysNo);
                BigDecimal amount = amount(p, line.quantity);
                total = total.add(amount);
                if (line.selected && inStock(st, p, line.quantity)) {
                    selectedLines++;
                    goods = goods.add(amount);
                }
            }
            for (Seed.CartPromotion cp : st.seed.cartPromotions) {
                if (shortOf(cp) == null) {
                    met.add(cp);
                    discount = discount.add(ShopState.money(cp.cut));
                    Seed.CartGift g = chosenGift(cp);
                    if (g != null) {
                        addOns = addOns.add(ShopState.money(g.price).multiply(BigDecimal.valueOf(g.Quantity)));
                    }
                } else {
                    st.cartGifts().remove(cp.PromotionSysNo);
                }
            }
        }

        /** What the selected lines cost with the promotions: goods, less the cuts, plus the add-on items. */
        BigDecimal payable() {
            return goods.subtract(discount).add(addOns);
        }

        /** Null when the promotion is met, else what the customer still has to do. */
        String shortOf(Seed.CartPromotion cp) {
            int qty = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (ShopState.CartLine line : st.cart()) {
                Seed.Product p = st.seed.product(line.productSysNo);
                if ((cp.products.isEmpty() || cp.products.contains(line.productSysNo))
                        && line.selected && inStock(st, p, line.quantity)) {
                    qty += line.quantity;
                    amount = amount.add(amount(p, line.quantity));
                }
            }
            BigDecimal minAmt = ShopState.money(cp.minAmt);
            if (qty >= Math.max(1, cp.minQty) && amount.compareTo(minAmt) >= 0) {
                return null;
            }
            if (qty == 0 && anyLine(cp)) {
                return "勾选商品后参加";
            }
            return qty < cp.minQty ? "还差" + (cp.minQty - qty) + "件" : "还差¥" + money(minAmt.subtract(amount));
        }

        Map<String, Object> json() {
            Seed.Site site = st.siteOrDefault();
            List<Object> singles = new ArrayList<>();
            List<Object> unHits = new ArrayList<>();
            List<Object> full = new ArrayList<>();
            for (ShopState.CartLine line : st.cart()) {
                Seed.Product p = st.seed.product(line.productSysNo);
                if (p == null) {
                    continue;
                }
                List<Object> hits = new ArrayList<>();
                for (Seed.CartPromotion cp : st.seed.cartPromotions) {
                    if (cp.products.contains(line.productSysNo) && met.contains(cp)) {
                        hits.add(obj("HitBaseName", cp.PromotionsName, "HitBaseType", cp.type,
                                "PromotionsSysNo", cp.PromotionSysNo, "PromotionType", cp.type, "HitCeng", 1,
                                "AddPriceBuyDesc", cp.PromotionsName, "appHitBaseDescList", gifts(cp),
                                "appSelectPromotions", chosen(cp)));
                    }
                }
                singles.add(obj("AppHitBaseList", hits, "isHitBaseList", 1, "product", product(p, line)));
            }
            for (Seed.CartPromotion cp : st.seed.cartPromotions) {
                String need = met.contains(cp) ? null : shortOf(cp);
                if (need != null && anyLine(cp)) {
                    unHits.add(obj("PromotionSysNo", cp.PromotionSysNo, "PromotionType", cp.type,
                            "PromotionsName", cp.PromotionsName, "Msg", need, "PSysNos", join(cp.products)));
                } else if (need == null && cp.products.isEmpty()) {
                    full.add(obj("PromotionsSysNo", cp.PromotionSysNo, "promotionType", cp.type,
                            "HitBaseType", cp.type, "HitCeng", 1, "PromotionsTypeName", typeName(cp.type),
                            "PromotionsWord", cp.PromotionsName, "PromotionAmt", money(ShopState.money(cp.cut)),
                            "AddPriceBuyDesc", cp.type == 2 ? cp.PromotionsName : null,
                            "AppGift", cp.gifts.isEmpty() ? null : obj("ChooseType", 1, "GiftType", cp.type,
                                    "SelectGiftNum", chosen(cp).isEmpty() ? 0 : 1, "giftProductList", gifts(cp)),
                            "appSelectPromotion", chosen(cp)));
                }
            }
            return obj("TotalAmt", money(total), "TotalCount", st.cart().size(), "DisCountAmt", money(discount),
                    "TotalSelectCount", selectedLines, "TotalSelectAmt", money(payable()), "AreaName", site.City,
                    "UnHitsPromotionsObject", unHits, "AppFullPromotionList", full,
                    "AppPromotionsProductList", new ArrayList<>(), "AppSingleProductList", singles,
                    "AppMutilProductList", new ArrayList<>());
        }

        private boolean anyLine(Seed.CartPromotion cp) {
            for (ShopState.CartLine line : st.cart()) {
                if (cp.products.isEmpty() || cp.products.contains(line.productSysNo)) {
                    return true;
                }
            }
            return false;
        }

        private Map<String, Object> product(Seed.Product p, ShopState.CartLine line) {
            boolean onSite = Seed.forSite(p.sites, st.siteOrDefault());
            boolean stock = inStock(st, p, line.quantity);
            return obj("SysNo", p.productSysNo, "ProductName", p.productName, "Price", p.price,
                    "Quantity", line.quantity, "TotalAmt", money(amount(p, line.quantity)), "ProductBigSrc", image(p),
                    "isInvertory", stock ? 1 : 0, "IsCanDelivery", onSite ? 1 : 0,
                    "InvertoryDesc", stock ? "" : !onSite ? "当前站点不销售" : p.inventory > 0 ? "库存不足" : "已售罄",
                    "isSelected", line.selected ? 1 : 0, "IsUseCoupon", 1, "Status", 1,
                    "IC1Name", categoryName(st.seed, p), "IC1SysNo", String.valueOf(p.c1SysNo));
        }

        /** The promotion's gifts or add-on items, with the keys of both lists the app reads (desc and gift). */
        private List<Object> gifts(Seed.CartPromotion cp) {
            List<Object> list = new ArrayList<>();
            for (Seed.CartGift g : cp.gifts) {
                Seed.Product p = st.seed.product(g.productSysNo);
                list.add(obj("SysNo", p.productSysNo, "HitBaseName", p.productName, "ProductName", p.productName,
                        "Quantity", g.Quantity, "Price", g.price, "OrgPrice", p.price, "ProductBigSrc", image(p),
                        "isInvertory", inStock(st, p, g.Quantity) ? 1 : 0,
                        "isSelected", Integer.valueOf(p.productSysNo).equals(st.cartGifts().get(cp.PromotionSysNo)) ? 1 : 0));
            }
            return list;
        }

        private Seed.CartGift chosenGift(Seed.CartPromotion cp) {
            Integer sysNo = st.cartGifts().get(cp.PromotionSysNo);
            return sysNo == null ? null : gift(cp, sysNo);
        }

        /** The chosen item of a promotion, as appSelectPromotion(s); empty when none. */
        private List<Object> chosen(Seed.CartPromotion cp) {
            List<Object> list = new ArrayList<>();
            Seed.CartGift g = chosenGift(cp);
            if (g != null) {
                list.add(obj("SysNo", cp.PromotionSysNo, "PromotionTypeName", typeName(cp.type),
                        "appSelectProduct", Collections.singletonList(obj("SysNo", g.productSysNo,
                                "ProductName", st.seed.product(g.productSysNo).productName,
                                "Quantity", g.Quantity, "Price", g.price))));
            }
            return list;
        }
    }

    private static boolean signedIn(Request req, Response res) {
        if (req.state().loggedIn() == null) {
            res.fail("100", "请先登录");
            return false;
        }
        return true;
    }

    private static ShopState.CartLine line(ShopState st, int productSysNo) {
        for (ShopState.CartLine line : st.cart()) {
            if (line.productSysNo == productSysNo) {
                return line;
            }
        }
        return null;
    }

    private static ShopState.CartLine line(ShopState st, String productSysNo) {
        try {
            return line(st, Integer.parseInt(productSysNo));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Sold on the device's site with this many pieces left. */
    static boolean inStock(ShopState st, Seed.Product p, int quantity) {
        return p != null && Seed.forSite(p.sites, st.siteOrDefault()) && p.inventory >= Math.max(1, quantity);
    }

    static Seed.CartPromotion promotion(Seed seed, int promotionSysNo) {
        for (Seed.CartPromotion cp : seed.cartPromotions) {
            if (cp.PromotionSysNo == promotionSysNo) {
                return cp;
            }
        }
        return null;
    }

    private static Seed.CartGift gift(Seed.CartPromotion cp, int productSysNo) {
        for (Seed.CartGift g : cp.gifts) {
            if (g.productSysNo == productSysNo) {
                return g;
            }
        }
        return null;
    }

    private static String typeName(int type) {
        return type == 1 ? "满赠" : type == 2 ? "换购" : "满减";
    }

    private static String categoryName(Seed seed, Seed.Product p) {
        for (Seed.Category c : seed.categories) {
            if (c.c1SysNo == p.c1SysNo) {
                return c.c1Name;
            }
        }
        return "";
    }

    /** The app draws the picture with Uri.parse, so never null. */
    private static String image(Seed.Product p) {
        String url = ShopState.img(p.image);
        return url == null ? "" : url;
    }

    private static String join(List<Integer> sysNos) {
        StringBuilder s = new StringBuilder();
        for (Integer n : sysNos) {
            s.append(s.length() == 0 ? "" : ",").append(n);
        }
        return s.toString();
    }

    private static BigDecimal amount(Seed.Product p, int quantity) {
        return p == null ? BigDecimal.ZERO : ShopState.money(p.price).multiply(BigDecimal.valueOf(quantity));
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The app holds these amounts as ints. */
    private static int whole(BigDecimal amount) {
        return amount.setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
