/*
 * Takes one booking through availability, pricing, coupon, payment, the order lists, cancellation,
 * delete and restore, reading each result from ServerTestCase.next() in order. The first booking
 * is tried before member() signs in, so it must fail. mPickup keeps the availability checks and
 * the booking on the same slot, which is how the second check can find the slot taken. Every later
 * call names the order by the id the booking returned.
 */
package com.privodor.sdk.cloud.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.order.GetOrderResponse;
import com.privodor.sdk.cloud.pojo.order.OrderIdRequest;
import com.privodor.sdk.cloud.pojo.order.OrderManager;
import com.privodor.sdk.cloud.pojo.order.OrderManager_;
import com.privodor.sdk.cloud.pojo.order.PostOrderCancelRequest;
import com.privodor.sdk.cloud.pojo.order.PostOrderCoupenRequest;
import com.privodor.sdk.cloud.pojo.order.PostOrderCoupenResponse;
import com.privodor.sdk.cloud.pojo.order.PostOrderMakePaymentRequest;
import com.privodor.sdk.cloud.pojo.order.PostOrderMakePaymentResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.PostBookAvailableRequest;
import com.privodor.sdk.cloud.pojo.user.PostBookAvailableResponse;
import com.privodor.sdk.cloud.pojo.user.PostBookVehicleRequest;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import java.time.LocalDate;

import org.junit.Test;

/** Availability, booking priced by the server, coupon on and off, pay on delivery, the lists, cancel, restore. */
public class OrdersTest extends ServerTestCase {

    /**
     * Two days ahead at 10:00, so the pickup is always in the future; a field so each call uses
     * the same slot.
     */
    private final String mPickup = LocalDate.now().plusDays(2) + " 10:00:00";

    /**
     * Asks whether vehicle 2 at location 1 is free for two days from mPickup, the same slot the
     * booking below asks for.
     */
    private PostBookAvailableResponse available() throws InterruptedException {
        PostBookAvailableRequest request = new PostBookAvailableRequest();
        request.setLocationId("1");
        request.setVehicleId("2");
        request.setPickupDate(mPickup);
        request.setBookFor("days");
        request.setDays("2");
        AccountManager_.getInstance_(mApp).postBookAvailableRequest(request);
        return next();
    }

    @Test
    public void bookPayAndCancel() throws Exception {
        AccountManager account = AccountManager_.getInstance_(mApp);
        OrderManager orders = OrderManager_.getInstance_(mApp);
        PostBookVehicleRequest book = new PostBookVehicleRequest();
        book.setVehicleId("2");
        book.setPickUpLocationId("1");
        book.setPickupDate(mPickup);
        book.setBookFor("days");
        book.setDays("2");
        // The net amount sent is 1.0, yet the order below comes back at 1998.00, so the price is
        // set by the server.
        book.setNetAmount("1.0");
        account.postMeBookBike(book);
        // Without a signed-in member the booking is refused with 9995.
        assertEquals(9995, ((GeneralError) next()).getCode());

        member();
        assertTrue(available().getIsAvailable());
        account.postMeBookBike(book);
        GetOrderResponse order = next();
        assertEquals("1998.00", order.getNetAmount());
        PostBookAvailableResponse busy = available();
        assertFalse(busy.getIsAvailable());
        // Once booked, the slot is busy and the availability answer lists the new order by its
        // code.
        assertEquals(order.getCode(), busy.getOrderResponseList()[0].getCode());

        orders.postOrderCoupenRequest(new PostOrderCoupenRequest(order.getOrderId(), "NOPE"));
        assertEquals(4017, ((GeneralError) next()).getCode());
        orders.postOrderCoupenRequest(new PostOrderCoupenRequest(order.getOrderId(), "ride10"));
        // 199.80 is a tenth of the 1998.00 net amount.
        assertEquals("199.80", ((PostOrderCoupenResponse) next()).getAmount());
        orders.deleteCoupenRequest(new OrderIdRequest(order.getOrderId()));
        // Removing the coupon answers 4230.
        assertEquals(4230, ((GeneralResponse) next()).getCode());

        PostOrderMakePaymentRequest pay = new PostOrderMakePaymentRequest(String.valueOf(order.getOrderId()));
        // Pay type "0" is the value this test uses for pay on delivery.
        pay.setPayType("0");
        pay.setCurrency("INR");
        orders.postOrderMakePaymentRequest(pay);
        PostOrderMakePaymentResponse paid = next();
        assertEquals(order.getCode(), paid.getCode());
        // The payment covers the full 1998.00, as the coupon was removed above.
        assertEquals(1998.0, paid.getAmount(), 0.001);

        // The statuses go as one comma-separated string; the paid order is listed with status 1.
        account.getMeOrderRequest("1,0");
        GetOrderResponse[] upcoming = next();
        assertEquals(1, upcoming[0].getStatus());
        account.getMeOrderRequest("2,3");
        GeneralError current = next();
        // Asking for statuses 2 and 3 finds no order and comes back as error 20018 rather than an
        // empty list.
        assertEquals(20018, current.getCode());

        orders.deleteOrderCancelRequest(new PostOrderCancelRequest(order.getOrderId(), "Plans changed"));
        assertEquals(4218, ((GeneralResponse) next()).getCode());
        orders.deleteOrderCancelRequest(new PostOrderCancelRequest(order.getOrderId(), "Plans changed"));
        // A second cancel of the same order is refused as an error, 4219.
        assertEquals(4219, ((GeneralError) next()).getCode());

        orders.deleteOrderRequest(new OrderIdRequest(order.getOrderId()));
        assertEquals(4208, ((GeneralResponse) next()).getCode());
        orders.restoreOrderRequest(new OrderIdRequest(order.getOrderId()));
        assertEquals(4210, ((GeneralResponse) next()).getCode());
        orders.getOrderRequest(new OrderIdRequest(order.getOrderId()), null, null, null);
        // After delete and restore, the order reads as not deleted again.
        assertEquals("0", ((GetOrderResponse) next()).getIsDeleted());
    }
}
