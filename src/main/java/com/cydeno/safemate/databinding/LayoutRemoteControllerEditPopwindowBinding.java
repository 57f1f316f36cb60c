/*
 * Binds a RelativeLayout popup layout to eleven child views: five RelativeLayout containers, five
 * TextViews and one LinearLayout, all exposed as final fields. Each inflate overload inflates
 * layout_remote_controller_edit_popwindow and delegates to bind. bind looks up every child by id
 * in a fixed order and aborts on the first one missing. Only a view tree containing all eleven ids
 * yields an instance, so a caller can use every field without a null check. The root is kept
 * privately and exposed through getRoot for adding to a window or parent.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class LayoutRemoteControllerEditPopwindowBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that class; getRoot
   * hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Delete, keys-setting, remote-setting and remote-voice each have a RelativeLayout container and
   * a TextView of the same prefix. The message text sits beside the remote-message container.
   */
  @NonNull
  public final RelativeLayout remoteControllerEditPopDeleteRemoteLayout;

  @NonNull
  public final TextView remoteControllerEditPopDeleteRemoteTxt;

  @NonNull
  public final RelativeLayout remoteControllerEditPopKeysSettingLayout;

  @NonNull
  public final TextView remoteControllerEditPopKeysSettingTxt;

  @NonNull
  public final TextView remoteControllerEditPopMessageTxt;

  @NonNull
  public final RelativeLayout remoteControllerEditPopRemoteMessageLayout;

  @NonNull
  public final RelativeLayout remoteControllerEditPopRemoteSettingLayout;

  @NonNull
  public final TextView remoteControllerEditPopRemoteSettingTxt;

  @NonNull
  public final RelativeLayout remoteControllerEditPopRemoteVoiceLayout;

  @NonNull
  public final TextView remoteControllerEditPopRemoteVoiceTxt;

  /**
   * The only LinearLayout among the children, so its lookup in bind is the only one that fails if
   * the id names a view of another class.
   */
  @NonNull
  public final LinearLayout remoteControllerEditPopSpace;

  /**
   * Private and reached only from bind, after all eleven lookups have returned non-null views. The
   * arguments are stored in the same order as bind finds them.
   */
  private LayoutRemoteControllerEditPopwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout remoteControllerEditPopDeleteRemoteLayout,
      @NonNull TextView remoteControllerEditPopDeleteRemoteTxt,
      @NonNull RelativeLayout remoteControllerEditPopKeysSettingLayout,
      @NonNull TextView remoteControllerEditPopKeysSettingTxt,
      @NonNull TextView remoteControllerEditPopMessageTxt,
      @NonNull RelativeLayout remoteControllerEditPopRemoteMessageLayout,
      @NonNull RelativeLayout remoteControllerEditPopRemoteSettingLayout,
      @NonNull TextView remoteControllerEditPopRemoteSettingTxt,
      @NonNull RelativeLayout remoteControllerEditPopRemoteVoiceLayout,
      @NonNull TextView remoteControllerEditPopRemoteVoiceTxt,
      @NonNull LinearLayout remoteControllerEditPopSpace) {
    this.rootView = rootView;
    this.remoteControllerEditPopDeleteRemoteLayout = remoteControllerEditPopDeleteRemoteLayout;
    this.remoteControllerEditPopDeleteRemoteTxt = remoteControllerEditPopDeleteRemoteTxt;
    this.remoteControllerEditPopKeysSettingLayout = remoteControllerEditPopKeysSettingLayout;
    this.remoteControllerEditPopKeysSettingTxt = remoteControllerEditPopKeysSettingTxt;
    this.remoteControllerEditPopMessageTxt = remoteControllerEditPopMessageTxt;
    this.remoteControllerEditPopRemoteMessageLayout = remoteControllerEditPopRemoteMessageLayout;
    this.remoteControllerEditPopRemoteSettingLayout = remoteControllerEditPopRemoteSettingLayout;
    this.remoteControllerEditPopRemoteSettingTxt = remoteControllerEditPopRemoteSettingTxt;
    this.remoteControllerEditPopRemoteVoiceLayout = remoteControllerEditPopRemoteVoiceLayout;
    this.remoteControllerEditPopRemoteVoiceTxt = remoteControllerEditPopRemoteVoiceTxt;
    this.remoteControllerEditPopSpace = remoteControllerEditPopSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not turned into LayoutParams, so
   * a caller adding the view later must supply its own.
   */
  @NonNull
  public static LayoutRemoteControllerEditPopwindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteControllerEditPopwindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.layout_remote_controller_edit_popwindow, parent, false);
    // Attaching here, after inflation, keeps the return value the root view; parent must be
    // non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven findViewById calls over rootView and its descendants, in field declaration order.
   * Reordering them changes which id is reported when several are missing, because only the first
   * failure is reported.
   */
  @NonNull
  public static LayoutRemoteControllerEditPopwindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets every failed lookup leave by one break to the shared error code, with
    // id holding whichever lookup failed.
    missingId: {
      id = R.id.remote_controller_edit_pop_delete_remote_layout;
      RelativeLayout remoteControllerEditPopDeleteRemoteLayout = rootView.findViewById(id);
      if (remoteControllerEditPopDeleteRemoteLayout == null) {
        break missingId;
      }

      id = R.id.remote_controller_edit_pop_delete_remote_txt;
      TextView remoteControllerEditPopDeleteRemoteTxt = rootView.findViewById(id);
      if (remoteControllerEditPopDeleteRemoteTxt == null) {
        break missingId;
      }

      id = R.id.remote_controller_edit_pop_keys_setting_layout;
      RelativeLayout remoteControllerEditPopKeysSettingLayout = rootView.findViewById(id);
      if (remoteControllerEditPopKeysSettingLayout == null) {
        break missingId;
      }

      id = R.id.remote_controller_edit_pop_keys_setting_txt;
      TextView remoteControllerEditPopKeysSettingTxt = rootView.findViewById(id);
      if (remoteControllerEditPopKeysSettingTxt == null) {
        break missingId;
      }

      id = R.id.remote_controller_edit_pop_message_txt;
      TextView remoteControllerEditPopMessageTxt = rootView.findViewById(id);
      if (remoteControllerEditPopMessageTxt == null) {
        break missingId;
      }

      id = R.id.remote_controller_edit_pop_remote_message_layout;
      RelativeLayout remoteControllerEditPopRemoteMessageLayout = rootView.findViewById(id);
      if (remoteControllerEditPopRemoteMessageLayout == null) {
        break missingId;
      }

      id = R.id.remote_controller_edit_pop_remote_setting_layout;
      RelativeLayout remoteControllerEditPopRemoteSettingLayout = rootView.findViewById(id);
      if (remoteControllerEditPopRemoteSettingLayout == null) {
        break missingId;
      }

      id = R.id.remote_controller_edit_pop_remote_setting_txt;
      TextView remoteControllerEditPopRemoteSettingTxt = rootView.findViewById(id);
      if (remoteControllerEditPopRemoteSettingTxt == null) {
        break missingId;
      }

      id = R.id.remote_controller_edit_pop_remote_voice_layout;
      RelativeLayout remoteControllerEditPopRemoteVoiceLayout = rootView.findViewById(id);
      if (remoteControllerEditPopRemoteVoiceLayout == null) {
        break missingId;
      }

      // The id is used exactly as written; a lookup only succeeds when the layout declares this
      // same id.
      id = R.id.remote_controller_edit_pop_remote_voice__txt;
      TextView remoteControllerEditPopRemoteVoiceTxt = rootView.findViewById(id);
      if (remoteControllerEditPopRemoteVoiceTxt == null) {
        break missingId;
      }

      // Last lookup; only when it also succeeds does control reach the constructor call below.
      id = R.id.remote_controller_edit_pop_space;
      LinearLayout remoteControllerEditPopSpace = rootView.findViewById(id);
      if (remoteControllerEditPopSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, even after
      // every child was found.
      return new LayoutRemoteControllerEditPopwindowBinding((RelativeLayout) rootView,
          remoteControllerEditPopDeleteRemoteLayout, remoteControllerEditPopDeleteRemoteTxt,
          remoteControllerEditPopKeysSettingLayout, remoteControllerEditPopKeysSettingTxt,
          remoteControllerEditPopMessageTxt, remoteControllerEditPopRemoteMessageLayout,
          remoteControllerEditPopRemoteSettingLayout, remoteControllerEditPopRemoteSettingTxt,
          remoteControllerEditPopRemoteVoiceLayout, remoteControllerEditPopRemoteVoiceTxt,
          remoteControllerEditPopSpace);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // identifier. For example, if the first three lookups pass and the keys-setting text is
    // missing, the error names remote_controller_edit_pop_keys_setting_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
