/*
 * Maps a numeric view type code to its height and width in the fixed table below, where -1 marks a
 * dimension that is not fixed.
 */
package com.facebook.ads.redexgen.X;

/**
 * The native view types: code, height and width (-1 when not fixed).
 */
public enum H7 {
    HEIGHT_50(1, 50, -1),
    HEIGHT_100(2, 100, -1),
    HEIGHT_120(3, 120, -1),
    HEIGHT_300(4, 300, -1),
    HEIGHT_400(5, 400, -1),
    RECT_DYNAMIC(6, -1, -1);

    private final int code;
    private final int height;
    private final int width;

    H7(int code, int height, int width) {
        this.code = code;
        this.height = height;
        this.width = width;
    }

    /**
     * Searches every constant in turn; an unknown code such as 7 throws instead of returning null,
     * so callers must pass a code from this table.
     */
    public static H7 B(int code) {
        for (H7 type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown native view type " + code);
    }

    public int A() {
        return height;
    }

    public int B() {
        return code;
    }

    public int C() {
        return width;
    }
}
