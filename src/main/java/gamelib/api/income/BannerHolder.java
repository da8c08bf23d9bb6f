/*
 * Keeps one full-width container layered over the activity's content and swaps a single banner
 * view in and out of it.
 */
package gamelib.api.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 横幅容器，盖在 activity 内容的底部（top 为 true 时在顶部）
 */
public class BannerHolder {

    private final FrameLayout mContainer;

    public BannerHolder(Activity activity, boolean top) {
        mContainer = new FrameLayout(activity);
        activity.addContentView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM));
    }

    public void showBanner(View banner) {
        // Clearing first keeps at most one banner in the container, even when showBanner is called
        // twice without a hide.
        mContainer.removeAllViews();
        mContainer.addView(banner);
        mContainer.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        mContainer.removeAllViews();
        // GONE also frees the container's space in layout, unlike INVISIBLE; the container stays
        // attached, so showBanner can reuse it.
        mContainer.setVisibility(View.GONE);
    }
}
