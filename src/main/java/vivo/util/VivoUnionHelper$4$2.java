package vivo.util;

import android.content.DialogInterface;

class VivoUnionHelper$4$2  implements DialogInterface.OnClickListener  {

    final VivoUnionHelper$4 outer;

    VivoUnionHelper$4$2(VivoUnionHelper$4 outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Asks for login again with the activity that showed the dialog.
        VivoUnionHelper.login(this.outer.val$activity);
    }
}
