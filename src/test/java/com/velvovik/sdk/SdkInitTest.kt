/*
 * Covers how the SDK starts: from the app's own MyApplicationClass, in test ad mode from mediation
 * JSON put in ServiceLocator.extras, and for a managed id from the configuration server whose URL
 * clearSdk stores in extras. startManager builds a manager whose completion listener adds each
 * status it gets to a list, and awaitInit or waitFor drain the main looper until it finishes. The
 * tests check both the manager's state and what its listeners were told, including two failure
 * paths.
 */
package com.velvovik.sdk

import com.bumptech.glide.l_2
import com.example.housedesigngz.activities.MyApplicationClass
import com.velvovik.internal.ConfigRequest
import com.velvovik.internal.services.ServiceLocator
import d3.CAS
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.RemoteConfigCache
import java.net.ServerSocket

/** B1: the application starts the SDK; the configuration comes from test mode or the config server. */
@RunWith(RobolectricTestRunner::class)
class SdkInitTest {
    /**
     * Filled by the completion listener; single() in the tests also proves the listener was called
     * once.
     */
    private val statuses = ArrayList<l_2>()

    @Before
    fun setUp() = resetSdk()

    @Test
    fun applicationStartsTheManagerAndItsListenerIsTold() {
        // Robolectric created the app, whose start already made CAS.manager; resetSdk in setUp
        // waited for it.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplicationClass)
        val manager = CAS.manager!!
        assertEquals("YOUR_CAS_ID", manager.managerId)
        assertTrue(manager.initialized)
        // The app's listener was called and dropped; the status carries the id.
        assertNull(manager.eventListeners.delegate)
        assertEquals("YOUR_CAS_ID", manager.createInitializationStatus().casId)
        assertNull(manager.createInitializationStatus().error)
        assertEquals(manager, ServiceLocator.managers["YOUR_CAS_ID"]?.get())
    }

    @Test
    fun testAdModeBuildsTheDemoConfiguration() {
        // Set before startManager, so test mode builds its configuration from these networks.
        ServiceLocator.extras["testMediationData"] =
            """{"networks":[{"net":"AdMob"},{"net":"AppLovin"},{"net":"Vungle"}]}"""
        val manager = startManager("demo", true, statuses)
        awaitInit(manager)
        assertEquals("demo", statuses.single().casId)
        assertNull(statuses.single().error)
        assertTrue(ServiceLocator.isTestMode())
        val config = manager.remoteConfig
        assertEquals("ca-app-pub-3940256099942544~3347511713", config.admobAppId)
        assertArrayEquals(floatArrayOf(0.003f, 0.002f, 0.001f), config.interFloors, 0f)
        // Test mode turns analytics off (bit 8).
        assertEquals(8, ServiceLocator.analytics.mode and 8)
    }

    @Test
    fun managedIdAsksTheConfigServerAndCachesTheAnswer() {
        val manager = startManager("com.example.managed", false, statuses)
        awaitInit(manager)
        assertNull(statuses.single().error)
        // The configuration service made the units from the id the request sent.
        val appLovin = manager.remoteConfig.networks.single { it.network == "AppLovin" }
        assertEquals("com.example.managed_inter", appLovin.settings.optString("inter_ZoneID"))
        // The answer is cached under cas_config_ plus the id; matching one field shows the cache
        // holds this response.
        val cached = RemoteConfigCache.loadCached(RuntimeEnvironment.getApplication(), "cas_config_com.example.managed")
        assertEquals(manager.remoteConfig.appOpenUnitId, cached!!.appOpenUnitId)

        // A request the service refuses (no id) ends the initialization with the verification error.
        val refused = ArrayList<l_2>()
        // An empty id is refused; a separate list keeps this status apart from the first one.
        startManager("", false, refused)
        // Uses waitFor and not awaitInit, because a failed start never sets initialized and
        // awaitInit would time out.
        waitFor { refused.isNotEmpty() }
        assertEquals("Verification failed", refused.single().error)
    }

    @Test
    fun unreachableServerTellsListenersButKeepsThem() {
        // Binds port 0 to get a free local port, then closes the socket so nothing listens there
        // and the request cannot connect.
        val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        ServiceLocator.extras[ConfigRequest.URL_SETTING] = "http://127.0.0.1:$port/config"
        val manager = startManager("com.example.offline", false, statuses)
        waitFor { statuses.isNotEmpty() }
        assertEquals("Connection failed", statuses.single().error)
        // On failure, the manager stays uninitialized and keeps its listener, unlike the success
        // path, where it is dropped.
        assertTrue(!manager.initialized)
        assertNotNull(manager.eventListeners.delegate)
    }
}
