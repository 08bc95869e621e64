package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.Router.Fail;
import standin.Router.Raw;
import standin.Router.Req;

/**
 * Stand-in server, buying: cart, coupons, lesson orders, the order list and detail, cancelling,
 * paying (a pay token per pay type), and the payment platform's notification that marks an order
 * paid. Order status: 0 unpaid, 1 paid, 2 done, 3 cancelled.
 */
final class BuyRoutes {

    private BuyRoutes() {
    }

    static void register(Router r) {
        r.post("users/{userId}/cart", BuyRoutes::addCart);
        r.get("users/{userId}/cart", BuyRoutes::cart);
        r.get("users/{userId}/cart/count", BuyRoutes::cartCount);
        r.delete("users/{userId}/cart", BuyRoutes::deleteCart);
        r.get("users/{userId}/coupons", BuyRoutes::coupons);
        r.post("orders", BuyRoutes::buy);
        r.get("users/{userId}/orders", BuyRoutes::orders);
        r.get("orders/{orderId}", BuyRoutes::order);
        r.post("orders/{orderId}/cancel", BuyRoutes::cancel);
        r.post("orders/{orderId}/pay", BuyRoutes::pay);
        r.post("orders/{orderId}/telecom", BuyRoutes::telecomSync);
        r.get("pay/web/{orderNum}", BuyRoutes::webPage);
        r.post("pay/notify", BuyRoutes::notifyPaid);
    }

