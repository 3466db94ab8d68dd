/*
 * Wraps an included layout whose root view is the title bar itself, exposing that one view both as
 * the root and as titleBar.
 */
package com.beldetra.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/** View binding of the plain include tool_include_title_bar, whose root is the title bar itself. */
public final class ToolIncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar titleBar;

  private ToolIncludeTitleBarBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolIncludeTitleBarBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any view that is not a TitleBar fails this cast with a ClassCastException.
    TitleBar titleBar = (TitleBar) rootView;
    return new ToolIncludeTitleBarBinding(titleBar, titleBar);
  }
}
