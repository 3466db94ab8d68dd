/*
 * Typed holder for the three views of tool_fragment_sport_detail_list, which callers fill
 * directly. The static methods either inflate the layout or bind an already inflated root, and the
 * data binding library returns the matching concrete subclass. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;

/** Binding for tool_fragment_sport_detail_list: the back icon, the month title and its workouts. */
public abstract class ToolFragmentSportDetailListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  protected ToolFragmentSportDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, RecyclerView recyclerView) {
    // _localFieldCount is how many observable slots the subclass tracks; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ToolFragmentSportDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters, and root may be null.
    return ViewDataBinding.<ToolFragmentSportDetailListBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSportDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root gets no parent-derived layout parameters until the
    // caller adds it to a container.
    return ViewDataBinding.<ToolFragmentSportDetailListBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_detail_list, null, false, component);
  }

  public static ToolFragmentSportDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the library built a binding of
    // this type for it.
    return (ToolFragmentSportDetailListBinding)bind(component, view, R.layout.tool_fragment_sport_detail_list);
  }
}
