/*
 * Compares a server VersionBean with the installed version code and, when the server version is
 * newer, starts AllenVersionChecker's download-only flow with custom dialogs. checkUpdate first
 * turns versionBean.content into a numbered multi-line message, then chooses the forced or the
 * normal path by updateType. Both paths use the same downloading dialog and notification icon. The
 * context given to checkUpdate is kept in a field because the downloading dialog's updateUI reads
 * string resources from it. When there is no update, a toast appears only for checks started from
 * settings.
 */
package com.qd.gre.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.google.gson.reflect.TypeToken;
import com.qd.gre.R;
import com.qd.gre.model.VersionBean;
import com.qd.gre.dialog.LayoutDialog;

import java.util.List;

public class UpdateChecker {
    private static UpdateChecker instance;

    /**
     * Set by checkUpdate before any dialog listener is created; updateUI reads resources from it.
     */
    private Context context;

    /**
     * Normal-update dialog built from layout_update_dialog. Neither the back button nor a touch
     * outside cancels it.
     */
    private CustomVersionDialogListener createNormalDialogListener() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                Dialog dialog = new LayoutDialog(context, R.style.update_dialog, R.layout.layout_update_dialog);
                TextView textView = dialog.findViewById(R.id.tv_msg);
                TextView tv_title = dialog.findViewById(R.id.dialog_title);
                textView.setText(versionBundle.getContent());
                tv_title.setText(versionBundle.getTitle());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                return dialog;
            }
        };
    }

    /**
     * Forced-update variant with the same setup, using layout_update_dialog2 and the
     * tv_update_title view id instead of dialog_title.
     */
    private CustomVersionDialogListener createForceDialogListener() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                Dialog dialog = new LayoutDialog(context, R.style.update_dialog, R.layout.layout_update_dialog2);
                TextView textView = dialog.findViewById(R.id.tv_msg);
                TextView tv_title = dialog.findViewById(R.id.tv_update_title);
                textView.setText(versionBundle.getContent());
                tv_title.setText(versionBundle.getTitle());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                return dialog;
            }
        };
    }

    private CustomDownloadingDialogListener createDownloadingDialogListener() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // Built once without any progress set; the library then passes each new progress
                // value to updateUI.
                Dialog dialog = new LayoutDialog(context, R.style.update_dialog, R.layout.layout_update_progress_dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);

                return dialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView textView = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                // The progress value is formatted into the versionchecklib_progress string and a
                // percent sign is appended, so 42 becomes that string formatted with 42 followed
                // by "%".
                textView.setText(context.getResources().getString(R.string.versionchecklib_progress, progress) + "%");

            }
        };
    }

    public static UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    /**
     * Returns an empty string instead of throwing if the package lookup fails.
     */
    public static final String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns 0 on failure, which makes any server version above 0 count as newer in checkUpdate.
     */
    public static final int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
        }
        return 0;
    }

    public void checkUpdate(Context context, VersionBean versionBean, boolean fromSettings) {
        this.context = context;
        int appVersionCode = getVersionCode(context);
        // The content string and a List<String> TypeToken type are passed to e_2.j, and the result
        // is used directly for the numbered message below.
        List<String> updateInfoList = new c.d.b.e_2().j(versionBean.content, new TypeToken<List<String>>() {
        }.getType());
        String updateInfo = "";
        // Builds a numbered list: ["Fix A", "Add B"] gives "1. Fix A\n2. Add B", and an empty list
        // leaves updateInfo empty.
        for (int i = 0; i < updateInfoList.size(); i++) {
            if (i == 0) {
                updateInfo = "1. " + updateInfoList.get(0);
            } else {
                updateInfo = updateInfo + "\n" + (i + 1) + ". " + updateInfoList.get(i);
            }
        }
        // Compared with the integer version code, not the version name, so the server's version
        // field must hold a code.
        if (versionBean.version > appVersionCode) {

            // updateType 2 selects the forced path; every other value takes the normal path.
            if (versionBean.updateType == 2) {
                // 强制更新
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create()
                                        .setDownloadUrl(versionBean.packageFileUrl)
                                        .setTitle(versionBean.title)
                                        .setContent(updateInfo))
                        .setCustomVersionDialogListener(createForceDialogListener())
                        .setShowDownloadingDialog(true)
                        .setForceRedownload(true)
                        .setCustomDownloadingDialogListener(createDownloadingDialogListener())
                        .setNotificationBuilder(NotificationBuilder
                                .create()
                                .setIcon(R.mipmap.icon_app))
                        .setForceUpdateListener(new ForceUpdateListener() {
                            // When the library signals that a forced update must be enforced, the
                            // calling context is finished. On this path checkUpdate must receive
                            // an Activity for the cast to succeed.
                            @Override
                            public void onShouldForceUpdate() {
                                ((Activity)context).finish();
                            }
                        })
                        .executeMission(context);

            } else {
                // 普通更新
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create()
                                        .setDownloadUrl(versionBean.packageFileUrl)
                                        .setTitle(versionBean.title)
                                        .setContent(updateInfo))
                        .setCustomVersionDialogListener(createNormalDialogListener())
                        .setShowDownloadingDialog(true)
                        .setCustomDownloadingDialogListener(createDownloadingDialogListener())
                        .setForceRedownload(true)
                        .setNotificationBuilder(NotificationBuilder
                                .create()
                                .setIcon(R.mipmap.icon_app))
                        .setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {
                               
                            }
                        })
                        .executeMission(context);

            }
        } else {
            // Stays silent for automatic checks; only a check from settings tells the user the app
            // is already current.
            if (fromSettings) {
                Toast.makeText(context,"已经是最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
