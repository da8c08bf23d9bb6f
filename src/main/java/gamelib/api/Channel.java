/*
 * Distribution channels passed to GameApi.initLib, which only logs the value.
 */
package gamelib.api;

public enum Channel {
    Vivo
}
