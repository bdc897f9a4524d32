/*
 * Edits one profile field, chosen by the "type" extra: 1 nickname, 2 sex, 3 birth date, 4
 * position, 5 school, and any other value grade, with 1 used when the extra is missing. onComplete
 * shows the matching control, filled from the session's stored user. The sex list and the date
 * picker write into user as soon as a choice is made, while text fields are copied in when the
 * save button is pressed. saveUserInfo then sends every profile field, changed or not, and on a
 * 200 reply posts HomePresenter so UserInfoActivity reloads, then closes.
 */
package com.qd.gre.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.SexAdapter;
import com.qd.gre.base.HomePresenter;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.UserBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.html.AppUtils;

import e.n;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

// 资料类型设置页面，包括 昵称，性别，生日，位置，学校，年级
public class UserInfoSettingActivity extends BaseActivity {

    /**
     * Read once when the activity is created. Every edit is written into this object and
     * saveUserInfo sends it whole, so the session must already hold a user before this screen
     * opens, since onComplete dereferences it.
     */
    UserBean user = UserSession.getInstance().getUser();

    @BindView(R.id.et_1)
    EditText et_1;
    SexAdapter sexAdapter;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_birth_date)
    TextView tv_birth_date;
    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    /**
     * Set from the intent in onComplete. saveEditedText uses it to decide which field receives the
     * text box.
     */
    private int editType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_setting;
    }

    @Override
    public void onComplete() {
        editType = getIntent().getIntExtra("type", 1);
        // Case order does not affect matching. For example, type 7 lands in default and shows the
        // grade box, just as type 6 does.
        switch (editType) {
            case 2:
                title = "设置性别";
                rv_1.setVisibility(View.VISIBLE);
                sexAdapter = new SexAdapter(context);
                rv_1.setLayoutManager(new LinearLayoutManager(context));
                rv_1.setAdapter(sexAdapter);
                // The current sex is preselected before items 0, 1 and 2 are set. A tap stores the
                // tapped value in user.sex, which reaches the server only when the button is
                // pressed.
                sexAdapter.selectedSex = user.sex;
                sexAdapter.setData(new Integer[]{0, 1, 2});
                sexAdapter.setItemListener(new cn.droidlover.xrecyclerview.b_2<Integer, SexAdapter.ViewHolder>() {
                    @Override
                    public void a(int layoutResId, Integer data, int position, SexAdapter.ViewHolder holder) {
                        super.a(layoutResId, data, position, holder);
                        user.sex = data;
                    }
                });
                break;
            case 3:
                title = "设置生日";
                tv_birth_date.setText(user.birthDate);
                rl_1.setVisibility(View.VISIBLE);
                break;
            case 4:
                title = "设置位置";
                et_1.setHint("请输入位置");
                et_1.setText(user.position);
                et_1.setVisibility(View.VISIBLE);
                break;
            case 5:
                title = "设置学校";
                et_1.setHint("请输入学校");
                et_1.setText(user.school);
                et_1.setVisibility(View.VISIBLE);
                break;
            default:
                title = "设置年级";
                et_1.setHint("请输入年级");
                et_1.setText(user.grade);
                et_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                title = "设置昵称";
                et_1.setHint("请输入昵称");
                et_1.setText(user.nickName);
                et_1.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        RxView.clicks(tv_btn).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::saveEditedText);
        RxView.clicks(rl_1).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onBirthRowClicked);
    }

    /**
     * Copies the text box into the field for types 1, 4, 5 and 6. For types 2 and 3 the value was
     * already set by the list or the picker, so only saveUserInfo runs. Text is stored exactly as
     * typed, including an empty string.
     */
    private void saveEditedText(n n) {
        if (editType == 1) {
            user.nickName = et_1.getText().toString();
        }
        if (editType == 4) {
            user.position = et_1.getText().toString();
        }
        if (editType == 5) {
            user.school = et_1.getText().toString();
        }
        if (editType == 6) {
            user.grade = et_1.getText().toString();
        }
        saveUserInfo();
    }

    private void onBirthRowClicked(n n) {
        showBirthDatePicker();
    }

    /**
     * Shows only year, month and day columns. On confirm, the date is formatted as a four-digit
     * year, two-digit month and two-digit day joined by hyphens, stored in user.birthDate and
     * shown at once. Cancel and scroll changes do nothing.
     */
    private void showBirthDatePicker() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                user.birthDate = sdf.format(date);
                tv_birth_date.setText(user.birthDate);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setSubmitColor(getResources().getColor(R.color.picker_submit)).setTitleBgColor(Color.WHITE).setCancelColor(getResources().getColor(R.color.picker_cancel)).setContentTextSize(20).setSubmitText("完成").build()
                .show();
    }

    /**
     * Sends every field so that one update request covers all editing types. On failure the screen
     * stays open. On a 200 reply, the HomePresenter post makes UserInfoActivity call loadUserInfo,
     * and then this screen finishes.
     */
    public void saveUserInfo() {
        Map<String, Object> data = new HashMap<>();
        data.put("headImage", user.headImage);
        data.put("nickName", user.nickName);
        data.put("sex", user.sex);
        data.put("birthDate", user.birthDate);
        data.put("position", user.position);
        data.put("school", user.school);
        data.put("grade", user.grade);
        data.put("isSystemNotice", user.isSystemNotice);
        data.put("isOverdueDataClear", user.isOverdueDataClear);
        ApiClient.getApiService().updateUser(AppUtils.toJsonBody(data))
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(bindLifecycle())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {

                    @Override
                    protected void onFail(NetError error) {
                        if (error.getType() == 1) {
                            getToaster().b("无网络连接");
                        } else {
                            getToaster().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse okBaseResponse) {
                        if (okBaseResponse.code == 200) {
                            // 通知订阅方刷新用户资料
                            BusProvider.getBus().post(new HomePresenter());
                            finish();
                        }
                    }
                });
    }
}
