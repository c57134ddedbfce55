/*
 * Plays one video, either a local file or a remote item decoded from JSON, and lists related items
 * mixed with native banner ads below the player. onCreate reads the source from the saved state or
 * the launching intent, finishes early when it is missing, sizes the player container and wires
 * each action button to runControlAction through a numeric code. onPostCreate then builds the
 * player and starts loading the list. For remote items, a shared download queue's listener and
 * per-download callback switch between the download, loading and saved layouts. Tapping a listed
 * video may first show an interstitial ad, and opening it replaces this activity with a new
 * instance.
 */
package com.solbelia.whatsapp.status.video.app.activity.b;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.solbelia.whatsapp.status.video.app.R;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JzvdStd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.support.v4.app.ActivityCompat;
import unnamed.ActivityUtilsKt;
import unnamed.AdChanceKt;
import android.support.v7.app.AlertDialog;
import com.crashlytics.android.answers.CustomEvent;
import unnamed.AppBaseActivity;
import unnamed.ContentItem;
import android.support.v4.content.ContextCompat;
import unnamed.DownloadCallback;
import unnamed.DownloadQueue;
import unnamed.EventTracker;
import unnamed.ExoVideoPlayer;
import unnamed.FacebookInterstitialListener;
import unnamed.FacebookNativeAdListener;
import cz.msebera.android.httpclient.Header;
import unnamed.GlideApp;
import unnamed.ItemAdapter;
import unnamed.LoggingRestClient;
import unnamed.MixedContentAdapter;
import unnamed.PlayerUtils;
import unnamed.RelatedContentResponse;
import com.loopj.android.http.RequestParams;
import unnamed.ThumbnailItem;
import unnamed.VideoBinding;
import unnamed.VideoFiles;
import unnamed.VideoItem;
import unnamed.VideoPlayerManager;
import android.databinding.DataBindingUtil;

public class VideoActivity extends AppBaseActivity {
    /**
     * Created in initMediaInterface and released in onDestroy. It stays null when onCreate
     * finished early, which is why onDestroy checks it.
     */
    private ExoVideoPlayer mediaInterface = null;

