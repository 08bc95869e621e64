/*
 * Request handlers that Router calls by path, each reading parameters through Req and changing the
 * shared in-memory Store; sign-up, phone binding and password reset consume an SMS code that
 * smsCode issued. The WeChat and Weibo handlers keep no state and answer with one fixed identity
 * each.
 */
package standin;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

import standin.Router.Fail;
import standin.Router.Raw;
import standin.Router.Req;

/**
 * Stand-in server, account area: password and social sign-in, sign-up, phone binding, picture and
 * SMS codes, password reset and change, QR-code login, user info and profile; and WeChat's and
 * Weibo's sign-in APIs the app calls (base URLs dms.wechat, dms.weibo).
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Router r) {
        r.post("account/login", AccountRoutes::login);
        r.post("account/social-login", AccountRoutes::socialLogin);
        r.post("account/register", AccountRoutes::register);
        r.post("account/bind-phone", AccountRoutes::bindPhone);
        r.get("account/picture-code", AccountRoutes::pictureCode);
        r.post("account/sms-code", AccountRoutes::smsCode);
        r.post("account/password/reset", AccountRoutes::resetPassword);
        r.post("account/scan-login", AccountRoutes::scanLogin);
        r.get("users/info", AccountRoutes::userInfo);
        r.post("users/{userId}/profile", AccountRoutes::profile);
        r.post("users/{userId}/password", AccountRoutes::changePassword);
        r.get("sns/oauth2/access_token", AccountRoutes::wechatToken);
        r.get("sns/userinfo", AccountRoutes::wechatUser);
        r.get("2/users/show.json", AccountRoutes::weiboUser);
    }

    private static Object login(Req req) {
        String phone = req.str("phone");
        String password = req.str("password");
        JsonObject u = req.store.userByPhone(phone);
        if (u == null) {
            throw Fail.badRequest(1002, "该手机号未注册");
        }
        if (!password.equals(Store.str(u, "password"))) {
            throw Fail.badRequest(1002, "账号或密码错误");
        }
        u.addProperty("model", req.opt("model"));
        return Views.user(req, u, true);
    }

    /** A known social identity whose user has a phone signs in; anything else answers 1009. */
    private static Object socialLogin(Req req) {
        int type = req.integer("socialType");
        String socialId = req.str("socialId");
        JsonObject social = findSocial(req.store, type, socialId, req.opt("socialUnionId"));
        JsonObject u = social == null ? null : req.store.byId("users", Store.integer(social, "uid"));
        if (u == null || isBlank(Store.str(u, "phone"))) {
            throw Fail.badRequest(1009, "请先绑定手机号");
        }
        u.addProperty("model", req.opt("model"));
        return Views.user(req, u, true);
    }

    private static Object register(Req req) {
        String phone = phone(req);
        String smsCode = req.str("smsCode");
        String password = password(req, "password");
        String inviteCode = req.opt("inviteCode");
        if (req.store.userByPhone(phone) != null) {
            throw new Fail(409, 1008, "该手机号已注册");
        }
        JsonObject inviter = null;
        if (!isBlank(inviteCode)) {
            inviter = req.store.first("users", u -> inviteCode.trim().equalsIgnoreCase(Store.str(u, "code")));
            if (inviter == null) {
                throw Fail.badRequest(1010, "邀请码无效");
            }
        }
        if (!req.store.useSms(phone, smsCode)) {
            throw Fail.badRequest(1006, "短信验证码错误");
        }
        JsonObject u = newUser(req.store, phone, password, null, null, null);
        if (inviter != null) {
            u.addProperty("invitedBy", Store.integer(inviter, "id"));
        }
        u.addProperty("model", req.opt("model"));
        return Views.user(req, u, true);
    }

    /**
     * Binds a phone to a social identity (after social sign-in answered 1009). The SMS code proves
     * the phone; a registered phone keeps its account (its password must match) and gains the
     * identity, otherwise the identity's phone-less user, or a new user, takes the phone.
     */
    private static Object bindPhone(Req req) {
        Store s = req.store;
        String phone = phone(req);
        String smsCode = req.str("smsCode");
        String password = password(req, "password");
        int type = req.integer("socialType");
        String socialId = req.str("socialId");
        String unionId = req.opt("socialUnionId");
        String nickname = req.opt("nickname");
        String avatar = req.opt("avatar");
        JsonObject social = findSocial(s, type, socialId, unionId);
        JsonObject owner = social == null ? null : s.byId("users", Store.integer(social, "uid"));
        JsonObject target = s.userByPhone(phone);
        if (target != null && !password.equals(Store.str(target, "password"))) {
            throw Fail.badRequest(1002, "该手机号已注册，密码错误");
        }
        if (owner != null && !isBlank(Store.str(owner, "phone")) && owner != target) {
            throw new Fail(409, 1011, "该账号已绑定其他手机号");
        }
        if (!s.useSms(phone, smsCode)) {
            throw Fail.badRequest(1006, "短信验证码错误");
        }
        if (target == null && owner != null) {
            target = owner;
            target.addProperty("phone", phone);
            target.addProperty("password", password);
        } else if (target == null) {
            target = newUser(s, phone, password, nickname, avatar, req.opt("intro"));
        }
        link(s, target, type, socialId, unionId, nickname, avatar);
        target.addProperty("model", req.opt("model"));
        return Views.user(req, target, true);
    }

    private static Object pictureCode(Req req) throws IOException {
        String phone = req.str("phone");
        return new Raw("image/png", drawCode(req.store.issuePicture(phone)));
    }

    /**
     * Sends an SMS code. status 0 is for signing up (the phone must be new), 1 for everything else.
     * A picture code, when sent, must be the one last drawn for this phone.
     */
    private static Object smsCode(Req req) {
        String phone = phone(req);
        int status = req.integer("status");
        String pictureCode = req.opt("pictureCode");
        if (status == 0 && req.store.userByPhone(phone) != null) {
            throw new Fail(409, 1008, "该手机号已注册");
        }
        if (pictureCode != null && !req.store.usePicture(phone, pictureCode)) {
            throw Fail.badRequest(1007, "图形验证码错误");
        }
        req.store.issueSms(phone);
        return null;
    }

    /** Forgotten password: phone + SMS code + new password. Old sessions end (new token). */
    private static Object resetPassword(Req req) {
        String phone = phone(req);
        String smsCode = req.str("smsCode");
        String password = password(req, "password");
        JsonObject u = req.store.userByPhone(phone);
        if (u == null) {
            throw Fail.notFound("该手机号未注册");
        }
        if (!req.store.useSms(phone, smsCode)) {
            throw Fail.badRequest(1006, "短信验证码错误");
        }
        u.addProperty("password", password);
        u.addProperty("token", req.store.token());
        return null;
    }

    /** Change password: the old one must match. Old sessions end (new token). */
    private static Object changePassword(Req req) {
        JsonObject u = req.self(req.integer("userId"));
        String oldPassword = req.str("oldPassword");
        String password = password(req, "password");
        if (!oldPassword.equals(Store.str(u, "password"))) {
            throw Fail.badRequest(1002, "原密码错误");
        }
        u.addProperty("password", password);
        u.addProperty("token", req.store.token());
        return null;
    }

    /** Confirms a QR-code login for another platform: a code this server issued, once. */
    private static Object scanLogin(Req req) {
        JsonObject u = req.self(req.integer("uid"));
        int platform = req.integer("platform");
        String code = req.str("code");
        JsonObject row = req.store.first("scanLogins", l -> code.equals(Store.str(l, "code")));
        if (row == null || Store.integer(row, "uid") != 0) {
            throw Fail.badRequest(1012, "二维码已失效");
        }
        row.addProperty("platform", platform);
        row.addProperty("uid", Store.integer(u, "id"));
        return null;
    }

    /** A new scan-login code, as the web site shows it in its QR code; nobody has confirmed it yet. */
    static String issueScanCode(Store store) {
        JsonObject row = new JsonObject();
        row.addProperty("code", store.token());
        row.addProperty("uid", 0);
        row.addProperty("created", System.currentTimeMillis());
        store.table("scanLogins").add(row);
        return Store.str(row, "code");
    }

    /** A user's info; the signed-in owner also gets token, phone, mail, invite code and VIP. */
    private static Object userInfo(Req req) {
        int userId = req.integer("userId");
        JsonObject u = req.store.require("users", userId, "用户不存在");
        JsonObject me = req.userOrNull();
        return Views.user(req, u, me != null && Store.integer(me, "id") == userId);
    }

    private static Object profile(Req req) {
        JsonObject u = req.self(req.integer("userId"));
        String nickname = req.opt("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw Fail.badRequest(1005, "昵称不能为空");
        }
        int gender = req.integer("gender", Store.integer(u, "gender"));
        if (gender < 0 || gender > 2) {
            throw Fail.badRequest(1005, "性别不正确");
        }
        u.addProperty("gender", gender);
        for (String key : new String[]{"nickname", "province", "city", "intro", "avatar", "job", "cover",
                "level", "grade"}) {
            String value = req.opt(key);
            if (value != null) {
                u.addProperty(key, value);
            }
        }
        return null;
    }

    // ---- WeChat's and Weibo's open APIs (plain stand-ins: one fixed identity each) ----

    static final String WX_OPEN_ID = "STANDINWXOPENID000000000000001";
    static final String WX_TOKEN = "STANDINWXACCESSTOKEN0000000001";

    /** WeChat: any sign-in code of the app gives the one stand-in identity's token. */
    private static Object wechatToken(Req req) {
        // Only the presence of appid, secret and code is required and their values are never
        // checked. WeChat instead rejects a wrong appid or secret and a code that is invalid or
        // already used.
        req.str("appid");
        req.str("secret");
        req.str("code");
        // Every call returns the same access token, openid and unionid. WeChat instead issues a
        // fresh access token for each sign-in and gives each user their own openid.
        JsonObject o = new JsonObject();
        o.addProperty("access_token", WX_TOKEN);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", "STANDINWXREFRESHTOKEN");
        o.addProperty("openid", WX_OPEN_ID);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "STANDINWXUNIONID");
        return o;
    }

    private static Object wechatUser(Req req) {
        // Only the one fixed token and openid pass. WeChat instead returns the profile of
        // whichever user the valid token and openid belong to.
        if (!WX_TOKEN.equals(req.str("access_token")) || !WX_OPEN_ID.equals(req.str("openid"))) {
            throw Fail.badRequest(40001, "invalid credential");
        }
        JsonObject o = new JsonObject();
        o.addProperty("openid", WX_OPEN_ID);
        o.addProperty("unionid", "STANDINWXUNIONID");
        o.addProperty("nickname", "微信用户");
        o.addProperty("headimgurl", "http://img.example/wx/avatar.png");
        o.addProperty("province", "浙江");
        o.addProperty("city", "杭州");
        return o;
    }

    /** Weibo: the profile of the stand-in identity the Weibo SDK stand-in signs in as. */
    private static Object weiboUser(Req req) {
        // Only one fixed token and uid are accepted. Weibo instead returns the public profile of
        // any user id when given any valid access token.
        if (!"2.00StandInWeiboToken".equals(req.str("access_token")) || req.lng("uid") != 1000000001L) {
            throw Fail.badRequest(21332, "invalid_access_token");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", 1000000001L);
        o.addProperty("name", "微博用户");
        o.addProperty("profile_image_url", "img/avatar3.png");
        o.addProperty("description", "");
        return o;
    }

    // ---- helpers ----

    private static JsonObject findSocial(Store s, int type, String socialId, String unionId) {
        return s.first("socials", x -> Store.integer(x, "socialType") == type
                && (socialId.equals(Store.str(x, "socialId"))
                || (!isBlank(unionId) && unionId.equals(Store.str(x, "socialUnionId")))));
    }

    /** Links the identity to the user (one identity per type; an older link of either is replaced). */
    static void link(Store s, JsonObject u, int type, String socialId, String unionId, String name, String avatar) {
        int uid = Store.integer(u, "id");
        s.remove("socials", x -> Store.integer(x, "socialType") == type
                && (Store.integer(x, "uid") == uid || socialId.equals(Store.str(x, "socialId"))));
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("socialType", type);
        row.addProperty("socialId", socialId);
        row.addProperty("socialUnionId", unionId == null ? "" : unionId);
        row.addProperty("socialName", name == null ? "" : name);
        row.addProperty("socialAvatar", avatar == null ? "" : avatar);
        s.table("socials").add(row);
    }

    private static JsonObject newUser(Store s, String phone, String password, String nickname, String avatar,
                                      String intro) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("token", s.token());
        u.addProperty("nickname", isBlank(nickname) ? "学员" + phone.substring(phone.length() - 4) : nickname);
        u.addProperty("avatar", isBlank(avatar) ? "img/avatar_default.png" : avatar);
        u.addProperty("cover", "");
        u.addProperty("gender", 0);
        u.addProperty("intro", intro == null ? "" : intro);
        u.addProperty("province", "");
        u.addProperty("city", "");
        u.addProperty("job", "");
        u.addProperty("level", "");
        u.addProperty("grade", "");
        u.addProperty("code", inviteCode(s));
        u.addProperty("created", System.currentTimeMillis());
        return s.insert("users", u);
    }

    private static String inviteCode(Store s) {
        while (true) {
            String code = "DMS" + s.digits(5);
            if (s.first("users", u -> code.equals(Store.str(u, "code"))) == null) {
                return code;
            }
        }
    }

    private static String phone(Req req) {
        String phone = req.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw Fail.badRequest(1005, "手机号码格式不正确");
        }
        return phone;
    }

    private static String password(Req req, String name) {
        String password = req.str(name);
        if (password.length() < 6) {
            throw Fail.badRequest(1005, "密码至少6位");
        }
        return password;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A PNG of the code: dark digits on a light ground with a few noise lines. */
    static byte[] drawCode(String code) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        int width = 120;
        int height = 44;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, width, height);
        Random random = new Random(code.hashCode());
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(90), random.nextInt(90), 60 + random.nextInt(100)));
            g.drawString(String.valueOf(code.charAt(i)), 12 + i * 26, 32 + random.nextInt(5) - 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
