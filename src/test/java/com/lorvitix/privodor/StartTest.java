package com.lorvitix.privodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.fragments.HomeFragment;
import com.privodor.stub.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
        Spinner cities = (Spinner) home.findViewById(R.id.city_spinner);
        Phone.waitFor("the city list", () -> cities.getAdapter() != null);
        assertEquals(2, cities.getAdapter().getCount()); // Bengaluru and Pune in stubs/server/seed.json
    }
}
