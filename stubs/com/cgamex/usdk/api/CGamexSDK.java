/*
 * Stand-in for the CGamex SDK's entry point (a sign-in and billing service, not rebuilt here).
 * Events go at once to every handler that init registered. login signs a guest in, logout signs
 * out, pay always answers unpaid (event 21), and submitGameInfo and exit only log what they got.
 */
package com.cgamex.usdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CGamexSDK {
    private static final String TAG = "CGamexSDK";
    private static final List<IEventHandler> handlers = new ArrayList<IEventHandler>();

    public static boolean init(SDKConfig config, IEventHandler handler) {
        Log.d(TAG, "init " + config);
        // A second init from the same kind of handler (a recreated game screen) replaces the first.
        for (IEventHandler registered : new ArrayList<IEventHandler>(handlers)) {
            if (registered.getClass() == handler.getClass()) {
                handlers.remove(registered);
            }
        }
        handlers.add(handler);
        return true;
    }

    public static void login(Activity activity) {
        UserInfo user = new UserInfo("guest" + System.currentTimeMillis());
        Log.d(TAG, "login guest " + user.getUserId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_user", user);
        send(17, bundle);
    }

    public static void logout(Activity activity) {
        Log.d(TAG, "logout");
        send(23, new Bundle());
    }

    public static void pay(Activity activity, PayParams params) {
        Log.d(TAG, "pay " + params);
        Bundle bundle = new Bundle();
        bundle.putString("key_msg", "unpaid: order " + params.orderId + ", price " + params.price);
        send(21, bundle);
    }

    public static void submitGameInfo(GameInfo info) {
        Log.d(TAG, "submitGameInfo " + info);
    }

    public static void exit(Activity activity, GameInfo info, IExitGameListener listener) {
        Log.d(TAG, "exit " + info);
        listener.onSdkExit();
    }

    static void send(int eventId, Bundle bundle) {
        for (IEventHandler handler : new ArrayList<IEventHandler>(handlers)) {
            handler.handleEvent(eventId, bundle);
        }
    }
}
