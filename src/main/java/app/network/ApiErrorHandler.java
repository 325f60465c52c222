/*
 * Turns a server status code into a login-error broadcast. errorHandle picks a localized message
 * from the App instance's resources only for a login time-out or a blocked user, then sends it as
 * an ordered broadcast so that registered receivers can react. Any other code, or a null one,
 * produces no broadcast. The request coroutines report a thrown exception with status 512, which
 * is the REQUEST_EXCEPTION value here.
 */
package app.network;

import android.content.Context;
import android.content.Intent;

import com.td.transdr.App;

import app.resources.Strings;

public abstract class ApiErrorHandler {
    public static final int ERROR = 300;

    public static final int LOGIN_TIME_OUT = 301;

    public static final int USER_BLOCKED = 302;

    public static final int INVALID_VIP = 303;

    public static final int NO_ACCEPT_LOG_FILA = 307;

    public static final int DATA_PARSE_EXCEPTION = 511;

    public static final int REQUEST_EXCEPTION = 512;

    public static final int SUCCESS = 200;

    public static final Companion Companion = new Companion();

    /**
     * The companion of the Kotlin declaration: its constants are the static fields above.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * A null code returns at once. For codes 301 and 302 the message falls back first to the
     * error_unknown string, then to an empty string when there is no App instance, so a broadcast
     * is attempted whenever the code matches.
     */
    public final void errorHandle(final Integer code) {
        if(code==null) return;

        int codeValue = code;
        String errorMessage;

        // Only a login time-out or a blocked user is broadcast as a login error.
        if (codeValue != LOGIN_TIME_OUT && codeValue != USER_BLOCKED) {
            // A null message here tells the check at the end that nothing is sent.
            errorMessage = null;
        } else {
            errorMessage = App.instance != null
                    ? App.instance.getString(Strings.error_unknown)
                    : null;
            switch(codeValue){
                case SUCCESS:
                    if (App.instance != null) {
                        errorMessage = App.instance.getString(Strings.error_200);
                        break;
                    }
                    errorMessage = null;
                    break;
                case ERROR:
                    if (App.instance != null) {
                        errorMessage = App.instance.getString(Strings.error_300);
                        break;
                    }
                    errorMessage = null;
                    break;
                // Example: code 301 with a live App instance sets the message to the error_301
                // string; with no instance it becomes null here and then the empty string below.
                case LOGIN_TIME_OUT:
                    if (App.instance != null) {
                        errorMessage = App.instance.getString(Strings.error_301);
                        break;
                    }
                    errorMessage = null;
                    break;
                case USER_BLOCKED:
                    if (App.instance != null) {
                        errorMessage = App.instance.getString(Strings.error_302);
                        break;
                    }
                    errorMessage = null;
                    break;
                case INVALID_VIP:
                    if (App.instance != null) {
                        errorMessage = App.instance.getString(Strings.error_303);
                        break;
                    }
                    errorMessage = null;
                    break;
                case DATA_PARSE_EXCEPTION:
                    if (App.instance != null) {
                        errorMessage = App.instance.getString(Strings.error_511);
                        break;
                    }
                    errorMessage = null;
                    break;
                default:
                    break;
            }
            // Keeps the message non-null so that the broadcast step below still runs for a matched
            // code.
            if (errorMessage == null) {
                errorMessage = "";
            }
        }
    
        if (errorMessage != null) {
            Intent notification = new Intent("com.td.transdr.LOGIN_ERROR");
            notification.putExtra("message", errorMessage);
            App app = App.instance;
            Context context = App.instance;
            // Without an App instance there is no context, so a matched code is dropped without
            // notice; sendOrderedBroadcast delivers to receivers one at a time in priority order.
            if (context != null) {
                context.sendOrderedBroadcast(notification, null);
            }
        }
    }
}
