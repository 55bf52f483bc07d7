/*
 * Configures and initializes the CGamex SDK once when the application process starts, and
 * registers a handler that reacts to SDK events by numeric id. Events 20, 21 and 22 log payment
 * outcomes, reading the order id or message from the event Bundle. Event 17 logs the logged-in
 * user id, and event 23 logs the logout and shows a short toast asking the player to log in again.
 */
package game;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cgamex.usdk.api.CGamexApplication;
import com.cgamex.usdk.api.CGamexSDK;
import com.cgamex.usdk.api.IEventHandler;
import com.cgamex.usdk.api.SDKConfig;
import com.cgamex.usdk.api.UserInfo;

public class CGApplication extends CGamexApplication {
    private String TAG = "cgxdemo";
    private IEventHandler mIEventHandler = new IEventHandler() {

        @Override
        public void handleEvent(int eventId, Bundle bundle) {
            switch (eventId) {
                case 20: {
                    String orderId = bundle.getString("key_out_order_id");
                    Log.d(TAG, "支付成功，orderid=" + orderId);
                    break;
                }

                case 21: {
                    String msg = bundle.getString("key_msg");
                    Log.d(TAG, "支付失败，errorMsg=" + msg);
                    break;
                }

                case 22: {
                    Log.d(TAG, "支付取消");
                    break;
                }

                case 17: {
                    // The user arrives as a serialized UserInfo under "key_user"; only its id
                    // reaches the log.
                    UserInfo user = (UserInfo) bundle.getSerializable("key_user");
                    String userId = user.getUserId();
                    Log.d(TAG, "登录成功. userid=" + userId);
                    break;
                }

                case 23: {
                    Log.d(TAG, "注销账号");
                    // The handler is an inner class of this Application, so getBaseContext
                    // resolves to the application's context, which exists even when no activity is
                    // showing.
                    Toast.makeText(getBaseContext(), "账号已注销，请重新登录",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SDKConfig config = new SDKConfig();
        config.setAppId(0L);// 替换appid
        config.setAppKey("YOUR_APP_KEY");
        config.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Runs in Application.onCreate, before any activity starts; a false result is only logged
        // and startup continues.
        boolean success = CGamexSDK.init(config, mIEventHandler);
        Log.d(TAG, "sdk init=" + success);
    }
}
