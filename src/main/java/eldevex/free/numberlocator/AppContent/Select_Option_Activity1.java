package eldevex.free.numberlocator.AppContent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import ads.core.InterstitialAd;
import ads.core.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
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

/**
 * Home menu screen. Each tile opens one feature screen with the enter animation and then tries to
 * show an interstitial ad. A native ad loads into the card at the top.
 */
public class Select_Option_Activity1 
  extends AppCompatActivity
  implements View.OnClickListener
{
  public ImageView flasher;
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
  public static void populateAdView(Select_Option_Activity1 paramActivity, UnifiedNativeAd paramNativeAd, UnifiedNativeAdView paramUnifiedNativeAdView)
  {
    // The video lifecycle callbacks are attached before the media/image choice, so they are in
    // place whether or not the ad has video.
    VideoController localVideoController = paramNativeAd.getVideoController();
    localVideoController.setVideoLifecycleCallbacks(new SelectOptionVideoCallbacks(paramActivity));
    MediaView localMediaView = (MediaView)paramUnifiedNativeAdView.findViewById(R.id.ad_media);
    ImageView localImageView = (ImageView)paramUnifiedNativeAdView.findViewById(R.id.ad_image);
    // Video ads get the MediaView and hide the image view with GONE. Other ads do the reverse.
    if (localVideoController.hasController())
    {
      paramUnifiedNativeAdView.setMediaView(localMediaView);
      localImageView.setVisibility(View.GONE);
    }
    else
    {
      paramUnifiedNativeAdView.setImageView(localImageView);
      localMediaView.setVisibility(View.GONE);
      // When there is no video, this requires at least one image, because get(0) throws on an
      // empty list.
      localImageView.setImageDrawable(paramNativeAd.getImages().get(0).getDrawable());
    }
    paramUnifiedNativeAdView.setHeadlineView(paramUnifiedNativeAdView.findViewById(R.id.ad_headline));
    paramUnifiedNativeAdView.setBodyView(paramUnifiedNativeAdView.findViewById(R.id.ad_body));
    paramUnifiedNativeAdView.setCallToActionView(paramUnifiedNativeAdView.findViewById(R.id.ad_call_to_action));
    paramUnifiedNativeAdView.setIconView(paramUnifiedNativeAdView.findViewById(R.id.ad_app_icon));
    paramUnifiedNativeAdView.setPriceView(paramUnifiedNativeAdView.findViewById(R.id.ad_price));
    paramUnifiedNativeAdView.setStarRatingView(paramUnifiedNativeAdView.findViewById(R.id.ad_stars));
    paramUnifiedNativeAdView.setStoreView(paramUnifiedNativeAdView.findViewById(R.id.ad_store));
    paramUnifiedNativeAdView.setAdvertiserView(paramUnifiedNativeAdView.findViewById(R.id.ad_advertiser));
    ((TextView)paramUnifiedNativeAdView.getHeadlineView()).setText(paramNativeAd.getHeadline());
    ((TextView)paramUnifiedNativeAdView.getBodyView()).setText(paramNativeAd.getBody());
    ((Button)paramUnifiedNativeAdView.getCallToActionView()).setText(paramNativeAd.getCallToAction());
    // Icon, star rating and advertiser are each shown (VISIBLE) only when present. When absent,
    // the icon is removed with GONE, while the others become INVISIBLE and keep their layout
    // space.
    if (paramNativeAd.getIcon() == null)
    {
      paramUnifiedNativeAdView.getIconView().setVisibility(View.GONE);
    }
    else
    {
      ((ImageView)paramUnifiedNativeAdView.getIconView()).setImageDrawable(paramNativeAd.getIcon().getDrawable());
      paramUnifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
    }
    if (paramNativeAd.getPrice() == null)
    {
      paramUnifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
    }
    else
    {
      paramUnifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
      ((TextView)paramUnifiedNativeAdView.getPriceView()).setText(paramNativeAd.getPrice());
    }
    if (paramNativeAd.getStore() == null)
    {
      paramUnifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
    }
    else
    {
      paramUnifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
      ((TextView)paramUnifiedNativeAdView.getStoreView()).setText(paramNativeAd.getStore());
    }
    if (paramNativeAd.getStarRating() == null)
    {
      paramUnifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
    }
    else
    {
      ((RatingBar)paramUnifiedNativeAdView.getStarRatingView()).setRating(paramNativeAd.getStarRating().floatValue());
      paramUnifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }
    if (paramNativeAd.getAdvertiser() == null)
    {
      paramUnifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
    }
    else
    {
      ((TextView)paramUnifiedNativeAdView.getAdvertiserView()).setText(paramNativeAd.getAdvertiser());
      paramUnifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
    }
    // Runs last, after every asset view has been registered and filled, so the native ad is bound
    // to a complete view.
    paramUnifiedNativeAdView.setNativeAd(paramNativeAd);
  }
  
  /**
   * The field is null until the first onResume. isLoaded() keeps show() from being called before
   * an ad is ready, so a click before loading finishes just skips the ad.
   */
  public final void showInterstitialAd()
  {
    if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
      this.interstitialAd.show();
    }
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent;
    switch (paramView.getId())
    {
    // Back returns before the shared tail below, so it starts nothing and shows no ad. The exit
    // animation is applied right after onBackPressed.
    case R.id.backBtn:
      onBackPressed();
      overridePendingTransition(R.anim.exit1, R.anim.exit2);
      return;
    case R.id.bank:
      localIntent = new Intent(this, BankActivity.class);
      break;
    case R.id.callblocker:
      localIntent = new Intent(this, CallBlockerActivity.class);
      break;
    case R.id.citydialcode:
      localIntent = new Intent(this, DialcodeCityActivity.class);
      break;
    case R.id.countrydialcode:
      localIntent = new Intent(this, DialcodeCountryActivity.class);
      break;
    case R.id.flasher:
      localIntent = new Intent(this, Settings.class);
      break;
    case R.id.history:
      localIntent = new Intent(this, HistoryActivity.class);
      break;
    case R.id.locationInfo:
      // Unlike the other tiles, this one is wrapped in a try. Any exception from starting the
      // screen, the transition or the ad is logged and swallowed, and the menu stays open.
      try
      {
        startActivity(new Intent(this, CurrentAddressActivity.class));
        overridePendingTransition(R.anim.enter1, R.anim.enter2);
        showInterstitialAd();
        return;
      }
      catch (Exception localException)
      {
        Log.d("HomeActivity Exception ", localException.toString());
        return;
      }
    case R.id.numberLocation:
      localIntent = new Intent(this, MobileNumberLocationActivity.class);
      break;
    case R.id.setting:
      localIntent = new Intent(this, SettingsActivity.class);
      break;
    case R.id.simcardInfo:
      localIntent = new Intent(this, SimaActivity.class);
      break;
    case R.id.ussdCode:
      localIntent = new Intent(this, UssdcodeActivity.class);
      break;
    // Clicks from views not listed above do nothing.
    default:
      return;
    }
    // Shared tail for every tile that set localIntent. The ad is shown after the new screen has
    // been started.
    startActivity(localIntent);
    overridePendingTransition(R.anim.enter1, R.anim.enter2);
    showInterstitialAd();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_select__option_two1);
    // The native ad request is sent before the tile views are bound. Video starts muted. The
    // loaded listener gets the container the ad is placed in, and the ad listener gets the card
    // holding it.
    new AdLoader.Builder(this, getString(R.string.admob_native)).forUnifiedNativeAd(new SelectOptionNativeAdLoadedListener(this, (LinearLayout)findViewById(R.id.native_ad_container))).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(new SelectOptionNativeAdListener(this, (CardView)findViewById(R.id.cv_native_ad))).build().loadAd(new AdRequest.Builder().build());
    this.backBtn = ((ImageView)findViewById(R.id.backBtn));
    this.numberLocation = ((ImageView)findViewById(R.id.numberLocation));
    this.ussdCode = ((ImageView)findViewById(R.id.ussdCode));
    this.simcardInfo = ((ImageView)findViewById(R.id.simcardInfo));
    this.locationInfo = ((ImageView)findViewById(R.id.locationInfo));
    this.setting = ((ImageView)findViewById(R.id.setting));
    this.bank = ((ImageView)findViewById(R.id.bank));
    this.callblocker = ((ImageView)findViewById(R.id.callblocker));
    this.flasher = ((ImageView)findViewById(R.id.flasher));
    this.history = ((ImageView)findViewById(R.id.history));
    this.citydialcode = ((ImageView)findViewById(R.id.citydialcode));
    this.countrydialcode = ((ImageView)findViewById(R.id.countrydialcode));
    // Every tile uses this activity as its listener, and onClick tells them apart by view id.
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
    // A new interstitial is created and requested on each resume, so coming back from a feature
    // screen gives a fresh ad for the next click.
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
    this.interstitialAd.loadAd(new AdRequest.Builder().build());
    this.interstitialAd.setAdListener(new SelectOptionInterstitialListener(this));
  }
}
