/*
 * Binds the activity_device_ipcamera_show_video layout, rooted at a RelativeLayout, to eight typed
 * fields, including a VideoView, a SeekBar and two TextViews. inflate calls bind, which resolves
 * each id in order. bind either builds the instance through the private constructor or throws a
 * NullPointerException naming the first missing id.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceIpcameraShowVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final RelativeLayout llBottomFunction;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final VideoView showvideo;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this, after confirming all eight views exist, so every field is non-null for
   * the life of the binding.
   */
  private ActivityDeviceIpcameraShowVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlayPause,
      @NonNull RelativeLayout llBottomFunction, @NonNull LinearLayout llTime,
      @NonNull SeekBar seekbar, @NonNull VideoView showvideo, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlayPause = ivPlayPause;
    this.llBottomFunction = llBottomFunction;
    this.llTime = llTime;
    this.seekbar = seekbar;
    this.showvideo = showvideo;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_ipcamera_show_video, parent, false);
    // Requires a non-null parent when true; the root is added to parent before bind checks its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowVideoBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id still set to the view it was looking for, so
    // the code after the block knows which one to report.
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
      // The declared type decides the cast of findViewById's result: a view with this id that is
      // not a RelativeLayout throws ClassCastException rather than being treated as missing.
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

      id = R.id.showvideo;
      VideoView showvideo = rootView.findViewById(id);
      if (showvideo == null) {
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

      // The root cast fails with ClassCastException for a view that is not a RelativeLayout, even
      // when every child lookup succeeded.
      return new ActivityDeviceIpcameraShowVideoBinding((RelativeLayout) rootView, ivBack,
          ivPlayPause, llBottomFunction, llTime, seekbar, showvideo, tvCurrentTime, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
