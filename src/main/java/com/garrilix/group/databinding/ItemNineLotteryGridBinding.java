/*
 * Abstract binding for one cell of the nine-grid lottery. It exposes the cell's center image, flag
 * image and content background view as final fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_nine_lottery_grid, and the bind overloads
 * cast the superclass bind result for that layout. Overloads that take no component use the
 * default component from DataBindingUtil.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.R;

public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final View itemContentBg;

  /**
   * The views come from slots 1, 2 and 3 of the Impl's bindings array.
   */
  protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, ImageView flagImage, View itemContentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.flagImage = flagImage;
    this.itemContentBg = itemContentBg;
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the cell unattached, which suits callers that attach it
    // themselves.
    return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, null, false, component);
  }

  public static ItemNineLotteryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_nine_lottery_grid.
    return (ItemNineLotteryGridBinding)bind(component, view, R.layout.item_nine_lottery_grid);
  }
}
