// Stand-in for the shop server that can't be had (see DESIGN.md section 4): the shop's data, read from seed.json.
package shopserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The seed data file parsed with Gson; the field names are its keys. It is parsed anew at every reset, so the
 * state may change these objects (messages read, ...) without touching the next test's data.
 * Lists named "sites" hold WebSiteSysNo numbers; empty or absent means every site.
 */
public class Seed {

    public List<Site> sites = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Advert> adverts = new ArrayList<>();
    public List<Promotion> promotions = new ArrayList<>();
    /** The app's newest release, offered by the home page (GetAPPHomePage lotType 2). */
    public Release release;
    /** The promotions the cart applies (CartApi). */
    public List<CartPromotion> cartPromotions = new ArrayList<>();
    public List<HomePage> home = new ArrayList<>();
    /** Checkout (OrderApi): the ways to get the goods and the daily delivery windows offered. */
    public List<ShipType> shipTypes = new ArrayList<>();
    public List<Slot> deliverySlots = new ArrayList<>();
    /** Subject pages of the product list (CatalogueApi) and the hot search words. */
    public List<Subject> subjects = new ArrayList<>();
    public List<String> searchKeys = new ArrayList<>();
    /** The area tree of the register form's picker, with the app's keys (ApplyAreaResponse). */
    public List<Province> areas = new ArrayList<>();
    /** Cash coupons by batch, and the give-aways of the coupon centre (PersonalApi). */
    public List<CouponBatch> couponBatches = new ArrayList<>();
    public List<Voucher> vouchers = new ArrayList<>();
    /** The web pages the app opens: protocol, help and campaign pages (SettingApi). */
    public List<SettingApi.Page> pages = new ArrayList<>();

