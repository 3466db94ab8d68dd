/*
 * Exposes the back icon and the list of tool_fragment_sport_rank as public final fields for
 * callers to configure. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding, and the non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetra.walk.R;

/** Binding for tool_fragment_sport_rank: the back icon and the ranking list. */
public abstract class ToolFragmentSportRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  protected ToolFragmentSportRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerView) {
    // Views are assigned once here and never change, so callers can keep references to them for
    // the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ToolFragmentSportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ToolFragmentSportRankBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSportRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ToolFragmentSportRankBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_rank, null, false, component);
  }

  public static ToolFragmentSportRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of tool_fragment_sport_rank; the result is cast from the library's
    // general binding type.
    return (ToolFragmentSportRankBinding)bind(component, view, R.layout.tool_fragment_sport_rank);
  }
}
