/*
 * Holds a hints string and a mediation data string, both set once at construction and returned
 * unchanged by the getters.
 */
package com.facebook.ads;

import com.facebook.ads.redexgen.X._0W;

public class ExtraHints {
    private final String hints;
    @_0W
    private final String mediationData;

    public ExtraHints(String hints, @_0W String mediationData) {
        this.hints = hints;
        this.mediationData = mediationData;
    }

    public String getHints() {
        return hints;
    }

    @_0W
    public String getMediationData() {
        return mediationData;
    }
}
