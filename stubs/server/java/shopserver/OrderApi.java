// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the checkout and the IOrder calls.
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.Response.obj;

/**
 * IShopping and IOrder: the checkout the signed-in customer fills in from the selected cart lines (address,
 * delivery window, ship type, points, cash coupons), the orders made from it and what becomes of them: an order
 * with something to pay online waits PAY_MINUTES for its payment (the payment calls set Order.paid), then it is
 * packed, goes out when its delivery window begins and is delivered when it ends; cancelling gives back the
 * points, coupons and stock. Keys are those of PlaceOrderResponse, CreateOrderResponse, MyOrderResponse and
 * MyOrderDetailsResponse. Every call needs a signed-in customer: error "100" otherwise, as in CartApi.
 */
public class OrderApi {

    static final int POINTS_PER_YUAN = 100;
    static final int PAY_MINUTES = 30;
    /** The delivery windows of the next days are offered: tomorrow and the day after. */
    static final int SLOT_DAYS = 2;

    /** The list's status codes (MyOrderActivity sends them): awaiting payment, to pack, on the way, done, cancelled. */
    static final int AWAITING_PAYMENT = 4;
    static final int TO_PACK = 1;
    static final int ON_THE_WAY = 2;
    static final int DELIVERED = 3;
    static final int CANCELLED = 0;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM月dd日");

    public static void register(Router r) {
        r.on("/IShopping/PromotionsCheckOrderForAPP", OrderApi::checkOrder);
        r.on("/IShopping/SelectAddress", OrderApi::selectAddress);
        r.on("/IShopping/PromotionsDistributeType", OrderApi::selectSlot);
        r.on("/IShopping/PromotionsShipType", OrderApi::selectShip);
        r.on("/IShopping/PromotionsUCScorePay", OrderApi::useScore);
        r.on("/IShopping/PromotionsUseCashCouponPayForAPP", OrderApi::useCoupons);
        r.on("/IShopping/PromotionsCreateSplitOrderForAPP", OrderApi::createOrder);
        r.on("/IOrder/OrderListNew", OrderApi::orderList);
        r.on("/IOrder/OrderDetailsNew", OrderApi::orderDetails);
        r.on("/IOrder/AbandonOrder", OrderApi::abandon);
    }

    /**
     * cartProduct: the selected lines in stock, as CartApi's check wants them. Starts the checkout with them, the
     * chosen gifts and add-on items of the promotions met, the default address, the first window and ship type.
     */
    static void checkOrder(Request req, Response res) {
        CartApi.checkValidate(req, res);
        if (res.failed()) {
            return;
        }
        ShopState st = req.state();
        CartApi.Cart cart = new CartApi.Cart(st);
        Checkout c = new Checkout(st.loggedIn().CustomerSysNo);
        for (ShopState.CartLine line : st.cart()) {
            Seed.Product p = st.seed.product(line.productSysNo);
            if (line.selected && CartApi.inStock(st, p, line.quantity)) {
                c.lines.add(new Line(p, p.price, line.quantity, false));
            }
        }
        for (Seed.CartPromotion cp : cart.met) {
            for (Seed.CartGift g : cp.gifts) {
                if (Integer.valueOf(g.productSysNo).equals(st.cartGifts().get(cp.PromotionSysNo))) {
                    c.lines.add(new Line(st.seed.product(g.productSysNo), g.price, g.Quantity, cp.type == 1));
                }
            }
        }
        c.goods = cart.goods.add(cart.addOns);
        c.discount = cart.discount;
        for (Seed.Address a : st.loggedIn().addresses) {
            if (a.isDefault) {
                c.addressSysNo = a.adressSysno;
            }
        }
        List<Slot> slots = slots(st);
        c.slot = slots.isEmpty() ? null : slots.get(0).value;
        c.shipType = st.seed.shipTypes.isEmpty() ? 0 : st.seed.shipTypes.get(0).SysNo;
        st.setCheckout(c);
        res.data(draft(st, c));
    }

