/*
 * Robolectric test of removing ads. The disable button changes nothing until BillingProcessor has
 * a recorded purchase of Environment.productID. After that, the banner is GONE and the button
 * INVISIBLE, and this state returns after a relaunch.
 */
package ru.quadevo.kingscupviking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private final AppHost host = new AppHost();

    private void assertAds(int banner, int button) {
        ActivityHolder activity = host.controller.get();
        assertEquals(banner, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(button, activity.findViewById(R.id.disableAdButton).getVisibility());
    }

    @Test
    public void purchaseHidesBannerAndButton() {
        host.launchReturning("en");
        assertAds(View.VISIBLE, View.VISIBLE);

        host.click(R.id.disableAdButton);
        // Without a recorded purchase, BillingProcessor.purchase answers false and nothing
        // changes.
        assertAds(View.VISIBLE, View.VISIBLE);

        BillingProcessor.recordPurchaseForTest(Environment.productID);
        host.click(R.id.disableAdButton);
        assertTrue(Environment.isAdDisabled());
        assertAds(View.GONE, View.INVISIBLE);

        // Clearing the flag before relaunching shows that the hidden state is rebuilt at launch
        // rather than kept in Environment.
        Environment.setAdDisabled(false);
        host.launch();
        assertAds(View.GONE, View.INVISIBLE);
    }
}
