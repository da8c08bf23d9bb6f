/* Stand-in for the channel's native library, which isn't here: the switch and the code are 0. */
package com.jsdw.vivo;

public class NativeLoader {

    public static int initA() {
        return 0;
    }

    public static int getCode() {
        return 0;
    }
}
