/*
 * Base for the public native ad types: each instance wraps one internal ad object, fixed at
 * construction. Both constructors end in the package-private one, so the application context is
 * passed to EF.record on every construction. Loading takes a config from the builder interface,
 * and that config must really be an HA. The class also defines the media cache flag and the tags
 * that mark component views.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.api.NativeAdBaseApi;
import com.facebook.ads.redexgen.X.EF;
import com.facebook.ads.redexgen.X.H3;
import com.facebook.ads.redexgen.X.HA;
import com.facebook.ads.redexgen.X._8y;

public abstract class NativeAdBase {
    private final NativeAdBaseApi internalNativeAd;

    public NativeAdBase(Context context, String placementId) {
        // Builds the internal ad from the placement id and a view-traversal predicate taken from
        // H3, then delegates.
        this(context, new H3(context, placementId, H3.createViewTraversalPredicate()));
    }

    NativeAdBase(Context context, NativeAdBaseApi internalNativeAd) {
        // A null context fails here with a NullPointerException, before the field is set.
        EF.record(context.getApplicationContext());
        this.internalNativeAd = internalNativeAd;
    }

    public NativeAdBaseApi getInternalNativeAd() {
        return internalNativeAd;
    }

    /**
     * A config not produced by the SDK's builder throws ClassCastException here.
     */
    public void loadAd(NativeAdLoadConfig config) {
        ((HA) config).load();
    }

    public enum MediaCacheFlag {
        NONE,
        ALL
    }

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_SOCIAL_CONTEXT,
        AD_CALL_TO_ACTION,
        AD_MEDIA,
        AD_OPTIONS_VIEW;

        public static void tagView(View view, NativeComponentTag tag) {
            new _8y().tagView(view, tag);
        }
    }

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withBid(String bidPayload);

        NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag mediaCacheFlag);

        NativeAdLoadConfigBuilder withPreloadedIconView(int width, int height);

        NativeAdLoadConfig build();
    }

    public interface NativeAdLoadConfig {
    }
}
