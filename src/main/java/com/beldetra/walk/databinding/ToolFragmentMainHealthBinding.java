/*
 * Declares the view references and the bindable view model and handler for the
 * tool_fragment_main_health layout, plus static factories that inflate that layout or bind an
 * existing view to it. The constructor receives seventeen views in a fixed order but keeps only
 * ten of them as public fields, storing several numbered text views under tv names. Subclasses
 * must implement setViewModel and setHandler, and the getters return mViewModel and mHandler
 * unchanged. Every inflate and bind overload ends in a ViewDataBinding call keyed on the same
 * layout id.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolMainHealthFragment;
import com.beldetra.walk.viewmodel.ToolMainHealthViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ToolFragmentMainHealthBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgress;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ShapeImageView shapeImage;

  @NonNull
  public final RecyclerView rvHealth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUnit;

  /**
   * getViewModel returns this field as it is, so it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected ToolMainHealthViewModel mViewModel;

  @Bindable
  protected ToolMainHealthFragment.HealthClickHandler mHandler;

  /**
   * Views are matched by position only. textView10, textView11, textView12 and textView3 become
   * tvTitle, tvValue, tvLabel and tvUnit, and nothing checks that the order is right. imageView11,
   * the three shape layouts, textView2, textView9 and view2 are accepted but not stored.
   */
  protected ToolFragmentMainHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circularProgress, ImageView imageView11, ImageView ivLeft, ImageView ivRight,
      ImageView ivCenter, ShapeImageView shapeImage, RecyclerView rvHealth,
      ShapeConstraintLayout shapeConstraintLayout, ShapeConstraintLayout shapeConstraintLayout2,
      ShapeConstraintLayout shapeConstraintLayout3, TextView textView10, TextView textView11,
      TextView textView12, TextView textView2, TextView textView3, TextView textView9, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgress = circularProgress;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivCenter = ivCenter;
    this.shapeImage = shapeImage;
    this.rvHealth = rvHealth;
    this.tvTitle = textView10;
    this.tvValue = textView11;
    this.tvLabel = textView12;
    this.tvUnit = textView3;
  }

  public abstract void setViewModel(@Nullable ToolMainHealthViewModel viewModel);

  @Nullable
  public ToolMainHealthViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable ToolMainHealthFragment.HealthClickHandler handler);

  @Nullable
  public ToolMainHealthFragment.HealthClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ToolFragmentMainHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and leaves the inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new layout is added to root. With false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ToolFragmentMainHealthBinding>inflateInternal(inflater, R.layout.tool_fragment_main_health, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMainHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ToolFragmentMainHealthBinding>inflateInternal(inflater, R.layout.tool_fragment_main_health, null, false, component);
  }

  public static ToolFragmentMainHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainHealthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from tool_fragment_main_health.
    return (ToolFragmentMainHealthBinding)bind(component, view, R.layout.tool_fragment_main_health);
  }
}
