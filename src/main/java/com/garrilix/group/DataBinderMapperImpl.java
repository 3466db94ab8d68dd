package com.garrilix.group;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.databinding.FragmentFeedHomeBindingImpl;
import com.garrilix.group.databinding.RedAnimLayoutBindingImpl;

import java.util.HashMap;

/** The data-binding mapper of the group module: its binding layouts by resource id and root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTFEEDHOME = 1;

    private static final int LAYOUT_REDANIMLAYOUT = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_home, LAYOUT_FRAGMENTFEEDHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_anim_layout, LAYOUT_REDANIMLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTFEEDHOME: {
                    if ("layout/fragment_feed_home_0".equals(tag)) {
                        return new FragmentFeedHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed_home is invalid. Received: " + tag);
                }
                case LAYOUT_REDANIMLAYOUT: {
                    if ("layout/red_anim_layout_0".equals(tag)) {
                        return new RedAnimLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for red_anim_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/fragment_feed_home_0", R.layout.fragment_feed_home);
            sKeys.put("layout/red_anim_layout_0", R.layout.red_anim_layout);
        }
    }
}
