// Stand-in for LoadSir (not on Maven Central): only the members this project calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state page (loading, empty, error...) that a LoadService can show in place of its target.
 * Subclasses give the layout; one view is inflated from it per LoadService.
 */
public abstract class Callback {
    protected abstract int onCreateView();

    /** A tap on this state's view; return true to handle it here instead of calling the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Used by LoadService: inflates this state's view. */
    public final View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }

    /** Used by LoadService: routes a tap to onReloadEvent. */
    public final boolean handleReload(Context context, View view) {
        return onReloadEvent(context, view);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
