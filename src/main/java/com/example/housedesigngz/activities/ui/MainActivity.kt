/*
 * Runs the home screen: a start-edge drawer menu, five buttons that open TemplatesActivity with
 * different runs of a fixed template catalogue, banner ads, an app-open ad and a bottom-sheet exit
 * dialog. onCreate has to run before anything else, because it sets the binding, the exit dialog
 * and the drawer toggle that the click handlers and onBackPressed use. Back presses lead to the
 * exit dialog, and the activity finishes only from the dialog's exit button or from exitButton2.
 * The rate, share and more buttons and most drawer items only show a toast.
 */
package com.example.housedesigngz.activities.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import com.velvovik.internal.impl.OpenAdManager
import com.cleversolutions.ads.android.CASBannerView
import com.example.housedesigngz.activities.dataclass.DataClass
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miniapps.draw.house.design.plan.app.R
import g6.AdCallback
import o3.AdEventCallback
import databinding.ActivityMainBinding
import ads.AdSize
import d3.CAS

class MainActivity : AppCompatActivity() {

    private val admobBannerIds = listOf(
        R.string.admob_banner_hf,
        R.string.admob_banner_mf,
        R.string.admob_banner_lf,
    )


    /**
     * The catalogue has 112 entries with ids 1 to 112 in order, in eight runs of 14 drawables that
     * share a name stem. Id n sits at index n - 1, and each nav button below passes one run by
     * index range.
     */
    val templateItems = listOf(
        DataClass(1, R.drawable.twod1),
        DataClass(2, R.drawable.twod2),
        DataClass(3, R.drawable.twod3),
        DataClass(4, R.drawable.twod4),
        DataClass(5, R.drawable.twod5),
        DataClass(6, R.drawable.twod6),
        DataClass(7, R.drawable.twod7),
        DataClass(8, R.drawable.twod8),
        DataClass(9, R.drawable.twod9),
        DataClass(10, R.drawable.twod10),
        DataClass(11, R.drawable.twod11),
        DataClass(12, R.drawable.twod12),
        DataClass(13, R.drawable.twod13),
        DataClass(14, R.drawable.twod14),
        DataClass(15, R.drawable.threedt1),
        DataClass(16, R.drawable.threedt2),
        DataClass(17, R.drawable.threedt3),
        DataClass(18, R.drawable.threedt4),
        DataClass(19, R.drawable.threedt5),
        DataClass(20, R.drawable.threedt6),
        DataClass(21, R.drawable.threedt7),
        DataClass(22, R.drawable.threedt8),
        DataClass(23, R.drawable.threedt9),
        DataClass(24, R.drawable.threedt10),
        DataClass(25, R.drawable.threedt11),
        DataClass(26, R.drawable.threedt12),
        DataClass(27, R.drawable.threedt13),
        DataClass(28, R.drawable.threedt14),
        DataClass(29, R.drawable.thdm1),
        DataClass(30, R.drawable.thdm2),
        DataClass(31, R.drawable.thdm3),
        DataClass(32, R.drawable.thdm4),
        DataClass(33, R.drawable.thdm5),
        DataClass(34, R.drawable.thdm6),
        DataClass(35, R.drawable.thdm7),
        DataClass(36, R.drawable.thdm8),
        DataClass(37, R.drawable.thdm9),
        DataClass(38, R.drawable.thdm10),
        DataClass(39, R.drawable.thdm11),
        DataClass(40, R.drawable.thdm12),
        DataClass(41, R.drawable.thdm13),
        DataClass(42, R.drawable.thdm14),
        DataClass(43, R.drawable.ai1),
        DataClass(44, R.drawable.ai2),
        DataClass(45, R.drawable.ai3),
        DataClass(46, R.drawable.ai4),
        DataClass(47, R.drawable.ai5),
        DataClass(48, R.drawable.ai6),
        DataClass(49, R.drawable.ai7),
        DataClass(50, R.drawable.ai8),
        DataClass(51, R.drawable.ai9),
        DataClass(52, R.drawable.ai10),
        DataClass(53, R.drawable.ai11),
        DataClass(54, R.drawable.ai12),
        DataClass(55, R.drawable.ai13),
        DataClass(56, R.drawable.ai14),
        DataClass(57, R.drawable.b1),
        DataClass(58, R.drawable.b2),
        DataClass(59, R.drawable.b3),
        DataClass(60, R.drawable.b4),
        DataClass(61, R.drawable.b5),
        DataClass(62, R.drawable.b6),
        DataClass(63, R.drawable.b7),
        DataClass(64, R.drawable.b8),
        DataClass(65, R.drawable.b9),
        DataClass(66, R.drawable.b10),
        DataClass(67, R.drawable.b11),
        DataClass(68, R.drawable.b12),
        DataClass(69, R.drawable.b13),
        DataClass(70, R.drawable.b14),
        DataClass(71, R.drawable.k1),
        DataClass(72, R.drawable.k2),
        DataClass(73, R.drawable.k3),
        DataClass(74, R.drawable.k4),
        DataClass(75, R.drawable.k5),
        DataClass(76, R.drawable.k6),
        DataClass(77, R.drawable.k7),
        DataClass(78, R.drawable.k8),
        DataClass(79, R.drawable.k9),
        DataClass(80, R.drawable.k10),
        DataClass(81, R.drawable.k11),
        DataClass(82, R.drawable.k12),
        DataClass(83, R.drawable.k13),
        DataClass(84, R.drawable.k14),
        DataClass(85, R.drawable.li1),
        DataClass(86, R.drawable.li2),
        DataClass(87, R.drawable.li3),
        DataClass(88, R.drawable.li4),
        DataClass(89, R.drawable.li5),
        DataClass(90, R.drawable.li6),
        DataClass(91, R.drawable.li7),
        DataClass(92, R.drawable.li8),
        DataClass(93, R.drawable.li9),
        DataClass(94, R.drawable.li10),
        DataClass(95, R.drawable.li11),
        DataClass(96, R.drawable.li12),
        DataClass(97, R.drawable.li13),
        DataClass(98, R.drawable.li14),
        DataClass(99, R.drawable.la1),
        DataClass(100, R.drawable.la2),
        DataClass(101, R.drawable.la3),
        DataClass(102, R.drawable.la4),
        DataClass(103, R.drawable.la5),
        DataClass(104, R.drawable.la6),
        DataClass(105, R.drawable.la7),
        DataClass(106, R.drawable.la8),
        DataClass(107, R.drawable.la9),
        DataClass(108, R.drawable.la10),
        DataClass(109, R.drawable.la11),
        DataClass(110, R.drawable.la12),
        DataClass(111, R.drawable.la13),
        DataClass(112, R.drawable.la14),
    )


