/*
 * Shows a bottom sheet with one word's details: name, phonetic, optional equivalents and level,
 * paraphrase rows with their examples, related questions and a collect toggle. The constructor
 * stores the word before initViews, which reads it to fill every view, and then pins the window to
 * the bottom at full display width. The collect button's selected state starts from
 * CollectManager's cached ids. Tapping the collect layout calls submitCollect, which posts the
 * word id to the server and, on code 200, sets the button from the returned status and has
 * CollectManager reload its ids.
 */
package com.qd.gre.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.ParaphraseExampleAdapter;
import com.qd.gre.adapter.QuestionAdapter;
import com.qd.gre.manager.CollectManager;
import com.qd.gre.model.CollectStatusBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WordBean;
import com.qd.gre.model.WordParaphraseExampleBean;
import com.qd.gre.network.ApiClient;

import f.d0;
import f.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 单词详情弹窗
 */
public class WordDetailDialog extends Dialog {

    public WordDetailDialog(Context context, WordBean word) {
        super(context, R.style.BottomDialog);
        // Must be assigned before initViews runs, since initViews reads word on almost every line.
        this.word = word;
        initViews();
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Full display width with wrap-content height, so together with BOTTOM gravity the sheet
        // spans the bottom edge of the screen.
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private WordBean word;
    private View contentView;

    private void initViews() {

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_word_detail, null);

        TextView nameText = contentView.findViewById(R.id.nameText);
        TextView phoneticText = contentView.findViewById(R.id.phoneticText);
        LinearLayout collectLayout = contentView.findViewById(R.id.collectLayout);
        LinearLayout equivalentLayout = contentView.findViewById(R.id.equivalentLayout);
        TextView closeButton = contentView.findViewById(R.id.closeButton);
        TextView collectButton = contentView.findViewById(R.id.collectButton);
        TextView equivalentText = contentView.findViewById(R.id.equivalentText);
        RecyclerView paraphraseRecycler = contentView.findViewById(R.id.firstRecycler);
        RecyclerView questionRecycler = contentView.findViewById(R.id.secondRecycler);
        RatingBar ratingBar = contentView.findViewById(R.id.ratingBar);

        // The equivalents row and the rating bar are only made visible when there is data.
        // Otherwise they keep whatever visibility the layout gives them; a level of 0 leaves the
        // rating bar untouched.
        if (!TextUtils.isEmpty(word.equivalentWords)) {
            equivalentLayout.setVisibility(View.VISIBLE);
            equivalentText.setText(word.equivalentWords);
        }

        if (word.level != 0) {
            ratingBar.setVisibility(View.VISIBLE);
            // The int level becomes the star count directly; for example, level 3 sets a rating of
            // 3.0.
            ratingBar.setRating(word.level);
        }

        nameText.setText(word.name);
        // The phonetic is wrapped as 美.[...], so "ab" shows 美.[ab]. A null phonetic shows 美.[null]
        // through string concatenation.
        phoneticText.setText("美.[" + word.phonetic + "]");
        // Read once when the dialog is built. Later changes to CollectManager's ids reach this
        // button only through submitCollect.
        collectButton.setSelected(CollectManager.getInstance().isCollected(word.id));

        // Paraphrase i is paired with example i, for the shorter of the two lengths. For example,
        // 3 paraphrases and 2 examples give 2 rows, and the third paraphrase is dropped.
        if (word.getParaphraseList() != null && word.getExample() != null && !word.getExample().isEmpty()) {
            int size = Math.min(word.getExample().size(), word.getParaphraseList().size());
            List<WordParaphraseExampleBean> paraphraseExampleBeans = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                WordParaphraseExampleBean paraphraseExampleBean = new WordParaphraseExampleBean();
                paraphraseExampleBean.paraphrase = word.getParaphraseList().get(i).paraphrase;
                paraphraseExampleBean.en = word.getExample().get(i).en;
                paraphraseExampleBean.zh = word.getExample().get(i).zh;
                paraphraseExampleBeans.add(paraphraseExampleBean);
            }

            ParaphraseExampleAdapter paraphraseAdapter = new ParaphraseExampleAdapter(getContext());
            paraphraseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            paraphraseRecycler.setAdapter(paraphraseAdapter);
            paraphraseAdapter.d(paraphraseExampleBeans);
        } else {
            // Reached with a null or empty example list. Each paraphrase gets its own row, with
            // en and zh left unset. A null paraphrase list attaches no adapter at all.
            if (word.getParaphraseList() != null && (word.getExample() == null || word.getExample().isEmpty())) {
                List<WordParaphraseExampleBean> paraphraseExampleBeans = new ArrayList<>();
                for (int i = 0; i < word.getParaphraseList().size(); i++) {
                    WordParaphraseExampleBean paraphraseExampleBean = new WordParaphraseExampleBean();
                    paraphraseExampleBean.paraphrase = word.getParaphraseList().get(i).paraphrase;
                    paraphraseExampleBeans.add(paraphraseExampleBean);
                }
                ParaphraseExampleAdapter paraphraseAdapter = new ParaphraseExampleAdapter(getContext());
                paraphraseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                paraphraseRecycler.setAdapter(paraphraseAdapter);
                paraphraseAdapter.d(paraphraseExampleBeans);
            }
        }

        //题目
        if (word.getQuestions() != null) {
            questionRecycler.setVisibility(View.VISIBLE);
            // A question list forces the rating bar visible even when level is 0, in which case it
            // shows whatever rating the layout set.
            ratingBar.setVisibility(View.VISIBLE);
            QuestionAdapter questionAdapter = new QuestionAdapter(getContext());
            questionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            questionRecycler.setAdapter(questionAdapter);
            questionAdapter.d(word.getQuestions());
        }

        // Both click streams drop repeat taps within one second of the first. A fast double tap on
        // collect therefore sends one request instead of two.
        RxView.clicks(closeButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onCloseClick);

        RxView.clicks(collectLayout)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(e -> onCollectClick(collectButton, e));
        // requestWindowFeature has to come before setContentView, so these steps must stay in this
        // order.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    private void onCloseClick(e.n ignored) {
        dismiss();
    }

    private void onCollectClick(TextView collectButton, e.n ignored) {
        submitCollect(collectButton);
    }

    /**
     * The button passed in is the one whose selected state is set from the server's reply. The
     * request says nothing about the desired state, so the server's status alone decides the
     * result.
     */
    public void submitCollect(TextView collectButton) {
        HashMap<String, Object> param = new HashMap<>();
        // The body carries only the word id, under the key vocabularyId.
        param.put("vocabularyId", word.id);
        String json = new e_2().r(param);
        d0 body = d0.d(x.e("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().collectVocabulary(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<CollectStatusBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<CollectStatusBean> response) {
                        // Only code 200 changes anything. Any other code, and onFail, leave both
                        // the button and the cached ids as they were.
                        if (response.code == 200) {
                            // A status of 1 selects the button; any other value, such as 0, clears
                            // it.
                            boolean isCollected = response.result.status == 1;
                            collectButton.setSelected(isCollected);
                            // refreshCollects is a second asynchronous request. Until it returns,
                            // isCollected can still report the old value for this word.
                            CollectManager.getInstance().refreshCollects();
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }
}
