package com.lorvitix.privodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvitix.privodor.activity.BikeBookingDetailActivity_;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.activity.SplashActivity_;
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
import com.privodor.sdk.cloud.pojo.user.RegisterRequest;
import com.privodor.sdk.cloud.pojo.user.RegisterResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.stub.Server;

import de.greenrobot.event.EventBus;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Bookings and profile jobs (issue 8), each from the app's start against the server of stubs/, as a
 * member signed in with the app's own SDK calls and session.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileBookingJobsTest {

    private Server mServer;
    private Application mApp;
    private final List<Object> mEvents = new ArrayList<>();

    public void onEvent(Object event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        mServer = Phone.server();
        mApp = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        mServer.stop();
    }

    /** Runs one SDK call and returns the first event of the given type that it brings. */
    private <T> T call(Runnable request, Class<T> type) {
        mEvents.clear();
        EventBus.getDefault().register(this);
        try {
            request.run();
            Phone.waitFor(type.getSimpleName(), () -> mEvents.stream().anyMatch(type::isInstance));
            return type.cast(mEvents.stream().filter(type::isInstance).findFirst().get());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Registers a member and signs in as SignInFragment does: token stored and given to the SDK. */
    private void signIn() {
        AccountManager_ account = AccountManager_.getInstance_(mApp);
        call(() -> account.registerRequest(new RegisterRequest("Asha Rao", "asha@example.com", "9812345670",
                "secret1", "secret1", "KA0120200001")), RegisterResponse.class);
        LoginResponse login = call(() -> account.loginRequest(new LoginRequest("asha@example.com", "secret1")),
                LoginResponse.class);
        PrivodorSecureConfig_.getInstance_(mApp).putString("user_auth_token", login.getAuthToken());
        CloudConfiguration_.getInstance_(mApp).setUserAuthToken(login.getAuthToken());
    }

    /** Books a bike for a day, inDays from today, through the SDK's booking call. */
    private GetOrderResponse book(int inDays) {
        PostBookVehicleRequest book = new PostBookVehicleRequest();
        book.setVehicleId("2");
        book.setPickUpLocationId("1");
        book.setPickupDate(LocalDate.now().plusDays(inDays) + " 10:00:00");
        book.setBookFor("days");
        book.setDays("1");
        book.setNetAmount("999.0");
        return call(() -> AccountManager_.getInstance_(mApp).postMeBookBike(book), GetOrderResponse.class);
    }

    private void pay(GetOrderResponse order) {
        PostOrderMakePaymentRequest pay = new PostOrderMakePaymentRequest(String.valueOf(order.getOrderId()));
        pay.setPayType("0");
        pay.setCurrency("INR");
        call(() -> OrderManager_.getInstance_(mApp).postOrderMakePaymentRequest(pay), PostOrderMakePaymentResponse.class);
    }

    /**
     * Phone.launch, but the finished splash is stopped and destroyed as the system would do (a
     * started splash would go on taking the EventBus's errors and clearing the session).
     */
    private HomeActivity_ launch() {
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SplashActivity_> splash = Robolectric.buildActivity(SplashActivity_.class).setup();
        HomeActivity_ home = Phone.follow(splash.get());
        splash.pause().stop().destroy();
        return home;
    }

    private static String texts(View view) {
        return String.join("|", Phone.texts(view));
    }

    /** Home -> drawer Bookings -> Upcoming tab -> the row of the order -> its details. */
    private HomeActivity_ openUpcoming(GetOrderResponse order) {
        HomeActivity_ home = launch();
        tab(home, 1);
        openRow(home, order);
        return home;
    }

    /** The row of the order on the Upcoming tab -> its details. */
    private static void openRow(HomeActivity_ home, GetOrderResponse order) {
        Phone.waitFor("the upcoming list", () -> home.findViewById(R.id.upcoming_bike_listview) != null);
        ListView list = (ListView) home.findViewById(R.id.container).findViewById(R.id.upcoming_bike_listview);
        Phone.waitFor("the upcoming list", () -> list.getAdapter() != null);
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            if (((GetOrderResponse) list.getAdapter().getItem(row)).getOrderId() == order.getOrderId()) {
                list.performItemClick(null, row, row);
            }
        }
        Phone.waitFor("the booking details", () -> home.findViewById(R.id.cancelRideBtn) != null);
    }

    /** Drawer Bookings, then the tab at the given position. */
    private static void tab(HomeActivity_ home, int position) {
        home.findViewById(R.id.nav_bookings).performClick();
        Phone.waitFor("the booking tabs", () -> home.findViewById(R.id.tab_layout) != null);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(position).select();
    }

    /** The texts of the toasts shown so far (AppUtils shows them in its own view). */
    private String toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(mApp).getShownToasts()) {
            texts.add(texts(toast.getView()));
        }
        return String.join("\n", texts);
    }

    /** Cancel on the booking details: Yes waits for the policy checkbox. */
    private void cancel(HomeActivity_ home) {
        home.findViewById(R.id.cancelRideBtn).performClick();
        View popup = shadowOf(mApp).getLatestPopupWindow().getContentView();
        View yes = popup.findViewById(R.id.yesBtn);
        assertFalse(yes.isEnabled());
        popup.findViewById(R.id.cancel_policy_checkbox).performClick();
        yes.performClick();
    }

    @Test
    public void cancelUpcomingBookings() {
        signIn();
        GetOrderResponse paid = book(3);
        pay(paid);
        GetOrderResponse unpaid = book(5);

        HomeActivity_ home = openUpcoming(paid);
        cancel(home);
        Phone.waitFor("the cancel toast", () -> toasts().equals("Booking " + paid.getCode() + " is cancelled"));
        Phone.waitFor("the home screen", () -> home.findViewById(R.id.city_spinner) != null);

        tab(home, 1);
        openRow(home, unpaid);
        cancel(home);
        Phone.waitFor("the popup of the dropped booking", () -> texts(shadowOf(mApp).getLatestPopupWindow()
                .getContentView()).contains("Booking " + unpaid.getCode() + " is cancelled"));
        shadowOf(mApp).getLatestPopupWindow().getContentView().findViewById(R.id.yesBtn).performClick();
        Phone.waitFor("the home screen", () -> home.findViewById(R.id.city_spinner) != null);
        assertNull(shadowOf(home).getNextStartedActivity());

        tab(home, 1);
        Phone.waitFor("no upcoming booking", () -> texts(home.findViewById(R.id.container)).contains("no upcoming"));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Phone.waitFor("both in the history", () -> texts(home.findViewById(R.id.viewPager)).matches(
                ".*" + unpaid.getCode() + ".*Cancelled.*" + paid.getCode() + ".*Cancelled"));
        assertEquals("Booking " + paid.getCode() + " is cancelled", toasts());
    }

    @Test
    public void payAnUnpaidBooking() {
        signIn();
        GetOrderResponse order = book(3);
        HomeActivity_ home = openUpcoming(order);
        home.findViewById(R.id.pay_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BikeBookingDetailActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getCode(), ((GetOrderResponse) next.getSerializableExtra("order_response_detail")).getCode());
    }

    @Test
    public void bookingTabsListTheOrdersByStatus() {
        signIn();
        GetOrderResponse unpaid = book(2);
        GetOrderResponse paid = book(4);
        pay(paid);
        GetOrderResponse dropped = book(6);
        call(() -> OrderManager_.getInstance_(mApp).deleteOrderCancelRequest(
                new PostOrderCancelRequest(dropped.getOrderId(), "Plans changed")), GeneralResponse.class);

        HomeActivity_ home = launch();
        tab(home, 0);
        View pages = home.findViewById(R.id.viewPager);
        Phone.waitFor("the upcoming list", () -> texts(pages).contains("Payment pending"));
        assertEquals("You have no active booking|Book now"
                + "|Classic 350|Booking ID: " + paid.getCode() + "|Pickup: " + AppUtils.getDateFormat(paid.getPickDate())
                + "|1 day|Rs 999.00 for 1 days|Upcoming"
                + "|Classic 350|Booking ID: " + unpaid.getCode() + "|Pickup: " + AppUtils.getDateFormat(unpaid.getPickDate())
                + "|1 day|Rs 999.00 for 1 days|Payment pending", texts(pages));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Phone.waitFor("the history list", () -> texts(pages).contains("Cancelled"));
        assertTrue(texts(pages).endsWith("|Classic 350|Booking ID: " + dropped.getCode()
                + "|Pickup: " + AppUtils.getDateFormat(dropped.getPickDate()) + "|1 day|Rs 999.00|Rs 999.00 for 1 days|Cancelled"));
        assertEquals("", toasts());
    }
}
