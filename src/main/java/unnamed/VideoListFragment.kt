/*
 * Shows the videos in the Downloads "Video Status App" folder as a list, newest first, with
 * pull-to-refresh. loadData builds the list and loads the files. Tapping an item either opens the
 * video player at once or, when an ad is due, waits two seconds and shows an AdMob interstitial;
 * that ad's close callback then opens the item stored in selectedPosition. onRefresh reloads the
 * folder through the same loadVideos path.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.solbelia.whatsapp.status.video.app.activity.b.VideoActivity
import java.io.File
import unnamed.ActivityUtilsKt.showLoadingDialog
import unnamed.AdChanceKt.shouldShowInterstitialAd
import unnamed.AdChanceKt.shouldShowNativeAd

class VideoListFragment : BaseCachedFragment(), SwipeRefreshLayout.OnRefreshListener {
    private var adapter: VideoDeleteAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var videoFiles = mutableListOf<File>()

    private var binding: FragmentVideoListBinding? = null

    /**
     * Index of the tapped item, kept so that the ad-close callbacks, which run later, open the
     * right video.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }


    // Opens the chosen video once the interstitial has been dismissed
    private val fbAdListener: com.facebook.ads.InterstitialAdListener = object : FacebookInterstitialListener() {
        override fun onInterstitialDismissed(ad: com.facebook.ads.Ad) {
            super.onInterstitialDismissed(ad)
            // Reloads the Facebook interstitial for next time, then opens the video after a 50 ms
            // delay.
            baseActivity.adsHelper.facebookInterstitial.load(null)
            handler.postDelayed({
                startVideo(getSelectedPosition())
            }, 50)
        }
    }
    /**
     * Set on the AdMob interstitial just before it is shown; when that ad closes, it does the same
     * as fbAdListener.
     */
    val adListener = object : AdListener() {
        override fun onAdClosed() {
            super.onAdClosed()
            baseActivity.adsHelper.facebookInterstitial.load(null)
            handler.postDelayed({
                startVideo(getSelectedPosition())
            }, 50)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoListBinding.inflate(inflater)
        binding!!.swipeLayout.setOnRefreshListener(this)
        return binding!!.root
    }

    override fun loadData() {
        super.loadData()
        setup()
    }

    private fun setup() {
        setupRecyclerView()

        loadVideos()
    }

    private fun setupRecyclerView() {
        val displayMetrics = DisplayMetrics()

        baseActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Converts 20 dp of horizontal padding to pixels and subtracts it from the screen width.
        val hpadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
        val width = displayMetrics.widthPixels - hpadding


        // Gives each video row a 480:270 aspect; a width of 1060 px yields 1060 * 270 / 480 = 596
        // px after integer division.
        val videoHeight = width * 270 / 480
        adapter = VideoDeleteAdapter(baseActivity, videoFiles, videoHeight)

        layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.layoutManager = layoutManager

        binding!!.recyclerView.adapter = adapter

        binding!!.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
                // When an ad is due, remember the item and open it after the interstitial closes
                if (shouldShowNativeAd(baseActivity) || shouldShowInterstitialAd(baseActivity)) {
                    setSelectedPosition(position)
                    val processDialog = showLoadingDialog(baseActivity)
                    // The video opens from adListener when the ad closes, or at once if no ad is
                    // ready when this 2-second wait ends.
                    Handler().postDelayed({
                        processDialog.cancel()
                        if (baseActivity.adsHelper.admobInterstitial.isReady(false)) {
                            baseActivity.adsHelper.admobInterstitial.setAdListener(adListener)
                            baseActivity.adsHelper.admobInterstitial.interstitial.show()
                        } else {
                            startVideo(position)
                        }
                    }, 2000)
                } else {
                    startVideo(position)
                }
            }
        })
    }


    /**
     * Sends the adapter's item at pos as the "data" extra, with a "file" flag of true; any
     * failure, such as a missing adapter, is only printed.
     */
    private fun startVideo(pos: Int) {
        try {
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("data", adapter!!.getItem(pos))
            intent.putExtra("file", true)
            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Also stops the refresh spinner, then reads the folder through VideoFileFilter; listFiles
     * returns null if the folder is missing or unreadable.
     */
    private fun loadVideos() {
        binding!!.swipeLayout.isRefreshing = false

        var videoList: Array<File>? = arrayOf()

        try {
            videoList = File(Environment.getExternalStorageDirectory().toString() +
                    File.separator +Environment.DIRECTORY_DOWNLOADS +
                    File.separator + "Video Status App").listFiles(VideoFileFilter)
        }catch (ex: Exception){
            ex.printStackTrace()
        }

        try {
            binding!!.lView.visibility = View.GONE
            // A null or empty result becomes an empty array and shows the no-status view and the
            // ad container; the adapter still receives the empty list.
            if (videoList == null || videoList!!.size < 1) {
                videoList = arrayOf()
                binding!!.nView.visibility = View.VISIBLE
                binding!!.txtnd.text = getString(R.string.no_staus_avaliable)

                binding!!.adContainer.show()
            }

            val sortList = videoList!!.toMutableList()
            try {
                // A sort failure is only printed, and the list still goes to the adapter.
                sortList.sortWith(FileDateComparator)
            }catch (ex: Exception){
                ex.printStackTrace()
            }

            // Rebuilds the adapter if loadVideos runs before setupRecyclerView has created it.
            if (adapter == null) {
                setupRecyclerView()
            }
            adapter!!.setItems(sortList)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onRefresh() {
        // Shows the loading view and hides the empty view; loadVideos hides the loading view
        // again.
        binding!!.lView.visibility = View.VISIBLE
        binding!!.nView.visibility = View.GONE
        loadVideos()
    }

    /**
     * Reports 0 until the adapter exists, and its item count after that.
     */
    override fun getLoadCount(): Int
        = if (adapter == null) 0 else adapter!!.itemCount

}
