/*
 * Routes clicks on the main screen by an actionId fixed at construction. Id 0 opens the editor.
 * Ids 1 to 8 each send a 14-item slice of activity.templateItems to TemplatesActivity under the
 * extra key "subList". Id 9 toggles the start-edge drawer. Any other id dismisses the exit dialog
 * and closes the app's task. Every branch reads state owned by the activity, so the listener must
 * not outlive it.
 */
package app.editor.listeners

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.example.housedesigngz.activities.ui.EditorActivity
import com.example.housedesigngz.activities.ui.MainActivity
import com.example.housedesigngz.activities.ui.TemplatesActivity
import java.util.ArrayList

internal class MainClickListener(
    private val activity: MainActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val intent = Intent(activity, EditorActivity::class.java)
                activity.startActivity(intent)
            }

            1 -> {
                // The slice for id n runs from index (n-1)*14 up to but not including n*14. For
                // example, id 3 takes indices 28 through 41. subList throws
                // IndexOutOfBoundsException when templateItems is shorter than the end index, so
                // id 8 needs at least 112 items.
                val templates = activity.templateItems.subList(0, 14)
                val intent = Intent(activity, TemplatesActivity::class.java)
                // subList returns a view backed by templateItems. Copying it into a new ArrayList
                // gives the ArrayList type that putParcelableArrayListExtra requires. The items
                // must be Parcelable to go into the intent.
                intent.putParcelableArrayListExtra("subList", ArrayList(templates))
                activity.startActivity(intent)
            }

            2 -> {
                val templates = activity.templateItems.subList(14, 28)
                val intent = Intent(activity, TemplatesActivity::class.java)
                intent.putParcelableArrayListExtra("subList", ArrayList(templates))
                activity.startActivity(intent)
            }

            3 -> {
                val templates = activity.templateItems.subList(28, 42)
                val intent = Intent(activity, TemplatesActivity::class.java)
                intent.putParcelableArrayListExtra("subList", ArrayList(templates))
                activity.startActivity(intent)
            }

            4 -> {
                val templates = activity.templateItems.subList(42, 56)
                val intent = Intent(activity, TemplatesActivity::class.java)
                intent.putParcelableArrayListExtra("subList", ArrayList(templates))
                activity.startActivity(intent)
            }

            5 -> {
                val templates = activity.templateItems.subList(56, 70)
                val intent = Intent(activity, TemplatesActivity::class.java)
                intent.putParcelableArrayListExtra("subList", ArrayList(templates))
                activity.startActivity(intent)
            }

            6 -> {
                val templates = activity.templateItems.subList(70, 84)
                val intent = Intent(activity, TemplatesActivity::class.java)
                intent.putParcelableArrayListExtra("subList", ArrayList(templates))
                activity.startActivity(intent)
            }

            7 -> {
                val templates = activity.templateItems.subList(84, 98)
                val intent = Intent(activity, TemplatesActivity::class.java)
                intent.putParcelableArrayListExtra("subList", ArrayList(templates))
                activity.startActivity(intent)
            }

            8 -> {
                val templates = activity.templateItems.subList(98, 112)
                val intent = Intent(activity, TemplatesActivity::class.java)
                intent.putParcelableArrayListExtra("subList", ArrayList(templates))
                activity.startActivity(intent)
            }

            9 -> {
                // START is the layout-direction start edge, so the same call opens the correct
                // side in right-to-left layouts.
                val isDrawerOpen = activity.getBinding().drawerLayout.isDrawerOpen(Gravity.START)
                if (isDrawerOpen) {
                    activity.getBinding().drawerLayout.closeDrawer(Gravity.START)
                } else {
                    activity.getBinding().drawerLayout.openDrawer(Gravity.START)
                }
            }

            else -> {
                // The !! throws NullPointerException if exitDialog is still null. The dialog is
                // dismissed before finishAffinity finishes this activity and the ones below it in
                // its task.
                activity.exitDialog!!.dismiss()
                activity.finishAffinity()
            }
        }
    }
}
