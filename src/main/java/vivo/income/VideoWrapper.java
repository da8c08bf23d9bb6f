/*
 * Wraps one rewarded-video slot. loadAd schedules realLoadAd on a main-looper handler, spaced at
 * least ten seconds after the previous load. The listener callbacks set isReady on onAdLoad and
 * request a new load after completion, close, errors, frequency limits, network failures and
 * request limits. showAd plays only a ready ad and keeps it as an ActivityBridge so pause, resume
 * and back presses reach it. Rewards are reported to GameApi: success from onRewardVerify, failure
 * from onVideoClose.
 */
package vivo.income;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import gamelib.GameApi;

public class VideoWrapper implements VideoAdListener {

    /**
     * Set by onCreate from ImpAd.adApiInitAd; org.utils.RewardUtils casts it to run script
     * callbacks.
     */
    public static Context mContext;

    public static void onCreate(Context context) {
        mContext = context;
    }

    // VivoVideoAd 是视频广告的核心类，是广告加载和展示的主体对象
    VivoVideoAd mVideoAd;
    private static final String Tag = "vivo_ads_video";
    Activity mActivity;
    private String mPosId;
    private boolean isReady = false;
    ActivityBridge mBridge;

    public VideoWrapper(Activity mActivity, String mPosId) {
        this.mActivity = mActivity;
        this.mPosId = mPosId;
        // Bound to the main looper, so realLoadAd runs on the UI thread whichever thread calls
        // loadAd.
        mHandler = new Handler(mActivity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Code_Load_Ad) {
                    realLoadAd();
                }
            }
        };
    }

    public boolean isAdReady() {
        Log.e(Tag, "isAdReady " + isReady);
        // Needs both the flag set by onAdLoad and an ad object.
        return isReady && mVideoAd != null;
    }

    Handler mHandler;
    private static final int Code_Load_Ad = 272;
    /**
     * Static, so the ten-second spacing is shared by all instances.
     */
    private static long last_load_time_stamp = 0;

    private void realLoadAd() {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(mPosId);
        // Cleared before the new ad is created so readiness from the previous ad never carries
        // over.
        isReady = false;
        mVideoAd = new VivoVideoAd(mActivity, builder.build(), this);
        mVideoAd.loadAd();
        last_load_time_stamp = System.currentTimeMillis();
    }

    public void loadAd() {
        // Waits until ten seconds after the last load started: a load 4 s ago gives 6000 ms, while
        // one more than 10 s ago, or none yet, gives a negative value that becomes 30 ms.
        long delay = last_load_time_stamp + 10 * 1000 - System.currentTimeMillis();
        if (delay < 0) {
            delay = 30;
        }
        if (mHandler != null) {
            // A pending load is replaced, so the several end callbacks after one video collapse
            // into a single load.
            mHandler.removeMessages(Code_Load_Ad);
            mHandler.sendEmptyMessageDelayed(Code_Load_Ad, delay);
        }
    }

    public void showAd(Activity activity) {
        if (isAdReady()) {
            // 播放中的视频接收 activity 的生命周期和返回键
            mBridge = mVideoAd;
            mVideoAd.showAd(activity);
        }
        // Cleared even when nothing was shown, so an ad is never played twice and a new load is
        // needed first.
        isReady = false;
    }

    public void onResume() {
        if (mBridge != null) {
            mBridge.onResume();
        }
    }

    public void onPause() {
        if (mBridge != null) {
            mBridge.onPause();
        }
    }

    public boolean onBackPressed() {
        if (mBridge != null) {
            return mBridge.onBackPressed();
        }
        return false;
    }

    private void onVedioEnd() {
        loadAd();
    }

    @Override
    public void onAdLoad() {
        // 表示广告被拉取请求成功后，开发者可以调用 VivoVideoAd.isReady 方法 该回调不代表广告可以进 行播放。请等待该回调，再进行是否可进行广告播放判断
        Log.e(Tag, "onAdLoad");
        isReady = true;
    }

    @Override
    public void onVideoCached() {
        // 表示广告视频加载和缓存成功
    }

    @Override
    public void onAdFailed(String s) {
        // 表示广告视频被拉取请求失败，参数 error 表示失败信息，具体看 onAdFailed 异常日志
        Log.e(Tag, "onAdFailed " + s);
        loadAd();
    }

    @Override
    public void onVideoStart() {
        // 广告视频已开始播放
        Log.e(Tag, "onVideoStart");
    }

    @Override
    public void onVideoCompletion() {
        // 广告播放完成
        Log.e(Tag, "onVideoCompletion");
        onVedioEnd();
    }

    @Override
    public void onVideoClose(int type) {
        // 广告关闭 0：表示用户在视频还没播放完成时点击关闭或者跳过 1：表示用户播放完成视频后 点击关闭 2：表示用户点击取消下载 3： 表示在停留页点击应用 5：表示在停留页点击 本提示动效 8：表示点击视频 9：表示点击行为 按 钮 10：表示用户点击跳过视频
        Log.e(Tag, "onVideoClose " + type);
        onVedioEnd();
        // Reports failure on every close, whatever the type; the success report comes separately
        // from onRewardVerify.
        GameApi.onRewardAdsFailed("播放失败");
    }

    @Override
    public void onVideoCloseAfterComplete() {
        Log.e(Tag, "onVideoCloseAfterComplete");
        // 广告播放完成并关闭
    }

    @Override
    public void onVideoError(String s) {
        // 广告播放失败，参数 error 表示失败信息，具体看 onVideoError 异常日志
        Log.e(Tag, "onVideoError " + s);
        onVedioEnd();
    }

    @Override
    public void onFrequency() {
        // 频控规则
        Log.e(Tag, "onFrequency");
        onVedioEnd();
    }

    @Override
    public void onNetError(String s) {
        // 网络异常，参数 error 表示失败信息，具体看 onNetError 错误日志
        Log.e(Tag, "onNetError " + s);
        onVedioEnd();
    }

    @Override
    public void onRequestLimit() {
        // 请求次数达到上限，具体看 onRequestLimit 异常日志
        Log.e(Tag, "onRequestLimit");
        onVedioEnd();
    }

    @Override
    public void onRewardVerify() {
        GameApi.onRewardAdsSuccess();
    }
}
