// Stand-in for the ironSource SDK's placement: a name and its reward.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String name;
    private final String rewardName;
    private final int rewardAmount;

    public Placement(String name, String rewardName, int rewardAmount) {
        this.name = name;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    @Override
    public String toString() {
        return "placement name: " + name + ", reward name: " + rewardName + ", reward amount: " + rewardAmount;
    }
}
