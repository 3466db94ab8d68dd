/*
 * Offers a back button and a log-out button. The back button only closes the screen. Log-out tells
 * UserManager to end the session, relaunches the launcher activity in a cleared task, then closes
 * this activity.
 */
package com.beldetra.walk.tool.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrilix.mvvm.base.BaseDbFragment;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.FragmentLogOutBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import unnamed.UserManager;

/**
 * Log out: ends the user session and restarts the app from its launcher, in a fresh task.
 */
public class LogOutFragment extends BaseDbFragment<BaseViewModel, FragmentLogOutBinding> {

    @Override
    public int layoutId() {
        return R.layout.fragment_log_out;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Back closes only this screen and leaves the session untouched.
        getMDatabind().ivBack.setOnClickListener(v -> mActivity.finish());
        getMDatabind().btnLogOut.setOnClickListener(v -> logOut());
    }

    private void logOut() {
        // The session ends before the restart, so the launcher starts in a logged-out state.
        UserManager.getInstance().logout();
        // makeRestartActivityTask sets FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so the
        // activities of the current task are cleared. The component is named by a string, so a
        // renamed launcher class is not caught at compile time; startActivity would then throw
        // ActivityNotFoundException.
        startActivity(Intent.makeRestartActivityTask(
                new ComponentName(mActivity, "com.beldetra.walk.LauncherActivity")));
        mActivity.finish();
    }
}
