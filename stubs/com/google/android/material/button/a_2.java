// Stand-in for material's MaterialButton.OnPressedChangeListener (package-private in material): the type of the
// toggle group's pressed-state tracker (WeakRefHolder mode 25).
package com.google.android.material.button;

public interface a_2 {
}
