/*
 * Declares the typed handle for the sport type layout: the included title bar binding plus two
 * bindable variables, a start action and a view model, whose setters a subclass must supply. Every
 * static inflate and bind method ends in inflateInternal or the base bind with this layout's id,
 * and uses the default component unless one is passed. The getters return whatever the last setter
 * call stored, which may be null.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolSportTypeFragment;
import com.beldetra.walk.viewmodel.ToolSportTypeViewModel;

/** Binding for tool_fragment_sport_type: the included title bar, total label, distance and start button. */
public abstract class ToolFragmentSportTypeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from whatever the subclass passes, and never reassigned.
   */
  @NonNull
  public final ToolIncludeTitleBarBinding inTitle;

  @Bindable
  protected ToolSportTypeFragment.StartSportAction mClick;

  @Bindable
  protected ToolSportTypeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will track, and it goes
   * straight to the base constructor.
   */
  protected ToolFragmentSportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolIncludeTitleBarBinding inTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
  }

  public abstract void setClick(@Nullable ToolSportTypeFragment.StartSportAction click);

  @Nullable
  public ToolSportTypeFragment.StartSportAction getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable ToolSportTypeViewModel viewModel);

  @Nullable
  public ToolSportTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The view is added to the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSportTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_type, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller must add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSportTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_type, null, false, component);
  }

  public static ToolFragmentSportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for this same layout id.
    return (ToolFragmentSportTypeBinding)bind(component, view, R.layout.tool_fragment_sport_type);
  }
}
