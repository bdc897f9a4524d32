/*
 * Shows picked local media items followed by a trailing add tile, which appears while fewer than
 * maxCount items are held. Item rows show the image, a delete icon and, for video, a duration.
 * Tapping the delete icon reports the item through c()'s a with view type 0. Tapping an item row
 * opens an external preview. Tapping the add tile reports through the same a call with a null item
 * and the constructor's clickType. The adding and removing of items happens outside this class.
 */
package com.qd.gre.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qd.gre.R;
import com.qd.gre.html.AppUtils;

import e.n;

import java.util.concurrent.TimeUnit;

/**
 * 意见
 */
public class SuggestAdapter extends b_2<LocalMedia, SuggestAdapter.ViewHolder> {

    /**
     * Cap on how many items the list can hold before the add tile disappears.
     */
    private int maxCount = 3;
    /**
     * Passed as the view type when the add tile is tapped. A listener can tell add taps from
     * delete taps (type 0) by this value only if it is not 0.
     */
    private int clickType;

    public SuggestAdapter(Context context, int clickType) {
        super(context);
        this.clickType = clickType;
    }

    // 1：末尾的添加项，2：已选的图片或视频
    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size lies one past the last item, which is the extra slot
        // that getItemCount adds.
        if (isAddItem(position))
            return 1;
        return 2;
    }

    private boolean isAddItem(int position) {
        return position == b.size();
    }

    @Override
    public int getItemCount() {
        // For example, 2 items give a count of 3 with the add tile at position 2, while 3 items
        // give a count of 3 with no add tile.
        if (b.size() < maxCount)
            return b.size() + 1;
        return b.size();
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All three parts have their visibility set on every bind, because a recycled holder may
        // have shown the other row type before.
        holder.iv_del.setVisibility(getItemViewType(position) == 2 ? View.VISIBLE : View.GONE);
        holder.iv_img.setVisibility(getItemViewType(position) == 2 ? View.VISIBLE : View.GONE);
        holder.rl_add.setVisibility(getItemViewType(position) == 1 ? View.VISIBLE : View.GONE);
        if (getItemViewType(position) == 1) {
            RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> onAddClick(position, holder, c));
        } else {
            // Only reached for positions below the list size, so get stays in range.
            LocalMedia item = b.get(position);
            // Cut or compressed media is shown from its compressed path; all other media is shown
            // from its original path.
            String path = (item.isCut() || item.isCompressed()) ? item.getCompressPath() :
                    item.getPath();
            Glide
                    .with(a)
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_img);

            // The duration is visible only for video, but its text is set for every item.
            holder.tv_duration.setVisibility(item.getChooseModel() == PictureMimeType.ofVideo() ? View.VISIBLE : View.GONE);
            holder.tv_duration.setText(AppUtils.formatDuration(item.getDuration()));
            // The delete tap only reports the item; removing it and refreshing the list are left
            // to the listener.
            RxView.clicks(holder.iv_del).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> onDeleteClick(position, item, holder, c));
            RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> onPreviewClick(item, path, position, c));
        }

    }

    private void onPreviewClick(LocalMedia item, String path, int position, n c) {
        if (item.getChooseModel() == PictureMimeType.ofVideo()) {
            // The context is cast to Activity, so this adapter must be created with an Activity
            // context. A video plays from its own path.
            PictureSelector.create((Activity) a).externalPictureVideo(path);
        } else {
            // Images open a preview over the whole list b, starting at the tapped position.
            PictureSelector.create((Activity) a).externalPicturePreview(position, b, 0);
        }
    }

    /**
     * The position and item are the ones captured at bind time.
     */
    private void onDeleteClick(int position, LocalMedia item, ViewHolder holder, n c) {
        if (c() != null)
            c().a(position, item, 0, holder);
    }

    private void onAddClick(int position, ViewHolder holder, n c) {
        if (c() != null)
            c().a(position, null, this.clickType, holder);
    }

    @Override
    public int g() {
        return R.layout.adapter_suggest;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_add)
        RelativeLayout rl_add;
        @BindView(R.id.iv_del)
        ImageView iv_del;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_duration)
        TextView tv_duration;

        public ViewHolder(View itemView) {
            super(itemView);
            cn.droidlover.xdroidmvp.f.c_2.b(this, itemView);
        }
    }

}
