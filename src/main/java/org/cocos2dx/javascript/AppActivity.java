package org.cocos2dx.javascript;

import com.google.liferestart.ProtocalActivity;

public class AppActivity extends ProtocalActivity {

    // 本游戏没有 GL 线程，任务在 UI 线程运行
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
