/*
 * Backs a public native ad object. It starts a load through an _36 request, keeps the resulting
 * _1Y adapter, and answers each asset getter from that adapter only once isAdLoaded reports true.
 * renderWithAdapter queues the adapter's image and video URLs on the Du held in mediaCache,
 * according to mediaCacheFlag, and then hands a Gr to it. registerViewForInteraction binds the ad
 * to a host view: it wires one H1 handler onto the clickable views, adds overlays, and builds a
 * _2f viewability checker whose thresholds come from the placement definition, the adapter or the
 * loader. A static weak map holds one ad per view, and unregisterView reverses the binding.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.ExtraHints;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.internal.api.NativeAdBaseApi;
import com.facebook.ads.internal.api.NativeAdImageApi;
import com.facebook.ads.internal.api.NativeAdRatingApi;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdInternalSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.WeakHashMap;

public final class H3 implements NativeAdBaseApi {
    /**
     * When non-null, the constructors reuse this Du instead of creating one per instance.
     */
    private static Du sharedMediaCache;
    private static final String TAG = H3.class.getSimpleName();
    // Maps each registered view to the ad currently bound to it.
    private static final WeakHashMap<View, WeakReference<H3>> viewRegistry = new WeakHashMap<>();
    private H6 attributes;
    @_0W
    public _1Y adapter;
    @_0W
    private EB iconCacheConfig;
    private final Context context;
    private String extraHints;
    private final String placementId;
    private boolean usedByCustomVideoRenderer;
    @_0W
    private Drawable loadedDrawable;
    @_0W
    private String mediationData;
    @_0W
    private _1p viewabilityHelper;
    @_0W
    private NativeAdLayout nativeAdLayout;
    private H7 nativeViewType;
    @_0W
    private View nativeAdView;
    private _1v viewabilityCallback;
    /**
     * Created by startLoad. destroy calls R(true) on it and clears it, after which isAdInvalidated
     * consults adsManagerController instead.
     */
    private _36 adLoader;
    @_0W
    private _3B adsManagerController;
    private boolean horizontalScroll;
    /**
     * A detached View that every constructor creates. Registration adds it to the clickable views,
     * so onCtaBroadcast can reach the click handler through performClick.
     */
    private View ctaView;
    @_0W
    private Gs adListener;
    /**
     * Makes startLoad single-use. The constructors taking an adapter or another H3 set it at once,
     * so those instances throw if startLoad is called.
     */
    private volatile boolean loadAdCalled;
    private final K6 adEventHandler = new K6();
    private _2f viewabilityChecker;
    private View.OnTouchListener touchListener;
    private WeakReference<_1v> viewabilityListener;
    private N2 touchOverlay;
    private H1 clickHandler;
    private boolean mediaViewAttached = false;
    private boolean iconAttached = false;
    @_0W
    private FK placementDefinition;
    /**
     * Random per instance. getId exposes it only after the ad is loaded.
     */
    private final String uniqueId = UUID.randomUUID().toString();
    /**
     * Defaults to NATIVE_UNKNOWN. It picks the placement type and decides which media
     * renderWithAdapter queues.
     */
    private HK adTemplate = HK.NATIVE_UNKNOWN;
    private final Gx viewTraversalPredicate;
    private final Du mediaCache;
    @_0W
    private O0 adOverlay;
    @_0W
    private View registeredView;
    private WeakReference<_7t> adOptionsView = new WeakReference<>(null);
    /**
     * Every view given the H1 handler, so clearClickListeners can detach exactly those views.
     */
    private final List<View> registeredClickViews = new ArrayList<>();
    /**
     * Both start at ALL. startLoad with Go.NONE sets the mode to NONE, and a later downloadMedia
     * turns that mode into MANUAL while switching the flag to ALL.
     */
    private Go mediaCacheFlag = Go.ALL;
    private _1n mediaDownloadMode = _1n.ALL;

    /**
     * Base constructor with no adapter, so the instance must go through startLoad before any asset
     * is available.
     */
    public H3(Context context, String placementId, Gx viewTraversalPredicate) {
        this.context = context;
        this.placementId = placementId;
        this.viewTraversalPredicate = viewTraversalPredicate;
        if (sharedMediaCache != null) {
            this.mediaCache = sharedMediaCache;
        } else {
            this.mediaCache = new Du(context);
        }
        this.ctaView = new View(context);
    }

    /**
     * Wraps an adapter supplied by the caller. Because loadAdCalled is set here, startLoad on this
     * instance throws.
     */
    public H3(Context context, _1Y adapter, @_0W FK placementDefinition, Gx viewTraversalPredicate) {
        this(context, null, viewTraversalPredicate);
        this.adapter = adapter;
        this.placementDefinition = placementDefinition;
        this.loadAdCalled = true;
        this.ctaView = new View(context);
    }

    /**
     * The controller is what isAdInvalidated asks when no loader exists.
     */
    public H3(Context context, _1Y adapter, @_0W FK placementDefinition, Gx viewTraversalPredicate, @_0W _3B adsManagerController) {
        this(context, adapter, placementDefinition, viewTraversalPredicate);
        this.adsManagerController = adsManagerController;
    }

    /**
     * Shares the other ad's adapter, placement definition and controller references. It gets a
     * null placement id, no listener, hints, loader or view binding, and the default
     * NATIVE_UNKNOWN template and ALL flag.
     */
    public H3(H3 other) {
        this(other.context, null, other.viewTraversalPredicate);
        this.placementDefinition = other.placementDefinition;
        this.adapter = other.adapter;
        this.adsManagerController = other.adsManagerController;
        this.loadAdCalled = true;
        this.ctaView = new View(this.context);
    }

    /**
     * The static accessors that follow expose private fields and methods of a given ad. They add
     * no logic of their own.
     */
    public static Gs adListenerOf(H3 ad) {
        return ad.adListener;
    }

    public static _36 adLoaderOf(H3 ad) {
        return ad.adLoader;
    }

    public static K6 eventHandlerOf(H3 ad) {
        return ad.adEventHandler;
    }

    public static _1p viewabilityHelperOf(H3 ad) {
        return ad.viewabilityHelper;
    }

    public static View registeredViewOf(H3 ad) {
        return ad.registeredView;
    }

    public static View nativeAdViewOf(H3 ad) {
        return ad.nativeAdView;
    }

    public static H7 nativeViewTypeOf(H3 ad) {
        return ad.nativeViewType;
    }

    public static boolean horizontalScrollOf(H3 ad) {
        return ad.horizontalScroll;
    }

    public static boolean mediaViewAttachedOf(H3 ad) {
        return ad.mediaViewAttached;
    }

    public static boolean iconAttachedOf(H3 ad) {
        return ad.iconAttached;
    }

    public static boolean adChoicesPlacementOnOf(H3 ad) {
        return ad.isAdChoicesPlacementOn();
    }

    public static _1n mediaDownloadModeOf(H3 ad) {
        return ad.mediaDownloadMode;
    }

    /**
     * Forwards to the private renderWithAdapter.
     */
    public static void renderAdapter(H3 ad, _1Y nativeAdapter, boolean notifyAdLoaded) {
        ad.renderWithAdapter(nativeAdapter, notifyAdLoaded);
    }

    public static boolean usedByCustomVideoRendererOf(H3 ad) {
        return ad.usedByCustomVideoRenderer;
    }

    public static NativeAdLayout nativeAdLayoutOf(H3 ad) {
        return ad.nativeAdLayout;
    }

    public static String extraHintsOf(H3 ad) {
        return ad.extraHints;
    }

    public static Context contextOf(H3 ad) {
        return ad.context;
    }

    public static O0 adOverlayOf(H3 ad) {
        return ad.adOverlay;
    }

    public static View.OnTouchListener touchListenerOf(H3 ad) {
        return ad.touchListener;
    }

    public static void applyAdapterListener(H3 ad, _1q nativeAdapterListener) {
        ad.setAdapterListener(nativeAdapterListener);
    }

    public static Go mediaCacheFlagOf(H3 ad) {
        return ad.mediaCacheFlag;
    }

    public static boolean hasMediaCacheOf(H3 ad) {
        return ad.hasMediaCache();
    }

    public static Drawable loadedDrawableOf(H3 ad) {
        return ad.loadedDrawable;
    }

    public static _2f viewabilityCheckerOf(H3 ad) {
        return ad.viewabilityChecker;
    }

    public static WeakReference<_1v> viewabilityListenerOf(H3 ad) {
        return ad.viewabilityListener;
    }

    /**
     * Returns a new Gy each time it is called.
     */
    public static Gx createViewTraversalPredicate() {
        return new Gy();
    }

    /**
     * Does nothing if either argument is null. Otherwise it builds an O1 on the ImageView and
     * passes it the image's height, width and URL, in that order.
     */
    public static void displayImage(NativeAdImageApi image, ImageView imageView) {
        if (image != null && imageView != null) {
            new O1(imageView).D(image.getHeight(), image.getWidth()).E(image.getUrl());
        }
    }

    /**
     * Picks the public ad class from the template HP.B reads out of the bid payload. NATIVE_BANNER
     * gives a NativeBannerAd and NATIVE_UNKNOWN gives a NativeAd. A null template, or any other
     * template, throws HF with BID_PAYLOAD_ERROR, and the payload or template is put into the
     * message.
     */
    public static NativeAdBase createFromBidPayload(Context context, String placementId, String bidPayload) throws HF {
        HK template = HP.B(bidPayload);
        if (template == null) {
            throw new HF(AdErrorType.BID_PAYLOAD_ERROR,
                    String.format(Locale.US, "Failed to obtain template ID from bid payload '%s'", bidPayload));
        }
        NativeAdBase base;
        if (template == HK.NATIVE_BANNER) {
            base = new NativeBannerAd(context, placementId);
        } else {
            if (template != HK.NATIVE_UNKNOWN) {
                throw new HF(AdErrorType.BID_PAYLOAD_ERROR,
                        String.format(Locale.US, "AdTemplate '%s' is not a native ad", template));
            }
            base = new NativeAd(context, placementId);
        }
        return base;
    }

    /**
     * Records the view for clearClickListeners and routes clicks and touches to the shared H1. The
     * long-click listener is added only on API 18 (JELLY_BEAN_MR2) or later, and only when Fw.r is
     * true for the view's context.
     */
    private void attachClickHandler(View view) {
        this.registeredClickViews.add(view);
        view.setOnClickListener(this.clickHandler);
        view.setOnTouchListener(this.clickHandler);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !Fw.r(view.getContext())) {
            return;
        }
        view.setOnLongClickListener(this.clickHandler);
    }

    /**
     * Only NATIVE_UNKNOWN maps to NATIVE. Any other template, NATIVE_BANNER included, maps to
     * NATIVE_BANNER.
     */
    private AdPlacementType getAdPlacementType() {
        return this.adTemplate == HK.NATIVE_UNKNOWN ? AdPlacementType.NATIVE : AdPlacementType.NATIVE_BANNER;
    }

    @_0W
    private final H5 getAdStarRatingApi() {
        // Null until loaded; after that it is read from the adapter's H().
        return !isAdLoaded() ? null : this.adapter.H();
    }

    /**
     * The four viewability settings share one precedence: the placement definition first, then
     * (for min and max only) the adapter, then the loader's F() result, then a fixed fallback. For
     * example, an ad with no definition, no adapter and no loader gets duration 1, percent 0, min
     * 0 and max 1000.
     */
    private int getViewabilityDuration() {
        if (this.placementDefinition != null) {
            return this.placementDefinition.C();
        }
        if (this.adLoader == null || this.adLoader.F() == null) {
            return 1;
        }
        return this.adLoader.F().C();
    }

    /**
     * Unlike duration and percent, this consults the adapter's U() before the loader.
     */
    private int getViewabilityMaxDuration() {
        if (this.placementDefinition != null) {
            return this.placementDefinition.K();
        }
        if (this.adapter != null) {
            return this.adapter.U();
        }
        if (this.adLoader == null || this.adLoader.F() == null) {
            return 1000;
        }
        return this.adLoader.F().K();
    }

    /**
     * Mirrors the max lookup but reads T() from the adapter and falls back to 0.
     */
    private int getViewabilityMinDuration() {
        if (this.placementDefinition != null) {
            return this.placementDefinition.J();
        }
        if (this.adapter != null) {
            return this.adapter.T();
        }
        if (this.adLoader == null || this.adLoader.F() == null) {
            return 0;
        }
        return this.adLoader.F().J();
    }

    private int getViewabilityPercent() {
        if (this.placementDefinition != null) {
            return this.placementDefinition.L();
        }
        if (this.adLoader == null || this.adLoader.F() == null) {
            return 0;
        }
        return this.adLoader.F().L();
    }

    /**
     * False while no adapter exists; otherwise the adapter's X() decides.
     */
    private boolean hasMediaCache() {
        return this.adapter != null && this.adapter.X();
    }

    private boolean isAdChoicesPlacementOn() {
        return getAdChoicesPlacement() == H9.ON;
    }

    /**
     * Reached by each loadAd and loadAdFromBid overload. These always pass a fresh EB(false, -1,
     * -1) as the icon config, whereas startLoad takes one from its caller.
     */
    private final void loadMediaWithFlag(Go mediaCacheFlag, @_0W String bidPayload) {
        startLoad(mediaCacheFlag, bidPayload, new EB(false, -1, -1));
    }

    /**
     * Does nothing when the choices link is null or empty. Otherwise it passes the parsed link and
     * the ad's media URL to KZ.B.
     */
    private void openAdChoicesLink() {
        if (!TextUtils.isEmpty(getAdChoicesLinkUrl())) {
            KZ.B(new KZ(), this.context, Uri.parse(getAdChoicesLinkUrl()), getAdMediaUrl());
        }
    }

    /**
     * A null adapter is ignored entirely. With mediaCacheFlag ALL, it queues the DC() URL through
     * Q and the icon on mediaCache. For templates other than NATIVE_BANNER it also queues the
     * cover image, each related ad's cover and the S() video URL. With any other flag nothing is
     * queued, but J is still called with a Gr carrying this ad, the adapter and notifyAdLoaded.
     */
    private void renderWithAdapter(@_0W _1Y nativeAdapter, boolean notifyAdLoaded) {
        if (nativeAdapter != null) {
            if (this.mediaCacheFlag.equals(Go.ALL)) {
                String mediaUrl = nativeAdapter.DC();
                if (!TextUtils.isEmpty(mediaUrl)) {
                    this.mediaCache.Q(new GS(mediaUrl, GK.E(this.context)));
                }
                if (nativeAdapter.G() != null) {
                    Dq dq = new Dq(nativeAdapter.G().getUrl(), nativeAdapter.G().getHeight(), nativeAdapter.G().getWidth(), nativeAdapter.M(), "native");
                    if (this.adTemplate.equals(HK.NATIVE_BANNER)) {
                        // Only the banner template's icon gets the EB from startLoad; for other
                        // templates dq.D keeps whatever Dq set.
                        dq.D = this.iconCacheConfig;
                    }
                    this.mediaCache.I();
                    this.mediaCache.B(dq);
                }
                if (!this.adTemplate.equals(HK.NATIVE_BANNER)) {
                    if (nativeAdapter.F() != null) {
                        this.mediaCache.B(new Dq(nativeAdapter.F().getUrl(), nativeAdapter.F().getHeight(), nativeAdapter.F().getWidth(), nativeAdapter.M(), "native"));
                    }
                    if (nativeAdapter.J() != null) {
                        // Related ads are H3 instances. Each one's cover is checked for null on
                        // its own, so one missing cover does not skip the rest.
                        for (H3 next : nativeAdapter.J()) {
                            if (next.getAdCoverImage() != null) {
                                this.mediaCache.B(new Dq(next.getAdCoverImage().getUrl(), next.getAdCoverImage().getHeight(), next.getAdCoverImage().getWidth(), nativeAdapter.M(), "native"));
                            }
                        }
                    }
                    String videoUrl = nativeAdapter.S();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        this.mediaCache.E(new Ds(videoUrl, nativeAdapter.M(), "native"));
                    }
                }
            }
            this.mediaCache.J(new Gr(this, nativeAdapter, notifyAdLoaded), new Dn(nativeAdapter.M(), "native"));
        }
    }

    /**
     * Throws for a null host view or a null or empty clickable list. Without a loaded adapter it
     * only logs and returns, so registering before the load finishes binds nothing.
     */
    private void registerViewForInteraction(View view, View adContentView, List<View> clickableViews, boolean isNativeBanner) {
        if (view == null) {
            throw new IllegalArgumentException("Must provide a View");
        }
        if (clickableViews == null || clickableViews.size() == 0) {
            throw new IllegalArgumentException("Invalid set of clickable views");
        }
        _1Y loadedAdapter = getLoadedAdapter();
        if (loadedAdapter == null) {
            Log.e(TAG, "Ad not loaded");
            return;
        }
        // Runs before adContentView is validated, so the layout gets B() and the mediation data
        // even if registration stops below.
        if (this.nativeAdLayout != null) {
            _8B nativeAdLayoutApi = (_8B) this.nativeAdLayout.getNativeAdLayoutApi();
            nativeAdLayoutApi.B();
            nativeAdLayoutApi.D(this.mediationData);
        }
        _7t adOptions = this.adOptionsView.get();
        // The info icon is set only when the options view is still reachable through its weak
        // reference and the adapter's I() equals 1.
        if (adOptions != null && loadedAdapter.I() == 1) {
            adOptions.B_2(KJ.AN_INFO_ICON);
        }
        // A missing content view is reported as a missing MediaView for NATIVE_UNKNOWN and as a
        // missing AdIconView for any other template. Registration then stops without touching the
        // host view.
        if (adContentView == null) {
            if (this.adTemplate == HK.NATIVE_UNKNOWN) {
                if (this.adListener != null) {
                    this.adListener.AE(new HE(AdErrorType.NO_MEDIAVIEW_IN_NATIVEAD, "MediaView is missing."));
                }
                if (AdInternalSettings.isDebugBuild()) {
                    Log.e(TAG, "MediaView is missing.");
                }
            } else {
                if (this.adListener != null) {
                    this.adListener.AE(new HE(AdErrorType.NO_ICONVIEW_IN_NATIVEBANNERAD, "AdIconView is missing."));
                }
                if (AdInternalSettings.isDebugBuild()) {
                    Log.e(TAG, "AdIconView is missing.");
                }
            }
            return;
        }
        // Accepted content is either an AdNativeComponentView with a non-null contents view, or a
        // plain ImageView through the banner register methods. For example, a component view whose
        // getAdContentsView() returns null, passed through registerNativeView, fails both tests
        // and raises UNSUPPORTED_AD_ASSET_NATIVEAD.
        boolean isComponentView = adContentView instanceof AdNativeComponentView
                && ((AdNativeComponentView) adContentView).getAdContentsView() != null;
        boolean isImageBanner = isNativeBanner && adContentView instanceof ImageView;
        if (!isComponentView && !isImageBanner) {
            if (this.adListener != null) {
                this.adListener.AE(new HE(AdErrorType.UNSUPPORTED_AD_ASSET_NATIVEAD, "ad media type is not supported."));
            }
            return;
        }
        // Rebinding is allowed. This ad's previous view is unregistered first, then the view's
        // previous ad, so the registry ends with one ad per view.
        if (this.registeredView != null) {
            Log.w(TAG, "Native Ad was already registered with a View. Auto unregistering and proceeding.");
            unregisterView();
        }
        if (viewRegistry.containsKey(view) && viewRegistry.get(view).get() != null) {
            Log.w(TAG, "View already registered with a NativeAd. Auto unregistering and proceeding.");
            viewRegistry.get(view).get().unregisterView();
        }
        // A new H1 is made for each registration, and the clickable views and ctaView all share
        // it.
        this.clickHandler = new H1(this, null);
        this.registeredView = view;
        this.nativeAdView = adContentView;
        // The N2 is added only when the host is a ViewGroup; unregisterView removes it under the
        // same test.
        if (view instanceof ViewGroup) {
            this.touchOverlay = new N2(view.getContext(), new Gv(this));
            ((ViewGroup) view).addView(this.touchOverlay);
        }
        // Works on a copy so the caller's list is not changed by adding ctaView. The adapter, the
        // click wiring and the viewability helper all receive this copy.
        List<View> allClickViews = new ArrayList<>(clickableViews);
        if (this.ctaView != null) {
            allClickViews.add(this.ctaView);
        }
        for (View clickView : allClickViews) {
            attachClickHandler(clickView);
        }
        this.adapter.h(view, allClickViews);
        int viewabilityDuration = getViewabilityDuration();
        this.viewabilityCallback = new Gw(this, adContentView, isImageBanner);
        // The checker watches the inner contents view of a component view, or the ImageView itself
        // for image banners.
        View contentsView = adContentView instanceof AdNativeComponentView
                ? ((AdNativeComponentView) adContentView).getAdContentsView() : adContentView;
        this.viewabilityChecker = new _2f(contentsView, viewabilityDuration, getViewabilityPercent(), true, this.viewabilityCallback);
        // Min and max are applied after construction, since the _2f constructor takes only
        // duration and percent.
        this.viewabilityChecker.D(getViewabilityMinDuration());
        this.viewabilityChecker.E(getViewabilityMaxDuration());
        this.viewabilityHelper = new _1p(this.context, new H2(this, null), this.viewabilityChecker, this.adapter);
        this.viewabilityHelper.C(allClickViews);
        // The registry entry is written only after every earlier step has completed, so an early
        // return above leaves no entry.
        viewRegistry.put(view, new WeakReference<>(this));
        // The O0 is added only on API 18 or later when Fw.r holds. It gets E(K(), L()) only when
        // the adapter's K() is positive. Its G() value comes from the placement definition,
        // otherwise from the loader's F(), and is left unset when neither exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && Fw.r(this.context)) {
            this.adOverlay = new O0();
            this.adOverlay.F(this.placementId);
            this.adOverlay.D(this.context.getPackageName());
            this.adOverlay.H(this.viewabilityChecker);
            if (this.adapter.K() > 0) {
                this.adOverlay.E(this.adapter.K(), this.adapter.L());
            }
            if (this.placementDefinition != null) {
                this.adOverlay.G(this.placementDefinition.G());
            } else if (this.adLoader != null && this.adLoader.F() != null) {
                this.adOverlay.G(this.adLoader.F().G());
            }
            this.registeredView.getOverlay().add(this.adOverlay);
        }
    }

    /**
     * Clears the click, touch and long-click listeners on every recorded view, including views
     * that never got a long-click listener, and then forgets those views.
     */
    private void clearClickListeners() {
        for (View view : this.registeredClickViews) {
            view.setOnClickListener(null);
            view.setOnTouchListener(null);
            view.setOnLongClickListener(null);
        }
        this.registeredClickViews.clear();
    }

    private final void setInternalListener(Gs adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignored while no adapter exists.
     */
    private void setAdapterListener(_1q nativeAdapterListener) {
        if (this.adapter != null) {
            this.adapter.i(nativeAdapterListener);
        }
    }

    private final void setHints(String extraHints) {
        this.extraHints = extraHints;
    }

    /**
     * The flag is set before any other step, so a second call throws even if this one fails later.
     * Go.NONE sets mediaDownloadMode to NONE, and any other flag leaves the mode unchanged. The
     * request captures the template, extra hints and mediation data at this moment, so
     * setAdTemplate and setExtraHints must come first to take effect. Gq is attached with N before
     * G(bidPayload), which is the last step.
     */
    public final void startLoad(Go mediaCacheFlag, @_0W String bidPayload, EB iconViewMemoryCacheConfig) {
        if (this.loadAdCalled) {
            throw new IllegalStateException("loadAd cannot be called more than once");
        }
        this.loadAdCalled = true;
        this.mediaCacheFlag = mediaCacheFlag;
        if (mediaCacheFlag.equals(Go.NONE)) {
            this.mediaDownloadMode = _1n.NONE;
        }
        this.iconCacheConfig = iconViewMemoryCacheConfig;
        _2p request = new _2p(this.placementId, this.adTemplate, getAdPlacementType(), null, 1);
        request.G(mediaCacheFlag);
        request.E(this.extraHints);
        request.H(this.mediationData);
        this.adLoader = new _36(this.context, request);
        this.adLoader.N(new Gq(this));
        this.adLoader.G(bidPayload);
    }

    public final Du getMediaCache() {
        return this.mediaCache;
    }

    @_0W
    public final _1Y getAdapter() {
        return this.adapter;
    }

    public final Context getContext() {
        return this.context;
    }

    @_0W
    public final String getMediationData() {
        return this.mediationData;
    }

    public final H6 getAttributes() {
        return this.attributes;
    }

    public final H7 getNativeViewType() {
        return this.nativeViewType;
    }

    @_0W
    public final String getCachedMediaUrl() {
        // Null until loaded or when the adapter's S() URL is empty. Otherwise it returns whatever
        // mediaCache.N gives for that URL.
        return isAdLoaded() && !TextUtils.isEmpty(this.adapter.S()) ? this.mediaCache.N(this.adapter.S()) : null;
    }

    /**
     * Falls back to opening the choices link when _40.Q is false or NA.C returns no view.
     * Otherwise the N9 is handed to the layout's _8B and then E() is called on it.
     */
    public final void openAdChoices() {
        if (!_40.Q(this.context, false)) {
            openAdChoicesLink();
        } else {
            N9 adChoicesView = NA.C(this.context, GK.E(this.context), getAdMediaUrl(), this.nativeAdLayout);
            if (adChoicesView == null) {
                openAdChoicesLink();
            } else {
                ((_8B) this.nativeAdLayout.getNativeAdLayoutApi()).C(adChoicesView);
                adChoicesView.E();
            }
        }
    }

    /**
     * A null drawable counts as a failed load, and the error is reported to any listener that is
     * set.
     */
    public final void onDrawableLoaded(@_0W Drawable drawable) {
        this.loadedDrawable = drawable;
        onMediaLoaded(drawable != null, true);
    }

    public final void setAdOptionsView(@_0W _7t adOptionsViewApi) {
        this.adOptionsView = new WeakReference<>(adOptionsViewApi);
    }

    /**
     * On success, bE() is sent only when the flag is Go.NONE and the adapter has no cache of its
     * own, and the checker gets F(). On failure, the checker gets G(), and BROKEN_MEDIA_ERROR goes
     * out only when reportErrorIfNeeded is true. For example, onDrawableLoaded(null) calls this
     * with false and true, so the error is reported.
     */
    public final void onMediaLoaded(boolean wereSuccessfullyLoaded, boolean reportErrorIfNeeded) {
        if (wereSuccessfullyLoaded) {
            if (this.mediaCacheFlag.equals(Go.NONE) && !hasMediaCache() && this.adListener != null) {
                this.adListener.bE();
            }
            if (this.viewabilityChecker != null) {
                this.viewabilityChecker.F();
            }
        } else {
            if (this.viewabilityChecker != null) {
                this.viewabilityChecker.G();
            }
            if (this.adListener != null && reportErrorIfNeeded) {
                this.adListener.AE(HE.C(AdErrorType.BROKEN_MEDIA_ERROR, "Failed to load Media."));
            }
        }
    }

    @Override
    public final NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new HA(this);
    }

    @Override
    public final void destroy() {
        HT.C("destroy", "Native ad destroyed", "7a447c5d");
        if (this.adLoader != null) {
            this.adLoader.R(true);
            this.adLoader = null;
        }
    }

    // Collects the leaf views under the given view, skipping subtrees the predicate excludes.
    private void collectLeafViews(List<View> list, View view) {
        // A view the predicate matches is dropped together with its whole subtree. ViewGroups are
        // never added themselves, only their non-group descendants. With no predicate, every leaf
        // under the view is collected.
        if (this.viewTraversalPredicate == null || !this.viewTraversalPredicate.wF(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    collectLeafViews(list, viewGroup.getChildAt(i));
                }
                return;
            }
            list.add(view);
        }
    }

    @Override
    public final void downloadMedia() {
        if (this.mediaCacheFlag.equals(Go.NONE)) {
            this.mediaDownloadMode = _1n.MANUAL;
        }
        this.mediaCacheFlag = Go.ALL;
        renderWithAdapter(this.adapter, false);
    }

    public final void setUsedByCustomVideoRenderer(boolean usedByCustomVideoRenderer) {
        this.usedByCustomVideoRenderer = usedByCustomVideoRenderer;
    }

    /**
     * The attach methods only set flags that the static accessors read. A null argument leaves the
     * flag as it was, and nothing in this class clears these flags.
     */
    public final void attachIconImageView(ImageView adIconView) {
        if (adIconView != null) {
            this.iconAttached = true;
        }
    }

    public final void attachIconMediaView(MediaView adIconView) {
        if (adIconView != null) {
            this.iconAttached = true;
        }
    }

    public final void attachMediaView(MediaView mediaView) {
        if (mediaView != null) {
            this.mediaViewAttached = true;
        }
    }

    /**
     * Like the getters below, this returns null until isAdLoaded is true and then reads straight
     * from the adapter. The string assets go through getAdAsset with a fixed key.
     */
    @Override
    @_0W
    public final H4 getAdChoicesIcon() {
        return !isAdLoaded() ? null : this.adapter.C();
    }

    public final H9 getAdChoicesPlacement() {
        // Before loading this reports DEFAULT rather than null, so isAdChoicesPlacementOn is false
        // for an ad that is not loaded.
        return !isAdLoaded() ? H9.DEFAULT : this.adapter.P();
    }

    @Override
    @_0W
    public final String getAdBodyText() {
        return !isAdLoaded() ? null : this.adapter.B();
    }

    @Override
    @_0W
    public final String getAdCallToAction() {
        return getAdAsset("call_to_action");
    }

    @Override
    @_0W
    public final String getAdChoicesImageUrl() {
        // Calls getAdChoicesIcon twice, so both calls check the load state.
        return getAdChoicesIcon() == null ? null : getAdChoicesIcon().getUrl();
    }

    @Override
    @_0W
    public final String getAdChoicesLinkUrl() {
        return !isAdLoaded() ? null : this.adapter.D();
    }

    @Override
    @_0W
    public final String getAdChoicesText() {
        return !isAdLoaded() ? null : this.adapter.E();
    }

    @Override
    @_0W
    public final H4 getAdCoverImage() {
        return !isAdLoaded() ? null : this.adapter.F();
    }

    @Override
    @_0W
    public final String getAdHeadline() {
        return getAdAsset("headline");
    }

    @Override
    @_0W
    public final H4 getAdIcon() {
        return !isAdLoaded() ? null : this.adapter.G();
    }

    @Override
    @_0W
    public final String getAdLinkDescription() {
        return getAdAsset("link_description");
    }

    /**
     * Any key is passed unchanged to the adapter's O(), and the result is null until the ad is
     * loaded.
     */
    @_0W
    public final String getAdAsset(String name) {
        return !isAdLoaded() ? null : this.adapter.O(name);
    }

    @_0W
    public final String getAdMediaUrl() {
        return !isAdLoaded() ? null : this.adapter.DC();
    }

    @_0W
    public final String getAdPlacementLink() {
        return !isAdLoaded() ? null : this.adapter.Q();
    }

    @Override
    @_0W
    public final String getAdSocialContext() {
        return getAdAsset("social_context");
    }

    @Override
    @_0W
    public final NativeAdRatingApi getAdStarRating() {
        return getAdStarRatingApi();
    }

    @Override
    @_0W
    public final String getAdTranslation() {
        return getAdAsset("ad_translation");
    }

    @Override
    @_0W
    public final String getAdUntrimmedBodyText() {
        return getAdAsset("body");
    }

    @Override
    @_0W
    public final String getAdvertiserName() {
        return getAdAsset("advertiser_name");
    }

    @Override
    @_0W
    public final String getId() {
        // Null until loaded, even though the id exists from construction.
        return !isAdLoaded() ? null : this.uniqueId;
    }

    @_0W
    public final Gs getListener() {
        return this.adListener;
    }

    @_0W
    private final _1Y getLoadedAdapter() {
        _1Y loadedAdapter = this.adapter;
        if (loadedAdapter == null || !loadedAdapter.W()) {
            return null;
        }
        return loadedAdapter;
    }

    @Override
    public final String getPlacementId() {
        return this.placementId;
    }

    @Override
    @_0W
    public final String getPromotedTranslation() {
        return getAdAsset("promoted_translation");
    }

    @_0W
    public final List<H3> getRelatedAds() {
        return !isAdLoaded() ? null : this.adapter.J();
    }

    @Override
    @_0W
    public final String getSponsoredTranslation() {
        return getAdAsset("sponsored_translation");
    }

    @Override
    public final boolean hasCallToAction() {
        // Unlike the asset getters, this checks only for a non-null adapter and then asks V(),
        // without requiring W().
        return this.adapter != null && this.adapter.V();
    }

    public final boolean isNativeAdLayoutUnset() {
        return this.nativeAdLayout == null;
    }

    @Override
    public final boolean isAdInvalidated() {
        // The loader is asked first, then the controller. With neither, for example after destroy
        // on an ad built without a controller, the ad counts as invalidated.
        if (this.adLoader != null) {
            return this.adLoader.H();
        }
        if (this.adsManagerController != null) {
            return this.adsManagerController.D();
        }
        return true;
    }

    @Override
    public final boolean isAdLoaded() {
        return this.adapter != null && this.adapter.W();
    }

    @Override
    public final void onCtaBroadcast() {
        // Before registration, or after unregisterView, ctaView has no listener, so nothing
        // handles this click.
        this.ctaView.performClick();
    }

    @Override
    public final void loadAd() {
        HT.C("loadAd", "Native ad load requested", "4e9b4e98");
        // The no-argument load uses the ALL flag.
        loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    @Override
    public final void loadAd(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        HT.C("loadAd", "Native ad load requested", "329b6556");
        // Go.B converts the public flag before the single-use startLoad path runs.
        loadMediaWithFlag(Go.B(mediaCacheFlag), null);
    }

    @Override
    public final void loadAdFromBid(String bidPayload) {
        HT.C("loadAdFromBid", "Native ad load requested", "1eba2b8d");
        loadAdFromBid(bidPayload, NativeAdBase.MediaCacheFlag.ALL);
    }

    @Override
    public final void loadAdFromBid(String bidPayload, NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        HT.C("loadAdFromBid", "Native ad load requested", "6e3f108c");
        loadMediaWithFlag(Go.B(mediaCacheFlag), bidPayload);
    }

    /**
     * Treats every leaf under the host view as clickable and registers the ad as a native banner
     * with the ImageView as its content.
     */
    public final void registerImageView(View view, ImageView imageView) {
        ArrayList<View> clickableViews = new ArrayList<>();
        collectLeafViews(clickableViews, view);
        registerViewForInteraction(view, imageView, clickableViews, true);
    }

    /**
     * Uses the caller's list as given; registration rejects a null or empty list.
     */
    public final void registerImageViewWithList(View view, ImageView imageView, List<View> list) {
        registerViewForInteraction(view, imageView, list, true);
    }

    /**
     * Same leaf collection as registerImageView, but registers with isNativeBanner false, so only
     * component views are accepted as content.
     */
    public final void registerNativeView(View view, AdNativeComponentView adNativeComponentView) {
        ArrayList<View> clickableViews = new ArrayList<>();
        collectLeafViews(clickableViews, view);
        registerViewForInteraction(view, adNativeComponentView, clickableViews, false);
    }

    public final void registerNativeViewWithList(View view, AdNativeComponentView adNativeComponentView, List<View> list) {
        registerViewForInteraction(view, adNativeComponentView, list, false);
    }

    @Override
    public final void setAdListener(NativeAdListener adListener, NativeAdBase ad) {
        // A null listener is ignored, and any earlier Gt stays in place.
        if (adListener != null) {
            setInternalListener(new Gt(this, adListener, ad));
        }
    }

    @Override
    public final void setExtraHints(ExtraHints extraHints) {
        // Null hints are ignored. Otherwise the hints and the mediation data are replaced
        // together; the load request reads both in startLoad, and registration reads the mediation
        // data.
        if (extraHints != null) {
            setHints(extraHints.getHints());
            this.mediationData = extraHints.getMediationData();
        }
    }

    public final void setAdTemplate(HK adTemplate) {
        this.adTemplate = adTemplate;
    }

    public final void setAttributes(H6 attributes) {
        this.attributes = attributes;
    }

    public final void setHorizontalScroll(boolean isHScroll) {
        this.horizontalScroll = isHScroll;
    }

    /**
     * Read during registration and by openAdChoices; it must be set before
     * registerViewForInteraction for the layout calls there to run.
     */
    public final void setNativeAdLayout(@_0W NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    }

    public final void setNativeViewType(H7 nativeViewType) {
        this.nativeViewType = nativeViewType;
    }

    @Override
    public final void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    /**
     * Held weakly, so this ad does not keep the listener alive.
     */
    public final void setViewabilityListener(_1v viewabilityListener) {
        this.viewabilityListener = new WeakReference<>(viewabilityListener);
    }

    @Override
    public final void unregisterView() {
        if (this.registeredView != null && this.nativeAdView != null) {
            if (!viewRegistry.containsKey(this.registeredView) || viewRegistry.get(this.registeredView).get() != this) {
                throw new IllegalStateException("View not registered with this NativeAd");
            }
            if ((this.registeredView instanceof ViewGroup) && this.touchOverlay != null) {
                ((ViewGroup) this.registeredView).removeView(this.touchOverlay);
                this.touchOverlay = null;
            }
            if (this.adapter != null) {
                this.adapter.j();
            }
            // Uses the same API level and Fw.r tests as when the overlay was added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && this.adOverlay != null && Fw.r(this.context)) {
                this.adOverlay.B();
                this.registeredView.getOverlay().remove(this.adOverlay);
            }
            viewRegistry.remove(this.registeredView);
            clearClickListeners();
            this.registeredView = null;
            this.nativeAdView = null;
            if (this.viewabilityChecker != null) {
                // The checker receives G() before it is dropped, matching the failure path in
                // onMediaLoaded.
                this.viewabilityChecker.G();
                this.viewabilityChecker = null;
            }
            this.viewabilityHelper = null;
        }
    }
}
