/*
 * Shows the template list passed in the intent as a two-column grid under an adaptive banner.
 * onCreate also asks the ads initializer to load a rewarded ad and registers a TemplateCallback
 * with it. onDestroy unregisters that same callback.
 */
package com.example.housedesigngz.activities.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdSize
import com.velvovik.internal.integration.TemplateAdapter
import com.example.housedesigngz.activities.dataclass.DataClass
import com.miniapps.draw.house.design.plan.app.R
import d3.CAS
import g6.AdCallback
import s3.TemplateCallback
import databinding.ActivityTemplatesBinding

class TemplatesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTemplatesBinding

    /**
     * Kept as a field so onDestroy can pass remove2 the same instance that onCreate registered.
     */
    private var rewardedAdCallback: TemplateCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_templates)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        binding.bannerAdView.size = AdSize.ADAPTIVE
        binding.bannerAdView.manager = CAS.adsInitializer
        binding.bannerAdView.adListener = AdCallback(5)

            // CAS.adsInitializer may be null, and every use of it is a safe call, so without it no
            // rewarded ad is loaded and no callback is registered.
            CAS.adsInitializer?.loadRewardedAd()
            var rewardEarned = false
            rewardedAdCallback = TemplateCallback {
                rewardEarned = true
            }
            // The callback is added to a shared list on the ads initializer and removed in
            // onDestroy.
            CAS.adsInitializer?.adLoadEvent?.add(rewardedAdCallback)


        // If the subList extra is missing, this block is skipped and the list gets no layout
        // manager or adapter, so it stays empty. With one of MainActivity's 14-entry runs, the
        // grid shows 7 rows of 2.
        intent.getParcelableArrayListExtra<DataClass>("subList")?.let { subList ->

            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

            val adapter = TemplateAdapter(subList, 0)

            binding.recyclerView.adapter = adapter
        }


    }

    override fun onDestroy() {
        // Removes the callback added in onCreate, so the shared list no longer holds it after this
        // activity is gone.
        CAS.adsInitializer?.adLoadEvent?.remove2(rewardedAdCallback)
        super.onDestroy()
    }
}
