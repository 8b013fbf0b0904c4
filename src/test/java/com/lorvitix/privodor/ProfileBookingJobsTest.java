/*
 * Robolectric tests that drive the app's booking and profile screens end to end against a local
 * server that Phone.server() starts in setUp and Phone.close() stops in tearDown. Test set-up goes
 * through the app's own SDK managers, whose replies come back as EventBus events: call()
 * subscribes this object for one request and polls the main looper until an event of the wanted
 * type arrives. Each test signs in first, then launches from the splash screen into HomeActivity_
 * and moves through drawer, tabs, popups and the edit screen with small helpers. Results are read
 * by flattening visible texts, toast views and picture widths into strings. launch() must run
 * before editProfile() or back(), since both use mHome.
 */
package com.lorvitix.privodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvitix.privodor.activity.BikeBookingDetailActivity_;
import com.lorvitix.privodor.activity.EditProfileActivity_;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.model.IDProofImageFile;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.order.OrderManager_;
import com.privodor.sdk.cloud.pojo.order.PostOrderCancelRequest;
import com.privodor.sdk.cloud.pojo.order.PostOrderMakePaymentRequest;
import com.privodor.sdk.cloud.pojo.order.PostOrderMakePaymentResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.LoginRequest;
import com.privodor.sdk.cloud.pojo.user.LoginResponse;
import com.privodor.sdk.cloud.pojo.user.PostBookVehicleRequest;
import com.privodor.sdk.cloud.pojo.user.PostMeRequest;
import com.privodor.sdk.cloud.pojo.user.RegisterRequest;
import com.privodor.sdk.cloud.pojo.user.RegisterResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.stub.Server;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bookings and profile jobs, each from the app's start against the server of stubs/, as a
 * member signed in with the app's own SDK calls and session; picked pictures decode under native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ProfileBookingJobsTest {

    /**
     * A fresh server for each test, handed back to Phone.close() so screens, queued requests and
     * background work end with it.
     */
    private Server mServer;
    private Application mApp;
    /**
     * Set by launch(); back() restarts and resumes it when the edit screen finishes.
     */
    private ActivityController<HomeActivity_> mHome;
    /**
     * Filled by onEvent only while call() has this object registered.
     */
    private final List<Object> mEvents = new ArrayList<>();

    /**
     * With an Object parameter this handler gets every event posted while the test is subscribed,
     * whatever its type.
     */
    public void onEvent(Object event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        // Must come before any SDK call: it resets the bus, the background executor and the stored
        // config, and points the app at the new server.
        mServer = Phone.server();
    }

    @After
    public void tearDown() throws Exception {
        Phone.close(mServer);
    }

    /** Runs one SDK call and returns the first event of the given type that it brings. */
    private <T> T call(Runnable request, Class<T> type) {
        // Cleared first so that an event left over from an earlier call can't satisfy this wait.
        mEvents.clear();
        EventBus.getDefault().register(this);
        try {
            request.run();
            // Polls for up to ten seconds; on a timeout the error names the awaited type.
            Phone.waitFor(type.getSimpleName(), () -> mEvents.stream().anyMatch(type::isInstance));
            // Other events that arrived meanwhile are ignored; the earliest matching one wins.
            return type.cast(mEvents.stream().filter(type::isInstance).findFirst().get());
        } finally {
            // In finally so that a timed-out wait still unsubscribes, and the next call() can
            // register again.
            EventBus.getDefault().unregister(this);
        }
    }

    /** Registers a member and signs in as SignInFragment does: token stored and given to the SDK. */
    private void signIn() {
        AccountManager_ account = AccountManager_.getInstance_(mApp);
        // Only awaited to keep the order; the login below needs the account to exist.
        call(() -> account.registerRequest(new RegisterRequest("Asha Rao", "asha@example.com", "9812345670",
                "secret1", "secret1", "KA0120200001")), RegisterResponse.class);
        LoginResponse login = call(() -> account.loginRequest(new LoginRequest("asha@example.com", "secret1")),
                LoginResponse.class);
        // The token goes both to the SDK and to the secure store under "user_auth_token", so the
        // test's later calls and the launched app both act as the signed-in member.
        CloudConfiguration_.getInstance_(mApp).setUserAuthToken(login.getAuthToken());
        PrivodorSecureConfig_.getInstance_(mApp).putString("user_auth_token", login.getAuthToken());
    }

    /** Books a bike for a day, inDays from today, through the SDK's booking call. */
    private GetOrderResponse book(int inDays) {
        PostBookVehicleRequest book = new PostBookVehicleRequest();
        book.setVehicleId("2");
        book.setPickUpLocationId("1");
        // For example, inDays 3 gives the date three days after today followed by " 10:00:00";
        // bookingRules uses -1 for a pickup that has already passed.
        book.setPickupDate(LocalDate.now().plusDays(inDays) + " 10:00:00");
        book.setBookFor("days");
        book.setDays("1");
        // Vehicle "2" at location "1" for one day; the lists later show it as "Classic 350" and
        // "Rs 999.00 for 1 days".
        book.setNetAmount("999.0");
        // The reply carries the order id that openRow matches and the code that the assertions
        // look for.
        return call(() -> AccountManager_.getInstance_(mApp).postMeBookBike(book), GetOrderResponse.class);
    }

    private void pay(GetOrderResponse order) {
        PostOrderMakePaymentRequest pay = new PostOrderMakePaymentRequest(String.valueOf(order.getOrderId()));
        pay.setPayType("0");
        pay.setCurrency("INR");
        // Awaiting the reply makes sure the order is paid before any screen loads the lists.
        call(() -> OrderManager_.getInstance_(mApp).postOrderMakePaymentRequest(pay), PostOrderMakePaymentResponse.class);
    }

    private ActivityController<HomeActivity_> launch() {
        // Phone.launch() grants location, starts the splash screen and follows it to the home
        // screen; its controller is kept for back().
        mHome = Phone.controller(Phone.launch());
        return mHome;
    }

    private static <T extends Activity> ActivityController<T> follow(Activity from) {
        return Phone.controller(Phone.follow(from));
    }

    private static String texts(View view) {
        // Joined with "|" so a whole screen can be compared as one string in screen order.
        return String.join("|", Phone.texts(view));
    }

    /** Home -> drawer Bookings -> Upcoming tab -> the row of the order -> its details. */
    private HomeActivity_ openUpcoming(GetOrderResponse order) {
        HomeActivity_ home = launch().get();
        // Tab 1 is the Upcoming tab.
        tab(home, 1);
        openRow(home, order);
        return home;
    }

    /** The row of the order on the Upcoming tab -> its details. */
    private static void openRow(HomeActivity_ home, GetOrderResponse order) {
        // Waits twice: first for the list view to be attached, then for its adapter, which only
        // arrives once the orders are loaded.
        Phone.waitFor("the upcoming list", () -> home.findViewById(R.id.upcoming_bike_listview) != null);
        ListView list = (ListView) home.findViewById(R.id.container).findViewById(R.id.upcoming_bike_listview);
        Phone.waitFor("the upcoming list", () -> list.getAdapter() != null);
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            // Rows are matched by order id, not by position, because the list order comes from the
            // server.
            if (((GetOrderResponse) list.getAdapter().getItem(row)).getOrderId() == order.getOrderId()) {
                // A null view is enough here; the position is passed as both position and row id.
                list.performItemClick(null, row, row);
            }
        }
        // The booking details are on screen once their cancel button exists.
        Phone.waitFor("the booking details", () -> home.findViewById(R.id.cancelRideBtn) != null);
    }

    /** Drawer Bookings, then the tab at the given position. */
    private static void tab(HomeActivity_ home, int position) {
        home.findViewById(R.id.nav_bookings).performClick();
        // The tab layout appears only after the drawer's Bookings item has replaced the content.
        Phone.waitFor("the booking tabs", () -> home.findViewById(R.id.tab_layout) != null);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(position).select();
    }

    /** The texts of the toasts shown so far (AppUtils shows them in its own view). */
    private String toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(mApp).getShownToasts()) {
            // AppUtils toasts carry a custom view, so their text is read from that view; each
            // toast becomes one line, and no toasts give "".
            texts.add(texts(toast.getView()));
        }
        return String.join("\n", texts);
    }

    /** Cancel on the booking details: Yes waits for the policy checkbox. */
    private void cancel(HomeActivity_ home) {
        home.findViewById(R.id.cancelRideBtn).performClick();
        View popup = shadowOf(mApp).getLatestPopupWindow().getContentView();
        View yes = popup.findViewById(R.id.yesBtn);
        // Yes starts disabled, so checking the policy box is a precondition of cancelling.
        assertFalse(yes.isEnabled());
        popup.findViewById(R.id.cancel_policy_checkbox).performClick();
        yes.performClick();
    }

    @Test
    public void cancelUpcomingBookings() {
        signIn();
        // Two orders, one paid and one left unpaid, to show the two ways a cancel is reported.
        GetOrderResponse paid = book(3);
        pay(paid);
        GetOrderResponse unpaid = book(5);

        HomeActivity_ home = openUpcoming(paid);
        cancel(home);
        // A paid booking's cancel is reported by a toast and the app returns to the home screen,
        // recognised by its city spinner.
        Phone.waitFor("the cancel toast", () -> toasts().equals("Booking " + paid.getCode() + " is cancelled"));
        Phone.waitFor("the home screen", () -> home.findViewById(R.id.city_spinner) != null);

        tab(home, 1);
        openRow(home, unpaid);
        cancel(home);
        // An unpaid booking's cancel is reported in a popup instead, which the test dismisses with
        // its Yes button.
        Phone.waitFor("the popup of the dropped booking", () -> texts(shadowOf(mApp).getLatestPopupWindow()
                .getContentView()).contains("Booking " + unpaid.getCode() + " is cancelled"));
        shadowOf(mApp).getLatestPopupWindow().getContentView().findViewById(R.id.yesBtn).performClick();
        Phone.waitFor("the home screen", () -> home.findViewById(R.id.city_spinner) != null);
        // Dismissing that popup must not start another activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        tab(home, 1);
        Phone.waitFor("no upcoming booking", () -> texts(home.findViewById(R.id.container)).contains("no upcoming"));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The pattern requires the unpaid order's code before the paid one's, each followed by
        // Cancelled.
        Phone.waitFor("both in the history", () -> texts(home.findViewById(R.id.viewPager)).matches(
                ".*" + unpaid.getCode() + ".*Cancelled.*" + paid.getCode() + ".*Cancelled"));
        // Still exactly one toast: the unpaid cancel added none.
        assertEquals("Booking " + paid.getCode() + " is cancelled", toasts());
    }

    @Test
    public void payAnUnpaidBooking() {
        signIn();
        GetOrderResponse order = book(3);
        HomeActivity_ home = openUpcoming(order);
        // The intent is only inspected, not followed, so BikeBookingDetailActivity_ is never
        // created.
        home.findViewById(R.id.pay_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BikeBookingDetailActivity_.class.getName(), next.getComponent().getClassName());
        // The order travels to the next screen as a serializable extra under
        // "order_response_detail".
        assertEquals(order.getCode(), ((GetOrderResponse) next.getSerializableExtra("order_response_detail")).getCode());
    }

    @Test
    public void bookingTabsListTheOrdersByStatus() {
        signIn();
        GetOrderResponse unpaid = book(2);
        GetOrderResponse paid = book(4);
        pay(paid);
        GetOrderResponse dropped = book(6);
        // Cancelled through the SDK before launch, so it only appears on the history tab.
        call(() -> OrderManager_.getInstance_(mApp).deleteOrderCancelRequest(
                new PostOrderCancelRequest(dropped.getOrderId(), "Plans changed")), GeneralResponse.class);

        HomeActivity_ home = launch().get();
        tab(home, 0);
        View pages = home.findViewById(R.id.viewPager);
        // The view pager also keeps the Current page, so the texts begin with its empty message;
        // "Payment pending" marks the loaded Upcoming list.
        Phone.waitFor("the upcoming list", () -> texts(pages).contains("Payment pending"));
        assertEquals("You have no active booking|Book now"
                + "|Classic 350|Booking ID: " + paid.getCode() + "|Pickup: " + AppUtils.getDateFormat(paid.getPickDate())
                + "|1 day|Rs 999.00 for 1 days|Upcoming"
                + "|Classic 350|Booking ID: " + unpaid.getCode() + "|Pickup: " + AppUtils.getDateFormat(unpaid.getPickDate())
                + "|1 day|Rs 999.00 for 1 days|Payment pending", texts(pages));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The history row shows the amount twice, which is why its expected text differs from the
        // upcoming rows.
        Phone.waitFor("the history list", () -> texts(pages).contains("Cancelled"));
        assertTrue(texts(pages).endsWith("|Classic 350|Booking ID: " + dropped.getCode()
                + "|Pickup: " + AppUtils.getDateFormat(dropped.getPickDate()) + "|1 day|Rs 999.00|Rs 999.00 for 1 days|Cancelled"));
        // None of the screens may have raised a toast.
        assertEquals("", toasts());
    }

    /** A picture file of the given file type, told apart on screen by its width (40 + 5 x type). */
    private File picture(int type) throws Exception {
        // One file per type in the cache dir; a later call for the same type overwrites it.
        File file = new File(mApp.getCacheDir(), "picture" + type + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // For example type 1 gives a 45 by 30 bitmap and type 5 one 65 pixels wide; native
            // graphics keeps these sizes real.
            Bitmap.createBitmap(40 + 5 * type, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The file types of the pictures the views show (by width), 0 for a hidden view. */
    private static String shown(View screen, int... ids) {
        StringBuilder types = new StringBuilder();
        for (int id : ids) {
            ImageView view = (ImageView) screen.findViewById(id);
            boolean shows = view.getVisibility() == View.VISIBLE && view.getDrawable() instanceof BitmapDrawable;
            // Width back to type: 55 gives (55 - 40) / 5 = 3. A hidden view or one without a
            // bitmap gives 0, so this relies on the view keeping the bitmap's own width.
            types.append(shows ? (((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() - 40) / 5 : 0);
        }
        return types.toString();
    }

    private static String profilePictures(View profile) {
        // Order of the digits: profile photo, licence front, licence back, ID proof front, ID
        // proof back.
        return shown(profile, R.id.profileImageview, R.id.licenceImage1, R.id.licenceImage2, R.id.id_proof_iv1,
                R.id.id_proof_iv2);
    }

    /** What the server holds for the member, set with the app's own update call. */
    private void record(String licenceExpiry, int... pictures) throws Exception {
        // Needs signIn() first, since the SDK sends the stored token.
        AccountManager_ account = AccountManager_.getInstance_(mApp);
        PostMeRequest me = new PostMeRequest();
        me.setName("Asha R Rao");
        me.setBirthDate("1994-03-05");
        me.setGender("1");
        me.setLicense("KA0120200001");
        me.setLicenseExp(licenceExpiry);
        // The details go first; then each picture is uploaded with its number as the file type,
        // one reply awaited at a time.
        call(() -> account.updateMeRequest(me), GeneralResponse.class);
        for (int type : pictures) {
            File file = picture(type);
            call(() -> account.uploadUserFileRequest(type, file), GeneralResponse.class);
        }
    }

    private static View openProfile(HomeActivity_ home) {
        home.findViewById(R.id.nav_profile).performClick();
        // The profile is shown once its gender text exists; main_content is returned for the
        // picture and text checks.
        Phone.waitFor("the profile", () -> home.findViewById(R.id.genderTx) != null);
        return home.findViewById(R.id.main_content);
    }

    @Test
    public void profileShowsTheServersRecord() throws Exception {
        signIn();
        record("8/2030", 1, 2, 3, 4);
        View profile = openProfile(launch().get());
        // The pictures load asynchronously, hence the wait; "12340" means the ID proof back was
        // never uploaded.
        Phone.waitFor("the pictures", () -> profilePictures(profile).equals("12340"));
        assertEquals("Asha R Rao|Membership code: PD000001|Mobile number|9812345670|Birth date|Mar 05 1994|Gender|Female"
                + "|Driving licence number|KA0120200001|Licence expires: 8/2030|Upload driving licence|Upload ID proof",
                texts(profile));
    }

    /** The system's media store as far as a gallery pick needs it: the picked picture's file path. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider serve queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Profile -> edit menu -> EditProfileActivity_, the home screen stopped behind it; a camera and a gallery at hand. */
    private ActivityController<EditProfileActivity_> editProfile(ActivityController<HomeActivity_> home) {
        // Granted up front so the app doesn't open permission requests when a picture is picked.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(camera);
        // A camera activity with a matching filter, so an image capture intent resolves to
        // something.
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // Registered under the authority "media", matching the URIs that pick() hands back.
        Robolectric.setupContentProvider(Gallery.class, "media");
        openProfile(home.get());
        shadowOf(home.get()).clickMenuItem(R.id.profile_edit_menu);
        // Home is paused before the edit screen is created and stopped after it, in the order the
        // system uses.
        home.pause();
        ActivityController<EditProfileActivity_> edit = follow(home.get());
        home.stop();
        return edit;
    }

    /** Update, then back to the profile once the app has stored the server's new record. */
    private View save(ActivityController<EditProfileActivity_> edit, int replies) {
        edit.get().findViewById(R.id.uploadProfileBtn).performClick();
        // split with -1 keeps trailing empties, so n occurrences give n + 1 parts; for replies 6
        // this waits until "Profile updated" has appeared six times.
        Phone.waitFor("the replies", () -> toasts().split("Profile updated", -1).length > replies);
        Phone.idle(1800); // PrivodorApplication stores getMe's answer 1.5 s after it comes
        return back(edit);
    }

    /** The edit screen's back button: it finishes, and the home screen comes back. */
    private View back(ActivityController<EditProfileActivity_> edit) {
        edit.get().findViewById(R.id.backBtn).performClick();
        // The edit screen pauses, home restarts and resumes, and only then is the edit screen
        // stopped and destroyed, as when the system returns to a previous activity.
        edit.pause();
        mHome.restart().resume();
        edit.stop().destroy();
        // The home screen's content, where the refreshed profile shows.
        return mHome.get().findViewById(R.id.main_content);
    }

    /**
     * Taps the view, chooses the camera or the gallery in the app's menu, and hands the picture
     * back through onActivityResult as the system would.
     */
    private void pick(Activity screen, View target, int type, boolean camera) throws Exception {
        target.performClick();
        // Item 0 of the app's menu is the camera, item 1 the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(camera ? 0 : 1);
        ShadowActivity.IntentForResult started;
        do { // the log of started activities is the app's; plain starts come with -1
            started = shadowOf(screen).getNextStartedActivityForResult();
        } while (started.requestCode < 0);
        Intent result = null;
        if (camera) { // the camera writes where the app's FileProvider URI ("pictures/NAME") points
            Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The camera returns no data: the picture is copied into external Pictures under the
            // last path segment of EXTRA_OUTPUT, and result stays null.
            Files.copy(picture(type).toPath(), new File(mApp.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    output.getLastPathSegment()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            // The gallery returns a content URI whose path Gallery.query echoes back as the file
            // path.
            result = new Intent().setData(Uri.parse("content://media" + picture(type).getAbsolutePath()));
        }
        // Answers the original intent, so the app's onActivityResult sees the request code it
        // used.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
        // Gives the app's decoding and background work time to run before the next step.
        Phone.idle(100);
    }

    /** Turns a number picker to the value, as a swipe would. */
    private static void turn(View popup, int id, int value) {
        NumberPicker picker = (NumberPicker) popup.findViewById(id);
        int old = picker.getValue();
        picker.setValue(value);
        // setValue alone doesn't notify the listener, so the change is passed to it by hand with
        // the old and new values.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Licence expiry popup: month and year, then Select. */
    private void expiry(Activity screen, int month, int year) {
        screen.findViewById(R.id.license_expiry_tv).performClick();
        // The expiry picker is a popup window, not a dialog, so it is taken from the latest popup.
        View popup = shadowOf(mApp).getLatestPopupWindow().getContentView();
        turn(popup, R.id.month_picker, month);
        turn(popup, R.id.year_picker, year);
        popup.findViewById(R.id.select_button).performClick();
    }

    @Test
    public void editProfileWithPicturesFromCameraAndGallery() throws Exception {
        signIn();
        ActivityController<EditProfileActivity_> edit = editProfile(launch());
        EditProfileActivity_ screen = edit.get();
        ((EditText) screen.findViewById(R.id.licenceName)).setText("Asha Rao Kumar");
        ((EditText) screen.findViewById(R.id.licensenumber)).setText("KA0520310077");
        ((Spinner) screen.findViewById(R.id.genderSpinner)).setSelection(2);
        screen.findViewById(R.id.dateOfBirth).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0 here: 10 is November, shown later as "Nov 23 1992".
        date.updateDate(1992, 10, 23);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Shown later as "Licence expires: 11/2031".
        expiry(screen, 11, 2031);

        // Profile photo type 1 comes from the camera; licence front 2 from the gallery and back 3
        // from the camera.
        pick(screen, screen.findViewById(R.id.setProfileImage), 1, true);
        screen.findViewById(R.id.uploadLicenceBtn).performClick();
        View licence = shadowOf(mApp).getLatestPopupWindow().getContentView();
        pick(screen, licence.findViewById(R.id.licenceImage1), 2, false);
        pick(screen, licence.findViewById(R.id.licenceImage2), 3, true);
        licence.findViewById(R.id.selectBtn).performClick();
        screen.findViewById(R.id.uploadGovProofButton).performClick();
        View proof = shadowOf(mApp).getLatestPopupWindow().getContentView();
        Spinner back = (Spinner) proof.findViewById(R.id.gov_proof_back_spinner);
        assertEquals("Aadhaar card", ((IDProofImageFile) back.getItemAtPosition(0)).getProofName());
        back.setSelection(1); // the front stays on the first ID proof type (4), the back takes the second (5)
        pick(screen, proof.findViewById(R.id.govImage1), 4, false);
        pick(screen, proof.findViewById(R.id.govImage2), 5, false);
        proof.findViewById(R.id.selectBtn).performClick();

        // Six replies, matching the details update plus the five picked pictures.
        View profile = save(edit, 6);
        // All five slots now show their pictures, in type order.
        Phone.waitFor("the new pictures", () -> profilePictures(profile).equals("12345"));
        assertEquals("Asha Rao Kumar|Membership code: PD000001|Mobile number|9812345670|Birth date|Nov 23 1992"
                + "|Gender|Female|Driving licence number|KA0520310077|Licence expires: 11/2031"
                + "|Upload driving licence|Upload ID proof", texts(profile));
    }

    @Test
    public void lockedProfileKeepsOnlyTheExpiryAndThePhotoEditable() throws Exception {
        signIn();
        // A licence that has already expired and a licence front picture only.
        record("3/2021", 2);
        launch();
        // The server of stubs/ has no call that locks a profile (the office does, on a bike's
        // release); the lock is stored as getMe would store it.
        PrivodorSecureConfig_.getInstance_(mApp).putInt("user_pvs", 5);
        // The edit screen reads the stored lock while it is built.
        ActivityController<EditProfileActivity_> edit = editProfile(mHome);
        EditProfileActivity_ screen = edit.get();
        for (int id : new int[]{R.id.licenceName, R.id.licensenumber, R.id.dateOfBirth, R.id.genderSpinner,
                R.id.uploadLicenceBtn, R.id.uploadGovProofButton}) {
            assertFalse(screen.findViewById(id).isEnabled());
        }
        // Of the checked controls only the expiry stays open; the photo picker is tried below.
        assertTrue(screen.findViewById(R.id.license_expiry_tv).isEnabled());
        expiry(screen, 6, 2032);
        pick(screen, screen.findViewById(R.id.setProfileImage), 1, false);

        // Two replies: the details update and the new photo.
        View profile = save(edit, 2);
        // "12000": the new photo, the licence front kept from record(), and nothing else.
        Phone.waitFor("the new photo", () -> profilePictures(profile).equals("12000"));
        // The locked name kept the value record() set.
        assertTrue(texts(profile).startsWith("Asha R Rao|"));
        assertTrue(texts(profile).contains("|Licence expires: 6/2032|"));
    }

    // ---------------------------------------------------------------- rules these jobs rest on

    @Test
    public void bookingRules() {
        signIn();
        // Yesterday's pickup; coming is in two days.
        GetOrderResponse late = book(-1);
        GetOrderResponse coming = book(2);
        // Cancel: the server refuses a booking whose pickup has passed (4209); it stays.
        HomeActivity_ home = openUpcoming(late);
        cancel(home);
        Phone.waitFor("the refusal", () -> toasts().contains("It is too late to cancel this booking"));
        // The refused booking is still listed on the Upcoming tab.
        assertTrue(texts(home.findViewById(R.id.container)).contains(late.getCode()));

        // Current tab: the days left of an active booking, as the server answers once the bike is
        // out (status 2; the stand-in has no call that releases a bike).
        tab(home, 0);
        View pages = home.findViewById(R.id.viewPager);
        // Nothing is active until the order below is posted.
        Phone.waitFor("the empty current tab", () -> texts(pages).startsWith("You have no active booking"));
        // The order is rebuilt through its JSON form so fields can be changed by their JSON names.
        JsonObject active = new Gson().toJsonTree(coming).getAsJsonObject();
        long now = System.currentTimeMillis();
        active.addProperty("status", 2);
        active.addProperty("pickup_at", AppUtils.TIME_SEC_FORMATTER.format(new Date(now - 3600000)));
        // Pickup an hour ago and return in 2 days and 1 hour: 172,800,000 + 3,600,000 ms, still
        // within int range.
        active.addProperty("return_at", AppUtils.TIME_SEC_FORMATTER.format(new Date(now + 2 * 86400000 + 3600000)));
        // Posted as an array, the event type that the Current tab takes its order list from.
        EventBus.getDefault().post(new GetOrderResponse[]{new Gson().fromJson(active, GetOrderResponse.class)});
        Phone.waitFor("the active booking", () -> texts(pages).startsWith("Classic 350|Booking ID: " + coming.getCode()));
        // 49 hours left are shown as 2 days.
        assertEquals("2", ((TextView) pages.findViewById(R.id.days)).getText().toString());
    }

    @Test
    public void editProfileAsksForWhatIsMissing() {
        signIn(); // a new member: no gender, no birth date
        ActivityController<EditProfileActivity_> edit = editProfile(launch());
        EditProfileActivity_ screen = edit.get();
        ((EditText) screen.findViewById(R.id.licenceName)).setText("");
        // Empty name: the first click gives "Please fill in all fields".
        screen.findViewById(R.id.uploadProfileBtn).performClick();
        ((EditText) screen.findViewById(R.id.licenceName)).setText("Asha Rao");
        // With a name but no gender the second click gives "Please select your gender".
        screen.findViewById(R.id.uploadProfileBtn).performClick();
        ((Spinner) screen.findViewById(R.id.genderSpinner)).setSelection(1);
        // Lets the spinner's selection callback run before the next click.
        Phone.idle(100);
        // Gender set but no birth date: the third message.
        screen.findViewById(R.id.uploadProfileBtn).performClick();
        // One toast per click, in click order.
        assertEquals("Please fill in all fields\nPlease select your gender\nPlease choose your birth date", toasts());
        // Leaves without saving, so nothing is sent to the server.
        back(edit);
    }
}
