package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server (see stubs/server/README.md): JDK HttpServer + Gson, data from
 * stubs/server/data.json, state in memory, bound to 127.0.0.1 on a free port.
 * <pre>ApiServer server = ApiServer.start(); server.url(); ... server.stop();</pre>
 */
public final class ApiServer {

    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final Store store;

    private ApiServer(HttpServer httpServer, ExecutorService executor, Store store) {
        this.httpServer = httpServer;
        this.executor = executor;
        this.store = store;
    }

    /** Starts a server on a free port with a fresh copy of data.json. */
    public static ApiServer start() {
        return start(Store.defaultFile(), 0);
    }

    public static ApiServer start(Path dataFile, int port) {
        try {
            Store store = Store.load(dataFile);
            Router router = new Router(store);
            AccountRoutes.register(router);
            MeRoutes.register(router);
            BrowseRoutes.register(router);
            CourseRoutes.register(router);
            BuyRoutes.register(router);
            VipRoutes.register(router);
            PushRoutes.register(router);
            DownloadRoutes.register(router);
            HttpServer httpServer = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            httpServer.createContext("/", router);
            httpServer.setExecutor(executor);
            httpServer.start();
            return new ApiServer(httpServer, executor, store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    /** The SMS code last sent to phone (null when none is pending): what the user would read. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.lastSms(phone);
        }
    }

    /** The picture code last drawn for phone (null when none is pending). */
    public String pictureCode(String phone) {
        synchronized (store) {
            return store.lastPicture(phone);
        }
    }

    /** The verification code last mailed to this address (null when none is pending). */
    public String mailCode(String mail) {
        synchronized (store) {
            return store.lastMail(mail);
        }
    }

    /** The push token bound for the user (null when none). */
    public String pushToken(int uid) {
        synchronized (store) {
            for (com.google.gson.JsonObject row : store.table("pushTokens")) {
                if (Store.integer(row, "uid") == uid) {
                    return Store.str(row, "pushToken");
                }
            }
            return null;
        }
    }

    /** Issues a scan-login code, the way the web site shows one for the app to scan. */
    public String scanCode() {
        synchronized (store) {
            return AccountRoutes.issueScanCode(store);
        }
    }

    /** The user who confirmed the scan-login code (0 while nobody has). */
    public int scanLoginUid(String code) {
        synchronized (store) {
            com.google.gson.JsonObject row = store.first("scanLogins", l -> code.equals(Store.str(l, "code")));
            return row == null ? 0 : Store.integer(row, "uid");
        }
    }

    /** The content of the feedback the user sent last (null when none). */
    public String feedback(int uid) {
        synchronized (store) {
            String content = null;
            for (com.google.gson.JsonObject row : store.table("feedback")) {
                if (Store.integer(row, "uid") == uid) {
                    content = Store.str(row, "content");
                }
            }
            return content;
        }
    }

    /** The carrier bills this phone from now on (its carrier orders get paid); until then it answers unpaid. */
    public void carrierPays(String phone) {
        synchronized (store) {
            com.google.gson.JsonObject row = new com.google.gson.JsonObject();
            row.addProperty("phone", phone);
            store.insert("carrierPaid", row);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer server = start(Store.defaultFile(), port);
        System.out.println(server.url());
        Thread.currentThread().join();
    }
}
