/*
 * Serves mocked vendor calls: handle picks a handler by host and route, checks the request's key
 * or sign against AppBackend's keys, and answers JSON shaped like that vendor's success or error
 * body. It records each call in calls. handle is synchronized, so the shared token map in
 * baiduTokens is only touched by one request at a time.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the outside translation and OCR vendors the app calls: Baidu AI OCR and its OAuth
 * token, Baidu Fanyi picture translation, Youdao OCR and batch translation, Microsoft Translator
 * v3, Google Cloud Translation v2, the multi translation API on RapidAPI and Translate Plus.
 * <p>
 * It checks each call's keys and signs against the keys AppBackend hands out, and answers a wrong
 * one with that vendor's error. A translation is the source text marked with its target language,
 * "[fr] hello". OCR finds the blocks of the posted image that differ from its background, merges
 * nearby pixels into line boxes and names each line by its place in reading order, "text 1",
 * "text 2"; lines close below one another form a paragraph. A Baidu AI token is good for
 * baiduTokenCalls OCR calls and BAIDU_TOKEN_SECONDS, and then answers error 111.
 */
public class VendorApis {

    public static final String BAIDU_AI_HOST = "aip.baidubce.com";
    public static final String BAIDU_FANYI_HOST = "fanyi-api.baidu.com";
    public static final String YOUDAO_HOST = "openapi.youdao.com";
    public static final String MICROSOFT_HOST = "api.cognitive.microsofttranslator.com";
    public static final String GOOGLE_HOST = "translation.googleapis.com";
    public static final String MULTI_HOST = "multi-traduction1.p.rapidapi.com";
    public static final String WEBSITE_PLUS_HOST = "api.translateplus.io";

    public static final long BAIDU_TOKEN_SECONDS = 600;
    /** Youdao refuses a curtime further than this from its clock. */
    private static final long YOUDAO_CLOCK_SKEW_SECONDS = 600;

    /** The languages of Baidu AI's general OCR; its accurate OCR reads these and the others. */
    private static final List<String> BAIDU_GENERAL_LANGUAGES = List.of("CHN_ENG", "ENG", "JAP", "KOR", "FRE", "SPA",
            "POR", "GER", "ITA", "RUS");
    private static final List<String> BAIDU_ACCURATE_LANGUAGES = List.of("auto_detect", "CHN_ENG", "ENG", "JAP", "KOR",
            "FRE", "SPA", "POR", "GER", "ITA", "RUS", "DAN", "DUT", "MAL", "SWE", "IND", "POL", "ROM", "TUR", "GRE", "HUN",
            "THA", "VIE", "ARA", "HIN");

    /** OCR calls one Baidu AI token is good for. */
    public volatile int baiduTokenCalls = 3;

    /** "host path" of each call, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final AppBackend backend;
    /** Baidu AI token -> {expiry in ms, OCR calls left}. */
    private final Map<String, long[]> baiduTokens = new HashMap<>();

    public VendorApis(AppBackend backend) {
        this.backend = backend;
    }

    synchronized MockResponse handle(String host, String path, RecordedRequest request) {
        int question = path.indexOf('?');
        String route = question < 0 ? path : path.substring(0, question);
        calls.add(host + " " + route);
        HttpUrl url = request.getRequestUrl();
        switch (host) {
            case BAIDU_AI_HOST:
                if (route.equals("/oauth/2.0/token")) {
                    return baiduToken(url);
                }
                if (route.startsWith("/rest/2.0/ocr/v1/")) {
                    return baiduAiOcr(route.substring("/rest/2.0/ocr/v1/".length()), url, form(request));
                }
                break;
            case BAIDU_FANYI_HOST:
                if (route.equals("/api/trans/sdk/picture")) {
                    return baiduPicture(url, request);
                }
                break;
            case YOUDAO_HOST:
                if (route.equals("/ocrapi")) {
                    return youdaoOcr(form(request));
                }
                if (route.equals("/v2/api")) {
                    return youdaoTranslate(form(request));
                }
                break;
            case MICROSOFT_HOST:
                if (route.equals("/translate")) {
                    return microsoftTranslate(url, request);
                }
                break;
            case GOOGLE_HOST:
                if (route.equals("/language/translate/v2")) {
                    return googleTranslate(url, request);
                }
                break;
            case MULTI_HOST:
                if (route.equals("/translate")) {
                    return multiTranslate(request);
                }
                break;
            case WEBSITE_PLUS_HOST:
                if (route.equals("/v1/translate")) {
                    return websitePlusTranslate(request);
                }
                break;
            default:
                break;
        }
        return new MockResponse().setResponseCode(404).setBody("no such call: " + host + route);
    }

