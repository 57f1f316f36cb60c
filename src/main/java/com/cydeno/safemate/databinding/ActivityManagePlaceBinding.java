/*
 * Gives typed access to the twelve child views of R.layout.activity_manage_place. These are a back
 * button, a delete button, a save button, a header, a title, name and description labels with
 * their EditTexts, and an image section with a CircleImageView and two labels. inflate builds the
 * tree and hands its root to bind. bind looks up each child by id in a fixed order, throws naming
 * the first that is absent, and otherwise returns an instance whose final fields all hold views.
 * Callers read and write the edit fields and attach listeners through these public fields.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.R;

public final class ActivityManagePlaceBinding implements ViewBinding {
  /**
   * Root from getRoot. bind casts it to RelativeLayout only after all twelve lookups succeed, so a
   * wrong root type throws ClassCastException then.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton managePlaceBack;

  @NonNull
  public final ImageButton managePlaceDeleteBtn;

  @NonNull
  public final EditText managePlaceDescriptionEdit;

  @NonNull
  public final TextView managePlaceDescriptionTitle;

  @NonNull
  public final RelativeLayout managePlaceHeader;

  /**
   * Typed as the app's own CircleImageView from com.cydeno.safemate.Custom. The view under this id
   * must be of that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView managePlaceImageImageBtn;

  @NonNull
  public final TextView managePlaceImageImageText;

  @NonNull
  public final TextView managePlaceImageTitle;

  @NonNull
  public final EditText managePlaceNameEdit;

  @NonNull
  public final TextView managePlaceNameTitle;

  @NonNull
  public final Button managePlaceSaveBtn;

  @NonNull
  public final TextView managePlaceTitle;

  private ActivityManagePlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton managePlaceBack, @NonNull ImageButton managePlaceDeleteBtn,
      @NonNull EditText managePlaceDescriptionEdit,
      @NonNull TextView managePlaceDescriptionTitle, @NonNull RelativeLayout managePlaceHeader,
      @NonNull CircleImageView managePlaceImageImageBtn,
      @NonNull TextView managePlaceImageImageText, @NonNull TextView managePlaceImageTitle,
      @NonNull EditText managePlaceNameEdit, @NonNull TextView managePlaceNameTitle,
      @NonNull Button managePlaceSaveBtn, @NonNull TextView managePlaceTitle) {
    this.rootView = rootView;
    this.managePlaceBack = managePlaceBack;
    this.managePlaceDeleteBtn = managePlaceDeleteBtn;
    this.managePlaceDescriptionEdit = managePlaceDescriptionEdit;
    this.managePlaceDescriptionTitle = managePlaceDescriptionTitle;
    this.managePlaceHeader = managePlaceHeader;
    this.managePlaceImageImageBtn = managePlaceImageImageBtn;
    this.managePlaceImageImageText = managePlaceImageImageText;
    this.managePlaceImageTitle = managePlaceImageTitle;
    this.managePlaceNameEdit = managePlaceNameEdit;
    this.managePlaceNameTitle = managePlaceNameTitle;
    this.managePlaceSaveBtn = managePlaceSaveBtn;
    this.managePlaceTitle = managePlaceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; false stops the inflater from attaching, and addView below
    // attaches instead. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_manage_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePlaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The twelve lookups run in alphabetical order of id name, and id is set before each one.
      // The first absent id in that order is the one reported, whatever its place on screen.
      id = R.id.manage_place_back;
      ImageButton managePlaceBack = rootView.findViewById(id);
      if (managePlaceBack == null) {
        break missingId;
      }

      // Example: if manage_place_delete_btn is absent, the break leaves id equal to
      // R.id.manage_place_delete_btn. The ten lookups after it are skipped, and the message names
      // that resource.
      id = R.id.manage_place_delete_btn;
      ImageButton managePlaceDeleteBtn = rootView.findViewById(id);
      if (managePlaceDeleteBtn == null) {
        break missingId;
      }

      id = R.id.manage_place_description_edit;
      EditText managePlaceDescriptionEdit = rootView.findViewById(id);
      if (managePlaceDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.manage_place_description_title;
      TextView managePlaceDescriptionTitle = rootView.findViewById(id);
      if (managePlaceDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.manage_place_header;
      RelativeLayout managePlaceHeader = rootView.findViewById(id);
      if (managePlaceHeader == null) {
        break missingId;
      }

      id = R.id.manage_place_image_image_btn;
      // A match under this id must be a CircleImageView. Any other class throws ClassCastException
      // here instead of reaching the missing-view path.
      CircleImageView managePlaceImageImageBtn = rootView.findViewById(id);
      if (managePlaceImageImageBtn == null) {
        break missingId;
      }

      id = R.id.manage_place_image_image_text;
      TextView managePlaceImageImageText = rootView.findViewById(id);
      if (managePlaceImageImageText == null) {
        break missingId;
      }

      id = R.id.manage_place_image_title;
      TextView managePlaceImageTitle = rootView.findViewById(id);
      if (managePlaceImageTitle == null) {
        break missingId;
      }

      id = R.id.manage_place_name_edit;
      EditText managePlaceNameEdit = rootView.findViewById(id);
      if (managePlaceNameEdit == null) {
        break missingId;
      }

      id = R.id.manage_place_name_title;
      TextView managePlaceNameTitle = rootView.findViewById(id);
      if (managePlaceNameTitle == null) {
        break missingId;
      }

      id = R.id.manage_place_save_btn;
      Button managePlaceSaveBtn = rootView.findViewById(id);
      if (managePlaceSaveBtn == null) {
        break missingId;
      }

      id = R.id.manage_place_title;
      TextView managePlaceTitle = rootView.findViewById(id);
      if (managePlaceTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views were found.
      return new ActivityManagePlaceBinding((RelativeLayout) rootView, managePlaceBack,
          managePlaceDeleteBtn, managePlaceDescriptionEdit, managePlaceDescriptionTitle,
          managePlaceHeader, managePlaceImageImageBtn, managePlaceImageImageText,
          managePlaceImageTitle, managePlaceNameEdit, managePlaceNameTitle, managePlaceSaveBtn,
          managePlaceTitle);
    }
    // getResourceName converts the failed id to its package:type/entry name for the unchecked
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
