// Stand-in for an ironSource SDK map key (R8 name com.ironsource.y_2): a named ad-unit slot.
package com.ironsource;

public final class y_2 {
    public final String name;

    public y_2(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof y_2 && name.equals(((y_2) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
