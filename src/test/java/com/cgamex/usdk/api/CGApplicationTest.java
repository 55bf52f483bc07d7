/*
 * Checks how the app's Application handles SDK events by calling CGamexSDK.send, which hands each
 * event to every handler registered through init, then compares the cgxdemo log and the latest
 * toast. The test sits in the SDK's package because send and the UserInfo constructor are
 * package-private.
 */
package com.cgamex.usdk.api;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import game.SDKTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sends SDK events as the SDK does to the handler that the app's Application registered; only a test sends a paid answer. */
@RunWith(RobolectricTestRunner.class)
public class CGApplicationTest {

    @Test
    public void eventsAreLoggedAndLogoutShowsToast() {
        Bundle paid = new Bundle();
        paid.putString("key_out_order_id", "A1");
        // Event 20 carries the paid answer. CGamexSDK never sends it by itself, so only this call
        // exercises it.
        CGamexSDK.send(20, paid);
        Bundle failed = new Bundle();
        failed.putString("key_msg", "no money");
        CGamexSDK.send(21, failed);
        CGamexSDK.send(22, new Bundle());
        Bundle login = new Bundle();
        login.putSerializable("key_user", new UserInfo("u1"));
        CGamexSDK.send(17, login);
        CGamexSDK.send(23, new Bundle());
        // The first entry is logged at app start, before any event is sent. The other entries must
        // appear in the order the events were sent.
        assertEquals(Arrays.asList("sdk init=true", "支付成功，orderid=A1", "支付失败，errorMsg=no money", "支付取消",
                "登录成功. userid=u1", "注销账号"), SDKTest.logs("cgxdemo"));
        assertEquals("账号已注销，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
