/*
 * Runs the game's Android activity and connects its script layer to a game-account SDK (UCGameSdk)
 * and an ad SDK (NGAdSdk). Script messages arrive through the JsbBridge callback installed in
 * onCreate and are dispatched by name to login, browser, exit and ad loading; results go back
 * through JsbBridge.sendToScript under names such as sign, onLoginSucc, splashclose, insertclose
 * and onRewardSucc. Login is a chain: the login message registers the event receiver and starts
 * SDK init, the init-success event calls login(), and the login-success event signs the session
 * id. Each ad type rebuilds its listeners, loads, stores the returned ad in a field and shows it
 * at once if its mediation manager reports ready. Lifecycle callbacks are forwarded to SDKWrapper.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGAdError;
import cn.alletia.nga.ad.NGExpressAd;
import cn.alletia.nga.ad.NGFullScreenVideoAd;
import cn.alletia.nga.ad.NGRewardVideoAd;
import cn.alletia.nga.ad.NGSplashAd;
import cn.alletia.nga.config.AdPlacement;
import cn.alletia.nga.config.NGAdConfig;
import cn.alletia.nga.config.NGMediationAdPlacement;
import cn.alletia.nga.dislike.NGAdDislike;
import cn.alletia.nga.mediation.MediationAdEcpmInfo;
import cn.alletia.nga.mediation.MediationBaseManager;
import cn.uc.gamesdk.UCGameSdk;

import com.cocos.game.config.NGAdManagerHolder;
import com.cocos.game.util.RewardBundleModel;
import com.cocos.game.util.ToastUtil;
import com.cocos.game.util.UIUtil;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.JsbBridge;
import com.cocos.service.SDKWrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AppActivity extends CocosActivity {
    private String TAG = "ucgamesasdk";
    /**
     * sContext, pubcontext and obj all point at the most recently created instance; they are
     * assigned in onCreate, and obj is the activity the login message passes to initSdk.
     */
    public static Context sContext;
    private SurfaceView surfaceView;
    public static Context pubcontext;
    public static Activity obj;
    /**
     * Holds "none" until the script sends login, whose argument replaces it; the reward placement
     * reads it as the user id, so a reward loaded before any login carries "none".
     */
    public static String userid = "none";
    /**
     * Channel selector: the value 1 makes onCreate initialise the ad SDK and makes the login
     * message register the SDK event receiver; with any other value this code does neither.
     */
    public static int qudaoid = 1;
    public static String javaClassName;

    /**
     * Static so it survives recreation of the activity; it turns true only when NGAdSdk.start
     * succeeds, so a failed init or start leaves it false and the next onCreate tries again.
     */
    private static boolean sInit;

    /**
     * Ad objects handed over by the load callbacks; each is replaced on every successful load or
     * cache callback, and onDestroy releases the reward, banner and splash ones.
     */
    private NGRewardVideoAd mNGRewardVideoAd;
    private NGFullScreenVideoAd mNGFullScreenVideoAd;
    private NGExpressAd mBannerAd;
    private NGSplashAd mSplashAd;

    /**
     * Listener fields are rebuilt by the matching init*Listeners method just before each load, so
     * they are set by the time a load callback or show method uses them.
     */
    private NGFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    private NGAdBase.FullScreenVideoAdListener mFullScreenVideoListener;
    private NGAdBase.RewardVideoAdListener mRewardVideoListener;
    private NGRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private NGAdBase.ExpressAdListener mBannerListener;
    private NGExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private NGAdDislike.DislikeInteractionCallback mDislikeCallback;

    /**
     * Both containers are created and attached in onCreate; the ad callbacks only swap their
     * children.
     */
    private FrameLayout mSplashContainer;
    private FrameLayout mBannerContainer;

    /**
     * True while a banner view sits in the container: set in showBannerAd, cleared by the dislike
     * callback, and checked by the showbanner message so a repeat request does not load again.
     */
    private static boolean sShowBanner;

    /**
     * Finishes the activity, brings up the launcher home screen, then kills the process; the home
     * intent has to be issued before killProcess because no code runs after it.
     */
    private void exitApp() {//消除后台进程
        finish();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Creates the formatter with an empty pattern and then applies the requested one; the
     * Simplified Chinese locale decides the language of month and weekday names for patterns that
     * spell them out, such as MMMM or EEEE.
     */
    private String formatDate(long timeInMillis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
        sdf.applyPattern(pattern);

        return sdf.format(timeInMillis);
    }

    //SDK回调接口
    private SDKEventReceiver receiver = new SDKEventReceiver() {
        // Each receiver method is matched to an SDK event by the number in its @Subscribe; the
        // receiver is registered when the script sends login and unregistered in onDestroy. On
        // init success, login() is posted to the UI thread to continue the login chain.
        @Subscribe(event = 1)
        private void onInitSucc() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //此处为SDK初始化成功回调
                    login();
                }
            });
        }

        // Init failure shows a long toast and then ends the whole process through exitApp, so the
        // game does not go on without the SDK.
        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //此处为SDK初始化失败回调
                    Toast.makeText(AppActivity.this, ">> 初始化失败", Toast.LENGTH_LONG).show();
                    exitApp();
                }
            });
        }

        /**
         * 用户想要切换账号时的回调。
         * 先销毁角色，然后调用SDK的login流程。
         */
        @Subscribe(event = 23)
        private void onAccountSwitchRequest(String value) {
            // Unlike the other handlers this one shows its toast and calls login() directly rather
            // than through runOnUiThread; logoutGameRole is empty, so the switch amounts to a
            // fresh login.
            Toast.makeText(AppActivity.this, "侦听到ON_ACCOUNT_SWITCH_REQUEST指令", Toast.LENGTH_SHORT).show();
            logoutGameRole();   //销毁角色回调
            AppActivity.this.login();
        }


        // Only a non-empty session id is handled; an empty one sends nothing to the script. It
        // hashes "sid=" plus the trimmed sid plus a fixed suffix with MD5 over the
        // platform-default bytes, writes every byte as two lower-case hex digits (32 characters in
        // all), and sends sign first and onLoginSucc with the trimmed sid second. If MD5 were
        // unavailable, only onLoginSucc would be sent.
        @Subscribe(event = 4)
        private void onLoginSucc(final String sid) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(sid)) {
                        String msg_jb = "sid=" + sid.trim() + "YOUR_UC_API_KEY";
                        try {
                            MessageDigest md = MessageDigest.getInstance("MD5");
                            byte[] messageDigest = md.digest(msg_jb.getBytes());
                            StringBuilder hexString = new StringBuilder();
                            for (byte aMessageDigest : messageDigest) {
                                // Masking with 0xFF turns a signed byte into 0 to 255 before hex
                                // conversion: byte -1 gives 255 and "ff", while byte 10 gives "a",
                                // which the length check pads to "0a".
                                String h = Integer.toHexString(0xFF & aMessageDigest);
                                if (h.length() == 1)
                                    hexString.append('0');
                                hexString.append(h);
                            }

                            JsbBridge.sendToScript("sign", hexString.toString().trim());
                            Log.d(TAG, "7777777777 callback data =-------------------------- " + hexString.toString().trim());

                        }
                        catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }

                        Log.d(TAG, "7777777776666667 callback data =-------------------------- " + sid.trim() );
                        JsbBridge.sendToScript("onLoginSucc", sid.trim());
                    }
                }
            });
        }

        // Login failure shows a toast and ends the process the same way as init failure, so no
        // retry path exists.
        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //此处为SDK登录失败回调
                    Toast.makeText(AppActivity.this, ">> 登录失败", Toast.LENGTH_LONG).show();
                    exitApp();
                }
            });
        }

        // Calls exitApp straight from the callback, ending the process after the SDK's exit flow.
        @Subscribe(event = 15)
        private void onExit(String s) {
            Log.d(TAG, "ON_EXIT_SUCC");
            System.out.println("Animal sound--------0000----------");
            exitApp();
        }

        // Posts an empty runnable, so a cancelled exit leaves the game running unchanged.
        @Subscribe(event = 16)
        private void onExitCanceled(String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        // Shows a toast and logs the response entry on the UI thread, then writes result into the
        // same bundle on the callback thread; neither pay handler sends anything to the script.
        @Subscribe(event = 7)
        private void onPaySucc(Bundle bundle) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //支付成功
                    Toast.makeText(AppActivity.this, ">> 支付成功", Toast.LENGTH_LONG).show();
                    Log.d(TAG, "此处为支付成功回调: callback data = " + bundle.getString("response"));
                }
            });

            bundle.putString("result", "00");
            Log.d(TAG, "pay succ" + bundle);
        }

        // The payload arrives as a String despite its parameter name and is not read; only a toast
        // and a log follow.
        @Subscribe(event = 8)
        private void onPayFail(String bundle) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //支付失败
                    Toast.makeText(AppActivity.this, ">> 支付失败", Toast.LENGTH_LONG).show();
                }
            });
            Log.d(TAG, "pay exit");
        }

    };


    /**
     * Order matters: the static activity references and SDKWrapper are set first, then the banner
     * and splash containers are attached, then the ad SDK init is started, and the script callback
     * is installed last, so any script message finds the containers in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        obj = this;
        pubcontext = this;
        sContext = this;
        javaClassName = "com/cocos/game/JavaBridge";
        SDKWrapper.shared().init(this);

        // The banner container wraps its content and is pinned to the bottom by its gravity.
        mBannerContainer = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        mBannerContainer.setLayoutParams(layoutParams);

// 创建一个文本视图（未添加到界面）
        TextView bannerTextView = new TextView(this);
        bannerTextView.setText("Hello, FrameLayout!");
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.BOTTOM; // 将文本视图放置在底部
        bannerTextView.setLayoutParams(textParams);

// 将Banner的ViewGroup添加到Activity的布局中
        this.addContentView(mBannerContainer, layoutParams);

        // Full-screen holder for the splash view; it is attached after the banner container, so
        // while it has a child it covers both the game surface and the banner.
        mSplashContainer = new FrameLayout(this);
        FrameLayout.LayoutParams slayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSplashContainer.setLayoutParams(slayoutParams);

        this.addContentView(mSplashContainer, slayoutParams);

        // Init and start are nested: start is only called from init's success callback, and sInit
        // only flips on start success, so both failure branches leave sInit false for a later
        // retry.
        if (qudaoid == 1) {
            if (!sInit) {
                NGAdSdk.init(this, new NGAdConfig.Builder()
                        .setAppId("YOUR_NGA_APP_ID")
                        .setAppName("指尖跃动")//应用名称
                        .build(), new NGAdSdk.Callback() {//初始化广告sdk结果回调
                    //初始化广告sdk成功
                    @Override
                    public void success() {
                        //初始化后启动广告sdk
                        NGAdSdk.start(new NGAdSdk.Callback() {//启动广告sdk结果回调
                            @Override
                            public void success() {
                                //启动广告sdk成功
                                sInit = true;
                            }

                            @Override
                            public void fail(int errorCode, String errorMsg) {
                                //启动广告sdk失败
                                System.out.println("msg=666666666=  11111");
                            }
                        });
                    }

                    //初始化广告sdk失败
                    @Override
                    public void fail(int errorCode, String errorMsg) {
                    }
                });
            }
            System.out.println("ms66666==");
        }


        // Messages are matched by exact name and unknown names are ignored. The login and open
        // branches call trim on arg, so those messages must carry a non-null argument.
        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(final String message, final String arg) {
                if (message.equals("login")) {

                    // Registration happens on each login message and before init, so the receiver
                    // is in place when the init result event arrives.
                    if (qudaoid == 1) {
                        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
                    }
                    // The parsed value is discarded, but a non-numeric argument throws
                    // NumberFormatException here, which stops the branch before userid is set or
                    // init is started.
                    Integer.valueOf(arg.trim());
                    ParamInfo gameParamInfo = new ParamInfo();
                    AppActivity.userid = arg;
                    // The game id and portrait orientation are fixed; ucSdkInit builds the same
                    // parameters.
                    gameParamInfo.setGameId(3125855);
                    gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
                    SDKParams sdkParams = new SDKParams();
                    sdkParams.put("gameParams", gameParamInfo);
                    sdkParams.put("game_had_request_permission", false);
                    try {
                        // Only AliLackActivityException is caught; init success or failure is
                        // reported later through the receiver's events, not by this call
                        // returning.
                        UCGameSdk.defaultSdk().initSdk(AppActivity.obj, sdkParams);
                        System.out.println("msg666666==" + arg.trim());
                    } catch (AliLackActivityException e) {
                        e.printStackTrace();
                    }

                } else if (message.equals("open")) {
                    try {
                        String url = arg.trim();
                        Context context = AppActivity.this;
                        if (context == null || url == null || url.isEmpty()) {
                            Log.e(TAG, "参数为空");
                            return;
                        }
                        // An address without an http or https prefix gets http prepended, so a
                        // bare host name becomes an http address before parsing.
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK opens the target in its own task; the queryIntentActivities
                        // check means startActivity is only called when some app can handle the
                        // intent, and otherwise just an error is logged.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PackageManager packageManager = context.getPackageManager();
                        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (activities.size() > 0) {
                            context.startActivity(intent);
                            Log.d(TAG, "成功打开浏览器: " + url);
                        }
                        else {
                            Log.e(TAG, "没有应用可以处理这个URL: " + url);
                        }
                    }
                    catch (Exception e) {
                        Log.e(TAG, "打开浏览器失败------", e);
                    }
                } else if (message.equals("exit")) {
                    // Script exit goes through the SDK exit flow; the process ends in the
                    // receiver's exit event, or at once if the SDK call throws.
                    exit2(null);
                } else if (message.equals("opensplash")) {
                    loadAndShowSplashAd();
                } else if (message.equals("openreward")) {
                    loadRewardVideoAd();
                } else if (message.equals("showbanner")) {
                    // sShowBanner stops a repeat request from loading a second banner while one is
                    // on screen.
                    if (!sShowBanner) {
                        loadBannerAd();
                    }
                } else if (message.equals("showinsert")) {
                    loadInterstitialFullAd();
                }
            }
        });

    }

    /**
     * Builds a fixed order and hands it to the SDK pay flow. The order id is a fixed prefix
     * followed by the current time in milliseconds, so two calls in the same millisecond produce
     * the same id. Results come back through the receiver's pay events, which reach this class
     * only after a login message registered the receiver.
     */
    public void doPay() {

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("app_name", "坦克大战");
        sdkParams.put("product_name", "金币");
        sdkParams.put("order_amount", "0.1");
        sdkParams.put("notify_url", "http://192.168.1.1/notifypage.do");
        sdkParams.put("attach_info", "你的透传参数");
        sdkParams.put("cp_order_id", "2016000" + System.currentTimeMillis());
        try {
            UCGameSdk.defaultSdk().pay(this, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "charge failed - Exception: " + e.toString() + "\n");
        }
    }

    // 点击退出后弹出退出框
    public void exit(View v) {
        // If the SDK exit call throws, the process is ended directly, so the exit request still
        // takes effect.
        try {
            UCGameSdk.defaultSdk().exit(this, null);
        } catch (Exception e) {
            e.printStackTrace();
            exitApp();
        }
    }

    /**
     * Same body as exit; the script's exit message calls this with a null view.
     */
    public void exit2(View v) {
        try {
            UCGameSdk.defaultSdk().exit(this, null);
        } catch (Exception e) {
            e.printStackTrace();
            exitApp();
        }
    }

    //点击登录后登录游戏账号
    public void login() {
        // Both exceptions are only printed, so a call without an activity or before init finishes
        // ends quietly; otherwise the outcome arrives later as the receiver's login success or
        // failure event.
        try {
            UCGameSdk.defaultSdk().login(this, null);
            //此处为调用SDK登录接口
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty; the account-switch handler calls it before logging in again.
     */
    private void logoutGameRole() {
        //游戏角色注销后的后续逻辑
    }

    /**
     * The receiver is unregistered for every destroyed instance, but the ad objects and SDKWrapper
     * are released only when this activity is the task root; any other instance returns early and
     * leaves them.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy-----------------------");
        System.out.println("Animal sound---55555---------------onDestroy");
        super.onDestroy();
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        if (!isTaskRoot()) {
            return;
        }


        if (mNGRewardVideoAd != null && mNGRewardVideoAd.getMediationManager() != null) {
            mNGRewardVideoAd.getMediationManager().destroy();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }

        if (mSplashAd != null && mSplashAd.getMediationManager() != null) {
            mSplashAd.getMediationManager().destroy();
        }

        SDKWrapper.shared().onDestroy();
    }

    /**
     * Every lifecycle method forwards to the SDKWrapper singleton. onResume, onPause, onStop,
     * onActivityResult, onNewIntent and onRestart call super first; onStart, onBackPressed,
     * onConfigurationChanged, onSaveInstanceState, onRestoreInstanceState and onLowMemory call the
     * wrapper first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
        System.out.println("Animal sound---55555---------------onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
        System.out.println("Animal sound---55555---------------onPause");
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
        System.out.println("Animal 55555--------0000----------onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
        System.out.println("Animal 55555--------0000----------onStop");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The wrapper sees the back press before super, whose default handling finishes the
        // activity.
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
        System.out.println("Animal 55555--------0000----------onBackPressed");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
        System.out.println("Animal 55555--------0000----------onRestart");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Calling the wrapper first lets it write into outState before the framework saves the
        // bundle.
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    //开屏广告
    private void loadAndShowSplashAd() {
        // Requests a splash sized to the full screen in pixels, loaded through
        // NGAdSdk.getAdManager. initListeners runs before the load so the listener passed in is
        // the freshly built one.
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(UIUtil.getScreenWidthInPx(this), UIUtil.getScreenHeightInPx(this))

                .build();
        NGAdBase ngAdLoader = NGAdSdk.getAdManager().createAdNative(this);
        initListeners();
        ngAdLoader.loadSplashAd(adPlacement, mNGSplashAdListener, 3500);
        System.out.println("msg=666666=5555");
    }

    /**
     * 开屏监听
     */
    private NGAdBase.SplashAdListener mNGSplashAdListener;

    /**
     * 开屏广告交互监听
     */
    private NGSplashAd.SplashAdListener mNGSplashInteractionListener;

    /**
     * Builds both splash listeners for each load. The script gets splashclose on load failure, on
     * render failure, or when a shown splash closes; a load success alone sends nothing and waits
     * for the render result.
     */
    private void initListeners() {
        mNGSplashAdListener = new NGAdBase.SplashAdListener() {
            @Override
            public void onSplashLoadFail(NGAdError ngAdError) {
                //失败
                System.out.println("msg=666666=3333");
                JsbBridge.sendToScript("splashclose", "");
            }

            @Override
            public void onSplashLoadSuccess(NGSplashAd ngSplashAd) {
                //成功

                System.out.println("msg=666666=2222");
            }

            @Override
            public void onSplashRenderFail(NGSplashAd ngSplashAd, NGAdError ngAdError) {
                System.out.println("msg=666666=4444");
                JsbBridge.sendToScript("splashclose", "");
            }

            // The splash is shown as soon as it renders: the ad is kept for onDestroy, the
            // interaction listener is attached, the view is detached from any earlier parent
            // (addView throws for a view that still has one), and it becomes the only child of the
            // full-screen container.
            @Override
            public void onSplashRenderSuccess(NGSplashAd ngSplashAd) {
                mSplashAd = ngSplashAd;
                ngSplashAd.setSplashAdListener(mNGSplashInteractionListener);
                View view = ngSplashAd.getSplashView();//渲染好后获取开屏view并放入容器
                //在添加到app容器前先将已有的parent清理
                UIUtil.removeFromParent(view);
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
                System.out.println("msg=666666=1111");
            }
        };

        mNGSplashInteractionListener = new NGSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(NGSplashAd ngSplashAd) {
                //点击
                Log.d("NG_Demo", "6666666 splash click");
            }

            @Override
            public void onSplashAdClose(NGSplashAd ngSplashAd, int closeType) {
                //关闭
                Log.d("NG_Demo", "666666  splash onSplashAdShow");
                // Emptying the container uncovers the game before the script is told the splash
                // closed.
                mSplashContainer.removeAllViews();
                JsbBridge.sendToScript("splashclose", "");
            }

            @Override
            public void onSplashAdShow(NGSplashAd ngSplashAd) {
                //展示
                Log.d("NG_Demo", "666666  splash onSplashAdShow");
            }
        };
    }

    //插屏
    private void loadInterstitialFullAd() {
        // Loads through NGAdManagerHolder and shows straight from the load callback;
        // setOrientation gets the same value the reward placement uses.
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId("YOUR_INTERSTITIAL_CODE_ID")
                .setOrientation(1)
                .build();
        NGAdBase ngAdLoader = NGAdManagerHolder.get().createAdNative(this);
        initInsertListeners();
        ngAdLoader.loadFullScreenVideoAd(adPlacement, mFullScreenVideoListener);
    }

    private void initInsertListeners() {
        // The load callback stores the ad and shows it; the cached callback only replaces the
        // stored reference, so it does not trigger a second show. Load errors are only logged and
        // nothing reaches the script.
        mFullScreenVideoListener = new NGAdBase.FullScreenVideoAdListener() {


            //视频加载事件的监听器
            @Override
            public void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad) {
                Log.d("NG_Demo", "InterstitialFull onFullScreenVideoLoaded");
                mNGFullScreenVideoAd = ad;

                showInterstitialFullAd();//展示
            }

            //视频缓存到本地的回调
            @Override
            public void onFullScreenVideoCached(NGFullScreenVideoAd ad) {
                Log.d("NG_Demo", "InterstitialFull onFullScreenVideoCached");

                mNGFullScreenVideoAd = ad;
            }

            @Override
            public void onError(int code, String msg) {
                Log.d("NG_Demo", "InterstitialFull onError code = " + code + " msg = " + msg);
            }
        };
        mFullScreenVideoAdInteractionListener = new NGFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                //视频展示结果的回调
                Log.d("NG_Demo", "InterstitialFull onAdShow");
            }

            @Override
            public void onVideoComplete() {
                //视频播放完成的回调
                Log.d("NG_Demo", "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                //视频跳过的回调
                Log.d("NG_Demo", "InterstitialFull onSkippedVideo");
            }

            @Override
            public void onAdVideoBarClick() {
                //视频点击的回调
                Log.d("NG_Demo", "InterstitialFull onAdVideoBarClick");

            }

            @Override
            public void onAdClose() {
                //视频关闭的回调
                Log.d("NG_Demo", "InterstitialFull onAdClose");
                // insertclose is the only interstitial message sent to the script, and only
                // closing a shown ad sends it.
                JsbBridge.sendToScript("insertclose", "");
            }
        };
    }

    /**
     * Shows only when the mediation manager exists and reports ready; otherwise the method returns
     * without showing, and since no close event follows, the script gets no insertclose for that
     * request.
     */
    private void showInterstitialFullAd() {
        if (this.mNGFullScreenVideoAd == null) {
            Log.d("NG_Demo", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        mNGFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        if (mNGFullScreenVideoAd.getMediationManager() != null && mNGFullScreenVideoAd.getMediationManager().isReady()) {
            mNGFullScreenVideoAd.showFullScreenVideoAd(this);
        }

    }

    //banner
    private void loadBannerAd() {
        // The banner size is given in dp and converted to pixels for this screen before building
        // the placement.
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")//广告位
                // banner 尺寸 320x50 dp，换算为像素
                .setImageAcceptedSize(UIUtil.dp2px(this, 320), UIUtil.dp2px(this, 50))
                .build();
        NGAdBase loader = NGAdManagerHolder.get().createAdNative(this);
        initBannerListeners();
        loader.loadBannerExpressAd(adPlacement, mBannerListener);
    }

    private void initBannerListeners() {
        // Only the first ad of a non-empty list is used, and it is shown at once; an empty or null
        // list and load errors are only logged, so sShowBanner stays false and a later showbanner
        // message tries again.
        mBannerListener = new NGAdBase.ExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "banner load fail: errCode: " + code + ", errMsg: " + message);

            }

            @Override
            public void onExpressAdLoad(List<NGExpressAd> ads) {
                if (ads != null && ads.size() > 0) {
                    Log.d(TAG, "banner load success");
                    mBannerAd = ads.get(0);
                    showBannerAd();
                } else {
                    Log.d(TAG, "banner load success, but list is null");
                }

            }
        };
        mBannerInteractionListener = new NGExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                //点击
                Log.d(TAG, "banner clicked");

            }

            @Override
            public void onAdShow(View view, int type) {
                //展示
                Log.d(TAG, "banner showed");
            }
        };
        // Picking any dislike option clears the banner container and resets sShowBanner, which
        // lets the next showbanner message load a new banner.
        mDislikeCallback = new NGAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //返回选项
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }

                Log.d(TAG, "banner closed");
                sShowBanner = false;
            }

            @Override
            public void onCancel() {
                //取消选项
            }

            @Override
            public void onShow() {
                //展示
            }
        };
    }

    /**
     * When the manager is ready, the listeners and dislike callback are attached before the view
     * is taken, then the view replaces the container's children and sShowBanner becomes true. A
     * not-ready manager, a null view or a null container all return with the flag unchanged.
     */
    private void showBannerAd() {
        if (this.mBannerAd == null) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
            return;
        }
        if (mBannerAd.getMediationManager() != null && mBannerAd.getMediationManager().isReady()) {
            mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
            mBannerAd.setDislikeCallback(this, mDislikeCallback);
            mBannerAd.uploadDislikeEvent("mediation_dislike_event");
            View view = mBannerAd.getExpressAdView();
            if (view == null || mBannerContainer == null) {
                return;
            }
            mBannerContainer.removeAllViews();
            mBannerContainer.addView(view);
            sShowBanner = true;
        }
        else {
            Log.d(TAG, "广告未准备好，请等待广告准备好后再展示广告");
        }

    }

    private void loadRewardVideoAd() {

        // Bid notification is turned on for the mediation placement and userid is attached as the
        // user id.
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")//广告位Id
                .setMediationAdPlacement(new NGMediationAdPlacement.Builder().setBidNotify(true).build())
                .setUserID(userid)
                .setOrientation(1)
                .build();
        NGAdBase loader = NGAdManagerHolder.get().createAdNative(this);
        initRewardListeners();
        loader.loadRewardVideoAd(adPlacement, mRewardVideoListener);
    }


    private void initRewardListeners() {
        // Load success shows the ad immediately; the cached callback only refreshes the stored
        // reference. A load error shows a toast but sends nothing to the script.
        mRewardVideoListener = new NGAdBase.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                //失败
                Log.i("NG_Demo", "reward load fail: errCode: " + code + ", errMsg: " + message);
                ToastUtil.show(AppActivity.this, "激励广告加载失败 请休息一会");
            }

            @Override
            public void onRewardVideoAdLoad(NGRewardVideoAd ngRewardVideoAd) {
                //加载完成

                Log.i("NG_Demo", "reward load success");

                mNGRewardVideoAd = ngRewardVideoAd;

                //直接展示
                showRewardVideoAd();

            }

            @Override
            public void onRewardVideoCached(NGRewardVideoAd ngRewardVideoAd) {
                //缓存成功

                Log.i("NG_Demo", "reward cached success 2");
                mNGRewardVideoAd = ngRewardVideoAd;
            }
        };

        mRewardVideoAdInteractionListener = new NGRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                //广告展示
                Log.i("NG_Demo", "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                //点击
                Log.i("NG_Demo", "reward click");
            }

            @Override
            public void onAdClose() {
                //关闭
                Log.i("NG_Demo", "reward close");
            }

            @Override
            public void onVideoComplete() {
                //视频播放完成
                Log.i("NG_Demo", "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                //视频出错
                Log.i("NG_Demo", "reward onVideoError");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle data) {
                Log.i("NG_Demo", "reward onRewardArrived");

                // onRewardSucc is sent before the validity flag is checked, whether isRewardValid
                // is true or false; the flag only changes what gets logged.
                JsbBridge.sendToScript("onRewardSucc", "");


                RewardBundleModel rewardBundleModel = new RewardBundleModel(data);

                Log.e("NG_Demo", "Callback --> " +
                        "rewardVideoAd has onRewardArrived " +
                        "\n奖励是否有效：" + isRewardValid +
                        "\n奖励类型：" + rewardType +
                        "\n奖励名称：" + rewardBundleModel.getRewardName() +
                        "\n奖励数量：" + rewardBundleModel.getRewardAmount() +
                        "\n建议奖励百分比：" + rewardBundleModel.getRewardPropose());

                //激励奖励数据验证报错时，打印错误码、信息
                if (!isRewardValid) {
                    Log.d("NG_Demo", "发送奖励失败"
                            + " code：" + rewardBundleModel.getServerErrorCode()
                            + "\n msg：" + rewardBundleModel.getServerErrorMsg());
                }

                //展示胜出方广告的ecpm信息
                MediationBaseManager manager = mNGRewardVideoAd.getMediationManager();
                // Reads the manager of the ad currently in mNGRewardVideoAd, the one last set by a
                // load or cache callback; when eCPM info is present, its getEcpm value goes to the
                // script as addEpcmDestroy.
                if (manager != null) {
                    MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                    if (showEcpm != null) {
                        JsbBridge.sendToScript("addEpcmDestroy", showEcpm.getEcpm());
                        Log.d("NG_Demo", "EcpmInfo: \n" +
                                "adn名称SdkName: " + showEcpm.getSdkName() + ",\n" +
                                "\u2f83定义 adn 名称CustomSdkName: " + showEcpm.getCustomSdkName() + ",\n" +
                                "代码位Id PlacementID: " + showEcpm.getPlacementId() + ",\n" +
                                "\u2f34告价格Ecpm: " + showEcpm.getEcpm() + ",\n" +
                                "\u2f34告竞价类型ReqBiddingType: " + showEcpm.getReqBiddingType() + ",\n" +
                                "多阶底价标签 LevelTag: " + showEcpm.getLevelTag() + ",\n" +
                                "多阶底价标签解析失败原因ErrorMsg: " + showEcpm.getErrorMsg() + ",\n" +
                                "adn请求Id RequestId: " + showEcpm.getRequestId() + ",\n" +
                                "\u2f34告类型RitType: " + showEcpm.getRitType() + ",\n" +
                                "AB实验Id AbTestId: " + showEcpm.getAbTestId() + ",\n" +
                                "场景Id ScenarioId: " + showEcpm.getScenarioId() + ",\n" +
                                "流量分组Id SegmentId: " + showEcpm.getSegmentId() + ",\n" +
                                "流量分组渠道Channel: " + showEcpm.getChannel() + ",\n" +
                                "流量分组\u2f26渠道SubChannel: " + showEcpm.getSubChannel() + ",\n" +
                                "开发者传\u2f0a的\u2f83定义数据customData: " + showEcpm.getCustomData());

                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                //跳过视频
                Log.i("NG_Demo", "reward onSkippedVideo");
            }
        };
    }

    /**
     * The interaction listener is attached before the readiness check; if the manager is missing
     * or not ready, nothing is shown and no reward callback follows.
     */
    private void showRewardVideoAd() {
        if (this.mNGRewardVideoAd == null) {

            Log.i("NG_Demo", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        mNGRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);

        if (mNGRewardVideoAd.getMediationManager() != null && mNGRewardVideoAd.getMediationManager().isReady()) {
            mNGRewardVideoAd.showRewardVideoAd(this);
        }
    }

    public static void quit() {
        new Activity();
    }

    /**
     * Builds the same fixed game id and orientation as the login message and starts SDK init with
     * this activity; the result arrives through the receiver's init events once the login message
     * has registered it.
     */
    private void ucSdkInit(int gid) {
        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(3125855);
        System.out.println("msg=44444=");

        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);


        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        sdkParams.put("game_had_request_permission", false);
        try {
            UCGameSdk.defaultSdk().initSdk(this, sdkParams);

        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }
}
