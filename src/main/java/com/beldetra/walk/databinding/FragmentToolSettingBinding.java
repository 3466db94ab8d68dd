/*
 * Typed access to the settings page. Six views are exposed as final fields, while the clickable
 * rows stay inside the generated subclass. Two @Bindable variables hold the fragment that receives
 * clicks and a view model, and each can be set by its setter or through setVariable. Every inflate
 * and bind overload resolves the concrete class through ViewDataBinding keyed by
 * fragment_tool_setting.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolSettingFragment;
import com.beldetra.walk.viewmodel.UserMeSettingModel;

/**
 * Typed handle for fragment_tool_setting: three switches, the cache size, the vivo section and the
 * status-bar spacer. Switch clicks and the back, cache and log-out rows go to the fragment.
 */
public abstract class FragmentToolSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final SwitchCompat messageSwitch;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final SwitchCompat stepSwitch;

  @NonNull
  public final LinearLayout vivoLayout;

  /**
   * Holds the click target; it is null until setFragment runs, and the subclass reads it fresh on
   * each click.
   */
  @Bindable
  protected ToolSettingFragment mFragment;

  @Bindable
  protected UserMeSettingModel mViewModel;

  /**
   * Parameters are in name order; the subclass maps each one from a different array slot.
   */
  protected FragmentToolSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cacheSizeText, SwitchCompat messageSwitch, SwitchCompat notifySwitch,
      View statusBarSpace, SwitchCompat stepSwitch, LinearLayout vivoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheSizeText = cacheSizeText;
    this.messageSwitch = messageSwitch;
    this.notifySwitch = notifySwitch;
    this.statusBarSpace = statusBarSpace;
    this.stepSwitch = stepSwitch;
    this.vivoLayout = vivoLayout;
  }

  /**
   * Abstract so the generated subclass can also mark its dirty bit; setVariable with BR.click, not
   * a fragment-named id, ends here.
   */
  public abstract void setFragment(@Nullable ToolSettingFragment fragment);

  @Nullable
  public ToolSettingFragment getFragment() {
    return mFragment;
  }

  /**
   * setVariable with BR.viewModel ends here.
   */
  public abstract void setViewModel(@Nullable UserMeSettingModel viewModel);

  @Nullable
  public UserMeSettingModel getViewModel() {
    // Returns the stored reference as is, or null if it was never set.
    return mViewModel;
  }

  @NonNull
  public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent; with attachToRoot false the parent only supplies layout
    // params.
    return ViewDataBinding.<FragmentToolSettingBinding>inflateInternal(inflater, R.layout.fragment_tool_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are dropped until the caller adds the view.
    return ViewDataBinding.<FragmentToolSettingBinding>inflateInternal(inflater, R.layout.fragment_tool_setting, null, false, component);
  }

  public static FragmentToolSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view is returned as is; otherwise one is built for
    // fragment_tool_setting.
    return (FragmentToolSettingBinding)bind(component, view, R.layout.fragment_tool_setting);
  }
}
