/*
 * Stand-in for the app's backend, which is not available: the check of the randomstr header that
 * user/user/register carries (the app computes it with the native Gencode from a serverTime value).
 * Pluggable: ACCEPT_ALL until the rule of the native code is set (Store.setRandomStrValidator).
 */
package stub.server;

import java.util.List;

@FunctionalInterface
public interface RandomStrValidator {
    RandomStrValidator ACCEPT_ALL = (randomStr, serverTimes) -> true;

    /**
     * @param randomStr   the randomstr header, null when absent
     * @param serverTimes the serverTime values this server handed out, newest last
     */
    boolean accept(String randomStr, List<String> serverTimes);
}
