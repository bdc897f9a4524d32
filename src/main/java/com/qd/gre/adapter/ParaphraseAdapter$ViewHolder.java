/*
 * Plain row holder that only wraps the item view and binds no child views.
 */
package com.qd.gre.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParaphraseAdapter$ViewHolder extends RecyclerView.ViewHolder {

  protected ParaphraseAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
