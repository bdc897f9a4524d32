/*
 * Lists word results with the first meaning, a collect toggle and an add-to-memorize button, and
 * keeps both states in step with the server. onBindViewHolder reads collect and memorize state
 * from CollectManager and MemorizeManager and wires throttled clicks. A collect tap calls
 * toggleCollect, which sets the icon from the returned status and refreshes CollectManager. A
 * memorize tap on an unselected button calls addToMemorize, and any response to it leads to
 * refreshMemorizedIds. That method reloads the memorized ids for the user's book into
 * MemorizeManager and rebinds every row.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.CollectManager;
import com.qd.gre.manager.MemorizeManager;
import com.qd.gre.model.CollectStatusBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WordBean;
import com.qd.gre.model.WordParaphraseBean;
import com.qd.gre.network.ApiClient;

import e.n;

import f.d0;
import f.x;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WordResultAdapter extends b_2<WordBean, WordResultAdapter.ViewHolder> {
    /**
     * A value of 1 hides the memorize button. Any other value, including the default 0, leaves its
     * visibility as it is.
     */
    int displayMode;

    @Override
    public int g() {
        return R.layout.item_word_result;
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        WordBean bean = b.get(i);
        holder.tv_title.setText(bean.name);

        // Only the first paraphrase is shown. When the list is null or empty, setText on tv_info
        // is skipped.
        if (bean.getParaphraseList() != null && bean.getParaphraseList().size() > 0) {
            holder.tv_info.setText(bean.getParaphraseList().get(0).paraphrase);
        }

        holder.iv_collect.setSelected(CollectManager.getInstance().isCollected(bean.id));

        if (displayMode == 1) {
            holder.tv_memorize.setVisibility(View.GONE);
        }

        // The selected state also acts as the guard in onMemorizeClick, so taps on an already
        // memorized word do nothing.
        if (MemorizeManager.getInstance().isMemorized(bean.id)) {
            holder.tv_memorize.setSelected(true);
            holder.tv_memorize.setText("已加入");
        } else {
            holder.tv_memorize.setSelected(false);
            holder.tv_memorize.setText("加入熟记词");
        }

        // The divider is hidden only under the last row. For example, with 3 items, position 2
        // gives 3 == 2 + 1, so the divider is hidden.
        holder.tv_line.setVisibility((b.size() == i + 1) ? View.GONE : View.VISIBLE);

        RxView.clicks(holder.tv_memorize).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onMemorizeClick(holder, bean, aVoid));
        RxView.clicks(holder.iv_collect).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onCollectClick(holder, bean, aVoid));

    }

    private void onMemorizeClick(ViewHolder holder, WordBean word, n voidNext) {
        if (holder.tv_memorize.isSelected()) {
            return;
        }

        addToMemorize(word.id);
    }

    private void onCollectClick(ViewHolder holder, WordBean word, n voidNext) {
        toggleCollect(holder.iv_collect, word.id);
    }

    public WordResultAdapter(Context context) {
        super(context);
    }

    public WordResultAdapter(Context context, int displayMode) {
        super(context);
        this.displayMode = displayMode;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;
        @BindView
        TextView tv_line;
        @BindView
        TextView tv_info;
        @BindView
        TextView tv_memorize;

        @BindView
        ImageView iv_collect;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }


    /**
     * Sends the word id as vocabularyId and sets the icon from the status the server returns,
     * instead of flipping it locally. Non-200 codes and failures leave the icon unchanged.
     */
    public void toggleCollect(final ImageView collectView, int wordId) {

        // 1. 创建参数 Map
        Map<String, Object> params = new HashMap<>();
        params.put("vocabularyId", wordId);

        // 2. 将 Map 转换为 JSON 字符串
        String json = new e_2().r(params);
        d0 jsonBody = d0.d(x.e("application/json;charset=UTF-8"), json);
        // 3. 调用接口方法
        ApiClient.getApiService().collectVocabulary(jsonBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<CollectStatusBean>>() {

                    @Override
                    public void onNext(OKBaseResponse<CollectStatusBean> response) {
                        if (response.code == 200) {
                            // 4. 获取并应用状态
                            CollectStatusBean result = response.result;
                            // status == 1 表示已收藏
                            boolean isCollected = (result.status == 1);

                            // 1. 更新 UI
                            collectView.setSelected(isCollected);

                            // 2. 通知收藏管理器状态已变化
                            CollectManager.getInstance().refreshCollects();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }


    /**
     * vocabularyIds carries a single id here, paired with the current clock-in id from
     * MemorizeManager. The refresh runs for every delivered response whatever its code, and
     * failures are ignored.
     */
    public void addToMemorize(int id) {

        // 1. 创建对应 API 结构的 Map
        Map<String, Object> params = new HashMap<>();

        params.put("vocabularyIds", id);
        params.put("clockInId", MemorizeManager.getInstance().getClockInId());

        // 2. 将 Map 转换为 JSON 字符串
        String json = new e_2().r(params);
        d0 jsonBody = d0.d(x.e("application/json;charset=UTF-8"), json);

        // 3. 调用接口方法
        ApiClient.getApiService().saveMemorize(jsonBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    public void onNext(OKBaseResponse ok) {
                        // 请求成功后，刷新已加入词汇列表
                        refreshMemorizedIds();
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Needs BookManager to hold a user book, because its id selects which memorized ids are
     * fetched. On code 200 the returned list goes to MemorizeManager before the rows are rebound.
     */
    public void refreshMemorizedIds() {
        ApiClient.getApiService().getMemorizeVocabularyIds(BookManager.getInstance().getUserBook().id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<Integer>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<Integer>> response) {
                        if (response.code == 200) {
                            // 使用 MemorizeManager 更新数据
                            MemorizeManager.getInstance().setMemorizedIds(response.result);
                            // A full rebind makes every row's memorize label and selection reflect
                            // the new ids, not just the tapped row.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }


}
