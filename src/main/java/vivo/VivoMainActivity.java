/*
 * Launch activity that hands each lifecycle event to VivoApi after the framework call, gives
 * GameApi first chance at key and back presses, and records where touches end.
 */
package vivo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import gamelib.GameApi;
import gamelib.activity.BaseActivity;
import gamelib.util.AgeHint;

/**
 * vivo 入口
 */
public class VivoMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the SDK setup sees a created activity, and only then shows
        // the age hint.
        VivoApi.onActivityCreate(this);
        AgeHint.showAgeHint(this, 5000L);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Falls back to default key handling only when GameApi does not consume the key.
        if (!GameApi.onKeyDown(this, keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!GameApi.onBackpressed()) {
            super.onBackPressed();
        }
    }


    // 游戏广告相关的应用ID、广告位ID、常量设置在 VivoApi中

    @Override
    protected void onResume() {
        super.onResume();
        VivoApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoApi.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VivoApi.onDestroy(this);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The raw screen coordinates of each finger lift are stored in GameApi; the event is still
        // dispatched normally.
        if (ev.getAction()==MotionEvent.ACTION_UP){
            GameApi.mX = (int) ev.getRawX();
            GameApi.mY = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