    // ---------------------------------------------------------------- Baidu AI

    private MockResponse baiduToken(HttpUrl url) {
        if (!"client_credentials".equals(url.queryParameter("grant_type"))) {
            return json(400, oauthError("unsupported_grant_type", "The authorization grant type is not supported"));
        }
        if (!key("aiOcrKey").equals(url.queryParameter("client_id"))) {
            return json(401, oauthError("invalid_client", "unknown client id"));
        }
        if (!key("aiOcrSecret").equals(url.queryParameter("client_secret"))) {
            return json(401, oauthError("invalid_client", "Client authentication failed"));
        }
        String token = "24." + hex32() + "." + BAIDU_TOKEN_SECONDS + "." + System.currentTimeMillis() / 1000 + "-standin";
        // Each token carries a count of OCR calls as well as an expiry, and baiduAiOcr uses it up.
        // Baidu's own access tokens are limited only by time, so with this stub a client must
        // fetch tokens again after a few calls.
        baiduTokens.put(token, new long[]{System.currentTimeMillis() + BAIDU_TOKEN_SECONDS * 1000, baiduTokenCalls});
        JsonObject reply = new JsonObject();
        reply.addProperty("refresh_token", "25." + hex32());
        reply.addProperty("expires_in", BAIDU_TOKEN_SECONDS);
        reply.addProperty("session_key", hex32());
        reply.addProperty("access_token", token);
        reply.addProperty("scope", "public brain_all_scope brain_ocr_general brain_ocr_general_basic brain_ocr_accurate brain_ocr_accurate_basic");
        reply.addProperty("session_secret", hex32());
        return json(200, reply);
    }

