/*
 * Checks the app's first screens against a local server: each test starts one through
 * Phone.server() and closes it after. The first test opens the home screen and waits until its
 * city spinner is filled from the server. The second grants the location permission, gives the
 * splash screen a GPS fix and a geocoder shadow, and checks which city it hands to home.
 */
package com.lorvitix.privodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Spinner;

import com.lorvitix.privodor.activity.HomeActivity;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.activity.SplashActivity_;
import com.lorvitix.privodor.fragments.HomeFragment;
import com.privodor.stub.Server;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set before each test and closed after it, so no test sees another's server.
     */
    private Server mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Phone.server();
    }

    @After
    public void tearDown() throws Exception {
        Phone.close(mServer);
    }

    @Test
    public void guestGoesFromSplashToHomeWithTheServersCities() {
        HomeActivity_ home = Phone.launch();
        // The home activity must show a HomeFragment in its main content container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
        Spinner cities = (Spinner) home.findViewById(R.id.city_spinner);
        // The spinner's adapter may not be set when the activity first shows, so the test waits
        // for it rather than reading it at once.
        Phone.waitFor("the city list", () -> cities.getAdapter() != null);
        assertEquals(2, cities.getAdapter().getCount()); // Bengaluru and Pune in stubs/server/seed.json
    }

    /** A geocoder that finds the phone in Bengaluru. */
    @Implements(Geocoder.class)
    public static class BengaluruGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality("Bengaluru");
            // The coordinates and maxResults are ignored; every lookup gives this one address.
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = BengaluruGeocoder.class)
    public void theCityThatThePhoneIsInGoesToHome() {
        // Granted before the splash activity is built, so its location code is allowed to run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SplashActivity_> splash = Robolectric.buildActivity(SplashActivity_.class);
        // The activity is only built here, not created, so the location shadow can be set up
        // before onCreate runs in setup().
        LocationManager locations = (LocationManager) splash.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix has no coordinates set; the geocoder shadow ignores them anyway.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        HomeActivity_ home = Phone.follow(splash.setup().get());
        // The city the geocoder gave reaches home as this intent extra.
        assertEquals("Bengaluru", home.getIntent().getStringExtra(HomeActivity.BUNDLE_CITY_NAME));
    }
}
