// Shared by the ad-network stand-ins in stubs/: main-thread delivery, placeholder views and screens, prices from ids.
package standins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** Helpers of the stand-in ad SDKs. Nothing here contacts a server. */
public final class Placeholders {

    private static Handler main;
    private static int serial;
    private static final java.util.List<String> notices = new java.util.ArrayList<>();

    private Placeholders() {}

    /** Posts to the main Looper, as the SDKs deliver their callbacks. */
    public static void post(Runnable task) {
        Handler handler;
        synchronized (Placeholders.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
            handler = main;
        }
        handler.post(task);
    }

    /** Posts the task to the main Looper once the view is on a window (at once when it is already). */
    public static void onShown(View view, Runnable task) {
        if (view.isAttachedToWindow()) {
            post(task);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(task);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static boolean isEmpty(String id) {
        return id == null || id.trim().isEmpty();
    }

    /** An opaque colour derived from the id. */
    public static int color(String id) {
        return 0xFF000000 | ((id == null ? 0 : id.hashCode()) & 0xFFFFFF);
    }

    /** A price (USD per thousand impressions) computed from the id: 0.10 to 10.09. */
    public static double cpm(String id) {
        return 0.10 + (Math.abs((long) (id == null ? 0 : id.hashCode())) % 1000) / 100.0;
    }

    /** A new identifier for one served placeholder creative of the id. */
    public static synchronized String creativeId(String id) {
        return id + "#" + (++serial);
    }

    /** Records a bid win/loss notice a bidding stand-in received, e.g. "Bigo win slot 1.5 AdMob". */
    public static synchronized void recordNotice(String notice) {
        notices.add(notice);
    }

    /** The notices recorded so far, oldest first. */
    public static synchronized java.util.List<String> notices() {
        return new java.util.ArrayList<>(notices);
    }

    /**
     * The application, for SDKs whose calls carry no context (their real counterparts keep the one
     * given at initialization).
     */
    public static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }

    public static int px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A plain coloured view of the given size in dp (a size <= 0 fills the parent). */
    public static View view(Context context, String id, int widthDp, int heightDp) {
        View view = new View(context);
        view.setBackgroundColor(color(id));
        view.setContentDescription("Ad " + id);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? px(context, widthDp) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? px(context, heightDp) : ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Shows a full-screen placeholder dialog over the activity: onShown once it is shown, onClick
     * on a tap, onClosed once it is dismissed (back key or dismiss()). Returns null, showing
     * nothing, when the context is not a live activity.
     */
    public static Dialog showScreen(Context context, String id, final Runnable onShown,
                                    final Runnable onClick, final Runnable onClosed) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return null;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View content = view(context, id, 0, 0);
        content.setOnClickListener(v -> { if (onClick != null) onClick.run(); });
        dialog.setContentView(content);
        dialog.setCancelable(true);
        dialog.setOnShowListener(d -> { if (onShown != null) onShown.run(); });
        dialog.setOnDismissListener(d -> { if (onClosed != null) onClosed.run(); });
        dialog.show();
        return dialog;
    }
}
