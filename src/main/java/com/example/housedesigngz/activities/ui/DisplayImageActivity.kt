/*
 * Shows one image whose resource id comes in the launching Intent, with a banner ad and three
 * tappable areas. onCreate sets a black status bar and binds the layout. It then prepares a
 * non-cancelable progress dialog and hooks the banner to CAS.initializer. It asks for an
 * interstitial only when TemplateOpens.clickCount is even.
 */
package com.example.housedesigngz.activities.ui

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.miniapps.draw.house.design.plan.app.R
import ads.AdSize
import d3.CAS
import g6.PictureBannerListener
import a6.TemplateOpens
import kotlin.jvm.internal.Ref
import app.editor.listeners.DisplayImageClickListener
import app.editor.listeners.InterstitialAdHandler
import databinding.ActivityDisplayImageBinding

class DisplayImageActivity : AppCompatActivity() {

    lateinit var progressDialog: ProgressDialog
    lateinit var binding: ActivityDisplayImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_image)

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Loading Ads...")
        progressDialog.setCancelable(false)

        loadBannerAd()

        binding.llAdContainer.adListener = PictureBannerListener(0)

        // Even counts load and odd ones skip: 0, 2 and 4 ask for an interstitial, while 1 and 3 do
        // not. The count is only read here, never changed.
        if (TemplateOpens.clickCount % 2 == 0) {
            // A null initializer silently skips loading and the handler registration. The handler
            // is added before the load is asked for: an ad already cached reports its load at once.
            val adShown = Ref.ObjectRef<Any?>()
            val adHandler = InterstitialAdHandler(adShown, this, 0)
            CAS.initializer?.adLoadEvent?.add(adHandler)
            CAS.initializer?.loadInterstitial()
        }

        // Falls back to 0 when the Intent carries no dataKeyImage extra.
        val image = intent.getIntExtra("dataKeyImage", 0)
        binding.imageView.setImageResource(image)

        // All three listeners are the same class and differ only by the index 0, 1 or 2.
        binding.rlProfile.setOnClickListener(DisplayImageClickListener(this,0))
        binding.rlNav.setOnClickListener(DisplayImageClickListener(this,1))
        binding.rlGame.setOnClickListener(DisplayImageClickListener(this,2))
    }

    private fun loadBannerAd() {
        binding.llAdContainer.size = AdSize.BANNER
        binding.llAdContainer.apply {
            // The banner takes whatever CAS.initializer holds at this moment, which the null-safe
            // calls above show can be null.
            manager = CAS.initializer
        }
    }
}
