/*
 * Hosts the app's main screen: a four-page view pager driven by a bottom navigation bar, a toolbar
 * menu, and a remote-config refresh. The pager and the bar are kept in step both ways: tab taps
 * move the pager, and page swipes move the tab highlight. The tab listener tracks the page in view
 * through currentPage, so the page being left gets onHidden and the page being entered gets
 * onShown. Each time the activity resumes, remote config is fetched after a short delay, and its
 * values are copied into app.prefs for other screens to read.
 */
package com.solbelia.whatsapp.status.video.app.activity.b

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.solbelia.whatsapp.status.video.app.R
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager
import unnamed.BaseCachedFragment
import unnamed.CategoryFragment
import unnamed.EventTracker
import unnamed.MainActivityBinding
import unnamed.MainPagerAdapter
import unnamed.MenuIconTinter
import unnamed.UpdateActivity
import unnamed.VideoListFragment
import unnamed.ActivityUtilsKt.isActivityUnusable
import unnamed.ActivityUtilsKt.maybeShowRateDialog
import unnamed.ActivityUtilsKt.showToastOnUiThread

class MainActivity : UpdateActivity() {
    lateinit var binding: MainActivityBinding
    lateinit var adapter: MainPagerAdapter
    /**
     * The page last told it is shown; stays null until the first tab event fills it from the
     * adapter.
     */
    private var currentPage: BaseCachedFragment? = null
    private val tabItems = ArrayList<AHBottomNavigationItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<MainActivityBinding>(this, R.layout.activity_main)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Only on a fresh start, so recreating the activity (for example on rotation) does not
        // open VideoActivity again; later intents arrive through onNewIntent.
        if (savedInstanceState == null) handleIntent(intent)

