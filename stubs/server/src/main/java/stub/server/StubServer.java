/*
 * Stand-in for the app's backend, which is not available. A small HTTP server on 127.0.0.1 that
 * answers every endpoint the app's repositories call (app/chat/*Api.kt, UserRepository.kt, the
 * log upload) with the {status, message, data} envelope, keeps its state in memory (it starts
 * empty) and serves uploaded files back over GET.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Starts the server and routes each POST to the handler of its area, each GET to the uploads. */
public final class StubServer {
    /** The whole state; public so that a test can set up or inspect what the server holds. */
    public final Store store = new Store();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        UserHandler.routes(routes, store);
        FriendHandler.routes(routes, store);
        LifestyleHandler.routes(routes, store);
        SupportHandler.routes(routes, store);
        ImHandler.routes(routes, store);
    }

    /** Usage: StubServer [port]; port 8080 when none is given. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int bound = new StubServer().start(port);
        System.out.println("Server stand-in listening on http://127.0.0.1:" + bound + "/");
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                Uploads.serve(ex, store.uploads, path);
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null || !"POST".equals(ex.getRequestMethod())) {
                Call.send(ex, 404, "text/plain", ("no endpoint " + path).getBytes());
                return;
            }
            Call call = new Call(ex, path, store);
            Object data;
            int status = Call.OK;
            String message = "success";
            synchronized (store) {
                try {
                    data = endpoint.handle(call);
                } catch (Refused r) {
                    data = null;
                    status = r.status;
                    message = r.getMessage();
                }
            }
            call.reply(status, message, data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Call.send(ex, 500, "text/plain", String.valueOf(e).getBytes());
        }
    }
}
