package com.facebook.ads.redexgen.X;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks what may be null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface _0W {
}
