/*
 * Connects each of the app's 51 data binding layouts to its binding class and builds the binding
 * object for an inflated root view. A lookup from an Android layout resource id to a dense
 * internal id runs through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's
 * tag and sends the internal id to one of two switch methods in blocks of 50. Each switch case
 * checks the tag text before it constructs the matching BindingImpl. getLayoutId runs the other
 * way, from a tag string back to a layout resource id, and convertBrIdToString turns a binding
 * variable id into its name. All tables are static and filled once during class initialization,
 * and the shown code only reads them after that.
 */
package com.melbevan.officeride.driverapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.databinding.ActivityLoginBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivityMainBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivityNavigationBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivityOnBoardBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivityOnBoardNewBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivityOtpBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivitySafetyBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivitySignUpBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivitySplashBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivityTermsAndConditionBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivityTripStopDetailBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ActivityUploadDocumentBindingImpl;
import com.melbevan.officeride.driverapp.databinding.AdapterItemExpandableTripStopBindingImpl;
import com.melbevan.officeride.driverapp.databinding.AdapterItemNoShowPassengerBindingImpl;
import com.melbevan.officeride.driverapp.databinding.AdapterItemOnboardingContentBindingImpl;
import com.melbevan.officeride.driverapp.databinding.AdapterItemPassengerBindingImpl;
import com.melbevan.officeride.driverapp.databinding.AdapterItemPassengerStatusBindingImpl;
import com.melbevan.officeride.driverapp.databinding.AdapterItemScheduleRidesBindingImpl;
import com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBindingImpl;
import com.melbevan.officeride.driverapp.databinding.DialogFragmentNoShowPassengerBindingImpl;
import com.melbevan.officeride.driverapp.databinding.DialogFragmentNoticeBindingImpl;
import com.melbevan.officeride.driverapp.databinding.DialogFragmentTripSuccessBindingImpl;
import com.melbevan.officeride.driverapp.databinding.DialogSafetyAlertBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentActiveRideBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentActiveRideDetailsBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentActiveRideMapBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentActiveSchedulesBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentFaqBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentHelpBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentMyProfileBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentNotifcationsBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentPassengerListBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentSettingsBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentTripStopDetailBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmentUserRidesBindingImpl;
import com.melbevan.officeride.driverapp.databinding.FragmetScheduleListBindingImpl;
import com.melbevan.officeride.driverapp.databinding.IncludeHorizontalCalendarBindingImpl;
import com.melbevan.officeride.driverapp.databinding.IncludeNetworkStateBindingImpl;
import com.melbevan.officeride.driverapp.databinding.IncludePickDropBindingImpl;
import com.melbevan.officeride.driverapp.databinding.IncludePickDropWithMapBindingImpl;
import com.melbevan.officeride.driverapp.databinding.IncludeScheduleItemsBindingImpl;
import com.melbevan.officeride.driverapp.databinding.InflateHelpLayoutBindingImpl;
import com.melbevan.officeride.driverapp.databinding.InflateMyridesLayoutBindingImpl;
import com.melbevan.officeride.driverapp.databinding.InflateNotificationLayoutBindingImpl;
import com.melbevan.officeride.driverapp.databinding.InflateOnboardingContentBindingImpl;
import com.melbevan.officeride.driverapp.databinding.LayoutNoInternetBindingImpl;
import com.melbevan.officeride.driverapp.databinding.NavHeaderMainBindingImpl;
import com.melbevan.officeride.driverapp.databinding.NavMenuBindingImpl;
import com.melbevan.officeride.driverapp.databinding.PopupCommonBindingImpl;
import com.melbevan.officeride.driverapp.databinding.PopupTripUpdateBindingImpl;
import com.melbevan.officeride.driverapp.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As a DataBinderMapper subclass, the androidx data binding library calls these overrides to turn
 * a layout resource id or a tag string into binding objects and ids. The extra mappers from
 * collectDependencies cover layouts that this class does not list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 51 in alphabetical order of layout name. They start at 1
   * because SparseIntArray.get returns 0 for a key it lacks, so 0 is free to mean "not one of this
   * app's layouts" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 3;

  private static final int LAYOUT_ACTIVITYONBOARD = 4;

  private static final int LAYOUT_ACTIVITYONBOARDNEW = 5;

  private static final int LAYOUT_ACTIVITYOTP = 6;

  private static final int LAYOUT_ACTIVITYSAFETY = 7;

  private static final int LAYOUT_ACTIVITYSIGNUP = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITION = 10;

  private static final int LAYOUT_ACTIVITYTRIPSTOPDETAIL = 11;

  private static final int LAYOUT_ACTIVITYUPLOADDOCUMENT = 12;

  private static final int LAYOUT_ADAPTERITEMEXPANDABLETRIPSTOP = 13;

  private static final int LAYOUT_ADAPTERITEMNOSHOWPASSENGER = 14;

  private static final int LAYOUT_ADAPTERITEMONBOARDINGCONTENT = 15;

  private static final int LAYOUT_ADAPTERITEMPASSENGER = 16;

  private static final int LAYOUT_ADAPTERITEMPASSENGERSTATUS = 17;

  private static final int LAYOUT_ADAPTERITEMSCHEDULERIDES = 18;

  private static final int LAYOUT_ADAPTERITEMTRIPSTOPS = 19;

  private static final int LAYOUT_DIALOGFRAGMENTNOSHOWPASSENGER = 20;

  private static final int LAYOUT_DIALOGFRAGMENTNOTICE = 21;

  private static final int LAYOUT_DIALOGFRAGMENTTRIPSUCCESS = 22;

  private static final int LAYOUT_DIALOGSAFETYALERT = 23;

  private static final int LAYOUT_FRAGMENTACTIVERIDE = 24;

  private static final int LAYOUT_FRAGMENTACTIVERIDEDETAILS = 25;

  private static final int LAYOUT_FRAGMENTACTIVERIDEMAP = 26;

  private static final int LAYOUT_FRAGMENTACTIVESCHEDULES = 27;

  private static final int LAYOUT_FRAGMENTFAQ = 28;

  private static final int LAYOUT_FRAGMENTHELP = 29;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 30;

  private static final int LAYOUT_FRAGMENTNOTIFCATIONS = 31;

  private static final int LAYOUT_FRAGMENTPASSENGERLIST = 32;

  private static final int LAYOUT_FRAGMENTSETTINGS = 33;

  private static final int LAYOUT_FRAGMENTTRIPSTOPDETAIL = 34;

  private static final int LAYOUT_FRAGMENTUSERRIDES = 35;

  private static final int LAYOUT_FRAGMETSCHEDULELIST = 36;

  private static final int LAYOUT_INCLUDEHORIZONTALCALENDAR = 37;

  private static final int LAYOUT_INCLUDENETWORKSTATE = 38;

  private static final int LAYOUT_INCLUDEPICKDROP = 39;

  private static final int LAYOUT_INCLUDEPICKDROPWITHMAP = 40;

  private static final int LAYOUT_INCLUDESCHEDULEITEMS = 41;

  private static final int LAYOUT_INFLATEHELPLAYOUT = 42;

  private static final int LAYOUT_INFLATEMYRIDESLAYOUT = 43;

  private static final int LAYOUT_INFLATENOTIFICATIONLAYOUT = 44;

  private static final int LAYOUT_INFLATEONBOARDINGCONTENT = 45;

  private static final int LAYOUT_LAYOUTNOINTERNET = 46;

  private static final int LAYOUT_NAVHEADERMAIN = 47;

  private static final int LAYOUT_NAVMENU = 48;

  private static final int LAYOUT_POPUPCOMMON = 49;

  private static final int LAYOUT_POPUPTRIPUPDATE = 50;

  /**
   * The highest internal id, and the only one above 50, so getDataBinder sends it to
   * internalGetViewDataBinding1 rather than to the first switch: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_TOOLBAR = 51;

  /**
   * Translates the large, sparse R.layout resource integers into the dense internal ids above. The
   * initial capacity of 51 equals the number of entries the static block puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each layout needs four matching pieces: this entry, its LAYOUT_ constant, a case in one of
    // the switch methods, and a tag key in InnerLayoutIdLookup. If the entry here is missing,
    // getDataBinder returns null for that layout even when the other pieces exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_board, LAYOUT_ACTIVITYONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_board_new, LAYOUT_ACTIVITYONBOARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safety, LAYOUT_ACTIVITYSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_condition, LAYOUT_ACTIVITYTERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_stop_detail, LAYOUT_ACTIVITYTRIPSTOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_document, LAYOUT_ACTIVITYUPLOADDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_expandable_trip_stop, LAYOUT_ADAPTERITEMEXPANDABLETRIPSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_no_show_passenger, LAYOUT_ADAPTERITEMNOSHOWPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_onboarding_content, LAYOUT_ADAPTERITEMONBOARDINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_passenger, LAYOUT_ADAPTERITEMPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_passenger_status, LAYOUT_ADAPTERITEMPASSENGERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_schedule_rides, LAYOUT_ADAPTERITEMSCHEDULERIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_trip_stops, LAYOUT_ADAPTERITEMTRIPSTOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_no_show_passenger, LAYOUT_DIALOGFRAGMENTNOSHOWPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_notice, LAYOUT_DIALOGFRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_trip_success, LAYOUT_DIALOGFRAGMENTTRIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_safety_alert, LAYOUT_DIALOGSAFETYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_ride, LAYOUT_FRAGMENTACTIVERIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_ride_details, LAYOUT_FRAGMENTACTIVERIDEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_ride_map, LAYOUT_FRAGMENTACTIVERIDEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_schedules, LAYOUT_FRAGMENTACTIVESCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifcations, LAYOUT_FRAGMENTNOTIFCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passenger_list, LAYOUT_FRAGMENTPASSENGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_stop_detail, LAYOUT_FRAGMENTTRIPSTOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_rides, LAYOUT_FRAGMENTUSERRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmet_schedule_list, LAYOUT_FRAGMETSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_horizontal_calendar, LAYOUT_INCLUDEHORIZONTALCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_network_state, LAYOUT_INCLUDENETWORKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_pick_drop, LAYOUT_INCLUDEPICKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_pick_drop_with_map, LAYOUT_INCLUDEPICKDROPWITHMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_schedule_items, LAYOUT_INCLUDESCHEDULEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_help_layout, LAYOUT_INFLATEHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_myrides_layout, LAYOUT_INFLATEMYRIDESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_notification_layout, LAYOUT_INFLATENOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_onboarding_content, LAYOUT_INFLATEONBOARDINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_menu, LAYOUT_NAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_common, LAYOUT_POPUPCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_trip_update, LAYOUT_POPUPTRIPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts only the exact tag string
   * for its layout and constructs the matching BindingImpl with the given component and root view.
   * A different tag throws IllegalArgumentException, and an id with no case falls through to the
   * final null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYLOGIN: {
        // The string literal sits on the left of equals because tag is typed Object. A tag of any
        // other type, or a string with different text, gives false and leads to the exception
        // below instead of a ClassCastException.
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, makes a root view whose tag does not belong
        // to this layout fail at once. The message names the expected layout and shows the tag
        // that was received.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATION: {
        if ("layout/activity_navigation_0".equals(tag)) {
          return new ActivityNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARD: {
        if ("layout/activity_on_board_0".equals(tag)) {
          return new ActivityOnBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDNEW: {
        if ("layout/activity_on_board_new_0".equals(tag)) {
          return new ActivityOnBoardNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_board_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTP: {
        if ("layout/activity_otp_0".equals(tag)) {
          return new ActivityOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAFETY: {
        if ("layout/activity_safety_0".equals(tag)) {
          return new ActivitySafetyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safety is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSANDCONDITION: {
        if ("layout/activity_terms_and_condition_0".equals(tag)) {
          return new ActivityTermsAndConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_and_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPSTOPDETAIL: {
        if ("layout/activity_trip_stop_detail_0".equals(tag)) {
          return new ActivityTripStopDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_stop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADDOCUMENT: {
        if ("layout/activity_upload_document_0".equals(tag)) {
          return new ActivityUploadDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_document is invalid. Received: " + tag);
      }
      // Cases 13 to 19 build the bindings for the adapter_item layouts. They follow the same
      // tag-check pattern as the activity cases above.
      case  LAYOUT_ADAPTERITEMEXPANDABLETRIPSTOP: {
        if ("layout/adapter_item_expandable_trip_stop_0".equals(tag)) {
          return new AdapterItemExpandableTripStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_expandable_trip_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMNOSHOWPASSENGER: {
        if ("layout/adapter_item_no_show_passenger_0".equals(tag)) {
          return new AdapterItemNoShowPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_no_show_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMONBOARDINGCONTENT: {
        if ("layout/adapter_item_onboarding_content_0".equals(tag)) {
          return new AdapterItemOnboardingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_onboarding_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMPASSENGER: {
        if ("layout/adapter_item_passenger_0".equals(tag)) {
          return new AdapterItemPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMPASSENGERSTATUS: {
        if ("layout/adapter_item_passenger_status_0".equals(tag)) {
          return new AdapterItemPassengerStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_passenger_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMSCHEDULERIDES: {
        if ("layout/adapter_item_schedule_rides_0".equals(tag)) {
          return new AdapterItemScheduleRidesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_schedule_rides is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMTRIPSTOPS: {
        if ("layout/adapter_item_trip_stops_0".equals(tag)) {
          return new AdapterItemTripStopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_trip_stops is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTNOSHOWPASSENGER: {
        if ("layout/dialog_fragment_no_show_passenger_0".equals(tag)) {
          return new DialogFragmentNoShowPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_no_show_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTNOTICE: {
        if ("layout/dialog_fragment_notice_0".equals(tag)) {
          return new DialogFragmentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTRIPSUCCESS: {
        if ("layout/dialog_fragment_trip_success_0".equals(tag)) {
          return new DialogFragmentTripSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_trip_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAFETYALERT: {
        if ("layout/dialog_safety_alert_0".equals(tag)) {
          return new DialogSafetyAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_safety_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVERIDE: {
        if ("layout/fragment_active_ride_0".equals(tag)) {
          return new FragmentActiveRideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVERIDEDETAILS: {
        if ("layout/fragment_active_ride_details_0".equals(tag)) {
          return new FragmentActiveRideDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_ride_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVERIDEMAP: {
        if ("layout/fragment_active_ride_map_0".equals(tag)) {
          return new FragmentActiveRideMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_ride_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVESCHEDULES: {
        if ("layout/fragment_active_schedules_0".equals(tag)) {
          return new FragmentActiveSchedulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_schedules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQ: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FragmentFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROFILE: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      // The tag text, the resource name and the class name keep the spelling notifcations exactly
      // as the resource is named. A change to one of them has to be made to all of them and to the
      // InnerLayoutIdLookup key, or the tag check throws.
      case  LAYOUT_FRAGMENTNOTIFCATIONS: {
        if ("layout/fragment_notifcations_0".equals(tag)) {
          return new FragmentNotifcationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifcations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSENGERLIST: {
        if ("layout/fragment_passenger_list_0".equals(tag)) {
          return new FragmentPassengerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_passenger_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIPSTOPDETAIL: {
        if ("layout/fragment_trip_stop_detail_0".equals(tag)) {
          return new FragmentTripStopDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trip_stop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERRIDES: {
        if ("layout/fragment_user_rides_0".equals(tag)) {
          return new FragmentUserRidesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_rides is invalid. Received: " + tag);
      }
      // As with notifcations, the spelling fragmet in the resource name, the constant, the tag
      // literal and the class name must stay identical across this switch, the lookup table and
      // InnerLayoutIdLookup.
      case  LAYOUT_FRAGMETSCHEDULELIST: {
        if ("layout/fragmet_schedule_list_0".equals(tag)) {
          return new FragmetScheduleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmet_schedule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHORIZONTALCALENDAR: {
        if ("layout/include_horizontal_calendar_0".equals(tag)) {
          return new IncludeHorizontalCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_horizontal_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENETWORKSTATE: {
        if ("layout/include_network_state_0".equals(tag)) {
          return new IncludeNetworkStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_network_state is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPICKDROP: {
        if ("layout/include_pick_drop_0".equals(tag)) {
          return new IncludePickDropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_pick_drop is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPICKDROPWITHMAP: {
        if ("layout/include_pick_drop_with_map_0".equals(tag)) {
          return new IncludePickDropWithMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_pick_drop_with_map is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESCHEDULEITEMS: {
        if ("layout/include_schedule_items_0".equals(tag)) {
          return new IncludeScheduleItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_schedule_items is invalid. Received: " + tag);
      }
      case  LAYOUT_INFLATEHELPLAYOUT: {
        if ("layout/inflate_help_layout_0".equals(tag)) {
          return new InflateHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflate_help_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INFLATEMYRIDESLAYOUT: {
        if ("layout/inflate_myrides_layout_0".equals(tag)) {
          return new InflateMyridesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflate_myrides_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INFLATENOTIFICATIONLAYOUT: {
        if ("layout/inflate_notification_layout_0".equals(tag)) {
          return new InflateNotificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflate_notification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INFLATEONBOARDINGCONTENT: {
        if ("layout/inflate_onboarding_content_0".equals(tag)) {
          return new InflateOnboardingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflate_onboarding_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOINTERNET: {
        if ("layout/layout_no_internet_0".equals(tag)) {
          return new LayoutNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVMENU: {
        if ("layout/nav_menu_0".equals(tag)) {
          return new NavMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCOMMON: {
        if ("layout/popup_common_0".equals(tag)) {
          return new PopupCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_common is invalid. Received: " + tag);
      }
      // Internal id 50 is the last one this method can receive, because (50 - 1) / 50 = 0. A new
      // layout whose id goes past 50 has to be added to internalGetViewDataBinding1 instead.
      case  LAYOUT_POPUPTRIPUPDATE: {
        if ("layout/popup_trip_update_0".equals(tag)) {
          return new PopupTripUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_trip_update is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases. The null goes back through
    // getDataBinder to its caller.
    return null;
  }

  /**
   * Handles the second block of internal ids, 51 to 100. The only case present is LAYOUT_TOOLBAR,
   * id 51. Any other id in this block returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Same check as the cases in the first block: the toolbar root must carry exactly its own
      // tag string, or an IllegalArgumentException is thrown.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // Fallback for ids in the 51 to 100 block that have no case.
    return null;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. For a layout this mapper
   * does not list, the result is null. A listed layout whose root has no tag causes a
   * RuntimeException, and a listed layout with the wrong tag causes the IllegalArgumentException
   * from the switch methods.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is absent from the table comes back as 0, the SparseIntArray default. For
    // example, a layout from another module gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this app's table. Everything else skips the tag check and
    // returns null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each switch case compares its literal against the
      // same object.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the switch methods never see null. If this
      // check were removed, the cases would still reject null through equals, but they would give
      // a less direct message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Divides the 1-based ids into blocks of 50. For example, id 1 gives 0 / 50 = 0, id 50 gives
      // 49 / 50 = 0, and id 51 gives 50 / 50 = 1. A block index of 2 or more has no case, and the
      // method returns null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Block 0 covers internal ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers internal ids 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown layouts and for block indexes with no case.
    return null;
  }

  /**
   * Variant that receives several root views for one layout. A null or empty array returns null at
   * once. For a listed layout, only the first view's tag is checked, and a missing tag throws.
   * Every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the tags of the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as "layout/toolbar_0", to its R.layout resource
   * id. A null tag or an unknown string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that a null tag gives 0 without looking up a null key.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initialization. The map of 51 strings is therefore only built when a tag lookup is first
    // needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is tested for null before it is unboxed. An unknown tag gives 0 instead of
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. SparseArray.get returns null for ids that are not
   * in the table. For example, 5 gives "data" and 12 gives "isNetworkConnected", while 13 or any
   * negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns the other mappers to consult for layouts and variables that this class does not list.
   * Each call builds a new list and creates new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the imported com.elrilor.base package, which covers that module's layouts.
    result.add(new com.elrilor.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding variable ids to their names, read only by convertBrIdToString. Being
   * a nested class, it is initialized on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 14 is a sizing hint only. The static block below puts 13 entries,
     * for ids 0 through 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Ids are contiguous from 0, and id 0 holds "_all". A new variable id has to be added here
      // for convertBrIdToString to return a name for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "isFirst");
      sKeys.put(2, "passengerName");
      sKeys.put(3, "tripStopsModel");
      sKeys.put(4, "lastItemPosition");
      sKeys.put(5, "data");
      sKeys.put(6, "isLast");
      sKeys.put(7, "vehicleData");
      sKeys.put(8, "passengerCount");
      sKeys.put(9, "listener");
      sKeys.put(10, "position");
      sKeys.put(11, "scheduleData");
      sKeys.put(12, "isNetworkConnected");
    }
  }

  /**
   * Static table from root tag strings to R.layout ids, read only by getLayoutId. It has one key
   * for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Each key has to match, character for character,
   * the literal that the switch case for that layout compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 51 equals the number of entries put below. The HashMap may still
     * grow, since its load factor is applied to this capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // The order of the entries does not affect lookups. What matters is that each key string
      // exactly equals the tag checked in its switch case, and that each value is the resource id
      // for the same layout.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
      sKeys.put("layout/activity_on_board_0", R.layout.activity_on_board);
      sKeys.put("layout/activity_on_board_new_0", R.layout.activity_on_board_new);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_safety_0", R.layout.activity_safety);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_terms_and_condition_0", R.layout.activity_terms_and_condition);
      sKeys.put("layout/activity_trip_stop_detail_0", R.layout.activity_trip_stop_detail);
      sKeys.put("layout/activity_upload_document_0", R.layout.activity_upload_document);
      sKeys.put("layout/adapter_item_expandable_trip_stop_0", R.layout.adapter_item_expandable_trip_stop);
      sKeys.put("layout/adapter_item_no_show_passenger_0", R.layout.adapter_item_no_show_passenger);
      sKeys.put("layout/adapter_item_onboarding_content_0", R.layout.adapter_item_onboarding_content);
      sKeys.put("layout/adapter_item_passenger_0", R.layout.adapter_item_passenger);
      sKeys.put("layout/adapter_item_passenger_status_0", R.layout.adapter_item_passenger_status);
      sKeys.put("layout/adapter_item_schedule_rides_0", R.layout.adapter_item_schedule_rides);
      sKeys.put("layout/adapter_item_trip_stops_0", R.layout.adapter_item_trip_stops);
      sKeys.put("layout/dialog_fragment_no_show_passenger_0", R.layout.dialog_fragment_no_show_passenger);
      sKeys.put("layout/dialog_fragment_notice_0", R.layout.dialog_fragment_notice);
      sKeys.put("layout/dialog_fragment_trip_success_0", R.layout.dialog_fragment_trip_success);
      sKeys.put("layout/dialog_safety_alert_0", R.layout.dialog_safety_alert);
      sKeys.put("layout/fragment_active_ride_0", R.layout.fragment_active_ride);
      sKeys.put("layout/fragment_active_ride_details_0", R.layout.fragment_active_ride_details);
      sKeys.put("layout/fragment_active_ride_map_0", R.layout.fragment_active_ride_map);
      sKeys.put("layout/fragment_active_schedules_0", R.layout.fragment_active_schedules);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_notifcations_0", R.layout.fragment_notifcations);
      sKeys.put("layout/fragment_passenger_list_0", R.layout.fragment_passenger_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_trip_stop_detail_0", R.layout.fragment_trip_stop_detail);
      sKeys.put("layout/fragment_user_rides_0", R.layout.fragment_user_rides);
      sKeys.put("layout/fragmet_schedule_list_0", R.layout.fragmet_schedule_list);
      sKeys.put("layout/include_horizontal_calendar_0", R.layout.include_horizontal_calendar);
      sKeys.put("layout/include_network_state_0", R.layout.include_network_state);
      sKeys.put("layout/include_pick_drop_0", R.layout.include_pick_drop);
      sKeys.put("layout/include_pick_drop_with_map_0", R.layout.include_pick_drop_with_map);
      sKeys.put("layout/include_schedule_items_0", R.layout.include_schedule_items);
      sKeys.put("layout/inflate_help_layout_0", R.layout.inflate_help_layout);
      sKeys.put("layout/inflate_myrides_layout_0", R.layout.inflate_myrides_layout);
      sKeys.put("layout/inflate_notification_layout_0", R.layout.inflate_notification_layout);
      sKeys.put("layout/inflate_onboarding_content_0", R.layout.inflate_onboarding_content);
      sKeys.put("layout/layout_no_internet_0", R.layout.layout_no_internet);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/nav_menu_0", R.layout.nav_menu);
      sKeys.put("layout/popup_common_0", R.layout.popup_common);
      sKeys.put("layout/popup_trip_update_0", R.layout.popup_trip_update);
      // The toolbar entry is the one for internal id 51, which is handled by
      // internalGetViewDataBinding1.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
