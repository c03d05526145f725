/*
 * Delivers one boolean when run, with type deciding both how the target is cast and what is done
 * with the value. Type 0 goes to the audio event dispatcher, which calls listener A(boolean) for
 * skip silence; EventDispatcher.D(boolean) posts it to its handler, so it runs on that thread.
 * Type 5 updates a player flag and notifies the player's listeners only when the value changes.
 * Type 6 shows the soft keyboard for a view. The other types pass the boolean to a static method
 * of the target's class.
 */
package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.inmobi.media.e9_2;
import com.yandex.mobile.ads.impl.bu1;
import com.yandex.mobile.ads.impl.sd;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import player.FlagChangedEvent;
import player.ListenerHolder;
import player.PlayerCore;
import player.PlayerListener;

import util.Platform;

/**
 * Runnable that carries one boolean to one of ten targets chosen by type.
 */
public final class c0_2 implements Runnable {

    /** Selects the action performed by {@link #run()}. */
    public final int type;

    public final boolean enabled;
    public final Object target;

    /**
     * Both constructors fill the same fields but take them in different orders; this one puts type
     * first.
     */
    public c0_2(int type, Object target, boolean enabled) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Takes the boolean first and the type last, and accepts only an Ad target.
     */
    public c0_2(boolean enabled, Ad target, int type) {
        this.type = type;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:
            {
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) target, enabled);
                break;
            }
            case 1:
            {
                com.applovin.impl.sdk.a.h_2.p((com.applovin.impl.sdk.a.h_2) target, enabled);
                break;
            }
            case 2:
            {
                // Cases 2 to 4 cast the target to the matching ad type and pass the boolean before
                // it, the reverse of the argument order in case 1.
                Banner.a(enabled, (Banner) target);
                break;
            }
            case 3:
            {
                Interstitial.a(enabled, (Interstitial) target);
                break;
            }
            case 4:
            {
                Rewarded.a(enabled, (Rewarded) target);
                break;
            }
            case 5:
            {
                PlayerListener holder = (PlayerListener) ((ListenerHolder) target).listener;
                int unused = Platform.version;
                PlayerCore player = holder.player;
                // Repeated values are dropped: with enabledState false, running with true stores
                // true and dispatches a FlagChangedEvent under event 23, while a second run with
                // true does nothing.
                if (player.enabledState != enabled) {
                    player.enabledState = enabled;
                    FlagChangedEvent message = new FlagChangedEvent(enabled);
                    player.listeners.dispatch(23, message);
                }
                break;
            }
            case 6:
            {
                View view = (View) target;
                // Tries an insets controller first, then falls back to the input method manager.
                if (enabled) {
                    WindowInsetsControllerCompat insetsController;
                    // Below API 30 the controller is built from the hosting Activity's window;
                    // from API 30 on, ViewCompat supplies it, or null.
                    if (Build.VERSION.SDK_INT < 30) {
                        Context context = view.getContext();
                        while (true) {
                            // Unwraps ContextWrapper layers with getBaseContext until an Activity
                            // is found; a context that is not a ContextWrapper, or an Activity
                            // with no window, leaves the controller null. Example: a
                            // ContextThemeWrapper around an Activity is unwrapped once, then that
                            // Activity's window is used.
                            if (context instanceof ContextWrapper) {
                                if (!(context instanceof Activity)) {
                                    context = ((ContextWrapper) context).getBaseContext();
                                    continue;
                                }
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    insetsController = new WindowInsetsControllerCompat(window, view);
                                    break;
                                }
                            }
                            insetsController = null;
                            break;
                        }
                    } else {
                        insetsController = ViewCompat.getWindowInsetsController(view);
                    }
                    if (insetsController != null) {
                        // Returns here so the input method manager path below is skipped.
                        insetsController.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Reached when enabled is false or no controller was found.
                Context context = view.getContext();
                ContextCompat.getSystemService(context, InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 7:
            {
                e9_2.A((e9_2) target, enabled);
                break;
            }
            case 8:
            {
                // The target must be a ViewGroup for this cast to succeed.
                bu1.c((ViewGroup) target, enabled);
                break;
            }
            // Reached for type 9 and any value not matched above.
            default:
            {
                sd.a_2.b((sd.a_2) target, enabled);
                break;
            }
        }
    }
}
