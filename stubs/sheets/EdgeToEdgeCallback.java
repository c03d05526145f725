// Stand-in for material's BottomSheetDialog.EdgeToEdgeCallback: pads the sheet below the status bar when it slides under it.
package sheets;

import android.view.View;
import android.view.Window;
import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View bottomSheet;
    private final WindowInsetsCompat insets;
    public Window window;

    public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void applyTo(Window window) {
        this.window = window;
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onStateChanged(@NonNull View sheet, int newState) {
        setPaddingForPosition(sheet);
    }

    @Override
    public void onSlide(@NonNull View sheet, float slideOffset) {
        setPaddingForPosition(sheet);
    }

    private void setPaddingForPosition(View sheet) {
        if (sheet == null) {
            return;
        }
        int topInset = insets.getSystemWindowInsetTop();
        // Off the status bar this pads 0, where material restores the initial top padding and
        // toggles light status-bar icons.
        int padding = sheet.getTop() < topInset ? topInset - sheet.getTop() : 0;
        sheet.setPadding(sheet.getPaddingLeft(), padding, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }
}
