/*
 * At process start, initializes the CAS ad manager for banner, interstitial and rewarded ads with
 * test mode off, then reads a purchase flag from private preferences.
 */
package com.example.housedesigngz.activities

import android.app.Application
import android.content.Context
import ads.AdType
import d3.CAS

class MyApplicationClass: Application() {

    override fun onCreate() {
        super.onCreate()

        CAS.buildManager()
            .withCasId("YOUR_CAS_ID")
            .withAdTypes(AdType.Banner, AdType.Interstitial, AdType.Rewarded)
            .withCompletionListener {
                val id = it.casId
            }
            .withTestAdMode(false)
            .initialize(this)

        // Purchase flag lookup; the result is not kept here.
        getSharedPreferences("MyAppPurchase", Context.MODE_PRIVATE)
            .getBoolean("my_imApp_Purchase_key", false)
    }
}
