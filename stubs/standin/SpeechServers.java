package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Stand-in for the three speech services the app streams audio to over WebSocket: Baidu's realtime
 * speech translation (aip.baidubce.com /ws/realtime_speech_trans), Youdao's streaming speech
 * translation (openapi.youdao.com /stream_speech_trans) and Youdao's streaming recognition, which
 * the app's Mango engine uses (openapi.youdao.com /stream_asropenapi).
 * <p>
 * Each speaks its service's frames as the app's clients send and read them, and checks the keys and
 * signs against the keys AppBackend hands out; a wrong one gets the service's error frame and the
 * socket is closed. The audio is 16-bit little-endian mono PCM. Every stretch of sound (20 ms
 * windows whose RMS reaches SOUND_LEVEL of full scale) that is followed by END_SILENCE_MS of
 * silence, by the client's end frame or by its close becomes one sentence named by its number,
 * length and level, "sentence 1: 0.8 s at level 0.41"; an interim result goes out every INTERIM_MS
 * while it runs. A translation is the sentence marked with the target language the client sent,
 * "[fr] sentence 1: ...". The Mango path only recognises: the app translates those sentences itself.
 */
public class SpeechServers {

    public static final double SOUND_LEVEL = 0.01;
    public static final int WINDOW_MS = 20;
    public static final int END_SILENCE_MS = 300;
    public static final int INTERIM_MS = 200;
    /** Youdao refuses a curtime further than this from its clock. */
    private static final long YOUDAO_CLOCK_SKEW_SECONDS = 600;
    /** Baidu error codes: a missing language, and a refused key or frame (not the service's own list). */
    public static final int BAIDU_MISSING_PARAMETER = 10001;
    public static final int BAIDU_INVALID_REQUEST = 20316;

    /** "host path" of each session, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final AppBackend backend;

    public SpeechServers(AppBackend backend) {
        this.backend = backend;
    }

    /** A WebSocket upgrade request for host and path; a 404 for a path with no service. */
    MockResponse handle(String host, String path, RecordedRequest request) {
        int question = path.indexOf('?');
        String route = question < 0 ? path : path.substring(0, question);
        HttpUrl url = request.getRequestUrl();
        Session session = null;
        if (VendorApis.BAIDU_AI_HOST.equals(host) && route.equals("/ws/realtime_speech_trans")) {
            session = new Baidu();
        } else if (VendorApis.YOUDAO_HOST.equals(host) && route.equals("/stream_speech_trans")) {
            session = new Youdao(url, true);
        } else if (VendorApis.YOUDAO_HOST.equals(host) && route.equals("/stream_asropenapi")) {
            session = new Youdao(url, false);
        }
        if (session == null) {
            return new MockResponse().setResponseCode(404).setBody("no speech service at " + host + route);
        }
        calls.add(host + " " + route);
        return new MockResponse().withWebSocketUpgrade(session);
    }

    /** One socket: cuts the audio into sentences and leaves the frames to its service. */
    private abstract static class Session extends WebSocketListener {
        WebSocket socket;
        int rate;
        boolean ended;
        private final Buffer pending = new Buffer();
        private int window;
        private int sentences;
        private int start = -1;
        private int lastLoud;
        private double squares;
        private long samples;
        private double loudSquares;
        private long loudSamples;

        /** Sends one result: the stretch's text, whether it is the final one, its start and end in ms. */
        abstract void result(int number, String text, boolean fin, int bgMs, int edMs);

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            end();
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            ended = true;
        }

        void audio(ByteString bytes) {
            pending.write(bytes);
            int size = Math.max(1, rate * WINDOW_MS / 1000);
            while (!ended && pending.size() >= 2L * size) {
                byte[] pcm = new byte[2 * size];
                try {
                    pending.readFully(pcm);
                } catch (EOFException e) {
                    throw new IllegalStateException(e);
                }
                double sum = 0;
                for (int i = 0; i < pcm.length; i += 2) {
                    double sample = (short) ((pcm[i] & 0xff) | pcm[i + 1] << 8);
                    sum += sample * sample;
                }
                window(sum, size);
            }
        }

