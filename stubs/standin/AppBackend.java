/*
 * handle answers the four login paths, the update check, the product list and two no-op paths
 * without looking at the token, and answers any other path only for a token it issued, else with
 * 401. A login reuses the token already given for the same login key while that token's user still
 * exists, and otherwise creates a user from the request's profile fields. Successful replies go
 * through ok as code 0, msg "ok" and data, and refusals go through error with their own code.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mg.base.CryptoUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's own server. It creates a user on each new third-party, phone, device or
 * objectId login and gives it a token, knows the user by the "token" header (HTTP 401 for a token
 * it doesn't know), deletes a user on request, hands out one set of service keys, records the
 * usage the app reports, answers the update check from its own latest version, and lists
 * products. It is a sign-in and billing stand-in: orders stay unpaid, and it grants no VIP, time
 * or quota; invite and benefit codes are refused.
 */
public class AppBackend {

    /** The service keys it hands out; the vendor stand-ins accept these. */
    public final JsonObject apiKeys = new JsonObject();
    /**
     * The Baidu Fanyi secret. apiKeys holds it under appSecret encrypted, as the app stores it and
     * decrypts it with CryptoUtils.
     */
    public final String appSecretPlain;

    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, String> tokensByLogin = new HashMap<>();
    public final List<JsonObject> usageReports = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();

    private String latestVersion = "1.0.0";
    private String latestVersionInfo = "";

    public AppBackend() {
        String[] names = {"googleKey", "rapidNlpKey", "rapidAiKey", "rapidPlusKey", "microsoftKey", "freeMicrosoftKey",
                "appId", "appSecret", "rapidDeepKey", "appSign", "rapidDevKey", "splashAdKey", "youDaoAppId",
                "youDaoAppSecret", "rapidAibitKey", "rapidMohammedbitKey", "rapidJustMobitKey", "rapidUnderGroundKey",
                "webSitePlus", "aiOcrKey", "aiOcrSecret", "baiDuVoiceKey", "baiDuVoiceSecret", "genimiKey",
                "rapidMultiKey", "rapidIrctcapiKey", "rapidMixerBoxKey"};
        for (String name : names) {
            apiKeys.addProperty(name, name + "-" + UUID.randomUUID().toString().substring(0, 8));
        }
        appSecretPlain = apiKeys.get("appSecret").getAsString();
        apiKeys.addProperty("appSecret", encrypt(appSecretPlain));
        apiKeys.addProperty("translateType", 2);
    }

    /** The version that the update check offers. */
    public synchronized void setLatestVersion(String version, String versionInfo) {
        latestVersion = version;
        latestVersionInfo = versionInfo;
    }

