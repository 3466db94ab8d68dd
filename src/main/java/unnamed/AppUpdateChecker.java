/*
 * Asks UpdateApi whether a newer build exists, then either shows a "latest version" toast or opens
 * a popup that offers to download the APK. checkUpdate sends the installed version code, and
 * onSuccess passes the reply to handleUpdateInfo. That method compares the returned version with
 * the installed one and may call showUpdateDialog. Confirming the dialog builds and starts a
 * DownloadRequest. Request failures are dropped silently, and the shared instance is the only
 * state.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.garrilix.common.R;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.dialog.UpdateDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 应用升级检测
 */

public class AppUpdateChecker {
    /**
     * Created eagerly and holds no fields, so calls made through it need no particular order.
     */
    public static AppUpdateChecker instance = new AppUpdateChecker();

    private void showUpdateDialog(Activity activity, UpdateInfoBean bean) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        final BasePopupView popupView = new UpdateDialog(activity, bean, new SelectCallback() {
            @Override
            public void onConfirm() {
                DownloadRequest request = DownloadRequest.create();
                // The name is the app name directly followed by the version name, e.g. app name
                // plus "1.2.0" gives "<app name>1.2.0.apk".
                request.setFileName(App.context.getString(R.string.app_name) + bean.getVersionname() + ".apk");

                request.setUrl(bean.getLink());
                request.setIconRes(R.mipmap.ic_launcher);
                // A null or empty MD5 from the server is passed on as an empty string, never as
                // null.
                if (TextUtils.isEmpty(bean.getApkMd5())) {
                    request.setMd5("");
                } else {
                    request.setMd5(bean.getApkMd5());
                }
                request.start();
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    public void checkUpdate(Activity activity, boolean isShowToast) {
        UpdateApi updateApi = new UpdateApi();
        String versionCodeStr = AppVersion.getVersionCode() + "";
        updateApi
                .requestUpdate(versionCodeStr, new UpdateApi.UpdateCallback<UpdateInfoBean>() {
                    @Override
                    public void onSuccess(UpdateInfoBean bean, int errorType, String errorMsg) {
                        // A null bean means no update info: it is silent when isShowToast is
                        // false, otherwise handleUpdateInfo shows the "already latest" toast.
                        if (bean == null && !isShowToast) {
                            return;
                        }
                        handleUpdateInfo(activity, bean);
                    }

                    // Failures produce no toast, even when isShowToast is true.
                    @Override
                    public void onFailure(boolean requestSuccess, int errorType, String errorMsg) {
                    }


                });
    }

    private void handleUpdateInfo(Activity activity, UpdateInfoBean bean) {
        if (bean == null) {
            ToastUtils.show("当前已是最新版本");
            return;
        }
        if (bean != null) {
            // Any difference in version code, higher or lower, opens the dialog; only equality
            // shows the toast.
            if (bean.getVersion() != AppVersion.getVersionCode()) {
                showUpdateDialog(activity, bean);
            } else {
                ToastUtils.show("当前已是最新版本");
            }
        }
    }

}
