/*
 * Gives typed access to the seven views of the activity_apwifi layout: two EditTexts, a confirm
 * button, a TextView named ibWifiChoose, and a header with a back button and a title. inflate
 * builds the tree from the layout and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves all seven views before the private constructor runs. The final fields
 * then point into that one tree for the life of the binding.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityApwifiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field refers to a child of rootView that bind found.
     */
    @NonNull
    public final Button esptouchSmartConfigConfirmBtn;

    @NonNull
    public final EditText esptouchSmartConfigWifiPassword;

    @NonNull
    public final EditText esptouchSmartConfigWifiSsid;

    @NonNull
    public final TextView ibWifiChoose;

    @NonNull
    public final ImageButton userForgetResetBack;

    @NonNull
    public final RelativeLayout userForgetResetHeader;

    @NonNull
    public final TextView userForgetResetTitle;

    /**
     * Stores the views exactly as bind found them and does no checks of its own.
     */
    private ActivityApwifiBinding(@NonNull LinearLayout rootView,
            @NonNull Button esptouchSmartConfigConfirmBtn,
            @NonNull EditText esptouchSmartConfigWifiPassword,
            @NonNull EditText esptouchSmartConfigWifiSsid, @NonNull TextView ibWifiChoose,
            @NonNull ImageButton userForgetResetBack,
            @NonNull RelativeLayout userForgetResetHeader, @NonNull TextView userForgetResetTitle) {
        this.rootView = rootView;
        this.esptouchSmartConfigConfirmBtn = esptouchSmartConfigConfirmBtn;
        this.esptouchSmartConfigWifiPassword = esptouchSmartConfigWifiPassword;
        this.esptouchSmartConfigWifiSsid = esptouchSmartConfigWifiSsid;
        this.ibWifiChoose = ibWifiChoose;
        this.userForgetResetBack = userForgetResetBack;
        this.userForgetResetHeader = userForgetResetHeader;
        this.userForgetResetTitle = userForgetResetTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApwifiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps only the layout params written on it and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApwifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is not forwarded to the inflater; the root is added by hand so that bind always
        // receives the layout root. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_apwifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApwifiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The seven lookups run in a fixed order. For example, if both EditTexts were absent, id
        // would hold R.id.esptouch_smart_config_wifi_password, the first of them, when the block
        // is left.
        missingId: {
            id = R.id.esptouch_smart_config_confirm_btn;
            Button esptouchSmartConfigConfirmBtn = rootView.findViewById(id);
            if (esptouchSmartConfigConfirmBtn == null) {
                break missingId;
            }

            id = R.id.esptouch_smart_config_wifi_password;
            EditText esptouchSmartConfigWifiPassword = rootView.findViewById(id);
            if (esptouchSmartConfigWifiPassword == null) {
                break missingId;
            }

            id = R.id.esptouch_smart_config_wifi_ssid;
            EditText esptouchSmartConfigWifiSsid = rootView.findViewById(id);
            if (esptouchSmartConfigWifiSsid == null) {
                break missingId;
            }

            id = R.id.ib_wifi_choose;
            TextView ibWifiChoose = rootView.findViewById(id);
            if (ibWifiChoose == null) {
                break missingId;
            }

            id = R.id.user_forget_reset_back;
            ImageButton userForgetResetBack = rootView.findViewById(id);
            if (userForgetResetBack == null) {
                break missingId;
            }

            id = R.id.user_forget_reset_header;
            RelativeLayout userForgetResetHeader = rootView.findViewById(id);
            if (userForgetResetHeader == null) {
                break missingId;
            }

            id = R.id.user_forget_reset_title;
            TextView userForgetResetTitle = rootView.findViewById(id);
            if (userForgetResetTitle == null) {
                break missingId;
            }

            // All seven views are non-null here, and the cast requires the root to be a
            // LinearLayout.
            return new ActivityApwifiBinding((LinearLayout) rootView, esptouchSmartConfigConfirmBtn,
                    esptouchSmartConfigWifiPassword, esptouchSmartConfigWifiSsid, ibWifiChoose,
                    userForgetResetBack, userForgetResetHeader, userForgetResetTitle);
        }
        // Reached only through a break. The id is turned into its resource name, so the exception
        // message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
