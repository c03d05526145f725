/*
 * Holds a ConsentSheetBehavior together with a boolean flag. Both are set once in the constructor
 * and cannot change.
 */
package com.velvovik.internal.consent;

public final class ConsentBehaviorPair {

    public final ConsentSheetBehavior behavior;
    public final boolean enabled;

    public ConsentBehaviorPair(ConsentSheetBehavior behavior, boolean enabled) {
        this.behavior = behavior;
        this.enabled = enabled;
    }
}
