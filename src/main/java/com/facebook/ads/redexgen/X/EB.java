package com.facebook.ads.redexgen.X;

/**
 * Whether a loaded icon is kept in memory, and at what size.
 */
public final class EB {
    final boolean keepInMemory;
    final int width;
    final int height;

    public EB(boolean keepInMemory, int width, int height) {
        this.keepInMemory = keepInMemory;
        this.width = width;
        this.height = height;
    }
}
