/*
 * The screen that SDK.backGame opens.
 */
package androidshare;

import android.app.Activity;

public class NoticeActivity extends Activity {
}
