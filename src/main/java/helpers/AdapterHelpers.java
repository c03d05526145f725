package helpers;

import java.util.Map;

/** Static helpers of the network adapters' ad maps. */
public final class AdapterHelpers {

    /**
     * The class is never instantiated because it holds only static helpers.
     */
    private AdapterHelpers() {}

    /** The map to change from any thread: a concurrent map as it is, any other map synchronized. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map synchronize(Map map) {
        // A plain HashMap comes back wrapped, and iterating the wrapper still needs a lock on it.
        return map instanceof java.util.concurrent.ConcurrentMap ? map : java.util.Collections.synchronizedMap(map);
    }

    /** Reports a Pangle load error as the agent's load failure: an empty slot id is a configuration error, others no fill. */
    public static void reportNativeError(com.velvovik.mediation.MediationAdBase agent, int code, String message) {
        // Every code except 40006 maps to type 3, and the trailing -1 is passed unchanged.
        agent.onAdFailedToLoad(message, code == 40006 ? 6 : 3, -1);
    }

    /**
     * Keeps a loaded Pangle ad in its agent; false (nothing kept) for an agent that holds no Pangle ad.
     * A bid's agent has no manager until its bid wins, so the manager is not asked.
     */
    public static boolean storeNativeAd(com.velvovik.mediation.MediationAdBase agent,
                                        com.bytedance.sdk.openadsdk.api.PangleAd ad) {
        // The check comes before the cast, so a non-holder agent returns false instead of
        // throwing.
        if (!(agent instanceof com.velvovik.adapters.pangle.PangleAdHolder)) {
            return false;
        }
        ((com.velvovik.adapters.pangle.PangleAdHolder) agent).setPangleAd(ad);
        // A null extras map would throw here, and a missing request_id sets the creative id to
        // null.
        Object requestId = ad.getMediaExtraInfo().get("request_id");
        agent.setCreativeIdentifier(requestId == null ? null : requestId.toString());
        return true;
    }
}
