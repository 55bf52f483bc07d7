/* Stand-in for the CGamex SDK's event callback. */
package com.cgamex.usdk.api;

import android.os.Bundle;

public interface IEventHandler {
    void handleEvent(int eventId, Bundle bundle);
}
