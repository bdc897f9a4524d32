/*
 * Row holder type for AEmptyAdapter, created only through one protected no-argument constructor.
 */
package com.qd.gre.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class AEmptyAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected AEmptyAdapter$ViewHolder() {
        super(null);
    }
}
