/*
 * Wraps a layout whose only exposed view is its LinearLayout root. bind does no child lookups; it
 * only checks and casts that root.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

import java.util.Objects;

public final class LayoutIpcameraBottomPopwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutIpcameraBottomPopwindowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIpcameraBottomPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIpcameraBottomPopwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step, and parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_ipcamera_bottom_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIpcameraBottomPopwindowBinding bind(@NonNull View rootView) {
        // Passing null fails here with a NullPointerException whose message is rootView, so a null
        // root is never stored.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a LinearLayout. Because no children are
        // looked up, edits inside the layout cannot make this method fail.
        return new LayoutIpcameraBottomPopwindowBinding((LinearLayout) rootView);
    }
}
