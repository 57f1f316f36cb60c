/*
 * Binds the activity_blue_waiting layout: a header RelativeLayout, an ImageView, and four
 * TextViews for the countdown, progress, text and title. Either inflate method builds the tree and
 * hands it to bind, and bind may also be called on a tree built elsewhere. bind looks up the six
 * views in a fixed order and throws on the first that is absent. Otherwise it stores them in final
 * fields through the private constructor.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityBlueWaitingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only references are held; this class never changes the text, image or visibility of any
     * view.
     */
    @NonNull
    public final TextView esptouchSmartConfigureWaitingCountdown;

    @NonNull
    public final RelativeLayout esptouchSmartConfigureWaitingHeader;

    @NonNull
    public final ImageView esptouchSmartConfigureWaitingImage;

    @NonNull
    public final TextView esptouchSmartConfigureWaitingProgress;

    @NonNull
    public final TextView esptouchSmartConfigureWaitingText;

    @NonNull
    public final TextView esptouchSmartConfigureWaitingTitle;

    /**
     * Reached only from bind, once all six lookups have returned views.
     */
    private ActivityBlueWaitingBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView esptouchSmartConfigureWaitingCountdown,
            @NonNull RelativeLayout esptouchSmartConfigureWaitingHeader,
            @NonNull ImageView esptouchSmartConfigureWaitingImage,
            @NonNull TextView esptouchSmartConfigureWaitingProgress,
            @NonNull TextView esptouchSmartConfigureWaitingText,
            @NonNull TextView esptouchSmartConfigureWaitingTitle) {
        this.rootView = rootView;
        this.esptouchSmartConfigureWaitingCountdown = esptouchSmartConfigureWaitingCountdown;
        this.esptouchSmartConfigureWaitingHeader = esptouchSmartConfigureWaitingHeader;
        this.esptouchSmartConfigureWaitingImage = esptouchSmartConfigureWaitingImage;
        this.esptouchSmartConfigureWaitingProgress = esptouchSmartConfigureWaitingProgress;
        this.esptouchSmartConfigureWaitingText = esptouchSmartConfigureWaitingText;
        this.esptouchSmartConfigureWaitingTitle = esptouchSmartConfigureWaitingTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The root is stored but not looked up by id, so it is never checked the way the six
        // children are.
        return rootView;
    }

    @NonNull
    public static ActivityBlueWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither sized by a container nor attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlueWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false, so the inflater returns the layout root rather
        // than parent. Attaching happens by hand afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_blue_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlueWaitingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Every step writes id before calling findViewById, which keeps id pointing at the view
        // being checked when a break happens.
        missingId: {
            id = R.id.esptouch_smart_configure_waiting_countdown;
            TextView esptouchSmartConfigureWaitingCountdown = rootView.findViewById(id);
            if (esptouchSmartConfigureWaitingCountdown == null) {
                break missingId;
            }

            id = R.id.esptouch_smart_configure_waiting_header;
            RelativeLayout esptouchSmartConfigureWaitingHeader = rootView.findViewById(id);
            if (esptouchSmartConfigureWaitingHeader == null) {
                break missingId;
            }

            id = R.id.esptouch_smart_configure_waiting_image;
            ImageView esptouchSmartConfigureWaitingImage = rootView.findViewById(id);
            if (esptouchSmartConfigureWaitingImage == null) {
                break missingId;
            }

            id = R.id.esptouch_smart_configure_waiting_progress;
            TextView esptouchSmartConfigureWaitingProgress = rootView.findViewById(id);
            if (esptouchSmartConfigureWaitingProgress == null) {
                break missingId;
            }

            id = R.id.esptouch_smart_configure_waiting_text;
            TextView esptouchSmartConfigureWaitingText = rootView.findViewById(id);
            if (esptouchSmartConfigureWaitingText == null) {
                break missingId;
            }

            id = R.id.esptouch_smart_configure_waiting_title;
            TextView esptouchSmartConfigureWaitingTitle = rootView.findViewById(id);
            if (esptouchSmartConfigureWaitingTitle == null) {
                break missingId;
            }

            // Reached only when all six views exist. The root must be a RelativeLayout for the
            // cast to succeed.
            return new ActivityBlueWaitingBinding((RelativeLayout) rootView,
                    esptouchSmartConfigureWaitingCountdown, esptouchSmartConfigureWaitingHeader,
                    esptouchSmartConfigureWaitingImage, esptouchSmartConfigureWaitingProgress,
                    esptouchSmartConfigureWaitingText, esptouchSmartConfigureWaitingTitle);
        }
        // The message names the view by its resource name. For example, it ends in
        // id/esptouch_smart_configure_waiting_image if the image is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
