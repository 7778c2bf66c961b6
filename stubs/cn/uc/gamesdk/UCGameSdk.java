/*
 * Stand-in for the game-platform SDK (sign-in, pay and exit are services that are not rebuilt).
 * Results reach the registered receivers as events: 1 initialised, 4 signed in with a session id,
 * 7 paid, 8 not paid, 15 exit confirmed. Billing answers unpaid unless a test's own call to
 * setPaysForTest says otherwise; it contacts no address.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {

    private static final UCGameSdk INSTANCE = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean initialised;
    private boolean paysForTest;

    public static UCGameSdk defaultSdk() {
        return INSTANCE;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        initialised = true;
        dispatch(1, null);
    }

    public void login(Activity activity, SDKParams params)
            throws AliLackActivityException, AliNotInitException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        if (!initialised) {
            throw new AliNotInitException();
        }
        dispatch(4, UUID.randomUUID().toString().replace("-", ""));
    }

    public void exit(Activity activity, SDKParams params) {
        dispatch(15, "");
    }

    public void pay(Activity activity, SDKParams params) {
        if (!paysForTest) {
            dispatch(8, "billing is not available");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("response", "cp_order_id=" + params.get("cp_order_id")
                + "&order_amount=" + params.get("order_amount"));
        dispatch(7, bundle);
    }

    /** Only a test calls this: from then on pay succeeds. */
    public void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    /** Hands event N to every registered receiver method marked with it. */
    public void dispatch(int event, Object arg) {
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (method.getParameterCount() == 0) {
                        method.invoke(receiver);
                    } else {
                        method.invoke(receiver, arg);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
