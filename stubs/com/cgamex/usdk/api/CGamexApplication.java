/*
 * Stand-in for the CGamex SDK's Application base class (the real SDK is a sign-in and billing
 * service that is not rebuilt here). It adds nothing to android.app.Application.
 */
package com.cgamex.usdk.api;

import android.app.Application;

public class CGamexApplication extends Application {
}
