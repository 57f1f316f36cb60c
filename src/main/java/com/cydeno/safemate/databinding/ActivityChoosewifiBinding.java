/*
 * Builds a typed holder for the views of the R.layout.activity_choosewifi layout. inflate creates
 * the view tree and passes its root to bind, which finds six child views by id and stores them,
 * with the root, in final fields. The resulting object holds only these references and does no
 * lookups after it is built.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityChoosewifiBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts whatever view it is given to LinearLayout, so a tree whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox boxSure;

  @NonNull
  public final Button esptouchSmartConfigConfirmBtn;

  @NonNull
  public final TextView ibWifiChoose;

  @NonNull
  public final ImageButton userForgetResetBack;

  @NonNull
  public final RelativeLayout userForgetResetHeader;

  @NonNull
  public final TextView userForgetResetTitle;

  /**
   * Private, so instances come only from bind, which has already checked every child view for
   * null.
   */
  private ActivityChoosewifiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox boxSure, @NonNull Button esptouchSmartConfigConfirmBtn,
      @NonNull TextView ibWifiChoose, @NonNull ImageButton userForgetResetBack,
      @NonNull RelativeLayout userForgetResetHeader, @NonNull TextView userForgetResetTitle) {
    this.rootView = rootView;
    this.boxSure = boxSure;
    this.esptouchSmartConfigConfirmBtn = esptouchSmartConfigConfirmBtn;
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
  public static ActivityChoosewifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the layout_* attributes on the XML root
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosewifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view by hand afterwards, so bind receives the inflated root
    // rather than the parent; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_choosewifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosewifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the constructor and falls through to the throw, with id still holding the
    // failed lookup; for example, if box_sure is found but the confirm button is not, id is
    // R.id.esptouch_smart_config_confirm_btn.
    missingId: {
      id = R.id.box_sure;
      AppCompatCheckBox boxSure = (AppCompatCheckBox) rootView.findViewById(id);
      if (boxSure == null) {
        break missingId;
      }

      id = R.id.esptouch_smart_config_confirm_btn;
      Button esptouchSmartConfigConfirmBtn = (Button) rootView.findViewById(id);
      if (esptouchSmartConfigConfirmBtn == null) {
        break missingId;
      }

      id = R.id.ib_wifi_choose;
      TextView ibWifiChoose = (TextView) rootView.findViewById(id);
      if (ibWifiChoose == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_back;
      ImageButton userForgetResetBack = (ImageButton) rootView.findViewById(id);
      if (userForgetResetBack == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_header;
      RelativeLayout userForgetResetHeader = (RelativeLayout) rootView.findViewById(id);
      if (userForgetResetHeader == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_title;
      TextView userForgetResetTitle = (TextView) rootView.findViewById(id);
      if (userForgetResetTitle == null) {
        break missingId;
      }

      return new ActivityChoosewifiBinding((LinearLayout) rootView, boxSure,
          esptouchSmartConfigConfirmBtn, ibWifiChoose, userForgetResetBack, userForgetResetHeader,
          userForgetResetTitle);
    }
    // Converts the int id into its full resource name, so the exception message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
