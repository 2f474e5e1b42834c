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

    private void assertAdsShown(int visibility) {
        ActivityHolder activity = host.controller.get();
        assertEquals(visibility, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.disableAdButton).getVisibility());
    }

    @Test
    public void purchaseHidesBannerAndButton() {
        host.launchReturning("en");
        assertAdsShown(View.VISIBLE);

        host.click(R.id.disableAdButton);
        assertAdsShown(View.VISIBLE);

        BillingProcessor.recordPurchaseForTest(Environment.productID);
        host.click(R.id.disableAdButton);
        assertTrue(Environment.isAdDisabled());
        assertEquals(View.GONE, host.controller.get().findViewById(R.id.adView).getVisibility());
        assertEquals(View.INVISIBLE, host.controller.get().findViewById(R.id.disableAdButton).getVisibility());

        Environment.setAdDisabled(false);
        host.launch();
        assertEquals(View.GONE, host.controller.get().findViewById(R.id.adView).getVisibility());
        assertEquals(View.INVISIBLE, host.controller.get().findViewById(R.id.disableAdButton).getVisibility());
    }
}