    public synchronized JsonObject userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    synchronized MockResponse handle(String path, RecordedRequest request) {
        JsonObject body = parse(request.getBody().readUtf8());
        JsonObject user = userByToken(request.getHeader("token"));
        switch (path) {
            case "/user/login_third":
                String openid = string(body, "qq".equals(string(body, "loginType")) ? "qqOpenid" : "weixinOpenid");
                return loginResult(login("third:" + openid, body));
            case "/user/login_phone":
                return loginResult(login("phone:" + string(body, "phone"), body));
            case "/user/login_object_id":
                return loginResult(login("object:" + string(body, "objectId"), body));
            case "/user/login_device":
                return loginResult(login("device:" + request.getHeader("jsonParams"), body));
            case "/user/active":
            case "/client/preload":
                return ok(JsonNull.INSTANCE);
            case "/client/check_update":
                JsonObject update = new JsonObject();
                update.addProperty("version", latestVersion);
                update.addProperty("versionInfo", latestVersionInfo);
                update.addProperty("dwnUrl", "https://" + StandInServer.APP_HOST + "/download/subtitle-" + latestVersion + ".apk");
                update.addProperty("forceFlag", 0);
                update.addProperty("channels", "");
                return ok(update);
            case "/pay/list":
                return ok(products());
            default:
                break;
        }
        if (user == null) {
            return new MockResponse().setResponseCode(401).setBody("unknown token");
        }
        switch (path) {
            case "/user/login_token":
                return loginResult(request.getHeader("token"));
            case "/user/blind_third":
                user.addProperty("qq".equals(string(body, "loginType")) ? "qqOpenid" : "weixinOpenid",
                        string(body, "qq".equals(string(body, "loginType")) ? "qqOpenid" : "weixinOpenid"));
                return loginResult(request.getHeader("token"));
            case "/user/account":
                return ok(new JsonObject());
            case "/user/delete":
                usersByToken.remove(request.getHeader("token"));
                return ok(JsonNull.INSTANCE);
            case "/client/api_key":
                return ok(apiKeys);
            case "/report/baidu_channel":
            case "/report/voice":
                JsonObject report = new JsonObject();
                report.addProperty("user", string(user, "id"));
                report.addProperty("kind", path.substring("/report/".length()));
                report.add("useDuration", body.get("useDuration"));
                usageReports.add(report);
                if (body.has("useDuration")) {
                    long left = Math.max(0, user.get("voiceDuration").getAsLong() - body.get("useDuration").getAsLong());
                    user.addProperty("voiceDuration", left);
                }
                JsonObject reply = new JsonObject();
                reply.add("user", user);
                return ok(reply);
            case "/pay/wx":
            case "/pay/order":
                return order(path, body, user);
            case "/user/benefit":
            case "/user/use_invite_code":
                return error(1, "code not valid");
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** CryptoUtils' AES/CBC/PKCS5 with its key and iv, in base64 without line breaks. */
    private static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoUtils.key, "AES"), new IvParameterSpec(CryptoUtils.iv));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String login(String loginKey, JsonObject body) {
        String token = tokensByLogin.get(loginKey);
        if (token == null || !usersByToken.containsKey(token)) {
            JsonObject user = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("id", id);
            user.addProperty("objectId", id);
            for (String field : new String[]{"nickName", "iconurl", "weixinOpenid", "weixinUnionid", "qqOpenid", "qqUnionid", "phone"}) {
                if (body.has(field)) {
                    user.add(field, body.get(field));
                }
            }
            user.addProperty("isExpire", false);
            user.addProperty("voiceDuration", 0);
            user.addProperty("date", System.currentTimeMillis());
            token = UUID.randomUUID().toString();
            tokensByLogin.put(loginKey, token);
            usersByToken.put(token, user);
        }
        return token;
    }

    private MockResponse loginResult(String token) {
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("expire", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        result.add("user", usersByToken.get(token));
        return ok(result);
    }

    private JsonArray products() {
        JsonArray list = new JsonArray();
        String[][] items = {{"1", "VIP month", "180000", "month", "1"}, {"2", "VIP year", "980000", "year", "0"},
                {"3", "VIP forever", "1980000", "yes", "0"}};
        for (String[] item : items) {
            JsonObject product = new JsonObject();
            product.addProperty("prodId", Long.parseLong(item[0]));
            product.addProperty("prodName", item[1]);
            product.addProperty("price", Integer.parseInt(item[2]));
            product.addProperty("code", item[3]);
            product.addProperty("firstTag", Integer.parseInt(item[4]));
            list.add(product);
        }
        return list;
    }

    /** Records an unpaid order and answers what the payment SDK needs to start paying it. */
    private MockResponse order(String path, JsonObject body, JsonObject user) {
        String orderId = UUID.randomUUID().toString().replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("user", string(user, "id"));
        order.add("prodId", body.get("prodId"));
        order.addProperty("paid", false);
        orders.add(order);
        if (path.equals("/pay/order")) {
            return ok(new com.google.gson.JsonPrimitive("app_id=standin&out_trade_no=" + orderId + "&prod_id=" + string(body, "prodId")));
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "wxstandin");
        wx.addProperty("partnerid", "standin");
        wx.addProperty("prepayid", orderId);
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("sign", Integer.toHexString(orderId.hashCode()));
        return ok(wx);
    }

    private static JsonObject parse(String text) {
        if (text == null || text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static MockResponse ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return json(reply);
    }

    private static MockResponse error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return json(reply);
    }

    private static MockResponse json(JsonObject reply) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply.toString());
    }
}
