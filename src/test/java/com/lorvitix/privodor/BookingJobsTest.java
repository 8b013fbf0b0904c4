/*
 * Drives the app through its search and booking screens against a local stub server and checks
 * what each screen shows. Each test starts the stub server in setUp, seeds accounts or bookings
 * through its HTTP API, and then walks from the launcher screen by tapping views. Every screen is
 * kept with its ActivityController in one map, which next and back use to pause, stop, restart and
 * resume screens in phone order. The tests near the end check date rules, picker ranges and
 * business-hour pricing, and the private helpers at the bottom fill the pickers, popups and lists.
 */
package com.lorvitix.privodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.lorvitix.privodor.activity.BikeBookingDetailActivity_;
import com.lorvitix.privodor.activity.BikeBookingSummaryActivity_;
import com.lorvitix.privodor.activity.BikeViewPagerActivity_;
import com.lorvitix.privodor.activity.EditProfileActivity_;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.lorvitix.privodor.activity.PaymentGatewayActivity;
import com.lorvitix.privodor.activity.PaymentGatewayActivity_;
import com.lorvitix.privodor.activity.SearchBikeListActivity;
import com.lorvitix.privodor.activity.SearchBikeListActivity_;
import com.lorvitix.privodor.activity.SplashActivity_;
import com.lorvitix.privodor.fragments.BikeInfoFragment;
import com.lorvitix.privodor.fragments.BikeListFragment;
import com.lorvitix.privodor.fragments.BikeMapFragment;
import com.lorvitix.privodor.fragments.BikeTariffFragment;
import com.lorvitix.privodor.utils.AppUtils;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.stub.Server;


