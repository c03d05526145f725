// Stand-in for the ironSource SDK's controller web view client: web views opened by the controller
// page load their pages in place.
package com.ironsource.sdk.controller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class r_2 extends WebViewClient {
    public final v_2 controller;

    public r_2(v_2 controller) {
        this.controller = controller;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
