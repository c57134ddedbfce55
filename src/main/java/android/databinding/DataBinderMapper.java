/*
 * Routes data binding lookups through a chain of mappers. The first lookup builds the chain once:
 * the app's mapper first, then each dependency it reports, depth first, skipping any class already
 * present. Every lookup asks the mappers in that order and returns the first answer that is not
 * null (or not 0 for a layout id), so an earlier mapper wins when two know the same layout or id.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mapper that data binding 1.3.1's DataBindingUtil creates with no arguments (the compiler
 * generates it for each app). That instance asks the app's DataBinderMapperImpl and every mapper
 * it depends on (collectDependencies), in that order; the mappers themselves extend this class
 * and override each lookup.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 16;

    private List<DataBinderMapper> mappers;

    /**
     * Synchronized so that two threads making the first lookup at once build only one list; later
     * calls return that same list.
     */
    private synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            add(all, new com.solbelia.whatsapp.status.video.app.DataBinderMapperImpl());
            mappers = all;
        }
        return mappers;
    }

    /**
     * A mapper is added before its dependencies are walked, so a cycle stops at the class check
     * instead of recursing. For example, app -> lib -> app adds app, then lib, then stops.
     */
    private static void add(List<DataBinderMapper> all, DataBinderMapper mapper) {
        for (DataBinderMapper known : all) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        all.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(all, dependency);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /**
     * 0 means no mapper knows the tag.
     */
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * Base answer is no dependencies, so a mapper that does not override this ends the walk in
     * add.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
