/*
 * Declares the typed handle for the user info layout: nine public view fields set once by the
 * constructor, plus bindable fragment and view model variables whose setters a subclass supplies.
 * Callers inflate or bind through the static methods, which all pass this layout's id to
 * inflateInternal or the base bind. They use the default component unless one is given. The
 * getters return the last value a setter stored, possibly null.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolUserInfoFragment;
import com.beldetra.walk.viewmodel.ToolHealthResportViewModel;

/**
 * Typed handle for tool_user_info_layout: the profile's header, avatar and six value texts. The
 * rows holding those texts send their clicks to the fragment.
 */
public abstract class ToolUserInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView weightText;

  /**
   * Null until setFragment runs, and the getter returns it as stored.
   */
  @Bindable
  protected ToolUserInfoFragment mFragment;

  @Bindable
  protected ToolHealthResportViewModel mViewModel;

  /**
   * The views must be passed in exactly this parameter order. Several parameters share the
   * TextView type, so swapping two of them would still compile and silently mix up the fields.
   */
  protected ToolUserInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageText, ImageView avatarImage, ImageView backButton, FrameLayout headerView,
      TextView heightText, TextView nickNameText, TextView sexText, TextView signText,
      TextView weightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageText = ageText;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.headerView = headerView;
    this.heightText = heightText;
    this.nickNameText = nickNameText;
    this.sexText = sexText;
    this.signText = signText;
    this.weightText = weightText;
  }

  public abstract void setFragment(@Nullable ToolUserInfoFragment fragment);

  @Nullable
  public ToolUserInfoFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ToolHealthResportViewModel viewModel);

  @Nullable
  public ToolHealthResportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and the four-argument overload it calls is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolUserInfoLayoutBinding>inflateInternal(inflater, R.layout.tool_user_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent, so the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolUserInfoLayoutBinding>inflateInternal(inflater, R.layout.tool_user_info_layout, null, false, component);
  }

  public static ToolUserInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolUserInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was made for this layout id.
    return (ToolUserInfoLayoutBinding)bind(component, view, R.layout.tool_user_info_layout);
  }
}
