// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the IPayment calls.
package shopserver;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static shopserver.Response.obj;

/**
 * IPayment: paying an order that awaits its payment, or the account's debt, with WeChat (PayOpt 1) or Alipay
 * (PayOpt 2); the pay options; the records of the orders paid (PayInfoBean, PayWechatBean, PayAliBean,
 * PayPersonalOpts, PaymentListBean keys). A pay call only issues a payment with its own token (WeChat's prepay id,
 * Alipay's out_trade_no) and changes nothing else: the order (OrderApi.Order.pay) or the debt counts as paid when
 * the provider tells the shop so with that token (IPayment/Notify, which the WeChat and Alipay stand-ins call when a
 * test has them answer paid).
 */
public class PayApi {

    static final int WECHAT = 1;
    static final int ALIPAY = 2;
    private static final String NOTIFY_URL = "https://api.shop.example/IPayment/Notify";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Router r) {
        r.on("/IPayment/GetPayOrder", PayApi::payOrder);
        r.on("/IPayment/Payment", PayApi::payment);
        r.on("/IPayment/GetPayOpts", PayApi::payOpts);
        r.on("/IPayment/PaymentAccountBalance", PayApi::payBalance);
        r.on("/IPayment/Notify", PayApi::notifyPaid);
        r.on("/IPayment/GetPayRecord", PayApi::payRecords);
    }

    /** A payment asked for: of an order, or of the customer's debt (soid null); paidAt is set by the provider's word. */
    public static class Payment {
        public final String token;
        public final int payType;
        public final int customerSysNo;
        public final String soid;
        public final BigDecimal amount;
        public LocalDateTime paidAt;

        Payment(String token, int payType, int customerSysNo, String soid, BigDecimal amount) {
            this.token = token;
            this.payType = payType;
            this.customerSysNo = customerSysNo;
            this.soid = soid;
            this.amount = amount;
        }
    }

    /** soid: the amount, the time left to pay and the ways to pay an order of the customer's awaiting payment. */
    static void payOrder(Request req, Response res) {
        OrderApi.Order o = payable(req, res);
        if (o != null) {
            res.data(obj("SOID", o.SOID, "OrderAmt", "¥" + CartApi.money(o.total),
                    "PayRemainTime", o.payRemainSeconds(req.state().now()), "PayOpts", options()));
        }
    }

    /** soid, PayOpt: WeChat's prepay data or Alipay's order string for the order. */
    static void payment(Request req, Response res) {
        OrderApi.Order o = payable(req, res);
        int payType = req.intParam("PayOpt", 0);
        if (o != null && supportedPayType(payType, res)) {
            Payment p = issue(req.state(), payType, o.customerSysNo, o.SOID, o.total);
            res.data(payData(req.state(), p, "订单" + o.SOID, o.payRemainSeconds(req.state().now())));
        }
    }

    static void payOpts(Request req, Response res) {
        res.data(options());
    }

    /** PayOpt: WeChat's or Alipay's data for paying what the signed-in customer owes (a balance below zero). */
    static void payBalance(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        int payType = req.intParam("PayOpt", 0);
        if (a == null || !supportedPayType(payType, res)) {
            return;
        }
        BigDecimal owed = ShopState.money(a.Balance).negate();
        if (owed.signum() <= 0) {
            res.fail("1", "您的账户没有欠款，无需支付");
            return;
        }
        res.data(payData(req.state(), issue(req.state(), payType, a.CustomerSysNo, null, owed), "账户欠款", 0));
    }

    /**
     * The provider's word that a payment went through: prepay_id (WeChat) or out_trade_no (Alipay). Pays the order
     * if it still awaits its payment, or takes the amount off the debt; a repeated word changes nothing.
     */
    static void notifyPaid(Request req, Response res) {
        ShopState st = req.state();
        String token = req.param("prepay_id", req.param("out_trade_no", ""));
        Payment p = null;
        for (Payment each : st.payments()) {
            if (each.token.equals(token)) {
                p = each;
            }
        }
        if (p == null) {
            res.fail("1", "支付单不存在");
            return;
        }
        if (p.paidAt != null) {
            return;
        }
        LocalDateTime now = st.now();
        if (p.soid == null) {
            for (Seed.Account a : st.seed.accounts) {
                if (a.CustomerSysNo == p.customerSysNo) {
                    a.Balance = CartApi.money(ShopState.money(a.Balance).add(p.amount));
                    p.paidAt = now;
                }
            }
        } else if (st.order(p.soid).status(now) == OrderApi.AWAITING_PAYMENT) {
            st.order(p.soid).pay(now);
            p.paidAt = now;
        } else {
            res.fail("1", "订单" + p.soid + "已不能支付");
        }
    }

    /** PageIndex (from 1), PageSize: the signed-in customer's orders paid, newest first; each row opens its order. */
    static void payRecords(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        if (a == null) {
            return;
        }
        List<Object> rows = new ArrayList<>();
        for (Payment p : req.state().payments()) {
            if (p.customerSysNo == a.CustomerSysNo && p.soid != null && p.paidAt != null) {
                rows.add(0, obj("Title", p.payType == WECHAT ? "微信支付" : "支付宝支付",
                        "Content", "订单" + p.soid + " 支付¥" + CartApi.money(p.amount),
                        "PayTime", p.paidAt.format(TIME), "JumpSysNo", p.soid));
            }
        }
        int size = Math.max(1, req.intParam("PageSize", 30));
        int from = Math.min(rows.size(), (Math.max(1, req.intParam("PageIndex", 1)) - 1) * size);
        res.data(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    /** soid: the signed-in customer's order, if it awaits its payment; null after a failure. */
    private static OrderApi.Order payable(Request req, Response res) {
        Seed.Account a = AuthApi.signedIn(req, res);
        if (a == null) {
            return null;
        }
        LocalDateTime now = req.state().now();
        OrderApi.Order o = req.state().order(req.param("soid", ""));
        if (o == null || o.customerSysNo != a.CustomerSysNo) {
            res.fail("1", "订单不存在");
        } else if (o.status(now) != OrderApi.AWAITING_PAYMENT) {
            res.fail("1", o.paid ? "订单已支付" : o.payBy == null ? "该订单无需在线支付" : "订单已取消，不能支付");
        } else {
            return o;
        }
        return null;
    }

    private static boolean supportedPayType(int payType, Response res) {
        if (payType != WECHAT && payType != ALIPAY) {
            res.fail("1", "不支持的支付方式");
        }
        return !res.failed();
    }

    private static List<Object> options() {
        return Arrays.<Object>asList(obj("PayType", WECHAT, "PayTitle", "微信支付", "IsSelect", 1),
                obj("PayType", ALIPAY, "PayTitle", "支付宝支付", "IsSelect", 0));
    }

    private static Payment issue(ShopState st, int payType, int customerSysNo, String soid, BigDecimal amount) {
        String token = (payType == WECHAT ? "wx" : "qx") + st.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", st.payments().size() + 1);
        Payment p = new Payment(token, payType, customerSysNo, soid, amount);
        st.payments().add(p);
        return p;
    }

    /** What the app hands to the WeChat or Alipay SDK, signed as the providers want it (MD5 of the fields). */
    private static Map<String, Object> payData(ShopState st, Payment p, String subject, long countdown) {
        Object data;
        if (p.payType == WECHAT) {
            String nonce = Long.toHexString(RANDOM.nextLong());
            String timestamp = String.valueOf(st.now().atZone(ZoneId.systemDefault()).toEpochSecond());
            String sign = AuthApi.md5("appid=YOUR_WX_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109"
                    + "&prepayid=" + p.token + "&timestamp=" + timestamp).toUpperCase();
            data = obj("AppId", "YOUR_WX_APP_ID", "PartnerId", "1900000109", "PrepayId", p.token,
                    "Package", "Sign=WXPay", "Noncestr", nonce, "Timestamp", timestamp, "PaySign", sign,
                    "SignType", "MD5", "Code", 0, "Message", null);
        } else {
            String fields = "out_trade_no=" + p.token + "&total_amount=" + CartApi.money(p.amount)
                    + "&subject=" + encode(subject) + "&notify_url=" + encode(NOTIFY_URL);
            data = obj("OrderString", fields + "&sign=" + AuthApi.md5(fields), "Code", "10000", "Message", "Success");
        }
        return obj("SOID", p.soid, "PayInfo", obj("OrderId", p.token, "Data", data, "Countdown", countdown));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
