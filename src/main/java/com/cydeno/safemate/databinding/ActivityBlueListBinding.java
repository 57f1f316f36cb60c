/*
 * Maps the activity_blue_list layout onto typed fields: a header with a back button and title, a
 * SwipeRefreshLayout, a ListView inside a RelativeLayout, and a button named blueScanBtn.
 * Construction always goes through bind, which inflate also calls after building the tree from the
 * layout resource. bind finds the seven children by id, stops at the first absent one and reports
 * it by name. Code holding a binding can therefore read every field without null checks.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityBlueListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton blueListBack;

    @NonNull
    public final RelativeLayout blueListHeader;

    @NonNull
    public final SwipeRefreshLayout blueListLayout;

    @NonNull
    public final TextView blueListTitle;

    @NonNull
    public final ListView blueListView;

    @NonNull
    public final RelativeLayout blueListViewContent;

    @NonNull
    public final Button blueScanBtn;

    private ActivityBlueListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton blueListBack, @NonNull RelativeLayout blueListHeader,
            @NonNull SwipeRefreshLayout blueListLayout, @NonNull TextView blueListTitle,
            @NonNull ListView blueListView, @NonNull RelativeLayout blueListViewContent,
            @NonNull Button blueScanBtn) {
        this.rootView = rootView;
        this.blueListBack = blueListBack;
        this.blueListHeader = blueListHeader;
        this.blueListLayout = blueListLayout;
        this.blueListTitle = blueListTitle;
        this.blueListView = blueListView;
        this.blueListViewContent = blueListViewContent;
        this.blueScanBtn = blueScanBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlueListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps root as the layout's own top view
        // for bind. With attachToParent true, the caller must pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_blue_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlueListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step sets id first and looks up second. If, say, blue_list_layout is missing, the
        // block exits with id equal to R.id.blue_list_layout, and blue_list_title onward are never
        // searched.
        missingId: {
            id = R.id.blue_list_back;
            ImageButton blueListBack = rootView.findViewById(id);
            if (blueListBack == null) {
                break missingId;
            }

            id = R.id.blue_list_header;
            RelativeLayout blueListHeader = rootView.findViewById(id);
            if (blueListHeader == null) {
                break missingId;
            }

            id = R.id.blue_list_layout;
            // The generic findViewById result is cast to the declared type. A view of another
            // class under this id therefore fails with ClassCastException instead of breaking out
            // of the block.
            SwipeRefreshLayout blueListLayout = rootView.findViewById(id);
            if (blueListLayout == null) {
                break missingId;
            }

            id = R.id.blue_list_title;
            TextView blueListTitle = rootView.findViewById(id);
            if (blueListTitle == null) {
                break missingId;
            }

            id = R.id.blue_list_view;
            ListView blueListView = rootView.findViewById(id);
            if (blueListView == null) {
                break missingId;
            }

            id = R.id.blue_list_view_content;
            RelativeLayout blueListViewContent = rootView.findViewById(id);
            if (blueListViewContent == null) {
                break missingId;
            }

            id = R.id.blue_scan_btn;
            Button blueScanBtn = rootView.findViewById(id);
            if (blueScanBtn == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root.
            return new ActivityBlueListBinding((RelativeLayout) rootView, blueListBack,
                    blueListHeader, blueListLayout, blueListTitle, blueListView, blueListViewContent,
                    blueScanBtn);
        }
        // Builds the message from the resource name of the missing id. For example, the message
        // ends in id/blue_scan_btn when only the scan button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
