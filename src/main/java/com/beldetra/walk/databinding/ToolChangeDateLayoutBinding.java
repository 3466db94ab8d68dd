/*
 * Declares the binding for tool_change_date_layout: five view fields, a bindable fragment
 * reference, and abstract setters that the concrete class fills in. The inflate overloads go
 * through inflateInternal with R.layout.tool_change_date_layout, optionally into a parent, while
 * bind wraps a view already inflated from that layout. Each overload without an explicit component
 * uses DataBindingUtil's default.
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

import com.hjq.shape.view.ShapeEditText;
import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolChangeDateFragment;
import com.beldetra.walk.viewmodel.ToolHealthResportViewModel;

public abstract class ToolChangeDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ShapeEditText changeDateDetail;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView ivFinish;

  /**
   * The subclass's click handling reads this field at the moment of a click, so replacing it
   * through setFragment redirects later clicks without rebinding.
   */
  @Bindable
  protected ToolChangeDateFragment mFragment;

  /**
   * Parameter order differs from field order (barTitle first, actionText last), so a subclass must
   * pass views in exactly this order.
   */
  protected ToolChangeDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView barTitle, ShapeEditText changeDateDetail,
      FrameLayout flTranslucent, ImageView ivFinish, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.barTitle = barTitle;
    this.changeDateDetail = changeDateDetail;
    this.flTranslucent = flTranslucent;
    this.ivFinish = ivFinish;
  }

  public abstract void setFragment(@Nullable ToolChangeDateFragment fragment);

  /**
   * The subclass's setVariable routes the BR.viewModel id here.
   */
  public abstract void setViewModel(@Nullable ToolHealthResportViewModel viewModel);

  @NonNull
  public static ToolChangeDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolChangeDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect, as with LayoutInflater.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The binding component to be used to inflate the binding object
   */
  @Deprecated
  @NonNull
  public static ToolChangeDateLayoutBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ToolChangeDateLayoutBinding>inflateInternal(inflater, R.layout.tool_change_date_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ToolChangeDateLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Shares this cast-and-bind path with bind(View), which only adds the default component.
    return (ToolChangeDateLayoutBinding)bind(bindingComponent, view, R.layout.tool_change_date_layout);
  }

  /**
   * @param bindingComponent The binding component to be used to inflate the binding object
   */
  @Deprecated
  @NonNull
  public static ToolChangeDateLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ToolChangeDateLayoutBinding>inflateInternal(inflater, R.layout.tool_change_date_layout, null, false, bindingComponent);
  }

  public static ToolChangeDateLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