    private lateinit var binding: ActivityMainBinding

    /**
     * Public accessor over the private lateinit field; calling it before onCreate has set binding
     * throws UninitializedPropertyAccessException.
     */
    fun getBinding(): ActivityMainBinding {
        return binding

    }

    /**
     * Stays null until onCreate builds it, and onBackPressed uses a safe call on it, so a back
     * press before then shows nothing.
     */
    var exitDialog: BottomSheetDialog? = null

    private lateinit var drawerToggle: ActionBarDrawerToggle

    companion object {

        const val DEFAULT_INDEX: Int = 0

    }


    /**
     * Does not call super, so back never finishes the activity by itself. It shows the exit
     * dialog, and if the drawer is open it also closes it.
     */
    override fun onBackPressed() {
        exitDialog?.show()

        if (getBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
            getBinding().drawerLayout.closeDrawer(GravityCompat.START)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        Log.d("YourActivity", "Initializing ManagerClass")

        // Check screen orientation
        val orientation = applicationContext.resources.configuration.orientation

        // A new manager is made each time onCreate runs, so every creation of this activity
        // requests the app-open ad again.
        val openAdManager = OpenAdManager()

        openAdManager.loadAndShowAppOpenAd(this, AdCallback())
        openAdManager.contentCallback = AdEventCallback()


        // Log if the ad is available
        Log.d("YourActivity", "Is ad available: ${openAdManager.isAdAvailable}")

        // Show ad if available
        if (openAdManager.isAdAvailable) {
            Log.d("YourActivity", "Showing ad")
            openAdManager.showCASAd(this)
        } else {
            Log.d("YourActivity", "Ad not available")
        }


        binding.bannerAdView.size = AdSize.ADAPTIVE
        binding.bannerAdView.manager = CAS.adsInitializer
        binding.bannerAdView.adListener = AdCallback(4)

        binding.rateButton.setOnClickListener {
            Toast.makeText(this,"Rate us button pressed",Toast.LENGTH_SHORT).show()
        }
        binding.shareButton.setOnClickListener {

            Toast.makeText(this,"Share button pressed",Toast.LENGTH_SHORT).show()

        }
        binding.moreButton.setOnClickListener {

            Toast.makeText(this,"More button pressed",Toast.LENGTH_SHORT).show()

        }
        // Chooses between open and close from the drawer's current state, so one button serves
        // both actions.
        binding.menuButton.setOnClickListener {
            if (getBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
                getBinding().drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                getBinding().drawerLayout.openDrawer(GravityCompat.START)
            }

        }

        // Each nav button copies one 14-entry run into a new ArrayList, because subList returns a
        // List view and putParcelableArrayListExtra takes an ArrayList. The copy is passed under
        // the key subList, which TemplatesActivity reads. This button sends indexes 0 to 13, which
        // are ids 1 to 14, the twod drawables.
        binding.navButton.setOnClickListener {
            startActivity(Intent(this, TemplatesActivity::class.java).apply {
                putParcelableArrayListExtra("subList", ArrayList(templateItems.subList(0, 14)))
            })
        }

        binding.navButton2.setOnClickListener {
            startActivity(Intent(this, TemplatesActivity::class.java).apply {
                // Indexes 14 to 27: ids 15 to 28, the threedt drawables.
                putParcelableArrayListExtra("subList", ArrayList(templateItems.subList(14, 28)))
            })
        }

        binding.navButton3.setOnClickListener {
            startActivity(Intent(this, TemplatesActivity::class.java).apply {
                // Indexes 28 to 41: ids 29 to 42, the thdm drawables.
                putParcelableArrayListExtra("subList", ArrayList(templateItems.subList(28, 42)))
            })
        }

        binding.navButton4.setOnClickListener {
            startActivity(Intent(this, TemplatesActivity::class.java).apply {
                // Indexes 42 to 55: ids 43 to 56, the ai drawables.
                putParcelableArrayListExtra("subList", ArrayList(templateItems.subList(42, 56)))
            })
        }

        binding.navButton5.setOnClickListener {
            startActivity(Intent(this, TemplatesActivity::class.java).apply {
                // Indexes 56 to 69: ids 57 to 70, the b drawables.
                putParcelableArrayListExtra("subList", ArrayList(templateItems.subList(56, 70)))
            })
        }


        // Inflated without a parent, because the bottom sheet becomes its container through
        // setContentView on the next lines.
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null)
        exitDialog = BottomSheetDialog(this)
        exitDialog!!.setContentView(dialogView)

        // Looked up on the dialog after setContentView. findViewById can return null, so the
        // banner setup uses safe calls and does nothing if the layout has no adView_banner.
        val bannerAdView = exitDialog!!.findViewById<CASBannerView>(R.id.adView_banner)
        bannerAdView?.size = AdSize.BANNER
        bannerAdView?.manager = CAS.adsInitializer
        bannerAdView?.adListener = AdCallback(3)

        // Dismisses the sheet first and then finishes; this is the exit path that onBackPressed
        // leads to.
        dialogView.findViewById<TextView>(R.id.exitButton).setOnClickListener {
            exitDialog?.dismiss()
            finish()
        }

        // Finishes directly and never shows the exit dialog.
        binding.exitButton2.setOnClickListener {
            finish()
        }

        // Built without a toolbar, so it only tracks drawer state; the menu button opens and closes
        // the drawer itself.
        drawerToggle = ActionBarDrawerToggle(
            this,
            getBinding().drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close,
        )

        // Registered as a drawer listener so it follows open and close events; syncState then
        // aligns it with the drawer's current position.
        getBinding().drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        // Set up navigation item selection listener
        getBinding().navigationView.setNavigationItemSelectedListener { menuItem ->
            Toast.makeText(this,"Navigation Drawer",Toast.LENGTH_SHORT).show()
            // Every selection first shows the general toast and then one for its item. Only
            // settings also starts an activity, EnglishActivity. An id not listed gets only the
            // general toast.
            when (menuItem.itemId) {
                R.id.home -> {
                    Toast.makeText(this,"Home is Selected on drawerlayout",Toast.LENGTH_SHORT).show()
                }

                R.id.settings -> {

                    Toast.makeText(this,"Settings is Selected on drawerlayout",Toast.LENGTH_SHORT).show()
                    startActivity(Intent(this, EnglishActivity::class.java))

                }

                R.id.about -> {

                    Toast.makeText(this,"About is Selected on drawerlayout",Toast.LENGTH_SHORT).show()

                }

                R.id.share -> {

                    Toast.makeText(this,"Share is Selected on drawerlayout",Toast.LENGTH_SHORT).show()

                }

                R.id.more -> {

                    Toast.makeText(this,"More is Selected on drawerlayout",Toast.LENGTH_SHORT).show()

                }

                R.id.terms -> {

                    Toast.makeText(this,"Terms is Selected on drawerlayout",Toast.LENGTH_SHORT).show()

                }

                R.id.policy -> {

                    Toast.makeText(this,"Policy is Selected on drawerlayout",Toast.LENGTH_SHORT).show()

                }

                R.id.contact -> {

                    Toast.makeText(this,"Contact is Selected on drawerlayout",Toast.LENGTH_SHORT).show()

                }
            }
            // Returning true for every item tells NavigationView to show the tapped item as
            // selected; the drawer is not closed here.
            true
        }


    }
}
