/*
 * Binds the activity_device_ipcamera_show_sdvideo_neye2 layout to twelve typed view fields, with
 * the same field set and lookup order as the Neye1 binding but its own layout resource. The
 * single-argument inflate delegates to the three-argument one, which inflates, optionally attaches
 * and then calls bind. bind can also be called directly on a view that is already inflated. It
 * either returns a fully populated instance or throws a NullPointerException for the first id it
 * cannot find.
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

public final class ActivityDeviceIpcameraShowSdvideoNeye2Binding implements ViewBinding {
  /**
   * Every public field below was found by a search starting at this view.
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
   * Takes each view already resolved by bind. Nothing here checks for null, which is why the
   * constructor is private and only bind calls it.
   */
  private ActivityDeviceIpcameraShowSdvideoNeye2Binding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoNeye2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoNeye2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater matters: with true it would return parent rather than the
    // layout root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_show_sdvideo_neye2, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowSdvideoNeye2Binding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; when a check breaks out, this is the value turned
    // into a resource name below.
    int id;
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
      // findViewById searches the root and its descendants at any depth; if two views share an id,
      // only the first one it finds is bound.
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

      // Reached only when none of the twelve checks broke out; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityDeviceIpcameraShowSdvideoNeye2Binding((RelativeLayout) rootView, ivBack,
          ivVideoPlayPause, ivVideoPlayQuick, ivVideoPlaySlow, llMiddleControl, relativelayout2,
          seekbar, textview0, textview1, timeTv, tvPlaySpeed, videoWindow0);
    }
    // For example, a missing seekbar produces "Missing required view with ID:
    // com.cydeno.safemate:id/seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored integer id into a readable package:type/name string, so the
    // message names the layout id rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
