package vivo.util;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

class VivoUnionHelper$4$1  implements DialogInterface.OnClickListener {

    final VivoUnionHelper$4 outer;

    VivoUnionHelper$4$1(VivoUnionHelper$4 outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        VivoUnionHelper.gotoScreen(this.outer.val$activity);
        // exit the process shortly after leaving the screen
        new Handler(Looper.getMainLooper()).postDelayed(new VivoUnionHelper$4$1$1(this), 500);
        // Runs at once; the exit posted above fires 500 ms later on the main thread.
        this.outer.val$activity.finish();
    }
}
