/*
 * Declares the typed binding for the tool_fragment_user layout. It holds direct references to the
 * title bar include, the avatar image, two recycler views, and the user info panel with its two
 * text views. It also holds the bindable view model and the navigator, which a subclass pushes
 * into those views. Callers get an instance from one of the static inflate or bind factories, each
 * of which hands the layout id to the AndroidX ViewDataBinding base class, and then call
 * setViewModel and setListener so the subclass schedules a rebind.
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

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolUserFragment;
import com.beldetra.walk.viewmodel.ToolUserViewModel;

public abstract class ToolFragmentUserBinding extends ViewDataBinding {
  /**
   * Source of the name, subtitle and nickname LiveData shown in the text views. The subclass reads
   * it on each rebind, and it may be null until set.
   */
  @Bindable
  protected ToolUserViewModel mViewModel;

  /**
   * Notified when the user info panel is tapped; while it is null, the tap is dropped.
   */
  @Bindable
  protected ToolUserFragment.ToolUserNavigator mListener;

  /**
   * Binding of the included white title bar, kept so its own bindings and lifecycle owner can be
   * driven together with this one.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBar;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ShapeRecyclerView rvUserCenter;

  @NonNull
  public final ShapeRecyclerView rvUserPage;

  @NonNull
  public final ShapeConstraintLayout userInfoLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userSubText;

  /**
   * Receives every mapped view but stores only seven of them: flToolUserHead and imageView are
   * accepted and kept nowhere, and ivToolUserHead, rvToolUserCenter and rvToolUserPage fill
   * ivUserHead, rvUserCenter and rvUserPage. _localFieldCount tells the base class how many
   * observed slots to reserve.
   */
  protected ToolFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout flToolUserHead, ImageView imageView, TitleBarWhiteBinding titleBar,
      ImageView ivToolUserHead, ShapeRecyclerView rvToolUserCenter, ShapeRecyclerView rvToolUserPage,
      ShapeConstraintLayout userInfoLayout, TextView userNameText, TextView userSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ivUserHead = ivToolUserHead;
    this.rvUserCenter = rvToolUserCenter;
    this.rvUserPage = rvToolUserPage;
    this.userInfoLayout = userInfoLayout;
    this.userNameText = userNameText;
    this.userSubText = userSubText;
  }

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  public abstract void setListener(@Nullable ToolUserFragment.ToolUserNavigator listener);

  /**
   * Uses the process-wide default binding component; attachToRoot has its usual LayoutInflater
   * meaning, so true adds the inflated view to root.
   */
  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the base class builds for the inflated tree.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must come from
   * tool_fragment_user, since that layout id drives the lookup.
   */
  public static ToolFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentUserBinding)bind(component, view, R.layout.tool_fragment_user);
  }
}
