/*
 * Shows a four-image onboarding pager under a banner ad and ends onboarding when the Get Started
 * button is pressed. onCreate binds the layout and wires the banner. It then builds one pager
 * adapter and hands it both to the pager and to the skip button's click listener, so both act on
 * the same pages. Pressing Get Started records in the default shared preferences that onboarding
 * is done, opens MainActivity and finishes this screen, so back does not return here.
 */
package com.example.housedesigngz.activities.ui

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.miniapps.draw.house.design.plan.app.R
import ads.AdSize
import d3.CAS
import editor.ui.ImagePagerAdapter as OnboardingAdapter
import editor.ui.EditorClickListener as OnboardingClickListener
import app.editor.listeners.GetStartPageListener as OnboardingPageListener
import databinding.ActivityGetStartBinding
import g6.AdCallback

class GetStartActivity : AppCompatActivity() {

    lateinit var binding: ActivityGetStartBinding

    companion object {

        const val DEFAULT_INDEX: Int = 0

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_start)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        binding.bannerAdView.size = AdSize.BANNER
        binding.bannerAdView.manager = CAS.adsInitializer
        binding.bannerAdView.adListener = AdCallback(2)


        binding.getStartedButton.setOnClickListener {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val editor = prefs.edit()
            // isFirstTime is the key SplashActivity reads with a default of true, so writing false
            // here sends every later launch straight to MainActivity.
            editor.putBoolean("isFirstTime", false)
            editor.apply()

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        // There are four drawables, so page indexes run from 0 to 3, and 3 is the last page
        // checked below.
        val images = intArrayOf(
            R.drawable.image1,
            R.drawable.image2,
            R.drawable.image3,
            R.drawable.image4
        )

        val pagerAdapter = OnboardingAdapter(images, this)
        binding.viewPager.adapter = pagerAdapter

        // This check runs once, right after the adapter is set, so it sees only the pager's
        // starting page; later swipes reach only the page-change listener added below.
        if (binding.viewPager.currentItem == 3) {


            binding.getStartedButton.visibility = View.VISIBLE
            binding.skipButton.visibility = View.GONE



        } else {

            binding.getStartedButton.visibility = View.GONE
            binding.skipButton.visibility = View.VISIBLE

        }


        val pageChangeListener = OnboardingPageListener(this)

        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        // The 4 selects EditorClickListener's next-page action: skip moves one page on.
        binding.skipButton.setOnClickListener(
            OnboardingClickListener(4, this, pagerAdapter)
        )
    }

}
