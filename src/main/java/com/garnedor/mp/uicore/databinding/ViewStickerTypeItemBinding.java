/*
 * Binds the view_sticker_type_item layout: a FrameLayout root holding an ImageView icon and a
 * TextView text. Both inflate overloads end in bind, which finds the two children by ID in order
 * and throws if either is missing, so a constructed binding never holds null views.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

/**
 * ViewBinding类，对应布局文件view_sticker_type_item.xml
 *
 * @ClassName: com.garnedor.mp.uicore.databinding.ViewStickerTypeItemBinding
 */
public final class ViewStickerTypeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ViewStickerTypeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStickerTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, for callers that add it
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStickerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching; parent must be non-null when attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.view_sticker_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStickerTypeItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup and still holds the failing ID on a break, e.g. if
        // icon is found but text is not, id equals R.id.text and the message reports text's
        // resource name.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new ViewStickerTypeItemBinding((FrameLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
