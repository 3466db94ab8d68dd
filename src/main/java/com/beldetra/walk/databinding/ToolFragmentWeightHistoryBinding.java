/*
 * Declares the typed binding for the tool_fragment_weight_history layout. Its fields reach the
 * back icon, the add and history buttons, the title, the header and empty-state layouts, the
 * weight record list and the target text. A bindable fragment serves as the click handler. Static
 * inflate and bind factories hand the layout id to the AndroidX ViewDataBinding base class, and a
 * subclass supplies setViewModel and setFragment.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolWeightHistoryFragment;
import com.beldetra.walk.viewmodel.ToolWeightHistoryViewModel;
import com.beldetra.walk.widget.WeightRecycerView;

public abstract class ToolFragmentWeightHistoryBinding extends ViewDataBinding {
  /**
   * Fragment whose click methods the subclass calls at tap time; while it is null, taps do
   * nothing.
   */
  @Bindable
  protected ToolWeightHistoryFragment mFragment;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ShapeTextView addButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView historyButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final WeightRecycerView recordRecyclerView;

  @NonNull
  public final TextView weightTargetText;

  /**
   * Fourteen views come in, but only eight are stored, and most names differ from their fields:
   * ivBack fills addButton, imageView6 fills titleText, imageView4 fills historyButton,
   * recyWeightLayout fills headerLayout and nodateLayou fills emptyLayout. ivHistory, ivAdd2,
   * textView42, textView46, textView47 and titleTv are kept nowhere.
   */
  protected ToolFragmentWeightHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView1, ShapeTextView ivBack, TextView imageView6,
      ShapeTextView imageView4, ImageView ivHistory, ImageView ivAdd2, ConstraintLayout nodateLayou,
      ConstraintLayout recyWeightLayout, WeightRecycerView recyclerView1, TextView textView42,
      TextView textView46, TextView textView47, TextView titleTv, TextView tvWeightTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = imageView1;
    this.addButton = ivBack;
    this.titleText = imageView6;
    this.historyButton = imageView4;
    this.headerLayout = recyWeightLayout;
    this.emptyLayout = nodateLayou;
    this.recordRecyclerView = recyclerView1;
    this.weightTargetText = tvWeightTarget;
  }

  public abstract void setViewModel(@Nullable ToolWeightHistoryViewModel viewModel);

  public abstract void setFragment(@Nullable ToolWeightHistoryFragment fragment);

  /**
   * Uses the process-wide default binding component; attachToRoot has its usual LayoutInflater
   * meaning, so true adds the inflated view to root.
   */
  @NonNull
  public static ToolFragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the base class builds for the inflated tree.
    return ViewDataBinding.<ToolFragmentWeightHistoryBinding>inflateInternal(inflater, R.layout.tool_fragment_weight_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static ToolFragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentWeightHistoryBinding>inflateInternal(inflater, R.layout.tool_fragment_weight_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from tool_fragment_weight_history instead of inflating a new
   * one; a view from another layout does not fit this binding.
   */
  public static ToolFragmentWeightHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentWeightHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentWeightHistoryBinding)bind(component, view, R.layout.tool_fragment_weight_history);
  }
}
