/*
 * Wraps the view_set_stoke_width layout so callers get its LinearLayout root and its SeekBar as
 * typed fields. Both inflate overloads end in bind, which looks up the SeekBar by ID and throws if
 * it is absent, so a constructed binding never holds a null view.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

/**
 * ViewBinding类，对应布局文件view_set_stoke_width.xml
 *
 * @ClassName: com.garnedor.mp.uicore.databinding.ViewSetStokeWidthBinding
 */
public final class ViewSetStokeWidthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar stokeWidthSeekbar;

    private ViewSetStokeWidthBinding(@NonNull LinearLayout rootView,
            @NonNull SeekBar stokeWidthSeekbar) {
        this.rootView = rootView;
        this.stokeWidthSeekbar = stokeWidthSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSetStokeWidthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's layout_ attributes are not turned into LayoutParams
        // until some container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSetStokeWidthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, while a non-null parent still supplies
        // matching LayoutParams; attaching is done by hand below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_set_stoke_width, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSetStokeWidthBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block sends every failed lookup to one error path, and id still holds the ID
        // last tried, so the message names the view that was missing.
        missingId: {
            id = R.id.stoke_width_seekbar;
            SeekBar stokeWidthSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (stokeWidthSeekbar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ViewSetStokeWidthBinding((LinearLayout) rootView, stokeWidthSeekbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
