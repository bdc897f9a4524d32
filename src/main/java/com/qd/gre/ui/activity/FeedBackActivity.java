/*
 * Collects a feedback form and submits it in two stages: a text, a contact field, a category
 * picked from a tab grid, and up to three images picked from the gallery. The submit button runs
 * submitFeedback, which validates the form and then starts uploadImages with uploadIndex and
 * imageUrls reset. uploadImages sends the images one request at a time and records each returned
 * path. After the last upload succeeds, the listener calls sendFeedback, which posts the form
 * fields and the collected paths and closes the screen on code 200. The image grid's delete action
 * and onActivityResult both change selectedImages, the list the uploads read.
 */
package com.qd.gre.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qd.gre.R;
import com.qd.gre.adapter.FeedBackTabAdapter;
import com.qd.gre.adapter.SuggestAdapter;
import com.qd.gre.network.ApiClient;
import com.qd.gre.manager.ImageLoader;
import com.qd.gre.manager.LoadingDialogManager;
import com.qd.gre.manager.SnackbarHelper;
import com.qd.gre.model.FeedBackTabBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.UpFileBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import e.n;

import f.d0;
import f.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class FeedBackActivity extends BaseActivity {
    @BindView
    EditText et_1;
    @BindView
    EditText et_2;
    FeedBackTabAdapter feedBackTabAdapter;
    @BindView
    RecyclerView rv_1;
    SuggestAdapter suggestAdapter;
    @BindView
    RecyclerView rv_2;

    @BindView
    TextView tv_btn_1;
    /**
     * Six fixed category labels, built by initFeedBackTabs and handed to the tab adapter in
     * onComplete.
     */
    List<FeedBackTabBean> feedBackTabs;
    /**
     * Starts empty, so submitFeedback refuses a form until a picture is chosen. Each gallery
     * result replaces the whole list, so a second pick does not add to the first.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>();
    /**
     * Server paths in upload order. It is recreated on every submit, so a second attempt after a
     * failure does not carry paths from the first.
     */
    List<String> imageUrls;
    /**
     * Index of the next image to send, which is also the number already uploaded.
     */
    int uploadIndex;

    /**
     * Position is the item type from the grid click. Type 1 opens the image gallery with request
     * code 1, allowing one to three images. Any other type opens the video gallery with code 2,
     * which onActivityResult ignores. The explanatory snackbar is dismissed whether or not
     * permission was granted.
     */
    private void onStoragePermissionResult(int position, Boolean granted) {
        SnackbarHelper.getInstance().dismiss();
        if (granted) {
            if (position == 1) {
                PictureSelector.create(context).openGallery(PictureMimeType.ofImage()).imageEngine(ImageLoader.getInstance()).maxSelectNum(3).minSelectNum(1).a(true)
                        .selectionMode(2).o(false)
                        .forResult(1);
            } else {
                PictureSelector.create(context).openGallery(PictureMimeType.ofVideo()).imageEngine(ImageLoader.getInstance()).maxVideoSelectNum(3).minSelectNum(1).selectionMode(2)
                        .o(true)
                        .forResult(2);
            }
        } else {
            // On denial only this toast appears, and no gallery opens.
            Toast.makeText(context, "保存失败,请打开存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSubmitClick(n view) {
        submitFeedback();
    }

    private void onImagesUploaded(Object o) {
        sendFeedback();
    }

    /**
     * Uploads the image at uploadIndex and, on code 200, stores its path, advances the index and
     * calls itself for the next one. After the last image it calls the listener. With three images
     * the loading text goes to 1/3, then 2/3, and the listener runs after the third reply. A
     * failure or a non-200 code dismisses the dialog and stops without calling the listener, so no
     * feedback is sent.
     */
    private void uploadImages(com.qd.gre.callback.ResultListener listener) {
        if (selectedImages.isEmpty()) {
            listener.onResult(null);
            return;
        }
        // getPicturePath picks the compressed or cropped copy when one exists.
        File file = new File(getPicturePath(selectedImages.get(uploadIndex)));
        final int count = selectedImages.size();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), d0.c
                (x.e("image/jpg"), file));
        ApiClient.getApiService().uploadFile(part).compose(XApi.getApiTransformer()).compose
                (XApi.getScheduler()).compose(bindLifecycle()).subscribe(new ApiSubscriber<OKBaseResponse<UpFileBean>>() {
            @Override
            protected void onFail(NetError handleException) {
                LoadingDialogManager.getInstance().dismissLoading();
            }

            @Override
            public void onNext(OKBaseResponse<UpFileBean> baseResponse) {
                if (baseResponse.code == 200) {
                    imageUrls.add(baseResponse.result.filePath);
                    uploadIndex++;
                    if (uploadIndex < count) {
                        LoadingDialogManager.getInstance().updateLoadingMessage("完成" + uploadIndex + "/" + count +
                                "张图片");
                        uploadImages(listener);
                    } else {
                        listener.onResult(null);
                    }
                } else {
                    LoadingDialogManager.getInstance().dismissLoading();
                    getToast().show(baseResponse.message);
                }
            }
        });
    }

    /**
     * The third argument is the item's view type. Type 0 is the delete control: it removes the
     * item at position i and refreshes the grid, but only when the item is an image. Any other
     * type asks for storage permission and passes the type on as the gallery choice.
     */
    public cn.droidlover.xrecyclerview.b_2 createImageItemListener() {
        return new cn.droidlover.xrecyclerview.b_2() {
            @Override
            public void a(int i, Object item, int i2, Object viewHolder) {
                super.a(i, item, i2, viewHolder);
                if (i2 == 0) {
                    //删除
                    if (((LocalMedia) item).getChooseModel() == PictureMimeType.ofImage()) {
                        selectedImages.remove(i);
                        suggestAdapter.d(selectedImages);
                    }
                } else {
                    requestStoragePermission(i2);
                }
            }
        };
    }

    /**
     * submitFeedback treats an empty or null value as no category chosen.
     */
    public String getFeedBackType() {
        return feedBackTabAdapter.selectedTitle;
    }

    /**
     * The order of adds fixes each label's place in the three-column tab grid.
     */
    public void initFeedBackTabs() {
        this.feedBackTabs = new ArrayList();
        this.feedBackTabs.add(new FeedBackTabBean("功能建议"));
        this.feedBackTabs.add(new FeedBackTabBean("程序错误"));
        this.feedBackTabs.add(new FeedBackTabBean("表示感谢"));
        this.feedBackTabs.add(new FeedBackTabBean("使用疑问"));
        this.feedBackTabs.add(new FeedBackTabBean("其他"));
        this.feedBackTabs.add(new FeedBackTabBean("账号问题"));
    }

    /**
     * Checks run in order: content, contact, at least one image, then category. The first empty
     * one shows its hint and stops, so only one message appears per tap.
     */
    public void submitFeedback() {
        if (TextUtils.isEmpty(this.et_1.getText().toString())) {
            getToast().show("在这里输入你的问题或观点...");
        } else if (TextUtils.isEmpty(this.et_2.getText().toString())) {
            getToast().show("请填写联系方式，如手机/邮箱/QQ");
        } else if (this.selectedImages.isEmpty()) {
            getToast().show("图片需要您至少上传一项");
        } else if (TextUtils.isEmpty(getFeedBackType())) {
            getToast().show("类型需要您选择一项");
        } else {
            // Both are reset before the chain starts, because uploadImages reads uploadIndex and
            // appends to imageUrls.
            uploadIndex = 0;
            imageUrls = new ArrayList<>();
            LoadingDialogManager.getInstance().showLoading(this.context, "上传图片中");
            // The chain ends in sendFeedback through onImagesUploaded once every image is stored.
            uploadImages(objectResult -> onImagesUploaded(objectResult));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    /**
     * Sets up two three-column grids: the category tabs with their fixed list, and the image grid
     * in mode 1 with the click handler that deletes images or opens the gallery.
     */
    @Override
    public void onComplete() {
        this.title = "给我们反馈";
        this.feedBackTabAdapter = new FeedBackTabAdapter(this.context);
        rv_1.setLayoutManager(new GridLayoutManager(this.context, 3));
        rv_1.setAdapter(this.feedBackTabAdapter);
        initFeedBackTabs();
        this.feedBackTabAdapter.d(this.feedBackTabs);
        this.suggestAdapter = new SuggestAdapter(this.context, 1);
        rv_2.setLayoutManager(new GridLayoutManager(this.context, 3));
        rv_2.setAdapter(this.suggestAdapter);
        this.suggestAdapter.f(createImageItemListener());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // throttleFirst drops further taps within one second, so a double tap does not start two
        // upload chains.
        RxView.clicks(this.tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> onSubmitClick(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 replaces the selection. A cancelled pick
        // leaves the previous images in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                this.selectedImages = PictureSelector.obtainMultipleResult(data);
                this.suggestAdapter.d(this.selectedImages);
            }
        }
    }

    /**
     * The usage snackbar appears only while the permission is not yet granted. The request itself
     * runs every time, and its answer goes to onStoragePermissionResult, which dismisses the
     * snackbar.
     */
    public void requestStoragePermission(int position) {
        RxPermissions rxPermissions = new RxPermissions(context);
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            SnackbarHelper.getInstance().showCustomSnackbar(this.context, rv_2, "存储权限使用说明：",
                    "用于选择图片上传场景");
        }
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> onStoragePermissionResult(position,
                granted));
    }

    /**
     * Builds a map of four fields, imgs from imageUrls, the content, the selected category and the
     * contact. It sends the map as the request body with the JSON media type.
     */
    public void sendFeedback() {
        Map<String, Object> params = new HashMap<>();
        params.put("imgs", new c.d.b.e_2().r(imageUrls));
        params.put("content", this.et_1.getText().toString());
        params.put("type", getFeedBackType());
        params.put("contactWay", this.et_2.getText().toString());
        String json = new c.d.b.e_2().r(params);
        d0 body = d0.d(x.e("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().submitFeedback(body).compose(XApi.getApiTransformer()).compose
                (XApi.getScheduler()).subscribe(new ApiSubscriber<OKBaseResponse>() {
            @Override
            protected void onFail(NetError handleException) {
                LoadingDialogManager.getInstance().dismissLoading();
                // Error type 1 is shown as having no network. Any other error shows its message
                // after the request-error prefix.
                if (handleException.getType() == 1) {
                    getToast().show("无网络连接");
                } else {
                    getToast().show("请求错误" + handleException.getMessage());
                }
            }

            @Override
            public void onNext(OKBaseResponse baseResponse) {
                LoadingDialogManager.getInstance().dismissLoading();
                // Only code 200 shows the confirmation and closes the screen. Other codes and
                // errors leave the user on the form with the reason.
                if (baseResponse.code == 200) {
                    getToast().show("您的反馈已提交");
                    finish();
                } else {
                    getToast().show(baseResponse.message);
                }
            }
        });
    }

    /**
     * Uses the compress path whenever the media is marked cropped or compressed. Otherwise it uses
     * the original path.
     */
    public String getPicturePath(LocalMedia baseMedia) {
        return (baseMedia.isCut() || baseMedia.isCompressed()) ? baseMedia.getCompressPath() : baseMedia.getPath();
    }
}
