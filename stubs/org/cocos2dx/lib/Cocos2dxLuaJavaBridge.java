/*
 * Stand-in for the Cocos2d-x bridge into Lua. The Lua scripts are not in this project, so each
 * call is logged: the log shows which Lua function handle received which string, and when it
 * was released.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Cocos2dxLuaJavaBridge";

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d(TAG, "Lua function " + luaFunctionId + " <- " + value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        Log.d(TAG, "Lua function " + luaFunctionId + " released");
    }
}
