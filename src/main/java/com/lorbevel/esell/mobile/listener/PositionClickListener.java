package com.lorbevel.esell.mobile.listener;

import android.view.View;

/**
 * The sourceId is fixed when the listener is built; every click reports that same value together
 * with the clicked view.
 */
public final class PositionClickListener implements View.OnClickListener {
    final OnItemClickCallback callback;
    final int sourceId;

    public interface OnItemClickCallback {
        void onItemClick(int sourceId, View view);
    }

    public PositionClickListener(OnItemClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }
}
