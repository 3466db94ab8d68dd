/*
 * Typed handle for the home feed layout: it exposes every view that has an id as a final field,
 * plus four variables (viewModel, pageData, clickProxy and uiState) whose setters a concrete
 * subclass implements. Callers create it with one of the inflate overloads or attach it to an
 * existing view with bind, then set the variables; the getters only return what was last set. The
 * default page include is exposed as its own binding, so its views are reached through
 * layoutDefaultPage.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.PageData;
import com.garrilix.common.network.Resource;
import com.garrilix.group.R;
import com.garrilix.group.ui.fragment.FeedHomeFragment;
import com.garrilix.group.viewmodel.FeedHomeViewModel;
import com.hjq.shape.layout.ShapeFrameLayout;

/**
 * Typed handle for fragment_feed_home: the home feed's header (avatar, name, money, withdraw and
 * customer-service buttons), the red-packet group list and the included default page.
 */
public abstract class FragmentFeedHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView withdrawIv;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references together.
   */
  @NonNull
  public final Group gpMain;

  /**
   * Nested binding for the common package's layout_default_page, reached through this field rather
   * than by view id.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivMainBg;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView rvRedPaper;

  @NonNull
  public final ShapeFrameLayout sflMain;

  @NonNull
  public final ShapeFrameLayout shapeFrameLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView textView5;

  @Bindable
  protected FeedHomeViewModel mViewModel;

  @Bindable
  protected PageData mPageData;

  @Bindable
  protected FeedHomeFragment.ProxyClick mClickProxy;

  /**
   * Declared with the raw Resource type, so any payload can be set and callers must cast what
   * getUiState returns.
   */
  @Bindable
  protected Resource mUiState;

  /**
   * _localFieldCount comes from the subclass and sizes the slots it uses to observe LiveData or
   * observable fields.
   */
  protected FragmentFeedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView withdrawIv, FrameLayout flAd, FrameLayout flTranslucent, Group gpMain,
      LayoutDefaultPageBinding layoutDefaultPage, AppCompatImageView ivHead,
      AppCompatImageView ivMainBg, AppCompatImageView ivService,
      LinearLayoutCompat linearLayoutCompat, RecyclerView rvRedPaper, ShapeFrameLayout sflMain,
      ShapeFrameLayout shapeFrameLayout, TextView textView3, TextView moneyTv,
      TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawIv = withdrawIv;
    this.flAd = flAd;
    this.flTranslucent = flTranslucent;
    this.gpMain = gpMain;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivHead = ivHead;
    this.ivMainBg = ivMainBg;
    this.ivService = ivService;
    this.linearLayoutCompat = linearLayoutCompat;
    this.rvRedPaper = rvRedPaper;
    this.sflMain = sflMain;
    this.shapeFrameLayout = shapeFrameLayout;
    this.textView3 = textView3;
    this.moneyTv = moneyTv;
    this.textView5 = textView5;
  }

  public abstract void setViewModel(@Nullable FeedHomeViewModel viewModel);

  @Nullable
  public FeedHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPageData(@Nullable PageData pageData);

  @Nullable
  public PageData getPageData() {
    return mPageData;
  }

  public abstract void setClickProxy(@Nullable FeedHomeFragment.ProxyClick clickProxy);

  @Nullable
  public FeedHomeFragment.ProxyClick getClickProxy() {
    return mClickProxy;
  }

  public abstract void setUiState(@Nullable Resource uiState);

  @Nullable
  public Resource getUiState() {
    return mUiState;
  }

  @NonNull
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads always pass DataBindingUtil.getDefaultComponent(), so any
    // registered default component applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the other component overload take the component as an Object and are
   * deprecated; the plain overloads reach them with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams against, so
    // whoever adds the view must supply them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, null, false, component);
  }

  public static FragmentFeedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedHomeBinding)bind(component, view, R.layout.fragment_feed_home);
  }
}
