/*
 * Blocks the calling thread for ms milliseconds; an interrupt prints a stack trace and ends the
 * sleep early.
 */
package gamelib.util;

public class GlobalUtil {

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