    /** sysNo: one of the customer's addresses. */
    static void selectAddress(Request req, Response res) {
        Checkout c = checkout(req, res);
        if (c == null) {
            return;
        }
        if (address(req.state().loggedIn(), req.intParam("sysNo", 0)) == null) {
            res.fail("1", "地址不存在");
            return;
        }
        c.addressSysNo = req.intParam("sysNo", 0);
        res.data(draft(req.state(), c));
    }

    /** DistributionRequireID: the value of an offered window. */
    static void selectSlot(Request req, Response res) {
        Checkout c = checkout(req, res);
        if (c == null) {
            return;
        }
        Slot slot = slot(req.state(), req.param("DistributionRequireID"));
        if (slot == null) {
            res.fail("1", "该配送时间已不可选，请重新选择");
            return;
        }
        c.slot = slot.value;
        res.data(draft(req.state(), c));
    }

    /** ShipTypeSysNo: one of the seed's ship types. */
    static void selectShip(Request req, Response res) {
        Checkout c = checkout(req, res);
        if (c == null) {
            return;
        }
        if (shipType(req.state().seed, req.intParam("ShipTypeSysNo", 0)) == null) {
            res.fail("1", "配送方式不存在");
            return;
        }
        c.shipType = req.intParam("ShipTypeSysNo", 0);
        res.data(draft(req.state(), c));
    }

    /** type "1": pay with as many points as the checkout takes; "0": none. */
    static void useScore(Request req, Response res) {
        Checkout c = checkout(req, res);
        if (c != null) {
            c.useScore = "1".equals(req.param("type"));
            res.data(draft(req.state(), c));
        }
    }

