/*
 * Robolectric tests for StartActivity and two plain screens. Each test calls Reset.all, then
 * builds a fully set-up StartActivity. It taps buttons by id, draining the main looper after each
 * tap. It then checks the latest toast, the next started intent, whether the activity is
 * finishing, and the values that init handed to the ad SDK's controller.
 */
package com.cocos.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cn.alletia.nga.config.NGCustomController;

import com.cocos.game.Reset;
import com.cocos.game.config.NGAdManagerHolder;
import com.cocos.game.util.PhoneInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import game.zhijianyuedong.aligames.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity activity;

    @Before
    public void setUp() {
        Reset.all();
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // for findViewById.
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs everything posted to the main looper, such as the ad loader's answers,
        // before any toast or intent is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initOnce() {
        click(R.id.b);
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
        // A second tap on b must not initialise again; it only shows the already-initialised
        // toast.
        click(R.id.b);
        assertEquals("您已经初始化过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startNeedsInitThenOpensMainScreen() {
        // Tapping c before b must only show the not-initialised toast: nothing is started and the
        // activity stays open.
        click(R.id.c);
        assertEquals("还没初始化SDK，请先进行初始化", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        click(R.id.b);
        click(R.id.c);
        assertEquals(MediationMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacySwitchesAndDeviceIdsReachTheSdk() {
        // The ANDROID_ID, the phone-state permission, the device id and the location switch are
        // all set before the tap on b, because init reads them at that moment.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        PrivacyConfigActivity.setIsCanUseLocation(false);
        click(R.id.b);
        // The controller that init built is fetched by reflection.
        NGCustomController controller = ReflectionHelpers.callStaticMethod(NGAdManagerHolder.class, "getNGCustomController");
        assertFalse(controller.isCanUseLocation());
        assertEquals("a1b2c3", controller.getAndroidId());
        assertEquals("860000000000001", PhoneInfoUtil.getIMEI());
    }

    @Test
    public void plainScreensOpenWithTheirLayouts() {
        for (Class<? extends Activity> screen : java.util.List.of(PrivacyConfigActivity.class, MediationSplashStartActivity.class)) {
            Activity opened = Robolectric.buildActivity(screen).setup().get();
            // Exactly one child under the content frame means the screen set one root layout.
            assertEquals(1, ((ViewGroup) opened.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