        private void window(double sum, int size) {
            boolean loud = Math.sqrt(sum / size) / 32768 >= SOUND_LEVEL;
            if (start < 0 && loud) {
                start = window;
                squares = 0;
                samples = 0;
            }
            if (start >= 0) {
                squares += sum;
                samples += size;
                if (loud) {
                    lastLoud = window;
                    loudSquares = squares;
                    loudSamples = samples;
                }
                if (window - lastLoud >= END_SILENCE_MS / WINDOW_MS) {
                    stretchEnds();
                } else if (loud && (window - start + 1) % (INTERIM_MS / WINDOW_MS) == 0) {
                    result(sentences + 1, text(), false, start * WINDOW_MS, (lastLoud + 1) * WINDOW_MS);
                }
            }
            window++;
        }

        private String text() {
            return String.format(Locale.ROOT, "sentence %d: %.1f s at level %.2f", sentences + 1,
                    (lastLoud - start + 1) * WINDOW_MS / 1000.0, Math.sqrt(loudSquares / loudSamples) / 32768);
        }

        private void stretchEnds() {
            result(sentences + 1, text(), true, start * WINDOW_MS, (lastLoud + 1) * WINDOW_MS);
            sentences++;
            start = -1;
        }

        /** The client's end: the running stretch becomes its last sentence; nothing is heard after. */
        void end() {
            if (!ended && start >= 0) {
                stretchEnds();
            }
            ended = true;
        }

        void send(JsonObject frame) {
            if (socket != null) {
                socket.send(frame.toString());
            }
        }

