/*
 * Maps this module's one binding layout for the data-binding runtime. A global layout id goes to a
 * local constant, the root's tag is checked, and LayoutDefaultPageBindingImpl is built.
 * getLayoutId resolves a tag string back to the layout id. Other layouts and multi-root requests
 * get null or 0.
 */
package com.garrilix.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

import java.util.HashMap;

/** The data-binding mapper of the common module: its one binding layout, layout_default_page. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts at 1 because SparseIntArray.get returns 0 for a missing key, which is read as not
     * this module's layout.
     */
    private static final int LAYOUT_LAYOUTDEFAULTPAGE = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A view of this layout with no tag throws rather than returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTDEFAULTPAGE: {
                    // Only the exact tag "layout/layout_default_page_0" builds the binding; any
                    // other tag throws.
                    if ("layout/layout_default_page_0".equals(tag)) {
                        return new LayoutDefaultPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Multi-root requests always get null, whatever the layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer id = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR names are known here, so every id gives null.
        return null;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/layout_default_page_0", R.layout.layout_default_page);
        }
    }
}
