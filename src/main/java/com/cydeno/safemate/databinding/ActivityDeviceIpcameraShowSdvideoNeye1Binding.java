/*
 * Gives typed access to the views of the activity_device_ipcamera_show_sdvideo_neye1 layout, whose
 * root must be a RelativeLayout. Both inflate overloads end in bind. bind resolves twelve required
 * child views by id in a fixed order and passes them, with the cast root, to the private
 * constructor. The first id that cannot be resolved stops the lookups and raises a
 * NullPointerException naming it, so a binding is returned only when every field is set. getRoot
 * then hands back the root view for the caller to display.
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

public final class ActivityDeviceIpcameraShowSdvideoNeye1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoPlayPause;

  @NonNull
  public final ImageView ivVideoPlayQuick;

  @NonNull
  public final ImageView ivVideoPlaySlow;

  @NonNull
  public final LinearLayout llMiddleControl;

  @NonNull
  public final RelativeLayout relativelayout2;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView textview0;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final RelativeLayout videoWindow0;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityDeviceIpcameraShowSdvideoNeye1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivVideoPlayPause,
      @NonNull ImageView ivVideoPlayQuick, @NonNull ImageView ivVideoPlaySlow,
      @NonNull LinearLayout llMiddleControl, @NonNull RelativeLayout relativelayout2,
      @NonNull SeekBar seekbar, @NonNull TextView textview0, @NonNull TextView textview1,
      @NonNull TextView timeTv, @NonNull TextView tvPlaySpeed,
      @NonNull RelativeLayout videoWindow0) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVideoPlayPause = ivVideoPlayPause;
    this.ivVideoPlayQuick = ivVideoPlayQuick;
    this.ivVideoPlaySlow = ivVideoPlaySlow;
    this.llMiddleControl = llMiddleControl;
    this.relativelayout2 = relativelayout2;
    this.seekbar = seekbar;
    this.textview0 = textview0;
    this.textview1 = textview1;
    this.timeTv = timeTv;
    this.tvPlaySpeed = tvPlaySpeed;
    this.videoWindow0 = videoWindow0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are ignored and the returned root stays detached.
   */
  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoNeye1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoNeye1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build LayoutParams for the root. Passing false
    // keeps the call returning the layout's own root instead of parent, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_show_sdvideo_neye1, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoNeye1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error path below reports.
    int id;
    // Each step stores the id before searching. The first null breaks out of this block, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_play_pause;
      ImageView ivVideoPlayPause = rootView.findViewById(id);
      if (ivVideoPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_video_play_quick;
      ImageView ivVideoPlayQuick = rootView.findViewById(id);
      if (ivVideoPlayQuick == null) {
        break missingId;
      }

      id = R.id.iv_video_play_slow;
      ImageView ivVideoPlaySlow = rootView.findViewById(id);
      if (ivVideoPlaySlow == null) {
        break missingId;
      }

      id = R.id.ll_middle_control;
      LinearLayout llMiddleControl = rootView.findViewById(id);
      if (llMiddleControl == null) {
        break missingId;
      }

      id = R.id.relativelayout2;
      RelativeLayout relativelayout2 = rootView.findViewById(id);
      if (relativelayout2 == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.textview0;
      TextView textview0 = rootView.findViewById(id);
      if (textview0 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.video_window0;
      RelativeLayout videoWindow0 = rootView.findViewById(id);
      if (videoWindow0 == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other type throws
      // ClassCastException here even after all twelve lookups succeed.
      return new ActivityDeviceIpcameraShowSdvideoNeye1Binding((RelativeLayout) rootView, ivBack,
          ivVideoPlayPause, ivVideoPlayQuick, ivVideoPlaySlow, llMiddleControl, relativelayout2,
          seekbar, textview0, textview1, timeTv, tvPlaySpeed, videoWindow0);
    }
    // For a missing iv_back the message reads "Missing required view with ID:
    // com.cydeno.safemate:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result true for every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
