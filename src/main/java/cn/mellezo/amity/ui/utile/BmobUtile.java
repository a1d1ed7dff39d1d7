/*
 * Runs an app update check through Bmob's update agent, with the mode picked by type: 1 is a
 * wifi-only normal update, 2 a forced update behind a waiting dialog, and 3 a wifi-only silent
 * update. Each call initializes Bmob, then creates an UpdateListener and registers it before any
 * check starts, so the result reaches it. Only in forced mode does the listener close the dialog
 * and show the outcome as a toast. Any other type value initializes Bmob and registers a listener
 * but starts no check.
 */
package cn.mellezo.amity.ui.utile;

import android.app.Activity;
import android.app.Dialog;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.listener.BmobUpdateListener;
import cn.bmob.v3.update.BmobUpdateAgent;
import cn.bmob.v3.update.UpdateResponse;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;

/**
 * Bmob相关
 */
public class BmobUtile {

    /**
     * Bmob 更新采用原始的
     *
     * @param activity 上下文
     * @param type     类型 1、自动更新 2、强制更新 3、静默更新
     */
    public static void apkUpdate(Activity activity, int type) {
        Bmob.initialize(activity, "YOUR_BMOB_APP_ID");
        UpdateListener updateListener = new UpdateListener(type);
        BmobUpdateAgent.setUpdateListener(updateListener);
        switch (type) {
            case 1:
                //仅在有wifi时才进行更新
                BmobUpdateAgent.setUpdateOnlyWifi(true);
                BmobUpdateAgent.update(activity);
                break;
            case 2:
                CustomWaitingDialog waitingDialog = new CustomWaitingDialog(activity);
                waitingDialog.show();
                // The listener keeps the dialog so that it can be dismissed when the agent reports
                // a result.
                updateListener.setDialog(waitingDialog);
                BmobUpdateAgent.forceUpdate(activity);
                break;
            case 3:
                BmobUpdateAgent.setUpdateOnlyWifi(true);
                BmobUpdateAgent.silentUpdate(activity);
                break;
        }
    }

    /**
     * 更新监听
     */
    static class UpdateListener implements BmobUpdateListener {
        /**
         * The dialog is set only for type 2; for other types it stays null.
         */
        private Dialog dialog;
        private int type;

        public UpdateListener(int type) {
            this.type = type;
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
            DLog.e("onUpdateReturned更新", "updateStatus:" + updateStatus);
            // For types 1 and 3 the result is only logged through DLog, and nothing is shown to
            // the user.
            if (type == 2) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Any status not listed here closes the dialog without a toast.
                switch (updateStatus) {
                    case 1:
                        ToastUtile.showToast("已是最新版本");
                        break;
                    case 3:
                        ToastUtile.showToast("v" + updateResponse.version_i + ":版本已被忽略");
                        break;
                    case -1:
                        ToastUtile.showToast("版本获取失败");
                        break;
                }
            }
        }
    }
}
