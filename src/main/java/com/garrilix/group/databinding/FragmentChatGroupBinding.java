/*
 * Holds typed references to the chat group screen's views and four variables (controller,
 * resource, retryListener, viewModel) for fragment_chat_group, while a concrete subclass
 * implements the setters and turns them into view updates. The fragment gets an instance through
 * inflate or bind, both using the default binding component, then sets the variables; nothing is
 * drawn from them until the subclass runs its bindings. The money and input includes are nested
 * bindings that share the controller and viewModel, while the withdraw-progress include is only
 * wrapped around its view.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.chat_group.ChatGroupPageBean;
import com.garrilix.common.network.OnRetryListener;
import com.garrilix.common.network.Resource;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment;
import com.garrilix.group.chat_group.widget.ChatRefreshLayout;
import com.garrilix.group.viewmodel.ChatGroupViewModel;

/**
 * Binding for fragment_chat_group: the title, the balance and raffle-task rows, the message list
 * with its pull-down refresh, the input bar, and the loading/error page (resource, retryListener).
 */
public abstract class FragmentChatGroupBinding extends ViewDataBinding {
  /**
   * View fields are final and filled once by the constructor from the subclass's mapped view
   * array, so they stay fixed for the binding's life.
   */
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final IncludeChatGroupInputBinding includeInput;

  @NonNull
  public final IncludeChatGroupMoneyBinding includeMoney;

  @NonNull
  public final IncludeChatGroupWithdrawProgressBinding includeMoneyWithdrawProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ChatRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLottery;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable fields are written only by the subclass setters; the getters here just return them
   * and trigger no rebind.
   */
  @Bindable
  protected ChatGroupFragment.Controller mController;

  @Bindable
  protected Resource<ChatGroupPageBean> mResource;

  @Bindable
  protected OnRetryListener mRetryListener;

  @Bindable
  protected ChatGroupViewModel mViewModel;

  protected FragmentChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, IncludeChatGroupInputBinding includeInput,
      IncludeChatGroupMoneyBinding includeMoney,
      IncludeChatGroupWithdrawProgressBinding includeMoneyWithdrawProgress, RecyclerView recyclerView,
      ChatRefreshLayout refreshLayout, TextView tvBack, TextView tvLottery, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.includeInput = includeInput;
    // Registering each include as contained ties it to this binding, so the parent's binding pass
    // can also run the include's pending bindings.
    setContainedBinding(this.includeInput);
    this.includeMoney = includeMoney;
    setContainedBinding(this.includeMoney);
    this.includeMoneyWithdrawProgress = includeMoneyWithdrawProgress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBack = tvBack;
    this.tvLottery = tvLottery;
    this.tvTitle = tvTitle;
  }

  public abstract void setController(@Nullable ChatGroupFragment.Controller controller);

  @Nullable
  public ChatGroupFragment.Controller getController() {
    return mController;
  }

  public abstract void setResource(@Nullable Resource<ChatGroupPageBean> resource);

  @Nullable
  public Resource<ChatGroupPageBean> getResource() {
    return mResource;
  }

  public abstract void setRetryListener(@Nullable OnRetryListener retryListener);

  @Nullable
  public OnRetryListener getRetryListener() {
    return mRetryListener;
  }

  public abstract void setViewModel(@Nullable ChatGroupViewModel viewModel);

  @Nullable
  public ChatGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the layout's root takes LayoutParams built
    // against that parent without being added to it.
    return ViewDataBinding.<FragmentChatGroupBinding>inflateInternal(inflater, R.layout.fragment_chat_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatGroupBinding bind(@NonNull View view) {
    return (FragmentChatGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_group);
  }
}
