/* Stand-in for the union SDK's pay info (see VivoUnionSDK): the signed order parameters. */
package com.vivo.unionsdk.open;

import java.util.Map;

public class VivoPayInfo {

    public final Map<String, String> params;

    public VivoPayInfo(Map<String, String> params) {
        this.params = params;
    }
}
