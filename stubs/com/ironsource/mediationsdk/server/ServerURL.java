// Stand-in for the ironSource SDK's server URL builder: adds the impression flag and the placement
// id to a request URL.
package com.ironsource.mediationsdk.server;

public final class ServerURL {
    public static String getRequestURL(String url, boolean impression, int placementId) {
        return url + (url.contains("?") ? "&" : "?") + "impression=" + impression + "&placementId=" + placementId;
    }
}
