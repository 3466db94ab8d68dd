/*
 * Declares the view references and the bindable view model and handler for the
 * tool_fragment_main_sport layout, with static factories that inflate it or bind an existing view
 * to it. The constructor takes twenty-eight views by position and stores thirteen of them as
 * public fields, three under new text-view names. setViewModel and setHandler are left to a
 * subclass, while the getters return the protected fields directly. Every factory resolves to a
 * ViewDataBinding call keyed on the same layout id.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.mvvm.widget.PentagonalView;
import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolMainSportFragment;
import com.beldetra.walk.viewmodel.ToolMainSportViewModel;

public abstract class ToolFragmentMainSportBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvStart;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final PentagonalView pentagonOne;

  @NonNull
  public final PentagonalView pentagonTwo;

  @NonNull
  public final PentagonalView pentagonThree;

  @NonNull
  public final ShapeLinearLayout llFirst;

  @NonNull
  public final ShapeLinearLayout llSecond;

  @NonNull
  public final ShapeTextView tvEnd;

  @NonNull
  public final TextView tvValueOne;

  @NonNull
  public final TextView tvValueTwo;

  @NonNull
  public final TextView tvValueThree;

  /**
   * getViewModel returns this field as it is, so it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected ToolMainSportViewModel viewModel;

  /**
   * getHandler returns this field unchanged.
   */
  @Bindable
  protected ToolMainSportFragment.SportClickHandler handler;

  /**
   * Views must arrive in exactly this order. textView3, textView4 and textView7 become tvValueOne,
   * tvValueTwo and tvValueThree, skipping textView5 and textView6. ivAdd, the six linear layouts,
   * the three shape constraint layouts and view3, view5 and view6 are accepted but not kept.
   */
  protected ToolFragmentMainSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvStart, ImageView ivFirst, ImageView ivSecond, ImageView ivThird,
      ImageView ivAdd, PentagonalView pentagonOne, PentagonalView pentagonTwo,
      PentagonalView pentagonThree, LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9,
      LinearLayout linearLayout10, ShapeConstraintLayout shapeConstraintLayout2,
      ShapeConstraintLayout shapeConstraintLayout, ShapeConstraintLayout shapeConstraintLayout3,
      ShapeLinearLayout llFirst, ShapeLinearLayout llSecond, ShapeTextView tvEnd,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, View view3, View view5, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.pentagonOne = pentagonOne;
    this.pentagonTwo = pentagonTwo;
    this.pentagonThree = pentagonThree;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.tvEnd = tvEnd;
    this.tvValueOne = textView3;
    this.tvValueTwo = textView4;
    this.tvValueThree = textView7;
  }

  /**
   * Abstract, so storing the value and any rebind depend on the subclass.
   */
  public abstract void setViewModel(@Nullable ToolMainSportViewModel viewModel);

  @Nullable
  public ToolMainSportViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setHandler(@Nullable ToolMainSportFragment.SportClickHandler handler);

  @Nullable
  public ToolMainSportFragment.SportClickHandler getHandler() {
    return handler;
  }

  @NonNull
  public static ToolFragmentMainSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and leaves the inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true and a non-null root, the new layout is added to
    // root.
    return ViewDataBinding.<ToolFragmentMainSportBinding>inflateInternal(inflater, R.layout.tool_fragment_main_sport, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMainSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ToolFragmentMainSportBinding>inflateInternal(inflater, R.layout.tool_fragment_main_sport, null, false, component);
  }

  public static ToolFragmentMainSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainSportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from tool_fragment_main_sport.
    return (ToolFragmentMainSportBinding)bind(component, view, R.layout.tool_fragment_main_sport);
  }
}
