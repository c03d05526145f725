/*
 * Sets the language screen's layout through data binding and gives its three buttons one listener
 * class, told apart by a code: 0 for continue, 1 for the UK image and 2 for the US image.
 */
package com.example.housedesigngz.activities.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.editor.listeners.EnglishClickListener
import com.miniapps.draw.house.design.plan.app.R
import databinding.ActivityEnglishBinding

/** Language screen: UK or US English, then continue to the home screen. */
class EnglishActivity : AppCompatActivity() {

    lateinit var binding: ActivityEnglishBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_english)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        binding.continueButton.setOnClickListener(EnglishClickListener(this, 0))
        binding.ukImage.setOnClickListener(EnglishClickListener(this, 1))
        binding.usImage.setOnClickListener(EnglishClickListener(this, 2))
    }
}
