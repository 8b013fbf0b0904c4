/*
 * Drives the area and coupon managers through a signed-in session and, after each call, checks the
 * response that next() yields. Each response is cast to the type that call is expected to produce,
 * so a response of another type fails the test with a ClassCastException.
 */
package com.privodor.sdk.cloud.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.areas.AreaIdRequest;
import com.privodor.sdk.cloud.pojo.areas.AreaManager;
import com.privodor.sdk.cloud.pojo.areas.AreaManager_;
import com.privodor.sdk.cloud.pojo.areas.GetAreaResponse;
import com.privodor.sdk.cloud.pojo.areas.PostCreateUpdateAreaRequest;
import com.privodor.sdk.cloud.pojo.coupens.CoupenIdRequest;
import com.privodor.sdk.cloud.pojo.coupens.CoupenManager;
import com.privodor.sdk.cloud.pojo.coupens.CoupenManager_;
import com.privodor.sdk.cloud.pojo.coupens.GetCoupenReponse;

import org.junit.Test;

/** A record's life through one manager the app never calls: create, read, update, delete, restore. */
public class StoreTest extends ServerTestCase {

    @Test
    public void areaCreatedChangedDeletedAndRestored() throws Exception {
        AreaManager areas = AreaManager_.getInstance_(mApp);
        PostCreateUpdateAreaRequest baner = new PostCreateUpdateAreaRequest("2", "1", "Baner", "411045",
                "18.5590", "73.7868");
        // This is sent before member(), so the create is expected to fail with error 9995. In the
        // stub Server, 9995 is the code for a call that has no signed-in user.
        areas.postCreateUpdateAreaRequest(baner);
        assertEquals(9995, ((GeneralError) next()).getCode());

        member();
        areas.postCreateUpdateAreaRequest(baner);
        assertEquals(2204, ((GeneralResponse) next()).getCode());
        // This request carries id 4, so it is expected to answer with the update code 2206 rather
        // than the create code 2204.
        areas.postCreateUpdateAreaRequest(new PostCreateUpdateAreaRequest(4, "2", "1", "Baner Road", "411045",
                "18.5590", "73.7868"));
        assertEquals(2206, ((GeneralResponse) next()).getCode());
        areas.getAreaRequest(new AreaIdRequest(4), false);
        assertEquals("Baner Road", ((GetAreaResponse) next()).getName());

        areas.deleteAreaRequest(new AreaIdRequest(4));
        assertEquals(2208, ((GeneralResponse) next()).getCode());
        // A deleted area is no longer returned by id, so the not-found error 2203 is expected.
        areas.getAreaRequest(new AreaIdRequest(4), false);
        assertEquals(2203, ((GeneralError) next()).getCode());
        areas.restoreAreaRequest(new AreaIdRequest(4));
        assertEquals(2210, ((GeneralResponse) next()).getCode());
        // A null id is expected to yield an array of every area, and four rows means the restored
        // area is counted again.
        areas.getAreaRequest(null, false);
        assertEquals(4, ((GetAreaResponse[]) next()).length);
    }

    @Test
    public void couponDeletedAndRestored() throws Exception {
        CoupenManager coupens = CoupenManager_.getInstance_(mApp);
        member();
        // Coupon deletion is soft: the same id still reads back afterwards, with its deleted flag
        // set.
        coupens.deleteCoupenRequest(new CoupenIdRequest(2));
        assertEquals(4008, ((GeneralResponse) next()).getCode());
        coupens.getCoupenRequest(new CoupenIdRequest(2));
        assertTrue(((GetCoupenReponse) next()).isDeleted());
        coupens.restoreCoupenRequest(new CoupenIdRequest(2));
        assertEquals(4010, ((GeneralResponse) next()).getCode());
        coupens.getCoupenRequest(new CoupenIdRequest(2));
        assertFalse(((GetCoupenReponse) next()).isDeleted());
    }
}
