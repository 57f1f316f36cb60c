/*
 * Binds a LinearLayout tab bar made of four tab containers, device, home, place and setting, each
 * with an image. The setting container is a RelativeLayout carrying a second ImageView for its new
 * label; the other three are LinearLayouts. Both inflate overloads inflate main_fragment_tab_bar
 * and pass the root to bind. bind resolves all nine children in a fixed order and throws on the
 * first missing one. Only a full set of views reaches the constructor, so every public field is
 * non-null for the life of the binding.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class MainFragmentTabBarBinding implements ViewBinding {
  /**
   * Held privately and returned from getRoot; bind fixes its class as LinearLayout through a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainTabBarDevice;

  @NonNull
  public final ImageView mainTabBarDeviceImage;

  @NonNull
  public final LinearLayout mainTabBarHome;

  @NonNull
  public final ImageView mainTabBarHomeImage;

  @NonNull
  public final LinearLayout mainTabBarPlace;

  @NonNull
  public final ImageView mainTabBarPlaceImage;

  /**
   * Unlike the other three tab containers this is a RelativeLayout, so the layout must declare
   * main_tab_bar_setting with that class or its lookup fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout mainTabBarSetting;

  @NonNull
  public final ImageView mainTabBarSettingImage;

  /**
   * A second image inside the setting tab, next to mainTabBarSettingImage; the binding only holds
   * it, and showing or hiding it is left to the caller.
   */
  @NonNull
  public final ImageView mainTabBarSettingNewLabel;

  /**
   * Private, so an instance only comes from bind after all nine lookups succeeded; the fields keep
   * those views for the binding's lifetime.
   */
  private MainFragmentTabBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainTabBarDevice, @NonNull ImageView mainTabBarDeviceImage,
      @NonNull LinearLayout mainTabBarHome, @NonNull ImageView mainTabBarHomeImage,
      @NonNull LinearLayout mainTabBarPlace, @NonNull ImageView mainTabBarPlaceImage,
      @NonNull RelativeLayout mainTabBarSetting, @NonNull ImageView mainTabBarSettingImage,
      @NonNull ImageView mainTabBarSettingNewLabel) {
    this.rootView = rootView;
    this.mainTabBarDevice = mainTabBarDevice;
    this.mainTabBarDeviceImage = mainTabBarDeviceImage;
    this.mainTabBarHome = mainTabBarHome;
    this.mainTabBarHomeImage = mainTabBarHomeImage;
    this.mainTabBarPlace = mainTabBarPlace;
    this.mainTabBarPlaceImage = mainTabBarPlaceImage;
    this.mainTabBarSetting = mainTabBarSetting;
    this.mainTabBarSettingImage = mainTabBarSettingImage;
    this.mainTabBarSettingNewLabel = mainTabBarSettingNewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until the
   * caller adds the view to a container.
   */
  @NonNull
  public static MainFragmentTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so root is always the tab bar itself. When attachToParent
   * is true it is added to parent here, which then must not be null.
   */
  @NonNull
  public static MainFragmentTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine ids under rootView, pairing each container with its image in the order device,
   * home, place and setting, with the new-label image last. That order decides which id is named
   * if more than one is absent.
   */
  @NonNull
  public static MainFragmentTabBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check breaks here with id still set, so the single error path after the block
    // can report the exact view.
    missingId: {
      id = R.id.main_tab_bar_device;
      LinearLayout mainTabBarDevice = rootView.findViewById(id);
      if (mainTabBarDevice == null) {
        break missingId;
      }

      id = R.id.main_tab_bar_device_image;
      ImageView mainTabBarDeviceImage = rootView.findViewById(id);
      if (mainTabBarDeviceImage == null) {
        break missingId;
      }

      id = R.id.main_tab_bar_home;
      LinearLayout mainTabBarHome = rootView.findViewById(id);
      if (mainTabBarHome == null) {
        break missingId;
      }

      id = R.id.main_tab_bar_home_image;
      ImageView mainTabBarHomeImage = rootView.findViewById(id);
      if (mainTabBarHomeImage == null) {
        break missingId;
      }

      id = R.id.main_tab_bar_place;
      LinearLayout mainTabBarPlace = rootView.findViewById(id);
      if (mainTabBarPlace == null) {
        break missingId;
      }

      id = R.id.main_tab_bar_place_image;
      ImageView mainTabBarPlaceImage = rootView.findViewById(id);
      if (mainTabBarPlaceImage == null) {
        break missingId;
      }

      // The target type here is RelativeLayout, matching the field, while the other three
      // containers are read as LinearLayout.
      id = R.id.main_tab_bar_setting;
      RelativeLayout mainTabBarSetting = rootView.findViewById(id);
      if (mainTabBarSetting == null) {
        break missingId;
      }

      id = R.id.main_tab_bar_setting_image;
      ImageView mainTabBarSettingImage = rootView.findViewById(id);
      if (mainTabBarSettingImage == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the setting image and this label reports
      // main_tab_bar_setting_image.
      id = R.id.main_tab_bar_setting_new_label;
      ImageView mainTabBarSettingNewLabel = rootView.findViewById(id);
      if (mainTabBarSettingNewLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all nine
      // children are present.
      return new MainFragmentTabBarBinding((LinearLayout) rootView, mainTabBarDevice,
          mainTabBarDeviceImage, mainTabBarHome, mainTabBarHomeImage, mainTabBarPlace,
          mainTabBarPlaceImage, mainTabBarSetting, mainTabBarSettingImage, mainTabBarSettingNewLabel);
    }
    // Converts the failed id into its resource name for the message. For example, a tree lacking
    // main_tab_bar_place reports that name, and no later lookups are attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
