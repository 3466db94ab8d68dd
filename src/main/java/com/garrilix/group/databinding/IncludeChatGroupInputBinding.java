/*
 * Declares the chat input bar binding: the send button as a public field and two variables,
 * controller and viewModel, whose setters a concrete subclass implements and whose getters just
 * return the stored values. Instances come from bind(view) on an existing include_chat_group_input
 * view or from a parent layout's includes, as the chat group screen does.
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

/** Binding for include_chat_group_input: the text typed (viewModel.inputContent) and 发送. */
public abstract class IncludeChatGroupInputBinding extends ViewDataBinding {
  /**
   * The only exposed view; the text view beside it is held privately by the subclass.
   */
  @NonNull
  public final TextView tvSend;

  @Bindable
  protected ChatGroupFragment.Controller mController;

  @Bindable
  protected ChatGroupViewModel mViewModel;

  protected IncludeChatGroupInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSend = tvSend;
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

  public static IncludeChatGroupInputBinding bind(@NonNull View view) {
    return (IncludeChatGroupInputBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_chat_group_input);
  }
}
