/*
 * Holds typed references to the views of one inflated device_linkage_listview_item layout. These
 * are its RelativeLayout root and ten children: five with initiative ids and five with passive
 * ids. Each group of five is a name TextView, an action TextView, an ImageView, and two
 * RelativeLayouts with name_layout and action_layout ids. Either inflate builds the tree and hands
 * its root to bind, or a caller passes an existing root straight to bind. bind looks each child up
 * once, so code using the binding reads the public final fields instead of searching the tree
 * again.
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

/**
 * All fields are final and set only by the private constructor, which only bind calls after every
 * lookup succeeded, so each field is non-null for the life of an instance.
 */
public final class DeviceLinkageListviewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listviewInitiativeAction;

  @NonNull
  public final RelativeLayout listviewInitiativeActionLayout;

  @NonNull
  public final ImageView listviewInitiativeImage;

  @NonNull
  public final TextView listviewInitiativeName;

  @NonNull
  public final RelativeLayout listviewInitiativeNameLayout;

  @NonNull
  public final TextView listviewPassiveAction;

  @NonNull
  public final RelativeLayout listviewPassiveActionLayout;

  @NonNull
  public final ImageView listviewPassiveImage;

  @NonNull
  public final TextView listviewPassiveName;

  @NonNull
  public final RelativeLayout listviewPassiveNameLayout;

  /**
   * Only stores what bind found and performs no checks, so the non-null guarantee rests entirely
   * on bind.
   */
  private DeviceLinkageListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listviewInitiativeAction,
      @NonNull RelativeLayout listviewInitiativeActionLayout,
      @NonNull ImageView listviewInitiativeImage, @NonNull TextView listviewInitiativeName,
      @NonNull RelativeLayout listviewInitiativeNameLayout,
      @NonNull TextView listviewPassiveAction,
      @NonNull RelativeLayout listviewPassiveActionLayout, @NonNull ImageView listviewPassiveImage,
      @NonNull TextView listviewPassiveName, @NonNull RelativeLayout listviewPassiveNameLayout) {
    this.rootView = rootView;
    this.listviewInitiativeAction = listviewInitiativeAction;
    this.listviewInitiativeActionLayout = listviewInitiativeActionLayout;
    this.listviewInitiativeImage = listviewInitiativeImage;
    this.listviewInitiativeName = listviewInitiativeName;
    this.listviewInitiativeNameLayout = listviewInitiativeNameLayout;
    this.listviewPassiveAction = listviewPassiveAction;
    this.listviewPassiveActionLayout = listviewPassiveActionLayout;
    this.listviewPassiveImage = listviewPassiveImage;
    this.listviewPassiveName = listviewPassiveName;
    this.listviewPassiveNameLayout = listviewPassiveNameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot() wherever it needs.
   */
  @NonNull
  public static DeviceLinkageListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the item root instead of parent and
   * bind receives that root; parent still supplies layout params. Attaching, when asked, is a
   * separate addView, which needs a non-null parent.
   */
  @NonNull
  public static DeviceLinkageListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_linkage_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids in a fixed order and stops at the first one not found, so if both image
   * views were absent only listview_initiative_image would be reported.
   */
  @NonNull
  public static DeviceLinkageListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block, skipping the return and reaching the throw below
    // with id still holding the id just tried; a missing listview_passive_name, say, leaves id at
    // R.id.listview_passive_name.
    missingId: {
      id = R.id.listview_initiative_action;
      TextView listviewInitiativeAction = rootView.findViewById(id);
      if (listviewInitiativeAction == null) {
        break missingId;
      }

      id = R.id.listview_initiative_action_layout;
      RelativeLayout listviewInitiativeActionLayout = rootView.findViewById(id);
      if (listviewInitiativeActionLayout == null) {
        break missingId;
      }

      id = R.id.listview_initiative_image;
      ImageView listviewInitiativeImage = rootView.findViewById(id);
      if (listviewInitiativeImage == null) {
        break missingId;
      }

      id = R.id.listview_initiative_name;
      TextView listviewInitiativeName = rootView.findViewById(id);
      if (listviewInitiativeName == null) {
        break missingId;
      }

      id = R.id.listview_initiative_name_layout;
      RelativeLayout listviewInitiativeNameLayout = rootView.findViewById(id);
      if (listviewInitiativeNameLayout == null) {
        break missingId;
      }

      id = R.id.listview_passive_action;
      TextView listviewPassiveAction = rootView.findViewById(id);
      if (listviewPassiveAction == null) {
        break missingId;
      }

      id = R.id.listview_passive_action_layout;
      RelativeLayout listviewPassiveActionLayout = rootView.findViewById(id);
      if (listviewPassiveActionLayout == null) {
        break missingId;
      }

      id = R.id.listview_passive_image;
      ImageView listviewPassiveImage = rootView.findViewById(id);
      if (listviewPassiveImage == null) {
        break missingId;
      }

      id = R.id.listview_passive_name;
      TextView listviewPassiveName = rootView.findViewById(id);
      if (listviewPassiveName == null) {
        break missingId;
      }

      id = R.id.listview_passive_name_layout;
      RelativeLayout listviewPassiveNameLayout = rootView.findViewById(id);
      if (listviewPassiveNameLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new DeviceLinkageListviewItemBinding((RelativeLayout) rootView,
          listviewInitiativeAction, listviewInitiativeActionLayout, listviewInitiativeImage,
          listviewInitiativeName, listviewInitiativeNameLayout, listviewPassiveAction,
          listviewPassiveActionLayout, listviewPassiveImage, listviewPassiveName,
          listviewPassiveNameLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
