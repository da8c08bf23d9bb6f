/*
 * Channel sdk operations; GameApi calls realInit in initLib and sdkApiOnGameExit for the back key.
 */
package gamelib.api;

public interface ISdkApi {

    void realInit();

    void sdkApiDoPay(String extra, String itemId);

    boolean sdkApiNeedBuy();

    boolean sdkApiOnGameExit();

    void sdkApiHandleOrderDrop();

    int sdkApiInitSwitch();

    int sdkApiGetCode();
}
