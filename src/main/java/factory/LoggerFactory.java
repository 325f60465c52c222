package factory;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import logging.FileLogger;
import okhttp3.OkHttpClient;

/**
 * Initializers of the app's shared lazy values, chosen by kind: each logger kind makes a FileLogger
 * with its own tag, HTTP_CLIENT makes the OkHttpClient every request shares. Wrap one in
 * LazyKt.lazy to share a single value, as the holders (Logs, LazyLogger, app.network.LoggerHolder
 * ...) do.
 */
public final class LoggerFactory implements Function0<Object> {
    public final int kind;

    public LoggerFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new FileLogger("App");
            case 1:
                return new FileLogger("LoginWorker");
            case 2:
                return new FileLogger("NetworkStateCallback");
            case 3:
                return new FileLogger("HttpRequests");
            case 4:
                return new FileLogger("DisplayUtils");
            case 5:
                return new FileLogger("Common");
            case 6:
                return new FileLogger("Repository");
            case 7:
                return new FileLogger("Chat");
            case 8:
                return new FileLogger("Database");
            case 9:
                return new FileLogger("RongCloud");
            default:
                // The same timeouts as the old version's client: 30 s to connect, 1000 s to read or write.
                return new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(1000, TimeUnit.SECONDS)
                        .writeTimeout(1000, TimeUnit.SECONDS)
                        .addInterceptor(new app.network.ServerRedirect())
                        .build();
        }
    }

    public static final LoggerFactory LOGGER_PROVIDER = new LoggerFactory(0);
    public static final LoggerFactory loginWorkerLoggerInit = new LoggerFactory(1);
    public static final LoggerFactory networkLoggerInit = new LoggerFactory(2);
    public static final LoggerFactory FILE_LOGGER = new LoggerFactory(3);
    public static final LoggerFactory displayLoggerProvider = new LoggerFactory(4);
    public static final LoggerFactory commonLoggerProvider = new LoggerFactory(5);
    public static final LoggerFactory repositoryProvider = new LoggerFactory(6);
    public static final LoggerFactory initializer = new LoggerFactory(7);
    public static final LoggerFactory databaseLoggerProvider = new LoggerFactory(8);
    public static final LoggerFactory rongLoggerProvider = new LoggerFactory(9);
    public static final LoggerFactory HTTP_CLIENT = new LoggerFactory(10);
}
