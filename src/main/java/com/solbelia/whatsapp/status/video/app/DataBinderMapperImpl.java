/*
 * Data binding mapper for the app's layouts, used by the data binding library to turn an inflated,
 * tagged root view into its generated binding class. Each supported layout resource id is mapped
 * to a local index from 1 to 13, and getDataBinder switches on that index, checks the root view's
 * tag and builds the matching binding. getLayoutId does the reverse lookup from tag to layout
 * resource id through a separate table built on first use. Layouts not in these tables yield null
 * or 0, and the library's own base adapters mapper is reported as a dependency.
 */
package com.solbelia.whatsapp.status.video.app;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityCategoryBindingImpl;
import unnamed.MainActivityBindingImpl;
import unnamed.WebViewActivityBindingImpl;
import unnamed.ActivityVideoBindingImpl;
import unnamed.FragmentVideoListBindingImpl;
import unnamed.ItemCatategoryBindingImpl;
import unnamed.ItemInmobiVideoAdBindingImpl;
import unnamed.NativeAdSmallBindingImpl;
import unnamed.NativeAdCardBindingImpl;
import unnamed.ItemVideoAd1BindingImpl;
import unnamed.NativeAdBannerBindingImpl;
import unnamed.ItemVideoListBindingImpl;
import unnamed.ItemVideoRelatedListBindingImpl;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to local index; SparseIntArray keeps the int keys unboxed, and the
     * capacity of 13 matches the entries below.
     */
    private static final SparseIntArray localLayoutIds = new SparseIntArray(13);
    
    static {
        // Indices are assigned in alphabetical layout-name order and must match the case labels in
        // getDataBinder.
        localLayoutIds.put(R.layout.activity_category, 1);
        localLayoutIds.put(R.layout.activity_main, 2);
        localLayoutIds.put(R.layout.activity_privacy_policy, 3);
        localLayoutIds.put(R.layout.activity_video, 4);
        localLayoutIds.put(R.layout.fragment_video_list, 5);
        localLayoutIds.put(R.layout.item_catategory, 6);
        localLayoutIds.put(R.layout.item_inmobi_video_ad, 7);
        localLayoutIds.put(R.layout.item_native_ad_medium, 8);
        localLayoutIds.put(R.layout.item_native_ad_related, 9);
        localLayoutIds.put(R.layout.item_video_ad, 10);
        localLayoutIds.put(R.layout.item_video_ad1, 11);
        localLayoutIds.put(R.layout.item_video_list, 12);
        localLayoutIds.put(R.layout.item_video_related_list, 13);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a layout id it does not hold, so after this line
        // layoutId is the local index, or 0 for a layout this mapper does not know.
        layoutId = localLayoutIds.get(layoutId);
        // Zero skips straight to return null, leaving layouts of other modules to other mappers.
        if (layoutId > 0) {
            Object tag = view.getTag();
            // Generated layouts carry a tag naming the layout on their root view; without one the
            // view cannot be matched, so a known layout with no tag is an error.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<name>_0" for its own layout and throws
            // IllegalArgumentException for any other tag. For example, R.layout.item_video_list
            // maps to 12, and a root tagged "layout/item_video_list_0" yields an
            // ItemVideoListBindingImpl.
            switch (layoutId) {
                default:
                    break;
                case 13: 
                    if ("layout/item_video_related_list_0".equals(tag)) {
                        return new ItemVideoRelatedListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_related_list is invalid. Received: " + tag);
                case 12: 
                    if ("layout/item_video_list_0".equals(tag)) {
                        return new ItemVideoListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
                case 11: 
                    if ("layout/item_video_ad1_0".equals(tag)) {
                        return new ItemVideoAd1BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_ad1 is invalid. Received: " + tag);
                // The item_video_ad layout is bound with NativeAdBannerBindingImpl; the binding
                // class name differs from the layout name here, as it does in cases 9, 8 and 3.
                case 10: 
                    if ("layout/item_video_ad_0".equals(tag)) {
                        return new NativeAdBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_ad is invalid. Received: " + tag);
                case 9: 
                    if ("layout/item_native_ad_related_0".equals(tag)) {
                        return new NativeAdCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_native_ad_related is invalid. Received: " + tag);
                case 8: 
                    if ("layout/item_native_ad_medium_0".equals(tag)) {
                        return new NativeAdSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_native_ad_medium is invalid. Received: " + tag);
                case 7: 
                    if ("layout/item_inmobi_video_ad_0".equals(tag)) {
                        return new ItemInmobiVideoAdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_inmobi_video_ad is invalid. Received: " + tag);
                case 6: 
                    if ("layout/item_catategory_0".equals(tag)) {
                        return new ItemCatategoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_catategory is invalid. Received: " + tag);
                case 5: 
                    if ("layout/fragment_video_list_0".equals(tag)) {
                        return new FragmentVideoListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
                case 4: 
                    if ("layout/activity_video_0".equals(tag)) {
                        return new ActivityVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                case 3: 
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new WebViewActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                case 2: 
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 1: 
                    if ("layout/activity_category_0".equals(tag)) {
                        return new ActivityCategoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
            }
        }
        // Reached for layouts missing from localLayoutIds and through the default branch.
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload builds no binding. For a known layout it only requires that the first view
        // carries a tag, and it returns null for every input, including a null or empty array.
        if ((views != null) && (views.length != 0)) {
            if ((localLayoutIds.get(layoutId) > 0) && (views[0].getTag() == null)) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }
    
    @Override
    public int getLayoutId(String tag) {
        int i = 0;
        // A null tag maps to 0, meaning no layout, without touching the lookup table.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutIdLookup here is what loads its table.
        Integer layoutId = DataBinderMapperImpl.LayoutIdLookup.tagToLayoutId.get(tag);
        if (layoutId != null) {
            i = layoutId.intValue();
        }
        // Unknown tags also give 0; for example, "layout/activity_main_0" gives
        // R.layout.activity_main.
        return i;
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        // The data binding library's base adapters mapper is listed so that the library consults
        // it as well.
        mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The app's layouts declare no variables, so its only BR id is 0, "_all".
        return id == 0 ? "_all" : null;
    }
    
    /**
     * Holder class, so the tag table is built on the first call to getLayoutId(String) rather than
     * when this mapper is loaded.
     */
    static class LayoutIdLookup {
        /**
         * Tag to layout resource id, the inverse of the tag checks in getDataBinder; its keys must
         * stay in step with those strings.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(13);
        
        static {
            tagToLayoutId.put("layout/activity_category_0", Integer.valueOf(R.layout.activity_category));
            tagToLayoutId.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            tagToLayoutId.put("layout/activity_privacy_policy_0", Integer.valueOf(R.layout.activity_privacy_policy));
            tagToLayoutId.put("layout/activity_video_0", Integer.valueOf(R.layout.activity_video));
            tagToLayoutId.put("layout/fragment_video_list_0", Integer.valueOf(R.layout.fragment_video_list));
            tagToLayoutId.put("layout/item_catategory_0", Integer.valueOf(R.layout.item_catategory));
            tagToLayoutId.put("layout/item_inmobi_video_ad_0", Integer.valueOf(R.layout.item_inmobi_video_ad));
            tagToLayoutId.put("layout/item_native_ad_medium_0", Integer.valueOf(R.layout.item_native_ad_medium));
            tagToLayoutId.put("layout/item_native_ad_related_0", Integer.valueOf(R.layout.item_native_ad_related));
            tagToLayoutId.put("layout/item_video_ad_0", Integer.valueOf(R.layout.item_video_ad));
            tagToLayoutId.put("layout/item_video_ad1_0", Integer.valueOf(R.layout.item_video_ad1));
            tagToLayoutId.put("layout/item_video_list_0", Integer.valueOf(R.layout.item_video_list));
            tagToLayoutId.put("layout/item_video_related_list_0", Integer.valueOf(R.layout.item_video_related_list));
        }
    }
}
