/*
 * Declares the binding for tool_fragment_day_step_info, exposing seven views (an image, a list, a
 * circular step progress and four text views) plus protected bindable fragment and viewModel
 * fields. The abstract setters leave storing those two values and rebinding to the concrete
 * subclass. Factories inflate R.layout.tool_fragment_day_step_info through inflateInternal or wrap
 * an existing view through bind. Where no component is given, they supply DataBindingUtil's
 * default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolDayStepInfoFragment;
import com.beldetra.walk.viewmodel.ToolDayStepInfoViewModel;
import com.beldetra.walk.widget.CircleStepProgressView;

public abstract class ToolFragmentDayStepInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircleStepProgressView stepProgress;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDate;

  @Bindable
  protected ToolDayStepInfoFragment fragment;

  @NonNull
  public final TextView tvRecord;

  /**
   * Neither bindable field is assigned in this class, so both stay null until a subclass stores a
   * value.
   */
  @Bindable
  protected ToolDayStepInfoViewModel viewModel;

  @NonNull
  public final TextView tvKm;

  /**
   * Arguments are matched by position, not by name: the first view argument is imageView and the
   * thirteenth is recyclerView, so a subclass must keep this exact order.
   */
  protected ToolFragmentDayStepInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView tvCalorie, TextView tvDate,
      TextView tvRecord, ImageView imageView2, TextView tvSubtitle, TextView tvTitle,
      ConstraintLayout clContainer, ConstraintLayout clContainer1, ConstraintLayout clContainer2,
      View divider, TextView rightText, RecyclerView recyclerView,
      CircleStepProgressView stepProgress, TextView tvKm, TextView textView13, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.stepProgress = stepProgress;
    this.tvCalorie = tvCalorie;
    this.tvDate = tvDate;
    this.tvRecord = tvRecord;
    this.tvKm = tvKm;
  }

  /**
   * Abstract, so the concrete binding decides how storing a new fragment triggers a rebind.
   */
  public abstract void setFragment(@Nullable ToolDayStepInfoFragment fragment);

  public abstract void setViewModel(@Nullable ToolDayStepInfoViewModel viewModel);

  @NonNull
  public static ToolFragmentDayStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to inflateWithComponent, which inflates with no parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentDayStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The binding component to be used to inflate the binding object
   */
  @Deprecated
  @NonNull
  public static ToolFragmentDayStepInfoBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding.inflateInternal, which inflates the layout and returns the
    // binding typed as this class.
    return ViewDataBinding.<ToolFragmentDayStepInfoBinding>inflateInternal(inflater, R.layout.tool_fragment_day_step_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ToolFragmentDayStepInfoBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ToolFragmentDayStepInfoBinding)bind(bindingComponent, view, R.layout.tool_fragment_day_step_info);
  }

  /**
   * @param bindingComponent The binding component to be used to inflate the binding object
   */
  @Deprecated
  @NonNull
  public static ToolFragmentDayStepInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ToolFragmentDayStepInfoBinding>inflateInternal(inflater, R.layout.tool_fragment_day_step_info, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ToolFragmentDayStepInfoBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