import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** The search and booking jobs, each run from the app's start against the server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * A fresh stub server for each test, so members, areas and bookings made by one test are gone
     * in the next.
     */
    private Server mServer;
    /**
     * Each open screen mapped to the controller that built it; next and back look screens up here,
     * so a screen must have come from launch or next before it is passed to them.
     */
    private final Map<Activity, ActivityController<?>> mScreens = new HashMap<>();

    /**
     * Runs before each test, so every test begins with a freshly started stub server.
     */
    @Before
    public void setUp() throws Exception {
        mServer = Phone.server();
    }

    /**
     * Runs after each test, even a failed one, so no server is left running into the next test.
     */
    @After
    public void tearDown() throws Exception {
        Phone.close(mServer);
    }

    @Test
    public void searchListsTheServersBikesSearchesAgainOnANewDateOrDurationAndShowsWhenNoneIsFound() throws Exception {
        // A new area in Pune, with no bikes yet.
        Phone.call(mServer, "POST", "/api/v1/areas", member("agent@example.com"), "{\"city_id\": \"2\", \"name\": \"Baner\"}");
        // The new area goes in through the API before the app starts, so the area list that Home
        // loads already includes it.
        HomeActivity_ home = launch();
        // First city, second area, two days from tomorrow 10:00.
        SearchBikeListActivity_ list = search(home, 0, 1, 2);
        // Each bike gives a name row and a price row; the price is the two-day total, for example
        // 2 x 399.00 = 798.00.
        assertEquals(Arrays.asList("Activa 5G", "Rs 798.00 for 2 days", "Classic 350", "Rs 2098.00 for 2 days"),
                rows(list));
        // Changing the duration on the list screen searches again: three days of 399.00 comes to
        // 1197.00.
        list.findViewById(R.id.durationLinear).performClick();
        chooseDays(3);
        // The new search is asynchronous, so the check polls until the three-day price appears.
        Phone.waitFor("3 days", () -> rows(list).contains("Rs 1197.00 for 3 days"));
        list.findViewById(R.id.dateLinear).performClick();
        pick(list, 2, 17, 30);
        // The date label's new value ends in the picked 17:30.
        Phone.waitFor("the new date", () -> ((TextView) list.findViewById(R.id.dateTX)).getText().toString()
                .endsWith(",17:30"));

        // The list is finished and Home brought back, so the next search starts on Home with the
        // list gone.
        list.finish();
        back(home);
        // Another city: its area is asked for, not taken from the last city's list.
        ((Spinner) home.findViewById(R.id.city_spinner)).setSelection(1);
        // Gives the city change time to take effect before the tap.
        Phone.idle(50);
        home.findViewById(R.id.show_bike_button).performClick();
        // Without an area for the new city, Show bikes only toasts; it opens no list.
        assertEquals(home.getString(R.string.pls_select_area), toast());
        assertTrue(search(home, 1, 1, 0).findViewById(R.id.noBikesLinear).isShown()); // business hours
    }

    @Test
    public void typedLettersNarrowTheAreasAndTheOnePickedIsSearched() throws Exception {
        // Area suggestions are filtered by the typed letters; the first remaining suggestion is
        // searched.
        HomeActivity_ home = launch();
        SearchBikeListActivity_ list = search(home, 0, "In", 0, 1);
        // The search receives the picked area's id in its intent, 2 here.
        assertEquals(2, list.getIntent().getLongExtra(SearchBikeListActivity.SEARCH_AREA_ID, 0));
        ListAdapter suggestions = ((AutoCompleteTextView) home.findViewById(R.id.area_spinner)).getAdapter();
        // The adapter builds the row itself, so this reads what the dropdown offers without it
        // being drawn.
        assertEquals(Arrays.asList("Indiranagar"), Phone.texts(suggestions.getView(0, null, null)));
    }

    @Test
    public void aBikesDetailsShowItsPricesPlacesAndTerms() {
        // First city, first area, two days; the second row is then opened.
        SearchBikeListActivity_ list = search(launch(), 0, 0, 2);
        ((ListView) list.findViewById(R.id.listView)).getChildAt(1).performClick();
        BikeViewPagerActivity_ bike = next(list);
        // The bike screen carries over the searched duration.
        assertEquals("2 days", ((TextView) bike.findViewById(R.id.days)).getText().toString());
        assertEquals(Arrays.asList("Classic 350", "Rs 999.00 per day", "No lockable storage", "Royal Enfield", "Book"),
                Phone.texts(tab(bike, 0, BikeInfoFragment.class).getView()));
        // The tariff tab shows rent and total for two days, 2 x 999.00 = 1998.00.
        Fragment tariff = tab(bike, 1, BikeTariffFragment.class);
        assertTrue(Phone.texts(tariff.getView()).containsAll(Arrays.asList("Rent", "1998.00", "Total amount")));
        // getMapAsync hands the map over in a callback, so markers are collected into a list and
        // read once the callback has had time to run.
        List<Marker> markers = new ArrayList<>();
        ((SupportMapFragment) tab(bike, 2, BikeMapFragment.class).getChildFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(map -> markers.addAll(map.getMarkers()));
        Phone.idle(50);
        assertEquals(12.9346, markers.get(0).getPosition().latitude, 1e-6); // Forum Mall Gate 2, its one place here
        // The last tab lists each pickup place with the two-day total.
        assertEquals(Arrays.asList("Forum Mall Gate 2", "Rs 1998.00", "Book"),
                Phone.texts(tab(bike, 3, BikeListFragment.class).getView()));

        // Tapping the rules text opens a popup whose list holds the rental terms.
        tab(bike, 1, BikeTariffFragment.class).getView().findViewById(R.id.rulesText).performClick();
        assertEquals(Arrays.asList("Carry your original driving licence at pickup",
                "Helmets are mandatory for rider and pillion", "Speed limit 80 km/h"), listed(popup().findViewById(R.id.listView)));
    }

    @Test
    public void aGuestWhoTapsBookSignsInAndComesBackToTheBooking() throws Exception {
        // The account exists on the server, but the app starts as a guest.
        member("asha@example.com");
        SearchBikeListActivity_ list = search(launch(), 0, 0, 2);
        ((ListView) list.findViewById(R.id.listView)).getChildAt(1).performClick();
        BikeViewPagerActivity_ bike = next(list);
        // A guest's Book opens the login screen, not the booking.
        tab(bike, 1, BikeTariffFragment.class).getView().findViewById(R.id.bookBtn).performClick();
        LoginRegistrationActivity_ login = next(bike);
        signIn(login, "asha@example.com");
        // getNextStartedActivity hands out each started intent once; draining them checks that
        // sign-in started no screen with a component.
        for (Intent left; (left = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertEquals(null, left.getComponent()); // a permission asked for; no home screen over the bike
        }
        // Once login finishes, the bike screen resumes from where it was stopped.
        back(bike);

        // Book is tapped again, now as a member: it offers a pickup-place popup.
        tab(bike, 1, BikeTariffFragment.class).getView().findViewById(R.id.bookBtn).performClick();
        ((ListView) popup().findViewById(R.id.locSpinner)).performItemClick(null, 0, 0);
        // Choosing the first place opens the booking screen with that place, the duration and the
        // two-day total.
        BikeBookingDetailActivity_ booking = next(bike);
        assertTrue(Phone.texts(booking.getWindow().getDecorView()).containsAll(Arrays.asList("Classic 350",
                "Pickup location: Forum Mall Gate 2", "2 days", "Rs 1998.00")));
    }

    @Test
    public void aMemberBooksAFreeBikeFromTheList() throws Exception {
        // booking() books the first bike at the second place for one day.
        assertTrue(Phone.texts(booking().getWindow().getDecorView()).containsAll(Arrays.asList("Activa 5G",
                "Pickup location: Sony Signal", "1 day", "Rs 379.00")));
    }

    @Test
    public void aCouponTakesWhatTheServerGrantsOffTheTotalUntilItIsRemoved() throws Exception {
        // Each coupon call waits for a valid-coupon view or a toast before the checks below read
        // the screen.
        BikeBookingDetailActivity_ booking = booking();
        TextView total = (TextView) booking.findViewById(R.id.totalAmnt);
        TextView message = (TextView) booking.findViewById(R.id.coupen_message_tv);
        // A code the server rejects leaves a message and no discount.
        coupon(booking, "WRONG1");
        assertEquals("Invalid coupon code", message.getText().toString());
        coupon(booking, "RIDE10"); // ten percent of 379.00
        assertEquals("Coupon code applied", message.getText().toString());
        // Ten percent of 379.00 is 37.90, shown on its own.
        assertEquals("37.90", ((TextView) booking.findViewById(R.id.disountAmountTx)).getText().toString());
        // 379.00 - 37.90 = 341.10.
        assertEquals("Rs 341.10", total.getText().toString());
        // null types nothing, so tapping the coupon button again removes the applied coupon and
        // the total returns to 379.00.
        coupon(booking, null);
        assertEquals("Rs 379.00", total.getText().toString());
    }

    @Test
    public void payingOnDeliveryConfirmsTheBookingAndDoneGoesHome() throws Exception {
        // Pay on delivery with the terms ticked confirms without the payment gateway.
        BikeBookingDetailActivity_ booking = booking();
        booking.findViewById(R.id.deliveryPayment).performClick();
        booking.findViewById(R.id.termsCheckbox).performClick();
        booking.findViewById(R.id.payBtn).performClick();
        BikeBookingSummaryActivity_ summary = next(booking);
        // The summary has the server's booking code and the pickup time shown as the app formats
        // dates, from tomorrowShown.
        assertTrue(Phone.texts(summary.getWindow().getDecorView()).containsAll(Arrays.asList("Booking successful",
                "Activa 5G", "BK000001", tomorrowShown(10), "Sony Signal", "1 day", "Done")));
        summary.findViewById(R.id.status_button).performClick();
        // Done opens Home.
        assertEquals(HomeActivity_.class, next(summary).getClass());
    }

    @Test
    public void anUnpaidBookingOpenedFromTheBookingsIsPaidOnDelivery() throws Exception {
        // The unpaid booking is made through the API, eight hours from tomorrow 10:00, before the
        // member signs in.
        Phone.call(mServer, "POST", "/api/v1/users/me/book", member("ravi@example.com"), "{\"vehicle_id\": \"3\", "
                + "\"pickup_location_id\": \"2\", \"book_for\": \"hours\", \"hours\": \"8\", \"pickup_at\": \""
                + tomorrow(10) + "\"}");
        HomeActivity_ home = signedIn("ravi@example.com");
        home.findViewById(R.id.nav_bookings).performClick();
        // The bookings view is given time to open before its second tab is selected.
        Phone.idle(100);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ListView upcoming = (ListView) home.findViewById(R.id.upcoming_bike_listview);
        // The upcoming list fills asynchronously, so the code waits until it has an adapter before
        // tapping the first row.
        Phone.waitFor("the upcoming bookings", () -> upcoming.getAdapter() != null);
        upcoming.performItemClick(upcoming.getChildAt(0), 0, 0);
        Phone.idle(100);
        home.findViewById(R.id.pay_button).performClick();
        BikeBookingDetailActivity_ booking = next(home);
        // An hourly booking shows as an entire day on the booking screen.
        assertEquals("Entire day", ((TextView) booking.findViewById(R.id.days)).getText().toString());
        booking.findViewById(R.id.deliveryPayment).performClick();
        booking.findViewById(R.id.termsCheckbox).performClick();
        booking.findViewById(R.id.payBtn).performClick();
        assertTrue(Phone.texts(next(booking).getWindow().getDecorView()).containsAll(Arrays.asList(
                "Booking successful", "Pulsar 150", "BK000001", tomorrowShown(10), "Sony Signal", "Entire day, 8 hours")));
    }

    @Test
    public void anOnlinePaymentThatTheGatewayLeavesUnpaidShowsPaymentFailed() throws Exception {
        BikeBookingDetailActivity_ booking = booking();
        booking.findViewById(R.id.termsCheckbox).performClick();
        // The payment method left as the screen opens is the online one.
        booking.findViewById(R.id.payBtn).performClick(); // online, as the screen opens
        PaymentGatewayActivity_ gateway = next(booking);
        // Robolectric's WebView loads no page and runs no script: the gateway page gets the form that the
        // screen posts to the address it names, the WebView's client hears of the page it ends on, and the
        // script's call hands the page's body to HTMLOUT.
        WebView web = (WebView) gateway.findViewById(R.id.web_view);
        // The form the screen would post is kept in a private field, so reflection reads it.
        Field form = PaymentGatewayActivity.class.getDeclaredField("POST_DATA_PARAMETER");
        form.setAccessible(true);
        // The test posts that form itself to the configured payment address, standing in for the
        // WebView.
        HttpURLConnection http = (HttpURLConnection) new URL(CloudConfiguration_.getInstance_(gateway)
                .getOnlinePaymentURL()).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(((String) form.get(gateway)).getBytes(StandardCharsets.UTF_8));
        }
        String page;
        try (Scanner text = new Scanner(http.getInputStream(), "UTF-8")) {
            // A delimiter of \A (start of input) makes the whole response body a single token.
            page = text.useDelimiter("\\A").next();
        }
        // getURL after the response is the address the connection ended on, so a followed redirect
        // is reported as the page it reached.
        String callback = http.getURL().toString();
        shadowOf(web).getWebViewClient().onPageStarted(web, callback, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, callback);
        // On finishing a page, the client loads a javascript: URL that passes the page to the
        // HTMLOUT interface.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        // The interface object is the one the app registered on the WebView under that name.
        Object htmlOut = shadowOf(web).getJavascriptInterface("HTMLOUT");
        // setAccessible lets the call go through even if the interface's class is not public.
        Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
        processHtml.setAccessible(true);
        // The (?s) flag lets dot span lines, so only what lies between body tags reaches
        // processHTML.
        processHtml.invoke(htmlOut, page.replaceAll("(?s).*<body>(.*)</body>.*", "$1"));
        // A page the gateway leaves unpaid leads to a screen with the failure, the booking code
        // and a retry button.
        assertTrue(Phone.texts(next(gateway).getWindow().getDecorView()).containsAll(Arrays.asList(
                "Payment failed", "Activa 5G", "BK000001", "Try again")));
    }

    @Test
    public void aMemberWhoHasABookingAtThatTimeIsToldItsCode() throws Exception {
        // The member's existing one-day booking from tomorrow 09:00 overlaps the 10:00 search
        // below.
        String token = member("ravi@example.com");
        Phone.call(mServer, "POST", "/api/v1/users/me/book", token, "{\"vehicle_id\": \"3\", \"pickup_location_id\": \"2\", "
                + "\"book_for\": \"days\", \"days\": \"1\", \"pickup_at\": \"" + tomorrow(9) + "\"}");
        SearchBikeListActivity_ list = search(signedIn("ravi@example.com"), 0, 0, 1);
        ((ListView) list.findViewById(R.id.listView)).getChildAt(1).performClick();
        BikeViewPagerActivity_ bike = next(list);
        // Book is tapped on the info tab, which shows the place popup as the tariff tab does.
        tab(bike, 0, BikeInfoFragment.class).getView().findViewById(R.id.bookBtn).performClick();
        ((ListView) popup().findViewById(R.id.locSpinner)).performItemClick(null, 0, 0);
        // A progress dialog shows while the server is asked, so the code waits for a showing
        // dialog that is not one.
        Phone.waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // The server's answer names the conflicting booking's code.
        assertEquals(Arrays.asList("Booking status", "You already have booking BK000001 at this time", "OK"),
                Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void anExpiredLicenceSendsTheMemberToTheProfileFirst() throws Exception {
        // The licence expiry is set through the API to a month long past.
        Phone.call(mServer, "POST", "/api/v1/users/me", member("ravi@example.com"), "{\"licence_exp\": \"01/2020\"}");
        SearchBikeListActivity_ list = search(signedIn("ravi@example.com"), 0, 0, 1);
        ((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.bookBtn).performClick();
        ((ListView) popup().findViewById(R.id.locSpinner)).performItemClick(null, 1, 1);
        // Booking with an expired licence toasts a message and opens the profile editor instead.
        assertEquals(list.getString(R.string.license_expiry_message), toast());
        assertEquals(EditProfileActivity_.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void aLicenceHoldsThroughTheMonthItRunsOut() {
        // isLicenseExpire takes month/year with the month counted from 1, hence MONTH + 1.
        Calendar month = Calendar.getInstance();
        // A licence is still valid in the month it runs out.
        assertFalse(AppUtils.isLicenseExpire((month.get(Calendar.MONTH) + 1) + "/" + month.get(Calendar.YEAR)));
        month.add(Calendar.MONTH, -1);
        // A month earlier it has run out.
        assertTrue(AppUtils.isLicenseExpire((month.get(Calendar.MONTH) + 1) + "/" + month.get(Calendar.YEAR)));
        assertFalse(AppUtils.isLicenseExpire("01/" + (month.get(Calendar.YEAR) + 2)));
        assertTrue(AppUtils.isLicenseExpire("12/" + (month.get(Calendar.YEAR) - 1)));
        // A value that cannot be read as a month and year counts as expired.
        assertTrue(AppUtils.isLicenseExpire("next year"));
    }

    @Test
    public void thePickerOffersQuarterHoursFromNineToSixNotBeforeNowForSixMonths() throws Exception {
        HomeActivity_ home = launch();
        // Now cut down to whole minutes, so a time offered in the current minute is not before it;
        // for example 125,999 ms becomes 120,000.
        Date now = new Date(System.currentTimeMillis() / 60000 * 60000);
        home.findViewById(R.id.date_time_linear_layout).performClick();
        View picker = picker(home);
        Calendar first = Calendar.getInstance();
        // 18:45 is 1125 minutes; later than that, for example 18:50 = 1130, today has no quarter
        // hour left before the last hour and the first day offered is tomorrow.
        if (first.get(Calendar.HOUR_OF_DAY) * 60 + first.get(Calendar.MINUTE) > 18 * 60 + 45) {
            first.add(Calendar.DATE, 1); // too late for today
        }
        DatePicker days = find(picker, DatePicker.class);
        // Only the day is compared, through the app's date format, so the time of day does not
        // matter.
        assertEquals(AppUtils.DATE_FORMATTER.format(first.getTime()), AppUtils.DATE_FORMATTER.format(days.getMinDate()));
        first.add(Calendar.MONTH, 6);
        assertEquals(AppUtils.DATE_FORMATTER.format(first.getTime()), AppUtils.DATE_FORMATTER.format(days.getMaxDate()));
        // The first time offered is accepted as it stands.
        ok(home, picker); // the first time offered
        Calendar offered = Calendar.getInstance();
        // The time is read back from Home's label in the app's seconds format.
        offered.setTime(AppUtils.TIME_SEC_FORMATTER.parse(((TextView) home.findViewById(R.id.date_spinner)).getText().toString()));
        assertFalse(offered.getTime().before(now));
        assertTrue(offered.get(Calendar.HOUR_OF_DAY) >= 9 && offered.get(Calendar.HOUR_OF_DAY) <= 18);
        assertEquals(0, offered.get(Calendar.MINUTE) % 15);

        home.findViewById(R.id.date_time_linear_layout).performClick();
        picker = picker(home);
        // Two days ahead has every hour free, so the wheels show their full ranges.
        day(picker, 2);
        // Hours run 09 to 18.
        assertEquals(Arrays.asList("09", "10", "11", "12", "13", "14", "15", "16", "17", "18"), Arrays.asList(
                ((NumberPicker) picker.findViewById(com.privodor.slidedaytimepicker.R.id.bike_hour_picker)).getDisplayedValues()));
        // Minutes step by fifteen.
        assertEquals(Arrays.asList("00", "15", "30", "45"), Arrays.asList(((NumberPicker) picker.findViewById(
                com.privodor.slidedaytimepicker.R.id.bike_minute_picker)).getDisplayedValues()));
    }

    @Test
    public void businessHoursArePricedByTheHourUntilSixAndAFlatCouponComesOffTheTotal() throws Exception {
        member("ravi@example.com");
        // Days 0 asks for business hours, from 10:00 to six: 8 hours.
        SearchBikeListActivity_ list = search(signedIn("ravi@example.com"), 0, 0, 0); // from 10:00: 8 hours
        assertEquals(Arrays.asList("Activa 5G", "Rs 392.00 for business hours", "Classic 350",
                "Rs 952.00 for business hours", "Pulsar 150", "Rs 552.00 for business hours"), rows(list));
        ((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.bookBtn).performClick();
        ((ListView) popup().findViewById(R.id.locSpinner)).performItemClick(null, 1, 1);
        BikeBookingDetailActivity_ booking = next(list);
        // The booking total uses the chosen place's hourly rate.
        TextView total = (TextView) booking.findViewById(R.id.totalAmnt);
        assertEquals("Rs 360.00", total.getText().toString()); // 8 x 45.00 at Sony Signal
        coupon(booking, "FIRST50");
        // The flat coupon takes 50.00 off: 360.00 - 50.00 = 310.00.
        assertEquals("Rs 310.00", total.getText().toString());
        coupon(booking, null);
        assertEquals("Rs 360.00", total.getText().toString());

        // The booking screen is finished and the list brought back, so the list's date can be
        // changed.
        booking.finish();
        back(list);
        list.findViewById(R.id.dateLinear).performClick();
        pick(list, 1, 18, 30); // no business hours are left after six: nothing is searched
        // The list toasts that a business-hour time is needed.
        assertEquals(list.getString(R.string.pls_select_business_hour_time), toast());
    }

    // ---------------------------------------------------------------- the phone's user

    /** Starts the app from its launcher screen, as Phone.launch does, keeping each screen's lifecycle. */
    private HomeActivity_ launch() {
        // Location permission is granted before the launcher starts, so the app finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setup takes the launcher through create, start and resume.
        ActivityController<SplashActivity_> splash = Robolectric.buildActivity(SplashActivity_.class).setup();
        // Recorded so next can pause and stop the launcher.
        mScreens.put(splash.get(), splash);
        return next(splash.get());
    }

    /** The screen that `from` opens next (past permission requests); `from` goes to the background, as on a phone. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from) {
        // A one-slot array, because the lambda can only assign into an effectively final holder.
        Intent[] opened = new Intent[1];
        // Started intents without a component are skipped: they carry permission requests, not
        // screens.
        Phone.waitFor("a screen opened by " + from.getClass().getSimpleName(), () ->
                (opened[0] = shadowOf(from).getNextStartedActivity()) != null && opened[0].getComponent() != null);
        // The old screen pauses before the new one starts and stops after it, as on a phone; back
        // relies on it being stopped.
        mScreens.get(from).pause();
        ActivityController<T> next;
        try {
            // The class is loaded from the intent's component and started with that intent, so its
            // extras reach the new screen.
            next = Robolectric.buildActivity((Class<T>) Class.forName(opened[0].getComponent().getClassName()),
                    opened[0]).setup();
        } catch (ClassNotFoundException e) {
            // A class the intent names but the test cannot load fails the test.
            throw new AssertionError(e);
        }
        mScreens.put(next.get(), next);
        mScreens.get(from).stop();
        return next.get();
    }

    /** Back on a screen that the one over it has left. */
    private void back(Activity screen) {
        // Only a screen that next has stopped can be restarted and resumed here.
        mScreens.get(screen).restart().resume();
    }

    /** A member books the Activa at Sony Signal, Koramangala, tomorrow 10:00 for a day: its booking screen. */
    private BikeBookingDetailActivity_ booking() throws Exception {
        // The account is made through the API first; the app then signs in through its own
        // screens.
        member("ravi@example.com");
        // First city, first area, one day from tomorrow 10:00; then the first bike's Book and the
        // second place.
        SearchBikeListActivity_ list = search(signedIn("ravi@example.com"), 0, 0, 1);
        ((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.bookBtn).performClick();
        ((ListView) popup().findViewById(R.id.locSpinner)).performItemClick(null, 1, 1);
        return next(list);
    }

    /** Types the code (null: leaves the applied one) and taps the coupon button; waits for the answer. */
    private static void coupon(BikeBookingDetailActivity_ booking, String code) {
        // With a null code the field keeps its text, so the tap takes the applied coupon off.
        if (code != null) {
            ((TextView) booking.findViewById(R.id.couponET)).setText(code);
        }
        // Clearing toasts lets the wait tell this tap's toast from an older one.
        ShadowToast.reset();
        booking.findViewById(R.id.couponBTn).performClick();
        // Either a valid-coupon view or a toast counts as the answer.
        Phone.waitFor("the coupon", () -> booking.findViewById(R.id.coupon_valid_lay).isShown()
                || ShadowToast.getLatestToast() != null);
    }

    /** Tomorrow at this hour, as the app shows a date and time. */
    private static String tomorrowShown(int hour) {
        // The server's time string, reformatted by the app's own date formatter.
        return AppUtils.getDateFormat(tomorrow(hour));
    }

    /** Tomorrow at this hour, as the server writes times. */
    private static String tomorrow(int hour) {
        // The current time zone's calendar, one day on.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // %tF gives year-month-day, so tomorrow(10) gives "YYYY-MM-DD 10:00:00" with tomorrow's
        // date.
        return String.format(Locale.US, "%tF %02d:00:00", day, hour);
    }

    /** The member signed in through Home's profile menu and the login screen; Home as it comes back. */
    private HomeActivity_ signedIn(String email) throws Exception {
        // The menu is created after the screen starts, so the code waits for the profile item
        // before clicking it.
        HomeActivity_ guest = launch();
        Phone.waitFor("the menu", () -> shadowOf(guest).getOptionsMenu() != null
                && shadowOf(guest).getOptionsMenu().findItem(R.id.profile_menu) != null);
        shadowOf(guest).clickMenuItem(R.id.profile_menu);
        LoginRegistrationActivity_ login = next(guest);
        signIn(login, email);
        // Login finishes and opens Home again, as a new screen.
        HomeActivity_ home = next(login);
        // The code waits until the member's stored record holds a value under "user_images", so
        // later screens find the signed-in member.
        Phone.waitFor("the member's record", () -> PrivodorSecureConfig_.getInstance_(home).getString("user_images", null) != null);
        return home;
    }

    /** On the login screen: the member's e-mail and password, Sign in. */
    private static void signIn(LoginRegistrationActivity_ login, String email) {
        // Gives the login screen time to settle before the fields are filled.
        Phone.idle(50);
        ((TextView) login.findViewById(R.id.email_et)).setText(email);
        ((TextView) login.findViewById(R.id.password_et)).setText("secret1");
        login.findViewById(R.id.sign_in_button).performClick();
        // Login finishes itself once sign-in succeeds, which ends the wait.
        Phone.waitFor("the sign-in", login::isFinishing);
    }

    /** Home: the city and area at these places, tomorrow 10:00, days (0: business hours); Show bikes. */
    private SearchBikeListActivity_ search(HomeActivity_ home, int cityIndex, int areaIndex, int days) {
        // null types nothing, so areaIndex counts among all of the city's areas.
        return search(home, cityIndex, null, areaIndex, days);
    }

    /** As above, the area's place counted among the suggestions for the typed letters (null: none typed). */
    private SearchBikeListActivity_ search(HomeActivity_ home, int cityIndex, String typed, int areaIndex, int days) {
        // The area field is an autocomplete view; its adapter is set once the areas arrive.
        AutoCompleteTextView area = (AutoCompleteTextView) home.findViewById(R.id.area_spinner);
        Phone.waitFor("the areas", () -> area.getAdapter() != null);
        ((Spinner) home.findViewById(R.id.city_spinner)).setSelection(cityIndex);
        // Gives the city change time to reload the areas.
        Phone.idle(50);
        if (typed != null) {
            area.setText(typed);
            // Gives the filter time to narrow the suggestions.
            Phone.idle(50);
        }
        // The dropdown is shown from a focused field, so focus is set both on the view and in the
        // activity's record.
        area.requestFocus();
        shadowOf(home).setCurrentFocus(area); // Robolectric's activity keeps its own focus
        area.showDropDown();
        // The latest popup list is the one just shown.
        ListView dropDown = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // The row view comes from the adapter, so it exists even if the list was never drawn.
        dropDown.performItemClick(dropDown.getAdapter().getView(areaIndex, null, dropDown), areaIndex, areaIndex);
        home.findViewById(R.id.date_time_linear_layout).performClick();
        // Tomorrow at 10:00.
        pick(home, 1, 10, 0);
        home.findViewById(R.id.days_spinner).performClick();
        chooseDays(days);
        home.findViewById(R.id.show_bike_button).performClick();
        // Business hours need a confirming dialog before the list opens.
        if (days == 0) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        SearchBikeListActivity_ list = next(home);
        ListView bikes = (ListView) list.findViewById(R.id.listView);
        // The list has results or shows the no-bikes view; either one ends the wait.
        Phone.waitFor("the bikes", () -> bikes.getAdapter() != null
                || list.findViewById(R.id.noBikesLinear).getVisibility() == View.VISIBLE);
        return list;
    }

    /** A verified member, registered as the app's sign-up does; returns a session token. */
    private String member(String email) throws Exception {
        // The mobile number is "99" then a hash of the e-mail masked to 28 non-negative bits, mod
        // 100000000; for example a masked hash of 123456789 gives "9923456789", so each e-mail
        // gets its own number.
        Phone.call(mServer, "POST", "/api/v1/users/register", null, "{\"name\": \"Asha Rao\", \"email\": \"" + email
                + "\", \"mobi\": \"99" + (email.hashCode() & 0xfffffff) % 100000000 + "\", \"pwd\": \"secret1\", "
                + "\"confirm_pwd\": \"secret1\", \"licence\": \"KA0520190042\"}");
        // The OTP comes from the stub server, which plays the part of the SMS, and verifying
        // returns the session token.
        return Phone.call(mServer, "POST", "/api/v1/users/verify", null, "{\"login\": \"" + email + "\", \"otp\": \""
                + mServer.lastOtp(email) + "\"}").get("token").getAsString();
    }

    /** In the open date-time picker: the day daysAhead from today, the hour and minute given, OK. */
    private static void pick(FragmentActivity activity, int daysAhead, int hour, int minute) {
        // Day, then hour and minute, then OK; the hour and minute must be among the values the
        // wheels show.
        View picker = picker(activity);
        day(picker, daysAhead);
        choose(picker, com.privodor.slidedaytimepicker.R.id.bike_hour_picker, hour);
        choose(picker, com.privodor.slidedaytimepicker.R.id.bike_minute_picker, minute);
        ok(activity, picker);
    }

    /** The open date-time picker. */
    private static View picker(FragmentActivity activity) {
        Phone.idle(50);
        // The picker is a dialog fragment found by its tag; its window's root view holds the date
        // wheel and the hour and minute wheels.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideDateTimeDialogFragment"))
                .getDialog().getWindow().getDecorView();
    }

    /** Picks the day daysAhead from today. */
    private static void day(View picker, int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // Month is zero-based in both Calendar and DatePicker, so it passes straight through.
        find(picker, DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
    }

    /** Turns the hour or minute wheel to this value. */
    private static void choose(View picker, int wheel, int value) {
        NumberPicker numbers = (NumberPicker) picker.findViewById(wheel);
        int old = numbers.getValue();
        // The wheels show labels, so the value is the label's place: hour 10 is "10", place 1 of
        // 09 to 18; minute 30 is place 2 of 00, 15, 30, 45.
        numbers.setValue(Arrays.asList(numbers.getDisplayedValues()).indexOf(String.format("%02d", value)));
        // setValue does not call the change listener, so the listener is called by hand, as a
        // user's turn would call it.
        shadowOf(numbers).getOnValueChangeListener().onValueChange(numbers, old, numbers.getValue());
    }

    /**
     * Taps every button under the picker whose text is the platform's OK string.
     */
    private static void ok(FragmentActivity activity, View picker) {
        for (Button button : all(picker, Button.class)) {
            if (button.getText().toString().equals(activity.getString(android.R.string.ok))) {
                button.performClick();
            }
        }
        // Gives the picked time time to reach the screen.
        Phone.idle(50);
    }

    /** Selects the tab at this place; its page. */
    private static Fragment tab(BikeViewPagerActivity_ bike, int place, Class<?> page) {
        ((TabLayout) bike.findViewById(R.id.tab_layout)).getTabAt(place).select();
        // Gives the selected page time to attach.
        Phone.idle(50);
        // The first attached fragment of the requested class is returned; none fails the test.
        for (Fragment shown : bike.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(shown)) {
                return shown;
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        // The latest popup anywhere in the application, whichever screen opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The texts of each row of a list, as its adapter makes them. */
    private static List<String> listed(View list) {
        List<String> texts = new ArrayList<>();
        // The adapter builds every row, so rows beyond the visible ones are included.
        for (int i = 0; i < ((ListView) list).getAdapter().getCount(); i++) {
            texts.addAll(Phone.texts(((ListView) list).getAdapter().getView(i, null, (ListView) list)));
        }
        return texts;
    }

    /** In the open day popup: the number of days, Select. */
    private static void chooseDays(int days) {
        // The day popup must be the latest popup shown.
        View popup = popup();
        NumberPicker picker = (NumberPicker) popup.findViewById(R.id.numberPicker);
        int old = picker.getValue();
        picker.setValue(days);
        // As in choose, the listener is called by hand, since setValue does not call it.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, days);
        // Select takes the new day count.
        popup.findViewById(R.id.selectBtn).performClick();
    }

    /** Names and prices of the listed bikes. */
    private static List<String> rows(Activity list) {
        ListView bikes = (ListView) list.findViewById(R.id.listView);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < bikes.getAdapter().getCount(); i++) {
            // Each row comes from the adapter, giving a name then a price for each bike.
            View row = bikes.getAdapter().getView(i, null, bikes);
            texts.add(((TextView) row.findViewById(R.id.bikeName)).getText().toString());
            texts.add(((TextView) row.findViewById(R.id.rentalDaysPrice)).getText().toString());
        }
        return texts;
    }

    /** The text of the last toast, the app's own layout or a plain one. */
    private static String toast() {
        // The first text in the toast's view, whichever layout it uses.
        return Phone.texts(ShadowToast.getLatestToast().getView()).get(0);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The first match in all's order, which is the view itself before its children.
        return all(view, type).get(0);
    }

    /**
     * Depth-first search: a view is checked before its children, and children are searched in
     * order.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
