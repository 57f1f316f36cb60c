/*
 * Gives typed access to the header, image, text and title views of
 * R.layout.activity_lan_search_waiting. inflate builds the tree and hands the root to bind. bind
 * resolves each child by id and throws on the first absent one, naming it. Otherwise it returns an
 * instance whose final fields all hold non-null views. Callers reach the whole screen through
 * getRoot and the individual views through the public fields.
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

public final class ActivityLanSearchWaitingBinding implements ViewBinding {
  /**
   * Cast from the view given to bind after all four lookups pass, so a non-RelativeLayout root
   * throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lanSearchDeviceWaitingHeader;

  @NonNull
  public final ImageView lanSearchDeviceWaitingImage;

  @NonNull
  public final TextView lanSearchDeviceWaitingText;

  @NonNull
  public final TextView lanSearchDeviceWaitingTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has confirmed
   * exist.
   */
  private ActivityLanSearchWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lanSearchDeviceWaitingHeader,
      @NonNull ImageView lanSearchDeviceWaitingImage, @NonNull TextView lanSearchDeviceWaitingText,
      @NonNull TextView lanSearchDeviceWaitingTitle) {
    this.rootView = rootView;
    this.lanSearchDeviceWaitingHeader = lanSearchDeviceWaitingHeader;
    this.lanSearchDeviceWaitingImage = lanSearchDeviceWaitingImage;
    this.lanSearchDeviceWaitingText = lanSearchDeviceWaitingText;
    this.lanSearchDeviceWaitingTitle = lanSearchDeviceWaitingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanSearchWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanSearchWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; the explicit addView does. A null parent
    // together with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_lan_search_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanSearchWaitingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, with id updated before each lookup.
      // Example: if lan_search_device_waiting_text is absent, id holds that id at the break, and
      // the title lookup is skipped. A view of the wrong class under an id throws
      // ClassCastException at the assignment instead.
      id = R.id.lan_search_device_waiting_header;
      RelativeLayout lanSearchDeviceWaitingHeader = rootView.findViewById(id);
      if (lanSearchDeviceWaitingHeader == null) {
        break missingId;
      }

      id = R.id.lan_search_device_waiting_image;
      ImageView lanSearchDeviceWaitingImage = rootView.findViewById(id);
      if (lanSearchDeviceWaitingImage == null) {
        break missingId;
      }

      id = R.id.lan_search_device_waiting_text;
      TextView lanSearchDeviceWaitingText = rootView.findViewById(id);
      if (lanSearchDeviceWaitingText == null) {
        break missingId;
      }

      id = R.id.lan_search_device_waiting_title;
      TextView lanSearchDeviceWaitingTitle = rootView.findViewById(id);
      if (lanSearchDeviceWaitingTitle == null) {
        break missingId;
      }

      // Only reached when all four views were found.
      return new ActivityLanSearchWaitingBinding((RelativeLayout) rootView,
          lanSearchDeviceWaitingHeader, lanSearchDeviceWaitingImage, lanSearchDeviceWaitingText,
          lanSearchDeviceWaitingTitle);
    }
    // Resolves the failed id to its package:type/entry name, so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
