/*
 * Shows the user's profile and lets them open an editor for one field, change the avatar, or log
 * out. onComplete subscribes to HomePresenter events on the bus and then loads the profile and the
 * company name looked up by IP. Any later HomePresenter post reloads the profile, including the
 * one UserInfoSettingActivity sends after a save. A new avatar passes from the ActionDialog
 * through a permission request and PictureSelector into onActivityResult. uploadAvatar then sends
 * the file, updateHeadImage stores the returned path on the server, and the HomePresenter post
 * that follows refreshes the page.
 */
package com.qd.gre.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.rxbus.RxBus;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qd.gre.R;
import com.qd.gre.base.HomePresenter;
import com.qd.gre.dialog.ActionDialog;
import com.qd.gre.manager.ImageLoader;
import com.qd.gre.manager.LoadingDialogManager;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.SnackbarHelper;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.ByIPBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.OKDataResponse;
import com.qd.gre.model.UpFileBean;
import com.qd.gre.model.UserBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.html.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import e.n;

import f.d0;
import f.x;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

// 基本资料页面
public class UserInfoActivity extends BaseActivity {

    /**
     * Set by loadUserInfo on a 200 response, or from the session's stored user when an avatar
     * upload answers before the profile has loaded. showUserInfo, updateHeadImage and the upload
     * callback all read it.
     */
    UserBean user;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birth_date)
    TextView tv_birth_date;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_ip)
    TextView tv_ip;
    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;

    /**
     * Rows rl_1 to rl_6 open the setting screen with types 1 to 6; see bindListeners.
     */
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    RelativeLayout rl_3;
    @BindView(R.id.rl_4)
    RelativeLayout rl_4;
    @BindView(R.id.rl_5)
    RelativeLayout rl_5;
    @BindView(R.id.rl_6)
    RelativeLayout rl_6;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onComplete() {
        title = "个人资料";

        // Registered before the first load, so a profile change posted from a setting screen while
        // this page is open makes loadUserInfo run again. The subscription is keyed on this
        // activity, which logout later unregisters.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<HomePresenter>() {
            @Override
            public void onEvent(HomePresenter homePresent) {
                loadUserInfo();
            }
        });
        // The two loads run independently. Only loadIpAddress is composed with
        // LoadingTransformer.bindLoading.
        loadUserInfo();
        loadIpAddress();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens one editor, not two.
        RxView.clicks(rl_1).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openNickNameSetting);
        RxView.clicks(rl_2).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openSexSetting);
        RxView.clicks(rl_3).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openBirthDateSetting);
        RxView.clicks(rl_4).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openPositionSetting);
        RxView.clicks(rl_5).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openSchoolSetting);
        RxView.clicks(rl_6).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openGradeSetting);
        RxView.clicks(tv_btn_1).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::logout);
        RxView.clicks(rl_head).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::chooseAvatar);
    }

    /**
     * UserInfoSettingActivity.onComplete reads types 1 to 6 to pick nickname, sex, birth date,
     * position, school or grade. That screen saves and posts HomePresenter, which reloads this
     * page.
     */
    private void openNickNameSetting(n event) {
        Router.newIntent(context).to(UserInfoSettingActivity.class)
                .putInt("type", 1).launch();
    }

    private void openSexSetting(n event) {
        Router.newIntent(context).to(UserInfoSettingActivity.class)
                .putInt("type", 2).launch();
    }

    private void openBirthDateSetting(n event) {
        Router.newIntent(context).to(UserInfoSettingActivity.class)
                .putInt("type", 3).launch();
    }

    private void openPositionSetting(n event) {
        Router.newIntent(context).to(UserInfoSettingActivity.class)
                .putInt("type", 4).launch();
    }

    private void openSchoolSetting(n event) {
        Router.newIntent(context).to(UserInfoSettingActivity.class)
                .putInt("type", 5).launch();
    }

    private void openGradeSetting(n event) {
        Router.newIntent(context).to(UserInfoSettingActivity.class)
                .putInt("type", 6).launch();
    }

    /**
     * Clears the session's user and token first. It then posts HomePresenter so bus subscribers
     * refresh against the emptied session, and only after that unregisters this activity from the
     * bus and closes it.
     */
    private void logout(n event) {
        UserSession.getInstance().setUser(null);
        UserSession.getInstance().setToken(null);
        BusProvider.getBus().post(new HomePresenter());
        BusProvider.getBus().unregister(this);
        finish();
    }

    /**
     * The primary choice picks from the gallery and needs storage permission. The secondary choice
     * takes a photo and needs camera and storage permission. Both end in a single-image
     * PictureSelector with a 1:1 crop at 160x160 and report back through onActivityResult.
     */
    private void chooseAvatar(n event) {
        // 选择头像来源：相册或拍照
        ActionDialog dialog = new ActionDialog(context);
        dialog.setListener(new ActionDialog.ActionListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onPrimaryClick() {
                RxPermissions rxPermissions = new RxPermissions(context);
                // The explanation snackbar appears only when the permission is not yet held.
                // startPictureSelector dismisses it once the request answers, whether or not
                // permission was granted.
                if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    SnackbarHelper.getInstance().showCustomSnackbar(context, rl_head, "存储权限使用说明：", "用于选择图片和视频");
                }
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                                    startPictureSelector(granted);
                                }
                        );
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSecondaryClick() {
                RxPermissions rxPermissions = new RxPermissions(context);
                // Either missing permission shows the explanation. The request asks for both, and
                // granted is true only when both are granted.
                if (!rxPermissions.isGranted(Manifest.permission.CAMERA)
                        || !rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    SnackbarHelper.getInstance().showCustomSnackbar(context, rl_head, "相机和存储权限使用说明：", "用于拍照并存储照片场景");
                }
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            startCameraSelector(granted);
                        });
            }

            // 选择图片
            private void startPictureSelector(Boolean granted) {
                SnackbarHelper.getInstance().dismiss();
                if (granted) {
                    // Request code 188 is matched in onActivityResult, so the two places must stay
                    // in step.
                    PictureSelector.create(context)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(ImageLoader.getInstance())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .selectionMode(1)
                            .m(true)
                            .b(true)
                            .a(true)
                            .cropImageWideHigh(160, 160)
                            .withAspectRatio(1, 1)
                            .d(true)
                            .q(false)
                            .r(false)
                            .l(false)
                            .minimumCompressSize(100)
                            .n(true)
                            .o(true)
                            .g(false)
                            .forResult(188);// 结果回调onActivityResult code
                } else {
                    Toast.makeText(context, "失败,请打开存储权限", Toast.LENGTH_SHORT).show();
                }
            }

            // 拍照
            private void startCameraSelector(Boolean granted) {
                SnackbarHelper.getInstance().dismiss();
                if (granted) {
                    // Same crop settings as the gallery path but with request code 909.
                    // onActivityResult treats 188 and 909 alike.
                    PictureSelector.create(context)
                            .openCamera(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .selectionMode(1)
                            .m(true)
                            .b(true)
                            .a(true)
                            .cropImageWideHigh(160, 160)
                            .withAspectRatio(1, 1)
                            .d(true)
                            .q(false)
                            .r(false)
                            .minimumCompressSize(100)
                            .n(true)
                            .o(true)
                            .forResult(909);// 结果回调onActivityResult code
                } else {
                    Toast.makeText(context, "保存失败,请打开相机和存储权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends only headImage, read from user, so user must already hold the new path; uploadAvatar
     * sets it just before calling this. A 200 reply posts HomePresenter, and this activity's own
     * subscription then reloads the profile and redraws the avatar.
     */
    public void updateHeadImage() {
        Map<String, Object> data = new HashMap<>();
        data.put("headImage", user.headImage);
        ApiClient.getApiService().updateUser(AppUtils.toJsonBody(data))
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(bindLifecycle())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {

                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 is reported as no network connection. Every other type is
                        // reported as a request error with its message appended.
                        if (error.getType() == 1) {
                            getToaster().b("无网络连接");
                        } else {
                            getToaster().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                        if (response.code == 200) {
                            // 通知订阅方刷新用户资料
                            BusProvider.getBus().post(new HomePresenter());
                        }
                    }
                });
    }

    public void showUserInfo() {
        tv_nick_name.setText(user.nickName);
        // Sex codes: 0 shows female, 1 male, and any other value, such as 2 from the sex picker,
        // shows unknown.
        tv_sex.setText(user.sex == 0 ? "女" : user.sex == 1 ? "男" : "未知");
        tv_birth_date.setText(user.birthDate);
        tv_position.setText(user.position);
        tv_school.setText(user.school);
        tv_grade.setText(user.grade);
        // Draws headImage into iv_icon as a circular picture.
        ILFactory.getLoader().loadCirclePic(user.headImage, iv_icon, null);
    }

    /**
     * The multipart part is named "file" and carries the file's own name. On a 200 reply, the
     * server's filePath becomes user.headImage and updateHeadImage saves it to the profile. On
     * failure only the loading dialog is dismissed, and a non-200 reply changes nothing.
     */
    public void uploadAvatar(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), d0.c(x.e("image/jpg"), file));
        ApiClient.getApiService().uploadFile(part)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(bindLifecycle())
                .subscribe(new ApiSubscriber<OKBaseResponse<UpFileBean>>() {

                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialogManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onNext(OKBaseResponse<UpFileBean> response) {
                        if (response.code == 200) {
                            if (user == null) {
                                user = UserSession.getInstance().getUser();
                            }
                            user.headImage = response.result.filePath;
                            updateHeadImage();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("uploadFile", "uploadFile");
        // The outer switch is on resultCode and the inner one on requestCode. Only RESULT_OK with
        // 188 (gallery) or 909 (camera) leads to an upload; cancellations and other codes do
        // nothing here.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                    case 909:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file;
                        // Only the first selected item is used, matching maxSelectNum(1). A
                        // compressed image is uploaded from its compress path; otherwise the crop
                        // output path is used.
                        if (selectList.get(0).isCompressed()) {
                            file = new File(selectList.get(0).getCompressPath());
                        } else {
                            file = new File(selectList.get(0).getCutPath());
                        }
                        uploadAvatar(file);
                        break;
                }
                break;
        }
    }

    /**
     * Fills tv_ip with kpCompany from the by-IP lookup. Failures are ignored and leave tv_ip as it
     * was.
     */
    public void loadIpAddress() {
        ApiClient.getApiService().getCompanyByIp()
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .compose(bindLifecycle())
                .subscribe(new ApiSubscriber<OKDataResponse<ByIPBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(OKDataResponse<ByIPBean> response) {
                        tv_ip.setText(response.data.kpCompany);
                    }
                });
    }

    /**
     * On a 200 reply, stores the profile both in user and in the session, then redraws the page.
     * Other codes and failures leave everything unchanged. Unlike the other requests here, this
     * chain is not composed with bindLifecycle().
     */
    public void loadUserInfo() {
        ApiClient.getApiService().getUser()
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<UserBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(OKBaseResponse<UserBean> response) {
                        if (response.code == 200) {
                            user = response.result;
                            UserSession.getInstance().setUser(response.result);
                            showUserInfo();
                        }
                    }
                });
    }
}
