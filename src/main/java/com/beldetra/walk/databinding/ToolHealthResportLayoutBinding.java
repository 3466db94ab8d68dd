/*
 * Typed view holder for tool_health_resport_layout, exposing the three WithdrawalProgressBar views
 * and the finish icon as final fields. Construction receives every mapped view of the layout in a
 * fixed order, including guidelines, layouts and text views, and stores these four. The static
 * inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.tool_health_resport_layout, and the bind overloads reach ViewDataBinding.bind with the
 * same id, so both paths yield a binding for that one layout.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.beldetra.walk.R;
import com.beldetra.walk.widget.WithdrawalProgressBar;

public abstract class ToolHealthResportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WithdrawalProgressBar dialogNewThreeProgress;

  @NonNull
  public final WithdrawalProgressBar dialogNewThreeProgress2;

  @NonNull
  public final WithdrawalProgressBar dialogNewThreeProgress23;

  @NonNull
  public final ImageView ivFinish;

  /**
   * Arguments are matched by position; the three progress bars come first and share one type, so a
   * subclass that swaps them still compiles but fills the wrong field. The guideline parameters
   * carry the names guideline2, guideline4 and guideline5, but which view arrives in each is
   * decided by the caller.
   */
  protected ToolHealthResportLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WithdrawalProgressBar dialogNewThreeProgress,
      WithdrawalProgressBar dialogNewThreeProgress2, WithdrawalProgressBar dialogNewThreeProgress23,
      FrameLayout flTranslucent, Guideline guideline2, Guideline guideline4, Guideline guideline5,
      ImageView imageView3, ImageView imageView4, ImageView imageView6, ImageView ivFinish,
      LinearLayout linearLayout4, RelativeLayout linearLayout42, LinearLayout linearLayout423,
      TextView textView11, TextView textView20, TextView textView201, TextView textView21,
      TextView textView22, TextView textView23, TextView textView24, TextView textView25,
      TextView textView26, TextView textView27, TextView textView28, TextView textView43,
      TextView textView44, TextView textView45, ShapeConstraintLayout topResportLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogNewThreeProgress = dialogNewThreeProgress;
    this.dialogNewThreeProgress2 = dialogNewThreeProgress2;
    this.dialogNewThreeProgress23 = dialogNewThreeProgress23;
    this.ivFinish = ivFinish;
  }

  @NonNull
  public static ToolHealthResportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolHealthResportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root is used for layout params and, when attachToRoot
    // is true, as the new parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolHealthResportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four-argument inflation lands here with this layout's id.
    return ViewDataBinding.<ToolHealthResportLayoutBinding>inflateInternal(inflater, R.layout.tool_health_resport_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolHealthResportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the returned root has no parent, so the caller adds it to a
    // container.
    return ViewDataBinding.<ToolHealthResportLayoutBinding>inflateInternal(inflater, R.layout.tool_health_resport_layout, null, false, component);
  }

  public static ToolHealthResportLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolHealthResportLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another class.
    return (ToolHealthResportLayoutBinding)bind(component, view, R.layout.tool_health_resport_layout);
  }
}