        val fab = findViewById<FloatingActionButton>(R.id.fab)
        fab.setOnClickListener(FabClickListener)
        val viewPager = findViewById<AHBottomNavigationViewPager>(R.id.viewpager)
        setupViewPager(viewPager)
        maybeShowRateDialog(this)
        try {
            isActivityUnusable(this)
        }catch (Ex: Exception){

        }
    }

    /**
     * Opens VideoActivity only when the intent has the boolean extra "view" set and a non-empty
     * "data" string, which is passed on under the same key; anything else is ignored.
     */
    fun handleIntent(intent: Intent) {
        try {
            if (intent.getBooleanExtra("view", false)) {
                val data = intent.getStringExtra("data")
                if (data != null && data.isNotEmpty()) {
                    startActivity(Intent(self, VideoActivity::class.java).putExtra("data", data))
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onBackPressed() {
        val viewPager = findViewById<AHBottomNavigationViewPager>(R.id.viewpager)
        // Back first returns to the first tab and leaves the activity only from there.
        if (viewPager.currentItem != 0) {
            viewPager.currentItem = 0
        } else {
            super.onBackPressed()
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        findViewById<AHBottomNavigationViewPager>(R.id.viewpager).setPagingEnabled(true)
        adapter = MainPagerAdapter(supportFragmentManager)
        adapter.addFragment(CategoryFragment.newInstance(1), "")
        adapter.addFragment(CategoryFragment.newInstance(2), "")
        adapter.addFragment(CategoryFragment.newInstance(3), "")
        adapter.addFragment(VideoListFragment(), "")

        viewPager.adapter = adapter
        // With four pages, a limit of 3 keeps all the other pages alive wherever the user is, so
        // switching tabs never rebuilds a fragment.
        viewPager.offscreenPageLimit = 3

        val item = AHBottomNavigationItem("Home", R.drawable.ic_bn_home_tab)
        val item1 = AHBottomNavigationItem("Popular", R.drawable.ic_bn_explore_tab)
        val item2 = AHBottomNavigationItem("Category", R.drawable.ic_bn_items_tab)
        val item3 = AHBottomNavigationItem("Library", R.drawable.ic_bn_library_tab)

        tabItems.add(item)
        tabItems.add(item1)
        tabItems.add(item2)
        tabItems.add(item3)

        val bottomNavigation = findViewById<AHBottomNavigation>(R.id.bottomNavigation)
        bottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.bn_tab_inactive_color))
        bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.bn_tab_active_color))
        bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.bn_default_background))
        // The tab order matches the order the pages were added to the adapter, so tab position n
        // selects page n.
        bottomNavigation.addItems(tabItems)
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        bottomNavigation.setBehaviorTranslationEnabled(true)
        bottomNavigation.setOnTabSelectedListener(object : AHBottomNavigation.OnTabSelectedListener {
            override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                // On the first tab event the current page is taken lazily from the adapter.
                if (currentPage == null) {
                    currentPage = adapter.currentItem
                }
                // Tapping the tab already selected only re-sends onShown to the current page; the
                // pager does not move.
                if (wasSelected) {
                    currentPage!!.onShown()
                    return true
                }
                if (currentPage != null) {
                    currentPage!!.onHidden()
                }
                val viewPager = findViewById<AHBottomNavigationViewPager>(R.id.viewpager)
                viewPager.setCurrentItem(position, true)
                // Reached only if the adapter gave no current page, in which case neither page is
                // notified.
                if (currentPage == null) {
                    return true
                }
                // The current page is re-read after the page switch, so onShown goes to the newly
                // current page.
                currentPage = adapter.currentItem
                currentPage!!.onShown()
                return true
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Moves the bar's highlight when the user swipes, so the bar follows the pager as well
            // as driving it.
            override fun onPageSelected(position: Int) {
                val bottomNavigation = findViewById<AHBottomNavigation>(R.id.bottomNavigation)
                bottomNavigation.setCurrentItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    object FabClickListener  : View.OnClickListener {
        override fun onClick(view: View) {
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show()
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        MenuIconTinter.tintMenuIcons(menu, ContextCompat.getColor(this, R.color.colorMenu))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            R.id.action_search -> startActivity(Intent(self, SearchActivity::class.java))
            R.id.action_share -> shareApp()
            R.id.action_rate_us -> rateApp()
            // The privacy screen opens only with a network connection; otherwise the sww string is
            // shown as a toast.
            R.id.action_privacy -> if (isNetworkConnected) {
                openActivity(PrivacyPolicyActivity::class.java)
            } else {
                showToastOnUiThread(this, R.string.sww)
            }
        }

        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every resume, not just the first one, so config is fetched again each time the
        // screen comes back.
        Handler().postDelayed({

            //FirebaseRemoteConfig
            fetchRemoteConfig()
        }, 500)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Logs the START event once per creation of the activity.
        EventTracker.instance.trackEvent(EventTracker.START)
    }

    //Fire config

    fun fetchRemoteConfig() {

        FirebaseApp.initializeApp(this)

        // The instance is kept on app so that other code reads the same configuration.
        app.remoteConfig = FirebaseRemoteConfig.getInstance()


        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false).build()
        app.remoteConfig.setConfigSettings(configSettings)
        // Values from this XML apply until a fetch has been activated.
        app.remoteConfig.setDefaults(R.xml.remote_config_default)

        var cacheExpiration = 3600L

        // Developer mode was just set off, so this normally keeps the one-hour (3600 s) cache, and
        // repeated resumes reuse cached values.
        if (app.remoteConfig.info.configSettings.isDeveloperModeEnabled) {
            cacheExpiration = 0
        }


        // Passing the activity ties the listener to it, so the callback is dropped if the activity
        // stops before the fetch ends.
        app.remoteConfig.fetch(cacheExpiration)
            .addOnCompleteListener(this, OnCompleteListener<Void> { task ->
                if (task.isSuccessful) {
                    // Activating first makes the getString calls below return the newly fetched
                    // values instead of the defaults.
                    app.remoteConfig.activateFetched()

                    val editor = app.prefs.edit()
                    editor.putString("TSVS_NAID", app.remoteConfig.getString("TSVS_NAID").trim())
                    editor.apply()

                    val editor2 = app.prefs.edit()
                    editor2.putString("TSVS_CAD", app.remoteConfig.getString("TSVS_CAD").trim())
                    editor2.apply()

                    // What UpdateActivity.checkForUpdate reads, under its keys and types.
                    val editor3 = app.prefs.edit()
                    // Only numbers that parse are stored: " 12 " becomes 12, while "1.2" or an
                    // empty value is skipped and leaves the earlier stored number in place.
                    app.remoteConfig.getString("version").trim().toIntOrNull()?.let { editor3.putInt("version", it) }
                    app.remoteConfig.getString("minversion").trim().toIntOrNull()?.let { editor3.putInt("minversion", it) }
                    // Kotlin's toBoolean is true only for "true" in any letter case; any other
                    // value, including empty, stores false.
                    editor3.putBoolean("force", app.remoteConfig.getString("force").trim().toBoolean())
                    // An empty message is not written, so an earlier stored message remains.
                    app.remoteConfig.getString("updatemsg").trim().takeIf { it.isNotEmpty() }?.let { editor3.putString("updatemsg", it) }
                    editor3.apply()

                }
            })
    }


}
