// Stand-in for the shop server that can't be had (see DESIGN.md section 4): starts it, resets it, runs calls.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The shop server the app talks to, for one device: http on 127.0.0.1:80 and https on 127.0.0.1:443 (the host
 * names point here through -Djdk.net.hosts.file). Answers are computed from the in-memory {@link ShopState},
 * seeded from System property shop.seed (default stubs/server/seed.json); the https key pair is the JKS of
 * shop.keystore (default target/server.jks, password changeit), made by build/keys.sh.
 * <p>
 * Tests call {@link #start()} and then {@link #reset()}, and may read or set the state through {@link #state()}.
 * One server a JVM: Robolectric loads this class once per sandbox, so a start() from another copy of the class
 * takes the ports over from the copy that had them (found through the platform MBean server).
 */
public class ShopServer {

    private static final String MBEAN = "shopserver:type=ShopServer";
    private static final String PASSWORD = "changeit";

    private static final Router ROUTER = routes();
    private static volatile ShopState state;
    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService executor;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Every call of the shop, one class per area. */
    static Router routes() {
        Router r = new Router();
        HomeApi.register(r);
        CartApi.register(r);
        OrderApi.register(r);
        PayApi.register(r);
        MessageApi.register(r);
        ImageApi.register(r);
        AuthApi.register(r);
        CatalogueApi.register(r);
        PersonalApi.register(r);
        SettingApi.register(r);
        return r;
    }

    /** Starts the server unless this copy of the class already runs it; the state is seeded on the first start. */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName name = new ObjectName(MBEAN);
            if (mbs.isRegistered(name)) {
                // another class loader's copy holds the ports: stop it
                mbs.invoke(name, "run", new Object[0], new String[0]);
                if (mbs.isRegistered(name)) {
                    mbs.unregisterMBean(name);
                }
            }
            if (state == null) {
                reset();
            }
            // 127.0.0.1 unless a setting names another loopback address (one per build running side by side)
            InetAddress loopback = InetAddress.getByName(System.getProperty("shop.address", "127.0.0.1"));
            executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "shopserver");
                    t.setDaemon(true);
                    return t;
                }
            });
            http = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("shop.httpPort", 80)), 50);
            https = HttpsServer.create(new InetSocketAddress(loopback, Integer.getInteger("shop.httpsPort", 443)), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", ShopServer::exchange);
                server.setExecutor(executor);
                server.start();
            }
            mbs.registerMBean(new StandardMBean(new Runnable() {
                @Override
                public void run() {
                    stop();
                }
            }, Runnable.class), name);
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("shop server stand-in did not start: " + e, e);
        }
    }

    /** Stops this copy's server (start() of another copy calls it through the MBean). */
    static synchronized void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        http = null;
        https = null;
        executor = null;
    }

    /** A fresh state from the seed file: no site chosen, nobody signed in, an empty cart, messages unread. */
    public static synchronized void reset() {
        String seed = System.getProperty("shop.seed", "stubs/server/seed.json");
        try {
            state = new ShopState(Seed.load(seed));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed " + seed + ": " + e, e);
        }
    }

    /** The device's state (current until the next reset). */
    public static ShopState state() {
        if (state == null) {
            reset();
        }
        return state;
    }

    /** Runs the server until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("shop server stand-in: http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort()
                + " https://" + https.getAddress().getAddress().getHostAddress() + ":" + https.getAddress().getPort());
        Thread.currentThread().join();
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("shop.keystore", "target/server.jks");
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    private static final long LATENCY_MS = 100;
    private static final Object GATE = new Object();
    private static boolean holding;

    /**
     * Holds answers back (at most 5 s) while a screen opens under a slow host, so that it draws its first frame before
     * any answer comes, as a device does.
     */
    public static void hold(boolean on) {
        synchronized (GATE) {
            holding = on;
            GATE.notifyAll();
        }
    }

    private static void exchange(HttpExchange ex) {
        ShopState st = state();
        Response res = new Response();
        try {
            Request req = new Request(ex, st);
            synchronized (st) {
                st.logCall(req);
                // each call sees the orders whose time to pay ran out as cancelled
                OrderApi.settle(st);
                Router.Handler handler = ROUTER.find(req.path());
                if (handler == null) {
                    System.err.println("shop server stand-in: no such call: " + req);
                    res.fail("404", "没有这个接口：" + req.path());
                } else {
                    handler.handle(req, res);
                }
            }
            if (res.isEnvelope() && req.cookie("ASP.NET_SessionId") == null) {
                res.cookie("ASP.NET_SessionId", Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36));
            }
        } catch (Exception e) {
            System.err.println("shop server stand-in: call failed: " + ex.getRequestURI());
            e.printStackTrace();
            res = new Response().fail("500", "服务器错误：" + e);
        }
        try {
            // a network's round trip: the app's screens draw their first frame before an answer, as on a device
            Thread.sleep(LATENCY_MS);
            synchronized (GATE) {
                long end = System.currentTimeMillis() + 5000;
                while (holding && System.currentTimeMillis() < end) {
                    GATE.wait(50);
                }
            }
            res.send(ex);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }
}
