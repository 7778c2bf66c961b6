/*
 * Launches the ad SDK's sample screens as the host app would, and checks what they show and send.
 * This covers the game-init and mediation splash screens and the full-screen interstitial screen's
 * load and show controls. The SDK is started only in tests that need it, so the other tests see
 * its not-ready path.
 */
package com.cocos.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.ad.NGAdError;
import cn.alletia.nga.config.NGAdConfig;

import com.cocos.game.Reset;
import com.cocos.lib.JsbBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import game.zhijianyuedong.aligames.R;

/** The ad SDK's sample screens, launched as the host would. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Before
    public void setUp() {
        Reset.all();
    }

    /**
     * Initialises and starts the SDK with the application context, ignoring the callback outcome.
     */
    private static void startSdk() {
        NGAdSdk.Callback ignored = new NGAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        };
        NGAdSdk.init(RuntimeEnvironment.getApplication(), new NGAdConfig.Builder().setAppId("app").build(), ignored);
        NGAdSdk.start(ignored);
    }

    /**
     * Runs queued main-looper tasks, so callbacks posted to the looper have run before the
     * asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameInitShowsSplashUntilTapped() {
        GameInitActivity activity = Robolectric.buildActivity(GameInitActivity.class).setup().get();
        idle();
        FrameLayout splash = activity.findViewById(R.id.l);
        // After the looper runs, container l holds one splash view, and clicking that view empties
        // it.
        assertEquals(1, splash.getChildCount());
        splash.getChildAt(0).performClick();
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void splashScreenClosesToScriptAndFinishes() {
        MediationSplashActivity failed = Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        idle();
        // Without a started SDK, the splash screen sends splashclose at once and finishes.
        assertEquals("splashclose", ShadowLog.getLogsForTag(JsbBridge.TAG).get(0).msg.trim());
        assertTrue(failed.isFinishing());

        startSdk();
        MediationSplashActivity activity = Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        idle();
        FrameLayout splash = activity.findViewById(R.id.l);
        // Once the SDK is started, the splash stays up until clicked. The click sends a second
        // script message and finishes the screen.
        assertEquals(1, splash.getChildCount());
        assertFalse(activity.isFinishing());
        splash.getChildAt(0).performClick();
        assertEquals(2, ShadowLog.getLogsForTag(JsbBridge.TAG).size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialLoadsThenShows() {
        startSdk();
        MediationInterstitialFullActivity activity =
                Robolectric.buildActivity(MediationInterstitialFullActivity.class).setup().get();
        // Text view x must show string resource a formatted with string e.
        assertEquals(activity.getString(R.string.a, activity.getString(R.string.e)),
                ((TextView) activity.findViewById(R.id.x)).getText().toString());

        activity.findViewById(R.id.c).performClick();
        // Clicking c before any load must leave no line ending in onAdShow under the NG_Demo tag.
        assertTrue(ShadowLog.getLogsForTag("NG_Demo").stream().noneMatch(l -> l.msg.endsWith("onAdShow")));

        activity.findViewById(R.id.b).performClick();
        // Clicking b shows the loading toast at once; the success toast follows only after the
        // looper runs.
        assertEquals("广告加载中，请稍后", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals("广告加载成功，可展示", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.c).performClick();
        // Once loaded, clicking c again must lead to an onAdClose line in the log.
        assertTrue(ShadowLog.getLogsForTag("NG_Demo").stream().anyMatch(l -> l.msg.endsWith("onAdClose")));
    }

    @Test
    public void interstitialLoadBeforeSdkStartToastsError() {
        MediationInterstitialFullActivity activity =
                Robolectric.buildActivity(MediationInterstitialFullActivity.class).setup().get();
        activity.findViewById(R.id.b).performClick();
        idle();
        // Loading before the SDK starts must end in a toast that carries the NOT_READY error code.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("code = " + NGAdError.NOT_READY));
    }
}
