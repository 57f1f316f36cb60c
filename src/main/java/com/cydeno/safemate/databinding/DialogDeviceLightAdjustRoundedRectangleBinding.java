/*
 * Holds typed references to the views of one inflated dialog_device_light_adjust_rounded_rectangle
 * layout. These are a RelativeLayout root, two SeekBars, two TextViews and two ImageViews whose
 * ids pair a brightness view with a color temperature view, plus a RelativeLayout with id rl_back.
 * inflate builds the tree and hands its root to bind, which finds all seven children once. Callers
 * then reach the views through the public final fields.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Every field is final and assigned only in the private constructor, so the references never
 * change after bind returns.
 */
public final class DialogDeviceLightAdjustRoundedRectangleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceLightBrightness;

  @NonNull
  public final ImageView ivDeviceLightColorTemperature;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * The SeekBar type is enforced at lookup: a view with this id of another class makes bind fail
   * with ClassCastException on the assignment.
   */
  @NonNull
  public final SeekBar seekbarDeviceLightBrightness;

  @NonNull
  public final SeekBar seekbarDeviceLightColorTemperature;

  @NonNull
  public final TextView tvDeviceLightBrightness;

  @NonNull
  public final TextView tvDeviceLightColorTemperature;

  private DialogDeviceLightAdjustRoundedRectangleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeviceLightBrightness,
      @NonNull ImageView ivDeviceLightColorTemperature, @NonNull RelativeLayout rlBack,
      @NonNull SeekBar seekbarDeviceLightBrightness,
      @NonNull SeekBar seekbarDeviceLightColorTemperature,
      @NonNull TextView tvDeviceLightBrightness, @NonNull TextView tvDeviceLightColorTemperature) {
    this.rootView = rootView;
    this.ivDeviceLightBrightness = ivDeviceLightBrightness;
    this.ivDeviceLightColorTemperature = ivDeviceLightColorTemperature;
    this.rlBack = rlBack;
    this.seekbarDeviceLightBrightness = seekbarDeviceLightBrightness;
    this.seekbarDeviceLightColorTemperature = seekbarDeviceLightColorTemperature;
    this.tvDeviceLightBrightness = tvDeviceLightBrightness;
    this.tvDeviceLightColorTemperature = tvDeviceLightColorTemperature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides where getRoot() is placed.
   */
  @NonNull
  public static DialogDeviceLightAdjustRoundedRectangleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attaching off, so the inflater returns the layout's own root rather than
   * parent, which bind then casts to RelativeLayout. A true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static DialogDeviceLightAdjustRoundedRectangleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_light_adjust_rounded_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven ids are checked in a fixed order; the first one missing ends the search, so later
   * missing views are not reported until it is restored.
   */
  @NonNull
  public static DialogDeviceLightAdjustRoundedRectangleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the id that failed and skips the return; for
    // example, without seekbar_device_light_brightness, id is R.id.seekbar_device_light_brightness
    // when the throw below runs.
    missingId: {
      id = R.id.iv_device_light_brightness;
      ImageView ivDeviceLightBrightness = rootView.findViewById(id);
      if (ivDeviceLightBrightness == null) {
        break missingId;
      }

      id = R.id.iv_device_light_color_temperature;
      ImageView ivDeviceLightColorTemperature = rootView.findViewById(id);
      if (ivDeviceLightColorTemperature == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.seekbar_device_light_brightness;
      SeekBar seekbarDeviceLightBrightness = rootView.findViewById(id);
      if (seekbarDeviceLightBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_device_light_color_temperature;
      SeekBar seekbarDeviceLightColorTemperature = rootView.findViewById(id);
      if (seekbarDeviceLightColorTemperature == null) {
        break missingId;
      }

      id = R.id.tv_device_light_brightness;
      TextView tvDeviceLightBrightness = rootView.findViewById(id);
      if (tvDeviceLightBrightness == null) {
        break missingId;
      }

      id = R.id.tv_device_light_color_temperature;
      TextView tvDeviceLightColorTemperature = rootView.findViewById(id);
      if (tvDeviceLightColorTemperature == null) {
        break missingId;
      }

      return new DialogDeviceLightAdjustRoundedRectangleBinding((RelativeLayout) rootView,
          ivDeviceLightBrightness, ivDeviceLightColorTemperature, rlBack,
          seekbarDeviceLightBrightness, seekbarDeviceLightColorTemperature, tvDeviceLightBrightness,
          tvDeviceLightColorTemperature);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
