package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;

import standin.Router.Fail;
import standin.Router.Req;

/**
 * Stand-in server, VIP: the user's VIP and level, exchange codes, time-VIP items and orders,
 * monthly (carrier) groups and orders, Wo-Music unsubscribing, the telecom out-order lookup and
 * Wo+ SMS confirmation. A paid VIP order grants days (TIME_VIP) or a monthly VIP (expiredtime 0).
 * Also plays the carriers' billing services under carrier/ (China Telecom orders, Unicom user codes
 * and Wo+ cancelling): they answer unpaid unless a test called ApiServer.carrierPays(phone).
 */
final class VipRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private VipRoutes() {
    }

    static void register(Router r) {
        r.get("users/{userId}/vip", req -> Views.userVip(req.self(req.integer("userId"))));
        r.get("users/{userId}/vip/level", VipRoutes::level);
        r.post("users/{userId}/vip/exchange", VipRoutes::exchange);
        r.get("vip/items", VipRoutes::items);
        r.get("vip/month-groups", VipRoutes::monthGroups);
        r.post("vip/orders", VipRoutes::buyVip);
        r.post("vip/month-orders", VipRoutes::buyMonthVip);
        r.post("vip/wo-music/code", VipRoutes::woMusicCode);
        r.post("vip/wo-music/unsubscribe", VipRoutes::woMusicUnsubscribe);
        r.get("vip/telecom/out-order", VipRoutes::telecomOutOrder);
        r.post("vip/wo-plus/confirm", req -> confirmWoPlus(req, 7));
        r.post("vip/wo-plus2/confirm", req -> confirmWoPlus(req, 8));
        r.post("carrier/order/create", VipRoutes::telecomCreate);
        r.get("carrier/order/pay", VipRoutes::telecomPay);
        r.get("carrier/order/cancel", VipRoutes::telecomCancel);
        r.get("carrier/19/query", VipRoutes::unicomUserCode);
        r.get("carrier/videoif/cancelOrder.do", VipRoutes::woPlusCancel);
    }

    /** VipLevel: the level of an active VIP, id 0 for everyone else. */
    private static Object level(Req req) {
        JsonObject level = BuyRoutes.vipLevel(req.store, req.self(req.integer("userId")));
        JsonObject o = new JsonObject();
        o.addProperty("id", level == null ? 0 : Store.integer(level, "id"));
        return o;
    }

    private static Object exchange(Req req) {
        JsonObject u = req.self(req.integer("userId"));
        String code = req.str("code");
        JsonObject row = req.store.first("exchangeCodes", c -> code.equalsIgnoreCase(Store.str(c, "code")));
        if (row == null) {
            throw Fail.badRequest(1023, "兑换码无效");
        }
        if (row.has("usedBy")) {
            throw Fail.badRequest(1023, "兑换码已被使用");
        }
        row.addProperty("usedBy", Store.integer(u, "id"));
        addDays(u, Store.integer(row, "days"), "兑换码");
        return null;
    }

    private static Object items(Req req) {
        int type = req.integer("type", 1);
        JsonArray array = new JsonArray();
        for (JsonObject v : req.store.where("vipItems", v -> Store.integer(v, "type") == type)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.integer(v, "id"));
            o.addProperty("des", Store.str(v, "des"));
            o.addProperty("price", Store.dbl(v, "price"));
            array.add(o);
        }
        return array;
    }

    private static Object monthGroups(Req req) {
        JsonArray array = new JsonArray();
        for (JsonObject g : req.store.table("monthVipGroups")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : Store.array(g, "monthVipItemList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.integer(item, "id"));
                o.addProperty("bcId", Store.str(item, "bcId"));
                o.addProperty("title", Store.str(item, "title"));
                o.addProperty("price", Store.dbl(item, "price"));
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", Store.integer(g, "type"));
            o.addProperty("channel", Store.str(g, "channel"));
            o.addProperty("title", Store.str(g, "title"));
            o.add("monthVipItemList", items);
            array.add(o);
        }
        return array;
    }

    /** A time-VIP order; a VIP coupon (type 1) may come off the price. */
    private static Object buyVip(Req req) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        JsonObject item = req.store.require("vipItems", req.integer("itemId"), "会员套餐不存在");
        double price = Store.dbl(item, "price");
        int myCouponId = req.integer("myCouponId", 0);
        double couponMoney = BuyRoutes.coupon(req.store, uid, myCouponId, req.integer("couponId", 0), 1, price);
        JsonObject order = BuyRoutes.newOrder(req.store, uid, "vip", items(item, "VIP会员 " + Store.str(item, "des"), price),
                price, couponMoney, price - couponMoney, myCouponId);
        order.addProperty("vipItemId", Store.integer(item, "id"));
        return BuyRoutes.orderResult(order);
    }

    /** A monthly (carrier-billed) VIP order for a MonthVipItem. */
    private static Object buyMonthVip(Req req) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        int itemId = req.integer("itemId");
        JsonObject item = monthItem(req.store, itemId);
        if (item == null) {
            throw Fail.notFound("包月套餐不存在");
        }
        double price = Store.dbl(item, "price");
        JsonObject order = BuyRoutes.newOrder(req.store, uid, "monthVip", items(item, Store.str(item, "title"), price),
                price, 0, price, 0);
        order.addProperty("monthItemId", itemId);
        return BuyRoutes.orderResult(order);
    }

    /** Sends the Wo-Music unsubscribe SMS code to a registered phone; WoMusicCode.uid is its user. */
    private static Object woMusicCode(Req req) {
        String phone = req.str("phone");
        JsonObject u = req.store.userByPhone(phone);
        if (u == null) {
            throw Fail.notFound("该手机号未注册");
        }
        req.store.issueSms(phone);
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.integer(u, "id"));
        return o;
    }

    /** Ends a monthly VIP at the end of this month (phone, its SMS code and its user's uid). */
    private static Object woMusicUnsubscribe(Req req) {
        String phone = req.str("phone");
        String smsCode = req.str("smsCode");
        JsonObject u = req.store.byId("users", req.integer("uid"));
        if (u == null || !phone.equals(Store.str(u, "phone"))) {
            throw Fail.badRequest(1005, "手机号与账号不符");
        }
        if (!req.store.useSms(phone, smsCode)) {
            throw Fail.badRequest(1006, "短信验证码错误");
        }
        if (!endAtMonthEnd(u, null)) {
            throw Fail.badRequest(1029, "没有可退订的包月会员");
        }
        return null;
    }

    /** Ends the user's monthly VIP (of this pay channel, when given) at the end of this month. */
    private static boolean endAtMonthEnd(JsonObject u, String channel) {
        if (!Views.vipActive(u) || Store.lng(u.getAsJsonObject("vip"), "expiredtime") != 0
                || channel != null && !channel.equals(Store.str(u.getAsJsonObject("vip"), "vipPayChannel"))) {
            return false;
        }
        LocalDate firstOfNext = LocalDate.now(ZoneId.systemDefault()).withDayOfMonth(1).plusMonths(1);
        u.getAsJsonObject("vip").addProperty("expiredtime",
                firstOfNext.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
        return true;
    }

    /** TelecomUnSubscribe: the telecom order number of the phone's latest paid monthly order. */
    private static Object telecomOutOrder(Req req) {
        String phone = req.str("phone");
        JsonObject u = req.store.userByPhone(phone);
        JsonObject latest = null;
        if (u != null) {
            int uid = Store.integer(u, "id");
            for (JsonObject o : req.store.where("orders", o -> Store.integer(o, "uid") == uid
                    && "monthVip".equals(Store.str(o, "kind")) && Store.integer(o, "status") == 1
                    && !AccountRoutes.isBlank(Store.str(o, "telecomOrderNo")))) {
                if (latest == null || Store.integer(o, "id") > Store.integer(latest, "id")) {
                    latest = o;
                }
            }
        }
        if (latest == null) {
            throw Fail.notFound("没有电信包月订单");
        }
        JsonObject o = new JsonObject();
        o.addProperty("outOrderNo", Store.str(latest, "telecomOrderNo"));
        return o;
    }

    /** Wo+ (pay type 7 or 8): the SMS code sent when paying confirms and pays the order. */
    private static Object confirmWoPlus(Req req, int payType) {
        String orderNo = req.str("orderNo");
        String smsCode = req.str("smsCode");
        JsonObject order = req.store.first("orders", o -> orderNo.equals(Store.str(o, "orderNum")));
        if (order == null) {
            throw Fail.notFound("订单不存在");
        }
        if (Store.integer(order, "payType") != payType) {
            throw Fail.badRequest(1005, "支付方式不符");
        }
        JsonObject u = req.store.byId("users", Store.integer(order, "uid"));
        if (u == null || !req.store.useSms(Store.str(u, "phone"), smsCode)) {
            throw Fail.badRequest(1006, "短信验证码错误");
        }
        if (!carrierPaid(req.store, Store.str(u, "phone"))) {
            throw Fail.badRequest(1030, "话费扣费失败");
        }
        BuyRoutes.markPaid(req.store, order, payType);
        return null;
    }

    // ---- the carriers' billing services (carrier/...) ----

    private static final String TELECOM_KEY = "YOUR_TELECOM_KEY";

    /** Whether the carrier bills this phone (set only by a test, ApiServer.carrierPays). */
    static boolean carrierPaid(Store s, String phone) {
        return s.first("carrierPaid", r -> Store.str(r, "phone").equals(phone)) != null;
    }

    /**
     * China Telecom: a TelecomOrderRequestBean for an unpaid monthly DMS order (snParams), signed
     * token = MD5(chlId + bcId + userMobile + timeStamp + key); texts an SMS code to the phone.
     */
    private static Object telecomCreate(Req req) {
        String phone = req.str("userMobile");
        String orderNum = req.str("snParams");
        String sign = req.str("chlId") + req.str("bcId") + phone + req.str("timeStamp") + TELECOM_KEY;
        if (!md5(sign).equalsIgnoreCase(req.str("token"))) {
            throw Fail.badRequest(2001, "签名错误");
        }
        JsonObject order = req.store.first("orders", o -> orderNum.equals(Store.str(o, "orderNum"))
                && "monthVip".equals(Store.str(o, "kind")) && Store.integer(o, "status") == 0);
        if (order == null) {
            throw Fail.notFound("订单不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("outOrderNo", "TY" + req.store.digits(12));
        row.addProperty("phone", phone);
        row.addProperty("bcId", req.integer("bcId"));
        row.addProperty("orderNum", orderNum);
        row.addProperty("status", "created");
        req.store.insert("telecomOrders", row);
        req.store.issueSms(phone);
        return telecomAnswer(row);
    }

    /** Pays a created order with the SMS code, when the carrier bills the phone; the app's order is then paid. */
    private static Object telecomPay(Req req) {
        JsonObject row = telecomOrder(req, "created");
        String phone = Store.str(row, "phone");
        if (!req.store.useSms(phone, req.str("smsCode"))) {
            throw Fail.badRequest(2002, "短信验证码错误");
        }
        if (!carrierPaid(req.store, phone)) {
            throw Fail.badRequest(2003, "话费扣费失败");
        }
        row.addProperty("status", "paid");
        BuyRoutes.markPaid(req.store, req.store.first("orders",
                o -> Store.str(row, "orderNum").equals(Store.str(o, "orderNum"))), 3);
        return telecomAnswer(row);
    }

    /** Unsubscribes a paid order: the user's monthly VIP ends with this month. */
    private static Object telecomCancel(Req req) {
        JsonObject row = telecomOrder(req, "paid");
        row.addProperty("status", "cancelled");
        JsonObject order = req.store.first("orders", o -> Store.str(row, "orderNum").equals(Store.str(o, "orderNum")));
        endAtMonthEnd(req.store.byId("users", Store.integer(order, "uid")), null);
        return telecomAnswer(row);
    }

    private static JsonObject telecomOrder(Req req, String status) {
        String outOrderNo = req.str("outOrderNo");
        JsonObject row = req.store.first("telecomOrders", o -> outOrderNo.equals(Store.str(o, "outOrderNo")));
        if (row == null || !status.equals(Store.str(row, "status"))) {
            throw Fail.notFound("电信订单不存在");
        }
        return row;
    }

    private static JsonObject telecomAnswer(JsonObject row) {
        JsonObject data = new JsonObject();
        data.addProperty("outOrderNo", Store.str(row, "outOrderNo"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    /** Unicom: the user code of a phone number (UnionPlusCode). */
    private static Object unicomUserCode(Req req) {
        JsonObject data = new JsonObject();
        data.addProperty("userCode", "U" + req.str("userMobile"));
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** Unicom Wo+: cancels the monthly VIP ("沃加") of the user code's phone (resultcode "0"). */
    private static Object woPlusCancel(Req req) {
        String userCode = req.str("userid");
        JsonObject u = req.store.first("users", x -> userCode.equals("U" + Store.str(x, "phone")));
        JsonObject o = new JsonObject();
        o.addProperty("resultcode", u != null && endAtMonthEnd(u, "沃加") ? "0" : "1");
        return o;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- granting ----

    /** Gives what a paid VIP order bought. */
    static void grant(Store s, JsonObject u, JsonObject order) {
        String channel = payChannel(Store.integer(order, "payType"));
        if ("vip".equals(Store.str(order, "kind"))) {
            JsonObject item = s.byId("vipItems", Store.integer(order, "vipItemId"));
            if (item != null) {
                addDays(u, Store.integer(item, "days"), channel);
            }
        } else if ("monthVip".equals(Store.str(order, "kind"))) {
            JsonObject item = monthItem(s, Store.integer(order, "monthItemId"));
            JsonObject group = monthGroup(s, Store.integer(order, "monthItemId"));
            if (item != null) {
                JsonObject vip = new JsonObject();
                vip.addProperty("vipType", Store.str(item, "vipType"));
                vip.addProperty("vipName", Store.str(item, "vipName"));
                vip.addProperty("vipPayChannel", item.has("vipPayChannel") ? Store.str(item, "vipPayChannel")
                        : Store.str(group, "channel"));
                vip.addProperty("expiredtime", 0L);
                u.add("vip", vip);
            }
        }
    }

    /** Adds days to a time VIP (from its end while it lasts, else from now). */
    static void addDays(JsonObject u, int days, String channel) {
        long now = System.currentTimeMillis();
        long from = now;
        if (Views.vipActive(u) && "TIME_VIP".equals(Store.str(u.getAsJsonObject("vip"), "vipType"))) {
            from = Math.max(now, Store.lng(u.getAsJsonObject("vip"), "expiredtime"));
        }
        JsonObject vip = new JsonObject();
        vip.addProperty("vipType", "TIME_VIP");
        vip.addProperty("vipName", "VIP会员");
        vip.addProperty("vipPayChannel", channel);
        vip.addProperty("expiredtime", from + days * DAY);
        u.add("vip", vip);
    }

    private static String payChannel(int payType) {
        switch (payType) {
            case 1:
                return "支付宝";
            case 2:
                return "微信";
            case 6:
                return "小沃";
            case 7:
                return "沃加";
            case 8:
                return "沃加1";
            default:
                return "话费";
        }
    }

    private static JsonArray items(JsonObject item, String name, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", Store.integer(item, "id"));
        o.addProperty("itemName", name);
        o.addProperty("grade", "");
        o.addProperty("topic", "会员");
        o.addProperty("imgs", "");
        o.addProperty("price", price);
        JsonArray array = new JsonArray();
        array.add(o);
        return array;
    }

    static JsonObject monthItem(Store s, int itemId) {
        JsonObject group = monthGroup(s, itemId);
        if (group == null) {
            return null;
        }
        for (JsonElement e : Store.array(group, "monthVipItemList")) {
            if (Store.integer(e.getAsJsonObject(), "id") == itemId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject monthGroup(Store s, int itemId) {
        for (JsonObject g : s.table("monthVipGroups")) {
            for (JsonElement e : Store.array(g, "monthVipItemList")) {
                if (Store.integer(e.getAsJsonObject(), "id") == itemId) {
                    return g;
                }
            }
        }
        return null;
    }
}
