// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the IAccount calls and the area list.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import static shopserver.Response.obj;

/**
 * IAccount: log-in and log-out (the device's session and the IsLogin cookie), the recommended city, registering
 * with an SMS code, the forgotten password in three steps and the password change; IUserHome/AreaInfo for the
 * register form. Passwords are kept and compared as the lower-case MD5 hex the app sends (LoginBeanResponse,
 * RecommendCityBean, ApplyAreaResponse keys). SMS codes are "sent" to the server's log and kept in ShopState.
 */
public class AuthApi {

    /** How long an SMS code stays valid. */
    static final int CODE_MINUTES = 5;
    /** The app's code for "not logged in" (ErrorCodes.NOT_LOGIN). */
    static final String NOT_LOGIN = "100";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Router r) {
        r.on("/IAccount/Login", AuthApi::login);
        r.on("/IAccount/Logout", AuthApi::logout);
        r.on("/IAccount/GetRecommendationCityInfoNew", AuthApi::recommendCity);
        r.on("/IUserHome/AreaInfo", AuthApi::areaInfo);
        r.on("/IAccount/GetRegisterSMSCode", AuthApi::registerCode);
        r.on("/IAccount/RegisterLogic", AuthApi::registerAccount);
        r.on("/IAccount/GetVerifyCode", AuthApi::verifyCode);
        r.on("/IAccount/CheckVerifyCode", AuthApi::checkVerifyCode);
        r.on("/IAccount/ResetPassword", AuthApi::resetPassword);
    }

    /** The signed-in customer; null after failing the response with "not logged in". */
    public static Seed.Account signedIn(Request req, Response res) {
        Seed.Account account = req.state().loggedIn();
        if (account == null) {
            res.fail(NOT_LOGIN, "用户未登录，请先登录");
        }
        return account;
    }

    /** Checks the MD5 password; signs the device in and tells the app through IsLogin. */
    static void login(Request req, Response res) {
        String id = req.param("customerID", "").trim();
        String md5 = req.param("md5Pwd", "");
        if (id.isEmpty() || md5.isEmpty()) {
            res.fail("1", "请输入用户名和密码");
            return;
        }
        Seed.Account account = req.state().seed.account(id);
        if (account == null || !account.Password.equalsIgnoreCase(md5)) {
            res.fail("1", "用户名或密码错误");
            return;
        }
        req.state().logIn(account);
        res.loginCookie(true);
        res.data(obj("CustomerInfo", obj("CustomerSysNo", account.CustomerSysNo, "CustomerID", account.CustomerID,
                "CustomerName", account.CustomerName), "NowDeliverySysno", account.DeliverySysNo));
    }

    static void logout(Request req, Response res) {
        req.state().logOut();
        res.loginCookie(false);
    }

    /** The signed-in customer's own site, offered in place of the device's city CityCode. */
    static void recommendCity(Request req, Response res) {
        ShopState st = req.state();
        Seed.Site from = st.seed.site(req.intParam("CityCode", Integer.MIN_VALUE));
        if (from == null) {
            res.fail("1", "城市不存在：" + req.param("CityCode"));
            return;
        }
        Seed.Account account = signedIn(req, res);
        if (account == null) {
            return;
        }
        Seed.Site site = st.seed.site(account.DeliverySysNo);
        res.data(obj("country", "中国", "province", site.AreaName, "city", site.City,
                "newWebSite", site.WebSiteSysNo, "newCity", site.DeliverySysNo, "cityNo", site.DeliverySysNo,
                "newRecommendation", site.City, "alertType", site.DeliverySysNo == from.DeliverySysNo ? 0 : 1,
                "proprotal", "您的账号属于{1}站点，已为您从{0}切换到{1}"));
    }

    static void areaInfo(Request req, Response res) {
        res.data(obj("areaInfo", req.state().seed.areas));
    }

    /** A code for a phone not registered yet. */
    static void registerCode(Request req, Response res) {
        String phone = req.param("cellphone", "").trim();
        if (!isPhone(phone)) {
            res.fail("1", "手机号码格式不正确");
            return;
        }
        if (req.state().seed.account(phone) != null) {
            res.fail("1", "该手机号已注册");
            return;
        }
        send(req.state(), "register:" + phone, phone);
    }

    /** A new account awaiting review, with the MD5 of the plain password the form sends. */
    static void registerAccount(Request req, Response res) {
        ShopState st = req.state();
        String phone = req.param("customerID", "").trim();
        String pwd = req.param("pwd", "");
        String name = req.param("Name", "").trim();
        if (!isPhone(phone)) {
            res.fail("1", "手机号码格式不正确");
            return;
        }
        if (st.seed.account(phone) != null) {
            res.fail("1", "该手机号已注册");
            return;
        }
        if (name.isEmpty() || req.param("Adress", "").trim().isEmpty() || !isDistrict(st.seed, req.param("AreaSysNo"))) {
            res.fail("1", "请填写姓名、地区和详细地址");
            return;
        }
        if (pwd.length() < 6) {
            res.fail("1", "请设置6位以上的密码");
            return;
        }
        if (!useCode(st, "register:" + phone, req.param("SMSCode"), res)) {
            return;
        }
        Seed.Account account = new Seed.Account();
        for (Seed.Account a : st.seed.accounts) {
            account.CustomerSysNo = Math.max(account.CustomerSysNo, a.CustomerSysNo + 1);
        }
        account.CustomerID = phone;
        account.Phone = phone;
        account.CustomerName = name;
        account.Password = md5(pwd);
        account.DeliverySysNo = st.siteOrDefault().DeliverySysNo;
        account.Unaudited = true;
        st.seed.accounts.add(account);
    }

    /** Forgotten password, step 1: a code to the account's phone. */
    static void verifyCode(Request req, Response res) {
        Seed.Account account = req.state().seed.account(req.param("customerID", "").trim());
        if (account == null) {
            res.fail("1", "账号不存在");
            return;
        }
        send(req.state(), "reset:" + account.CustomerID, account.Phone);
    }

    /** Forgotten password, step 2: the code checked; the device may then set a new password for the account. */
    static void checkVerifyCode(Request req, Response res) {
        ShopState st = req.state();
        Seed.Account account = st.seed.account(req.param("customerID", "").trim());
        if (account == null) {
            res.fail("1", "账号不存在");
            return;
        }
        if (useCode(st, "reset:" + account.CustomerID, req.param("VerifyCode"), res)) {
            st.setResetVerified(account);
        }
    }

    /**
     * Type=2: the forgotten password's new one, for the account verified on this device. Otherwise the signed-in
     * customer's change (old and new MD5), which ends the session; its IsLogin=false reaches the cookie the app
     * reads only when the call comes to the store host (ChangePwdRequest calls api.shop.example).
     */
    static void resetPassword(Request req, Response res) {
        ShopState st = req.state();
        String newPwd = req.param("NewPwd", "");
        Seed.Account account;
        if (req.intParam("Type", 0) == 2) {
            account = st.resetVerified();
            if (account == null) {
                res.fail("1", "请先获取并验证手机验证码");
                return;
            }
        } else {
            account = signedIn(req, res);
            if (account == null) {
                return;
            }
            if (!account.Password.equalsIgnoreCase(req.param("OldPwd", ""))) {
                res.fail("1", "原密码错误");
                return;
            }
        }
        if (newPwd.isEmpty()) {
            res.fail("1", "请输入新密码");
            return;
        }
        account.Password = newPwd.toLowerCase();
        if (req.intParam("Type", 0) == 2) {
            st.setResetVerified(null);
        } else {
            st.logOut();
            res.loginCookie(false);
        }
    }

    /** Makes a six-digit code valid for CODE_MINUTES and "sends" it to the phone (the server's log). */
    private static void send(ShopState st, String key, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes().put(key, new ShopState.SmsCode(code, st.now().plusMinutes(CODE_MINUTES)));
        System.out.println("shop server stand-in: SMS to " + phone + ": 验证码 " + code);
    }

    /** Whether the code is the one sent for the key and still valid; a right one is used up. */
    private static boolean useCode(ShopState st, String key, String code, Response res) {
        ShopState.SmsCode sent = st.smsCodes().get(key);
        if (sent == null || code == null || !sent.code.equals(code.trim())) {
            res.fail("1", "验证码错误");
            return false;
        }
        if (st.now().isAfter(sent.expires)) {
            st.smsCodes().remove(key);
            res.fail("1", "验证码已过期，请重新获取");
            return false;
        }
        st.smsCodes().remove(key);
        return true;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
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

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