        void fail(JsonObject frame) {
            if (!ended) {
                ended = true;
                send(frame);
                socket.close(1000, "error");
            }
        }
    }

    /**
     * Baidu: client START {type, from, to, app_id, app_key, sampling_rate, ...}, binary audio at
     * sampling_rate, FINISH {type}; server {code, msg, data{status STA | TRN | END, result{type MID |
     * FIN, asr, asr_trans | sentence, sentence_trans}}}, an error {code, msg} and close.
     */
    private class Baidu extends Session {
        private String to;

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (ended) {
                return;
            }
            JsonObject frame = parse(text);
            String type = string(frame, "type");
            if ("START".equals(type) && to == null) {
                start(frame);
            } else if ("FINISH".equals(type) && to != null) {
                end();
                send(baidu(0, "success", "END", null));
                webSocket.close(1000, null);
            } else {
                fail(baidu(BAIDU_INVALID_REQUEST, "unexpected frame " + type, null, null));
            }
        }

        private void start(JsonObject frame) {
            String from = string(frame, "from");
            String target = string(frame, "to");
            JsonElement sampling = frame.get("sampling_rate");
            int samplingRate = sampling != null && sampling.isJsonPrimitive() && sampling.getAsJsonPrimitive().isNumber()
                    ? sampling.getAsInt() : 0;
            if (isEmpty(from) || isEmpty(target)) {
                fail(baidu(BAIDU_MISSING_PARAMETER, "from and to are required", null, null));
            } else if (!key("googleKey").equals(string(frame, "app_id"))
                    || !key("baiDuVoiceSecret").equals(string(frame, "app_key"))) {
                fail(baidu(BAIDU_INVALID_REQUEST, "app_id or app_key is not valid", null, null));
            } else if (samplingRate != 8000 && samplingRate != 16000 && samplingRate != 44100) {
                fail(baidu(BAIDU_INVALID_REQUEST, "sampling_rate must be 8000, 16000 or 44100", null, null));
            } else {
                to = target;
                rate = samplingRate;
                send(baidu(0, "success", "STA", null));
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (to == null) {
                fail(baidu(BAIDU_INVALID_REQUEST, "audio before the START frame", null, null));
            } else if (!ended) {
                audio(bytes);
            }
        }

        @Override
        void result(int number, String text, boolean fin, int bgMs, int edMs) {
            JsonObject result = new JsonObject();
            result.addProperty("type", fin ? "FIN" : "MID");
            result.addProperty(fin ? "sentence" : "asr", text);
            result.addProperty(fin ? "sentence_trans" : "asr_trans", "[" + to + "] " + text);
            send(baidu(0, "success", "TRN", result));
        }

        private JsonObject baidu(int code, String msg, String status, JsonObject result) {
            JsonObject frame = new JsonObject();
            frame.addProperty("code", code);
            frame.addProperty("msg", msg);
            if (status != null) {
                JsonObject data = new JsonObject();
                data.addProperty("status", status);
                if (result != null) {
                    data.add("result", result);
                }
                frame.add("data", data);
            }
            return frame;
        }
    }

    /**
     * Youdao, both paths: signed URL (appKey, salt, curtime, sign = SHA-256 of appKey + salt +
     * curtime + secret, signType v4, rate, and from and to, or langType), binary audio, optional
     * text {"end":"true"}; server {action started | recognition | error, errorCode, result}. result
     * is {context, tranContent, partial, segId, bg, ed} when translating, [{seg_id, st{sentence, bg,
     * ed, type 0 final | 1 interim, partial}}] when only recognising.
     */
    private class Youdao extends Session {
        private final HttpUrl url;
        private final boolean translate;

        Youdao(HttpUrl url, boolean translate) {
            this.url = url;
            this.translate = translate;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            String code = check();
            if (code != null) {
                fail(youdao("error", code));
                return;
            }
            try {
                rate = Integer.parseInt(url.queryParameter("rate"));
            } catch (NumberFormatException e) {
                rate = 16000;
            }
            send(youdao("started", "0"));
        }

        /** Null when the URL's keys and sign are right, else Youdao's error code. */
        private String check() {
            String appKey = url.queryParameter("appKey");
            String salt = url.queryParameter("salt");
            String curtime = url.queryParameter("curtime");
            String sign = url.queryParameter("sign");
            boolean languages = translate ? !isEmpty(url.queryParameter("from")) && !isEmpty(url.queryParameter("to"))
                    : !isEmpty(url.queryParameter("langType"));
            if (isEmpty(appKey) || isEmpty(salt) || isEmpty(curtime) || isEmpty(sign) || !languages) {
                return "101";
            }
            if (!appKey.equals(key("youDaoAppId"))) {
                return "108";
            }
            long seconds;
            try {
                seconds = Long.parseLong(curtime);
            } catch (NumberFormatException e) {
                return "206";
            }
            if (Math.abs(System.currentTimeMillis() / 1000 - seconds) > YOUDAO_CLOCK_SKEW_SECONDS) {
                return "206";
            }
            if (!"v4".equals(url.queryParameter("signType"))
                    || !sign.equals(sha256(appKey + salt + curtime + key("youDaoAppSecret")))) {
                return "202";
            }
            return null;
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (!ended) {
                audio(bytes);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (!ended && "true".equals(string(parse(text), "end"))) {
                end();
                webSocket.close(1000, null);
            }
        }

        @Override
        void result(int number, String text, boolean fin, int bgMs, int edMs) {
            JsonObject frame = youdao("recognition", "0");
            if (translate) {
                JsonObject result = new JsonObject();
                result.addProperty("context", text);
                result.addProperty("tranContent", "[" + url.queryParameter("to") + "] " + text);
                result.addProperty("partial", !fin);
                result.addProperty("segId", number);
                result.addProperty("bg", bgMs);
                result.addProperty("ed", edMs);
                frame.add("result", result);
            } else {
                JsonObject st = new JsonObject();
                st.addProperty("sentence", text);
                st.addProperty("bg", bgMs);
                st.addProperty("ed", edMs);
                st.addProperty("type", fin ? 0 : 1);
                st.addProperty("partial", !fin);
                JsonObject segment = new JsonObject();
                segment.addProperty("seg_id", number);
                segment.add("st", st);
                JsonArray result = new JsonArray();
                result.add(segment);
                frame.add("result", result);
            }
            send(frame);
        }

        private JsonObject youdao(String action, String errorCode) {
            JsonObject frame = new JsonObject();
            frame.addProperty("action", action);
            frame.addProperty("errorCode", errorCode);
            return frame;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The key AppBackend hands out under this ApiKeyVO name. */
    private String key(String name) {
        JsonElement value = backend.apiKeys.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
