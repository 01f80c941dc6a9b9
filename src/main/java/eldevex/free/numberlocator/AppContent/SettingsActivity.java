/*
 * Shows a settings menu of four entries that each open a details screen, plus a back button, with
 * a native ad and an interstitial. onCreate inflates the layout, starts loading the native ad and
 * binds the entries to this activity. onResume requests a fresh interstitial. A click starts the
 * chosen screen, then applies the enter transition and shows the interstitial if loaded.
 */
package eldevex.free.numberlocator.AppContent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import ads.core.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import eldevex.free.numberlocator.R;

import adlisteners.SettingsInterstitialListener;
import adlisteners.SettingsNativeAdListener;
import adlisteners.SettingsNativeAdLoadedListener;

public class SettingsActivity
  extends AppCompatActivity
  implements View.OnClickListener
{
  public static final int DEFAULT_VALUE = 0;
  public ImageView backBtn;
  public LinearLayout callerInfo;
  /**
   * Bound to the audioManager view and opens the audio manager screen.
   */
  public LinearLayout managerInfo;
  public LinearLayout system_usage;
  public LinearLayout deviceInfo;
  public InterstitialAd interstitialAd;
  
  /**
   * The enter transition is applied here, after onClick has already called startActivity, so it
   * animates the newly started screen.
   */
  public final void showInterstitialAd()
  {
    overridePendingTransition(R.anim.enter1, R.anim.enter2);
    if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
      this.interstitialAd.show();
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // The exit animation is applied to every back press, whether from the system back key or from
    // the back button routed here by onClick.
    super.onBackPressed();
    overridePendingTransition(R.anim.exit1, R.anim.exit2);
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent;
    // Unmatched ids return through default with no navigation and no ad.
    switch (view.getId())
    {
    case R.id.audioManager:
      intent = new Intent(this, Audio_manager_activity.class);
      break;
    case R.id.backBtn:
      onBackPressed();
      return;
    case R.id.callerInfo:
      intent = new Intent(this, Caller_info_activity.class);
      break;
    case R.id.deviceInfo:
      intent = new Intent(this, Device_info_activity.class);
      break;
    case R.id.system_usage:
      intent = new Intent(this, System_usage_activity.class);
      break;
    default:
      return;
    }
    startActivity(intent);
    showInterstitialAd();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_calller);
    new AdLoader.Builder(this, getString(R.string.admob_native)).forUnifiedNativeAd(new SettingsNativeAdLoadedListener(this, findViewById(R.id.native_ad_container))).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(new SettingsNativeAdListener(this, findViewById(R.id.cv_native_ad))).build().loadAd(new AdRequest.Builder().build());
    this.backBtn = findViewById(R.id.backBtn);
    this.backBtn.setOnClickListener(this);
    this.callerInfo = findViewById(R.id.callerInfo);
    this.callerInfo.setOnClickListener(this);
    this.managerInfo = findViewById(R.id.audioManager);
    this.managerInfo.setOnClickListener(this);
    this.system_usage = findViewById(R.id.system_usage);
    this.system_usage.setOnClickListener(this);
    this.deviceInfo = findViewById(R.id.deviceInfo);
    this.deviceInfo.setOnClickListener(this);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Recreated on each resume so a fresh ad is requested whenever the user comes back from one of
    // the detail screens.
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
    this.interstitialAd.loadAd(new AdRequest.Builder().build());
    this.interstitialAd.setAdListener(new SettingsInterstitialListener(this));
  }
}
