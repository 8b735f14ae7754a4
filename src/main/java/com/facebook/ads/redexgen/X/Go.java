/*
 * Maps the public cache flag to this enum: NONE stays NONE, and anything else, null included,
 * becomes ALL.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.NativeAdBase;

public enum Go {
    NONE,
    ALL;

    public static Go B(NativeAdBase.MediaCacheFlag flag) {
        return flag == NativeAdBase.MediaCacheFlag.NONE ? NONE : ALL;
    }
}
