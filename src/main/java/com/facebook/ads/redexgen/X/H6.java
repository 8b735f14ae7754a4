package com.facebook.ads.redexgen.X;

/**
 * The attributes of a template.
 */
public final class H6 {
}