    public static Seed load(String path) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return Response.GSON.fromJson(json, Seed.class);
    }

    /** The site with this DeliverySysNo (the app's CityNo), or null. */
    public Site site(int deliverySysNo) {
        for (Site s : sites) {
            if (s.DeliverySysNo == deliverySysNo) {
                return s;
            }
        }
        return null;
    }

    public Product product(int productSysNo) {
        for (Product p : products) {
            if (p.productSysNo == productSysNo) {
                return p;
            }
        }
        return null;
    }

    /** The account whose CustomerID or Phone is this, or null. */
    public Account account(String customerId) {
        for (Account a : accounts) {
            if (customerId != null && (customerId.equals(a.CustomerID) || customerId.equals(a.Phone))) {
                return a;
            }
        }
        return null;
    }

    public Promotion promotion(int promotionGroup) {
        for (Promotion p : promotions) {
            if (p.PromotionGroup == promotionGroup) {
                return p;
            }
        }
        return null;
    }

    /** The first advert of this type (1 launcher, 2 home) for the site, or null. */
    public Advert advert(int type, Site site) {
        for (Advert a : adverts) {
            if (a.type == type && forSite(a.sites, site)) {
                return a;
            }
        }
        return null;
    }

    /** The home page of the site, or null. */
    public HomePage homePage(Site site) {
        for (HomePage h : home) {
            if (forSite(h.sites, site)) {
                return h;
            }
        }
        return null;
    }

    /** Whether something limited to these WebSiteSysNo numbers is for the site. */
    public static boolean forSite(List<Integer> webSites, Site site) {
        return webSites == null || webSites.isEmpty() || webSites.contains(site.WebSiteSysNo);
    }

    /** "HH:mm" as minutes of the day; "24:00" is 1440. */
    static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** A delivery site (a city). DeliverySysNo is the app's CityNo; several cities may share a WebSiteSysNo. */
    public static class Site {
        public String AreaName;
        public String City;
        public String FirstPinYin;
        public int DeliverySysNo;
        public int WebSiteSysNo;
        /** Listed among the hot cities of the site list. */
        public boolean Hot;
        /** When orders are taken, daily windows "HH:mm"-"HH:mm" ("24:00" ends at midnight). */
        public List<Hours> BusinessHours = new ArrayList<>();
        /** The order amount an address of the site needs for delivery (the order summary's threshold). */
        public int DeliverableAmt;

        public boolean isOpen(LocalTime time) {
            int minute = time.getHour() * 60 + time.getMinute();
            for (Hours h : BusinessHours) {
                if (minutes(h.OrderBeginTime) <= minute && minute < minutes(h.OrderEndTime)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class Hours {
        public String OrderBeginTime;
        public String OrderEndTime;
    }

    /** A top category with its second-level ones (the app's c1/c2 numbering). */
    public static class Category {
        public int c1SysNo;
        public String c1Name;
        public String image;
        public List<SubCategory> c2List = new ArrayList<>();
    }

    public static class SubCategory {
        public int c2sysno;
        public String c2name;
    }

    public static class Product {
        public int productSysNo;
        public String productName;
        public String promotionWord;
        public int c1SysNo;
        public int c2SysNo;
        /** Price now, decimal string. */
        public String price;
        /** Reference (market) price, decimal string. */
        public String basicPriceWP;
        public String SaleUnit;
        public String Unit;
        public String image;
        public int inventory;
        public List<Integer> sites = new ArrayList<>();
        /** Origin: 0 domestic, 1 imported, 3 direct from the grower (the app's madeIn). */
        public int madeIn;
        /** Tag icons (the app's TID 0-5), picture names (none: image), a video name, tier prices. */
        public List<Integer> tags = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public String video;
        public List<Tier> tiers = new ArrayList<>();
        /** The VIP rebates of levels V1 to V5 ("返2%"); fewer than five: none. */
        public List<String> rebates = new ArrayList<>();
    }

    /** A tier price: FulfilNum is the quantity range, "1～4" or "5以上". */
    public static class Tier {
        public String FulfilNum;
        public String Price;
    }

    /** A subject page: the products listed and those whose names hold query. */
    public static class Subject {
        public int AppSpecificPageID;
        public String title;
        public String subTitle;
        public String headerImg;
        public String query;
        public List<Integer> products = new ArrayList<>();
    }

    public static class Account {
        public int CustomerSysNo;
        public String CustomerID;
        public String CustomerName;
        public String Phone;
        /** Lower-case MD5 hex of the password, as the app sends it (MD5Utils.md5). */
        public String Password;
        /** The customer's own delivery site. */
        public int DeliverySysNo;
        /** Registered in the app and not reviewed yet: may log in, may not order. */
        public boolean Unaudited;
        /** VIP level 1 to 5 (the rebate shown as the customer's own); 0 none. */
        public int VipLevel;
        /** The account's balance, decimal string; below zero the customer owes it (settled through PayApi). */
        public String Balance = "0.00";
        public List<Message> messages = new ArrayList<>();
        public int Point;
        /** 1: the customer may pay online (the personal page's unpaid tile, pay in the order list). */
        public int IsSupportOnlinePay;
        /** The address book (the app can only choose from it), with the app's keys (AddressManagerResponse). */
        public List<Address> addresses = new ArrayList<>();
    }

    /** A way to get the goods: a fee unless the goods reach FreeAmt; the courier's phone (none: no courier). */
    public static class ShipType {
        public int SysNo;
        public String ShipTypeName;
        public String ShipPrice;
        public String FreeAmt;
        public String CourierPhone;
    }

    /** A daily delivery window, "HH:mm" to "HH:mm", offered for the next days. */
    public static class Slot {
        public String begin;
        public String end;
    }

    public static class Address {
        public int adressSysno;
        public String receiveContact;
        public String receiveCellPhone;
        public String receiveAreaSysNo;
        public String receiveAreaName;
        public String receiveAddress;
        /** The default address, used when nothing else is chosen. */
        public boolean isDefault;
    }

    /**
     * A batch of cash coupons: CashCouponAmt off an order of MeetAmt or more, valid from ValidFor to ValidTo
     * (dates "yyyy-MM-dd", both days included). Each coupon has a serial and a password and belongs to a
     * customer once bound (CustomerSysNo 0: not bound yet).
     */
    public static class CouponBatch {
        public int BatchNo;
        public String CashCouponAmt;
        public String MeetAmt;
        public String CashCouponRangeName;
        /** 1: some products excepted. */
        public int CashCouponBatchRuleType;
        public int CashCouponType;
        public String CashCouponTypeName;
        /** 1: several coupons of the batch may go on one order. */
        public int IsCanOverlay;
        public String ValidFor;
        public String ValidTo;
        public List<Coupon> coupons = new ArrayList<>();
    }

    public static class Coupon {
        public String CashCouponID;
        public String Password;
        public int CustomerSysNo;
        public boolean Used;
    }

    /** A give-away of the coupon centre: up to Stock coupons of a batch, PerCustomer for each customer. */
    public static class Voucher {
        public int ReveiveCouponSysNo;
        public String APPCashCouponName;
        public int BatchNo;
        public String RemindWords;
        public int Stock;
        public int PerCustomer;
        /** The CustomerSysNo of each coupon given away. */
        public List<Integer> given = new ArrayList<>();
    }

    public static class Province {
        public String provinceName;
        public List<City> citys = new ArrayList<>();
    }

    public static class City {
        public String cityName;
        public List<District> districts = new ArrayList<>();
    }

    public static class District {
        public String districtname;
        public String sysno;
    }

    public static class Message {
        public int MsgID;
        /** 1 activity/push, 3 order. */
        public int Type;
        public String Title;
        public String Content;
        public String DateTime;
        public int IsRead;
    }

    /** Adverts of one kind for some sites: type 1 launcher, type 2 home overlay. */
    public static class Advert {
        public int type;
        public List<Integer> sites = new ArrayList<>();
        public int IsUsual;
        public int Describe;
        /** Home overlay: 1 fixed 200 dp, else 400 dp pop-up. */
        public int Type;
        public List<Link> pictures = new ArrayList<>();
    }

    /**
     * A picture that leads somewhere: a banner, a home section entry or an advert picture. TypeApp is the app's
     * jump code (JumpToUtils), ValueApp its target; promotion names a flash-sale group (lotType 11 and 12).
     */
    public static class Link {
        public String sysNo;
        public String image;
        public String title;
        public int TypeApp;
        public ValueApp ValueApp;
        public int promotion;
    }

    /** The jump target, with the app's keys (HomeBeanResponse...ValueAppBean). */
    public static class ValueApp {
        public int ASPID;
        public int c1SysNo;
        public int c2SysNo;
        public int c3SysNo;
        public String query = "";
        public int offset;
        public int limit = 20;
        public int extCode;
        public String filter = "";
        public int sType;
        /** -1: any origin (the app sends no madeIn filter then). */
        public int madeIn = -1;
        public String url = "";
        public int productSysNo;
        public int AppSpecificPageID;
        public int SysNo;
    }

    /** A flash-sale group: daily sessions, each its own promotion, selling the same products at sale prices. */
    public static class Promotion {
        public int PromotionGroup;
        public String PromotionName;
        public String PromotionTitle;
        public List<Integer> sites = new ArrayList<>();
        public List<Session> sessions = new ArrayList<>();
        public List<PromotionProduct> products = new ArrayList<>();

        /** The running session; else the next one today; else the last one. */
        public Session current(LocalDateTime now) {
            Session next = null;
            for (Session s : sessions) {
                int status = s.status(now);
                if (status == Session.RUNNING) {
                    return s;
                }
                if (status == Session.NOT_STARTED && (next == null || s.start(now).isBefore(next.start(now)))) {
                    next = s;
                }
            }
            if (next != null) {
                return next;
            }
            return sessions.isEmpty() ? null : sessions.get(sessions.size() - 1);
        }

        public Session session(int promotionSysNo) {
            for (Session s : sessions) {
                if (s.PromotionSysNo == promotionSysNo) {
                    return s;
                }
            }
            return null;
        }
    }

    /** One session of today, "HH:mm" to "HH:mm" ("24:00" ends at midnight). */
    public static class Session {
        public static final int NOT_STARTED = 1;
        public static final int RUNNING = 2;
        public static final int ENDED = 3;

        public int PromotionSysNo;
        public String begin;
        public String end;

        public LocalDateTime start(LocalDateTime now) {
            return now.toLocalDate().atStartOfDay().plusMinutes(minutes(begin));
        }

        public LocalDateTime end(LocalDateTime now) {
            return now.toLocalDate().atStartOfDay().plusMinutes(minutes(end));
        }

        /** 1 not started, 2 running, 3 ended (the app's PromotionStatus). */
        public int status(LocalDateTime now) {
            if (now.isBefore(start(now))) {
                return NOT_STARTED;
            }
            return now.isBefore(end(now)) ? RUNNING : ENDED;
        }

        /** Seconds to the start (not started) or to the end (running); 0 once ended. */
        public long secondsLeft(LocalDateTime now) {
            switch (status(now)) {
                case NOT_STARTED:
                    return now.until(start(now), ChronoUnit.SECONDS);
                case RUNNING:
                    return now.until(end(now), ChronoUnit.SECONDS);
                default:
                    return 0;
            }
        }
    }

    public static class PromotionProduct {
        public int productSysNo;
        /** Sale price, decimal string. */
        public String price;
        /** Pieces put on sale; what the product's inventory lacks of it counts as sold (the list's bar). */
        public int stock;
    }

    /**
     * The newest release of the app: an app older than Version is offered it (IsUsual "1": at every start), one older
     * than MinVersion must update (error -999). Versions compare by their dotted numbers.
     */
    public static class Release {
        public String Version;
        public String MinVersion;
        public String updateUrl;
        public String Describe;
        public String IsUsual = "0";
    }

    /** The home page of some sites: banners (lotType 1) and sections (lotType 2 and up) in order. */
    public static class HomePage {
        public List<Integer> sites = new ArrayList<>();
        public int broadcastSpeed;
        public List<Link> banners = new ArrayList<>();
        public List<Section> sections = new ArrayList<>();
    }

    public static class Section {
        public int lotType;
        public int broadcastSpeed;
        public List<Link> items = new ArrayList<>();
    }

    /**
     * A cart promotion, met when the selected lines in stock of its products (none listed: the whole cart) reach
     * minQty pieces and minAmt yuan. type is the app's HitBaseType: 1 满赠 (a gift of gifts), 2 换购 (one of
     * gifts at its price), 3 满减 (cut yuan off).
     */
    public static class CartPromotion {
        public int PromotionSysNo;
        public String PromotionsName;
        public int type;
        public List<Integer> products = new ArrayList<>();
        public int minQty;
        public String minAmt;
        public String cut;
        public List<CartGift> gifts = new ArrayList<>();
    }

    /** A gift or add-on item of a cart promotion; price is what it costs in the cart ("0.00" for a gift). */
    public static class CartGift {
        public int productSysNo;
        public int Quantity = 1;
        public String price = "0.00";
    }
}
