/*
 * Declares the typed handle for the sports list layout: public fields for the RecyclerView and the
 * type-name TextView, plus bindable view model and click variables whose setters a subclass
 * supplies. The click variable is typed as the fragment class itself. Every inflate and bind entry
 * point ends in inflateInternal or the base bind with this layout's id, and uses the default
 * component unless one is given.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolSportsFragment;
import com.beldetra.walk.viewmodel.ToolSportsViewModel;

/** Binding for tool_fragment_sports: type chooser, totals, the month list and its empty state. */
public abstract class ToolFragmentSportsBinding extends ViewDataBinding {
  /**
   * The subclass writes only this view's visibility, so any adapter must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also the click source that opens the type popup in the subclass.
   */
  @NonNull
  public final TextView typeView;

  @Bindable
  protected ToolSportsViewModel mViewModel;

  /**
   * Typed as the fragment itself, so click handling calls fragment methods directly with no
   * interface in between.
   */
  @Bindable
  protected ToolSportsFragment mClick;

  protected ToolFragmentSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.typeView = typeView;
  }

  public abstract void setViewModel(@Nullable ToolSportsViewModel viewModel);

  @Nullable
  public ToolSportsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable ToolSportsFragment click);

  @Nullable
  public ToolSportsFragment getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through. When it is false, the parent supplies only layout parameters
    // and the root stays detached.
    return ViewDataBinding.<ToolFragmentSportsBinding>inflateInternal(inflater, R.layout.tool_fragment_sports, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<ToolFragmentSportsBinding>inflateInternal(inflater, R.layout.tool_fragment_sports, null, false, component);
  }

  public static ToolFragmentSportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ToolFragmentSportsBinding)bind(component, view, R.layout.tool_fragment_sports);
  }
}
