/*
 * Task that keeps a view and its frame layout parameters until it runs, then hands both to the
 * container's G in one call.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.kc;
import com.ironsource.o1_2;

public final class AddViewTask extends kc {
    public final o1_2 container;
    public final View view;
    public final FrameLayout.LayoutParams layoutParams;

    public AddViewTask(o1_2 container, View view, FrameLayout.LayoutParams layoutParams) {
        this.container = container;
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void a() {
        this.container.G(this.view, this.layoutParams);
    }
}
