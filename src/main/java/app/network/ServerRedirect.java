package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The one setting that points the app at a server: the system property {@code transdr.server}
 * (default {@code http://127.0.0.1:8080}, where the server stand-in listens by default). Every
 * request of the shared client (API calls and Coil's image loads) goes to its scheme, host and
 * port, keeping path and query; the hosts written in the code stay as they are, and are never
 * reached. Read on each request, so a test may change it.
 */
public final class ServerRedirect implements Interceptor {
    public static final String PROPERTY = "transdr.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl target = HttpUrl.get(System.getProperty(PROPERTY, "http://127.0.0.1:8080"));
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
