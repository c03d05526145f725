/*
 * One click handler is shared by several views, and the actionId fixed at construction picks the
 * effect. Id 0 opens MainActivity. Id 1 and every other id each set the two flag images to
 * opposite drawables.
 */
package app.editor.listeners

import android.content.Intent
import android.view.View
import com.example.housedesigngz.activities.ui.EnglishActivity
import com.example.housedesigngz.activities.ui.MainActivity
import com.miniapps.draw.house.design.plan.app.R

internal class EnglishClickListener(
    private val activity: EnglishActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Starting MainActivity does not finish this activity, so it stays on the back
                // stack.
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            }

            1 -> {
                activity.binding.ukImage.setImageResource(R.drawable.englishuksel)
                activity.binding.usImage.setImageResource(R.drawable.englishus)
            }

            else -> {
                // Any id other than 0 or 1 lands here, negative ids included.
                activity.binding.ukImage.setImageResource(R.drawable.englishuk)
                activity.binding.usImage.setImageResource(R.drawable.englishussel)
            }
        }
    }
}
