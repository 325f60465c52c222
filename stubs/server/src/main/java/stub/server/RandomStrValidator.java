/*
 * Stand-in for the app's backend, which is not available: the check of the randomstr header that
 * user/user/register carries (the app computes it with the native Gencode from a serverTime value).
 * SERVER_TIME is the rule of the native stand-in (stubs/native/gencode.c): the code is the serverTime
 * value itself, so a register request passes only with a serverTime this server handed out.
 */
package stub.server;

import java.util.List;

@FunctionalInterface
public interface RandomStrValidator {
    /** Gencode().Generatecode(time) returns time: the header must be a serverTime handed out. */
    RandomStrValidator SERVER_TIME = (randomStr, serverTimes) -> randomStr != null && serverTimes.contains(randomStr);

    /**
     * @param randomStr   the randomstr header, null when absent
     * @param serverTimes the serverTime values this server handed out, newest last
     */
    boolean accept(String randomStr, List<String> serverTimes);
}
