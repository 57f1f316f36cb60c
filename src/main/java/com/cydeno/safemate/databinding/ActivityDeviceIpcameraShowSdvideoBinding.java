/*
 * Binds the layout activity_device_ipcamera_show_sdvideo: a RelativeLayout root holding a
 * TouchedView showSdVideo, two ImageViews, a SeekBar, two TextViews and the containers
 * llBottomFunction and llTime. inflate loads the layout and hands its root to bind, which finds
 * all eight views by id in a fixed order before calling the private constructor, so each public
 * field is non-null once an instance exists. A missing view makes bind throw with that view's
 * resource name instead of returning.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;
import com.cydeno.smarteye.WansView.TouchedView;

public final class ActivityDeviceIpcameraShowSdvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * Typed as RelativeLayout; the lookup assigns to this type, so the view with id
   * ll_bottom_function must be a RelativeLayout or bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBottomFunction;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TouchedView showSdVideo;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  private ActivityDeviceIpcameraShowSdvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlayPause,
      @NonNull RelativeLayout llBottomFunction, @NonNull LinearLayout llTime,
      @NonNull SeekBar seekbar, @NonNull TouchedView showSdVideo,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlayPause = ivPlayPause;
    this.llBottomFunction = llBottomFunction;
    this.llTime = llTime;
    this.seekbar = seekbar;
    this.showSdVideo = showSdVideo;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so inflate returns the layout root that bind casts; attaching happens after,
    // and only works with a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_show_sdvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each check breaks here on the first null; for example, if seekbar is missing, id still holds
    // R.id.seekbar, the later lookups for show_sd_video and the two time views are skipped, and
    // the message names seekbar.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_bottom_function;
      RelativeLayout llBottomFunction = rootView.findViewById(id);
      if (llBottomFunction == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.show_sd_video;
      TouchedView showSdVideo = rootView.findViewById(id);
      if (showSdVideo == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // All eight lookups passed; the root must be a RelativeLayout for this cast to succeed.
      return new ActivityDeviceIpcameraShowSdvideoBinding((RelativeLayout) rootView, ivBack,
          ivPlayPause, llBottomFunction, llTime, seekbar, showSdVideo, tvCurrentTime, tvTotalTime);
    }
    // getResourceName maps the id left by the failed check to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
