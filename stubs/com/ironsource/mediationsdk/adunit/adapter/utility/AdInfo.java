// Stand-in for the ironSource SDK's AdInfo: the network, instance and revenue of a loaded ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adNetwork;
    private final String instanceId;
    private final Double revenue;
    private final String precision;
    private final String encryptedCPM;

    public AdInfo(String adNetwork, String instanceId, Double revenue, String precision, String encryptedCPM) {
        this.adNetwork = adNetwork;
        this.instanceId = instanceId;
        this.revenue = revenue;
        this.precision = precision;
        this.encryptedCPM = encryptedCPM;
    }

    public String getAdNetwork() { return adNetwork; }

    public String getInstanceId() { return instanceId; }

    public Double getRevenue() { return revenue; }

    public String getPrecision() { return precision; }

    public String getEncryptedCPM() { return encryptedCPM; }

    @Override
    public String toString() {
        return "adNetwork: '" + adNetwork + "', instanceId: '" + instanceId + "', revenue: " + revenue
                + ", precision: '" + precision + "', encryptedCPM: '" + encryptedCPM + "'";
    }
}
