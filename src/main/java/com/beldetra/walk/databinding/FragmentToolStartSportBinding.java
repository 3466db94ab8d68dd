/*
 * Typed access to the exercise screen: btnStart and the three stat texts are final fields, while
 * the countdown, the panel and the pause and resume views stay inside the generated subclass. Two
 * @Bindable variables feed it. The view model's LiveData drive the texts and visibilities, and the
 * timer controller is what the pause and resume clicks call. All inflate and bind overloads
 * resolve through ViewDataBinding keyed by fragment_tool_start_sport.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolStartSportFragment;
import com.beldetra.walk.viewmodel.ToolStartSportViewModel;
import com.beldetra.walk.widget.HJProgressButton;

/** Binding for fragment_tool_start_sport: countdown, running panel, pause/resume and the hold-to-finish button. */
public abstract class FragmentToolStartSportBinding extends ViewDataBinding {
  @NonNull
  public final HJProgressButton btnStart;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until set; the subclass reads it only when a pause or resume click arrives, so setting it
   * late is enough.
   */
  @Bindable
  protected ToolStartSportFragment.TimerController mTimerController;

  /**
   * With none set, every text is empty and both the countdown and the pause button show.
   */
  @Bindable
  protected ToolStartSportViewModel mViewModel;

  /**
   * The subclass passes 7 here, one observed slot per LiveData on the view model.
   */
  protected FragmentToolStartSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HJProgressButton btnStart, TextView tvKcal, TextView tvLength, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.tvKcal = tvKcal;
    this.tvLength = tvLength;
    this.tvTime = tvTime;
  }

  /**
   * setVariable with BR.timerController ends here.
   */
  public abstract void setTimerController(@Nullable ToolStartSportFragment.TimerController timerController);

  @Nullable
  public ToolStartSportFragment.TimerController getTimerController() {
    return mTimerController;
  }

  /**
   * setVariable with BR.viewModel ends here; the subclass then re-reads every LiveData.
   */
  public abstract void setViewModel(@Nullable ToolStartSportViewModel viewModel);

  @Nullable
  public ToolStartSportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentToolStartSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolStartSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolStartSportBinding>inflateInternal(inflater, R.layout.fragment_tool_start_sport, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolStartSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolStartSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are dropped until the caller attaches it.
    return ViewDataBinding.<FragmentToolStartSportBinding>inflateInternal(inflater, R.layout.fragment_tool_start_sport, null, false, component);
  }

  public static FragmentToolStartSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolStartSportBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view is returned as is.
    return (FragmentToolStartSportBinding)bind(component, view, R.layout.fragment_tool_start_sport);
  }
}
