/*
 * Typed holder for tool_fragment_sport_result: one back icon and six TextViews that callers fill
 * directly, since the class declares no variables. The static methods either inflate this layout
 * or bind an already inflated root. The non-deprecated overloads pass DataBindingUtil's default
 * component, and the data binding library picks the concrete subclass.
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

/** Binding for tool_fragment_sport_result: the back icon and the finished workout's values. */
public abstract class ToolFragmentSportResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Subclasses must pass views in this parameter order; swapping two TextView arguments would
   * still compile but wire the wrong views.
   */
  protected ToolFragmentSportResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvType, TextView tvLength, TextView tvTime, TextView tvKcal, TextView tvStartTime, TextView tvEndTime) {
    // Each view is assigned once here from what a subclass took out of its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvType = tvType;
    this.tvLength = tvLength;
    this.tvTime = tvTime;
    this.tvKcal = tvKcal;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
  }

  @NonNull
  public static ToolFragmentSportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ToolFragmentSportResultBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_result, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSportResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root unattached.
    return ViewDataBinding.<ToolFragmentSportResultBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_result, null, false, component);
  }

  public static ToolFragmentSportResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the returned binding is cast from the library's general
    // type.
    return (ToolFragmentSportResultBinding)bind(component, view, R.layout.tool_fragment_sport_result);
  }
}
