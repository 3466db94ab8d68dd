/*
 * Binds an included LinearLayout's progress bar and label by id once, so callers reach both views
 * and the root through fields instead of repeated lookups.
 */
package com.garrilix.group.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrilix.group.R;

/** View binding of the plain include include_chat_group_withdraw_progress: the raffle task's progress. */
public final class IncludeChatGroupWithdrawProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  private IncludeChatGroupWithdrawProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatGroupWithdrawProgressBinding bind(@NonNull View rootView) {
    // Both views are required: if either id is missing under the root, bind throws a
    // NullPointerException naming the layout. A root that is not a LinearLayout fails the cast
    // below.
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    TextView tvProgress = rootView.findViewById(R.id.tvProgress);
    if (progressBar == null || tvProgress == null) {
      throw new NullPointerException("Missing required view in include_chat_group_withdraw_progress");
    }
    return new IncludeChatGroupWithdrawProgressBinding((LinearLayout) rootView, progressBar, tvProgress);
  }
}