    private static JsonObject oauthError(String error, String description) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        reply.addProperty("error_description", description);
        return reply;
    }

    /** api: general and accurate give each line's location, the _basic ones only its text. */
    private MockResponse baiduAiOcr(String api, HttpUrl url, Map<String, List<String>> form) {
        boolean accurate = api.startsWith("accurate");
        // Only these four OCR routes are served. Any other Baidu OCR route, even one the real
        // service offers, gets error 3 here.
        if (!List.of("general", "general_basic", "accurate", "accurate_basic").contains(api)) {
            return baiduAiError(3, "Unsupported openapi method");
        }
        long[] token = baiduTokens.get(url.queryParameter("access_token"));
        if (token == null) {
            return baiduAiError(110, "Access token invalid or no longer valid");
        }
        if (token[0] < System.currentTimeMillis() || token[1] <= 0) {
            return baiduAiError(111, "Access token expired");
        }
        token[1]--;
        String image = first(form, "image");
        if (image == null || image.isEmpty()) {
            return baiduAiError(216101, "not enough param");
        }
        String language = first(form, "language_type");
        if (language != null && !(accurate ? BAIDU_ACCURATE_LANGUAGES : BAIDU_GENERAL_LANGUAGES).contains(language)) {
            return baiduAiError(216100, "invalid param");
        }
        BufferedImage picture = decodeImage(image);
        if (picture == null) {
            return baiduAiError(216201, "image format error");
        }
        List<List<int[]>> paragraphs = paragraphs(lines(picture));
        boolean withLocation = !api.endsWith("_basic");
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", System.nanoTime());
        JsonArray words = new JsonArray();
        JsonArray paragraphsResult = new JsonArray();
        int index = 0;
        for (List<int[]> paragraph : paragraphs) {
            JsonArray indexes = new JsonArray();
            for (int[] box : paragraph) {
                JsonObject word = new JsonObject();
                // The line text is its reading-order number, not recognized characters. Baidu
                // returns the text it reads from the image.
                word.addProperty("words", "text " + (index + 1));
                if (withLocation) {
                    JsonObject location = new JsonObject();
                    location.addProperty("top", box[1]);
                    location.addProperty("left", box[0]);
                    location.addProperty("width", box[2]);
                    location.addProperty("height", box[3]);
                    word.add("location", location);
                }
                words.add(word);
                indexes.add(index++);
            }
            JsonObject paragraphResult = new JsonObject();
            paragraphResult.add("words_result_idx", indexes);
            paragraphsResult.add(paragraphResult);
        }
        reply.addProperty("words_result_num", words.size());
        reply.add("words_result", words);
        if ("true".equals(first(form, "paragraph"))) {
            reply.addProperty("paragraphs_result_num", paragraphsResult.size());
            reply.add("paragraphs_result", paragraphsResult);
        }
        return json(200, reply);
    }

    private static MockResponse baiduAiError(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", System.nanoTime());
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", msg);
        return json(200, reply);
    }

    // ---------------------------------------------------------------- Baidu Fanyi

    /** Sign: MD5(appid + MD5(picture) + salt + cuid + mac + secret), the secret in plain text. */
    private MockResponse baiduPicture(HttpUrl url, RecordedRequest request) {
        String from = url.queryParameter("from");
        String to = url.queryParameter("to");
        String appid = url.queryParameter("appid");
        String salt = url.queryParameter("salt");
        String cuid = url.queryParameter("cuid");
        String mac = url.queryParameter("mac");
        String sign = url.queryParameter("sign");
        if (isEmpty(from) || isEmpty(to) || isEmpty(appid) || isEmpty(salt) || isEmpty(cuid) || isEmpty(mac) || isEmpty(sign)) {
            return baiduFanyiError("54000", "PARAM_FROM_TO_OR_Q_EMPTY");
        }
        if (!appid.equals(key("appId"))) {
            return baiduFanyiError("52003", "UNAUTHORIZED USER");
        }
        byte[] image = multipartFile(request, "image");
        if (image == null || image.length == 0) {
            return baiduFanyiError("69001", "image is empty");
        }
        if (!sign.equals(hex("MD5", appid + hex("MD5", image) + salt + cuid + mac + backend.appSecretPlain))) {
            return baiduFanyiError("54001", "Invalid Sign");
        }
        BufferedImage picture = readImage(image);
        if (picture == null) {
            return baiduFanyiError("69002", "image format not supported");
        }
        List<List<int[]>> paragraphs = paragraphs(lines(picture));
        if (paragraphs.isEmpty()) {
            return baiduFanyiError("69004", "recognized content is empty");
        }
        JsonArray content = new JsonArray();
        StringBuilder sumSrc = new StringBuilder();
        StringBuilder sumDst = new StringBuilder();
        int number = 1;
        for (List<int[]> paragraph : paragraphs) {
            StringBuilder src = new StringBuilder();
            for (int i = 0; i < paragraph.size(); i++) {
                src.append(i == 0 ? "" : " ").append("text ").append(number++);
            }
            int[] box = union(paragraph);
            JsonObject item = new JsonObject();
            item.addProperty("src", src.toString());
            item.addProperty("dst", translate(to, src.toString()));
            item.addProperty("rect", box[0] + " " + box[1] + " " + box[2] + " " + box[3]);
            item.addProperty("lineCount", paragraph.size());
            content.add(item);
            sumSrc.append(sumSrc.length() == 0 ? "" : "\n").append(src);
            sumDst.append(sumDst.length() == 0 ? "" : "\n").append(translate(to, src.toString()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("from", from);
        data.addProperty("to", to);
        data.add("content", content);
        data.addProperty("sumSrc", sumSrc.toString());
        data.addProperty("sumDst", sumDst.toString());
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", "0");
        reply.addProperty("error_msg", "success");
        reply.add("data", data);
        return json(200, reply);
    }

    private static MockResponse baiduFanyiError(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", msg);
        return json(200, reply);
    }

    // ---------------------------------------------------------------- Youdao

    private MockResponse youdaoOcr(Map<String, List<String>> form) {
        String img = first(form, "img");
        MockResponse refused = youdaoCheck(form, img);
        if (refused != null) {
            return refused;
        }
        if (!"1".equals(first(form, "imageType"))) {
            return youdaoError("1002");
        }
        BufferedImage picture = decodeImage(img);
        if (picture == null) {
            return youdaoError("1201");
        }
        JsonArray regions = new JsonArray();
        int number = 1;
        for (List<int[]> paragraph : paragraphs(lines(picture))) {
            JsonArray lines = new JsonArray();
            int tall = 0;
            for (int[] box : paragraph) {
                JsonObject line = new JsonObject();
                line.addProperty("boundingBox", corners(box));
                line.addProperty("text", "text " + number++);
                lines.add(line);
                if (box[3] > box[2]) {
                    tall++;
                }
            }
            JsonObject region = new JsonObject();
            region.addProperty("boundingBox", corners(union(paragraph)));
            region.addProperty("dir", tall * 2 > paragraph.size() ? "v" : "h");
            region.addProperty("lang", first(form, "langType"));
            region.add("lines", lines);
            regions.add(region);
        }
        JsonObject result = new JsonObject();
        // Orientation and angle are fixed whatever the image, and only "dir" is guessed from the
        // shapes of the boxes. Youdao reports the rotation it detects.
        result.addProperty("orientation", "UP");
        result.addProperty("textAngle", "0");
        result.add("regions", regions);
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", "0");
        reply.add("Result", result);
        return json(200, reply);
    }

    private MockResponse youdaoTranslate(Map<String, List<String>> form) {
        List<String> q = form.getOrDefault("q", Collections.emptyList());
        MockResponse refused = youdaoCheck(form, q.isEmpty() ? null : String.join("", q));
        if (refused != null) {
            return refused;
        }
        String from = first(form, "from");
        String to = first(form, "to");
        if (isEmpty(from) || isEmpty(to)) {
            return youdaoError("101");
        }
        JsonArray results = new JsonArray();
        for (String text : q) {
            JsonObject result = new JsonObject();
            result.addProperty("query", text);
            result.addProperty("translation", translate(to, text));
            result.addProperty("type", from + "2" + to);
            results.add(result);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", "0");
        reply.add("errorIndex", new JsonArray());
        reply.add("translateResults", results);
        return json(200, reply);
    }

    /**
     * Null when the signed fields are right. Sign (v3): SHA-256 of appKey + input + salt + curtime
     * + secret, input being the text, or its first 10 characters, length and last 10 when longer
     * than 20.
     */
    private MockResponse youdaoCheck(Map<String, List<String>> form, String text) {
        String appKey = first(form, "appKey");
        String salt = first(form, "salt");
        String curtime = first(form, "curtime");
        String sign = first(form, "sign");
        if (isEmpty(text) || isEmpty(appKey) || isEmpty(salt) || isEmpty(curtime) || isEmpty(sign)) {
            return youdaoError("101");
        }
        if (!appKey.equals(key("youDaoAppId"))) {
            return youdaoError("108");
        }
        if (!"v3".equals(first(form, "signType"))) {
            return youdaoError("202");
        }
        long seconds;
        try {
            seconds = Long.parseLong(curtime);
        } catch (NumberFormatException e) {
            return youdaoError("206");
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - seconds) > YOUDAO_CLOCK_SKEW_SECONDS) {
            return youdaoError("206");
        }
        int length = text.length();
        String input = length > 20 ? text.substring(0, 10) + length + text.substring(length - 10) : text;
        if (!sign.equals(hex("SHA-256", appKey + input + salt + curtime + key("youDaoAppSecret")))) {
            return youdaoError("202");
        }
        return null;
    }

    private static MockResponse youdaoError(String code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", code);
        return json(200, reply);
    }

    // ---------------------------------------------------------------- Microsoft

    private MockResponse microsoftTranslate(HttpUrl url, RecordedRequest request) {
        if (!key("microsoftKey").equals(request.getHeader("Ocp-Apim-Subscription-Key"))) {
            return microsoftError(401, 401000, "The request is not authorized because credentials are missing or invalid.");
        }
        if (!"3.0".equals(url.queryParameter("api-version"))) {
            return microsoftError(400, 400021, "The API version parameter is missing or invalid.");
        }
        List<String> targets = new ArrayList<>();
        for (String to : url.queryParameterValues("to")) {
            if (isEmpty(to)) {
                return microsoftError(400, 400036, "The target language is not valid.");
            }
            targets.add(to);
        }
        if (targets.isEmpty()) {
            return microsoftError(400, 400036, "The target language is not valid.");
        }
        JsonElement body = parseJson(request.getBody().readUtf8());
        if (body == null || !body.isJsonArray()) {
            return microsoftError(400, 400074, "The body of the request is not valid JSON.");
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : body.getAsJsonArray()) {
            String text = element.isJsonObject() ? textField(element.getAsJsonObject()) : null;
            if (text == null) {
                return microsoftError(400, 400074, "The body of the request is not valid JSON.");
            }
            JsonArray translations = new JsonArray();
            for (String to : targets) {
                JsonObject translation = new JsonObject();
                translation.addProperty("text", translate(to, text));
                translation.addProperty("to", to);
                translations.add(translation);
            }
            // Each item holds only "translations". Microsoft Translator v3 also adds a
            // "detectedLanguage" object when no "from" is given, and this stub never adds it.
            JsonObject item = new JsonObject();
            item.add("translations", translations);
            reply.add(item);
        }
        return json(200, reply);
    }

    /** The "Text" field, whose name the service takes in any case. */
    private static String textField(JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("text") && entry.getValue().isJsonPrimitive()) {
                return entry.getValue().getAsString();
            }
        }
        return null;
    }

    private static MockResponse microsoftError(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        return json(status, reply);
    }

    // ---------------------------------------------------------------- Google

    private MockResponse googleTranslate(HttpUrl url, RecordedRequest request) {
        if (!key("genimiKey").equals(url.queryParameter("key"))) {
            return googleError(400, "API key not valid. Please pass a valid API key.", "INVALID_ARGUMENT");
        }
        JsonElement body = parseJson(request.getBody().readUtf8());
        JsonObject object = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String target = string(object, "target");
        if (isEmpty(target)) {
            return googleError(400, "Missing required field target.", "INVALID_ARGUMENT");
        }
        List<String> q = new ArrayList<>();
        JsonElement texts = object.get("q");
        if (texts != null && texts.isJsonArray()) {
            for (JsonElement text : texts.getAsJsonArray()) {
                q.add(text.isJsonNull() ? "" : text.getAsString());
            }
        } else if (texts != null && texts.isJsonPrimitive()) {
            q.add(texts.getAsString());
        }
        if (q.isEmpty()) {
            return googleError(400, "Required Text", "INVALID_ARGUMENT");
        }
        JsonArray translations = new JsonArray();
        for (String text : q) {
            JsonObject translation = new JsonObject();
            // Only "translatedText" is returned. Google's v2 API also gives
            // "detectedSourceLanguage" when the request has no source, and this stub leaves it
            // out.
            translation.addProperty("translatedText", translate(target, text));
            translations.add(translation);
        }
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return json(200, reply);
    }

    private static MockResponse googleError(int code, String message, String status) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("status", status);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        return json(code, reply);
    }

    // ---------------------------------------------------------------- RapidAPI multi translation

    /** A form (q, to) for one text or JSON {q: [...], to} for several; one [translation] each. */
    private MockResponse multiTranslate(RecordedRequest request) {
        MockResponse refused = rapidApiCheck(request, "rapidMultiKey", MULTI_HOST);
        if (refused != null) {
            return refused;
        }
        List<String> q = new ArrayList<>();
        String to;
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> form = form(request);
            q.addAll(form.getOrDefault("q", Collections.emptyList()));
            to = first(form, "to");
        } else {
            JsonElement body = parseJson(request.getBody().readUtf8());
            JsonObject object = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            to = string(object, "to");
            JsonElement texts = object.get("q");
            if (texts != null && texts.isJsonArray()) {
                for (JsonElement text : texts.getAsJsonArray()) {
                    q.add(text.isJsonNull() ? "" : text.getAsString());
                }
            } else if (texts != null && texts.isJsonPrimitive()) {
                q.add(texts.getAsString());
            }
        }
        if (isEmpty(to) || q.isEmpty()) {
            return rapidApiError(400, "q and to are required");
        }
        JsonArray reply = new JsonArray();
        for (String text : q) {
            JsonArray entry = new JsonArray();
            entry.add(translate(to, text));
            reply.add(entry);
        }
        return json(200, reply);
    }

    private MockResponse rapidApiCheck(RecordedRequest request, String keyName, String host) {
        String key = request.getHeader("X-RapidAPI-Key");
        if (isEmpty(key)) {
            return rapidApiError(401, "Invalid API key. Go to https://docs.rapidapi.com/docs/keys for more info.");
        }
        if (!key.equals(key(keyName)) || !host.equals(request.getHeader("X-RapidAPI-Host"))) {
            return rapidApiError(403, "You are not subscribed to this API.");
        }
        return null;
    }

    private static MockResponse rapidApiError(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        return json(status, reply);
    }

    // ---------------------------------------------------------------- Translate Plus

    private MockResponse websitePlusTranslate(RecordedRequest request) {
        String key = request.getHeader("X-API-KEY");
        if (isEmpty(key)) {
            return plusError(401, "API key is missing");
        }
        if (!key.equals(key("webSitePlus"))) {
            return plusError(403, "Invalid API key");
        }
        JsonElement body = parseJson(request.getBody().readUtf8());
        JsonObject object = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String text = string(object, "text");
        String target = string(object, "target");
        if (isEmpty(text) || isEmpty(target)) {
            return plusError(422, "text and target are required");
        }
        JsonObject translations = new JsonObject();
        translations.addProperty("text", text);
        translations.addProperty("translation", translate(target, text));
        translations.addProperty("source", isEmpty(string(object, "source")) ? "auto" : string(object, "source"));
        translations.addProperty("target", target);
        JsonObject reply = new JsonObject();
        reply.add("translations", translations);
        reply.add("details", new JsonObject());
        return json(200, reply);
    }

    private static MockResponse plusError(int status, String detail) {
        JsonObject reply = new JsonObject();
        reply.addProperty("detail", detail);
        return json(status, reply);
    }

    // ---------------------------------------------------------------- OCR of the posted picture

    /** Colour distance (sum over R, G, B) above which a pixel is not background. */
    private static final int INK_DISTANCE = 96;
    /** Gap in a row, in pixels, always bridged within one line (at least 1/80 of the width). */
    private static final int MIN_GAP_X = 8;
    /** Gap in a column, in pixels, still bridged within one line. */
    private static final int GAP_Y = 2;
    /** Blocks with fewer ink pixels are dropped as noise. */
    private static final int MIN_INK = 4;

    /**
     * Line boxes {left, top, width, height} in reading order: the image's most common colour is
     * the background, other pixels are ink; ink pixels closer than gapX across or GAP_Y down form
     * blocks, blocks a word space apart form a line, and small marks (dots, accents) go into the
     * line they sit on.
     */
    static List<int[]> lines(BufferedImage picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] argb = picture.getRGB(0, 0, width, height, null, 0, width);
        Map<Integer, Integer> counts = new HashMap<>();
        int background = 0;
        int best = -1;
        for (int pixel : argb) {
            int rgb = opaque(pixel);
            int count = counts.merge(rgb, 1, Integer::sum);
            if (count > best) {
                best = count;
                background = rgb;
            }
        }
        boolean[] ink = new boolean[width * height];
        for (int i = 0; i < argb.length; i++) {
            ink[i] = distance(opaque(argb[i]), background) > INK_DISTANCE;
        }
        boolean[] joined = ink.clone();
        int gapX = Math.max(MIN_GAP_X, width / 80);
        for (int y = 0; y < height; y++) {
            int last = -1;
            for (int x = 0; x < width; x++) {
                if (ink[y * width + x]) {
                    if (last >= 0 && x - last - 1 <= gapX) {
                        for (int fill = last + 1; fill < x; fill++) {
                            joined[y * width + fill] = true;
                        }
                    }
                    last = x;
                }
            }
        }
        for (int x = 0; x < width; x++) {
            int last = -1;
            for (int y = 0; y < height; y++) {
                if (ink[y * width + x]) {
                    if (last >= 0 && y - last - 1 <= GAP_Y) {
                        for (int fill = last + 1; fill < y; fill++) {
                            joined[fill * width + x] = true;
                        }
                    }
                    last = y;
                }
            }
        }
        List<int[]> boxes = new ArrayList<>();
        boolean[] seen = new boolean[width * height];
        int[] queue = new int[width * height];
        for (int start = 0; start < joined.length; start++) {
            if (!joined[start] || seen[start]) {
                continue;
            }
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            int left = width;
            int top = height;
            int right = -1;
            int bottom = -1;
            int inkCount = 0;
            while (head < tail) {
                int at = queue[head++];
                int x = at % width;
                int y = at / width;
                if (ink[at]) {
                    inkCount++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx >= 0 && ny >= 0 && nx < width && ny < height) {
                            int next = ny * width + nx;
                            if (joined[next] && !seen[next]) {
                                seen[next] = true;
                                queue[tail++] = next;
                            }
                        }
                    }
                }
            }
            if (inkCount > 0) {
                boxes.add(new int[]{left, top, right - left + 1, bottom - top + 1, inkCount});
            }
        }
        mergeMarks(boxes, gapX);
        List<int[]> lines = new ArrayList<>();
        for (int[] box : boxes) {
            if (box[4] >= MIN_INK) {
                lines.add(new int[]{box[0], box[1], box[2], box[3]});
            }
        }
        lines.sort((a, b) -> Integer.compare(a[1], b[1]));
        // A row is the lines whose vertical middle falls within its first line's height; each row
        // is read left to right.
        List<int[]> ordered = new ArrayList<>();
        int rowStart = 0;
        while (rowStart < lines.size()) {
            int[] first = lines.get(rowStart);
            int rowEnd = rowStart + 1;
            while (rowEnd < lines.size() && lines.get(rowEnd)[1] + lines.get(rowEnd)[3] / 2 < first[1] + first[3]) {
                rowEnd++;
            }
            List<int[]> row = new ArrayList<>(lines.subList(rowStart, rowEnd));
            row.sort((a, b) -> Integer.compare(a[0], b[0]));
            ordered.addAll(row);
            rowStart = rowEnd;
        }
        return ordered;
    }

    /**
     * Joins boxes that share rows and lie a word space apart, and marks less than half as tall
     * that sit within half a line's height above or below it.
     */
    private static void mergeMarks(List<int[]> boxes, int gapX) {
        for (int i = 0; i < boxes.size(); i++) {
            boolean grew = true;
            while (grew) {
                grew = false;
                for (int j = 0; j < boxes.size(); j++) {
                    int[] a = boxes.get(i);
                    int[] b = boxes.get(j);
                    if (i == j || !(joinable(a, b, gapX) || joinable(b, a, gapX))) {
                        continue;
                    }
                    int left = Math.min(a[0], b[0]);
                    int top = Math.min(a[1], b[1]);
                    int right = Math.max(a[0] + a[2], b[0] + b[2]);
                    int bottom = Math.max(a[1] + a[3], b[1] + b[3]);
                    boxes.set(i, new int[]{left, top, right - left, bottom - top, a[4] + b[4]});
                    boxes.remove(j);
                    if (j < i) {
                        i--;
                    }
                    grew = true;
                    break;
                }
            }
        }
    }

    /**
     * Whether box a joins box b: as part of its line (sharing rows, apart by no more than gapX or
     * the smaller one's height, about a word space), or as a mark on it.
     */
    private static boolean joinable(int[] a, int[] b, int gapX) {
        int gapAcross = Math.max(a[0], b[0]) - Math.min(a[0] + a[2], b[0] + b[2]);
        int gapDown = Math.max(a[1], b[1]) - Math.min(a[1] + a[3], b[1] + b[3]);
        boolean sameLine = gapDown < 0 && gapAcross <= Math.max(gapX, Math.min(a[3], b[3]));
        boolean mark = a[3] * 2 < b[3] && gapAcross < 0 && gapDown <= b[3] / 2;
        return sameLine || mark;
    }

    /**
     * Groups lines into paragraphs: a line joins the paragraph whose last line ends no more than a
     * line height above it and overlaps it across.
     */
    static List<List<int[]>> paragraphs(List<int[]> lines) {
        List<List<int[]>> paragraphs = new ArrayList<>();
        for (int[] line : lines) {
            List<int[]> home = null;
            for (List<int[]> paragraph : paragraphs) {
                int[] last = paragraph.get(paragraph.size() - 1);
                int gapDown = line[1] - (last[1] + last[3]);
                boolean overlapAcross = line[0] < last[0] + last[2] && last[0] < line[0] + line[2];
                if (gapDown >= 0 && gapDown <= Math.max(last[3], line[3]) && overlapAcross) {
                    home = paragraph;
                    break;
                }
            }
            if (home == null) {
                home = new ArrayList<>();
                paragraphs.add(home);
            }
            home.add(line);
        }
        return paragraphs;
    }

    private static int[] union(List<int[]> boxes) {
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int[] box : boxes) {
            left = Math.min(left, box[0]);
            top = Math.min(top, box[1]);
            right = Math.max(right, box[0] + box[2]);
            bottom = Math.max(bottom, box[1] + box[3]);
        }
        return new int[]{left, top, right - left, bottom - top};
    }

    /** Youdao's box: the four corners clockwise from top left, "x1,y1,x2,y2,x3,y3,x4,y4". */
    private static String corners(int[] box) {
        int right = box[0] + box[2];
        int bottom = box[1] + box[3];
        return box[0] + "," + box[1] + "," + right + "," + box[1] + "," + right + "," + bottom + "," + box[0] + "," + bottom;
    }

    /** A transparent pixel counts as white. */
    private static int opaque(int argb) {
        return (argb >>> 24) < 128 ? 0xFFFFFF : argb & 0xFFFFFF;
    }

    private static int distance(int a, int b) {
        return Math.abs((a >> 16 & 0xFF) - (b >> 16 & 0xFF)) + Math.abs((a >> 8 & 0xFF) - (b >> 8 & 0xFF))
                + Math.abs((a & 0xFF) - (b & 0xFF));
    }

    /** Base64, with or without line breaks; null when it is not an image. */
    private static BufferedImage decodeImage(String base64) {
        try {
            return readImage(Base64.getMimeDecoder().decode(base64));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static BufferedImage readImage(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String translate(String to, String text) {
        // Every vendor handler uses this in place of a real translation, so the output is the
        // input prefixed with the target code whatever the language pair, for example "[de] text
        // 1".
        return "[" + to + "] " + text;
    }

    /** The key AppBackend hands out under this ApiKeyVO name. */
    private String key(String name) {
        JsonElement value = backend.apiKeys.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, List<String>> form(RecordedRequest request) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        String body = request.getBody().readUtf8();
        if (body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return form;
    }

    /** The bytes of the multipart file part of this name, or null. */
    private static byte[] multipartFile(RecordedRequest request, String name) {
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            return null;
        }
        Buffer body = request.getBody();
        try (MultipartReader reader = new MultipartReader(body, boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                Headers headers = part.headers();
                String disposition = headers.get("Content-Disposition");
                byte[] bytes = part.body().readByteArray();
                if (disposition != null && disposition.contains("name=\"" + name + "\"")) {
                    return bytes;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static JsonElement parseJson(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String hex(String algorithm, String text) {
        return hex(algorithm, text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex32() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static MockResponse json(int status, JsonElement reply) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(reply.toString());
    }
}
