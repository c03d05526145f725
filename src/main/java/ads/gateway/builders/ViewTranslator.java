package ads.gateway.builders;

import android.view.View;

import com.google.protobuf.z3_2;

public abstract class ViewTranslator implements z3_2 {
    // Moves the view by a vector given in the view's own transformed coordinates.
    public static void translateView(View view, float dx, float dy) {
        float[] vector = {dx, dy};
        // mapVectors applies only scale, rotation and skew, not translation. At scale 2, dx = 5
        // moves the view by 10.
        view.getMatrix().mapVectors(vector);
        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }
}
