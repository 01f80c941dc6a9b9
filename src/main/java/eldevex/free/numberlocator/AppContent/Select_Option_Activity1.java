/*
 * Shows a menu of image tiles, each opening another screen of the app, with a native ad and an
 * interstitial ad around them. onCreate inflates the layout, starts loading the native ad into its
 * container, and wires every tile to this activity as click listener with a shake animation.
 * onResume builds a new interstitial and starts loading it. onClick maps the tapped view's id to a
 * target activity, starts it with the enter transition and then shows the interstitial if it is
 * loaded by then.
 */
package eldevex.free.numberlocator.AppContent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import ads.core.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.AppContent.callblocker.CallBlockerActivity;
import eldevex.free.numberlocator.AppContent.raltara.Settings;
import eldevex.free.numberlocator.AppContent.searchcitymap.DialcodeCityActivity;
import eldevex.free.numberlocator.AppContent.searchcountrybymap.DialcodeCountryActivity;
import eldevex.free.numberlocator.AppContent.searchhistory.HistoryActivity;
import eldevex.free.numberlocator.AppContent.ussdcode.UssdcodeActivity;
import eldevex.free.numberlocator.R;

import adlisteners.SelectOptionInterstitialListener;
import adlisteners.SelectOptionNativeAdListener;
import adlisteners.SelectOptionNativeAdLoadedListener;
import adlisteners.SelectOptionVideoCallbacks;
import util.AdViewUtils;

public class Select_Option_Activity1 
  extends AppCompatActivity
  implements View.OnClickListener
{
  /**
   * Tiles of the menu, bound in onCreate; note that the flasher tile opens the Settings screen
   * from the raltara package, while the setting tile opens SettingsActivity.
   */
  public ImageView flasher;
  /**
   * Null until the first onResume, then replaced by a fresh instance on every resume, so a
   * returning user gets a newly requested ad each time.
   */
  public InterstitialAd interstitialAd;
  public ImageView numberLocation;
  public ImageView ussdCode;
  public ImageView simcardInfo;
  public ImageView locationInfo;
  public ImageView setting;
  public ImageView backBtn;
  public ImageView bank;
  public ImageView history;
  public ImageView citydialcode;
  public ImageView countrydialcode;
  public ImageView callblocker;
  
  // Binds the loaded native ad's assets to the views of the ad layout.
  public static void populateAdView(Select_Option_Activity1 activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView)
  {
    // Video lifecycle callbacks are attached to the ad's controller before its assets are bound,
    // so they are in place before any video in the view can start.
    nativeAd.getVideoController().setVideoLifecycleCallbacks(new SelectOptionVideoCallbacks(activity));
    AdViewUtils.bindNativeAd(nativeAd, adView);
  }
  
  /**
   * The null check covers clicks before onResume has created the ad; if it is not loaded yet,
   * nothing is shown and no retry is made, so that click simply passes without an ad.
   */
  public final void showInterstitialAd()
  {
    if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
      this.interstitialAd.show();
    }
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent;
    // Ids not handled below fall to default and do nothing; a tile added to the layout must get a
    // case here as well as a listener in onCreate.
    switch (view.getId())
    {
    // Back leaves this screen with the exit animation and returns early, so no ad is shown on the
    // way out.
    case R.id.backBtn:
      onBackPressed();
      overridePendingTransition(R.anim.exit1, R.anim.exit2);
      return;
    case R.id.bank:
      intent = new Intent(this, BankActivity.class);
      break;
    case R.id.callblocker:
      intent = new Intent(this, CallBlockerActivity.class);
      break;
    case R.id.citydialcode:
      intent = new Intent(this, DialcodeCityActivity.class);
      break;
    case R.id.countrydialcode:
      intent = new Intent(this, DialcodeCountryActivity.class);
      break;
    case R.id.flasher:
      intent = new Intent(this, Settings.class);
      break;
    case R.id.history:
      intent = new Intent(this, HistoryActivity.class);
      break;
    // Unlike the other tiles, this one starts its activity inside a try block; if startActivity
    // throws, the exception is only logged and neither the transition nor the interstitial
    // happens.
    case R.id.locationInfo:
      try
      {
        startActivity(new Intent(this, CurrentAddressActivity.class));
        overridePendingTransition(R.anim.enter1, R.anim.enter2);
        showInterstitialAd();
        return;
      }
      catch (Exception e)
      {
        Log.d("HomeActivity Exception ", e.toString());
        return;
      }
    case R.id.numberLocation:
      intent = new Intent(this, MobileNumberLocationActivity.class);
      break;
    case R.id.setting:
      intent = new Intent(this, SettingsActivity.class);
      break;
    case R.id.simcardInfo:
      intent = new Intent(this, SimaActivity.class);
      break;
    case R.id.ussdCode:
      intent = new Intent(this, UssdcodeActivity.class);
      break;
    // Any other id, including the ad container views, returns without starting a screen or showing
    // an ad.
    default:
      return;
    }
    // Shared tail for every tile that set intent. The ad is shown after the new screen has
    // been started.
    startActivity(intent);
    overridePendingTransition(R.anim.enter1, R.anim.enter2);
    showInterstitialAd();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select__option_two1);
    // Native ad loading starts right after the layout is set, because both listeners receive views
    // looked up by id and need the inflated layout; video ads start muted.
    new AdLoader.Builder(this, getString(R.string.admob_native)).forUnifiedNativeAd(new SelectOptionNativeAdLoadedListener(this, findViewById(R.id.native_ad_container))).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(new SelectOptionNativeAdListener(this, findViewById(R.id.cv_native_ad))).build().loadAd(new AdRequest.Builder().build());
    this.backBtn = findViewById(R.id.backBtn);
    this.numberLocation = findViewById(R.id.numberLocation);
    this.ussdCode = findViewById(R.id.ussdCode);
    this.simcardInfo = findViewById(R.id.simcardInfo);
    this.locationInfo = findViewById(R.id.locationInfo);
    this.setting = findViewById(R.id.setting);
    this.bank = findViewById(R.id.bank);
    this.callblocker = findViewById(R.id.callblocker);
    this.flasher = findViewById(R.id.flasher);
    this.history = findViewById(R.id.history);
    this.citydialcode = findViewById(R.id.citydialcode);
    this.countrydialcode = findViewById(R.id.countrydialcode);
    // All tiles share this activity as their one listener, so the dispatch lives entirely in
    // onClick.
    this.backBtn.setOnClickListener(this);
    this.numberLocation.setOnClickListener(this);
    this.ussdCode.setOnClickListener(this);
    this.simcardInfo.setOnClickListener(this);
    this.locationInfo.setOnClickListener(this);
    this.setting.setOnClickListener(this);
    this.bank.setOnClickListener(this);
    this.callblocker.setOnClickListener(this);
    this.flasher.setOnClickListener(this);
    this.history.setOnClickListener(this);
    this.citydialcode.setOnClickListener(this);
    this.countrydialcode.setOnClickListener(this);
    // Each tile gets its own loaded Animation instance rather than one shared object, so every
    // view runs the shake on its own.
    this.numberLocation.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.locationInfo.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.bank.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.citydialcode.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.countrydialcode.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.simcardInfo.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.ussdCode.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.history.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.setting.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.callblocker.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    this.flasher.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // A new InterstitialAd is created here rather than in onCreate, so the ad is re-requested each
    // time this screen comes back to the foreground, for example after returning from a tile's
    // screen.
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
    this.interstitialAd.loadAd(new AdRequest.Builder().build());
    this.interstitialAd.setAdListener(new SelectOptionInterstitialListener(this));
  }
}
