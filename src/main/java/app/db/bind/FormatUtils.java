/*
 * Gathers unrelated static helpers that other classes call directly, with no state shared between
 * them. Some build strings by appending to a new or caller-supplied StringBuilder, some forward
 * Rong core error codes to client callbacks or write log lines, and a group maps small 1-based int
 * codes to names or values. The name lookups return the literal string "null" for unknown codes,
 * while the boolean and long lookups throw a NullPointerException instead. Two methods wrap a
 * single fixed implementation in an iterator and report construction failures as
 * ServiceConfigurationError.
 */
package app.db.bind;

import components.Component;

import impl.ComponentImpl;
import impl.ExtensionImpl;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.json.JSONException;

import spi.Extension;

import stub.StubType;

public abstract class FormatUtils {
    /**
     * Builds a fresh string from the prefix and the decimal int, so ("id", 7) gives "id7"; the
     * argument string is left unchanged.
     */
    public static String appendInt(String str, int i) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(i);
        return stringBuilder.toString();
    }

    /**
     * Concatenates prefix, int and suffix in that order, for example ("a", 3, "b") gives "a3b".
     */
    public static String appendIntAndString(String str, int i, String str2) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(i);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    public static String appendCharSequence(String str, CharSequence charSequence) {
        StringBuilder stringBuilder = new StringBuilder(str);
        // The cast picks the append(Object) overload, which goes through String.valueOf, so a null
        // sequence appends the text null.
        stringBuilder.append((Object) charSequence);
        return stringBuilder.toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call; the
     * returned string is the builder's whole content, not just str and ch.
     */
    public static String workStateNameAlt(StringBuilder stringBuilder, String str, char ch) {
        stringBuilder.append(str);
        stringBuilder.append(ch);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending.
     */
    public static StringBuilder newBuilderOf(String s, String s2) {
        return (new StringBuilder()).append(s).append(s2);
    }

    /**
     * The order is swapped: the string becomes the pair's first element and the boxed int its
     * second, so (3, "x") gives ("x", 3).
     */
    public static Pair pairOf(int i, String s) {
        return TuplesKt.to(s, new Integer(i));
    }

    /**
     * Same effect as the String overload but mutates the given builder; the result includes
     * whatever the builder held before.
     */
    public static String appendIntAndString(StringBuilder stringBuilder, int i, String str) {
        stringBuilder.append(i);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * Converts by numeric value: the core code's int is looked up with
     * RongIMClient.ErrorCode.valueOf and that code is passed to onError.
     */
    public static void notifyOperationError(IRongCoreEnum.CoreErrorCode coreErrorCode, RongIMClient.OperationCallback operationCallback) {
        operationCallback.onError(RongIMClient.ErrorCode.valueOf(coreErrorCode.getValue()));
    }

    /**
     * Same conversion as notifyOperationError, delivered to a ResultCallback instead.
     */
    public static void notifyResultError(IRongCoreEnum.CoreErrorCode coreErrorCode, RongIMClient.ResultCallback resultCallback) {
        resultCallback.onError(RongIMClient.ErrorCode.valueOf(coreErrorCode.getValue()));
    }

    /**
     * Asks the native client to render the native message's content using str and the target
     * message, then stores the result as that message's content.
     */
    public static void renderMessageContent(NativeObject.Message message, NativeClient nativeClient, String str, Message message1) {
        message1.setContent(nativeClient.renderMessageContent(str, message.getContent(), message1));
    }

    /**
     * The last argument is the log tag; the message is str followed by the int, logged at debug
     * level.
     */
    public static void logDebugInt(String str, int i, String str2) {
        RLog.d(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * Logs at error level with str2 as tag and str followed by the exception's toString as
     * message.
     */
    public static void logDebugException(String str, Exception exception, String str2) {
        RLog.e(str2, new StringBuilder(str).append(exception).toString());
    }

    /**
     * Uses io.rong.common.RLog rather than the rlog RLog imported above; the caller's builder is
     * mutated by appending the exception message before it is logged.
     */
    public static void logJsonError(JSONException jSONException, StringBuilder stringBuilder, String str) {
        stringBuilder.append(jSONException.getMessage());
        io.rong.common.RLog.e(str, stringBuilder.toString());
    }

    /**
     * Appends both strings to the caller's builder and returns its full content.
     */
    public static String appendTwoStrings(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    /**
     * Codes run 1 to 6; any other value, including 0, returns the four-letter string "null", not a
     * null reference.
     */
    public static String describeDataSource(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "RESOURCE_CACHE";
        }
        if (i == 3) {
            return "DATA_CACHE";
        }
        if (i == 4) {
            return "SOURCE";
        }
        if (i == 5) {
            return "ENCODE";
        }
        if (i != 6) {
            return "null";
        }
        return "FINISHED";
    }

    /**
     * Codes 1 to 10 map to token names in that order; unknown codes give the string "null".
     */
    public static String describeJsonToken(int i) {
        if (i == 1) {
            return "BEGIN_ARRAY";
        }
        if (i == 2) {
            return "END_ARRAY";
        }
        if (i == 3) {
            return "BEGIN_OBJECT";
        }
        if (i == 4) {
            return "END_OBJECT";
        }
        if (i == 5) {
            return "NAME";
        }
        if (i == 6) {
            return "STRING";
        }
        if (i == 7) {
            return "NUMBER";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "NULL";
        }
        if (i != 10) {
            return "null";
        }
        return "END_DOCUMENT";
    }

    /**
     * Only 1, 2 and 3 have names; other codes give the string "null".
     */
    public static String describeVariance(int i) {
        if (i == 1) {
            return "INFLEXIBLE";
        }
        if (i == 2) {
            return "FLEXIBLE_UPPER_BOUND";
        }
        if (i != 3) {
            return "null";
        }
        return "FLEXIBLE_LOWER_BOUND";
    }

    /**
     * Codes 1 to 8 have names; anything else gives the string "null".
     */
    public static String describeDimension(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i != 8) {
            return "null";
        }
        return "BASELINE";
    }

    /**
     * True for codes 2 and 4, false for 1 and 3; any other code reaches throw null, which raises a
     * NullPointerException.
     */
    public static boolean continuous(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return true;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        throw null;
    }

    /**
     * True only for codes 3 and 4, false for 1 and 2; other codes throw a NullPointerException.
     */
    public static boolean isFlagSetTwo(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return true;
        }
        if (i == 4) {
            return true;
        }
        throw null;
    }

    /**
     * Returns the code minus one for codes 1 to 5, so 3 gives 2; other codes throw a
     * NullPointerException, so the initial 0 is never returned unchanged.
     */
    public static long valueForCode(int i) {
        long j = 0;
        if (i == 1) {
            j = 0;
        } else if (i == 2) {
            j = 1;
        } else if (i == 3) {
            j = 2;
        } else if (i == 4) {
            j = 3;
        } else if (i == 5) {
            j = 4;
        } else {
            throw null;
        }
        return j;
    }

    /**
     * Linear map: shifts t by a, scales by w and offsets by b, so (5, 1, 2, 3) gives (5 - 1) * 2 +
     * 3 = 11.
     */
    public static float interpolate(float t, float a, float w, float b) {
        return ((t - a) * w) + b;
    }

    /**
     * Adds i to the string's hash before multiplying by i2; int arithmetic wraps on overflow and a
     * null string throws.
     */
    public static int combineHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Yields exactly one ComponentImpl; any failure while constructing it is rethrown as
     * ServiceConfigurationError with the cause kept.
     */
    public static Iterator loadComponents() {
        try {
            return Arrays.asList(new Component[]{new ComponentImpl()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void notifyNetworkChange() {
    }

    public static void contextMarker() {
    }

    /**
     * Same pattern as loadComponents with a single ExtensionImpl.
     */
    public static Iterator loadExtensions() {
        try {
            return Arrays.asList(new Extension[]{new ExtensionImpl()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void placeholder() {
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException.
     */
    public static void accessToken(StubType stubType) {
        if (stubType != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1 to 3 map to step names; others give the string "null".
     */
    public static String describeStep(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (i != 3) {
            return "null";
        }
        return "DECODE_DATA";
    }
}