    /** Only paid lessons (paidType 2) not yet bought, once each. */
    private static Object addCart(Req req) {
        int uid = Store.integer(req.self(req.integer("userId")), "id");
        int lessonId = req.integer("lessonId");
        JsonObject lesson = req.store.require("lessons", lessonId, "课程不存在");
        if (Store.integer(lesson, "paidType") != 2) {
            throw Fail.badRequest(1019, "该课程无需购买");
        }
        if (CourseRoutes.owns(req.store, uid, lessonId)) {
            throw Fail.badRequest(1020, "已购买该课程");
        }
        if (cartRow(req.store, uid, lessonId) != null) {
            throw new Fail(409, 1021, "该课程已在购物车中");
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("lessonId", lessonId);
        row.addProperty("created", System.currentTimeMillis());
        req.store.insert("cart", row);
        return null;
    }

    /** LessonCart rows, newest first; itemId is the lesson id. */
    private static Object cart(Req req) {
        int uid = Store.integer(req.self(req.integer("userId")), "id");
        List<JsonObject> rows = req.store.where("cart", c -> Store.integer(c, "uid") == uid);
        rows.sort(Comparator.comparingLong((JsonObject c) -> Store.lng(c, "created")).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject lesson = req.store.byId("lessons", Store.integer(c, "lessonId"));
            if (lesson == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("itemId", Store.integer(lesson, "id"));
            o.addProperty("itemName", Store.str(lesson, "name"));
            o.addProperty("price", Store.dbl(lesson, "price"));
            o.addProperty("selected", 0);
            array.add(o);
        }
        return array;
    }

    private static Object cartCount(Req req) {
        int uid = Store.integer(req.self(req.integer("userId")), "id");
        JsonObject o = new JsonObject();
        o.addProperty("cartItemCount", req.store.where("cart", c -> Store.integer(c, "uid") == uid).size());
        return o;
    }

    /** ids: comma-separated lesson ids (LessonCart.itemId). */
    private static Object deleteCart(Req req) {
        int uid = Store.integer(req.self(req.integer("userId")), "id");
        Set<Integer> ids = new HashSet<>();
        for (String part : req.str("ids").split(",")) {
            try {
                if (!part.trim().isEmpty()) {
                    ids.add(Integer.parseInt(part.trim()));
                }
            } catch (NumberFormatException e) {
                throw Fail.badRequest(1005, "参数 ids 不正确");
            }
        }
        if (ids.isEmpty()) {
            throw Fail.badRequest(1005, "参数 ids 不正确");
        }
        req.store.remove("cart", c -> Store.integer(c, "uid") == uid && ids.contains(Store.integer(c, "lessonId")));
        return null;
    }

    /** CouponIndex list by status: 0 usable, 1 used, 2 expired. */
    private static Object coupons(Req req) {
        int uid = Store.integer(req.self(req.integer("userId")), "id");
        int status = req.integer("status", 0);
        List<JsonObject> rows = req.store.where("myCoupons", c -> Store.integer(c, "uid") == uid
                && couponStatus(c) == status);
        JsonArray array = new JsonArray();
        for (JsonObject my : Store.page(rows, req.integer("offset", 0), req.integer("limit", 15))) {
            JsonObject coupon = req.store.byId("coupons", Store.integer(my, "couponId"));
            if (coupon == null) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("type", Store.integer(coupon, "type"));
            c.addProperty("couponMoney", Store.dbl(coupon, "couponMoney"));
            c.addProperty("above", Store.dbl(coupon, "above"));
            c.addProperty("name", Store.str(coupon, "name"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.integer(my, "id"));
            o.addProperty("couponId", Store.integer(my, "couponId"));
            o.add("coupon", c);
            o.addProperty("selected", 0);
            array.add(o);
        }
        return array;
    }

    /**
     * A lesson order from an OrderRequest body {uid, cartItemPayForms:[{lessonId}], couponId,
     * myCouponId, vipLevelId}: lessons must be paid ones not yet bought; the VIP level's discount
     * and a lesson coupon (type 0, total at least its threshold) come off the total.
     */
    private static Object buy(Req req) {
        JsonElement body = req.body();
        if (body == null || !body.isJsonObject()) {
            throw Fail.badRequest(1005, "缺少订单内容");
        }
        JsonObject request = body.getAsJsonObject();
        JsonObject u = req.self(Store.integer(request, "uid"));
        int uid = Store.integer(u, "id");
        List<JsonObject> lessons = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : Store.array(request, "cartItemPayForms")) {
            int lessonId = Store.integer(e.getAsJsonObject(), "lessonId");
            JsonObject lesson = req.store.require("lessons", lessonId, "课程不存在");
            if (Store.integer(lesson, "paidType") != 2) {
                throw Fail.badRequest(1019, "《" + Store.str(lesson, "name") + "》无需购买");
            }
            if (CourseRoutes.owns(req.store, uid, lessonId)) {
                throw Fail.badRequest(1020, "已购买《" + Store.str(lesson, "name") + "》");
            }
            if (seen.add(lessonId)) {
                lessons.add(lesson);
            }
        }
        if (lessons.isEmpty()) {
            throw Fail.badRequest(1005, "请选择要购买的课程");
        }
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject lesson : lessons) {
            total += Store.dbl(lesson, "price");
            JsonObject item = new JsonObject();
            item.addProperty("itemId", Store.integer(lesson, "id"));
            item.addProperty("itemName", Store.str(lesson, "name"));
            item.addProperty("grade", Store.str(lesson, "grade"));
            item.addProperty("topic", Store.str(lesson, "topic"));
            item.addProperty("imgs", Store.str(lesson, "imgs"));
            item.addProperty("price", Store.dbl(lesson, "price"));
            items.add(item);
        }
        double discount = 1;
        int vipLevelId = Store.integer(request, "vipLevelId");
        if (vipLevelId > 0) {
            JsonObject level = vipLevel(req.store, u);
            if (level == null || Store.integer(level, "id") != vipLevelId) {
                throw Fail.badRequest(1028, "会员等级不符");
            }
            discount = Store.dbl(level, "discount");
        }
        int myCouponId = Store.integer(request, "myCouponId");
        double couponMoney = coupon(req.store, uid, myCouponId, Store.integer(request, "couponId"), 0, total);
        JsonObject order = newOrder(req.store, uid, "lesson", items, total, couponMoney,
                total * discount - couponMoney, myCouponId);
        return orderResult(order);
    }

    /** The user's orders (status -1 = all), newest first. */
    private static Object orders(Req req) {
        int uid = Store.integer(req.self(req.integer("userId")), "id");
        int status = req.integer("status", -1);
        List<JsonObject> rows = req.store.where("orders", o -> Store.integer(o, "uid") == uid
                && (status < 0 || Store.integer(o, "status") == status));
        rows.sort(Comparator.comparingInt((JsonObject o) -> Store.integer(o, "id")).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject o : Store.page(rows, req.integer("offset", 0), req.integer("limit", 15))) {
            array.add(orderDetail(req, o));
        }
        return array;
    }

    private static Object order(Req req) {
        return orderDetail(req, myOrder(req));
    }

    private static Object cancel(Req req) {
        JsonObject order = myOrder(req);
        if (Store.integer(order, "status") != 0) {
            throw Fail.badRequest(1022, "只能取消待支付的订单");
        }
        order.addProperty("status", 3);
        return null;
    }

    /**
     * PayBean for an unpaid order of the signed-in user. The order stays unpaid until the payment
     * platform notifies (pay/notify) or, for Wo+ (7, 8), the SMS code sent now is confirmed.
     * Pay types: 1 Alipay, 2 WeChat, 6 XiaoWo, 7/8 Wo+, others a web page.
     */
    private static Object pay(Req req) {
        JsonObject order = myOrder(req);
        int payType = req.integer("payType");
        if (payType < 1 || payType > 8) {
            throw Fail.badRequest(1005, "不支持的支付方式");
        }
        checkUnpaid(order);
        order.addProperty("payType", payType);
        String orderNum = Store.str(order, "orderNum");
        String amount = money(Store.dbl(order, "realMoney")).toPlainString();
        JsonObject bean = new JsonObject();
        bean.addProperty("payType", payType);
        bean.addProperty("chargeId", "");
        switch (payType) {
            case 1:
                bean.addProperty("payToken", "app_id=standin&method=alipay.trade.app.pay&out_trade_no="
                        + orderNum + "&total_amount=" + amount + "&sign=STANDIN");
                break;
            case 2:
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wxstandin");
                wx.addProperty("partnerid", "1900000109");
                wx.addProperty("prepayid", "wx" + orderNum);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", req.store.digits(16));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", "STANDIN");
                bean.addProperty("payToken", wx.toString());
                break;
            case 6:
                bean.addProperty("chargeId", String.valueOf(Store.integer(order, "monthItemId")));
                bean.addProperty("payToken", orderNum);
                break;
            case 7:
            case 8:
                String phone = Store.str(req.user(), "phone");
                if (AccountRoutes.isBlank(phone)) {
                    throw Fail.badRequest(1009, "请先绑定手机号");
                }
                req.store.issueSms(phone);
                bean.addProperty("payToken", orderNum);
                break;
            default:
                bean.addProperty("payToken", req.base + "pay/web/" + orderNum);
                break;
        }
        return bean;
    }

