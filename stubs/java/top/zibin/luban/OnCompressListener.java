// Stand-in for Luban (top.zibin:Luban, the image compressor), which no registry here serves.
// Only the members the app calls.
package top.zibin.luban;

import java.io.File;

/** Progress of one compression, called on the main thread. */
public interface OnCompressListener {
    /** Before the work starts. */
    void onStart();

    /** The compressed file (or the source itself when it was small enough to keep). */
    void onSuccess(File file);

    /** The source could not be read or the result could not be written. */
    void onError(Throwable e);
}
