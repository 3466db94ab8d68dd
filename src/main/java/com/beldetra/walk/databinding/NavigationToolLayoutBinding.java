/*
 * Declares the binding type for the navigation_tool_layout resource, exposing its single
 * FrameLayout and a set of static factories. Every factory ends in one of two ViewDataBinding
 * entry points: inflateInternal, which inflates R.layout.navigation_tool_layout and wraps it, or
 * bind, which wraps a view already inflated from that layout. The short overloads only add
 * DataBindingUtil's default component, so instances come from these factories rather than from the
 * protected constructor.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;

public abstract class NavigationToolLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Called by the concrete subclass once it has located the views; _localFieldCount is the number
   * of observable fields that subclass tracks, passed straight to ViewDataBinding.
   */
  protected NavigationToolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static NavigationToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the chained call passes a null parent and attachToRoot false, so no
    // parent layout params are applied.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The binding component to be used to inflate the binding object
   */
  @Deprecated
  @NonNull
  public static NavigationToolLayoutBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NavigationToolLayoutBinding>inflateInternal(inflater, R.layout.navigation_tool_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static NavigationToolLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the library match the view to this layout's binding, and the cast relies
    // on the view coming from navigation_tool_layout.
    return (NavigationToolLayoutBinding)bind(bindingComponent, view, R.layout.navigation_tool_layout);
  }

  /**
   * @param bindingComponent The binding component to be used to inflate the binding object
   */
  @Deprecated
  @NonNull
  public static NavigationToolLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NavigationToolLayoutBinding>inflateInternal(inflater, R.layout.navigation_tool_layout, null, false, bindingComponent);
  }

  public static NavigationToolLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
