/*
 * Base class for the native ad tests. Before each test it writes media files to a temporary
 * folder, starts an AdServer over the JSON inventory and those files, points the SDK's URL prefix
 * at the server and builds a resumed activity; after each test it closes the server. Tests load
 * ads through loaded(), wait with await() and read what the shared listener recorded in events.
 */
package com.facebook.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.ads.host.AdServer;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.redexgen.X.H3;
import com.facebook.ads.redexgen.X.HE;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The stand-in ad server with its inventory, an activity, and the recorded listener events. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestSupport {
    /**
     * One ad's JSON, written with single quotes, which org.json accepts. The {server} tokens come
     * back as the server's address, as the tests' URL checks show. The padded body checks
     * trimming, and related holds one entry.
     */
    static final String AD = "{'request_id':'req-7','headline':'Headline','body':'  Body  ','call_to_action':'Install',"
            + "'advertiser_name':'Advertiser','social_context':'Social','link_description':'Link description',"
            + "'ad_translation':'Ad','promoted_translation':'Promoted','sponsored_translation':'Sponsored',"
            + "'icon':{'url':'{server}/files/icon.png','width':8,'height':8},"
            + "'cover':{'url':'{server}/files/cover.png','width':16,'height':8},"
            + "'ad_choices_icon':{'url':'{server}/files/choices.png','width':4,'height':4},"
            + "'ad_choices_link':'https://choices.test/','ad_choices_text':'AdChoices','ad_choices_placement':'ON',"
            + "'ad_choices_icon_type':1,'rating':{'value':4.5,'scale':5},'link':'https://advertiser.test/',"
            + "'media_url':'{server}/files/page.html','video_url':'{server}/files/video.mp4','width':320,'height':180,"
            + "'impression_url':'{server}/impression/1','click_url':'{server}/click/1','related':[{'cover':"
            + "{'url':'{server}/files/cover.png','width':16,'height':8}}]}";
    /**
     * Defines three placements. native-1 holds two copies of AD, the second with headline Second.
     * no-icon holds an ad with a headline only. empty holds no ads and gives NO_FILL. replace
     * swaps only the headline value, because the key is lowercase.
     */
    static final String INVENTORY = "{'native-1':{'placement':{'request_id':'placement-req','viewability_duration':500,"
            + "'viewability_percent':50,'max_viewability':100},'ads':[" + AD + "," + AD.replace("Headline", "Second") + "]},"
            + "'no-icon':{'ads':[{'headline':'No icon'}]},'empty':{'ads':[]}}";

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();
    AdServer server;
    Activity activity;
    /**
     * Records listener events as strings such as loaded, clicked, or error followed by the error
     * type.
     */
    final List<String> events = new ArrayList<>();
    final NativeAdListener listener = new NativeAdListener() {
        public void onAdLoaded(NativeAdBase ad) {
            events.add("loaded");
        }

        public void onError(NativeAdBase ad, HE error) {
            events.add("error " + error.getErrorType());
        }

        public void onAdClicked(NativeAdBase ad) {
            events.add("clicked");
        }

        public void onLoggingImpression(NativeAdBase ad) {
            events.add("impression");
        }

        public void onMediaDownloaded(NativeAdBase ad) {
            events.add("media");
        }
    };

    @Before
    public void startServer() throws Exception {
        File files = temporaryFolder.newFolder();
        // Each PNG is 8 by 8 whatever size the inventory declares, so AD's 16 by 8 cover is a
        // declared size only.
        for (String name : new String[]{"icon.png", "cover.png", "choices.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(files, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Files.write(new File(files, "page.html").toPath(), "<p>page</p>".getBytes());
        Files.write(new File(files, "video.mp4").toPath(), new byte[]{0, 0, 0, 24});
        server = new AdServer(new JSONObject(INVENTORY), files);
        AdInternalSettings.setUrlPrefix(server.adsUrl());
        // setup takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.close();
        // Resets the static debug-build flag so that a value set in one test does not carry into
        // the next.
        AdInternalSettings.setDebugBuild(false);
    }

    /** Lets background work and the main looper run until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, each time sleeping 10 ms and then running the main looper's
        // queued tasks, so that results posted from background threads reach the listener. That
        // allows about five seconds of sleep in all before the final check throws.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    <T extends NativeAdBase> T loaded(T ad) throws InterruptedException {
        // Sets the shared listener, loads, waits for loaded, then clears events so the caller sees
        // only what happens after the load.
        ad.getInternalNativeAd().setAdListener(listener, ad);
        ad.getInternalNativeAd().loadAd();
        await(() -> events.contains("loaded"));
        events.clear();
        return ad;
    }

    static H3 h3(NativeAdBase ad) {
        return (H3) ad.getInternalNativeAd();
    }

    void metaData(String name) throws Exception {
        Bundle metaData = new Bundle();
        metaData.putBoolean(name, true);
        // Replaces the app's meta-data with a bundle holding only this flag, set to true, so a
        // second call drops the first flag.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
    }

    Intent nextBrowserIntent() {
        // Pops the next activity start recorded by Robolectric, or returns null if none is left,
        // so each intent is seen only once.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }
}
