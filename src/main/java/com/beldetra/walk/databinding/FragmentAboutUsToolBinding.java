/*
 * Gives callers typed access to the fragment_about_us_tool views. Every inflate and bind overload
 * ends in ViewDataBinding keyed by that layout id, which builds the generated subclass and fills
 * the two final fields through the constructor.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;

/** Typed handle for fragment_about_us_tool: the back button and the version text. */
public abstract class FragmentAboutUsToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvVersion;

  /**
   * The generated subclass passes 0 as _localFieldCount, since nothing in this layout is observed.
   */
  protected FragmentAboutUsToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, null unless the app set one; root
    // and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsToolBinding>inflateInternal(inflater, R.layout.fragment_about_us_tool, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are dropped and the view is left detached for
    // the caller to add.
    return ViewDataBinding.<FragmentAboutUsToolBinding>inflateInternal(inflater, R.layout.fragment_about_us_tool, null, false, component);
  }

  public static FragmentAboutUsToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if there is one; the cast holds because the
    // lookup is keyed by this layout id.
    return (FragmentAboutUsToolBinding)bind(component, view, R.layout.fragment_about_us_tool);
  }
}
