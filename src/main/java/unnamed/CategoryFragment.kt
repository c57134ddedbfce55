/*
 * Shows a paged, pull-to-refresh list of videos or categories fetched from the API, mixed with
 * native and custom ad rows, and opens the tapped row, sometimes after an interstitial ad.
 * categoryType, read from the "data" argument that newInstance sets, picks the request path and
 * parameters, the parser and what a click opens. loadData and onRefresh both run initContent,
 * which applies the ad config and calls fetchContents. The response lands in responseCallback,
 * which builds the adapter on first use and then replaces rows during a swipe refresh or appends
 * them otherwise. page is shared by all requests and grows on each load-more, and showState keeps
 * at most one of the loading, error and empty views visible.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.solbelia.whatsapp.status.video.app.activity.b.CategoryActivity
import com.solbelia.whatsapp.status.video.app.activity.b.SearchActivity
import com.solbelia.whatsapp.status.video.app.activity.b.VideoActivity
import com.solbelia.whatsapp.status.video.app.model.category.Datum
import java.nio.charset.Charset
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.CustomEvent
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import unnamed.ActivityUtilsKt.showLoadingDialog
import unnamed.AdChanceKt.shouldShowInterstitialAd
import unnamed.AdChanceKt.shouldShowNativeAd

@Suppress("DEPRECATION")
class CategoryFragment : BaseCachedFragment(),SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until onCreateView inflates it; every view access below dereferences it with !!.
     */
    private var binding: FragmentVideoListBinding? = null

    fun getBinding() = binding

    /**
     * Stays 0 until onViewCreated reads it. Types 1 to 6 and 8 each branch the request, parsing,
     * load-more and scroll behaviour.
     */
    private var categoryType = 0

    fun getCategoryType() = categoryType

    /**
     * Null until the first successful response or category parse calls setupAdapter; the null
     * checks below treat a missing adapter as an empty list.
     */
    private var adapter: MixedContentAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Index of the tapped row, saved before an interstitial is shown so the close listeners open
     * the same row afterwards.
     */
    private var position: Int = 0
    /**
     * Sent as the page parameter except for types 3, 4 and 5; onCreateView, loadData, onRefresh
     * and loadNextPage all rewrite it.
     */
    private var page = 3

    /**
     * Last visibility requested for the scroll-to-top button. It starts as GONE, so scrolling near
     * the top never triggers an animation.
     */
    private var scrollState = View.GONE

    /**
     * The cast throws if the host is a different activity. It is read only for types 5 and 6, from
     * inside try blocks.
     */
    private val categoryActivity: CategoryActivity
        get() {
            return activity as CategoryActivity
        }

    /**
     * Read only for type 4, where the host's query becomes the last path segment of the search
     * request.
     */
    private val searchActivity: SearchActivity
        get() {
            return activity as SearchActivity
        }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun getPosition(): Int {
        return position
    }

    /**
     * Fires when an AdMob interstitial closes and then opens the saved row: a category for type 3,
     * a video otherwise.
     */
    private var adListener = object : AdListener() {
        override fun onAdClosed() {
            super.onAdClosed()
            if (categoryType == 3) {
                openCategoryAt(position)
            } else {
                openVideoAt(position)
            }
        }
    }

    fun getAdListener(): AdListener {
        return adListener
    }

    /**
     * Same role as adListener, but for the Facebook interstitial, so either ad network leads on to
     * the tapped row.
     */
    private var fbAdListener: com.facebook.ads.InterstitialAdListener = object: FacebookInterstitialListener() {
        override fun onInterstitialDismissed(ad: com.facebook.ads.Ad?) {
            super.onInterstitialDismissed(ad)
            if (categoryType == 3) {
                openCategoryAt(getPosition())
            } else {
                openVideoAt(getPosition())
            }
        }
    }

    fun getFbAdListener(): com.facebook.ads.InterstitialAdListener {
        return fbAdListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // nextInt(3) returns 0 to 2, so the first request asks for page 3, 4 or 5 at random.
        page = 3 + baseActivity.random.nextInt(3)
        binding = FragmentVideoListBinding.inflate(inflater)
        // Pull-to-refresh stays off until a video page has loaded, when responseCallback turns it
        // on.
        binding!!.swipeLayout.isEnabled = false
        binding!!.swipeLayout.setOnRefreshListener(this)
        // The tinting is cosmetic, so any failure is only printed and the view is still returned.
        try {
            val colors = ContextCompat.getColorStateList(context!!, R.color.sttop_tint)
            val wrappedDrawable = DrawableCompat.wrap(binding!!.sttop.drawable)
            DrawableCompat.setTintList(wrappedDrawable, colors)
            binding!!.sttop.setImageDrawable(wrappedDrawable)
            binding!!.sttop.backgroundTintList = ContextCompat.getColorStateList(context!!, R.color.sttop_background)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // A missing arguments bundle makes the !! throw, and the type falls back to 1.
            categoryType = arguments!!.getInt("data")
        } catch (e: Exception) {
            e.printStackTrace()
            categoryType = 1
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadData() {
        super.loadData()
        // Type 6 starts at page 1 instead of the randomized start chosen in onCreateView.
        if (categoryType == 6) {
            page = 1
        }
        initContent()
    }

    private fun initContent() {
        // Applies the ad config before the first request, so adapter setup later has the callback
        // in place.
        fetchConfig()
        // The error view doubles as a retry button that repeats the request for the current page.
        binding!!.eView.setOnClickListener {
            fetchContents()
        }
        fetchContents()
    }

    fun fetchContents() {
        try {
            // Offline: an already filled list stays visible, and only an empty one shows the error
            // view. A pending load-more is failed so the adapter can offer it again.
            if (!baseActivity.isNetworkConnected) {
                if (adapter != null && adapter!!.itemCount >= 1) {
                    showState(ViewState.NONE)
                } else {
                    showState(ViewState.ERROR)
                }
                if (adapter != null && adapter!!.isLoading) {
                    adapter!!.loadMoreFail()
                }
                return
            }
            // The full-screen loading view only appears while nothing is listed yet, so load-more
            // requests do not hide existing rows.
            if (adapter != null) {
                if (adapter!!.itemCount < 1) {
                    showState(ViewState.LOADING)
                }
            } else {
                showState(ViewState.LOADING)
            }
            // Example for type 2 with page 4: page=4, limit=20, order=popular, days=7, embed and
            // an empty status. Type 3 sends only page=0 and limit=20.
            val params = RequestParams()
            params.put(
                getString(R.string.api_param_page), if (categoryType != 3 && categoryType != 4 && categoryType != 5)
                    page.toString()
                else
                    0)
            params.put(getString(R.string.api_param_limit), 20)
            if (categoryType != 3) {
                params.put(
                    getString(R.string.api_param_order), if (categoryType != 1 && categoryType != 6 && categoryType != 5 && categoryType != 4)
                        getString(R.string.api_value_order_popular)
                    else
                        getString(R.string.api_value_order_latest))
                if (categoryType == 2) {
                    params.put(getString(R.string.api_param_days), "7")
                } else if (categoryType == 5 || categoryType == 4 || categoryType == 6) {
                    params.put(getString(R.string.api_param_with), getString(R.string.api_value_with))
                }
                if (categoryType != 4) {
                    params.put(
                        getString(R.string.api_param_embed), if (categoryType == 6)
                        getString(R.string.api_path_categories)
                    else
                        getString(R.string.api_value_embed))
                    params.put(getString(R.string.api_param_status), if (categoryType == 1 || categoryType == 5 || categoryType == 6) getString(R.string.api_value_status) else "")
                }
            }

            // Types 3 and 5 use the categories path (5 adds the host's category id), type 4 the
            // title search, type 6 the lowercased category name under languages, and all others
            // the contents path.
            val query = when {
                categoryType == 3 -> getString(R.string.api_path_categories)
                categoryType == 4 -> "${getString(R.string.api_path_contents)}/${getString(R.string.api_path_search)}/${getString(R.string.api_path_title)}/${searchActivity.query}"
                categoryType == 5 -> "${getString(R.string.api_path_categories)}/${categoryActivity.category!!.id!!}"
                categoryType != 6 -> getString(R.string.contents)
                else -> "${getString(R.string.api_path_languages)}/${categoryActivity.category!!.name.lowercase()}"
            }
            // Every request shares responseCallback, which reads categoryType again to choose how
            // to parse the reply.
            baseActivity.apiRequester.post(query, params, responseCallback)
        } catch (e: Exception) {
        }
    }

    /**
     * Reports how many rows are loaded, or 0 before the adapter exists.
     */
    override fun getLoadCount(): Int {
        return if (adapter == null) 0 else adapter!!.itemCount
    }

    /**
     * Builds the type 3 list: named categories first, then fixed language entries, all as
     * TYPE_CATEGORY rows.
     */
    private fun parseCategories(contents: String) {
        if (adapter == null)
            setupAdapter()
        binding!!.lView.findViewById<TextView>(R.id.ltext).text = getString(R.string.loading)
        val categoriesResponse = baseActivity.app.gson.fromJson(contents, CategoryResponse::class.java)
        // Sorts by raw name, while the pinning below matches on the trimmed, lowercased name.
        categoriesResponse.data = categoriesResponse.data.sortedWith(compareBy({ it.name }, { it.name }))

        fun getName(datum: Datum) = datum.name.trim { it <= ' ' }.lowercase()

        val categories = mutableListOf<Datum>()
        val otherCategories = mutableListOf<Datum>()
        // Pinned names are inserted at the front. If the sorted input is funny, love - romantic,
        // sad, the steps give [funny], then [love - romantic, funny], then sad at index min(1, 2)
        // = 1, which yields [love - romantic, sad, funny] ahead of the rest.
        categoriesResponse.data.forEach { datum ->
            when (getName(datum)) {
                "sad" -> categories.add(minOf(1, categories.size), datum)
                "funny" -> categories.add(0, datum)
                "love - romantic" -> categories.add(0, datum)
                else -> otherCategories.add(datum)
            }
        }
        categories.addAll(otherCategories)

        // Language entries are appended after the categories
        val languageCodes = arrayOf("7", "3", "6", "4", "5")
        val languageNames = arrayOf("Tamil", "Punjabi", "Marathi", "English", "Gujarati")

        for (i in languageNames.indices) {
            val datum = Datum()
            datum.languageCode = languageCodes[i]
            datum.name = languageNames[i]
            datum.popular = 1
            datum.type = 1
            categories.add(datum)
            // page also grows by one for each appended entry, so every category parse adds five to
            // it.
            page += 1
        }

        val convertedList = mutableListOf<ContentItem>()
        try {
            for (item in categories) {
                convertedList.add(ContentItem(ContentItem.TYPE_CATEGORY, 1, item))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A swipe refresh replaces the rows; otherwise the parsed rows are added after any
        // existing ones.
        if (binding!!.swipeLayout.isRefreshing) {
            adapter!!.replaceData(convertedList)
        } else {
            adapter!!.addData(convertedList)
        }


        // Chooses between the empty view and no overlay based on the adapter's total after the
        // update.
        if (adapter!!.itemCount < 1) {
            showState(ViewState.NODATA)
        } else {
            showState(ViewState.NONE)
        }
    }

    /**
     * Shared handler for every API reply. It parses categories or videos, drives the adapter's
     * load-more state and picks the overlay view.
     */
    private var responseCallback = object : LoggingRestClient() {
        override fun onSuccess(
            statusCode: Int,
            headers: Array<Header>,
            responseBody: ByteArray
        ) {
            super.onSuccess(statusCode, headers, responseBody)
            try {
                // Decodes the body with the platform default charset before handing it to Gson.
                val contents = String(responseBody, Charset.defaultCharset())
                if (categoryType == 3) {
                    parseCategories(contents)
                    return
                }
                val videosResponse = baseActivity.app.gson
                        .fromJson(contents, VideoListResponse::class.java)

                // Type 6 replies get a language set on each video, named after the host's
                // category.
                if (categoryType == 6) {
                    for (video in videosResponse.data) {
                        video.languages = LanguageItem()
                        video.languages!!.name = categoryActivity.category!!.name
                    }
                }
                if (adapter == null) {
                    setupAdapter()
                }
                bindContent(videosResponse)
                // A full page of 20, matching the limit sent, means more may follow. A shorter
                // page ends load-more for good.
                if (videosResponse.data.size >= 20) {
                    adapter!!.loadMoreComplete()
                    adapter!!.setEnableLoadMore(true)
                } else {
                    adapter!!.loadMoreEnd()
                }
                // The first successful video page unlocks pull-to-refresh and always clears the
                // refreshing spinner.
                binding!!.swipeLayout.isEnabled = true
                binding!!.swipeLayout.isRefreshing = false
                if (adapter!!.itemCount < 1) {
                    showState(ViewState.NODATA)
                } else {
                    showState(ViewState.NONE)
                }
            } catch (e: Exception) {
                showState(ViewState.NODATA)
                e.printStackTrace()
            }
        }

        // On failure the pending load-more is marked failed and the spinner stopped. The error
        // view appears only when no rows are listed yet.
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header>?,
            responseBody: ByteArray?,
            error: Throwable
        ) {
            super.onFailure(statusCode, headers, responseBody, error)
            try {
                if (adapter != null)
                    adapter!!.loadMoreFail()
                if (binding != null)
                    binding!!.swipeLayout.isRefreshing = false
                if (!(adapter != null && adapter!!.itemCount >= 1)) {
                    showState(ViewState.ERROR)
                } else {
                    showState(ViewState.NONE)
                }
            } catch (e: Exception) {
                // Errors while handling a failure are only reported to Crashlytics, and any error
                // there is swallowed.
                try {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                }

            }
        }
    }

    /**
     * Parses the host's stored config JSON into an AdCallback and passes it to setCallback.
     */
    private fun fetchConfig() {
        val adCallback = baseActivity.app.gson.fromJson(baseActivity.configJson, AdCallback::class.java)
        setCallback(adCallback)
    }

    private fun bindContent(response: VideoListResponse) {
        val list = response.data
        val convertedList = mutableListOf<ContentItem>()
        // Shuffles the page in place, so rows from the same page come in a different order on
        // every load.
        list.shuffle()

        buildItems(convertedList, list)

        if (binding!!.swipeLayout.isRefreshing) {
            adapter!!.replaceData(convertedList)
        } else {
            adapter!!.addData(convertedList)
        }
    }

    /**
     * Turns videos into rows, then adds native ad rows and custom ad rows from stored prefs, all
     * into convertedList.
     */
    private fun buildItems(convertedList: MutableList<ContentItem>, list: List<VideoItem>) {
        try {
            for (position in list.indices) {
                convertedList.add(ContentItem(ContentItem.TYPE_VIDEO, 1, list[position]))
                // A fresh list gets its ad slots earlier than an appended page
                if (binding!!.swipeLayout.isRefreshing || (adapter != null && adapter!!.itemCount == 0)) {
                    if (position == 1 || position == 8 || position == 16) {
                        convertedList.add(ContentItem(ContentItem.TYPE_NATIVE_AD, 1))
                    }
                } else if (position == 3 || position == 10 || position == 17) {
                    convertedList.add(ContentItem(ContentItem.TYPE_NATIVE_AD, 1))
                }
            }
            // Custom ads come from a JSON string in prefs; an empty string skips this whole step.
            val adConfig = baseActivity.app.prefs.getString("TSVS_CAD", "")
            if (adConfig.length > 0) {
                val positions = mutableListOf<Int>()
                val adsItems = mutableListOf<AdsItem>()
                try {
                    val adsResponse = baseActivity.app.gson.fromJson(adConfig, AdsResponse::class.java)
                    for (adsItem in adsResponse.ads) {
                        // Ads for packages that are already installed are dropped. positions and
                        // adsItems stay index-aligned.
                        if (!baseActivity.isPackageInstalled(adsItem.pkg)) {
                            positions.add(adsItem.position)
                            adsItems.add(adsItem)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    for (position in adsItems.indices) {
                        val adsItem = adsItems[position]
                        val itemPosition = positions[position]
                        // Ad positions count over the whole list, so existing rows are counted
                        // unless a refresh is replacing them.
                        val existingCount = (if (adapter != null && !binding!!.swipeLayout.isRefreshing) adapter!!.itemCount else 0)
                        var skip = false
                        // Skip ads whose absolute position is outside the items added now
                        if (adapter != null) {
                            // An ad is placed only when existingCount < position < existingCount +
                            // new rows. With 23 existing rows, 23 new rows and position 30, it is
                            // inserted at 30 - 23 = 7. Each insert also grows convertedList, which
                            // widens the range for the next ad.
                            if (existingCount + convertedList.size <= itemPosition || existingCount >= itemPosition) {
                                skip = true
                            }
                        }
                        if (!skip) {
                            val adPosition = itemPosition - existingCount
                            convertedList.add(adPosition, ContentItem(ContentItem.TYPE_AD, 1, adsItem))
                            // An impression is logged only for ads actually inserted.
                            EventTracker.instance.trackEvent(CustomEvent("CAds Impression")
                                    .putCustomAttribute("Pkg", adsItem.pkg)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the layout manager, ads and adapter once, then wires the load-more, click and scroll
     * listeners.
     */
    private fun setupAdapter() {
        layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.layoutManager = layoutManager
        initAd(categoryType)
        adapter = MixedContentAdapter(baseActivity, mutableListOf(), nativeAdsManager)
        // Scrolling near the end calls loadNextPage, which bumps page and repeats fetchContents.
        adapter!!.setOnLoadMoreListener(object : ItemAdapter.LoadMoreListener {
            override fun onLoadMore() {
                loadNextPage()
            }
        }, binding!!.recyclerView)
        // Load-more fires while 18 rows are still unseen.
        adapter!!.setPreLoadNumber(18)
        binding!!.recyclerView.adapter = adapter
        // The category list is loaded in one request, so load-more is off for type 3.
        if (categoryType == 3) {
            adapter!!.setEnableLoadMore(false)
        }
        adapter!!.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(itemAdapter: ItemAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                if (itemAdapter.getItemViewType(i) == ContentItem.TYPE_VIDEO) {
                    // Only about half of video taps, when nextInt(2) returns 1, even consider an
                    // ad; the rest open directly.
                    if (random.nextInt(2) == 1) {
                        setPosition(i)
                        // When the ad chance passes, a loading dialog shows for 2000 ms. Then an
                        // AdMob interstitial is shown if ready, else a Facebook one, else the
                        // video opens. The listeners set above open the saved position when the ad
                        // closes.
                        if (shouldShowNativeAd(baseActivity) || shouldShowInterstitialAd(baseActivity)) {
                            setPosition(i)
                            val loadingDialog = showLoadingDialog(baseActivity)
                            // If the activity is already finishing, the dialog is left up and
                            // nothing is scheduled.
                            if (baseActivity.isFinishing) return
                            Handler().postDelayed({
                                try {
                                    loadingDialog.cancel()
                                } catch (e: Exception) {
                                }
                                try {
                                    if (baseActivity.adsHelper.admobInterstitial.isReady(false)) {
                                        baseActivity.adsHelper.admobInterstitial.setAdListener(adListener)
                                        baseActivity.adsHelper.admobInterstitial.interstitial.show()
                                    } else if (baseActivity.adsHelper.facebookInterstitial.isReady(false)) {
                                        baseActivity.adsHelper.facebookInterstitial.interstitial.setAdListener(fbAdListener)
                                        baseActivity.adsHelper.facebookInterstitial.interstitial.show()
                                    } else openVideoAt(i)
                                } catch (e: Exception) {
                                    openVideoAt(i)
                                }
                            }, 2000)
                        } else {
                            openVideoAt(i)
                        }
                    } else {
                        openVideoAt(i)
                    }
                } else if (itemAdapter.getItemViewType(i) == ContentItem.TYPE_CATEGORY) {
                    // Category taps also require the Facebook interstitial to report ready with
                    // true before the dialog and delayed ad are tried. Otherwise the category
                    // opens at once.
                    if (shouldShowNativeAd(baseActivity) || shouldShowInterstitialAd(baseActivity)) {
                        setPosition(i)
                        if (baseActivity.adsHelper.facebookInterstitial.isReady(true)) {
                            setPosition(i)
                            val loadingDialog = showLoadingDialog(baseActivity)
                            Handler().postDelayed({
                                loadingDialog.cancel()
                                if (baseActivity.adsHelper.admobInterstitial.isReady(false)) {
                                    baseActivity.adsHelper.admobInterstitial.setAdListener(adListener)
                                    baseActivity.adsHelper.admobInterstitial.interstitial.show()
                                } else if (baseActivity.adsHelper.facebookInterstitial.isReady(false)) {
                                    baseActivity.adsHelper.facebookInterstitial.interstitial.setAdListener(fbAdListener)
                                    baseActivity.adsHelper.facebookInterstitial.interstitial.show()
                                } else openCategoryAt(i)
                            }, 2000)
                        } else {
                            openCategoryAt(i)
                        }
                    } else {
                        openCategoryAt(i)
                    }
                } else if (itemAdapter.getItemViewType(i) == ContentItem.TYPE_AD) {
                    // Custom ad rows hand their package to rateAppWithPackage and log a click
                    // event.
                    val pkg = adapter!!.getItem(i)!!.getAdItem()!!.pkg
                    baseActivity.rateAppWithPackage(pkg)
                    EventTracker.instance.trackEvent(CustomEvent("CAds Click")
                            .putCustomAttribute("Pkg", pkg)
                    )
                }
            }
        })
        // The scroll-to-top button animates back to the first row.
        binding!!.sttop.setOnClickListener {
            getBinding()!!.recyclerView.smoothScrollToPosition(0)
        }
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Type 8 never shows the button.
                if (getCategoryType() == 8) return
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition == -1) return
                // Shows the button once the first visible row is beyond index 10, and hides it at
                // 10 or below. A position of -1, meaning no rows, is ignored.
                updateScrollButton(if (firstVisibleItemPosition <= 10) View.GONE else View.VISIBLE)
            }
        })
    }

    /**
     * Animates only on a change of state. The view is set VISIBLE in both cases so the ZoomOut
     * animation can play before it looks hidden.
     */
    private fun updateScrollButton(state: Int) {
        if (scrollState != state) {
            scrollState = state
            binding!!.sttop.visibility = View.VISIBLE
            YoYo.with(if (state == View.VISIBLE) Techniques.ZoomIn else Techniques.ZoomOut).duration(400).playOn(binding!!.sttop)
        }
    }

    /**
     * Passes the row's video as Gson JSON in the "data" extra. Failures, such as a non-video row,
     * are only printed.
     */
    private fun openVideoAt(position: Int) {
        try {
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("data", baseActivity.app.gson.toJson(adapter!!.getItem(position)!!.getVideoItem()))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the row's Datum itself as the "data" extra and starts the activity through the host.
     */
    private fun openCategoryAt(position: Int) {
        try {
            val data = adapter!!.getItem(position)!!.getCategoryItem()
            val intent = Intent(activity, CategoryActivity::class.java)
            intent.putExtra("data", data)
            baseActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves on one page before fetching, so the adapter appends the next batch.
     */
    private fun loadNextPage() {
        page += 1
        fetchContents()
    }

    /**
     * Stops load-more during refresh. isRefreshing is true here, so the reply replaces the rows.
     */
    override fun onRefresh() {
        if (adapter != null)
            adapter!!.setEnableLoadMore(false)
        // Unlike onCreateView, a refresh restarts at a fixed page: 1 for type 6, 3 otherwise.
        page = if (categoryType == 6) 1 else 3
        initContent()
    }


    /**
     * Hides all three overlays and stops their animations first, so at most one is visible. NONE
     * just leaves the list uncovered.
     */
    fun showState(type: ViewState) {
        try {
            binding!!.lView.visibility = View.GONE
            binding!!.eView.visibility = View.GONE
            binding!!.nView.visibility = View.GONE
            binding!!.avLoading.cancelAnimation()
            binding!!.avError.cancelAnimation()
            binding!!.avNoData.cancelAnimation()
            when (type) {
                ViewState.LOADING -> {
                    binding!!.lView.visibility = View.VISIBLE
                    binding!!.avLoading.setProgress(0f)
                    binding!!.avLoading.playAnimation()
                }
                ViewState.ERROR -> {
                    binding!!.eView.visibility = View.VISIBLE
                    binding!!.avLoading.setProgress(0f)
                    binding!!.avError.playAnimation()
                }
                ViewState.NODATA -> {
                    binding!!.nView.visibility = View.VISIBLE
                    binding!!.avLoading.setProgress(0f)
                    binding!!.avNoData.playAnimation()
                }
                ViewState.NONE -> {
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    enum class ViewState {
        LOADING,
        ERROR,
        NODATA,
        NONE
    }

    companion object {


        /**
         * Stores the type under "data", the key onViewCreated reads back into categoryType.
         */
        fun newInstance(type: Int): CategoryFragment {
            val frag = CategoryFragment()
            val args = Bundle()
            args.putInt("data", type)
            frag.arguments = args
            return frag
        }
    }
}
