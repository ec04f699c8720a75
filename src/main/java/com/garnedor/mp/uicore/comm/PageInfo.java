/*
 * Mutable page counter starting at 1; nextPage increments it, and reset restores 1 so isFirstPage
 * is true again.
 */
package com.garnedor.mp.uicore.comm;

/**
 * 页码信息，用于列表分页使用
 */
public class PageInfo {
    public int page = 1;

    public boolean isFirstPage() {
        
        return page == 1;
    }

    public void nextPage() {
        
        page++;
    }

    public void reset() {
        
        page = 1;
    }
}
