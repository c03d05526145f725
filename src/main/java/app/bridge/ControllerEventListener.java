package app.bridge;

import com.ironsource.f7_2;
import com.ironsource.t3_2;

/**
 * Receives a controller event for an ad of the given type.
 */
public interface ControllerEventListener {
    void onEvent(String event, f7_2.e_2 type, t3_2 ad);
}
