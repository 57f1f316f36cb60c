/*
 * Gives typed access to the six child views of R.layout.activity_esptouch_waiting: a countdown,
 * progress, text and title label, an image and a header. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every child by id in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. If all are found, it
 * returns an instance holding the root and the six children. All fields are final and set only by
 * the private constructor, so any instance that exists has every view present.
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

public final class ActivityEsptouchWaitingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to RelativeLayout only after all lookups
   * succeed, so a root of another type fails with ClassCastException even when every child is
   * present.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private ActivityEsptouchWaitingBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityEsptouchWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsptouchWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; passing false stops the inflater from attaching, and
    // addView below does it instead. A non-null parent still lets the root's layout params be
    // built. When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_esptouch_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsptouchWaitingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, and id is set before each one, so at a
      // break it holds the id just found missing. Example: if the header is absent, id is
      // R.id.esptouch_smart_configure_waiting_header, and the image, progress, text and title
      // lookups never run.
      id = R.id.esptouch_smart_configure_waiting_countdown;
      // findViewById searches the root and its descendants. Assigning to a typed variable means a
      // view of the wrong class under this id throws ClassCastException here rather than being
      // reported as missing.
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

      // Reached only when all six lookups returned non-null.
      return new ActivityEsptouchWaitingBinding((RelativeLayout) rootView,
          esptouchSmartConfigureWaitingCountdown, esptouchSmartConfigureWaitingHeader,
          esptouchSmartConfigureWaitingImage, esptouchSmartConfigureWaitingProgress,
          esptouchSmartConfigureWaitingText, esptouchSmartConfigureWaitingTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The unchecked NullPointerException needs no throws clause on bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
