// Stand-in for the ironSource SDK's demand-only listener wrappers: log a callback for an instance.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronLog;

public class q6_2 {
    public abstract static class a_2 {
        public void a(String instanceId, String message) {
            IronLog.CALLBACK.info("instanceId: " + instanceId + " " + message);
        }
    }
}
