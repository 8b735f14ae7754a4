package com.facebook.ads.redexgen.X;

import java.util.List;

/**
 * The loader's listener: the loaded ads, or the error.
 */
public abstract class _35 {
    public abstract void onSuccess(List<_1Y> adapters);

    public abstract void onFailure(HE error);
}
