/*
 * Opens the templates screen through the home screen's second navigation button. It checks a
 * two-column grid of 14 items and a TemplateCallback registered among the ad load listeners.
 * Tapping the cell at position 1 must start the picture screen with that cell's drawable id. It
 * must also raise the shared tap counter by exactly one.
 */
package com.example.housedesigngz

import a6.TemplateOpens
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.housedesigngz.activities.ui.DisplayImageActivity
import com.example.housedesigngz.activities.ui.MainActivity
import com.example.housedesigngz.activities.ui.TemplatesActivity
import com.miniapps.draw.house.design.plan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import s3.TemplateCallback

@RunWith(RobolectricTestRunner::class)
class TemplatesTest {

    @Test
    fun gridOfTheSliceOpensTheTappedPicture() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.getBinding().navButton2.performClick()
        val templates = Robolectric.buildActivity(TemplatesActivity::class.java, nextScreen(home)).setup().get()
        idle()
        val rv = templates.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(14, rv.adapter!!.itemCount)
        assertTrue(adLoadListeners().any { it is TemplateCallback })

        // The counter is process-wide and other tests set it, so the check compares against the
        // value read here rather than a fixed number.
        val taps = TemplateOpens.clickCount
        // Position 1 is the grid's second cell, whose image is asserted next.
        val cell = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(R.drawable.threedt2, shadowOf((cell as ImageView).drawable).createdFromResId)
        cell.performClick()
        val intent = nextScreen(templates)!!
        assertEquals(DisplayImageActivity::class.java.name, intent.component!!.className)
        assertEquals(R.drawable.threedt2, intent.getIntExtra("dataKeyImage", 0))
        assertEquals(taps + 1, TemplateOpens.clickCount)
    }
}
