/* Stand-in for the union SDK's payment result (see VivoUnionSDK). */
package com.vivo.unionsdk.open;

public class OrderResultInfo {

    private final String transNo;

    public OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }
}
