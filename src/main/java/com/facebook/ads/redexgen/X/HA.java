/*
 * Collects load options through the builder calls and then acts as the built config itself, so
 * build() returns this same object and any later builder call still changes what load() sends.
 * load() hands the bid, the cache flag passed through Go.B and the icon setting object to the ad's
 * startLoad.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.NativeAdBase;

/**
 * Builds the load of an ad: bid, media cache flag and the icon kept in memory; the config runs it.
 */
public final class HA implements NativeAdBase.NativeAdLoadConfigBuilder, NativeAdBase.NativeAdLoadConfig {
    private final H3 ad;
    @_0W
    private String bidPayload;
    private NativeAdBase.MediaCacheFlag mediaCacheFlag = NativeAdBase.MediaCacheFlag.ALL;
    /**
     * Starts disabled with -1 sizes; withPreloadedIconView replaces it with an enabled setting of
     * the given width and height.
     */
    private EB iconConfig = new EB(false, -1, -1);

    public HA(H3 ad) {
        this.ad = ad;
    }

    @Override
    public NativeAdBase.NativeAdLoadConfigBuilder withBid(String bidPayload) {
        this.bidPayload = bidPayload;
        return this;
    }

    @Override
    public NativeAdBase.NativeAdLoadConfigBuilder withMediaCacheFlag(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        this.mediaCacheFlag = mediaCacheFlag;
        return this;
    }

    @Override
    public NativeAdBase.NativeAdLoadConfigBuilder withPreloadedIconView(int width, int height) {
        this.iconConfig = new EB(true, width, height);
        return this;
    }

    @Override
    public NativeAdBase.NativeAdLoadConfig build() {
        return this;
    }

    public void load() {
        ad.startLoad(Go.B(mediaCacheFlag), bidPayload, iconConfig);
    }
}
