/*
 * Binds the inflated linkage-list screen layout to typed fields for its header, header title, add
 * and back buttons, and list view. inflate builds the view tree and passes its root to bind. bind
 * looks up the five children by id and throws a NullPointerException naming the first one not
 * found, instead of returning a partly filled binding.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Fields are final and set once by the private constructor, so a binding never changes which views
 * it refers to.
 */
public final class ActivityDeviceLinkageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout smartGatewayDeviceLinkageListHeader;

  @NonNull
  public final ImageButton smartGatewayDeviceLinkageListHeaderAddBtn;

  @NonNull
  public final ImageButton smartGatewayDeviceLinkageListHeaderBackBtn;

  @NonNull
  public final TextView smartGatewayDeviceLinkageListHeaderTitle;

  @NonNull
  public final ListView smartGatewayDeviceLinkageListView;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private ActivityDeviceLinkageListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout smartGatewayDeviceLinkageListHeader,
      @NonNull ImageButton smartGatewayDeviceLinkageListHeaderAddBtn,
      @NonNull ImageButton smartGatewayDeviceLinkageListHeaderBackBtn,
      @NonNull TextView smartGatewayDeviceLinkageListHeaderTitle,
      @NonNull ListView smartGatewayDeviceLinkageListView) {
    this.rootView = rootView;
    this.smartGatewayDeviceLinkageListHeader = smartGatewayDeviceLinkageListHeader;
    this.smartGatewayDeviceLinkageListHeaderAddBtn = smartGatewayDeviceLinkageListHeaderAddBtn;
    this.smartGatewayDeviceLinkageListHeaderBackBtn = smartGatewayDeviceLinkageListHeaderBackBtn;
    this.smartGatewayDeviceLinkageListHeaderTitle = smartGatewayDeviceLinkageListHeaderTitle;
    this.smartGatewayDeviceLinkageListView = smartGatewayDeviceLinkageListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceLinkageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceLinkageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout parameters. Attachment
    // happens below, so the returned root is this layout's own view.
    View root = inflater.inflate(R.layout.activity_device_linkage_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceLinkageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in header-first order, so when several views are missing the exception reports
    // only the first. For example, if both the header and the list view are absent, it reports the
    // header's id.
    missingId: {
      id = R.id.smart_gateway_device_linkage_list_header;
      RelativeLayout smartGatewayDeviceLinkageListHeader = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageListHeader == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_list_header_add_btn;
      ImageButton smartGatewayDeviceLinkageListHeaderAddBtn = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageListHeaderAddBtn == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_list_header_back_btn;
      ImageButton smartGatewayDeviceLinkageListHeaderBackBtn = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageListHeaderBackBtn == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_list_header_title;
      TextView smartGatewayDeviceLinkageListHeaderTitle = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageListHeaderTitle == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_list_view;
      ListView smartGatewayDeviceLinkageListView = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageListView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's outermost element must be one.
      return new ActivityDeviceLinkageListBinding((RelativeLayout) rootView,
          smartGatewayDeviceLinkageListHeader, smartGatewayDeviceLinkageListHeaderAddBtn,
          smartGatewayDeviceLinkageListHeaderBackBtn, smartGatewayDeviceLinkageListHeaderTitle,
          smartGatewayDeviceLinkageListView);
    }
    // The id left in id by the break is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
