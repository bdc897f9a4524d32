package com.qd.gre.manager;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.qd.gre.R;
import com.qd.gre.model.CountryCodeBean;
import com.qd.gre.model.OKResponse;
import com.qd.gre.network.ApiClient;

import java.util.List;

public class CountryCodePicker {
    private static CountryCodePicker instance;
    private TextView targetTextView;
    private List<CountryCodeBean> countryCodes;

    private void fetchCountryCodes() {
        ApiClient.getApiService().getCountryCodes()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKResponse<List<CountryCodeBean>>>() {

                    @Override
                    public void onNext(OKResponse<List<CountryCodeBean>> countryCodeResponse) {
                        if (countryCodeResponse.succ) {
                            countryCodes = countryCodeResponse.results;
                            showPicker();
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {

                    }
                });
    }

    public static CountryCodePicker getInstance() {
        if (instance == null) {
            instance = new CountryCodePicker();
        }
        return instance;
    }

    private void showPicker() {
        com.bigkoo.pickerview.f.b_2 pvOptions = new com.bigkoo.pickerview.b.a_2(targetTextView.getContext(), new com.bigkoo.pickerview.d.e_2() {

            @Override
            public void a(int options1, int option2, int options3, View v) {
                targetTextView.setText(countryCodes.get(options1).Name + "+" + countryCodes.get(options1).AreaCode);
            }
        })
                .c(targetTextView.getContext().getResources().getColor(R.color.textColor))
                .e(targetTextView.getContext().getResources().getColor(R.color.text6))
                .f(Color.WHITE)
                .b(20)
                .d("完成")
                .a();
        pvOptions.z(countryCodes);
        pvOptions.u();
    }

    public void showPickerFor(TextView textView) {
        targetTextView = textView;
        if (countryCodes == null || countryCodes.size() == 0) {
            fetchCountryCodes();
        } else {
            showPicker();
        }
    }

}
