/*
 * Shows a splash layout for five seconds, then opens onboarding or the home screen and finishes
 * itself. The delayed task is posted on a main-looper Handler kept in a field, so onDestroy can
 * clear it and no screen is launched once this activity is gone.
 */
package com.example.housedesigngz.activities.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.miniapps.draw.house.design.plan.app.R

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_INDEX: Int = 0

    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        // The post runs five seconds later unless the activity is destroyed first (onDestroy).
        handler.postDelayed({

            val prefs = PreferenceManager.getDefaultSharedPreferences(this)

            // The default of true covers the first launch, when no value is stored;
            // GetStartActivity stores false when Get Started is pressed.
            if (prefs.getBoolean("isFirstTime", true)) {

                startActivity(Intent(this, GetStartActivity::class.java))

            } else {

                startActivity(Intent(this, MainActivity::class.java))

            }

            // Finishing removes the splash from the back stack, so back from the next screen does
            // not return here.
            finish()

        }, 5000)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // five-second post.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
