/* Stand-in for the union SDK's payment callback (see VivoUnionSDK): 0 is paid. */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

    void onVivoPayResult(int ret, OrderResultInfo orderResultInfo);
}
