/*
 * Abstract binding for red_anim_layout. It offers static inflate and bind factories but exposes no
 * view fields. The constructor accepts eight views, among them a Lottie animation and a ShapeView,
 * and passes only the component, root and field count to the superclass. The inflate overloads end
 * in ViewDataBinding.inflateInternal with this layout, and the bind overloads cast the superclass
 * bind result for it. Overloads that take no component use the default component from
 * DataBindingUtil.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.group.R;

public abstract class RedAnimLayoutBinding extends ViewDataBinding {

  protected RedAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mainText, TextView redAnimCoinCount, TextView redAnimGone,
      ImageView redAnimIcon, ImageView redAnimIconTan, TextView redAnimMoreBtn,
      LottieAnimationView redCoinAnimation, ShapeView redSprot) {
    // The eight view parameters are not stored, so this binding gives access only to what
    // ViewDataBinding itself holds, such as the root.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates red_anim_layout and returns the binding created for it; root and attachToRoot work
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<RedAnimLayoutBinding>inflateInternal(inflater, R.layout.red_anim_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<RedAnimLayoutBinding>inflateInternal(inflater, R.layout.red_anim_layout, null, false, component);
  }

  public static RedAnimLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedAnimLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from red_anim_layout.
    return (RedAnimLayoutBinding)bind(component, view, R.layout.red_anim_layout);
  }
}
