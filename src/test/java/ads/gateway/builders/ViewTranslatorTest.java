package ads.gateway.builders;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTranslatorTest {

    @Test
    public void movesTheViewByTheVectorMappedThroughItsMatrix() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTranslationX(1f);
        view.setScaleX(2f);
        view.setScaleY(2f);
        // The expected values are x = 1 + 5*2 = 11 and y = 0 + (-3)*2 = -6.
        ViewTranslator.translateView(view, 5f, -3f);
        // Scale 2 doubles the vector; the translation already set is added to, not replaced.
        assertEquals(11f, view.getTranslationX(), 1e-4f);
        assertEquals(-6f, view.getTranslationY(), 1e-4f);

        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setRotation(90f);
        // Starting from (11, -6), the vector (4, 0) turns into (0, 4), so y becomes -6 + 4 = -2.
        ViewTranslator.translateView(view, 4f, 0f);
        // Rotated a quarter turn, x becomes y; the matrix's own translation is not added.
        assertEquals(11f, view.getTranslationX(), 1e-4f);
        assertEquals(-2f, view.getTranslationY(), 1e-4f);
    }
}
