/*
 * When the SDK splash finishes, starts the Cocos2d-x Lua AppActivity and finishes the splash so
 * Back does not return to it.
 */
package game;

import android.app.Activity;
import android.content.Intent;

import com.cgamex.usdk.api.CGamexSplashActivity;

import org.cocos2dx.lua.AppActivity;

public class MySplashActivity extends CGamexSplashActivity {

	@Override
	public void onCGamexSplashFinish(Activity act) {
		Intent mainIntent = new Intent(act, AppActivity.class);
		startActivity(mainIntent);
		finish();
	}
	
}
