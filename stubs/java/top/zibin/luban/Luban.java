// Stand-in for Luban (top.zibin:Luban, the image compressor), which no registry here serves.
// Only the members the app calls; it does the work in small form: pictures above the ignoreBy
// size are decoded with Luban's sample-size rule, turned upright from their EXIF orientation and
// written as JPEG (quality 60) into the target directory; smaller ones are handed back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Entry point: Luban.with(context).load(...).ignoreBy(kb).setTargetDir(dir).setCompressListener(l).launch(). */
public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The settings of one compression run. */
    public static final class Builder {
        private final Context context;
        private final List<InputStreamProvider> providers = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(final String path) {
            providers.add(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(path);
                }

                @Override
                public String getPath() {
                    return path;
                }
            });
            return this;
        }

        public Builder load(File file) {
            return load(file.getAbsolutePath());
        }

        public Builder load(InputStreamProvider provider) {
            providers.add(provider);
            return this;
        }

        /** Pictures of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded picture on a worker thread; the listener hears on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            // Each picture gets its own thread here, so several pictures compress at once and
            // their onSuccess or onError calls may arrive in any order. Luban itself runs them one
            // after another on AsyncTask's serial executor. With nothing loaded this loop gives no
            // callback at all, where Luban reports onError.
            for (final InputStreamProvider provider : providers) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onStart();
                    }
                });
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final File result = compress(provider);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) listener.onSuccess(result);
                                }
                            });
                        } catch (final Exception e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) listener.onError(e);
                                }
                            });
                        }
                    }
                }, "Luban").start();
            }
        }

        /** Compresses every loaded picture on the calling thread. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (InputStreamProvider provider : providers) {
                results.add(compress(provider));
            }
            return results;
        }

        private File compress(InputStreamProvider provider) throws IOException {
            File source = new File(provider.getPath());
            if (source.exists() && source.length() <= ignoreBy * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = provider.open()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Not a picture: " + provider.getPath());
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            Bitmap bitmap;
            try (InputStream in = provider.open()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + provider.getPath());
            }
            int degree = orientation(provider.getPath());
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) bitmap.recycle();
                bitmap = rotated;
            }
            // With no target directory the result goes straight into the app's internal cache
            // directory. Luban itself defaults to a luban_disk_cache folder inside the external
            // cache directory.
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        /** Luban's rule: keep the long side near 1280 px, by the picture's aspect ratio. */
        private static int sampleSize(int width, int height) {
            width = width % 2 == 1 ? width + 1 : width;
            height = height % 2 == 1 ? height + 1 : height;
            int longSide = Math.max(width, height);
            int shortSide = Math.min(width, height);
            float scale = (float) shortSide / longSide;
            if (scale <= 1 && scale > 0.5625) {
                if (longSide < 1664) return 1;
                if (longSide < 4990) return 2;
                if (longSide < 10240) return 4;
                return Math.max(longSide / 1280, 1);
            } else if (scale <= 0.5625 && scale > 0.5) {
                return Math.max(longSide / 1280, 1);
            } else {
                return (int) Math.ceil(longSide / (1280.0 / scale));
            }
        }

        private static int orientation(String path) {
            try {
                int value = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (value) {
                    case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                    default: return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
