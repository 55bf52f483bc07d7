/*
 * The logo that covers the game screen while Lua loads. hideLogoView may be called from the GL
 * thread, so the view is removed on the UI thread.
 */
package androidshare;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnodor.cgamex.R;

public class Api {
    private static ImageView logoView;

    public static void showLogoView(Activity activity) {
        logoView = new ImageView(activity);
        logoView.setImageResource(R.drawable.logo);
        logoView.setBackgroundColor(Color.BLACK);
        activity.addContentView(logoView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void hideLogoView() {
        final ImageView view = logoView;
        if (view == null) {
            return;
        }
        logoView = null;
        view.post(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        });
    }
}
