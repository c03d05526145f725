// Stand-in for the ironSource SDK's waterfall configuration: the floor price (CPM) of an ad unit's waterfall.
package com.ironsource.mediationsdk;

public final class WaterfallConfiguration {
    private final Double floor;

    private WaterfallConfiguration(Double floor) {
        this.floor = floor;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** No floor. */
    public static WaterfallConfiguration empty() {
        return new WaterfallConfiguration(null);
    }

    /** The floor CPM, or null when none is set. */
    public Double getFloor() {
        return floor;
    }

    public static final class Builder {
        private Double floor;

        public Builder setFloor(double floor) {
            this.floor = floor;
            return this;
        }

        public WaterfallConfiguration build() {
            return new WaterfallConfiguration(floor);
        }
    }
}
