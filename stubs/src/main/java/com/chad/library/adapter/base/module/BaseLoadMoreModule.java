// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseLoadMoreModule: asks for more when the last item is bound.
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class BaseLoadMoreModule {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void loadMoreToLoading() {
        if (onLoadMoreListener == null || loading) {
            return;
        }
        loading = true;
        handler.post(() -> {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        });
    }

    /**
     * Only clears the loading flag here; the library also updates and redraws its load-more
     * footer.
     */
    public void loadMoreComplete() {
        loading = false;
    }
}
