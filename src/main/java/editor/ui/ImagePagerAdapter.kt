/*
 * Supplies a ViewPager with one page per drawable resource id. Each page inflates item_image, and
 * the inflated view itself serves as the page key, which isViewFromObject compares by equality and
 * destroyItem removes from the container.
 */
package editor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.miniapps.draw.house.design.plan.app.R

// Image Pager Adapter
class ImagePagerAdapter(val imageResIds: IntArray, val context: Context) : PagerAdapter() {

    override fun getCount(): Int {
        return imageResIds.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_image, container, false)
        val imageView: ImageView = view.findViewById(R.id.imageView)
        // position runs from 0 to getCount() - 1, so 4 ids give pages 0 to 3, each showing the id
        // at its own index.
        imageView.setImageResource(imageResIds[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }
}
