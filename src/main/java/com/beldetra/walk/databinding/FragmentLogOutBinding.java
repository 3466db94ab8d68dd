/*
 * Typed access to the log-out page's views, with btnLogOut and ivBack as final fields set once by
 * the generated subclass. All overloads route through ViewDataBinding with fragment_log_out as the
 * key, so the layout id decides which binding class comes back.
 */
package com.beldetra.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.hjq.shape.view.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;

/** Typed handle for fragment_log_out: the back button and the log-out button. */
public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnLogOut;

  @NonNull
  public final ImageView ivBack;

  /**
   * Parameters come in name order, btnLogOut before ivBack, whatever their slot numbers in the
   * layout.
   */
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnLogOut, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogOut = btnLogOut;
    this.ivBack = ivBack;
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload takes one directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout_ attributes are not applied until the
    // caller attaches it.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_log_out; an existing binding on it is
    // returned as is.
    return (FragmentLogOutBinding)bind(component, view, R.layout.fragment_log_out);
  }
}
