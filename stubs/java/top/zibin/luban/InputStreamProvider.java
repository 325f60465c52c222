// Stand-in for Luban (top.zibin:Luban, the image compressor), which no registry here serves.
// Only the members the app calls.
package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

/** A picture to compress: its path and a way to read it. */
public interface InputStreamProvider {
    InputStream open() throws IOException;

    String getPath();
}
