/*
 * Hosts the app's screens as fragments in one activity and joins background music, banner and
 * interstitial ads, paid ad removal and the rate-app prompt. onCreate sets things up in this
 * order: rating prompt, ad SDK and interstitial, a hidden banner, the first screen, then music and
 * finally billing. The banner is shown or removed only after billing reports it is initialized,
 * because initAds needs the purchase status from the BillingProcessor. The ad-disabled flag in
 * Environment is shared state: purchases set it and the ad code reads it.
 */
package ru.quadevo.kingscupviking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.StoreType;
import com.vorlonsoft.android.rate.Time;

import ru.quadevo.kingscupviking.screens.MainMenu;
import ru.quadevo.kingscupviking.screens.SelectLanguage;

public class ActivityHolder extends AppCompatActivity {
    /**
     * Set only while the service is connected and cleared on disconnect, so the music methods
     * check it for null before use.
     */
    private MusicService musicService;
    private Intent serviceIntent;
    /**
     * Records that bindService was called, so unbindService unbinds at most once.
     */
    private boolean mIsBound = false;
    /**
     * Kept in memory only; onResume restarts the player only when this is true, while onPause
     * always pauses it.
     */
    private boolean musicEnabled = true;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            musicService = ((MusicService.ServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            musicService = null;
        }
    };
    /**
     * Injected by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.adView) AdView mAdView;

    BillingProcessor bp;
    /**
     * Turns true only in onBillingInitialized, so buyDisableAd does nothing until billing is
     * ready.
     */
    boolean readyToPurchase = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved language before the activity's resources are built; with no saved
        // choice the system locale is kept.
        if (!LocaleManager.getLanguageOption(newBase).equals("")) {
            super.attachBaseContext(LocaleManager.setLocale(newBase));
        } else {
            super.attachBaseContext(newBase);
        }

    }

    void bindService() {
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void unbindService() {
        if (mIsBound) {
            unbindService(serviceConnection);
            mIsBound = false;
        }
        // The service is also started in onCreate, not only bound, so it has to be stopped as well
        // as unbound.
        stopService(serviceIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicEnabled)
            resumeMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService();
        // Each may be null if onCreate did not reach the point where it is created.
        if (mAdView != null) { mAdView.destroy(); }
        if (bp != null) { bp.release(); }
    }

    public void pauseMusic() {
        if (musicService != null)
            musicService.pausePlayer();
    }

    public void resumeMusic() {
        if (musicService != null)
            musicService.startPlayer();
    }

    public void disableBannerAd() {
        // Used both after a purchase and when a stored purchase is found in initAds.
        mAdView.setVisibility(View.GONE);
        mAdView.destroy();
    }

    public void enableBannerAd() {
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void disableBuyButtonInMainMenu()
    {
        try {
            // The cast fails when content_frame holds another screen, such as the language picker;
            // the exception is caught and printed so the purchase handling still completes.
            MainMenu mainMenu = (MainMenu) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (mainMenu != null) { mainMenu.disableBuyButton(); }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void billingInit() {
        // Initialize in-app billing
        bp = new BillingProcessor(this, Environment.licenseKey, null, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                // A finished purchase sets the shared flag, removes the banner and turns off the
                // main menu's buy button.
                Environment.setAdDisabled(true);
                disableBannerAd();
                disableBuyButtonInMainMenu();
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {

            }

            @Override
            public void onBillingInitialized() {
                // Ads are set up only here, once the purchase status can be queried.
                initAds();
                readyToPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {

            }
        });

        bp.initialize();
    }

    public void buyDisableAd() {
        if (readyToPurchase)
            bp.purchase(this, Environment.productID);
    }

    private void initAds() {
        // A stored purchase of productID sets the flag, so a returning buyer sees no banner even
        // though the flag starts false in each process.
        if (bp.isPurchased(Environment.productID))
            Environment.setAdDisabled(true);

        if (!Environment.isAdDisabled())
            enableBannerAd();
        else {
            disableBannerAd();
            disableBuyButtonInMainMenu();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Lets the billing library handle its own purchase-flow results first; any other result
        // goes to the default handler.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder);
        ButterKnife.bind(this);

        // Initializes AppRate
        AppRate.with(this)
                .setSelectedAppLaunches((byte) 2)
                .setStoreType(StoreType.GOOGLEPLAY)
                .setRemindInterval((byte) 0)
                .setTimeToWait(Time.DAY, (short) 0)
                .setLaunchTimes((byte) 3)
                .setShowLaterButton(true)
                .setDebug(false)
                .setAgreeShowDialog(true)
                .monitor();

        // For Google Play the dialog is shown only when Google Play services are not missing.
        // Other store types show it unconditionally.
        if (AppRate.with(this).getStoreType() == StoreType.GOOGLEPLAY) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SERVICE_MISSING) {
                AppRate.showRateDialogIfMeetsConditions(this);
            }
        } else AppRate.showRateDialogIfMeetsConditions(this);

        // Initialize AdMob
        MobileAds.initialize(getApplicationContext());
        // Initialize interstitial ad
        InterstitialAdManager.initializeInterstitialAd(getApplicationContext());

        serviceIntent = new Intent(this, MusicService.class);
        // Kept hidden until initAds decides whether to show it.
        mAdView.setVisibility(View.GONE);

        // A saved language means the user has already chosen one, so the main menu opens directly;
        // otherwise the language picker is shown first.
        if (!LocaleManager.getLanguageOption(getApplicationContext()).equals(""))
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new MainMenu()).commit();
        else TransactionManager.translateFragment(this, false, true, R.id.content_frame, new SelectLanguage());

        // Binding provides musicService for the pause and resume calls, and starting the service
        // keeps it running apart from the binding.
        bindService();
        startService(serviceIntent);
        billingInit();
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    public void setMusicEnabled(boolean musicEnabled) {
        this.musicEnabled = musicEnabled;
    }
}
