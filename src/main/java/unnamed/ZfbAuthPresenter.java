/*
 * Starts an authorization through AliAuthHelper for the hosting activity and routes the outcome.
 * On success, the auth code, user ID and token go to AuthHelper; on failure, a toast goes through
 * the AuthView callback. Loading dismissal and cancellation are forwarded to callback and helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.AuthEvent;
import com.garrilix.common.utils.ali.AliAuthHelper;

import kotlin.Unit;

public class ZfbAuthPresenter {
    private final Context context;
    private final AuthHelper authHelper;
    private final AuthView callback;

    public ZfbAuthPresenter(Context context, AuthView callback) {
        this.context = context;
        this.callback = callback;
        // AuthHelper gets this presenter back, and the field is final and set here, so the later
        // null checks on authHelper always pass.
        authHelper = new AuthHelper(this);
    }

    private boolean isActivityGone() {
        // Casts context to Activity, so a non-Activity Context throws ClassCastException; a null
        // context counts as gone.
        return context == null || ((Activity) (context)).isFinishing() || ((Activity) (context)).isDestroyed();
    }

    //<editor-fold desc="发起支付宝授权">
    public void startAuth(ZfbAuthBean info) {
        // When the activity is finishing or destroyed, the request is skipped without any
        // callback.
        if (!this.isActivityGone()) {
            // The method references are passed as Kotlin function values, which is why the
            // handlers declare Unit returns.
            AliAuthHelper.INSTANCE.auth((Activity) context, info.getAuth_str(), this::onAuthResult, this::onAuthFailed);
        }
    }
    //</editor-fold>

    //<editor-fold desc="支付宝授权回调结果处理">

    private Unit onAuthResult(AuthEvent authResult) {
        dispatchResult(authResult.getAuthCode(), authResult.getUserId(), authResult.getToken());
        return null;
    }

    private void dispatchResult(String authCode, String userId, String token) {
        if (authHelper != null) {
            authHelper.sendResult(authCode, userId, token);
        }
    }

    private Unit onAuthFailed() {
        showToast("授权失败！");
        return null;
    }

    public void showToast(String msg) {
        if (callback != null) callback.showToast(msg);
    }

    public void dismissLoading() {
        if (callback != null) callback.dismissLoading();
    }

    public void cancelAuth() {
        if (authHelper != null) {
            authHelper.cancel();
        }
    }
}
