/*
 * WebChromeClient that switches between the web view U and a custom view added to o, opens popup
 * windows as new WebViews, and logs console output. The custom-view state is kept in the
 * controller's m and p_3 fields, so showing and hiding must happen on the same controller.
 */
package app.bridge;

import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.sdk.controller.r_2;
import com.ironsource.sdk.controller.v_2;
import com.ironsource.sdk.utils.Logger;

public final class ControllerChromeClient extends WebChromeClient {
    public final v_2 controller;

    public ControllerChromeClient(v_2 controller) {
        this.controller = controller;
    }

    /**
     * Each call returns a new empty FrameLayout built from U's context.
     */
    public final View getVideoLoadingProgressView() {
        View frameLayout = new FrameLayout(this.controller.U.getContext());
        // The loading view fills its parent in both directions.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        Logger.i("Test", "onShowCustomView");
        // The web view is hidden before the check, so it stays hidden even when a custom view is
        // refused.
        this.controller.U.setVisibility(View.GONE);
        // A second custom view is refused at once through its own callback, and the first stays in
        // place.
        if (this.controller.m != null) {
            Logger.i("Test", "mCustomView != null");
            customViewCallback.onCustomViewHidden();
            return;
        }
        Logger.i("Test", "mCustomView == null");
        // view, callback and visibility are set together, because onHideCustomView
        // calls p_3 whenever m is non-null.
        this.controller.o.addView(view);
        this.controller.m = view;
        this.controller.p_3 = customViewCallback;
        this.controller.o.setVisibility(View.VISIBLE);
    }

    public final void onHideCustomView() {
        Logger.i("Test", "onHideCustomView");
        // With no custom view shown this does nothing. Otherwise it undoes onShowCustomView, and
        // the callback is told only after the view is detached.
        if (this.controller.m != null) {
            this.controller.m.setVisibility(View.GONE);
            this.controller.o.removeView(this.controller.m);
            this.controller.m = null;
            this.controller.o.setVisibility(View.GONE);
            this.controller.p_3.onCustomViewHidden();
            this.controller.U.setVisibility(View.VISIBLE);
        }
    }

    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        WebView popup = new WebView(webView.getContext());
        // The popup reuses this client, so its own popups and custom views go through the same
        // controller state.
        popup.setWebChromeClient(this);
        popup.setWebViewClient(new r_2(this.controller));
        ((WebView.WebViewTransport) message.obj).setWebView(popup);
        // The transport must hold the popup before the message is sent, because the receiving
        // WebView takes the new window from it.
        message.sendToTarget();
        Logger.i("onCreateWindow", "onCreateWindow");
        // Returning true tells the WebView that a window was created.
        return true;
    }

    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger.i("MyApplication", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        // Returning true marks the console message as handled by this client.
        return true;
    }
}
