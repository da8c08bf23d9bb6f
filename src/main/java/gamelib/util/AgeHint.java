/*
 * Each call adds its own ImageView and schedules its own delayed removal, so two calls stack two
 * hints that disappear independently.
 */
package gamelib.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.liferestart.R;

/**
 * 适龄提示：盖在游戏内容上，ms 毫秒后移除
 */
public class AgeHint {

    public static void showAgeHint(Activity activity, long ms) {
        final ImageView hint = new ImageView(activity);
        hint.setImageResource(R.drawable.age_hint);
        // FIT_CENTER keeps the image's aspect ratio on any screen shape, unlike the splash's
        // FIT_XY, which stretches it.
        hint.setScaleType(ImageView.ScaleType.FIT_CENTER);
        activity.addContentView(hint, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) hint.getParent()).removeView(hint);
            }
        }, ms);
    }
}
