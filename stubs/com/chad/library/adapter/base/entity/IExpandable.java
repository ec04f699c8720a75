// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not on Maven Central): only the members this project calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A list item with sub items that the adapter inserts after it on expand and removes on collapse. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
