/*
 * Abstract binding for a day-target layout: it exposes three of the layout's views as public
 * fields and holds the bindable view model and fragment, and a subclass supplies the setters and
 * the view wiring. The static inflate and bind factories all end in inflateInternal or
 * ViewDataBinding.bind with the tool_fragment_day_target layout. The non-deprecated overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolDayTargetFragment;
import com.beldetra.walk.viewmodel.ToolDayTargetViewModel;

public abstract class ToolFragmentDayTargetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatSeekBar stepSeekBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Protected so that the subclass's setters and click handler can read them.
   */
  @Bindable
  protected ToolDayTargetViewModel viewModel;

  @Bindable
  protected ToolDayTargetFragment fragment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected ToolFragmentDayTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView desTv1, TextView desTv2, AppCompatSeekBar stepSeekBar,
      TextView titleTv, TextView text1Tv, TextView headerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.stepSeekBar = stepSeekBar;
    this.titleTv = titleTv;
  }

  public abstract void setViewModel(@Nullable ToolDayTargetViewModel viewModel);

  public abstract void setFragment(@Nullable ToolDayTargetFragment fragment);

  @NonNull
  public static ToolFragmentDayTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes a null parent and false, so the returned root is not
    // attached to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentDayTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentDayTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the layout id fixes which binding
    // class is produced.
    return ViewDataBinding.<ToolFragmentDayTargetBinding>inflateInternal(inflater, R.layout.tool_fragment_day_target, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentDayTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentDayTargetBinding>inflateInternal(inflater, R.layout.tool_fragment_day_target, null, false, component);
  }

  @NonNull
  public static ToolFragmentDayTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDayTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tool_fragment_day_target.
    return (ToolFragmentDayTargetBinding)bind(component, view, R.layout.tool_fragment_day_target);
  }
}
