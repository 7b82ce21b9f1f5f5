// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the calls of the personal pages.
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Response.obj;

/**
 * The personal pages: the personal centre's figures, the address book, the order summary per address, cash coupons
 * (the lists by state, looking one up and binding it), the coupon centre's give-aways and the supplier application
 * (PersonalBeanResponse, AddressManagerResponse, SOStatisticsResponse, CouponResponse, NewCoupon,
 * BindCouponResponse, VoucherResponse, VoucherGetResponse keys). Coupons expire by date on the server's clock.
 */
public class PersonalApi {

    /** Give-aways a page of the coupon centre. */
    static final int VOUCHER_PAGE = 10;
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Router r) {
        r.on("/IUserHome/index", PersonalApi::index);
        r.on("/IUserHome/Addresses", PersonalApi::addresses);
        r.on("/IUserHome/GetCustomerSOStatistics", PersonalApi::soStatistics);
        r.on("/IUserHome/GetCashCouponInfoList", PersonalApi::couponList);
        r.on("/IUserHome/GetCashCouponInfoListForNewAPP", PersonalApi::coupons);
        r.on("/IUserHome/GetCashCouponInfo", PersonalApi::couponInfo);
        r.on("/IUserHome/BindCashCouponInfo", PersonalApi::bindCoupon);
        r.on("/IHome/GetReceiveCashCouponList", PersonalApi::vouchers);
        r.on("/IHome/GetCreateCashCoupon", PersonalApi::getVoucher);
        r.on("/IAccount/RegisterApply", PersonalApi::supplierApply);
    }

    /** The signed-in customer's name, balance ("¥-12.60" when owed), points, level and order counts. */
    static void index(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        if (a == null) {
            return;
        }
        ShopState st = req.state();
        int coupons = 0;
        for (Seed.CouponBatch b : st.seed.couponBatches) {
            for (Seed.Coupon c : b.coupons) {
                coupons += state(st, b, c, a) == 0 ? 1 : 0;
            }
        }
        // by the list status each tile of the page opens
        int[] orders = new int[5];
        for (OrderApi.Order o : st.orders()) {
            if (o.customerSysNo == a.CustomerSysNo) {
                orders[o.status(st.now())]++;
            }
        }
        res.data(obj("IsSupportOnlinePay", a.IsSupportOnlinePay,
                "loginInfo", obj("isLogin", "1", "customerID", a.CustomerID, "customerName", a.CustomerName),
                "iconPay", obj("Balance", "¥" + ShopState.money(a.Balance).setScale(2, RoundingMode.HALF_UP),
                        "Point", a.Point, "GiftCardCount", 0, "CouponCount", coupons),
                "waitPayCount", orders[OrderApi.AWAITING_PAYMENT], "originCount", orders[OrderApi.TO_PACK],
                "auditCount", orders[OrderApi.ON_THE_WAY], "outStockCount", orders[OrderApi.DELIVERED],
                "currentRebate", a.VipLevel));
    }

    /** The address book; isSelected marks the checkout's address (isFromShopping=1), else the default one. */
    static void addresses(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        if (a == null) {
            return;
        }
        OrderApi.Checkout c = req.state().checkout();
        boolean checkout = "1".equals(req.param("isFromShopping")) && c != null && c.customerSysNo == a.CustomerSysNo;
        List<Object> list = new ArrayList<>();
        for (Seed.Address ad : a.addresses) {
            list.add(obj("adressSysno", ad.adressSysno, "receiveContact", ad.receiveContact,
                    "receiveCellPhone", ad.receiveCellPhone, "receiveAreaSysNo", ad.receiveAreaSysNo,
                    "receiveAreaName", ad.receiveAreaName, "receiveAddress", ad.receiveAddress,
                    "isSelected", (checkout ? ad.adressSysno == c.addressSysNo : ad.isDefault) ? "1" : "0"));
        }
        res.data(obj("hasAddress", list.isEmpty() ? "0" : "1", "addressList", list));
    }

    /**
     * One row per address: its orders not out for delivery yet (awaiting payment or to pack), their goods' amount,
     * and what is short of the site's threshold.
     */
    static void soStatistics(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        if (a == null) {
            return;
        }
        ShopState st = req.state();
        Seed.Site site = st.seed.site(a.DeliverySysNo);
        if (site == null) {
            site = st.siteOrDefault();
        }
        List<Object> rows = new ArrayList<>();
        for (Seed.Address ad : a.addresses) {
            int count = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (OrderApi.Order o : st.orders()) {
                int status = o.status(st.now());
                if (o.customerSysNo == a.CustomerSysNo && o.address != null && o.address.adressSysno == ad.adressSysno
                        && (status == OrderApi.AWAITING_PAYMENT || status == OrderApi.TO_PACK)) {
                    count++;
                    amount = amount.add(o.soAmt);
                }
            }
            BigDecimal less = BigDecimal.valueOf(site.DeliverableAmt).subtract(amount).max(BigDecimal.ZERO);
            rows.add(obj("receiveContact", ad.receiveContact, "receiveCellPhone", ad.receiveCellPhone,
                    "receiveAreaName", ad.receiveAreaName, "Address", ad.receiveAddress,
                    "SOCount", count, "SOAmt", amount.doubleValue(), "DeliverableAmt", site.DeliverableAmt,
                    "LessDeliverableAmt", less.doubleValue(), "DeliverySysNo", site.DeliverySysNo,
                    "Areasysno", ad.receiveAreaSysNo, "WebSiteSysNo", site.WebSiteSysNo));
        }
        res.data(rows);
    }

    /** The unused coupons (the call after an order is made; the app reads nothing of it). */
    static void couponList(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        if (a == null) {
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Seed.CouponBatch b : req.state().seed.couponBatches) {
            for (Seed.Coupon c : b.coupons) {
                if (state(req.state(), b, c, a) == 0) {
                    list.add(obj("SaleAmt", b.MeetAmt, "CouponAmt", b.CashCouponAmt,
                            "CashCouponBatchRuleType", b.CashCouponBatchRuleType,
                            "CashCouponRangeName", b.CashCouponRangeName, "CashCouponType", b.CashCouponType,
                            "CashCouponTypeName", b.CashCouponTypeName,
                            "ValidTimeFrom", seconds(b.ValidFor), "ValidTimeTo", seconds(b.ValidTo)));
                }
            }
        }
        res.data(obj("CouponList", list));
    }

    /**
     * The customer's coupons of one state in batches: 0 unused, 2 used, -1 expired; for the checkout -2 those that
     * may go on it (OrderApi.couponRefusal) and -3 the other unused ones. The counts are those of the tabs.
     */
    static void coupons(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        if (a == null) {
            return;
        }
        ShopState st = req.state();
        int status = req.intParam("status", Integer.MIN_VALUE);
        boolean checkout = status == -2 || status == -3;
        if (!checkout && status != 0 && status != 2 && status != -1) {
            res.fail("1", "优惠券状态无效");
            return;
        }
        OrderApi.Checkout order = st.checkout();
        if (checkout && (order == null || order.customerSysNo != a.CustomerSysNo)) {
            res.fail("1", "结算信息已失效，请返回购物车重新结算");
            return;
        }
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        List<Object> groups = new ArrayList<>();
        int total = 0;
        for (Seed.CouponBatch b : st.seed.couponBatches) {
            List<Object> children = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            int selected = 0;
            for (Seed.Coupon c : b.coupons) {
                int s = state(st, b, c, a);
                if (s == 0 && checkout) {
                    s = OrderApi.couponRefusal(st, order, Collections.singletonList(c.CashCouponID)) == null ? -2 : -3;
                }
                counts.merge(s, 1, Integer::sum);
                if (s == status) {
                    int chosen = checkout && order.coupons.contains(c.CashCouponID) ? 1 : 0;
                    selected += chosen;
                    ids.add(c.CashCouponID);
                    children.add(obj("CashCouponID", c.CashCouponID, "CashCouponAmt", b.CashCouponAmt,
                            "ValidForTime", shown(b.ValidFor), "ValidToTime", shown(b.ValidTo), "IsSelected", chosen));
                }
            }
            if (ids.isEmpty()) {
                continue;
            }
            total += ids.size();
            groups.add(obj("BatchNo", b.BatchNo, "CashCouponAmt", b.CashCouponAmt, "MeetAmt", b.MeetAmt,
                    "CashCouponType", b.CashCouponType, "CashCouponTypeName", b.CashCouponTypeName,
                    "ValidForTime", shown(b.ValidFor), "ValidToTime", shown(b.ValidTo),
                    "CashCouponBatchRuleType", b.CashCouponBatchRuleType,
                    "CashCouponRangeName", b.CashCouponRangeName, "CashCouponCount", ids.size(),
                    "IsCanOverlay", b.IsCanOverlay, "IsSpread", selected > 0 ? 1 : 0,
                    "ProductBatchRuleAmt", checkout ? order.goods.subtract(order.discount).toPlainString() : "0",
                    "CashCouponIDList", ids, "CashCouponJsonModelList", children));
        }
        res.data(obj("total", total,
                "ValidCount", count(counts, checkout ? -2 : 0),
                "UsedCount", checkout ? 0 : count(counts, 2),
                "NotValidCount", count(counts, checkout ? -3 : -1),
                "ValidList", groups));
    }

    /** A coupon not bound yet, by serial and password (the app confirms it before binding). */
    static void couponInfo(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        Seed.Coupon c = a == null ? null : bindable(req, res);
        if (c != null) {
            res.data(bindJson(OrderApi.batch(req.state().seed, c.CashCouponID), c));
        }
    }

    /** Binds the coupon to the signed-in customer: it shows among the unused ones. */
    static void bindCoupon(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        Seed.Coupon c = a == null ? null : bindable(req, res);
        if (c != null) {
            c.CustomerSysNo = a.CustomerSysNo;
            res.data(bindJson(OrderApi.batch(req.state().seed, c.CashCouponID), c));
        }
    }

    /** The give-aways, a page at a time (pageIndex from 1; an empty page ends the list); also logged out. */
    static void vouchers(Request req, Response res) {
        int page = req.intParam("pageIndex", 0);
        if (page < 1) {
            res.fail("1", "页码无效");
            return;
        }
        ShopState st = req.state();
        List<Seed.Voucher> all = st.seed.vouchers;
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * VOUCHER_PAGE; i < Math.min(all.size(), page * VOUCHER_PAGE); i++) {
            rows.add(voucherJson(st, all.get(i)));
        }
        res.data(rows);
        res.dataComplement(obj("IsLogin", st.loggedIn() == null ? 0 : 1));
    }

    /** One coupon of a give-away for the signed-in customer, within the stock and the customer's share. */
    static void getVoucher(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        if (a == null) {
            return;
        }
        ShopState st = req.state();
        Seed.Voucher v = null;
        for (Seed.Voucher each : st.seed.vouchers) {
            if (each.ReveiveCouponSysNo == req.intParam("ReveiveCouponSysNo", 0)) {
                v = each;
            }
        }
        Seed.CouponBatch b = v == null ? null : batch(st.seed, v.BatchNo);
        if (b == null) {
            res.fail("1", "优惠券不存在");
        } else if (v.given.size() >= v.Stock) {
            res.fail("1", "优惠券已领完");
        } else if (share(v, a) <= 0) {
            res.fail("1", "该优惠券您已领取完毕");
        } else {
            Seed.Coupon c = new Seed.Coupon();
            c.CashCouponID = String.format("Q%d%05d", b.BatchNo, b.coupons.size() + 1);
            c.Password = String.format("%06d", RANDOM.nextInt(1000000));
            c.CustomerSysNo = a.CustomerSysNo;
            b.coupons.add(c);
            v.given.add(a.CustomerSysNo);
            res.data(voucherJson(st, v));
        }
    }

    /** Keeps a supplier's application (no log-in needed): name, phone, a district of the area list, address, goods. */
    static void supplierApply(Request req, Response res) {
        String[] names = {"name", "phone", "areaSysNo", "address", "describe"};
        String[] missing = {"请填写姓名", "手机号码格式不正确", "请选择地区", "请填写详细地址", "请填写您能提供的产品"};
        Map<String, String> application = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            String v = req.param(names[i], "").trim();
            if (v.isEmpty() || i == 1 && !v.matches("1\\d{10}") || i == 2 && !isDistrict(req.state().seed, v)) {
                res.fail("1", missing[i]);
                return;
            }
            application.put(names[i], v);
        }
        application.put("shopName", req.param("shopName", ""));
        req.state().supplierApplications().add(application);
    }

    /** 0 unused, 2 used, -1 expired; 1 when the coupon is not the customer's. */
    private static int state(ShopState st, Seed.CouponBatch b, Seed.Coupon c, Seed.Account a) {
        if (c.CustomerSysNo != a.CustomerSysNo) {
            return 1;
        }
        return c.Used ? 2 : expired(st, b) ? -1 : 0;
    }

    private static boolean expired(ShopState st, Seed.CouponBatch b) {
        return st.now().toLocalDate().isAfter(LocalDate.parse(b.ValidTo));
    }

    /** The coupon of CashCouponID and CashCouponPWD that may be bound; null after failing the response. */
    private static Seed.Coupon bindable(Request req, Response res) {
        String id = req.param("CashCouponID", "").trim();
        for (Seed.CouponBatch b : req.state().seed.couponBatches) {
            for (Seed.Coupon c : b.coupons) {
                if (!c.CashCouponID.equalsIgnoreCase(id) || !c.Password.equals(req.param("CashCouponPWD", "").trim())) {
                    continue;
                }
                if (c.CustomerSysNo != 0) {
                    res.fail("1", "该优惠券已被绑定");
                } else if (expired(req.state(), b)) {
                    res.fail("1", "该优惠券已过期");
                } else {
                    return c;
                }
                return null;
            }
        }
        res.fail("1", "优惠券序列号或密码错误");
        return null;
    }

    /** BindCoupon: its times are epoch seconds. */
    private static Map<String, Object> bindJson(Seed.CouponBatch b, Seed.Coupon c) {
        List<String> ids = new ArrayList<>();
        ids.add(c.CashCouponID);
        return obj("BatchNo", b.BatchNo, "CashCouponAmt", b.CashCouponAmt, "MeetAmt", b.MeetAmt,
                "CashCouponType", b.CashCouponType, "CashCouponTypeName", b.CashCouponTypeName,
                "ValidForTime", seconds(b.ValidFor), "ValidToTime", seconds(b.ValidTo),
                "CashCouponBatchRuleType", b.CashCouponBatchRuleType, "CashCouponRangeName", b.CashCouponRangeName,
                "CashCouponCount", 1, "IsCanOverlay", b.IsCanOverlay, "CashCouponIDList", ids);
    }

    private static Map<String, Object> voucherJson(ShopState st, Seed.Voucher v) {
        Seed.CouponBatch b = batch(st.seed, v.BatchNo);
        Seed.Account a = st.loggedIn();
        return obj("ReveiveCouponSysNo", v.ReveiveCouponSysNo, "APPCashCouponName", v.APPCashCouponName,
                "CashCouponAmt", ShopState.money(b.CashCouponAmt).doubleValue(),
                "MeetAmt", ShopState.money(b.MeetAmt).doubleValue(), "RemindWords", v.RemindWords,
                "ValidDateDesc", "有效期：" + shown(b.ValidFor) + "-" + shown(b.ValidTo),
                "ActAvailableNum", Math.max(0, v.Stock - v.given.size()),
                "CustomerAvailableNum", a == null ? 0 : share(v, a), "IsLogin", a == null ? 0 : 1);
    }

    /** How many more coupons of the give-away the customer may have. */
    private static int share(Seed.Voucher v, Seed.Account a) {
        int n = v.PerCustomer;
        for (int sysNo : v.given) {
            n -= sysNo == a.CustomerSysNo ? 1 : 0;
        }
        return Math.max(0, n);
    }

    private static Seed.CouponBatch batch(Seed seed, int batchNo) {
        for (Seed.CouponBatch b : seed.couponBatches) {
            if (b.BatchNo == batchNo) {
                return b;
            }
        }
        return null;
    }

    private static boolean isDistrict(Seed seed, String sysno) {
        for (Seed.Province p : seed.areas) {
            for (Seed.City c : p.citys) {
                for (Seed.District d : c.districts) {
                    if (d.sysno.equals(sysno)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static int count(Map<Integer, Integer> counts, int status) {
        return counts.getOrDefault(status, 0);
    }

    /** "2024-01-01" as the lists show it, "2024.01.01". */
    private static String shown(String date) {
        return SHOWN.format(LocalDate.parse(date));
    }

    /** The start of the day as epoch seconds (BindCoupon and CouponResponse times). */
    private static String seconds(String date) {
        return String.valueOf(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }
}
