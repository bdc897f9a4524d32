/*
 * Shows a bottom sheet of three horizontal option rows: font size, definition display and a number
 * choice. Each row's selection goes through a_2 under its own key and is then reported to an
 * optional listener. setupList ties row n to the key word_setting_n. It passes that key and the
 * row's first item to a_2's f and uses the result as the preselected style. On a tap it passes the
 * key and the tapped text to a_2's j, then calls onSettingChanged. Mode 2 hides the
 * definition-display row; the one-argument constructor leaves mode at 0, so all three rows show.
 */
package com.qd.gre.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.c.a_2;
import cn.droidlover.xrecyclerview.b_2;

import com.qd.gre.R;
import com.qd.gre.adapter.WordSettingStyleAdapter;

import java.util.ArrayList;
import java.util.List;

public class WordSettingDialog extends Dialog {

    public WordSettingDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        // mode is still 0 here, so initViews keeps every row visible.
        initViews();
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Assigned before initViews in both constructors, because setupList uses it for the adapter,
     * the layout manager and the a_2 calls.
     */
    private Context context;
    private View contentView;
    /**
     * May be null. A tap still reaches a_2, but nobody is notified. setListener is called after
     * construction, so it only affects later taps.
     */
    private SettingChangeListener listener;

    public void setListener(SettingChangeListener listener) {
        this.listener = listener;
    }

    public WordSettingDialog(Context context, int mode) {
        super(context, R.style.BottomDialog);
        this.context = context;
        // mode must be set before initViews, which reads it to decide whether to hide the
        // definition row.
        this.mode = mode;
        initViews();
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void initViews() {

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_word_setting, null);
        RecyclerView fontSizeRecycler = contentView.findViewById(R.id.firstRecycler);
        RecyclerView defineDisplayRecycler = contentView.findViewById(R.id.secondRecycler);
        RelativeLayout defineDisplayLayout = contentView.findViewById(R.id.defineDisplayLayout);
        RecyclerView numberRecycler = contentView.findViewById(R.id.thirdRecycler);

        // The first argument becomes the key suffix. Swapping these calls would make each row read
        // and write another row's key.
        setupList(1, fontSizeRecycler, createFontSizeItems());
        setupList(2, defineDisplayRecycler, createVisibilityItems());
        setupList(3, numberRecycler, createNumberItems());

        if (mode == 2) {
            defineDisplayLayout.setVisibility(View.GONE);
        }

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    /**
     * Only the value 2 changes behaviour; any other value shows all three rows.
     */
    private int mode;

    private List<String> createFontSizeItems() {
        List<String> items = new ArrayList<>();
        items.add("标准");
        items.add("小");
        items.add("大");
        return items;
    }

    private List<String> createVisibilityItems() {
        List<String> items = new ArrayList<>();
        items.add("隐藏");
        items.add("显示");
        return items;
    }

    private List<String> createNumberItems() {
        List<String> items = new ArrayList<>();
        items.add("1");
        items.add("2");
        items.add("3");
        return items;
    }

    /**
     * Builds one horizontal row for items and wires its selection to the key word_setting_ plus
     * index. For example, index 1 uses word_setting_1 and falls back to 标准, the first item.
     */
    private void setupList(int index, RecyclerView recyclerView, List<String> items) {
        WordSettingStyleAdapter adapter = new WordSettingStyleAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.d(items);
        adapter.selectedStyle = a_2.c(context).f(
                "word_setting_" + index,
                items.get(0));
        adapter.f(new b_2<String, WordSettingStyleAdapter.ViewHolder>() {
            @Override
            public void a(int position, String data, int action, WordSettingStyleAdapter.ViewHolder holder) {
                // The listener is called after the a_2 call for the tapped value, so
                // onSettingChanged runs once that value has been handed over under the row's key.
                super.a(position, data, action, holder);
                a_2.c(context).j("word_setting_" + index, data);
                if (WordSettingDialog.this.listener != null) {
                    WordSettingDialog.this.listener.onSettingChanged();
                }
            }
        });
    }

    public interface SettingChangeListener {
        void onSettingChanged();
    }
}
