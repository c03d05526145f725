package com.velvovik.sdk

import com.velvovik.internal.ConfigRequest
import com.velvovik.internal.services.ServiceLocator
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import standins.ConfigServer

/**
 * Before Robolectric creates the application of a test (or of AppStart): the SDK starts as in a new
 * process, and the configuration service it asks is the stand-in on 127.0.0.1.
 */
class ConfigServerSetting : TestEnvironmentLifecyclePlugin {
    /**
     * Managers left from an earlier application mean the SDK has already run in this JVM. clearSdk
     * makes the next start look like a new process.
     */
    override fun onSetupApplicationState() {
        // Before the first application there is nothing to clear.
        if (ServiceLocator.managers.isEmpty()) ServiceLocator.extras[ConfigRequest.URL_SETTING] = ConfigServer.url()
        else clearSdk()
    }
}
