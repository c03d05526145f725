/*
 * Callback interface that adds init and show outcomes, with failures carrying a message, to the
 * u5_2 result callback a.
 */
package app.bridge;

import com.ironsource.q5_2;
import com.ironsource.u5_2;

public interface BridgeListener extends u5_2 {
    @Override
    void a(q5_2 result);
    void onInitSuccess();
    void onInitFailed(String message);
    void onShowStarted();
    void onShowFailed(String message);
}