    private static Object telecomSync(Req req) {
        JsonObject order = myOrder(req);
        order.addProperty("telecomOrderNo", req.str("telecomOrderNo"));
        return null;
    }

    /** The web pay page a pay token links to (it shows the order; paying is the platform's part). */
    private static Object webPage(Req req) {
        String orderNum = req.str("orderNum");
        JsonObject order = req.store.first("orders", o -> orderNum.equals(Store.str(o, "orderNum")));
        if (order == null) {
            throw Fail.notFound("订单不存在");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>"
                + "<h3>订单 " + orderNum + "</h3><p>应付金额：¥" + money(Store.dbl(order, "realMoney")).toPlainString()
                + "</p><p>" + (Store.integer(order, "status") == 0 ? "待支付" : "已处理") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The payment platform's notification: orderNum (and payType) paid. */
    private static Object notifyPaid(Req req) {
        String orderNum = req.str("orderNum");
        JsonObject order = req.store.first("orders", o -> orderNum.equals(Store.str(o, "orderNum")));
        if (order == null) {
            throw Fail.notFound("订单不存在");
        }
        markPaid(req.store, order, req.integer("payType", Store.integer(order, "payType")));
        return null;
    }

    // ---- shared with other areas ----

    static JsonObject newOrder(Store s, int uid, String kind, JsonArray items, double total, double couponMoney,
                               double realMoney, int myCouponId) {
        JsonObject order = new JsonObject();
        order.addProperty("uid", uid);
        order.addProperty("kind", kind);
        order.addProperty("status", 0);
        order.addProperty("totalMoney", money(total));
        order.addProperty("couponMoney", money(couponMoney));
        order.addProperty("realMoney", money(Math.max(0, realMoney)));
        order.addProperty("myCouponId", myCouponId);
        order.addProperty("payType", 0);
        order.addProperty("created", System.currentTimeMillis());
        order.add("items", items);
        s.insert("orders", order);
        order.addProperty("orderNum", "DMS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", Store.integer(order, "id")));
        return order;
    }

    static JsonObject orderResult(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", Store.integer(order, "id"));
        o.addProperty("orderNum", Store.str(order, "orderNum"));
        o.addProperty("realMoney", Store.dbl(order, "realMoney"));
        return o;
    }

    /**
     * The money a coupon takes off: 0 without one (myCouponId 0); else the user's unused, unexpired
     * coupon of this type (0 lesson, 1 VIP) whose threshold the amount reaches.
     */
    static double coupon(Store s, int uid, int myCouponId, int couponId, int type, double amount) {
        if (myCouponId <= 0) {
            return 0;
        }
        JsonObject my = s.byId("myCoupons", myCouponId);
        JsonObject coupon = my == null ? null : s.byId("coupons", Store.integer(my, "couponId"));
        if (my == null || coupon == null || Store.integer(my, "uid") != uid || couponStatus(my) != 0
                || (couponId > 0 && couponId != Store.integer(my, "couponId"))
                || Store.integer(coupon, "type") != type || amount < Store.dbl(coupon, "above")) {
            throw Fail.badRequest(1025, "优惠券不可用");
        }
        return Store.dbl(coupon, "couponMoney");
    }

    /** Pays the order: uses its coupon and gives what was bought (lessons count as owned once paid). */
    static void markPaid(Store s, JsonObject order, int payType) {
        checkUnpaid(order);
        order.addProperty("status", 1);
        order.addProperty("payType", payType);
        order.addProperty("paidAt", System.currentTimeMillis());
        JsonObject my = s.byId("myCoupons", Store.integer(order, "myCouponId"));
        if (my != null) {
            my.addProperty("status", 1);
        }
        JsonObject u = s.byId("users", Store.integer(order, "uid"));
        if ("lesson".equals(Store.str(order, "kind"))) {
            Set<Integer> bought = new HashSet<>();
            for (JsonElement item : Store.array(order, "items")) {
                bought.add(Store.integer(item.getAsJsonObject(), "itemId"));
            }
            s.remove("cart", c -> Store.integer(c, "uid") == Store.integer(order, "uid")
                    && bought.contains(Store.integer(c, "lessonId")));
        } else if (u != null) {
            VipRoutes.grant(s, u, order);
        }
    }

    static JsonObject vipLevel(Store s, JsonObject u) {
        if (!Views.vipActive(u) || s.table("vipLevels").isEmpty()) {
            return null;
        }
        return s.table("vipLevels").get(0);
    }

    static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static void checkUnpaid(JsonObject order) {
        int status = Store.integer(order, "status");
        if (status == 3) {
            throw Fail.badRequest(1027, "订单已取消");
        }
        if (status != 0) {
            throw Fail.badRequest(1026, "订单已支付");
        }
    }

    /** The signed-in user's order {orderId}; 404 for anyone else's. */
    private static JsonObject myOrder(Req req) {
        int uid = Store.integer(req.user(), "id");
        JsonObject order = req.store.byId("orders", req.integer("orderId"));
        if (order == null || Store.integer(order, "uid") != uid) {
            throw Fail.notFound("订单不存在");
        }
        return order;
    }

    private static JsonObject orderDetail(Req req, JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.integer(order, "id"));
        o.addProperty("orderNum", Store.str(order, "orderNum"));
        o.addProperty("status", Store.integer(order, "status"));
        o.addProperty("totalMoney", Store.dbl(order, "totalMoney"));
        o.addProperty("couponMoney", Store.dbl(order, "couponMoney"));
        o.addProperty("realMoney", Store.dbl(order, "realMoney"));
        o.addProperty("created", Store.lng(order, "created"));
        JsonArray items = new JsonArray();
        for (JsonElement e : Store.array(order, "items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("imgs", Views.url(req, Store.str(item, "imgs")));
            items.add(item);
        }
        JsonObject detail = new JsonObject();
        detail.add("order", o);
        detail.add("orderItems", items);
        detail.addProperty("payType", Store.integer(order, "payType"));
        return detail;
    }

    private static JsonObject cartRow(Store s, int uid, int lessonId) {
        return s.first("cart", c -> Store.integer(c, "uid") == uid && Store.integer(c, "lessonId") == lessonId);
    }

    private static int couponStatus(JsonObject my) {
        int status = Store.integer(my, "status");
        if (status == 0 && my.has("expiredAt") && Store.lng(my, "expiredAt") < System.currentTimeMillis()) {
            return 2;
        }
        return status;
    }
}
