package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The media cache: one file per URL in the app's cache folder, downloaded in the order queued, and
 * the icons asked for kept in memory.
 */
public final class Du {
    private final File folder;
    /**
     * Static, so every instance shares one queue, while the failure flag belongs to each instance.
     */
    private static final ExecutorService downloads = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @_0W
    private Map<String, Bitmap> memory;
    /**
     * Set by download tasks and read and reset by the next completion task on the same thread, so
     * each completion reports only the failures since the previous one.
     */
    private volatile boolean failed;

    public Du(Context context) {
        this.folder = new File(context.getCacheDir(), "media_cache");
    }

    private File fileOf(String url) {
        // Example: a 20-character URL whose hashCode is 255 maps to file ff_20; a negative hash
        // gives eight hex digits, and two URLs share a file only if both hash and length match.
        return new File(folder, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private File download(String url, @_0W String userAgent) throws IOException {
        File file = fileOf(url);
        // An existing file counts as cached, so a URL's file is fetched only when absent.
        if (!file.exists()) {
            folder.mkdirs();
            byte[] bytes = GK.get(url, userAgent);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        }
        return file;
    }

    private void queue(String url, @_0W String userAgent, @_0W EB memoryConfig) {
        downloads.execute(() -> {
            try {
                File file = download(url, userAgent);
                if (memoryConfig != null && memoryConfig.keepInMemory && memory != null) {
                    // If decoding returns null, scaling or the map put throws, and the catch below
                    // records the failure.
                    memory.put(url, scaled(BitmapFactory.decodeFile(file.getPath()), memoryConfig));
                }
            } catch (IOException | RuntimeException e) {
                failed = true;
            }
        });
    }

    private static Bitmap scaled(Bitmap bitmap, EB config) {
        // Scales only when both sizes are positive; for example, 0 by 64 keeps the decoded size.
        return config.width > 0 && config.height > 0 ? Bitmap.createScaledBitmap(bitmap, config.width, config.height, true) : bitmap;
    }

    public void Q(GS page) {
        queue(page.url, page.userAgent, null);
    }

    /**
     * Idempotent; it must run before the download tasks of the icons to keep, because each task
     * checks the map when it runs.
     */
    public void I() {
        if (memory == null) {
            memory = new ConcurrentHashMap<>();
        }
    }

    public void B(Dq image) {
        queue(image.url, null, image.D);
    }

    public void E(Ds video) {
        queue(video.url, null, null);
    }

    /**
     * Calls back on the main thread once all that was queued before has downloaded.
     */
    public void J(Gr completion, Dn ad) {
        // Queued behind earlier downloads on the single thread, so it reports only after they
        // finish.
        downloads.execute(() -> {
            boolean success = !failed;
            failed = false;
            mainHandler.post(success ? completion::onSuccess : completion::onFailure);
        });
    }

    @_0W
    public String N(String url) {
        // Returns a path only if the file already exists; it never downloads.
        File file = fileOf(url);
        return file.exists() ? file.getPath() : null;
    }

    @_0W
    public Bitmap M(String url) {
        return memory == null ? null : memory.get(url);
    }

    /**
     * The image at the URL, from the cache folder when it is there; call off the main thread.
     */
    @_0W
    public Bitmap loadBitmap(String url) {
        // Downloads on the calling thread, outside the queue, and never touches the failure flag.
        try {
            return BitmapFactory.decodeFile(download(url, null).getPath());
        } catch (IOException e) {
            return null;
        }
    }
}
