/*
 * Package-private row holder type for BannerBaseAdapter, with one protected no-argument
 * constructor.
 */
package com.qd.gre.adapter;

import androidx.recyclerview.widget.RecyclerView;

class BannerBaseAdapter$BannerViewHolder extends RecyclerView.ViewHolder {

    protected BannerBaseAdapter$BannerViewHolder() {
        super(null);
    }
}
