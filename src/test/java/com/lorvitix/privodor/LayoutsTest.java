/*
 * Checks every layout named in LAYOUTS: each must inflate under the app theme and hold each listed
 * id as a view of the listed class. Entries are read as "id" or "id:class". A bare id must be a
 * TextView, and a short class name is widened through SHORT by longName. Faults are gathered over
 * all layouts and reported in one failure, so a single run lists every mismatch. @Config swaps in
 * a plain Application, so the app's own Application class does not run for these checks. A second
 * test pins the number that the submit_button id resolves to.
 */
package com.lorvitix.privodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout that the code inflates or names inflates under the app theme and holds the views
 * that the code looks up in it, of the classes that the code casts them to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    // Class of an id with no ":" suffix.
    private static final String TEXT = "android.widget.TextView";

    // Short class names used in the table below.
    private static final String[][] SHORT = {
            {"B", "android.widget.Button"}, {"I", "android.widget.ImageView"},
            {"L", "android.widget.LinearLayout"}, {"F", "android.widget.FrameLayout"},
            {"LV", "android.widget.ListView"}, {"N", "android.widget.NumberPicker"},
            {"S", "android.widget.Spinner"}, {"P", "android.widget.ProgressBar"},
            {"W", "android.webkit.WebView"}, {"C", "android.widget.CheckBox"},
            {"R", "android.widget.RadioGroup"}, {"ET", "android.widget.EditText"},
            {"E", "com.lorvitix.privodor.ui.EditText"}, {"V", "android.view.View"},
            {"Toolbar", "android.support.v7.widget.Toolbar"},
            {"Tabs", "android.support.design.widget.TabLayout"},
            {"Pager", "android.support.v4.view.ViewPager"}};

    // layout, then its ids as the code looks them up: id or id:class
    private static final String[][] LAYOUTS = {
            {"activity_splash", "maincoordinatorLayout:android.support.design.widget.CoordinatorLayout"},
            {"home_layout", "drawer_layout:android.support.v4.widget.DrawerLayout toolbar:Toolbar main_content:F"
                    + " drawer_view:L nav_home:L nav_profile:L nav_bookings:L nav_contacts:L nav_notification:L"
                    + " nav_about:L nav_terms:L nav_how_it_works:L nav_refund:L nav_send_log:L nav_login_layout:L"
                    + " drawer_button_iv:I headerBig:I headerSmall:I nav_login_imageview:I nameTx emailTx"
                    + " nav_login_textview nav_about_textview header_title_tv header_logo_iv:I"},
            {"login_register_layout", "login_main_content:F"},
            {"home_bike_list_new", "toolbar:Toolbar headerTitle dateTX daysTX dateLinear:L durationLinear:L"
                    + " bikesLinear:L noBikesLinear:L listView:LV"},
            {"day_popup_layout", "listView:LV selectBtn:B closeBtn:B resTx numberPicker:N"},
            {"bike_view_pager", "toolbar:Toolbar headerTitle date days dateLinear:L durationLinear:L"
                    + " viewPager:Pager tab_layout:Tabs"},
            {"select_design_location", "locSpinner:LV selectBtn:B"},
            {"bike_rules", "closeBtn:B listView:LV"},
            {"new_bike_booking_detail", "toolbar:Toolbar headerTitle bikeName date ren pickLocation days"
                    + " rentalDaysPrice refundDeposit accInsurance totalAmnt disountAmountTx coupen_message_tv"
                    + " termsLink radioGroup:R onlinePayment:V deliveryPayment:V paytmPayment:V couponBTn:L"
                    + " couponMain:L coupon_valid_lay:L couponET:E applycoupenIv:I termsCheckbox:C payBtn:B"},
            {"new_bike_summary", "toolbar:Toolbar bikeImageView:I bikeName bookingId date pickLocation days ren"
                    + " headerTitle booking_status linearLayout:L status_button:B"},
            {"webview_layout", "toolbar:Toolbar headerTitle status_textview progress_bar:P web_view:W"},
            {"edit_profile", "hideKeyboardLayout:F top_layout:L backBtn:I profileImageview:I setProfileImage:I"
                    + " dateOfBirth:B uploadProfileBtn:B mobileNumberET memberShipCode license_expiry_tv"
                    + " licenceName:E licensenumber:E genderSpinner:S uploadLicenceBtn:L uploadGovProofButton:L"},
            {"expiry_date_layout", "select_button:B cancel_button:B month_picker:N year_picker:N"},
            {"upload_licence", "licenceImage1:I licenceImage2:I selectBtn:B"},
            {"upload_gov_proof", "gov_proof_front_spinner:S gov_proof_back_spinner:S govImage1:I govImage2:I"
                    + " selectBtn:B"},
            {"spinner_row_business", "spinner_title_tv"},
            {"user_file_type_adapter_spinner", "file_type_tv"},
            {"toast_custom", "text_message_tv"},
            {"home_bike_list_row_new", "bookBtn:B bikeName bikeAgentName bikeArea bikeLocations rentalDaysPrice"
                    + " bikeImageView:I"},
            {"bike_list_row", "bookBtn:B bikeLocation bikePrice"},
            {"new_spinner", "name price"},
            {"booking_cancelled_row", "bikeName pickupdate rentPerDay totalrentForDays bookingId days status"
                    + " bikeImage:I"},
            {"booking_recent_list_row", "bookingId bikeName pickupdate totalrentForDays status days bikeImage:I"
                    + " status_linear_layout:L"},
            {"contacts_list_row", "contactName contactNumber email city_name_tv contactImage:I emailImage:I"},
            {"how_it_works_item", "workTx"},
            {"notification_list_row", "title notifDate description"},
            {"signin_layout", "email_et:E password_et:E root_sign_in_linear_layout:L"
                    + " sign_in_button:com.lorvitix.privodor.ui.ButtonMedium"
                    + " sign_option_button:com.lorvitix.privodor.ui.ButtonBold forget_pwd_button:V sign_up_button:V"},
            {"signup_layout", "terms_tv sign_up_tv email_et:E password_et:E mobile_number_et:E name_et:E"
                    + " number_et:E root_sign_up_linear_layout:L sign_in_button:V sign_up_button:V"},
            {"bb_server_change_url", "textCurrentServer text_new_name:ET change_btn:B cancel_btn:B"},
            {"forgot_password", "email_et:ET root_forget_pwd_linear_layout:L submit_button:V sign_up_button:V"},
            {"forgotpwd_dialog", "ota_et:ET password_et:ET confirm_pwd_et:ET root_forget_pwd_linear_layout:L"
                    + " sign_up_button:V resend_otp_tv:V ok_button:V"},
            {"verfication_layout", "email_tv ota_et:E root_verify_linear_layout:L change_mobile_email_tv:V"
                    + " resend_otp_btn:V confirm_otp_button:V"},
            {"reset_password", "password_et:ET confirm_pwd_et:ET root_reset_pwd_linear_layout:L"
                    + " sign_up_button:V resent_button:V"},
            {"thankyou_page", "edit_profile_button:V completeLater_button:V"},
            {"show_bike_layout", "city_spinner:S area_spinner:android.widget.AutoCompleteTextView date_spinner"
                    + " show_bike_button:B days_spinner:B date_time_linear_layout:L"},
            {"profile_details", "profileImageview:I licenceImage1:I licenceImage2:I id_proof_iv1:I id_proof_iv2:I"
                    + " userName dateOfBirthTx mobileNumberTx genderTx license_number_tv memberShipCode"
                    + " license_expiry_tv:com.lorvitix.privodor.ui.TextMedium"},
            {"booking_viewpager", "viewPager:Pager tab_layout:Tabs"},
            {"main", "container:F"},
            {"booking_active", "status_message_button:B ride_back_button:B status_message_tv bookingId pickupdate"
                    + " rentPerDay totalrentForDays bikeName days bikeImage:I status_message_linear_layout:L"
                    + " active_bike_details_linear_layout:L map:F"},
            {"booking_recent", "upcoming_bike_listview:LV status_message_linear_layout:L book_bike_button:B"
                    + " status_message_tv"},
            {"book_recent_detail", "bikeName pickupdate rentPerDay totalrentForDays bookingId days bikeImage:I"
                    + " cancelRideBtn:B pay_button:B linearLayout:L book_recent_map:com.google.android.gms.maps.MapView"},
            {"booking_cancel_alert", "yesBtn:B NoBtn:B msgTxt cancel_policy_tv cancel_policy_checkbox:C"},
            {"booking_cancelled_popup", "yesBtn:B NoBtn:B msgTxt"},
            {"app_list_fragment", "list_view:LV emptyTv"},
            {"web_page_layout", "status_progress_bar:P status_textview web_view:W"},
            {"bike_info_layout", "bookBtn:B bikeName bikeSpeed bikeLocalStorage bikeCapacity bikeImageView:I"},
            {"bike_tariff", "bookBtn:B rulesText bikeName rent refundTX accInsurance totalAmnt text1 text2 text3"
                    + " text4"},
            {"bike_maps", "bookBtn:B map:F"},
            {"bike_list_layout", "listView:LV"},
            {"fragment_bike_time", "bike_hour_picker:N bike_minute_picker:N"}};

    @Test
    public void everyLayoutHoldsTheViewsTheCodeLooksUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // The theme is looked up by name, so its attributes apply while views inflate, as in the
        // app.
        Context themed = new ContextThemeWrapper(app,
                res.getIdentifier("AppTheme", "style", app.getPackageName()));
        LayoutInflater inflater = LayoutInflater.from(themed);
        List<String> faults = new ArrayList<>();
        for (String[] layout : LAYOUTS) {
            int layoutId = res.getIdentifier(layout[0], "layout", app.getPackageName());
            // getIdentifier returns 0 when no resource of that name and type exists, so a renamed
            // layout fails here at once.
            assertTrue("no layout " + layout[0], layoutId != 0);
            // Passing a FrameLayout parent with attachToRoot false gives the root its layout
            // params but returns the layout's own root view.
            View root = inflater.inflate(layoutId, new FrameLayout(themed), false);
            for (String entry : layout[1].split(" ")) {
                // For example "toolbar:Toolbar" splits into ["toolbar", "Toolbar"] and is checked
                // against the support Toolbar, while "headerTitle" has no class part and is
                // checked against TEXT.
                String[] idAndClass = entry.split(":");
                int id = res.getIdentifier(idAndClass[0], "id", app.getPackageName());
                // An id unknown to the resources resolves to 0 and counts as missing without a
                // search.
                View view = id == 0 ? null : root.findViewById(id);
                // isInstance accepts subclasses, so a Button or EditText passes a bare TextView
                // entry. A class name not on the classpath makes Class.forName throw and ends the
                // test with an error, not a fault line.
                Class<?> expected = Class.forName(idAndClass.length > 1 ? longName(idAndClass[1]) : TEXT);
                if (view == null || !expected.isInstance(view)) {
                    // Each fault reads "layout/entry: missing" or names the class actually found,
                    // for example "bike_rules/closeBtn:B: android.widget.TextView".
                    faults.add(layout[0] + "/" + entry + ": " + (view == null ? "missing" : view.getClass().getName()));
                }
            }
        }
        // Failing once after the loop reports every mismatch together instead of stopping at the
        // first.
        if (!faults.isEmpty()) {
            fail(String.join("\n", faults));
        }
    }

    @Test
    public void submitButtonKeepsTheNumberForgotPasswordClicks() {
        Application app = RuntimeEnvironment.getApplication();
        // ForgotPasswordFragment's @Click(2131689810) stands for this id.
        assertEquals(2131689810, app.getResources().getIdentifier("submit_button", "id", app.getPackageName()));
    }

    /**
     * Searches SHORT in order for an exact match. Names not in it come back unchanged, so full
     * class names such as "com.lorvitix.privodor.ui.ButtonMedium" pass straight through.
     */
    private static String longName(String name) {
        for (String[] pair : SHORT) {
            if (pair[0].equals(name)) {
                return pair[1];
            }
        }
        return name;
    }
}
