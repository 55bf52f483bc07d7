/* Stand-in for the CGamex SDK's exit callback. */
package com.cgamex.usdk.api;

public interface IExitGameListener {
    void onSdkExit();
}
