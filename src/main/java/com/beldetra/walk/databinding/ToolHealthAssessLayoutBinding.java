/*
 * Holds typed references to the views of the tool_health_assess_layout layout and offers static
 * ways to inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.tool_health_assess_layout, and both bind
 * overloads end in the protected static ViewDataBinding.bind with the same id. The constructor
 * receives each mapped view in a fixed order and keeps the finish icon, the assess button, the
 * four row layouts and their four value text views as final fields for callers to read directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.beldetra.walk.R;

public abstract class ToolHealthAssessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton healthAssessBtn;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ShapeConstraintLayout weightLayout;

  @NonNull
  public final ShapeConstraintLayout sexLayout;

  @NonNull
  public final ShapeConstraintLayout heightLayout;

  @NonNull
  public final ShapeConstraintLayout ageLayout;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView weightText;

  /**
   * Arguments are matched by position only, and many share a type (ImageView, TextView,
   * ShapeConstraintLayout), so a subclass that passes them out of order still compiles but points
   * a field at the wrong view. _localFieldCount is forwarded unchanged to ViewDataBinding as the
   * number of observable fields the binding tracks.
   */
  protected ToolHealthAssessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, ShapeButton healthAssessBtn, ImageView imageView3,
      ImageView imageView5, ImageView imageView52, ImageView imageView523, ImageView imageView5234,
      ImageView imageView7, ImageView imageView72, ImageView imageView723, ImageView imageView7234,
      ImageView ivFinish, TextView textView11, TextView textView12, TextView textView13,
      TextView textView132, TextView textView1323, TextView textView13234,
      ShapeConstraintLayout weightLayout, ShapeConstraintLayout sexLayout,
      ShapeConstraintLayout heightLayout, ShapeConstraintLayout ageLayout, TextView ageText,
      TextView sexText, TextView heightText, TextView weightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.healthAssessBtn = healthAssessBtn;
    this.ivFinish = ivFinish;
    this.weightLayout = weightLayout;
    this.sexLayout = sexLayout;
    this.heightLayout = heightLayout;
    this.ageLayout = ageLayout;
    this.ageText = ageText;
    this.sexText = sexText;
    this.heightText = heightText;
    this.weightText = weightText;
  }

  @NonNull
  public static ToolHealthAssessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and goes through the two-argument overload, so the
    // layout is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolHealthAssessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot true the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolHealthAssessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root even when attachToRoot is false still lets the inflater resolve the root
    // element's layout parameters against that parent.
    return ViewDataBinding.<ToolHealthAssessLayoutBinding>inflateInternal(inflater, R.layout.tool_health_assess_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolHealthAssessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout_ attributes have no container to be resolved
    // against, so the caller must supply layout params when adding the view.
    return ViewDataBinding.<ToolHealthAssessLayoutBinding>inflateInternal(inflater, R.layout.tool_health_assess_layout, null, false, component);
  }

  public static ToolHealthAssessLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolHealthAssessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast throws ClassCastException if the
    // binding found for the view is not this class.
    return (ToolHealthAssessLayoutBinding)bind(component, view, R.layout.tool_health_assess_layout);
  }
}
