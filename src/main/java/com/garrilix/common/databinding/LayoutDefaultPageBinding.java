/*
 * An abstract, typed handle over the default-page layout. It holds the two bound values, pageData
 * and uiState, and leaves their setters to the layout's implementation, which records each change
 * and schedules a rebind. inflate builds the views and the handle together; bind wraps a root that
 * was already inflated from the same layout.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.PageData;
import com.garrilix.common.network.Resource;

/**
 * Typed handle for layout_default_page: the page shown over a screen while its data loads or after
 * the load failed (message, hint and a retry that asks the page data to refresh).
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @Bindable
  protected PageData mPageData;

  @Bindable
  protected Resource mUiState;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Storing into mPageData alone would not refresh the views; the implementing setter also flags
   * the change and requests a rebind.
   */
  public abstract void setPageData(@Nullable PageData pageData);

  @Nullable
  public PageData getPageData() {
    return mPageData;
  }

  public abstract void setUiState(@Nullable Resource uiState);

  @Nullable
  public Resource getUiState() {
    return mUiState;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_default_page, because the result is cast to this type.
   */
  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return (LayoutDefaultPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_default_page);
  }
}
