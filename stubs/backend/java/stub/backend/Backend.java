/*
 * Backend stand-in: the app's servers can't be had, so this one small HTTP server on loopback answers
 * the endpoints that the app's jobs call. Each part registers its endpoints in its own handler
 * (HANDLERS below); they compute their answers from the request and the in-memory Store, which is
 * seeded from the data files in stubs/backend/data.
 *
 * Port: system property "backend.port" (default 18080). The app reaches it through its "local"
 * environment, which points every base URL at this machine.
 */
package stub.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class Backend {
    public static final int DEFAULT_PORT = 18080;

    /** One handler a part, each in its own file. */
    static final Handler[] HANDLERS = {
            new CoreHandler(), new HostHandler(), new MyHandler(), new GoodsHandler(), new CartHandler(),
            new OrdersHandler(), new StoreHandler(), new PayHandler(), new ServicesHandler(),
            new PlayerHandler(), new StudyHandler(),
    };

    private static Backend running;

    private final HttpServer server;
    private final Store store;
    private final Routes routes;

    private Backend(int port) throws IOException {
        store = new Store();
        routes = new Routes();
        for (Handler handler : HANDLERS) {
            handler.register(routes, store);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", routes);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the stand-in once for this JVM and returns it; later calls return the running one. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend(Integer.getInteger("backend.port", DEFAULT_PORT));
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in can't listen", e);
            }
        }
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Runs the stand-in on its own, until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        Backend backend = start();
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.port() + "/");
        Thread.currentThread().join();
    }
}
