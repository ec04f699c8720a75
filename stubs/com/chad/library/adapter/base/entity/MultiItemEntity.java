// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not on Maven Central): only the members this project calls.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which view type (and so which layout) it uses. */
public interface MultiItemEntity {
    int getItemType();
}
