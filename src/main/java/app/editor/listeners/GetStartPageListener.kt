/*
 * Keeps the onboarding pager's two buttons in step with the selected page. Only page index 3 shows
 * getStartedButton and removes skipButton. Every other page reverses that.
 */
package app.editor.listeners

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.example.housedesigngz.activities.ui.GetStartActivity

internal class GetStartPageListener(private val activity: GetStartActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* no-op */
    }

    override fun onPageSelected(position: Int) {
        if (position == 3) {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            activity.binding.getStartedButton.visibility = View.VISIBLE
            activity.binding.skipButton.visibility = View.GONE
        } else {
            activity.binding.getStartedButton.visibility = View.GONE
            activity.binding.skipButton.visibility = View.VISIBLE
        }
    }

    override fun onPageScrollStateChanged(state: Int) { /* no-op */
    }
}
