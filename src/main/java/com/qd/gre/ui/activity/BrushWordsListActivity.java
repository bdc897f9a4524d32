/*
 * Lists the current book's units from BookManager under the book's title. If a unit id was saved
 * under "brush_unit", it asks through a ConfirmDialog whether to resume; confirming opens
 * BrushWordsActivity on that unit and closes this list.
 */
package com.qd.gre.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.qd.gre.R;
import com.qd.gre.adapter.BrushWordsAdapter;
import com.qd.gre.manager.BookManager;
import com.qd.gre.dialog.ConfirmDialog;

public class BrushWordsListActivity extends BaseActivity {

    @BindView(value = R.id.rv_1)
    RecyclerView rv_1;
    BrushWordsAdapter adapter;

    int unitId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_words_list;
    }

    @Override
    public void onComplete() {

        title = BookManager.getInstance().getBook().title;
        rv_1.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BrushWordsAdapter(context);
        rv_1.setAdapter(adapter);
        adapter.d(BookManager.getInstance().getBookDetails());

        // 加载 进度
        unitId = cn.droidlover.xdroidmvp.c.a_2.c(context).d("brush_unit", 0);
        // 0 is the default and means there is nothing to resume, so the dialog appears only after
        // BrushWordsActivity has saved a unit. Without a confirm, the list stays open.
        if (unitId != 0) {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // 跳转
                    Router.newIntent(context)
                            .to(BrushWordsActivity.class)
                            .putInt("brush_unit", unitId)
                            .launch();
                    finish();
                }
            });
            dialog.show();
        }

    }
}
