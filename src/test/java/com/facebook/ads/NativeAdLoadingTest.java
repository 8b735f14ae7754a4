/*
 * Exercises native ads against AdTestSupport's server. It covers asset loading, errors, load
 * options, bid payloads, view registration, AdChoices, the debug overlay, the ads manager, image
 * display and CTA broadcasts. JUnit makes a new instance per test, so each test starts with an
 * empty events list, and those that load through loaded() see only events after the load.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.internal.api.NativeAdBaseApi;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.redexgen.X.H3;
import com.facebook.ads.redexgen.X.HF;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class NativeAdLoadingTest extends AdTestSupport {

    @Test
    public void loadedAdAnswersEveryAssetFromTheServer() throws Exception {
        NativeAd ad = loaded(new NativeAd(activity, "native-1"));
        NativeAdBaseApi api = ad.getInternalNativeAd();
        // getAdBodyText trims the padded body from AD, while getAdUntrimmedBodyText keeps the two
        // spaces on each side.
        assertEquals(Arrays.asList("Headline", "Body", "  Body  ", "Install", "Advertiser", "Social", "Link description",
                "Ad", "Promoted", "Sponsored", "AdChoices", "https://choices.test/", "native-1"),
                Arrays.asList(api.getAdHeadline(), api.getAdBodyText(), api.getAdUntrimmedBodyText(), api.getAdCallToAction(),
                        api.getAdvertiserName(), api.getAdSocialContext(), api.getAdLinkDescription(), api.getAdTranslation(),
                        api.getPromotedTranslation(), api.getSponsoredTranslation(), api.getAdChoicesText(),
                        api.getAdChoicesLinkUrl(), api.getPlacementId()));
        // The {server} tokens in AD come back as the running server's address.
        assertEquals(server.address() + "/files/icon.png", api.getAdIcon().getUrl());
        assertEquals(16, api.getAdCoverImage().getWidth());
        assertEquals(server.address() + "/files/choices.png", api.getAdChoicesImageUrl());
        assertEquals(4.5, api.getAdStarRating().getValue(), 0);
        assertNotNull(api.getId());
        assertEquals(1, h3(ad).getRelatedAds().size());
        // After a default load, the media cache's N returns non-null for both the icon URL and the
        // cover URL; the NONE load below sees null for the cover instead.
        assertNotNull(h3(ad).getMediaCache().N(api.getAdIcon().getUrl()));
        assertNotNull(h3(ad).getMediaCache().N(api.getAdCoverImage().getUrl()));
        assertEquals(h3(ad).getMediaCache().N(server.address() + "/files/video.mp4"), h3(ad).getCachedMediaUrl());
        // A second loadAd on a loaded ad throws IllegalStateException.
        assertThrows(IllegalStateException.class, api::loadAd);
    }

    @Test
    public void noFillAndServerDownReachTheListener() throws Exception {
        NativeAd empty = new NativeAd(activity, "empty");
        empty.getInternalNativeAd().setAdListener(listener, empty);
        empty.getInternalNativeAd().loadAd();
        // The empty placement has no ads, so the listener gets NO_FILL and the ad stays unloaded.
        await(() -> events.contains("error NO_FILL"));
        assertFalse(empty.getInternalNativeAd().isAdLoaded());

        AdInternalSettings.setUrlPrefix(server.adsUrl());
        server.close();
        NativeAd down = new NativeAd(activity, "native-1");
        down.getInternalNativeAd().setAdListener(listener, down);
        down.getInternalNativeAd().loadAd();
        // With the server closed, the request fails and the listener gets NETWORK_ERROR.
        await(() -> events.contains("error NETWORK_ERROR"));
    }

    @Test
    public void loadOptionsReachTheRequestAndTheMediaCache() throws Exception {
        NativeAd ad = new NativeAd(activity, "native-1");
        NativeAdBaseApi api = ad.getInternalNativeAd();
        api.setExtraHints(new ExtraHints("sports", "mediator"));
        api.setAdListener(listener, ad);
        api.loadAd(NativeAdBase.MediaCacheFlag.NONE);
        await(() -> events.contains("loaded"));
        // The two extra hints reach the ad request as the extra_hints and mediation query
        // parameters.
        assertEquals("sports", server.lastQuery("/network_ads").get("extra_hints"));
        assertEquals("mediator", server.lastQuery("/network_ads").get("mediation"));
        // With MediaCacheFlag.NONE the cover stays uncached until downloadMedia, which finishes
        // with the media event.
        assertNull(h3(ad).getMediaCache().N(api.getAdCoverImage().getUrl()));
        api.downloadMedia();
        await(() -> events.contains("media"));
        assertNotNull(h3(ad).getMediaCache().N(api.getAdCoverImage().getUrl()));

        NativeAd fromBid = new NativeAd(activity, "native-1");
        // loadAdFromBid sends its payload as the bid parameter. No listener is set for this ad, so
        // completion is polled through isAdLoaded.
        fromBid.getInternalNativeAd().loadAdFromBid("{\"template\":1}");
        await(() -> fromBid.getInternalNativeAd().isAdLoaded());
        assertEquals("{\"template\":1}", server.lastQuery("/network_ads").get("bid"));

        NativeBannerAd banner = new NativeBannerAd(activity, "native-1");
        banner.getInternalNativeAd().setAdListener(listener, banner);
        banner.loadAd(banner.getInternalNativeAd().buildLoadAdConfig().withBid("{\"template\":2}")
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withPreloadedIconView(4, 4).build());
        // events already holds the first ad's loaded and media entries, so a third entry means the
        // banner has reported.
        await(() -> banner.getInternalNativeAd().isAdLoaded() && events.size() == 3);
        assertEquals("{\"template\":2}", server.lastQuery("/network_ads").get("bid"));
        // The preloaded icon size of 4 by 4 makes the bitmap M returns for the icon 4 wide, not
        // the 8 of the served PNG.
        assertEquals(4, h3(banner).getMediaCache().M(banner.getInternalNativeAd().getAdIcon().getUrl()).getWidth());
    }

    @Test
    public void bidPayloadChoosesTheAdKind() throws Exception {
        // Template 2 yields a NativeBannerAd and template 1 exactly a NativeAd; the class is
        // compared directly, so a subclass would fail.
        assertTrue(H3.createFromBidPayload(activity, "p", "{\"template\":2}") instanceof NativeBannerAd);
        assertEquals(NativeAd.class, H3.createFromBidPayload(activity, "p", "{\"template\":1}").getClass());
        // Any other template, and text that is not JSON, both throw HF with BID_PAYLOAD_ERROR.
        for (String payload : new String[]{"{\"template\":3}", "not json"}) {
            HF error = assertThrows(HF.class, () -> H3.createFromBidPayload(activity, "p", payload));
            assertEquals(AdErrorType.BID_PAYLOAD_ERROR, error.getAdErrorType());
        }
    }

    @Test
    public void registrationRules() throws Exception {
        FrameLayout view = new FrameLayout(activity);
        ImageView media = new ImageView(activity);
        view.addView(media);
        NativeAd notLoaded = new NativeAd(activity, "native-1");
        // Registering an ad that is not loaded attaches no click listener.
        h3(notLoaded).registerNativeView(view, new MediaView(activity));
        assertFalse(media.hasOnClickListeners());

        NativeBannerAd banner = loaded(new NativeBannerAd(activity, "native-1"));
        NativeAd ad = loaded(new NativeAd(activity, "native-1"));
        H3 internal = h3(ad);
        // An empty list of clickable views is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> internal.registerNativeViewWithList(view, new MediaView(activity), Collections.emptyList()));
        // These three calls fail through the listener instead of throwing: a null media view, a
        // component whose content view is null, and a banner without an icon view. The assertion
        // below expects their errors in that order.
        internal.registerNativeView(view, null);
        internal.registerNativeView(view, new com.facebook.ads.internal.api.AdNativeComponentView(activity) {
            public View getAdContentsView() {
                return null;
            }
        });
        banner.registerViewForInteraction(view, (ImageView) null);
        assertEquals(Arrays.asList("error NO_MEDIAVIEW_IN_NATIVEAD", "error UNSUPPORTED_AD_ASSET_NATIVEAD",
                "error NO_ICONVIEW_IN_NATIVEBANNERAD"), events);

        // A valid registration makes the child clickable and adds one view to the container, which
        // then has two children.
        internal.registerNativeView(view, new MediaView(activity));
        assertTrue(media.hasOnClickListeners());
        assertEquals(2, view.getChildCount());
        FrameLayout second = new FrameLayout(activity);
        View secondChild = new View(activity);
        second.addView(secondChild);
        // Registering on a second container undoes the first registration: the old child loses its
        // listener and the added view is removed.
        internal.registerNativeView(second, new MediaView(activity));
        assertFalse(media.hasOnClickListeners());
        assertEquals(1, view.getChildCount());
        assertTrue(secondChild.hasOnClickListeners());
        // unregisterView clears the second container in the same way, removing the listener and
        // the added view.
        ad.getInternalNativeAd().unregisterView();
        assertFalse(secondChild.hasOnClickListeners());
        assertEquals(1, second.getChildCount());

        assertFalse(ad.getInternalNativeAd().isAdInvalidated());
        ad.getInternalNativeAd().destroy();
        // destroy marks the ad as invalidated.
        assertTrue(ad.getInternalNativeAd().isAdInvalidated());
    }

    @Test
    public void adChoicesOpensTheLinkOrTheInAppView() throws Exception {
        NativeAd ad = loaded(new NativeAd(activity, "native-1"));
        NativeAdLayout layout = (NativeAdLayout) NativeAdView.render(activity, ad, NativeAdView.Type.HEIGHT_300);
        // The AdChoices view in the HEIGHT_300 render is found by its tag, and its drawable is a
        // ColorDrawable.
        View adChoices = layout.findViewWithTag(NativeAdBase.NativeComponentTag.AD_OPTIONS_VIEW);
        assertTrue(((ImageView) adChoices).getDrawable() instanceof android.graphics.drawable.ColorDrawable);
        // Without the meta-data flag, a click opens the AdChoices link in the browser.
        adChoices.performClick();
        assertEquals("https://choices.test/", nextBrowserIntent().getDataString());

        // With the in-app meta-data set, a click starts no activity. Instead it shows a view, read
        // as the layout's last child, whose own click opens the link.
        metaData("com.facebook.ads.IN_APP_AD_CHOICES");
        adChoices.performClick();
        assertNull(nextBrowserIntent());
        View inApp = layout.getChildAt(layout.getChildCount() - 1);
        assertEquals(View.VISIBLE, inApp.getVisibility());
        inApp.performClick();
        assertEquals("https://choices.test/", nextBrowserIntent().getDataString());
    }

    @Test
    public void debugOverlayShowsTheAdsDataAndToggles() throws Exception {
        metaData("com.facebook.ads.DEBUG_OVERLAY");
        NativeAd ad = loaded(new NativeAd(activity, "native-1"));
        FrameLayout view = new FrameLayout(activity);
        View child = new View(activity);
        view.addView(child);
        h3(ad).registerNativeView(view, new MediaView(activity));
        android.graphics.drawable.Drawable overlay = H3.adOverlayOf(h3(ad));
        // The overlay's lines start with the placement. They include the creative size from AD's
        // width and height, 320 by 180, and the request id from the placement rather than the ad's
        // req-7.
        assertEquals("Placement: native-1", H3.adOverlayOf(h3(ad)).lines().get(0));
        assertTrue(H3.adOverlayOf(h3(ad)).lines().containsAll(Arrays.asList("Creative: 320x180", "Request: placement-req")));
        // A non-null callback shows the overlay is attached after registration; unregisterView
        // clears it at the end.
        assertNotNull(overlay.getCallback());
        // Each long click toggles the overlay. The first hides it, so it draws no text; the second
        // makes it draw all its lines again.
        child.performLongClick();
        assertFalse(overlay.isVisible());
        assertEquals(Collections.emptyList(), drawnLines(overlay));
        child.performLongClick();
        assertEquals(H3.adOverlayOf(h3(ad)).lines(), drawnLines(overlay));
        ad.getInternalNativeAd().unregisterView();
        assertNull(overlay.getCallback());
    }

    /**
     * Collects the text the overlay draws by overriding drawText on a bare Canvas; all other
     * drawing calls are ignored.
     */
    private static java.util.List<String> drawnLines(android.graphics.drawable.Drawable overlay) {
        java.util.List<String> drawn = new java.util.ArrayList<>();
        overlay.draw(new android.graphics.Canvas() {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    @Test
    public void managerLoadsSeveralAdsAndCyclesThem() throws Exception {
        // Requests two ads. This listener records only loaded or error, so events holds exactly
        // one loaded after the first load.
        NativeAdsManager manager = new NativeAdsManager(activity, "native-1", 2);
        manager.setListener(new NativeAdsManager.Listener() {
            public void onAdsLoaded() {
                events.add("loaded");
            }

            public void onAdError(com.facebook.ads.redexgen.X.HE error) {
                events.add("error");
            }
        });
        manager.loadAds();
        await(manager::isLoaded);
        assertEquals(Collections.singletonList("loaded"), events);
        assertEquals(2, manager.getUniqueNativeAdCount());
        // nextNativeAd cycles: first the first ad, then the one headed Second, then the first ad
        // again, which stays valid.
        NativeAd first = manager.nextNativeAd();
        assertEquals("Second", manager.nextNativeAd().getInternalNativeAd().getAdHeadline());
        assertEquals(first, manager.nextNativeAd());
        assertFalse(first.getInternalNativeAd().isAdInvalidated());

        NativeAd second = manager.nextNativeAd();
        // A second loadAds replaces the ads. events is not cleared, so a size of 2 marks the
        // second load. The count is still 2, the cycle restarts at the ad headed Headline, and
        // neither of the next two ads is an object from the first load.
        manager.loadAds();
        await(() -> events.size() == 2);
        assertEquals(2, manager.getUniqueNativeAdCount());
        NativeAd reloaded = manager.nextNativeAd();
        assertEquals("Headline", reloaded.getInternalNativeAd().getAdHeadline());
        java.util.List<NativeAd> firstLoad = Arrays.asList(first, second);
        assertFalse(firstLoad.contains(reloaded));
        assertFalse(firstLoad.contains(manager.nextNativeAd()));
    }

    @Test
    public void displayImageLoadsIntoTheView() throws Exception {
        NativeAd ad = loaded(new NativeAd(activity, "native-1"));
        ImageView view = new ImageView(activity);
        // displayImage loads asynchronously, so the test waits until the ImageView has a drawable.
        H3.displayImage(ad.getInternalNativeAd().getAdIcon(), view);
        await(() -> view.getDrawable() != null);
    }

    @Test
    public void ctaBroadcastClicksTheRegisteredAd() throws Exception {
        NativeAd ad = loaded(new NativeAd(activity, "native-1"));
        FrameLayout view = new FrameLayout(activity);
        view.addView(new View(activity));
        h3(ad).registerNativeView(view, new MediaView(activity));
        // onCtaBroadcast on a registered ad acts as a click: the listener gets clicked, the
        // advertiser link opens, and the server records one hit on the click URL.
        ad.getInternalNativeAd().onCtaBroadcast();
        assertEquals(Collections.singletonList("clicked"), events);
        assertEquals("https://advertiser.test/", nextBrowserIntent().getDataString());
        await(() -> server.hits("/click/1") == 1);
    }
}
