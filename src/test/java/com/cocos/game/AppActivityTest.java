/*
 * Drives the main game activity the way the game script does: it sends JsbBridge messages, runs
 * the main looper, and then checks what came back. That means the messages to the script, read
 * from the JsbBridge log tag, the toasts, the started intents, and whether the activity finishes.
 * The tests cover UC SDK login, account switch, failed login, exit and payment, opening links, and
 * the splash, reward, banner and interstitial ads.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.mediation.MediationBaseManager;
import cn.uc.gamesdk.UCGameSdk;

import com.cocos.lib.JsbBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void setUp() {
        Reset.all();
        // setup takes the activity through create, start and resume, so it is showing and its
        // views exist before any message arrives.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs every task queued on the main looper after sending, so replies and toasts are in place
     * before the asserts.
     */
    private static void send(String message, String argument) {
        JsbBridge.sendToNative(message, argument);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages the activity sent to the script, in order, with surrounding whitespace
     * trimmed.
     */
    private static List<String> script() {
        return ShadowLog.getLogsForTag(JsbBridge.TAG).stream()
                .map(item -> item.msg.trim()).collect(Collectors.toList());
    }

    private static String lastScript() {
        List<String> script = script();
        return script.get(script.size() - 1);
    }

    /**
     * Takes the next intent the application started, or null if none is left; each call uses one
     * up.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads a private container field by name, so renaming that field breaks these tests only at
     * run time.
     */
    private FrameLayout container(String field) {
        return ReflectionHelpers.getField(activity, field);
    }

    @Test
    public void loginSendsSignThenSessionId() throws Exception {
        send("login", "1001");
        List<String> script = script();
        assertEquals(2, script.size());
        // The second message is onLoginSucc followed by the session ID.
        String sid = script.get(1).substring("onLoginSucc ".length());
        // The first message must be sign plus the MD5 of "sid=", the session ID and the fixed key
        // text, written as 32 lowercase hex digits. %032x keeps the leading zeros that BigInteger
        // would otherwise drop.
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest(("sid=" + sid + "YOUR_UC_API_KEY").getBytes(StandardCharsets.UTF_8));
        assertEquals("sign " + String.format("%032x", new BigInteger(1, md5)), script.get(0));
    }

    @Test
    public void accountSwitchLogsInAgain() {
        send("login", "1001");
        // After this event, the test expects the account-switch toast and a fresh login. A second
        // sign and onLoginSucc pair makes four messages, with a session ID that differs from the
        // first.
        UCGameSdk.defaultSdk().dispatch(23, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("侦听到ON_ACCOUNT_SWITCH_REQUEST指令", ShadowToast.getTextOfLatestToast());
        List<String> script = script();
        assertEquals(4, script.size());
        assertTrue(script.get(3).startsWith("onLoginSucc "));
        assertNotEquals(script.get(1), script.get(3));
    }

    @Test
    public void failedLoginExits() {
        send("login", "1001");
        // A login failure event shows the failure toast and finishes the activity.
        UCGameSdk.defaultSdk().dispatch(5, "denied");
        assertEquals(">> 登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFromScriptAndFromView() {
        send("login", "1001");
        send("exit", "");
        assertTrue(activity.isFinishing());
        // Exit also starts an intent whose first category is CATEGORY_HOME.
        assertEquals(Intent.CATEGORY_HOME, nextStarted().getCategories().iterator().next());

        // A fresh reset and activity check the exit path called from a view, here with a null
        // view.
        Reset.all();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        send("login", "1001");
        activity.exit(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payFailsUnlessBillingPays() {
        send("login", "1001");
        // Without billing turned on, the pay call fails; setPaysForTest(true) makes the next one
        // succeed.
        activity.doPay();
        assertEquals(">> 支付失败", ShadowToast.getTextOfLatestToast());
        UCGameSdk.defaultSdk().setPaysForTest(true);
        activity.doPay();
        assertEquals(">> 支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openUsesBrowserWhenThereIsOne() {
        send("open", "example.com");
        // With no browser installed, nothing is started.
        assertNull(nextStarted());

        Launch.installBrowser(activity);
        send("open", "example.com");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.com", intent.getDataString());
        send("open", "https://example.com/a");
        assertEquals("https://example.com/a", nextStarted().getDataString());

        // A blank argument starts nothing and logs the empty-argument message under the
        // ucgamesasdk tag.
        send("open", " ");
        assertNull(nextStarted());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ucgamesasdk");
        assertEquals("参数为空", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void splashFillsContainerUntilTapped() {
        send("opensplash", "");
        FrameLayout splash = container("mSplashContainer");
        // Opening the splash adds one view to its container; clicking that view removes it and
        // sends splashclose to the script.
        assertEquals(1, splash.getChildCount());
        splash.getChildAt(0).performClick();
        assertEquals(0, splash.getChildCount());
        assertEquals("splashclose", lastScript());
    }

    @Test
    public void rewardSendsRewardAndEcpm() {
        send("openreward", "");
        // A rewarded video sends onRewardSucc, then addEpcmDestroy with the mediation ECPM, and
        // nothing else.
        assertEquals(List.of("onRewardSucc", "addEpcmDestroy " + MediationBaseManager.ECPM), script());
    }

    @Test
    public void rewardLoadFailureToasts() {
        // Setting the SDK's ready flag to false makes the reward load fail, which must show the
        // failure toast.
        ReflectionHelpers.setStaticField(NGAdSdk.class, "sReady", false);
        send("openreward", "");
        assertEquals("激励广告加载失败 请休息一会", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsOnceUntilClosed() {
        FrameLayout banner = container("mBannerContainer");
        send("showbanner", "");
        assertEquals(1, banner.getChildCount());
        ViewGroup shown = (ViewGroup) banner.getChildAt(0);
        send("showbanner", "");
        // A second showbanner while a banner is shown keeps the same view instead of adding
        // another.
        assertSame(shown, banner.getChildAt(0));

        // Clicking the shown banner's second child removes it, and the next showbanner builds a
        // new view.
        shown.getChildAt(1).performClick();
        assertEquals(0, banner.getChildCount());
        send("showbanner", "");
        assertEquals(1, banner.getChildCount());
        assertNotEquals(shown, banner.getChildAt(0));
    }

    @Test
    public void interstitialClosesToScript() {
        send("showinsert", "");
        // The interstitial sends exactly one message: insertclose.
        assertEquals(List.of("insertclose"), script());
    }
}