    VideoBinding binding;
    File localFile;
    /**
     * Selects the source: when true, localFile is used and video stays null; when false, video is
     * used. getVideoPath and getVideoTitle dereference whichever one this flag picks.
     */
    boolean isLocalFile = false;
    private VideoItem video;
    Dialog loadingDialog;
    MixedContentAdapter adapter;
    /**
     * Read from the saved state under "position" (default 0) and written back under the same key.
     */
    private long savedPosition = 0;
    /**
     * Derived from the screen width in onCreate; see the worked example there.
     */
    private int playerHeight;
    /**
     * Registered at most once, by refreshDownloadState, and removed in onDestroy. It stays null
     * for local files.
     */
    private DownloadQueue.Listener queueListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);

        //  Prevent device from sleeping on this playback
        try { getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); } catch (Exception e){ e.printStackTrace(); }

        String dataString = null;
        // onSaveInstanceState writes "file" only for local files, so a restored remote item reads
        // the default false here and takes the string branch.
        if (savedInstanceState != null)
        {
            // asked to restore
            isLocalFile = savedInstanceState.getBoolean("file");
            
            if (isLocalFile) localFile = (File) savedInstanceState.getSerializable("data");
            else dataString = savedInstanceState.getString("data");
            
            savedPosition = savedInstanceState.getLong("position", 0);
        }
        else
        {
            // Asked to play
            isLocalFile = getIntent().getBooleanExtra("file", false);
            
            if (isLocalFile) localFile = (File) getIntent().getSerializableExtra("data");
            else
            {
                dataString = getIntent().getStringExtra("data");
                try
                {
                    // Parsed here only so the title label and view count can be set. A failure is
                    // printed and ignored, because the JSON is parsed again after the empty-data
                    // check below.
                    video = app.getGson().fromJson(dataString, VideoItem.class);
                    binding.titleView.setText(video.getViewsLabel());
                    binding.titleView.setVisibility(View.VISIBLE);
                    
                    // Register view count
                    if (video.getId() != 0) { apiRequester.get("views/" + video.getId(), new RequestParams(), new LoggingRestClient()); }
                }
                catch (Exception e) { e.printStackTrace(); }
            }

            // track
            EventTracker.instance.trackEvent(new CustomEvent(getString(R.string.event_watch)).putCustomAttribute(getString(R.string.param_local), String.valueOf(isLocalFile)));
        }

        // A remote item with null or empty JSON closes the screen silently, while a missing local
        // file shows a toast first. The return stops setup, and onPostCreate checks isFinishing
        // for the same case.
        if (!isLocalFile && (dataString == null || dataString.length() < 1))
        {
            finish();
            return;
        }
        else if (isLocalFile && (localFile == null || !localFile.exists()))
        {
            showToast(getString(R.string.no_video_found));
            finish();
            return;
        }
        
        // On the restore path this is the only place video is set.
        if (!isLocalFile) { video = app.getGson().fromJson(dataString, VideoItem.class); }
        
        setupToolbar(binding.toolbar, "");
        
        DisplayMetrics display = new DisplayMetrics();
        self.getWindowManager().getDefaultDisplay().getMetrics(display);

        int width = display.widthPixels;
        // Gives a 480:270 frame. For a width of 1080 px, 1080 * 270 = 291600, and 291600 / 480 =
        // 607.5, which integer division truncates to 607 px. Multiplying first keeps the fraction
        // from being lost before the division.
        playerHeight = ((width * 270) / 480);

        // fix player height
        ViewGroup.LayoutParams layout = binding.playerContainer.getLayoutParams();
        // The height is changed on the container's existing params object during onCreate, before
        // the first layout pass.
        layout.height = playerHeight;

        binding.subtitleView.setText(!isLocalFile ? video.getTitle() : getFileNameWithoutExtension(localFile));

        // Each button passes only its numeric code. The same code goes to canPerform, to
        // performAction and, on newer platforms, to the permission request. The play button and
        // the play image both send 0.
        binding.playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { onControlClick(0); }
        });
        binding.playImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { onControlClick(0); }
        });
        binding.repostButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { onControlClick(6); }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { onControlClick(1); }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { onControlClick(3); }
        });
        binding.whatsAppButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onControlClick(2);
            }
        });
        binding.copyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { onControlClick(5); }
        });

        // Local files are already on the device, so they go straight to the saved layout and no
        // queue listener is registered.
        if (!isLocalFile) refreshDownloadState();
        else {
            binding.downloadLayout.setVisibility(View.GONE);
            binding.savedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // onPostCreate still runs after onCreate calls finish. Without this guard the player would
        // be built with no source.
        if (isFinishing()) { return; }
        
        // Runs before initVideoPlayer, so the media interface and the autoPlay setting are in
        // place when startVideo is called.
        initMediaInterface();
        initVideoPlayer();
        
        // load suggestions list
        loadContent();
    }

    private void initVideoPlayer()
    {
        JzvdStd mJzVideoPlayer = findViewById(R.id.video_player);
        // The last argument, 0, is the screen mode passed to the player; the thumbnail is loaded
        // next, before playback starts.
        mJzVideoPlayer.setUp(getVideoPath(), getVideoTitle(), 0);
        if (!isLocalFile)
        {
            ThumbnailItem cover = video.getVideoThumb();
            // The remote thumbnail URL is the folder path and the file name joined with no
            // separator added. A local file is loaded as its own thumbnail and center-cropped.
            GlideApp.with(this).load(cover.getFolderPath() + cover.getName()).into(mJzVideoPlayer.thumbImageView);
        }
        else GlideApp.with(this).load(localFile).centerCrop().into(mJzVideoPlayer.thumbImageView);
        mJzVideoPlayer.startVideo();
        JZMediaManager.instance().prepare();
    }

    private void initMediaInterface()
    {
        mediaInterface = new ExoVideoPlayer(this, binding.playerFrame);
        // A no-op user-action handler is installed, so player events are not reported anywhere
        // from this screen.
        VideoPlayerManager.autoPlay = false;
        VideoPlayerManager.setMediaInterface(mediaInterface);
        VideoPlayerManager.setJzUserAction(new JZUserAction() { @Override public void onEvent(int type, Object url, int screen, Object... objects) {} });
    }

    private void loadContent()
    {
        // Related items need a nonzero server id. Local files, an unparsed item or id 0 fall back
        // to the recommendations list, which holds only a single ad row.
        if (isLocalFile || video == null || video.getId() == 0)
        {
            loadRecommendations();
            return;
        }

        loadRelatedVideos();
    }

    private void loadRecommendations()
    {
        setLoading(false);
        // Both success and failure of the related request end up here when they yield no data.
        populateAdapter();
    }

    public void loadRelatedVideos()
    {
        RequestParams params = new RequestParams();
        // Asks the contents endpoint for items related by tags to this video's id.
        params.put("related", "tags");
        apiRequester.get("contents/" + video.getId(), params, new LoggingRestClient()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response)
            {
                super.onSuccess(statusCode, headers, response);
                setLoading(false);
                try
                {
                    // UnsupportedEncodingException and any parse or null error fall to the catch
                    // below, which shows the recommendations instead.
                    String string = new String(response, "UTF-8");
                    RelatedContentResponse content = app.getGson().fromJson(string, RelatedContentResponse.class);
                    if (content != null)
                    {
                        List<VideoItem> videos = content.getData().getRelatedContents();
                        // Shuffled in place, so the related order changes on each load.
                        Collections.shuffle(videos);
                        List<ContentItem> items = new ArrayList<>();
                        // Ads are inserted while building the list. With six videos: i=0 gives
                        // [v0], then an ad goes in at 0, giving [ad, v0]. i=1..4 append until [ad,
                        // v0..v4]. Then, when nextInt(2) returns 1, a second ad goes in at index
                        // 5, giving [ad, v0, v1, v2, v3, ad, v4]. Fewer than five videos get only
                        // the first ad.
                        for (int i = 0; i < videos.size(); i++)
                        {
                            ContentItem item = new ContentItem(ContentItem.Companion.getViewTypeVideo(), 1, videos.get(i));
                            items.add(item);

                            if (i == 0) addAdAt(i, items);
                            else if (i == 4 && getRandom().nextInt(2) == 1) addAdAtFifth(items);
                        }

                        // The first response creates the adapter and the recycler wiring; later
                        // loads only replace the items.
                        if (adapter == null)
                        {
                            adapter = new MixedContentAdapter(self, items, null);
                            setupRecyclerView();
                        }
                        else adapter.setItems(items);
                    }

                    // An empty related list, or an adapter that reports no data, falls back to the
                    // single-ad recommendations list.
                    if (adapter == null || adapter.getDataCount() <= 0) { loadRecommendations(); }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    loadRecommendations();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e)
            {
                super.onFailure(statusCode, headers, errorResponse, e);
                setLoading(false);
                loadRecommendations();
            }
        });
    }

    /**
     * A placeholder row holding the ad is inserted at once, before the ad has loaded. When it
     * loads, the listener reads the adapter field and refreshes that same position so the row can
     * render the ad.
     */
    private void addAdAt(final int position, List<ContentItem> items)
    {
        NativeBannerAd ad = new NativeBannerAd(VideoActivity.this, "YOUR_PLACEMENT_ID");
        ad.setAdListener(new FacebookNativeAdListener()
        {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad adInfo)
            {
                super.onAdLoaded(adInfo);
                adapter.refreshItem(position);
            }
        });
        ad.loadAd();
        items.add(position, new ContentItem(ContentItem.Companion.getViewTypeNativeBanner(), 1, ad));
    }

    /**
     * Same as addAdAt, but the index is fixed at 5. It is called only at i == 4, when the list
     * already holds six items, so index 5 is valid.
     */
    private void addAdAtFifth(List<ContentItem> items)
    {
        NativeBannerAd ad = new NativeBannerAd(VideoActivity.this, "YOUR_PLACEMENT_ID");
        ad.setAdListener(new FacebookNativeAdListener()
        {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad adInfo)
            {
                super.onAdLoaded(adInfo);
                adapter.refreshItem(5);
            }
        });
        ad.loadAd();
        items.add(5, new ContentItem(ContentItem.Companion.getViewTypeNativeBanner(), 1, ad));
    }

    private void setupRecyclerView()
    {
        LinearLayoutManager manager = new LinearLayoutManager(self);
        binding.relatedRecycler.setLayoutManager(manager);
        binding.relatedRecycler.setAdapter(adapter);

        adapter.setOnChildClickListener(new ItemAdapter.OnChildClickListener()
        {
            @Override
            public void onChildClick(ItemAdapter baseAdapter, View view, final int position)
            {
                // Only video rows react to a tap; ad rows are ignored.
                if (adapter.getItem(position).getItemType() == ContentItem.Companion.getViewTypeVideo())
                {
                    // If either chance check passes, a loading dialog shows for 2000 ms. After
                    // that the interstitial is shown if it is ready; otherwise the video opens
                    // directly.
                    if (AdChanceKt.shouldShowNativeAd(self) || AdChanceKt.shouldShowInterstitialAd(self))
                    {
                        // The click position is kept in a field because the video is opened later,
                        // from interstitialListener.onAdClosed, or after the wait if no ad shows.
                        // The local variable is gone by then.
                        clickedPosition = position;
                        loadingDialog = ActivityUtilsKt.showLoadingDialog(VideoActivity.this);
                        // The Handler is created in the click callback on the main thread, so the
                        // delayed runnable also runs on that thread.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Cancelling may throw if the activity is already gone; the error
                                // is only printed, so the ad or the video still proceeds.
                                try { loadingDialog.cancel(); }
                                catch (Exception e) { e.printStackTrace(); }
                                try
                                {
                                    if (getAdsHelper().admobInterstitial.isReady(false))
                                    {
                                        // The listener is attached before show, so closing the ad
                                        // opens the stored position via onAdClosed.
                                        getAdsHelper().admobInterstitial.setAdListener(interstitialListener);
                                        getAdsHelper().admobInterstitial.interstitial.show();
                                    }
                                    else openVideoAt(clickedPosition);
                                } catch (Exception e) { e.printStackTrace(); openVideoAt(clickedPosition); }
                            }
                        }, 2000);
                    }
                    else { openVideoAt(position); }
                }
            }
        });
    }

    /**
     * Shared between the click handler, the delayed runnable and both ad listeners. A newer tap
     * overwrites it before the older one's ad closes.
     */
    int clickedPosition = 0;
    public AdListener interstitialListener = new AdListener()
    {
        @Override
        public void onAdClosed()
        {
            super.onAdClosed();
            openVideoAt(clickedPosition);
        }
    };
    /**
     * Opens the stored position when a dismissal reaches this listener, in the same way as
     * interstitialListener.
     */
    public InterstitialAdListener facebookInterstitialListener = new FacebookInterstitialListener()
    {
        @Override
        public void onInterstitialDismissed(com.facebook.ads.Ad adInfo)
        {
            super.onInterstitialDismissed(adInfo);
            openVideoAt(clickedPosition);
        }
    };
    int counter = 0;

    /**
     * The new activity receives the item as JSON under "data" and no "file" extra, so it reads the
     * item as remote. finish removes this screen from the back stack. If anything here throws, the
     * exception is dropped and this activity stays as it is.
     */
    private void openVideoAt(int position)
    {
        try
        {
            Intent intent = new Intent(self, VideoActivity.class);
            intent.putExtra("data", self.app.getGson().toJson(adapter.getItem(position).getVideo()));
            startActivity(intent);
            finish();
        }
        catch (Exception e) { }
    }

    private void onControlClick(int action) { runControlAction(action); }

    private void runControlAction(int action)
    {
        // Local files skip the permission check. Code 0 copies the file into the status directory
        // when isFileDownloaded reports false; every other case passes the code to performAction
        // and is tracked.
        if (isLocalFile)
        {
            if (action == 0 && !isFileDownloaded(localFile))
            { saveToGallery(localFile); }
            else
            {
                getStorage().performAction(this, action, localFile);
                EventTracker.instance.trackEvent(new CustomEvent(getString(R.string.event_action)).putCustomAttribute(getString(R.string.param_id), action));
            }
        }
        else
        {
            // When permission is missing, the request or the rationale dialog is started and this
            // tap does nothing more.
            if (!hasStoragePermission(this, action)) { return; }
            
            if (getStorage().canPerform(this, action))
            {
                // Downloads are keyed by the video id as a string, so a second tap on the same
                // video only shows a toast.
                if (DownloadQueue.isDownloading(String.valueOf(video.getId())))
                {
                    showToast(getString(R.string.download_already_in_progress));
                }
                else
                {
                    File file = VideoFiles.getFile(video);
                    // If the file is not on disk it is downloaded; if it is, the action runs at
                    // once on the stored video.
                    if (file == null || !file.exists())
                    {
                        if (isNetworkConnected())
                        {
                            getStorage().startDownload(String.valueOf(video.getId()));
                            trackDownload(getString(R.string.str_whatsapp));
                            
                            // With two or more entries in the queue's downloads map, the video is
                            // added without the action and the user is told it is queued.
                            // Otherwise the action code is passed along with it.
                            if (DownloadQueue.getDownloads().size() >= 2)
                            {
                                DownloadQueue.add(video);
                                showToast(getString(R.string.download_queued));
                            }
                            else { DownloadQueue.add(video, action); }
                        }
                        else
                        {
                            // Offline taps only show this dialog; nothing is queued.
                            new AlertDialog.Builder(this)
                                    .setTitle(R.string.no_network_connection)
                                    .setMessage(R.string.no_network_message)
                                    .setPositiveButton(R.string.ok, null)
                                    .show();
                        }
                        
                    }
                    else
                    {
                        getStorage().performAction(this, action, video);
                        EventTracker.instance.trackEvent(new CustomEvent(getString(R.string.event_action)).putCustomAttribute(getString(R.string.param_id), action));
                    }
                }
            }
        }
    }

    private void saveToGallery(File file)
    {
        // A failure to create the directory is only printed, and the copy is still attempted.
        try { if (!getStatusDirectory().exists()) { getStatusDirectory().mkdirs(); } }
        catch (Exception e) { e.printStackTrace(); }

        File copiedFile = new File(getStatusDirectory(), file.getName());

        // On success localFile points at the copy, so later actions use it, and the media scanner
        // is told about the new path. On failure nothing changes and no message is shown.
        if (copyFile(file, copiedFile))
        {
            localFile = copiedFile;

            //  Notify gallery of change
            try { MediaScannerConnection.scanFile(self, new String[]{copiedFile.getAbsolutePath()}, null, null); } catch (Exception e) { e.printStackTrace(); }

            binding.downloadLayout.setVisibility(View.GONE);
            binding.savedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // For a remote item "file" is not written, so the restore reads false; the item itself is
        // stored as JSON.
        outState.putLong("position", savedPosition);
        if (isLocalFile)
        {
            outState.putSerializable("data", localFile);
            outState.putBoolean("file", isLocalFile);
        }
        else
        { outState.putString("data", app.getGson().toJson(video)); }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed()
    {
        // The back press is consumed when the player manager handles it; otherwise normal back
        // navigation follows.
        if (VideoPlayerManager.handleBackPress()) { return; }
        
        super.onBackPressed();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Exceptions while pausing are ignored, so leaving the screen always completes.
        try { VideoPlayerManager.pause(); } catch (Exception e) { }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try { getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); } catch (Exception e){ }
        // Safe to call with the null listener that local files leave behind only as far as
        // removeListener allows; it runs outside the try block.
        DownloadQueue.removeListener(queueListener);
        try
        {
            // Progress is saved under the path from getVideoPath. That call throws when onCreate
            // finished with no source; the catch then also skips both releases.
            PlayerUtils.saveProgress(this, getVideoPath());
            VideoPlayerManager.release();
            if (mediaInterface != null) mediaInterface.release();
        }
        catch (Exception e) { }
    }
    
    /**
     * For remote items, the folder path and the name are joined with no separator added, the same
     * way as the thumbnail URL.
     */
    public String getVideoPath() { return isLocalFile ? localFile.getAbsolutePath() : video.getVideo().getFolderPath() + video.getVideo().getName(); }
    
    public String getVideoTitle() { return !isLocalFile ? video.getTitle() : getFileNameWithoutExtension(localFile); }

    private void trackDownload(String type)
    { EventTracker.instance.trackEvent(new CustomEvent("Download Video").putCustomAttribute("Type", type)); }

    /**
     * Before Android 6 the permission is granted at install time, so this returns true. On newer
     * versions, a missing permission either shows a rationale dialog whose Grant button requests
     * it, or requests it directly. In both cases it returns false, and requestCode is the tapped
     * action's code.
     */
    private boolean hasStoragePermission(final Activity activity, final int requestCode)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Need Storage Permission");
                    builder.setMessage("This app needs storage permission.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
                    });
                    builder.show();
                }
                else ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from the file on disk: hides the loading layout and shows either the saved or the
     * download layout. updateDownloadStatus may then switch to loading. It runs again when a
     * download completes; the listener is not added twice because the field is already set.
     */
    private void refreshDownloadState()
    {
        File file = VideoFiles.getFile(video);
        binding.loadingLayout.setVisibility(View.GONE);

        if (file != null && file.exists())
        {
            binding.downloadLayout.setVisibility(View.GONE);
            binding.savedLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.downloadLayout.setVisibility(View.VISIBLE);
            binding.savedLayout.setVisibility(View.GONE);
        }

        if (queueListener == null) DownloadQueue.addListener(queueListener = new DownloadQueue.Listener()
        {
            @Override
            public void onQueueChanged(VideoItem item) { updateDownloadStatus(); }
        });

        updateDownloadStatus();
    }

    /**
     * Changes the layouts only when this video is actively downloading or pending; otherwise the
     * state set by refreshDownloadState stays. Every queue change sets the callback on the active
     * download again.
     */
    private void updateDownloadStatus()
    {
        if (DownloadQueue.getDownloads() != null && DownloadQueue.getDownloads().size() > 0)
        {
            if (DownloadQueue.getDownloads().containsKey(String.valueOf(video.getId())))
            {
                binding.downloadLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                binding.savedLayout.setVisibility(View.GONE);

                DownloadQueue.getDownload(String.valueOf(video.getId())).setCallback(new DownloadCallback() {
                    @Override
                    public void onComplete() { refreshDownloadState(); }
                    @Override
                    public void onProgress(int progress) { }
                    @Override
                    public void onFailed(int error)
                    {
                        // A failed download returns the screen to the download layout so the user
                        // can try again.
                        binding.downloadLayout.setVisibility(View.VISIBLE);
                        binding.loadingLayout.setVisibility(View.GONE);
                        binding.savedLayout.setVisibility(View.GONE);
                        showToast("Failed to download Video, Please try again later.");
                    }
                });
            }
            else if (DownloadQueue.isPending(video))
            {
                binding.downloadLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                binding.savedLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's home button closes this screen without going through onBackPressed.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a list with only one native banner at index 0 and replaces any related items the
     * adapter already held.
     */
    public void populateAdapter()
    {
        ArrayList<ContentItem> items = new ArrayList<>();

        addAdAt(0, items);

        if (adapter == null)
        {
            adapter = new MixedContentAdapter(self, items, null);
            setupRecyclerView();
        }
        else adapter.setItems(items);
    }

    /**
     * All shown calls pass false, hiding the progress indicator and overlay once loading ends.
     */
    public void setLoading(boolean isLoading)
    {
        if (isLoading)
        {
            binding.progressIndicator.show();
            binding.progressOverlay.setVisibility(View.VISIBLE);
        } else {
            binding.progressIndicator.hide();
            binding.progressOverlay.setVisibility(View.GONE);
        }
    }
}
