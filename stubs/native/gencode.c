/*
 * Stand-in for the native library GenCode_jni (libGenCode_jni.so), which is not in the tree and
 * which no registry serves. com.td.transdr.jni.login.Gencode loads it and calls
 * Generatecode(timeStr): viewmodel/RegisterUserSuspend.kt passes the serverTime value and sends the
 * result as the "randomstr" header of user/user/register.
 *
 * The callers say nothing of the algorithm (only "get the server time and make the register code
 * from it"), so this takes the plainest rule that depends on the time seed and that the server can
 * check: the code is the seed itself. The server stand-in (stubs/server, RandomStrValidator.
 * SERVER_TIME) accepts a register request only when its randomstr is a serverTime value it handed
 * out. No scheme beyond that is made up here.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_td_transdr_jni_login_Gencode_Generatecode(JNIEnv *env, jobject self, jstring timeStr)
{
    (void) self;
    if (timeStr == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    const char *time = (*env)->GetStringUTFChars(env, timeStr, NULL);
    if (time == NULL) {
        return NULL; /* OutOfMemoryError is pending */
    }
    jstring code = (*env)->NewStringUTF(env, time);
    (*env)->ReleaseStringUTFChars(env, timeStr, time);
    return code;
}
