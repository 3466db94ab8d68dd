/*
 * Typed access to the four id'd views of tool_navigation_fragment: a NavigationViewPager and three
 * ShapeTextView views. Unlike the two health bindings, this base class declares setViewModel as
 * abstract, so code holding only this type can pass a NavigationViewModel without knowing the
 * concrete class. Inflation and binding follow the same path as those layouts: every inflate
 * overload reaches inflateInternal with R.layout.tool_navigation_fragment, and bind reaches
 * ViewDataBinding.bind with that id.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.beldetra.walk.R;
import com.beldetra.walk.viewmodel.NavigationViewModel;
import com.beldetra.walk.widget.NavigationViewPager;

public abstract class ToolNavigationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationViewPager navigationViewPager;

  @NonNull
  public final ShapeTextView shapeButton;

  @NonNull
  public final ShapeTextView shapeButtonInto;

  @NonNull
  public final ShapeTextView shapeTextView;

  /**
   * The three ShapeTextView parameters share a type, so only their position decides which field
   * each view lands in.
   */
  protected ToolNavigationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationViewPager navigationViewPager, ShapeTextView shapeButton,
      ShapeTextView shapeButtonInto, ShapeTextView shapeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationViewPager = navigationViewPager;
    this.shapeButton = shapeButton;
    this.shapeButtonInto = shapeButtonInto;
    this.shapeTextView = shapeTextView;
  }

  @NonNull
  public static ToolNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attaches to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument and default-component inflation end here with the navigation layout id.
    return ViewDataBinding.<ToolNavigationFragmentBinding>inflateInternal(inflater, R.layout.tool_navigation_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view's layout params are left for the caller to supply.
    return ViewDataBinding.<ToolNavigationFragmentBinding>inflateInternal(inflater, R.layout.tool_navigation_fragment, null, false, component);
  }

  public static ToolNavigationFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolNavigationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another class.
    return (ToolNavigationFragmentBinding)bind(component, view, R.layout.tool_navigation_fragment);
  }

  /**
   * Abstract here so it can be called through the base type; the concrete class supplies the body.
   */
  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);
}
