/*
 * Ad kinds that GameApi asks IAdApi to load, check and show.
 */
package gamelib.api;

public enum AdsType {
    Banner, Inter, Icon, Vedio, Native
}
