/*
 * Maps Android layout resource ids and view tags to the data binding class for each of 81 layouts,
 * for the androidx data binding library's DataBinderMapper contract. A layout id is first turned
 * into a local number from 1 to 81 through a sparse lookup. That number then picks one of two
 * dispatch methods, each covering a block of at most 50 numbers. Inside, the root view's tag must
 * match an expected string before a binding is built. Two nested tables, built on first use,
 * answer the reverse questions: tag string to layout id, and BR id to name. One dependency mapper
 * from the base adapters library is also reported.
 */
package com.garletro.cpdashcam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.databinding.AboutActivityBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityAddNewDeviceBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityAzdomeAddNewDeviceBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityChangPasswordBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityCountrySearchBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityDashboardBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityF12F32HelpGuideBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityFeedbackBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityFirmwareUpdateBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityForgotPasswordBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityHelpBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityHelpGuideBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityLiveViewFullscreenBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityLoginBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityLoginOtpVerificationBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityM200HelpGuideBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityM580HelpGuideBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityMapsBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityNewPasswordBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityOtpVerificationBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityParkingModeBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityPrivacyPolicyBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityProfileBindingImpl;
import com.garletro.cpdashcam.databinding.ActivitySettingsBindingImpl;
import com.garletro.cpdashcam.databinding.ActivitySignupBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityStartBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityStorageBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityVideoPlayerBindingImpl;
import com.garletro.cpdashcam.databinding.ActivityWifiSettingBindingImpl;
import com.garletro.cpdashcam.databinding.AddDeviceScreenBindingImpl;
import com.garletro.cpdashcam.databinding.AddedDeviceItemLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.AzdomeSettingsActivityBindingImpl;
import com.garletro.cpdashcam.databinding.BottomGSensorBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetAdzomeAdasBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetAdzomeFrequencyBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetAdzomeGsensorBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetAdzomeLoopRecordingBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetAdzomeParkingModeLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetAdzomeSpeakerVolumeBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetAdzomeSpeedLimitBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetGSensorBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetGalleryFilterBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetJelieLoopRecordingBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetJieliParkingModeLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetLoopRecordingBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetRenameDeviceBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetSpeakerVolumeBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetSpeedLimitAlertBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetTimeLapseLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetTimeLapseSpeedBindingImpl;
import com.garletro.cpdashcam.databinding.BottomSheetVideoResolutionBindingImpl;
import com.garletro.cpdashcam.databinding.CameraCategoryItemListBindingImpl;
import com.garletro.cpdashcam.databinding.CameraSwitchLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.CommonBottomSheetListItemLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.CustomToolbarLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.DateFilterSortBottomSheetLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.DeviceAddedSuccessfullyBindingImpl;
import com.garletro.cpdashcam.databinding.DeviceGoToConnectLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.DeviceListItemLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.DisplayPhotoActivityBindingImpl;
import com.garletro.cpdashcam.databinding.EventsTripsItenLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.F12F32SettingsActivityBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentAzdomeLiveBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentDeviceBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentExoPlayerBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentExoPlayerNewBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentGalleryBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentGalleryNewBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentLiveBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentMoreBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentPlayBackBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentPlayBackNewBindingImpl;
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBindingImpl;
import com.garletro.cpdashcam.databinding.GoToConnectDialogBindingImpl;
import com.garletro.cpdashcam.databinding.MappedDeviceItemLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.MoreFragmentLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.SearchCountryItemLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.TimeBottomSheetLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.WebviewActivityBindingImpl;
import com.garletro.cpdashcam.databinding.X21PlaybackItemLayoutBindingImpl;
import com.garletro.cpdashcam.databinding.X21SettingsActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialisation. Each
 * layout appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the dispatch method chosen by (constant - 1) / 50, and a
 * tag entry in InnerLayoutIdLookup. A missing lookup entry makes getDataBinder return null, a
 * missing case makes the dispatch method return null, and a missing tag entry makes getLayoutId
 * return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as an unknown layout. The numbers run without gaps in alphabetical
   * order of the layout names, and that is what lets a simple division in getDataBinder pick the
   * right dispatch method.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;
  private static final int LAYOUT_ACTIVITYADDNEWDEVICE = 2;
  private static final int LAYOUT_ACTIVITYAZDOMEADDNEWDEVICE = 3;
  private static final int LAYOUT_ACTIVITYCHANGPASSWORD = 4;
  private static final int LAYOUT_ACTIVITYCOUNTRYSEARCH = 5;
  private static final int LAYOUT_ACTIVITYDASHBOARD = 6;
  private static final int LAYOUT_ACTIVITYF12F32HELPGUIDE = 7;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;
  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 9;
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;
  private static final int LAYOUT_ACTIVITYHELP = 11;
  private static final int LAYOUT_ACTIVITYHELPGUIDE = 12;
  private static final int LAYOUT_ACTIVITYLIVEVIEWFULLSCREEN = 13;
  private static final int LAYOUT_ACTIVITYLOGIN = 14;
  private static final int LAYOUT_ACTIVITYLOGINOTPVERIFICATION = 15;
  private static final int LAYOUT_ACTIVITYM200HELPGUIDE = 16;
  private static final int LAYOUT_ACTIVITYM580HELPGUIDE = 17;
  private static final int LAYOUT_ACTIVITYMAPS = 18;
  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 19;
  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 20;
  private static final int LAYOUT_ACTIVITYPARKINGMODE = 21;
  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 22;
  private static final int LAYOUT_ACTIVITYPROFILE = 23;
  private static final int LAYOUT_ACTIVITYSETTINGS = 24;
  private static final int LAYOUT_ACTIVITYSIGNUP = 25;
  private static final int LAYOUT_ACTIVITYSTART = 26;
  private static final int LAYOUT_ACTIVITYSTORAGE = 27;
  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 28;
  private static final int LAYOUT_ACTIVITYWIFISETTING = 29;
  private static final int LAYOUT_ADDDEVICESCREEN = 30;
  private static final int LAYOUT_ADDEDDEVICEITEMLAYOUT = 31;
  private static final int LAYOUT_AZDOMESETTINGSACTIVITY = 32;
  private static final int LAYOUT_BOTTOMGSENSOR = 33;
  private static final int LAYOUT_BOTTOMSHEETADZOMEADAS = 34;
  private static final int LAYOUT_BOTTOMSHEETADZOMEFREQUENCY = 35;
  private static final int LAYOUT_BOTTOMSHEETADZOMEGSENSOR = 36;
  private static final int LAYOUT_BOTTOMSHEETADZOMELOOPRECORDING = 37;
  private static final int LAYOUT_BOTTOMSHEETADZOMEPARKINGMODELAYOUT = 38;
  private static final int LAYOUT_BOTTOMSHEETADZOMESPEAKERVOLUME = 39;
  private static final int LAYOUT_BOTTOMSHEETADZOMESPEEDLIMIT = 40;
  private static final int LAYOUT_BOTTOMSHEETGSENSOR = 41;
  private static final int LAYOUT_BOTTOMSHEETGALLERYFILTER = 42;
  private static final int LAYOUT_BOTTOMSHEETJELIELOOPRECORDING = 43;
  private static final int LAYOUT_BOTTOMSHEETJIELIPARKINGMODELAYOUT = 44;
  private static final int LAYOUT_BOTTOMSHEETLOOPRECORDING = 45;
  private static final int LAYOUT_BOTTOMSHEETRENAMEDEVICE = 46;
  private static final int LAYOUT_BOTTOMSHEETSPEAKERVOLUME = 47;
  private static final int LAYOUT_BOTTOMSHEETSPEEDLIMITALERT = 48;
  private static final int LAYOUT_BOTTOMSHEETTIMELAPSELAYOUT = 49;
  /**
   * Value 50 is the last number in the first dispatch group: (50 - 1) / 50 = 0, so
   * bottom_sheet_time_lapse_speed is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_BOTTOMSHEETTIMELAPSESPEED = 50;
  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1, so this and every later constant must have
   * its case in internalGetViewDataBinding1. Inserting a new layout alphabetically before this
   * point shifts the numbers, and the case of the layout that crosses the boundary would then have
   * to move between the two methods.
   */
  private static final int LAYOUT_BOTTOMSHEETVIDEORESOLUTION = 51;
  private static final int LAYOUT_CAMERACATEGORYITEMLIST = 52;
  private static final int LAYOUT_CAMERASWITCHLAYOUT = 53;
  private static final int LAYOUT_COMMONBOTTOMSHEETLISTITEMLAYOUT = 54;
  private static final int LAYOUT_CUSTOMTOOLBARLAYOUT = 55;
  private static final int LAYOUT_DATEFILTERSORTBOTTOMSHEETLAYOUT = 56;
  private static final int LAYOUT_DEVICEADDEDSUCCESSFULLY = 57;
  private static final int LAYOUT_DEVICEGOTOCONNECTLAYOUT = 58;
  private static final int LAYOUT_DEVICELISTITEMLAYOUT = 59;
  private static final int LAYOUT_DISPLAYPHOTOACTIVITY = 60;
  private static final int LAYOUT_EVENTSTRIPSITENLAYOUT = 61;
  private static final int LAYOUT_F12F32SETTINGSACTIVITY = 62;
  private static final int LAYOUT_FRAGMENTAZDOMELIVE = 63;
  private static final int LAYOUT_FRAGMENTDEVICE = 64;
  private static final int LAYOUT_FRAGMENTEXOPLAYER = 65;
  private static final int LAYOUT_FRAGMENTEXOPLAYERNEW = 66;
  private static final int LAYOUT_FRAGMENTGALLERY = 67;
  private static final int LAYOUT_FRAGMENTGALLERYNEW = 68;
  private static final int LAYOUT_FRAGMENTLIVE = 69;
  private static final int LAYOUT_FRAGMENTMORE = 70;
  private static final int LAYOUT_FRAGMENTPLAYBACK = 71;
  private static final int LAYOUT_FRAGMENTPLAYBACKNEW = 72;
  private static final int LAYOUT_FRAGMENTX21PLAYBACK = 73;
  private static final int LAYOUT_GOTOCONNECTDIALOG = 74;
  private static final int LAYOUT_MAPPEDDEVICEITEMLAYOUT = 75;
  private static final int LAYOUT_MOREFRAGMENTLAYOUT = 76;
  private static final int LAYOUT_SEARCHCOUNTRYITEMLAYOUT = 77;
  private static final int LAYOUT_TIMEBOTTOMSHEETLAYOUT = 78;
  private static final int LAYOUT_WEBVIEWACTIVITY = 79;
  private static final int LAYOUT_X21PLAYBACKITEMLAYOUT = 80;
  /**
   * 81 is the highest number, and (81 - 1) / 50 = 1 keeps it in the second group. The second group
   * reaches up to 100. A value of 101 would give a switch value of 2, for which getDataBinder has
   * no case, so it would return null.
   */
  private static final int LAYOUT_X21SETTINGSACTIVITY = 81;
  /**
   * Translates an R.layout resource id into the local number above. The initial capacity of 81
   * equals the number of entries put in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);
  static {
    // Runs once when the class is initialised, before any instance exists to receive calls, so the
    // overrides only ever read a fully filled table. Each put pairs one layout resource with its
    // local constant. The order of the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_device, LAYOUT_ACTIVITYADDNEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_azdome_add_new_device, LAYOUT_ACTIVITYAZDOMEADDNEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chang_password, LAYOUT_ACTIVITYCHANGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_search, LAYOUT_ACTIVITYCOUNTRYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_f12_f32_help_guide, LAYOUT_ACTIVITYF12F32HELPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_guide, LAYOUT_ACTIVITYHELPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_view_fullscreen, LAYOUT_ACTIVITYLIVEVIEWFULLSCREEN);
    // Example entry: R.layout.activity_login becomes 14, and (14 - 1) / 50 = 0 routes it to the
    // first dispatch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_otp_verification, LAYOUT_ACTIVITYLOGINOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_m200_help_guide, LAYOUT_ACTIVITYM200HELPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_m580_help_guide, LAYOUT_ACTIVITYM580HELPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_mode, LAYOUT_ACTIVITYPARKINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storage, LAYOUT_ACTIVITYSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_setting, LAYOUT_ACTIVITYWIFISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_screen, LAYOUT_ADDDEVICESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_device_item_layout, LAYOUT_ADDEDDEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.azdome_settings_activity, LAYOUT_AZDOMESETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_g_sensor, LAYOUT_BOTTOMGSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_adzome_adas, LAYOUT_BOTTOMSHEETADZOMEADAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_adzome_frequency, LAYOUT_BOTTOMSHEETADZOMEFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_adzome_gsensor, LAYOUT_BOTTOMSHEETADZOMEGSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_adzome_loop_recording, LAYOUT_BOTTOMSHEETADZOMELOOPRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_adzome_parking_mode_layout, LAYOUT_BOTTOMSHEETADZOMEPARKINGMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_adzome_speaker_volume, LAYOUT_BOTTOMSHEETADZOMESPEAKERVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_adzome_speed_limit, LAYOUT_BOTTOMSHEETADZOMESPEEDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_g_sensor, LAYOUT_BOTTOMSHEETGSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_gallery_filter, LAYOUT_BOTTOMSHEETGALLERYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_jelie_loop_recording, LAYOUT_BOTTOMSHEETJELIELOOPRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_jieli_parking_mode_layout, LAYOUT_BOTTOMSHEETJIELIPARKINGMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_loop_recording, LAYOUT_BOTTOMSHEETLOOPRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rename_device, LAYOUT_BOTTOMSHEETRENAMEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_speaker_volume, LAYOUT_BOTTOMSHEETSPEAKERVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_speed_limit_alert, LAYOUT_BOTTOMSHEETSPEEDLIMITALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_time_lapse_layout, LAYOUT_BOTTOMSHEETTIMELAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_time_lapse_speed, LAYOUT_BOTTOMSHEETTIMELAPSESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_video_resolution, LAYOUT_BOTTOMSHEETVIDEORESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_category_item_list, LAYOUT_CAMERACATEGORYITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_switch_layout, LAYOUT_CAMERASWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_bottom_sheet_list_item_layout, LAYOUT_COMMONBOTTOMSHEETLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar_layout, LAYOUT_CUSTOMTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_filter_sort_bottom_sheet_layout, LAYOUT_DATEFILTERSORTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_added_successfully, LAYOUT_DEVICEADDEDSUCCESSFULLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_go_to_connect_layout, LAYOUT_DEVICEGOTOCONNECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_layout, LAYOUT_DEVICELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_photo_activity, LAYOUT_DISPLAYPHOTOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_trips_iten_layout, LAYOUT_EVENTSTRIPSITENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f12_f32_settings_activity, LAYOUT_F12F32SETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_azdome_live, LAYOUT_FRAGMENTAZDOMELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exo_player, LAYOUT_FRAGMENTEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exo_player_new, LAYOUT_FRAGMENTEXOPLAYERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_new, LAYOUT_FRAGMENTGALLERYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_back, LAYOUT_FRAGMENTPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_back_new, LAYOUT_FRAGMENTPLAYBACKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_x21_playback, LAYOUT_FRAGMENTX21PLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.go_to_connect_dialog, LAYOUT_GOTOCONNECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mapped_device_item_layout, LAYOUT_MAPPEDDEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment_layout, LAYOUT_MOREFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_country_item_layout, LAYOUT_SEARCHCOUNTRYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_bottom_sheet_layout, LAYOUT_TIMEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x21_playback_item_layout, LAYOUT_X21PLAYBACKITEMLAYOUT);
    // Last put. With 81 entries the table holds exactly its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x21_settings_activity, LAYOUT_X21SETTINGSACTIVITY);
  }

  /**
   * Builds the binding for a single root view. The given layoutId is an R.layout id. It is
   * converted to a local number, the root tag is checked for presence, and control passes to one
   * of two dispatch methods chosen by the number's block. Returns null when the layout is not one
   * of the 81 listed here. Throws when a listed layout's root has no tag, or has the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block yields 0, the SparseIntArray default for missing keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the tag check, so an unknown layout returns null without reading
    // the view's tag, even if the view has none.
    if(localizedLayoutId > 0) {
      // The root tag is what the dispatch methods compare, by exact string, against the value
      // expected for the claimed layout.
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag cannot be checked. It fails with a
      // RuntimeException instead of returning null, which would look the same as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 1-based numbers into blocks of 50: 1 to 50 give 0, and 51 to 100 give 1. For
      // example, activity_dashboard is 6 and (6 - 1) / 50 = 0; bottom_sheet_video_resolution is 51
      // and (51 - 1) / 50 = 1; x21_settings_activity is 81 and (81 - 1) / 50 = 1. Subtracting 1
      // first keeps 50 itself in the first block, since 50 / 50 would be 1.
      int switchVal = (localizedLayoutId - 1) / 50;
      // Only values 0 and 1 have cases. Any other value falls through to the final return null.
      switch(switchVal) {
        case 0: {
          // The local number, not the resource id, is passed on because the dispatch switch is
          // keyed by the LAYOUT_ constants. The tag is passed already read, so the view's tag is
          // fetched only once.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Handles numbers 51 to 81. That method's switch has no cases for 1 to 50, so a
          // first-block number sent there would return null.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any block value without a case.
    return null;
  }

  /**
   * Variant for an array of root views. It checks the array and the first view's tag, but every
   * path then returns null, including for the 81 layouts listed here. None of them gets a binding
   * through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before the
    // lookup instead of failing on views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 again means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Even with a tag present, a listed layout yields null here. The only effect of the check
      // above is the exception for a missing tag.
      return null;
    }
    // Unknown layouts return null without any tag being read.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. For example, "layout/activity_login_0" gives
   * R.layout.activity_login.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup. Since 0 is also the not-found answer, a caller
    // cannot tell a null tag from an unknown one.
    if(tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class, so its
    // 81-entry map is built on the first call rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, and a missing key gives null. That null is turned into 0
    // rather than unboxed, because unboxing null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into the name stored for it. For example, 9 gives "isProgressBarEnable" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 21, and that null is returned unchanged.
    // The first call here also initialises InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers that go with this one. The list is built fresh on each call and
   * holds exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper instance is created on every call; nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Dispatch for local numbers 1 to 50. Each number accepts exactly one tag string and builds the
   * matching binding from the given component and root view. Any other tag throws
   * IllegalArgumentException, naming the layout and the tag received. Numbers outside this block
   * match no case and reach the final return null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases are keyed by the LAYOUT_ constants, so their order here does not matter. What matters
    // is that every constant handled here lies between 1 and 50.
    switch(localizedLayoutId) {
      // Number 1. The check calls equals on the string literal, so a tag that is not a String,
      // such as an Integer, is simply unequal and leads to the exception rather than a
      // ClassCastException.
      case  LAYOUT_ABOUTACTIVITY: {
        if ("layout/about_activity_0".equals(tag)) {
          return new AboutActivityBindingImpl(component, view);
        }
        // A tag belonging to another layout, such as "layout/activity_login_0" arriving here,
        // means the view did not come from the layout the id names. It is rejected instead of
        // building a binding for the wrong layout.
        throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWDEVICE: {
        if ("layout/activity_add_new_device_0".equals(tag)) {
          return new ActivityAddNewDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAZDOMEADDNEWDEVICE: {
        if ("layout/activity_azdome_add_new_device_0".equals(tag)) {
          return new ActivityAzdomeAddNewDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_azdome_add_new_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGPASSWORD: {
        if ("layout/activity_chang_password_0".equals(tag)) {
          return new ActivityChangPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chang_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUNTRYSEARCH: {
        if ("layout/activity_country_search_0".equals(tag)) {
          return new ActivityCountrySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_search is invalid. Received: " + tag);
      }
      // Example path: R.layout.activity_dashboard looks up to 6, (6 - 1) / 50 = 0 sends it here,
      // and a root tagged "layout/activity_dashboard_0" yields an ActivityDashboardBindingImpl.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYF12F32HELPGUIDE: {
        if ("layout/activity_f12_f32_help_guide_0".equals(tag)) {
          return new ActivityF12F32HelpGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_f12_f32_help_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
        if ("layout/activity_firmware_update_0".equals(tag)) {
          return new ActivityFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPGUIDE: {
        if ("layout/activity_help_guide_0".equals(tag)) {
          return new ActivityHelpGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEVIEWFULLSCREEN: {
        if ("layout/activity_live_view_fullscreen_0".equals(tag)) {
          return new ActivityLiveViewFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_view_fullscreen is invalid. Received: " + tag);
      }
      // Tags must match character for character, including the "layout/" prefix and the "_0"
      // suffix. "layout/activity_login" without the suffix is rejected.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINOTPVERIFICATION: {
        if ("layout/activity_login_otp_verification_0".equals(tag)) {
          return new ActivityLoginOtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYM200HELPGUIDE: {
        if ("layout/activity_m200_help_guide_0".equals(tag)) {
          return new ActivityM200HelpGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_m200_help_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYM580HELPGUIDE: {
        if ("layout/activity_m580_help_guide_0".equals(tag)) {
          return new ActivityM580HelpGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_m580_help_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPS: {
        if ("layout/activity_maps_0".equals(tag)) {
          return new ActivityMapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPASSWORD: {
        if ("layout/activity_new_password_0".equals(tag)) {
          return new ActivityNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPVERIFICATION: {
        if ("layout/activity_otp_verification_0".equals(tag)) {
          return new ActivityOtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKINGMODE: {
        if ("layout/activity_parking_mode_0".equals(tag)) {
          return new ActivityParkingModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new ActivitySignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORAGE: {
        if ("layout/activity_storage_0".equals(tag)) {
          return new ActivityStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFISETTING: {
        if ("layout/activity_wifi_setting_0".equals(tag)) {
          return new ActivityWifiSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICESCREEN: {
        if ("layout/add_device_screen_0".equals(tag)) {
          return new AddDeviceScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDEDDEVICEITEMLAYOUT: {
        if ("layout/added_device_item_layout_0".equals(tag)) {
          return new AddedDeviceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for added_device_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AZDOMESETTINGSACTIVITY: {
        if ("layout/azdome_settings_activity_0".equals(tag)) {
          return new AzdomeSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for azdome_settings_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMGSENSOR: {
        if ("layout/bottom_g_sensor_0".equals(tag)) {
          return new BottomGSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_g_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADZOMEADAS: {
        if ("layout/bottom_sheet_adzome_adas_0".equals(tag)) {
          return new BottomSheetAdzomeAdasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_adzome_adas is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADZOMEFREQUENCY: {
        if ("layout/bottom_sheet_adzome_frequency_0".equals(tag)) {
          return new BottomSheetAdzomeFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_adzome_frequency is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADZOMEGSENSOR: {
        if ("layout/bottom_sheet_adzome_gsensor_0".equals(tag)) {
          return new BottomSheetAdzomeGsensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_adzome_gsensor is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADZOMELOOPRECORDING: {
        if ("layout/bottom_sheet_adzome_loop_recording_0".equals(tag)) {
          return new BottomSheetAdzomeLoopRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_adzome_loop_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADZOMEPARKINGMODELAYOUT: {
        if ("layout/bottom_sheet_adzome_parking_mode_layout_0".equals(tag)) {
          return new BottomSheetAdzomeParkingModeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_adzome_parking_mode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADZOMESPEAKERVOLUME: {
        if ("layout/bottom_sheet_adzome_speaker_volume_0".equals(tag)) {
          return new BottomSheetAdzomeSpeakerVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_adzome_speaker_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADZOMESPEEDLIMIT: {
        if ("layout/bottom_sheet_adzome_speed_limit_0".equals(tag)) {
          return new BottomSheetAdzomeSpeedLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_adzome_speed_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGSENSOR: {
        if ("layout/bottom_sheet_g_sensor_0".equals(tag)) {
          return new BottomSheetGSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_g_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGALLERYFILTER: {
        if ("layout/bottom_sheet_gallery_filter_0".equals(tag)) {
          return new BottomSheetGalleryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_gallery_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETJELIELOOPRECORDING: {
        if ("layout/bottom_sheet_jelie_loop_recording_0".equals(tag)) {
          return new BottomSheetJelieLoopRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_jelie_loop_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETJIELIPARKINGMODELAYOUT: {
        if ("layout/bottom_sheet_jieli_parking_mode_layout_0".equals(tag)) {
          return new BottomSheetJieliParkingModeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_jieli_parking_mode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLOOPRECORDING: {
        if ("layout/bottom_sheet_loop_recording_0".equals(tag)) {
          return new BottomSheetLoopRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_loop_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETRENAMEDEVICE: {
        if ("layout/bottom_sheet_rename_device_0".equals(tag)) {
          return new BottomSheetRenameDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_rename_device is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSPEAKERVOLUME: {
        if ("layout/bottom_sheet_speaker_volume_0".equals(tag)) {
          return new BottomSheetSpeakerVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_speaker_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSPEEDLIMITALERT: {
        if ("layout/bottom_sheet_speed_limit_alert_0".equals(tag)) {
          return new BottomSheetSpeedLimitAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_speed_limit_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTIMELAPSELAYOUT: {
        if ("layout/bottom_sheet_time_lapse_layout_0".equals(tag)) {
          return new BottomSheetTimeLapseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_time_lapse_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTIMELAPSESPEED: {
        if ("layout/bottom_sheet_time_lapse_speed_0".equals(tag)) {
          return new BottomSheetTimeLapseSpeedBindingImpl(component, view);
        }
        // Number 50, the last case this method handles.
        throw new IllegalArgumentException("The tag for bottom_sheet_time_lapse_speed is invalid. Received: " + tag);
      }
    }
    // Reached for any number without a case here. getDataBinder sends only 1 to 50, and each of
    // those has a case, so in that flow every call either returns a binding or throws.
    return null;
  }

  /**
   * Dispatch for local numbers 51 to 81, built the same way as the first block: one accepted tag
   * per number, a binding on a match and IllegalArgumentException otherwise. getDataBinder would
   * also route 82 to 100 here, but those have no case and return null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first constant above the boundary at 50.
      case  LAYOUT_BOTTOMSHEETVIDEORESOLUTION: {
        if ("layout/bottom_sheet_video_resolution_0".equals(tag)) {
          return new BottomSheetVideoResolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_video_resolution is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERACATEGORYITEMLIST: {
        if ("layout/camera_category_item_list_0".equals(tag)) {
          return new CameraCategoryItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_category_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERASWITCHLAYOUT: {
        if ("layout/camera_switch_layout_0".equals(tag)) {
          return new CameraSwitchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_switch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONBOTTOMSHEETLISTITEMLAYOUT: {
        if ("layout/common_bottom_sheet_list_item_layout_0".equals(tag)) {
          return new CommonBottomSheetListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_bottom_sheet_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOOLBARLAYOUT: {
        if ("layout/custom_toolbar_layout_0".equals(tag)) {
          return new CustomToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEFILTERSORTBOTTOMSHEETLAYOUT: {
        if ("layout/date_filter_sort_bottom_sheet_layout_0".equals(tag)) {
          return new DateFilterSortBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_filter_sort_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEADDEDSUCCESSFULLY: {
        if ("layout/device_added_successfully_0".equals(tag)) {
          return new DeviceAddedSuccessfullyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_added_successfully is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEGOTOCONNECTLAYOUT: {
        if ("layout/device_go_to_connect_layout_0".equals(tag)) {
          return new DeviceGoToConnectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_go_to_connect_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTITEMLAYOUT: {
        if ("layout/device_list_item_layout_0".equals(tag)) {
          return new DeviceListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DISPLAYPHOTOACTIVITY: {
        if ("layout/display_photo_activity_0".equals(tag)) {
          return new DisplayPhotoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for display_photo_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSTRIPSITENLAYOUT: {
        if ("layout/events_trips_iten_layout_0".equals(tag)) {
          return new EventsTripsItenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_trips_iten_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_F12F32SETTINGSACTIVITY: {
        if ("layout/f12_f32_settings_activity_0".equals(tag)) {
          return new F12F32SettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f12_f32_settings_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAZDOMELIVE: {
        if ("layout/fragment_azdome_live_0".equals(tag)) {
          return new FragmentAzdomeLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_azdome_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXOPLAYER: {
        if ("layout/fragment_exo_player_0".equals(tag)) {
          return new FragmentExoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exo_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXOPLAYERNEW: {
        if ("layout/fragment_exo_player_new_0".equals(tag)) {
          return new FragmentExoPlayerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exo_player_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYNEW: {
        if ("layout/fragment_gallery_new_0".equals(tag)) {
          return new FragmentGalleryNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYBACK: {
        if ("layout/fragment_play_back_0".equals(tag)) {
          return new FragmentPlayBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_back is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYBACKNEW: {
        if ("layout/fragment_play_back_new_0".equals(tag)) {
          return new FragmentPlayBackNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_back_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTX21PLAYBACK: {
        if ("layout/fragment_x21_playback_0".equals(tag)) {
          return new FragmentX21PlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x21_playback is invalid. Received: " + tag);
      }
      case  LAYOUT_GOTOCONNECTDIALOG: {
        if ("layout/go_to_connect_dialog_0".equals(tag)) {
          return new GoToConnectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for go_to_connect_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPPEDDEVICEITEMLAYOUT: {
        if ("layout/mapped_device_item_layout_0".equals(tag)) {
          return new MappedDeviceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mapped_device_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREFRAGMENTLAYOUT: {
        if ("layout/more_fragment_layout_0".equals(tag)) {
          return new MoreFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCOUNTRYITEMLAYOUT: {
        if ("layout/search_country_item_layout_0".equals(tag)) {
          return new SearchCountryItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_country_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMEBOTTOMSHEETLAYOUT: {
        if ("layout/time_bottom_sheet_layout_0".equals(tag)) {
          return new TimeBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_bottom_sheet_layout is invalid. Received: " + tag);
      }
      // Example from the second block: webview_activity is 79, and (79 - 1) / 50 = 1 places its
      // case in this method. Its root must be tagged "layout/webview_activity_0".
      case  LAYOUT_WEBVIEWACTIVITY: {
        if ("layout/webview_activity_0".equals(tag)) {
          return new WebviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_X21PLAYBACKITEMLAYOUT: {
        if ("layout/x21_playback_item_layout_0".equals(tag)) {
          return new X21PlaybackItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x21_playback_item_layout is invalid. Received: " + tag);
      }
      // Number 81, the highest local number; (81 - 1) / 50 = 1 is why its case lives here.
      case  LAYOUT_X21SETTINGSACTIVITY: {
        if ("layout/x21_settings_activity_0".equals(tag)) {
          return new X21SettingsActivityBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation. A null tag never
        // reaches this line because getDataBinder rejects it first.
        throw new IllegalArgumentException("The tag for x21_settings_activity is invalid. Received: " + tag);
      }
    }
    // Returns null for any number with no case here.
    return null;
  }

  /**
   * Lookup from BR id to name, kept in a nested class so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 22 matches the ids 0 through 21 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 is mapped too, so convertBrIdToString(0) returns "_all" rather than null.
      sKeys.put(0, "_all");
      // The named ids run from 1 to 21 without gaps, in alphabetical order of name. A lookup
      // therefore succeeds only for ids from 0 to 21.
      sKeys.put(1, "addDeviceView");
      sKeys.put(2, "deviceAddedView");
      sKeys.put(3, "eventTripsLayout");
      sKeys.put(4, "filterLayout");
      sKeys.put(5, "forgotPassword");
      sKeys.put(6, "goForConnect");
      sKeys.put(7, "goodMorningWidget");
      sKeys.put(8, "isItemSelected");
      sKeys.put(9, "isProgressBarEnable");
      sKeys.put(10, "isWebView");
      sKeys.put(11, "listLayout");
      sKeys.put(12, "mapLoader");
      sKeys.put(13, "mapView");
      sKeys.put(14, "mpegView");
      sKeys.put(15, "noDataFound");
      sKeys.put(16, "noInternetView");
      sKeys.put(17, "password");
      sKeys.put(18, "passwordView");
      sKeys.put(19, "progressBar");
      sKeys.put(20, "relativeRecyclerViewLayout");
      // 21 is the highest id; any larger id makes convertBrIdToString return null.
      sKeys.put(21, "scaleLayout");
    }
  }

  /**
   * Maps a tag string to its R.layout id, the reverse of the tag checks in the dispatch methods.
   * Like InnerBrLookup, it is built on first use, here through getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 81 is rounded up by HashMap to 128 buckets, with a resize threshold
     * of 96 at the default 0.75 load factor. All 81 entries therefore go in without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key has the same text as the tag its dispatch case accepts, so a tag read from a
      // valid root resolves back to its layout id here. The keys must stay identical to those
      // literals. A spelling difference would make getLayoutId return 0 for a layout that still
      // binds.
      sKeys.put("layout/about_activity_0", R.layout.about_activity);
      sKeys.put("layout/activity_add_new_device_0", R.layout.activity_add_new_device);
      sKeys.put("layout/activity_azdome_add_new_device_0", R.layout.activity_azdome_add_new_device);
      sKeys.put("layout/activity_chang_password_0", R.layout.activity_chang_password);
      sKeys.put("layout/activity_country_search_0", R.layout.activity_country_search);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_f12_f32_help_guide_0", R.layout.activity_f12_f32_help_guide);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_firmware_update_0", R.layout.activity_firmware_update);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_help_guide_0", R.layout.activity_help_guide);
      sKeys.put("layout/activity_live_view_fullscreen_0", R.layout.activity_live_view_fullscreen);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_otp_verification_0", R.layout.activity_login_otp_verification);
      sKeys.put("layout/activity_m200_help_guide_0", R.layout.activity_m200_help_guide);
      sKeys.put("layout/activity_m580_help_guide_0", R.layout.activity_m580_help_guide);
      sKeys.put("layout/activity_maps_0", R.layout.activity_maps);
      sKeys.put("layout/activity_new_password_0", R.layout.activity_new_password);
      sKeys.put("layout/activity_otp_verification_0", R.layout.activity_otp_verification);
      sKeys.put("layout/activity_parking_mode_0", R.layout.activity_parking_mode);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_storage_0", R.layout.activity_storage);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_wifi_setting_0", R.layout.activity_wifi_setting);
      sKeys.put("layout/add_device_screen_0", R.layout.add_device_screen);
      sKeys.put("layout/added_device_item_layout_0", R.layout.added_device_item_layout);
      sKeys.put("layout/azdome_settings_activity_0", R.layout.azdome_settings_activity);
      sKeys.put("layout/bottom_g_sensor_0", R.layout.bottom_g_sensor);
      sKeys.put("layout/bottom_sheet_adzome_adas_0", R.layout.bottom_sheet_adzome_adas);
      sKeys.put("layout/bottom_sheet_adzome_frequency_0", R.layout.bottom_sheet_adzome_frequency);
      sKeys.put("layout/bottom_sheet_adzome_gsensor_0", R.layout.bottom_sheet_adzome_gsensor);
      sKeys.put("layout/bottom_sheet_adzome_loop_recording_0", R.layout.bottom_sheet_adzome_loop_recording);
      sKeys.put("layout/bottom_sheet_adzome_parking_mode_layout_0", R.layout.bottom_sheet_adzome_parking_mode_layout);
      sKeys.put("layout/bottom_sheet_adzome_speaker_volume_0", R.layout.bottom_sheet_adzome_speaker_volume);
      sKeys.put("layout/bottom_sheet_adzome_speed_limit_0", R.layout.bottom_sheet_adzome_speed_limit);
      sKeys.put("layout/bottom_sheet_g_sensor_0", R.layout.bottom_sheet_g_sensor);
      sKeys.put("layout/bottom_sheet_gallery_filter_0", R.layout.bottom_sheet_gallery_filter);
      sKeys.put("layout/bottom_sheet_jelie_loop_recording_0", R.layout.bottom_sheet_jelie_loop_recording);
      sKeys.put("layout/bottom_sheet_jieli_parking_mode_layout_0", R.layout.bottom_sheet_jieli_parking_mode_layout);
      sKeys.put("layout/bottom_sheet_loop_recording_0", R.layout.bottom_sheet_loop_recording);
      sKeys.put("layout/bottom_sheet_rename_device_0", R.layout.bottom_sheet_rename_device);
      sKeys.put("layout/bottom_sheet_speaker_volume_0", R.layout.bottom_sheet_speaker_volume);
      sKeys.put("layout/bottom_sheet_speed_limit_alert_0", R.layout.bottom_sheet_speed_limit_alert);
      sKeys.put("layout/bottom_sheet_time_lapse_layout_0", R.layout.bottom_sheet_time_lapse_layout);
      sKeys.put("layout/bottom_sheet_time_lapse_speed_0", R.layout.bottom_sheet_time_lapse_speed);
      // bottom_sheet_video_resolution is the layout whose local number, 51, begins the second
      // dispatch block. The order of entries here has no effect on lookups.
      sKeys.put("layout/bottom_sheet_video_resolution_0", R.layout.bottom_sheet_video_resolution);
      sKeys.put("layout/camera_category_item_list_0", R.layout.camera_category_item_list);
      sKeys.put("layout/camera_switch_layout_0", R.layout.camera_switch_layout);
      sKeys.put("layout/common_bottom_sheet_list_item_layout_0", R.layout.common_bottom_sheet_list_item_layout);
      sKeys.put("layout/custom_toolbar_layout_0", R.layout.custom_toolbar_layout);
      sKeys.put("layout/date_filter_sort_bottom_sheet_layout_0", R.layout.date_filter_sort_bottom_sheet_layout);
      sKeys.put("layout/device_added_successfully_0", R.layout.device_added_successfully);
      sKeys.put("layout/device_go_to_connect_layout_0", R.layout.device_go_to_connect_layout);
      sKeys.put("layout/device_list_item_layout_0", R.layout.device_list_item_layout);
      sKeys.put("layout/display_photo_activity_0", R.layout.display_photo_activity);
      sKeys.put("layout/events_trips_iten_layout_0", R.layout.events_trips_iten_layout);
      sKeys.put("layout/f12_f32_settings_activity_0", R.layout.f12_f32_settings_activity);
      sKeys.put("layout/fragment_azdome_live_0", R.layout.fragment_azdome_live);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_exo_player_0", R.layout.fragment_exo_player);
      sKeys.put("layout/fragment_exo_player_new_0", R.layout.fragment_exo_player_new);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallery_new_0", R.layout.fragment_gallery_new);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_play_back_0", R.layout.fragment_play_back);
      sKeys.put("layout/fragment_play_back_new_0", R.layout.fragment_play_back_new);
      sKeys.put("layout/fragment_x21_playback_0", R.layout.fragment_x21_playback);
      sKeys.put("layout/go_to_connect_dialog_0", R.layout.go_to_connect_dialog);
      sKeys.put("layout/mapped_device_item_layout_0", R.layout.mapped_device_item_layout);
      sKeys.put("layout/more_fragment_layout_0", R.layout.more_fragment_layout);
      sKeys.put("layout/search_country_item_layout_0", R.layout.search_country_item_layout);
      sKeys.put("layout/time_bottom_sheet_layout_0", R.layout.time_bottom_sheet_layout);
      sKeys.put("layout/webview_activity_0", R.layout.webview_activity);
      sKeys.put("layout/x21_playback_item_layout_0", R.layout.x21_playback_item_layout);
      // Last of the 81 entries, matching the 81 constants and the 81 entries of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/x21_settings_activity_0", R.layout.x21_settings_activity);
    }
  }
}
