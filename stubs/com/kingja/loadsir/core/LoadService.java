// Stand-in for LoadSir (not on Maven Central): only the members this project calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Switches one wrapped view between its own content (success) and the registered state pages. */
public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View target;
    private final Context context;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.context = target.getContext();
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(context);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            if (lp != null) {
                parent.addView(loadLayout, index, lp);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (lp != null) {
            loadLayout.setLayoutParams(lp);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /** The frame that took the target's place. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        for (View view : stateViews.values()) {
            view.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    /** Shows the state page of the given Callback class, which must have been added to the builder. */
    public void showCallback(Class<? extends Callback> callback) {
        // This stub changes the views on the calling thread, so it must be called on the main
        // thread; LoadSir's own layout posts a call made from another thread to the main thread.
        View shown = stateView(callback);
        for (View view : stateViews.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.INVISIBLE);
    }

    /** Lets the caller change the view of a state page (shown or not). */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, stateView(callback));
        return this;
    }

    private View stateView(Class<? extends Callback> type) {
        View view = stateViews.get(type);
        if (view != null) {
            return view;
        }
        Callback callback = null;
        for (Callback c : callbacks) {
            if (c.getClass() == type) {
                callback = c;
            }
        }
        if (callback == null) {
            throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
        }
        final Callback cb = callback;
        final View created = cb.createView(context, loadLayout);
        created.setOnClickListener(v -> {
            if (!cb.handleReload(context, v) && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        created.setVisibility(View.GONE);
        loadLayout.addView(created);
        stateViews.put(type, created);
        return created;
    }
}
