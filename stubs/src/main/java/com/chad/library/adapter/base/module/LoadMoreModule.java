// Stand-in for BaseRecyclerViewAdapterHelper 3's LoadMoreModule: adapters that implement it get a BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
