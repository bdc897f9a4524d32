// Stand-in for AllenVersionChecker's DownloadBuilder: shows the app's version dialog; commit downloads the apk with OkHttp (honouring api.server) with progress in the downloading dialog, then hands it to the system installer; cancel tells the force-update listener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit2.Retrofit;

public class DownloadBuilder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final UIData uiData;
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private boolean showDownloadingDialog = true;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    /** The apk is downloaded afresh every time here. */
    public DownloadBuilder setForceRedownload(boolean force) {
        // The flag is ignored in this stub. In the library, false lets an apk already downloaded
        // be installed without fetching it again.
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder builder) {
        // Ignored, so no download notification is ever posted. The library shows one by default.
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    /** Shows the version dialog; its commit and cancel buttons carry the ids versionchecklib_version_dialog_commit and _cancel. */
    public void executeMission(Context context) {
        // This stub needs a custom version dialog listener and fails when none was set. The
        // library falls back to its own default dialog.
        Dialog dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = dialog.findViewById(id(context, "versionchecklib_version_dialog_commit"));
        View cancel = dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel"));
        commit.setOnClickListener(v -> {
            dialog.dismiss();
            download(context);
        });
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (forceUpdateListener != null) {
                    forceUpdateListener.onShouldForceUpdate();
                }
            });
        }
        dialog.show();
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void download(Context context) {
        Dialog progress = showDownloadingDialog ? downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData) : null;
        if (progress != null) {
            progress.show();
        }
        File apk = new File(context.getCacheDir(), "update.apk");
        Schedulers.io().scheduleDirect(() -> {
            boolean done = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(Retrofit.serverUrl(HttpUrl.get(uiData.downloadUrl))).build()).execute();
                 InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                long total = response.body().contentLength(), read = 0;
                byte[] buffer = new byte[8192];
                int shown = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    if (progress != null && percent != shown) {
                        shown = percent;
                        MAIN.post(() -> downloadingDialogListener.updateUI(progress, percent, uiData));
                    }
                }
                done = response.isSuccessful();
            } catch (IOException ignored) {
                // a failed download just closes the dialog
            }
            boolean downloaded = done;
            MAIN.post(() -> {
                if (progress != null) {
                    progress.dismiss();
                }
                if (downloaded) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        });
    }
}
