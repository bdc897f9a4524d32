/*
 * Shows a page whose button saves the bundled sign_up1 image. A tap requests the write-storage
 * permission through RxPermissions; when it is not yet granted, an explanation snackbar appears
 * first and is dismissed once the answer arrives. A grant saves the image through AppUtils, and a
 * denial shows a toast.
 */
package com.qd.gre.ui.activity;

import android.Manifest;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.html.AppUtils;
import com.qd.gre.manager.SnackbarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import e.n;

import java.util.concurrent.TimeUnit;

public class SignUp1Activity extends BaseActivity {
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;

    @Override
    public void c() {
        title = "全科在线325分班";
    }


    @Override
    public void j() {
        super.j();
        RxView.clicks(ll_btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::saveImage);
    }


    @Override
    public int b() {
        return R.layout.activity_sign_up_1;
    }

    private void saveImage(n aVoid) {
        RxPermissions rxPermissions = new RxPermissions(d);
        // The explanation appears only while the permission is missing; the request runs in both
        // cases, and a permission already granted reports true.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            SnackbarHelper.getInstance().showCustomSnackbar(d, ll_btn, "存储权限使用说明：", "用于保存图片");
        }
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::handleSaveResult);
    }


    private void handleSaveResult(Boolean aBoolean) {
        // Dismissed on both outcomes, even when no snackbar was shown.
        SnackbarHelper.getInstance().dismiss();
        if (aBoolean) {
            Resources res = getResources();
            // The cast requires R.mipmap.sign_up1 to load as a bitmap drawable.
            BitmapDrawable mdr = (BitmapDrawable) res.getDrawable(R.mipmap.sign_up1);
            Bitmap bd = mdr.getBitmap();
            AppUtils.saveBitmap(d, bd);
        } else {
            Toast.makeText(d, "保存失败,请打开存储权限", Toast.LENGTH_SHORT).show();
        }
    }
}
