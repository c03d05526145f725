// Stand-in for the Mintegral SDK's SDKInitStatusListener: the initialization result.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
