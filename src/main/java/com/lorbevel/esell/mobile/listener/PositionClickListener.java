package com.lorbevel.esell.mobile.listener;

import android.view.View;

/**
 * The position is fixed when the listener is built; every click reports that same value together
 * with the clicked view.
 */
public final class PositionClickListener implements View.OnClickListener {
    final OnItemClickCallback callback;
    final int position;

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }

    public PositionClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
