package com.facebook.ads.redexgen.X;

/**
 * The ad templates, with the id that a bid payload names.
 */
public enum HK {
    NATIVE_UNKNOWN(1),
    NATIVE_BANNER(2),
    BANNER(3);

    private final int id;

    HK(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
