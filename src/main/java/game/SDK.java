/*
 * Static bridge between Lua scripts and the CGamex SDK. init stores the Cocos2dxActivity that
 * every other method uses as context and registers the SDK event handler, so it must run first.
 * Lua passes integer function handles to login and exitGame; these wait in static fields until an
 * SDK event or exit callback triggers callBack, which runs the Lua function on the GL thread and
 * then releases it. pay and submitRoleData turn JSON strings from Lua into SDK parameter objects,
 * and the role and zone values are cached for the pay and exit calls.
 */
package game;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidshare.Api;
import androidshare.NoticeActivity;

import com.cgamex.usdk.api.CGamexSDK;
import com.cgamex.usdk.api.GameInfo;
import com.cgamex.usdk.api.IEventHandler;
import com.cgamex.usdk.api.IExitGameListener;
import com.cgamex.usdk.api.PayParams;
import com.cgamex.usdk.api.SDKConfig;
import com.cgamex.usdk.api.UserInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDK{
	/**
	 * Null until init runs; every SDK call, intent and callback goes through it.
	 */
	private static Cocos2dxActivity context ;
	/**
	 * Stops repeated logoff calls; cleared when a login result reaches Lua and set again on a
	 * logout event.
	 */
	private static boolean isLoginOut = false;
	/**
	 * Set from the login event and cleared as soon as it has been handed to loginSuccessCallBack.
	 */
	private static String uid = "";
	private static String tag = "BXJ";
	private static String sess = "";
	/**
	 * Lua handle for the pending login result; 0 means none is pending.
	 */
	private static int loginHandle = 0;
	private static int m_nLoginOutHandle = 0;
	private static int m_nCanExit = 1;
	/**
	 * Lua handles stored by exitGame and fired by sureExitCallback and cancelExitCallback.
	 */
	private static int m_nSureExitHandler = 0;
	private static int m_nCancelExitHandler = 0;
	/**
	 * Role and zone values cached by submitRoleData; empty until it runs, and read by exitGame,
	 * with the zone name also read by pay.
	 */
	private static String userzoneName = "";
	private static String userzoneId = "";
	private static String userroleId = "";
	private static String userroleName = "";
	private static String userroleLevel = "";

	/**
	 * Reads the "yijie_sdk_id" entry from the application's manifest meta-data; a failed package
	 * lookup propagates as NameNotFoundException.
	 */
	public static String read_yijie_sdk_id_meta() throws PackageManager.NameNotFoundException{
		ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		return appInfo.metaData.getString("yijie_sdk_id");
	}

	public static void init(Cocos2dxActivity activity)
	{
		SDK.context = activity;

        SDKConfig config = new SDKConfig();
        config.setAppId(0L);
        config.setAppKey("YOUR_APP_KEY");
        config.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        CGamexSDK.init(config, new IEventHandler() {
            @Override
            public void handleEvent(int eventId, Bundle bundle) {
                switch (eventId) {
                    case 20: {
                        String orderId = bundle.getString("key_out_order_id");
                        Log.d(tag, "支付成功，orderid=" + orderId);
                        break;
                    }

                    case 21: {
                        String msg = bundle.getString("key_msg");
                        Log.d(tag, "支付失败，errorMsg=" + msg);
                        break;
                    }

                    case 22: {
                        Log.d(tag, "支付取消");
                        break;
                    }

                    // The user id is wrapped as JSON before it goes to Lua, so an id of "123"
                    // arrives as {"uid":"123"}.
                    case 17: {
                        UserInfo user = (UserInfo) bundle.getSerializable("key_user");
                        String userId = user.getUserId();
                        Log.d(tag, "登录成功. userid=" + userId);
                        uid = userId;
						if(uid!=""){
							JSONObject jsonobj = new JSONObject();
							try {
								jsonobj.put("uid", uid);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							loginSuccessCallBack(jsonobj.toString());
							uid = "";
						}
                        break;
                    }

                    case 23: {
                        Log.d(tag, "注销账号");
                    	// Marks the session as logged out and passes an empty string to any
                    	// pending logout handle.
                    	logoffSuccessCallBack();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
	}
	//restart
	public static void restartApp()
	{
		// The splash launch is requested before killProcess ends this process, so the game comes
		// back through MySplashActivity.
		Intent intent = new Intent(context , MySplashActivity.class);  
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);  
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	//login 
	public static void login(final int nHandler, final int nLoginOutHandler) throws JSONException
	{
		Log.e(SDK.tag, "the log of the login");
		// Both handles are stored before the SDK call, because the login and logout results come
		// back later through the event handler, which reads these fields.
		loginHandle = nHandler;
		m_nLoginOutHandle = nLoginOutHandler;
		// With a user id already held, the result goes to Lua at once and the SDK login screen is
		// skipped.
		if(uid !=""){
			JSONObject jsonobj = new JSONObject();
			try {
				jsonobj.put("uid", uid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			loginSuccessCallBack(jsonobj.toString());
			uid = "";
			return;
		}
		CGamexSDK.login(context);
	}

    //logoff
	public static void logoff()
	{
		Log.e(SDK.tag, "the log of the logoff ");
		if(isLoginOut){
			Log.e(SDK.tag, "已经退出登录不用再退出！！");
			return;
		}
		isLoginOut = true;
		CGamexSDK.logout(context);
	}

    //pay
	public static void pay(final String payData)
	{
		try {
			// "fee" becomes the price, "dealseq" the order id and both ext fields, and "serverId",
			// "RoleName", "RoleId" and "roleLevel" fill the rest, while the server name comes from
			// the cached zone name. For {"fee":6,"dealseq":"A1",…} the price is 6 and the order
			// id, ext1 and ext2 are all "A1". Bad JSON or a missing key lands in the catch, so no
			// payment starts.
			JSONObject infoMap = new JSONObject(payData);
			int price = infoMap.getInt("fee");
			String orderId = infoMap.getString("dealseq");
			String serverId = infoMap.getString("serverId");
			String roleName = infoMap.getString("RoleName");
			String roleId = infoMap.getString("RoleId");
			String roleLevel = infoMap.getString("roleLevel");
			m_nCanExit = 0;
			
	        PayParams params = new PayParams();
			Log.d(tag, "生成订单号，orderid=" + orderId);
			params.setPrice(price);
	        params.setServerId(serverId);
	        params.setServerName(userzoneName);
	        params.setOrderId(orderId);
	        params.setRoleId(roleId);
	        params.setRoleName(roleName);
	        params.setRoleLevel(roleLevel);
	        params.setExt1(orderId);  
	        params.setExt2(orderId);  
	        CGamexSDK.pay(context, params);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

    //loginSuccessCallBack
    public static void loginSuccessCallBack(String dataString)
    {
    	Log.e(tag, "loginSuccessCallBack");
    	// Fires only while a handle is pending; zeroing it afterwards keeps a second login event
    	// from reaching a Lua function that callBack has already released.
    	if(loginHandle != 0){
        	isLoginOut = false;
        	callBack(loginHandle, dataString);
        	loginHandle = 0;
    	}
    }

    //logoffSuccessCallBack
    public static void logoffSuccessCallBack()
    {
    	// Set even when no handle is pending, so later logoff calls return early until the next
    	// login result.
    	isLoginOut = true;
    	Log.e(tag, "logoffSuccessCallBack");
    	if(m_nLoginOutHandle != 0){
    		callBack(m_nLoginOutHandle, "");
    		m_nLoginOutHandle = 0;
    	}
    }
    
    private static void callBack(final int handle,final String param)
    {
    	
        // Lua functions must run on the Cocos2d-x GL thread; each one is released right after its
        // single call.
        context.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handle,param);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(handle);
            }
        });
    }

	public static void showUserCenter() {
	}
	//backGame
	private static void backGame()
	{
		Intent intent = new Intent(context,NoticeActivity.class);
	    context.startActivity(intent);
	}
	
    //exitGame
	public static void exitGame(int sureExitLuaHandle,int cancelExitLuaHandle)
	{
		m_nSureExitHandler = sureExitLuaHandle;
		m_nCancelExitHandler = cancelExitLuaHandle;
		// The exit dialog receives the values from the last submitRoleData, or empty strings if
		// none has been submitted.
		GameInfo info = new GameInfo();
        info.setRoleId(userroleId);// 玩家角色ID
        info.setRoldName(userroleName);// 角色名
        info.setRoleLevel(userroleLevel);// 角色等级
        info.setServerId(userzoneId);// 区服ID
        info.setServerName(userzoneName);// 区服名
		CGamexSDK.exit(context, info, new IExitGameListener() {
            @Override
            public void onSdkExit() {
            	sureExitCallback();
            }
        });
	}
	//sureExitCallback
	public static void sureExitCallback()
	{
		// Invokes the handle stored by exitGame with an empty string.
		callBack(m_nSureExitHandler,"");
	}
	
	//cancelExitCallback
	public static void cancelExitCallback()
	{
		callBack(m_nCancelExitHandler,"");
	}
    //submitRoleData
	public static void submitRoleData(String dataInfo) throws JSONException
	{
		 // Malformed JSON throws to the caller here, before the cached role values change.
		 JSONObject infoMap = new JSONObject(dataInfo);
		  String roleid = "";
		  String rolename = "";
		  String rolelevel = "";
		  String serverId = "";
		  String zonename = "";
		  
		  try{
			  roleid = infoMap.getString("roleId");
			  rolename  = infoMap.getString("roleName");
			  rolelevel  = infoMap.getString("roleLevel");
			  serverId  = infoMap.getString("serverId");
			  zonename  = infoMap.getString("serverName");
		  }
		  catch (JSONException e) {
			  // 已读取的字段保留，缺失字段及其后的字段保持为空字符串
		  }
		  
	      GameInfo info = new GameInfo();
	      // The cache is overwritten even with empty strings, so the following pay and exit calls
	      // see the values from this submission.
	      userroleId = roleid;
	      userroleName = rolename;
	      userroleLevel = rolelevel;
	      userzoneId = serverId;
	      userzoneName = zonename;
	      info.setRoleId(userroleId);// 玩家角色ID
	      info.setRoldName(userroleName);// 角色名
	      info.setRoleLevel(userroleLevel);// 角色等级
	      info.setServerId(userzoneId);// 区服ID
	      info.setServerName(userzoneName);// 区服名
	      CGamexSDK.submitGameInfo(info);
	}
	
    //showCustomHelpCenter
	public static void showCustomHelpCenter(String infoString) throws JSONException
	{
		 // A missing "server_id" or "role_name" key throws JSONException to the caller.
		 JSONObject infoMap = new JSONObject(infoString);
		  String server_id = infoMap.getString("server_id");
		  String role_name = infoMap.getString("role_name");
	}

	//callGame
	public static void callGame()
	{
		// Hides the logo view through Api.
		Api.hideLogoView();
	}
	
	public static void onResume()
	{
		
	}
	public static void onPause()
	{
		
	}
	public static void onRestart()
	{
		
	}
	public static void onStop()
	{
		
	}
	public static void onDestroy()
	{
		
	}
}
