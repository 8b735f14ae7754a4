/*
 * Robolectric tests, built on AdTestSupport helpers such as loaded, await, h3, events and server,
 * check that native ad templates and banners render at fixed heights and register their root view
 * with the ad. They also check that clicks open the advertiser link and hit a tracked /click/ URL,
 * and that showing a layout reports one impression. Each test loads an ad against the local ad
 * server, then reads the rendered tree by component tag. The listener events in the shared events
 * list are compared in order.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.redexgen.X.H3;
import com.facebook.ads.redexgen.X.KE;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class NativeAdViewsTest extends AdTestSupport {

    @Test
    public void nativeTemplateShowsRegistersAndReportsClickAndImpression() throws Exception {
        NativeAd ad = loaded(new NativeAd(activity, "native-1"));
        NativeAdLayout layout = (NativeAdLayout) NativeAdView.render(activity, ad, NativeAdView.Type.HEIGHT_300);
        // The expected height is the type's 300 multiplied by KE.B and truncated by the int cast,
        // so a fractional product rounds down.
        assertEquals((int) (300 * KE.B), layout.getLayoutParams().height);
        // render must register the returned layout itself, not one of its children, as the ad's
        // interaction view.
        assertEquals(layout, H3.registeredViewOf(h3(ad)));
        TextView title = layout.findViewWithTag(NativeAdBase.NativeComponentTag.AD_TITLE);
        assertEquals("Headline", title.getText().toString());

        // One click both opens the advertiser link and fires the click tracker, and the tracker
        // hit arrives asynchronously, hence the await.
        title.performClick();
        assertEquals("https://advertiser.test/", nextBrowserIntent().getDataString());
        await(() -> server.hits("/click/1") == 1);
        // The click report names the clicked component by its tag's name.
        assertEquals("AD_TITLE", server.lastQuery("/click/1").get("component"));
        assertEquals("4", server.lastQuery("/click/1").get("nti"));

        // Attaching the layout and advancing the main looper by two seconds gives the visibility
        // check time to fire the impression.
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> server.hits("/impression/1") == 1);
        // A second two-second idle checks that later visibility checks do not report again, so the
        // count stays at one and the click comes before the impression.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("clicked", "impression"), events);
        assertEquals(1, server.hits("/impression/1"));
    }

    @Test
    public void dynamicTemplateAndRenderFailure() throws Exception {
        NativeAd ad = loaded(new NativeAd(activity, "native-1"));
        // Without a type, the dynamic template returns a view with no layout parameters, which
        // leaves its size to the parent.
        View dynamic = NativeAdView.render(activity, ad);
        assertNull(dynamic.getLayoutParams());
        assertEquals(dynamic, H3.registeredViewOf(h3(ad)));
        // A null ad still yields a plain View rather than an exception.
        assertEquals(View.class, NativeAdView.render(activity, null, NativeAdView.Type.HEIGHT_400).getClass());
        // With the debug flag set, a null banner ad renders as a TextView.
        AdInternalSettings.setDebugBuild(true);
        assertTrue(NativeBannerAdView.render(activity, null, NativeBannerAdView.Type.HEIGHT_50) instanceof TextView);
    }

    @Test
    public void bannerIconIsLoadedOrTakenFromMemory() throws Exception {
        NativeBannerAd banner = loaded(new NativeBannerAd(activity, "native-1"));
        NativeAdLayout layout = (NativeAdLayout) NativeBannerAdView.render(activity, banner, NativeBannerAdView.Type.HEIGHT_100);
        assertEquals((int) (100 * KE.B), layout.getLayoutParams().height);
        ImageView icon = layout.findViewWithTag(NativeAdBase.NativeComponentTag.AD_ICON);
        // The icon is fetched asynchronously, so the test waits for its background before checking
        // registration.
        await(() -> icon.getBackground() != null);
        assertEquals(layout, H3.registeredViewOf(h3(banner)));

        NativeBannerAd preloaded = new NativeBannerAd(activity, "native-1");
        // This ad is not loaded through the loaded helper, so the listener is attached by hand,
        // and its "loaded" event is what the await below waits for.
        preloaded.getInternalNativeAd().setExtraHints(new ExtraHints("", "mediator"));
        preloaded.getInternalNativeAd().setAdListener(listener, preloaded);
        // Asking for an 8 by 8 preloaded icon lets registerViewForInteraction set a LayerDrawable
        // background at once, without waiting.
        preloaded.loadAd(preloaded.getInternalNativeAd().buildLoadAdConfig().withPreloadedIconView(8, 8).build());
        await(() -> events.contains("loaded"));
        FrameLayout view = new FrameLayout(activity);
        ImageView iconView = new ImageView(activity);
        view.addView(iconView);
        preloaded.registerViewForInteraction(view, iconView, Collections.singletonList(iconView));
        assertTrue(iconView.getBackground() instanceof LayerDrawable);
        assertTrue(iconView.hasOnClickListeners());

        MediaView mediaView = new MediaView(activity);
        view.addView(mediaView);
        // Registering again with a MediaView makes it the ad's view, and its image is filled in
        // asynchronously.
        preloaded.registerViewForInteraction(view, mediaView);
        await(() -> ((ImageView) mediaView.getAdContentsView()).getDrawable() != null);
        assertEquals(mediaView, H3.nativeAdViewOf(h3(preloaded)));

        // The no-icon placement loads, but registering with an icon view reports
        // NATIVE_AD_IS_NOT_LOADED through the listener instead of throwing.
        NativeBannerAd noIcon = loaded(new NativeBannerAd(activity, "no-icon"));
        noIcon.registerViewForInteraction(view, iconView);
        assertTrue(events.contains("error NATIVE_AD_IS_NOT_LOADED"));
    }

    @Test
    public void scrollViewShowsOnePagePerAd() throws Exception {
        NativeAdsManager manager = new NativeAdsManager(activity, "native-1", 2);
        // A scroll view built before loadAds fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new NativeAdScrollView(activity, manager, null, 0, null, null, 5));
        manager.loadAds();
        await(manager::isLoaded);
        // After loading, giving no provider, a zero height and no type at once is an illegal
        // argument, because nothing then says how to build pages.
        assertThrows(IllegalArgumentException.class, () -> new NativeAdScrollView(activity, manager, null, 0, null, null, 5));

        // The last argument caps the page count: with a cap of 1, only one of the two loaded ads
        // gets a page, built by the provider.
        NativeAdScrollView byProvider = new NativeAdScrollView(activity, manager,
                (ad, position) -> new TextView(activity), 0, null, null, 1);
        assertEquals(1, pages(byProvider).getChildCount());
        assertTrue(pages(byProvider).getChildAt(0) instanceof TextView);
        NativeAdScrollView byType = new NativeAdScrollView(activity, manager, null, 0, NativeAdView.Type.HEIGHT_400, null, 5);
        // With a cap of 5 and two loaded ads, each ad gets one page.
        assertEquals(2, pages(byType).getChildCount());
        assertEquals((int) (400 * KE.B), pages(byType).getChildAt(0).getLayoutParams().height);
        // A custom height of 120 becomes 120 times KE.B on every page, checked here on the second
        // one.
        NativeAdScrollView byHeight = new NativeAdScrollView(activity, manager, null, 120, null, null, 5);
        assertEquals((int) (120 * KE.B), pages(byHeight).getChildAt(1).getLayoutParams().height);
        byHeight.setInset(40);
        // The inset is scaled by KE.B and rounded rather than truncated, then used as the left
        // padding of the first child.
        assertEquals(Math.round(40 * KE.B), byHeight.getChildAt(0).getPaddingLeft());
    }

    /**
     * The scroll view's first child is a FrameLayout, and pages reads that FrameLayout's first
     * child as the container with one view per page.
     */
    private static FrameLayout scroller(NativeAdScrollView view) {
        return (FrameLayout) view.getChildAt(0);
    }

    private static android.view.ViewGroup pages(NativeAdScrollView view) {
        return (android.view.ViewGroup) scroller(view).getChildAt(0);
    }

    @Test
    public void componentTagsAndViewTypeHeights() {
        View view = new View(activity);
        NativeAdBase.NativeComponentTag.tagView(view, NativeAdBase.NativeComponentTag.AD_BODY);
        assertEquals(NativeAdBase.NativeComponentTag.AD_BODY, view.getTag());
        // These are the types' heights before scaling: 300 and 400 for full templates, and 50, 100
        // and 120 for banners.
        assertEquals(Arrays.asList(300, 400, 50, 100, 120), Arrays.asList(NativeAdView.Type.HEIGHT_300.getHeight(),
                NativeAdView.Type.HEIGHT_400.getHeight(), NativeBannerAdView.Type.HEIGHT_50.getHeight(),
                NativeBannerAdView.Type.HEIGHT_100.getHeight(), NativeBannerAdView.Type.HEIGHT_120.getHeight()));
    }
}
