/*
 * Shows a wheel picker of country calling codes for a TextView and fetches the list from the API
 * the first time it is needed. showPickerFor records the target view and either reuses the cached
 * list or calls fetchCountryCodes, whose success callback caches the results and then opens the
 * picker. The single shared instance keeps both the list and the last target view, so a later call
 * replaces the view that selections are written into.
 */
package com.qd.gre.manager;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qd.gre.R;
import com.qd.gre.model.CountryCodeBean;
import com.qd.gre.model.OKResponse;
import com.qd.gre.network.ApiClient;

import java.util.List;

public class CountryCodePicker {
    private static CountryCodePicker instance;
    private TextView targetTextView;
    private List<CountryCodeBean> countryCodes;

    /**
     * Only a response with succ set stores the list and opens the picker; any other reply shows
     * nothing.
     */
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
        // The picker's context, its colours and the place the selection is written all come from
        // targetTextView, so showPickerFor must set that field before this runs.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(targetTextView.getContext(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel index is used. If Name is "China" and AreaCode is "86", the
                // view shows "China+86".
                targetTextView.setText(countryCodes.get(options1).Name + "+" + countryCodes.get(options1).AreaCode);
            }
        })
                .setTextColorCenter(targetTextView.getContext().getResources().getColor(R.color.textColor))
                .setTextColorOut(targetTextView.getContext().getResources().getColor(R.color.text6))
                .setTitleBgColor(Color.WHITE)
                .setContentTextSize(20)
                .setSubmitText("完成")
                .build();
        pvOptions.setPicker(countryCodes);
        pvOptions.show();
    }

    public void showPickerFor(TextView textView) {
        targetTextView = textView;
        // An empty list is handled the same way as a missing one, so if an earlier fetch left
        // nothing usable, the next call fetches again.
        if (countryCodes == null || countryCodes.size() == 0) {
            fetchCountryCodes();
        } else {
            showPicker();
        }
    }

}