    /** CouponCodes: coupon IDs followed by commas, "" for none; all of one batch. */
    static void useCoupons(Request req, Response res) {
        Checkout c = checkout(req, res);
        if (c == null) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (String id : req.param("CouponCodes", "").split(",")) {
            if (!id.trim().isEmpty() && !ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        String refusal = couponRefusal(req.state(), c, ids);
        if (refusal != null) {
            res.fail("1", refusal);
            return;
        }
        c.coupons.clear();
        c.coupons.addAll(ids);
        res.data(draft(req.state(), c));
    }

    /**
     * OrderNote: the customer's remark. Makes the order from the checkout: takes the points, coupons and stock,
     * removes the lines ordered from the cart and ends the checkout.
     */
    static void createOrder(Request req, Response res) {
        Checkout c = checkout(req, res);
        if (c == null) {
            return;
        }
        ShopState st = req.state();
        Seed.Account a = st.loggedIn();
        Totals t = new Totals(st, c);
        Slot slot = slot(st, c.slot);
        Seed.ShipType ship = shipType(st.seed, c.shipType);
        String refusal = a.Unaudited ? "您的账户正在审核中，审核通过后才能下单"
                : address(a, c.addressSysNo) == null ? "您还没有选择收货地址！"
                : slots(st).isEmpty() ? "抱歉,本店打烊了"
                : slot == null ? "该配送时间已不可选，请重新选择"
                : ship == null ? "请选择配送方式"
                : couponRefusal(st, c, c.coupons);
        for (Line line : c.lines) {
            if (refusal == null && !CartApi.inStock(st, st.seed.product(line.productSysNo), line.quantity)) {
                refusal = line.name + "库存不足，请返回购物车修改";
            }
        }
        if (refusal != null) {
            res.fail("1", refusal);
            return;
        }
        LocalDateTime now = st.now();
        Order o = new Order();
        o.sysNo = st.orders().size() + 1;
        o.SOID = now.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", o.sysNo);
        o.customerSysNo = a.CustomerSysNo;
        o.lines = new ArrayList<>(c.lines);
        o.soAmt = c.goods;
        o.discount = c.discount;
        o.ship = t.ship;
        o.couponAmt = t.coupons;
        o.usedScore = t.usedScore;
        o.pointPay = t.pointPay;
        o.total = t.total;
        o.coupons = new ArrayList<>(c.coupons);
        o.address = address(a, c.addressSysNo);
        o.slotName = slot.name;
        o.slotBegin = slot.begin;
        o.slotEnd = slot.end;
        o.shipTypeName = ship.ShipTypeName;
        o.courierPhone = ship.CourierPhone == null ? "" : ship.CourierPhone;
        o.note = req.param("OrderNote", "");
        o.created = now;
        o.payBy = t.total.signum() > 0 && a.IsSupportOnlinePay == 1 ? now.plusMinutes(PAY_MINUTES) : null;
        a.Point -= o.usedScore;
        for (String id : o.coupons) {
            coupon(st.seed, id).Used = true;
        }
        Set<Integer> ordered = new HashSet<>();
        for (Line line : o.lines) {
            st.seed.product(line.productSysNo).inventory -= line.quantity;
            ordered.add(line.productSysNo);
        }
        for (ShopState.CartLine line : new ArrayList<>(st.cart())) {
            if (line.selected && ordered.contains(line.productSysNo)) {
                st.cart().remove(line);
            }
        }
        st.orders().add(o);
        st.setCheckout(null);
        res.data(obj("IsJumpToPaymentPage", o.payBy == null ? 0 : 1,
                "soList", Collections.singletonList(obj("SOID", o.SOID))));
    }

    /** status: one of the list's codes; offset and limit page through the customer's orders, newest first. */
    static void orderList(Request req, Response res) {
        if (!signedIn(req, res)) {
            return;
        }
        ShopState st = req.state();
        LocalDateTime now = st.now();
        int status = req.intParam("status", TO_PACK);
        int offset = Math.max(0, req.intParam("offset", 0));
        int limit = Math.max(0, req.intParam("limit", 20));
        int[] counts = new int[5];
        List<Object> page = new ArrayList<>();
        int index = 0;
        for (Order o : mine(st)) {
            counts[o.status(now)]++;
            if (o.status(now) == status && index++ >= offset && page.size() < limit) {
                List<Object> products = new ArrayList<>();
                for (Line line : o.lines) {
                    products.add(obj("productSysNo", line.productSysNo, "productSmPSrc", line.image,
                            "quantity", line.quantity, "isGift", line.gift ? 1 : 0));
                }
                page.add(obj("SOID", o.SOID, "sysNo", o.sysNo, "statusName", o.statusName(now),
                        "orderDate", seconds(o.created), "totalQty", o.quantity(), "totalAmt", CartApi.money(o.total),
                        "isCanBuy", o.canBuyAgain(st) ? 1 : 0, "productList", products));
            }
        }
        res.data(obj("unOrderCount", counts[TO_PACK], "ingOrderCount", counts[ON_THE_WAY],
                "outedOrderCount", counts[DELIVERED], "waitPayOrderCount", counts[AWAITING_PAYMENT], "wapList", page));
    }

    /** soid: one of the customer's orders, with its lines and timeline. */
    static void orderDetails(Request req, Response res) {
        Order o = mine(req, res);
        if (o == null) {
            return;
        }
        ShopState st = req.state();
        LocalDateTime now = st.now();
        List<Object> lines = new ArrayList<>();
        for (Line line : o.lines) {
            lines.add(obj("productSysno", line.productSysNo, "productName", line.name, "price", line.price,
                    "quantity", String.valueOf(line.quantity), "isGift", line.gift ? 1 : 0, "IsUseCoupon", 1,
                    "imageUrl", line.image, "AmountDifferenceType", 0, "AmountDifferenceDesc", ""));
        }
        int status = o.status(now);
        Map<String, Object> data = obj("SOID", o.SOID, "sysNo", o.sysNo, "status", o.detailStatus(now),
                "statusName", o.statusName(now), "orderDate", seconds(o.created), "deliveryDate", o.slotName,
                "shipTypeName", o.shipTypeName, "receiveContact", o.address.receiveContact,
                "receiveCellPhone", o.address.receiveCellPhone,
                "receiveAddress", o.address.receiveAreaName + o.address.receiveAddress,
                "totalQty", o.quantity(), "soAmt", CartApi.money(o.soAmt), "discountAmt", CartApi.money(o.discount),
                "shipPrice", CartApi.money(o.ship), "cashCouponAmt", CartApi.money(o.couponAmt),
                "pointPay", CartApi.money(o.pointPay), "totalAmt", CartApi.money(o.total),
                "deliverCellPhone", status == ON_THE_WAY ? o.courierPhone : "",
                "PayRemainTime", status == AWAITING_PAYMENT ? o.payRemainSeconds(now) : 0,
                "isCancelOrder", o.cancellable(now) ? 1 : 0, "isCanBuy", o.canBuyAgain(st) ? 1 : 0,
                "IsStock", false, "differenceAmtSummary", "", "soinfo", lines, "orderTrack", o.track(now),
                "orderNoteInfo", obj("IsOrderNote", !o.note.isEmpty(), "OrderNote", o.note));
        res.data(data);
    }

    /** soid, type=so: cancels an order awaiting payment or still to be packed. */
    static void abandon(Request req, Response res) {
        Order o = mine(req, res);
        if (o == null) {
            return;
        }
        if (!o.cancellable(req.state().now())) {
            res.fail("1", "订单" + o.statusName(req.state().now()) + "，不能取消");
            return;
        }
        o.cancel(req.state(), req.state().now(), "订单已取消");
    }

    // ------------------------------------------------------------------ the checkout

    /** The checkout of the signed-in customer: the lines settled and the choices made so far. */
    public static class Checkout {
        final int customerSysNo;
        final List<Line> lines = new ArrayList<>();
        /** The lines' amount, add-on items included, and the promotions' cuts. */
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        int addressSysNo;
        String slot;
        int shipType;
        boolean useScore;
        final List<String> coupons = new ArrayList<>();

        Checkout(int customerSysNo) {
            this.customerSysNo = customerSysNo;
        }
    }

    /** A line of a checkout or an order; a gift of a promotion costs nothing. */
    static class Line {
        final int productSysNo;
        final String name;
        final String image;
        final String price;
        final int quantity;
        final boolean gift;

        Line(Seed.Product p, String price, int quantity, boolean gift) {
            productSysNo = p.productSysNo;
            name = p.productName;
            String url = ShopState.img(p.image);
            image = url == null ? "" : url;
            this.price = price;
            this.quantity = quantity;
            this.gift = gift;
        }
    }

    /** What a checkout comes to: the goods less the cuts and coupons, less the points, plus the delivery fee. */
    static class Totals {
        final BigDecimal coupons;
        final BigDecimal ship;
        final int canUseScore;
        final int usedScore;
        final BigDecimal pointPay;
        final BigDecimal total;

        Totals(ShopState st, Checkout c) {
            BigDecimal net = c.goods.subtract(c.discount);
            BigDecimal sum = BigDecimal.ZERO;
            for (String id : c.coupons) {
                sum = sum.add(ShopState.money(batch(st.seed, id).CashCouponAmt));
            }
            coupons = sum.min(net);
            Seed.ShipType type = shipType(st.seed, c.shipType);
            ship = type == null || (type.FreeAmt != null && net.compareTo(ShopState.money(type.FreeAmt)) >= 0)
                    ? BigDecimal.ZERO : ShopState.money(type.ShipPrice);
            int byAmount = net.subtract(coupons).multiply(BigDecimal.valueOf(POINTS_PER_YUAN)).intValue();
            canUseScore = Math.max(0, Math.min(st.loggedIn().Point, byAmount));
            usedScore = c.useScore ? canUseScore : 0;
            pointPay = BigDecimal.valueOf(usedScore).divide(BigDecimal.valueOf(POINTS_PER_YUAN), 2, RoundingMode.DOWN);
            total = net.subtract(coupons).subtract(pointPay).add(ship);
        }
    }

    /** The checkout as PlaceOrderResponse data. */
    static Map<String, Object> draft(ShopState st, Checkout c) {
        Seed.Account a = st.loggedIn();
        Totals t = new Totals(st, c);
        List<Object> items = new ArrayList<>();
        int quantity = 0;
        for (Line line : c.lines) {
            items.add(obj("productSysno", String.valueOf(line.productSysNo), "productName", line.name,
                    "imageUrl", line.image, "price", line.price, "quantity", String.valueOf(line.quantity),
                    "isGift", line.gift ? 1 : 0, "IsUseCoupon", 1));
            quantity += line.quantity;
        }
        Seed.Address address = address(a, c.addressSysNo);
        List<Object> slots = new ArrayList<>();
        for (Slot s : slots(st)) {
            slots.add(obj("distributionName", s.name, "value", s.value, "isSelected", s.value.equals(c.slot) ? 1 : 0,
                    "DBT", s.begin.toString(), "DET", s.end.toString(), "IsTommorow", s.day == 1 ? 1 : 0));
        }
        List<Object> ships = new ArrayList<>();
        for (Seed.ShipType s : st.seed.shipTypes) {
            ships.add(obj("SysNo", s.SysNo, "ShipTypeName", s.ShipTypeName, "IsSelect", s.SysNo == c.shipType ? 1 : 0));
        }
        List<Object> used = new ArrayList<>();
        if (!c.coupons.isEmpty()) {
            Seed.CouponBatch b = batch(st.seed, c.coupons.get(0));
            used.add(obj("BatchNo", b.BatchNo, "CashCouponAmt", b.CashCouponAmt, "MeetAmt", b.MeetAmt,
                    "IsCanOverlay", b.IsCanOverlay, "CashCouponCount", c.coupons.size(),
                    "CashCouponIDList", new ArrayList<>(c.coupons)));
        }
        int usable = 0;
        for (Seed.CouponBatch b : st.seed.couponBatches) {
            for (Seed.Coupon coupon : b.coupons) {
                if (couponRefusal(st, c, Collections.singletonList(coupon.CashCouponID)) == null) {
                    usable++;
                }
            }
        }
        return obj("totalQty", quantity, "soItems", Collections.singletonList(items),
                "addressInfo", obj("haveSelectAddress", address == null ? "0" : "1", "selectAddress", address == null
                        ? null : obj("adressSysno", address.adressSysno, "receiveContact", address.receiveContact,
                        "receiveCellPhone", address.receiveCellPhone, "receiveAreaName", address.receiveAreaName,
                        "receiveAreaSysNo", address.receiveAreaSysNo, "receiveAddress", address.receiveAddress)),
                "deliverySupport", slots, "shipTypeList", ships,
                "scoreInfo", obj("CanUseScore", t.canUseScore, "total", a.Point, "UsedScore", t.usedScore),
                "CouponCount", usable, "UsedCashCouponInfos", used,
                "checkTotal", obj("soAmt", CartApi.money(c.goods), "discountAmt", CartApi.money(c.discount),
                        "shipPrice", CartApi.money(t.ship), "pointPay", CartApi.money(t.pointPay),
                        "cashCouponAmt", CartApi.money(t.coupons), "totalAmt", CartApi.money(t.total)),
                "orderNoteInfo", obj("IsOrderNote", true, "OrderNote", ""));
    }

    /**
     * Why these coupons can't go on the checkout, or null when they can: each the customer's own, unused and in
     * its dates, all of one batch (several only where the batch overlays), and the goods less the cuts reaching
     * the batch's MeetAmt for each coupon. (Also what the order screen's coupon list counts as usable.)
     */
    static String couponRefusal(ShopState st, Checkout c, List<String> ids) {
        BigDecimal net = c.goods.subtract(c.discount);
        LocalDate today = st.now().toLocalDate();
        for (String id : ids) {
            Seed.Coupon coupon = coupon(st.seed, id);
            Seed.CouponBatch b = batch(st.seed, id);
            if (coupon == null || coupon.CustomerSysNo != c.customerSysNo) {
                return "优惠券" + id + "不存在";
            }
            if (coupon.Used || today.isBefore(LocalDate.parse(b.ValidFor)) || today.isAfter(LocalDate.parse(b.ValidTo))) {
                return "优惠券" + id + (coupon.Used ? "已使用" : "不在有效期内");
            }
            if (b != batch(st.seed, ids.get(0)) || (ids.size() > 1 && b.IsCanOverlay != 1)) {
                return "所选优惠券不能同时使用";
            }
            if (net.compareTo(ShopState.money(b.MeetAmt).multiply(BigDecimal.valueOf(ids.size()))) < 0) {
                return "订单金额未满足优惠券使用条件";
            }
        }
        return null;
    }

    /** A delivery window offered now: the seed's windows of the next days; none while the site takes no orders. */
    static class Slot {
        final int day;
        final String name;
        final String value;
        final LocalDateTime begin;
        final LocalDateTime end;

        Slot(int day, LocalDate date, Seed.Slot s) {
            this.day = day;
            begin = date.atTime(java.time.LocalTime.parse(s.begin));
            end = date.atTime(java.time.LocalTime.parse(s.end));
            name = (day == 1 ? "明天" : day == 2 ? "后天" : "") + "(" + date.format(DAY) + ") " + s.begin + "-" + s.end;
            value = date + " " + s.begin + "-" + s.end;
        }
    }

    static List<Slot> slots(ShopState st) {
        List<Slot> slots = new ArrayList<>();
        LocalDateTime now = st.now();
        if (st.siteOrDefault().isOpen(now.toLocalTime())) {
            for (int day = 1; day <= SLOT_DAYS; day++) {
                for (Seed.Slot s : st.seed.deliverySlots) {
                    slots.add(new Slot(day, now.toLocalDate().plusDays(day), s));
                }
            }
        }
        return slots;
    }

    private static Slot slot(ShopState st, String value) {
        for (Slot s : slots(st)) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ orders

    /** An order; the payment calls set paid (pay() also notes when). */
    public static class Order {
        public int sysNo;
        public String SOID;
        public int customerSysNo;
        List<Line> lines;
        BigDecimal soAmt;
        BigDecimal discount;
        BigDecimal ship;
        BigDecimal couponAmt;
        BigDecimal pointPay;
        /** What the customer pays. */
        public BigDecimal total;
        int usedScore;
        List<String> coupons;
        Seed.Address address;
        String slotName;
        LocalDateTime slotBegin;
        LocalDateTime slotEnd;
        String shipTypeName;
        String courierPhone;
        String note;
        public LocalDateTime created;
        /** An unpaid order waits for its payment until then; null when nothing is paid online. */
        public LocalDateTime payBy;
        public boolean paid;
        public LocalDateTime paidAt;
        LocalDateTime cancelledAt;
        String cancelReason;

        public void pay(LocalDateTime now) {
            paid = true;
            paidAt = now;
        }

        /** The list's status code; after the payment the delivery window moves the order on. */
        public int status(LocalDateTime now) {
            if (cancelledAt != null) {
                return CANCELLED;
            }
            if (payBy != null && !paid) {
                return AWAITING_PAYMENT;
            }
            return now.isBefore(slotBegin) ? TO_PACK : now.isBefore(slotEnd) ? ON_THE_WAY : DELIVERED;
        }

        /** The details' status: "2" awaiting payment and "0" to pack may be cancelled; the others may not. */
        String detailStatus(LocalDateTime now) {
            return new String[]{"-1", "0", "3", "4", "2"}[status(now)];
        }

        String statusName(LocalDateTime now) {
            return new String[]{"已取消", "待配货", "配送中", "已完成", "待支付"}[status(now)];
        }

        boolean cancellable(LocalDateTime now) {
            return status(now) == AWAITING_PAYMENT || status(now) == TO_PACK;
        }

        public long payRemainSeconds(LocalDateTime now) {
            return payBy == null ? 0 : Math.max(0, now.until(payBy, ChronoUnit.SECONDS));
        }

        int quantity() {
            int n = 0;
            for (Line line : lines) {
                n += line.quantity;
            }
            return n;
        }

        /** Buy again adds the lines that are no gifts: some of them must be for sale. */
        boolean canBuyAgain(ShopState st) {
            for (Line line : lines) {
                if (!line.gift && CartApi.inStock(st, st.seed.product(line.productSysNo), 1)) {
                    return true;
                }
            }
            return false;
        }

        /** Gives back the points, the coupons and the stock. */
        void cancel(ShopState st, LocalDateTime when, String reason) {
            cancelledAt = when;
            cancelReason = reason;
            for (Seed.Account a : st.seed.accounts) {
                if (a.CustomerSysNo == customerSysNo) {
                    a.Point += usedScore;
                }
            }
            for (String id : coupons) {
                coupon(st.seed, id).Used = false;
            }
            for (Line line : lines) {
                st.seed.product(line.productSysNo).inventory += line.quantity;
            }
        }

        /** The timeline, newest first. */
        List<Object> track(LocalDateTime now) {
            List<Object> track = new ArrayList<>();
            if (cancelledAt != null) {
                track.add(step(cancelledAt, cancelReason));
            } else if (status(now) == DELIVERED) {
                track.add(step(slotEnd, "订单已送达，感谢您的惠顾"));
            }
            if (cancelledAt == null && status(now) >= ON_THE_WAY && status(now) != AWAITING_PAYMENT) {
                track.add(step(slotBegin, "订单已出库，配送员正在送货"
                        + (courierPhone.isEmpty() ? "" : "，电话<font color='#ff8800'>" + courierPhone + "</font>")));
            }
            if (paidAt != null) {
                track.add(step(paidAt, "订单已支付，等待配货"));
            }
            track.add(step(created, payBy == null ? "订单已提交，等待配货"
                    : "订单已提交，请在" + PAY_MINUTES + "分钟内完成支付"));
            return track;
        }

        private static Object step(LocalDateTime time, String message) {
            return obj("time", seconds(time), "message", message, "version", 0);
        }
    }

    /** Cancels the orders whose time to pay ran out; the server's time now. */
    static LocalDateTime settle(ShopState st) {
        LocalDateTime now = st.now();
        for (Order o : st.orders()) {
            if (o.status(now) == AWAITING_PAYMENT && !now.isBefore(o.payBy)) {
                o.cancel(st, o.payBy, "超时未支付，订单已取消");
            }
        }
        return now;
    }

    /** The signed-in customer's orders, newest first. */
    private static List<Order> mine(ShopState st) {
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders()) {
            if (o.customerSysNo == st.loggedIn().CustomerSysNo) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** The signed-in customer's order named by soid, or null after a failure. */
    private static Order mine(Request req, Response res) {
        if (!signedIn(req, res)) {
            return null;
        }
        Order o = req.state().order(req.param("soid", ""));
        if (o == null || o.customerSysNo != req.state().loggedIn().CustomerSysNo) {
            res.fail("1", "订单不存在");
            return null;
        }
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private static boolean signedIn(Request req, Response res) {
        if (req.state().loggedIn() == null) {
            res.fail("100", "请先登录");
            return false;
        }
        return true;
    }

    /** The signed-in customer's checkout, or null after a failure. */
    private static Checkout checkout(Request req, Response res) {
        if (!signedIn(req, res)) {
            return null;
        }
        Checkout c = req.state().checkout();
        if (c == null || c.customerSysNo != req.state().loggedIn().CustomerSysNo) {
            res.fail("1", "结算信息已失效，请返回购物车重新结算");
            return null;
        }
        return c;
    }

    private static Seed.Address address(Seed.Account a, int sysNo) {
        for (Seed.Address address : a.addresses) {
            if (address.adressSysno == sysNo) {
                return address;
            }
        }
        return null;
    }

    static Seed.ShipType shipType(Seed seed, int sysNo) {
        for (Seed.ShipType s : seed.shipTypes) {
            if (s.SysNo == sysNo) {
                return s;
            }
        }
        return null;
    }

    static Seed.Coupon coupon(Seed seed, String id) {
        Seed.CouponBatch b = batch(seed, id);
        if (b != null) {
            for (Seed.Coupon c : b.coupons) {
                if (c.CashCouponID.equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    static Seed.CouponBatch batch(Seed seed, String couponId) {
        for (Seed.CouponBatch b : seed.couponBatches) {
            for (Seed.Coupon c : b.coupons) {
                if (c.CashCouponID.equals(couponId)) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Epoch seconds as the app reads them (a String). */
    static String seconds(LocalDateTime time) {
        return String.valueOf(time.atZone(ZoneId.systemDefault()).toEpochSecond());
    }
}
