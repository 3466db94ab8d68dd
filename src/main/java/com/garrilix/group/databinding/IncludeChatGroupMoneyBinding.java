/*
 * Declares the balance row binding: tvMoney as its public view and the controller and viewModel
 * variables, which the parent chat group binding sets and a concrete subclass implements; the
 * getters return the last stored values with no side effects. bind(view) attaches it to an
 * existing include_chat_group_money view with the default component.
 */
package com.garrilix.group.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.R;
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment;
import com.garrilix.group.viewmodel.ChatGroupViewModel;

/** Binding for include_chat_group_money: the balance (viewModel.userMoney) and the withdraw button. */
public abstract class IncludeChatGroupMoneyBinding extends ViewDataBinding {
  /**
   * The balance text; the withdraw button beside it is held privately by the subclass.
   */
  @NonNull
  public final TextView tvMoney;

  @Bindable
  protected ChatGroupFragment.Controller mController;

  @Bindable
  protected ChatGroupViewModel mViewModel;

  protected IncludeChatGroupMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
  }

  public abstract void setController(@Nullable ChatGroupFragment.Controller controller);

  @Nullable
  public ChatGroupFragment.Controller getController() {
    return mController;
  }

  public abstract void setViewModel(@Nullable ChatGroupViewModel viewModel);

  @Nullable
  public ChatGroupViewModel getViewModel() {
    return mViewModel;
  }

  public static IncludeChatGroupMoneyBinding bind(@NonNull View view) {
    return (IncludeChatGroupMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_chat_group_money);
  }
}
