/*
 * Reads the catalogue as the app does: cities with their areas, bike searches, vehicle terms,
 * contacts and the "how it works" config. Each answer is taken from ServerTestCase.next() in the
 * order the requests were sent. The test ends by setting a token the server never issued and
 * checks that the city list is then refused.
 */
package com.privodor.sdk.cloud.server;

import static org.junit.Assert.assertEquals;

import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.cities.CityManager_;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.config.ConfigManager_;
import com.privodor.sdk.cloud.pojo.config.GetConfigResponse;
import com.privodor.sdk.cloud.pojo.contacts.ContactManager_;
import com.privodor.sdk.cloud.pojo.contacts.GetContactResponse;
import com.privodor.sdk.cloud.pojo.search.LocationInfo;
import com.privodor.sdk.cloud.pojo.search.SearchManager_;
import com.privodor.sdk.cloud.pojo.search.SearchRequest;
import com.privodor.sdk.cloud.pojo.search.SearchResponse;
import com.privodor.sdk.cloud.pojo.vehiceltncs.GetVehicleTncsResponse;
import com.privodor.sdk.cloud.pojo.vehicle.VehicleIdRequest;
import com.privodor.sdk.cloud.pojo.vehicle.VehicleManager_;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import java.time.LocalDate;

import org.junit.Test;

/** Cities with areas, a bike search priced by days and by hours, vehicle terms, contacts, "how it works". */
public class CatalogueTest extends ServerTestCase {

    /**
     * Builds a search for tomorrow at 10:00 in the given area and returns whatever event comes
     * back, either an array of SearchResponse or a GeneralError.
     */
    private Object search(int area, String bookFor, int count) throws InterruptedException {
        SearchRequest request = new SearchRequest();
        request.setAreaId(area);
        // LocalDate prints as yyyy-MM-dd, so the date becomes, say, "2024-06-02 10:00:00" when
        // today is 2024-06-01.
        request.setPickUpDate(LocalDate.now().plusDays(1) + " 10:00:00");
        request.setBookFor(bookFor);
        // Only one of days or hours is set, matching the bookFor value.
        if (bookFor.equals("days")) {
            request.setDays(count);
        } else {
            request.setHours(count);
        }
        SearchManager_.getInstance_(mApp).searchAssetRequest(request);
        return next();
    }

    @Test
    public void catalogueAsTheAppReadsIt() throws Exception {
        CityManager_.getInstance_(mApp).getCityRequest(null, false);
        GetCityResponse[] cities = next();
        assertEquals("Bengaluru", cities[0].getCityName());
        assertEquals("Indiranagar", cities[0].getAreaList()[1].getName());

        SearchResponse[] bikes = (SearchResponse[]) search(1, "days", 3);
        assertEquals("Activa 5G", bikes[0].getVehicleName());
        LocationInfo forum = bikes[0].getLocationInfo()[0];
        assertEquals("Forum Mall Gate 2", forum.getLocationName());
        // Priced by days: the location's total for the three days asked for.
        assertEquals("1197.00", forum.getTotalPriceDay());
        assertEquals(2, forum.getAssetAvailable());
        bikes = (SearchResponse[]) search(3, "hours", 8);
        // The hours search reads getTotalPriceHour, not the day total.
        assertEquals("520.00", bikes[0].getLocationInfo()[0].getTotalPriceHour());
        GeneralError none = (GeneralError) search(99, "days", 1);
        assertEquals(20000, none.getCode());
        // An area with no bikes gives error code 20000 under HTTP status 204, not an empty array.
        assertEquals(204, none.getHttpStatusCode());

        VehicleManager_.getInstance_(mApp).getVehicleTncsRequest(new VehicleIdRequest(2));
        GetVehicleTncsResponse[] terms = next();
        // Index 2 means the vehicle has at least three terms.
        assertEquals("Speed limit 80 km/h", terms[2].getTitle());
        ContactManager_.getInstance_(mApp).getContactRequest(null);
        GetContactResponse[] contacts = next();
        assertEquals("02040000002", contacts[1].getPhoneNumber());
        ConfigManager_.getInstance_(mApp).getHowItWorksRequest();
        GetConfigResponse works = next();
        assertEquals(4, works.getConfigValueResponseList().length);

        CloudConfiguration_.getInstance_(mApp).setUserAuthToken("expired-token");
        CityManager_.getInstance_(mApp).getCityRequest(null, false);
        // A token the server never issued makes even the city list fail, with code 9994.
        assertEquals(9994, ((GeneralError) next()).getCode());
    }
}
