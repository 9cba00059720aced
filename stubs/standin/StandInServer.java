package standin;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the outside servers the app calls (its own backend, LeanCloud, the translation and
 * OCR vendors), which can't be had here: one server on this machine's loopback address. The app
 * reaches it when the system property "app.server" holds its host:port (see
 * RetrofitClient.resolveUrl); every call then arrives under a path that begins with the host it
 * was meant for, and goes to the stand-in for that host. LeanCloud's request paths are absolute,
 * so its calls arrive without its host, under its API version "/1.1/".
 */
public class StandInServer extends Dispatcher {

    public static final String APP_HOST = "api.example";
    public static final String LEANCLOUD_API_VERSION = "1.1";

    private final MockWebServer server = new MockWebServer();

    public final AppBackend backend = new AppBackend();
    public final LeanCloudStore leanCloud = new LeanCloudStore();
    public final VendorApis vendors = new VendorApis(backend);
    public final SpeechServers speech = new SpeechServers(backend);

    /** Starts on a free loopback port and points the app at it. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.server.setDispatcher(standIn);
        standIn.server.start(InetAddress.getByName("127.0.0.1"), port);
        System.setProperty("app.server", standIn.hostPort());
        return standIn;
    }

    public String hostPort() {
        return server.getHostName() + ":" + server.getPort();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int slash = path.indexOf('/', 1);
        String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String rest = slash < 0 ? "/" : path.substring(slash);
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return speech.handle(host, rest, request);
        }
        switch (host) {
            case APP_HOST:
                return backend.handle(rest, request);
            case LEANCLOUD_API_VERSION:
                return leanCloud.handle(request.getRequestUrl().encodedPath(), request);
            case VendorApis.BAIDU_AI_HOST:
            case VendorApis.BAIDU_FANYI_HOST:
            case VendorApis.YOUDAO_HOST:
            case VendorApis.MICROSOFT_HOST:
            case VendorApis.GOOGLE_HOST:
            case VendorApis.MULTI_HOST:
            case VendorApis.WEBSITE_PLUS_HOST:
                return vendors.handle(host, rest, request);
            default:
                return new MockResponse().setResponseCode(404).setBody("no stand-in for " + host);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in servers on " + standIn.hostPort());
        Thread.currentThread().join();
    }
}
