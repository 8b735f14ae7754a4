/*
 * HTTP helper: builds a user agent from the OS release and the package name, performs a blocking
 * GET that returns the whole body, and sends tracking pings on their own threads.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's HTTP: its user agent and a plain GET.
 */
public final class GK {
    private GK() { }

    public static String E(Context context) {
        // Example: OS release 13 in package com.example gives "Android 13; com.example".
        return "Android " + Build.VERSION.RELEASE + "; " + context.getPackageName();
    }

    public static byte[] get(String url, @_0W String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // A status of 400 or above becomes an IOException before the body is read; lower codes
            // go on to read the stream.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            // Runs whether the read succeeds or throws, so the connection is always released.
            connection.disconnect();
        }
    }

    /**
     * Hits a tracking URL on a background thread; a failed hit is dropped.
     */
    public static void ping(@_0W String url) {
        // Null or empty URLs are skipped without a thread being started.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Each ping gets a new thread, and nothing waits for it or reads its result.
        new Thread(() -> {
            try {
                get(url, null);
            } catch (IOException e) {
                // Only IOException is caught here; its text is passed to HT.C.
                HT.C("ping", e.toString(), "ping");
            }
        }).start();
    }
}
