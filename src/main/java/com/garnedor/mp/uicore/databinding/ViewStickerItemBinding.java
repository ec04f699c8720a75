/*
 * Binds the view_sticker_item layout, whose root is itself an ImageView, so the root and the img
 * field are the same object. inflate builds the view and hands it to bind, which only checks for
 * null and casts, with no child lookup.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.uicore.R;

/**
 * ViewBinding类，对应布局文件view_sticker_item.xml
 *
 * @ClassName: com.garnedor.mp.uicore.databinding.ViewStickerItemBinding
 */
public final class ViewStickerItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView img;

    private ViewStickerItemBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_sticker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStickerItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout holds a single view, so no ID lookup is needed; a root that is not an
        // ImageView throws ClassCastException.
        ImageView img = (ImageView) rootView;

        return new ViewStickerItemBinding((ImageView) rootView, img);
    }
}
