package registry;

import com.velvovik.mediation.MediationAdBase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ads of one shared network listener, by placement (instance) id: a network that allows one
 * ad per instance routes its events through this map.
 */
public class AdRegistry {

    public final int kind;

    /**
     * It must stay a ConcurrentHashMap, because register casts to it and relies on putIfAbsent.
     */
    public final Map<String, MediationAdBase> ads = new ConcurrentHashMap<>();

    public AdRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * Registers the ad under its placement id. False, with the ad failed, while another ad holds
     * the id.
     */
    public boolean register(MediationAdBase ad) {
        // A null placement id throws, because ConcurrentHashMap takes no null keys.
        MediationAdBase holder = ((ConcurrentHashMap<String, MediationAdBase>) ads)
                .putIfAbsent(ad.getPlacementId(), ad);
        // Registering the same ad again succeeds, and only a different ad under the id is refused.
        if (holder == null || holder == ad) return true;
        // The refused ad is failed here, so callers only need the boolean.
        ad.onAdFailedToLoad("Instance already used", 0, -1);
        return false;
    }

    public boolean canRequestAd(MediationAdBase ad) {
        // Asking claims the id as well, exactly as register does.
        return register(ad);
    }
}
