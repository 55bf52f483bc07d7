/*
 * Starts the game screen before each test, which runs SDK.init through AppActivity.onCreate, and
 * then calls SDK the way Lua would. No Lua runs here. What Lua would receive is read back from the
 * Cocos2dxLuaJavaBridge log, what reached the SDK from the CGamexSDK log, and the app's own
 * messages from the cgxdemo and BXJ tags. ROLE and PAY are the JSON strings Lua passes. Several
 * tests submit ROLE first because pay and exitGame take role fields from what was submitted
 * earlier.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnodor.cgamex.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Calls SDK as Lua does, on the game screen that the app starts; what Lua receives is read from the bridge's log. */
@RunWith(RobolectricTestRunner.class)
public class SDKTest {
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"serverId\":\"s1\","
            + "\"serverName\":\"Server One\",\"roleCreateTime\":\"1700000000\"}";
    /**
     * PAY has no serverName, so the pay test can show where that value comes from.
     */
    private static final String PAY = "{\"fee\":6,\"dealseq\":\"A1\",\"serverId\":\"s1\",\"RoleName\":\"Hero\","
            + "\"RoleId\":\"r1\",\"roleLevel\":\"10\"}";
    private AppActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Public and static so that CGApplicationTest can read the cgxdemo log through it.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> lua() {
        return logs("Cocos2dxLuaJavaBridge");
    }

    private static List<String> sdk() {
        return logs("CGamexSDK");
    }

    @Test
    public void appStartInitsSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CGApplication);
        // The Application named in the manifest logs this line when it initialises the SDK at app
        // start.
        assertTrue(logs("cgxdemo").contains("sdk init=true"));
    }

    @Test
    public void splashStartsGameWhenDone() {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        // Two seconds covers the splash's one-second delay before it hands over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameScreenShowsLogoUntilCallGame() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // addContentView appends, so the logo is the last child of the content view.
        View logo = content.getChildAt(content.getChildCount() - 1);
        assertEquals(R.drawable.logo, shadowOf(((ImageView) logo).getDrawable()).getCreatedFromResId());
        SDK.callGame();
        // The logo is removed by a task posted to the view, so the looper must run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(logo.getParent());
    }

    @Test
    public void loginSendsUidToLuaAndReleasesIt() throws Exception {
        SDK.login(5, 6);
        // Handle 5 gets the uid JSON and is released. Handle 6 gets nothing on login.
        assertEquals(2, lua().size());
        assertTrue(lua().get(0).matches("Lua function 5 <- \\{\"uid\":\"guest\\d+\"\\}"));
        assertEquals("Lua function 5 released", lua().get(1));
    }

    @Test
    public void logoffReachesLuaOnceUntilNextLogin() throws Exception {
        SDK.login(1, 2);
        SDK.logoff();
        SDK.logoff();
        // The second logoff must not reach CGamexSDK.logout. It only logs the BXJ message.
        assertEquals(1, Collections.frequency(sdk(), "logout"));
        assertTrue(lua().contains("Lua function 2 <- "));
        assertTrue(logs("BXJ").contains("已经退出登录不用再退出！！"));
        SDK.login(3, 4);
        SDK.logoff();
        assertEquals(2, Collections.frequency(sdk(), "logout"));
        // After a new login, logoff works again and reaches that login's second handle, 4.
        assertTrue(lua().contains("Lua function 4 <- "));
    }

    @Test
    public void payTakesServerNameFromRoleDataAndAnswersUnpaid() throws Exception {
        SDK.submitRoleData(ROLE);
        SDK.pay(PAY);
        // serverName comes from the role data submitted earlier. ext1 and ext2 both repeat
        // dealseq.
        assertTrue(sdk().contains("pay price=6 orderId=A1 serverId=s1 serverName=Server One roleId=r1 roleName=Hero"
                + " roleLevel=10 ext1=A1 ext2=A1"));
        // CGamexSDK.pay always answers with event 21, which the app logs as a failed payment.
        assertTrue(logs("BXJ").contains("支付失败，errorMsg=unpaid: order A1, price 6"));
    }

    @Test
    public void payWithBadJsonOrMissingKeyStartsNoPayment() {
        // Both calls must be refused before any request reaches CGamexSDK: the first has broken
        // JSON, the second lacks roleLevel.
        SDK.pay("{\"fee\":6");
        SDK.pay(PAY.replace("\"roleLevel\"", "\"level\""));
        for (String line : sdk()) {
            assertFalse(line, line.startsWith("pay"));
        }
    }

    @Test
    public void roleDataGoesToSdk() throws Exception {
        SDK.submitRoleData(ROLE);
        // roleCreateTime from ROLE does not appear in the logged role data.
        assertTrue(sdk().contains("submitGameInfo roleId=r1 roleName=Hero roleLevel=10 serverId=s1 serverName=Server One"));
    }

    @Test
    public void malformedRoleDataKeepsCacheAndMissingKeyKeepsValuesReadBefore() throws Exception {
        SDK.submitRoleData(ROLE);
        try {
            // Malformed JSON throws to the caller, and the cached r1 values stay in place, as the
            // exit line below shows.
            SDK.submitRoleData("{\"roleId\":\"r2\"");
            fail();
        } catch (JSONException expected) {
        }
        SDK.exitGame(1, 2);
        assertTrue(sdk().contains("exit roleId=r1 roleName=Hero roleLevel=10 serverId=s1 serverName=Server One"));
        SDK.submitRoleData("{\"roleId\":\"r2\",\"roleName\":\"Two\",\"serverId\":\"s2\",\"serverName\":\"S2\"}");
        // roleLevel is missing here. roleId and roleName, read before it, are kept, while
        // roleLevel and the server fields come out empty. No exception reaches the caller.
        assertTrue(sdk().contains("submitGameInfo roleId=r2 roleName=Two roleLevel= serverId= serverName="));
    }

    @Test
    public void exitGivesRoleDataToSdkAndItsConfirmReachesSureHandle() throws Exception {
        SDK.submitRoleData(ROLE);
        SDK.exitGame(7, 8);
        assertTrue(sdk().contains("exit roleId=r1 roleName=Hero roleLevel=10 serverId=s1 serverName=Server One"));
        // CGamexSDK.exit confirms at once, so the first handle gets an empty string straight away.
        assertEquals("Lua function 7 <- ", lua().get(0));
        SDK.cancelExitCallback();
        // cancelExitCallback sends an empty string to the second handle, which is the third line
        // in the bridge log.
        assertEquals("Lua function 8 <- ", lua().get(2));
    }

    @Test
    public void restartLaunchesSplashInNewTaskAndKillsProcess() {
        SDK.restartApp();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(MySplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void readsSdkIdFromManifest() throws Exception {
        // The value is compared with the manifest's meta-data as written there.
        assertEquals("YOUR_YIJIE_SDK_ID", SDK.read_yijie_sdk_id_meta());
    }

    @Test
    public void helpCenterNeedsServerIdAndRoleName() throws Exception {
        SDK.showCustomHelpCenter("{\"server_id\":\"s1\",\"role_name\":\"Hero\"}");
        try {
            // A missing role_name throws JSONException to the caller.
            SDK.showCustomHelpCenter("{\"server_id\":\"s1\"}");
            fail();
        } catch (JSONException expected) {
        }
    }
}
