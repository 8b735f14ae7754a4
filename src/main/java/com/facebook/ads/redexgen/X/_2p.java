/*
 * Holds the parameters of one ad request. The identifying values are fixed at construction, while
 * the cache flag, extra hints and mediation data can be set afterwards, before the loader builds
 * its URL.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * One ad request: what the loader asks the ad server for.
 */
public final class _2p {
    final String placementId;
    final HK template;
    final AdPlacementType placementType;
    @_0W
    final String requestId;
    final int adCount;
    /**
     * Stays ALL when G is never called.
     */
    Go mediaCacheFlag = Go.ALL;
    @_0W
    String extraHints;
    @_0W
    String mediationData;

    public _2p(String placementId, HK template, AdPlacementType placementType, @_0W String requestId, int adCount) {
        this.placementId = placementId;
        this.template = template;
        this.placementType = placementType;
        this.requestId = requestId;
        this.adCount = adCount;
    }

    public void G(Go mediaCacheFlag) {
        this.mediaCacheFlag = mediaCacheFlag;
    }

    public void E(@_0W String extraHints) {
        this.extraHints = extraHints;
    }

    public void H(@_0W String mediationData) {
        this.mediationData = mediationData;
    }
}
