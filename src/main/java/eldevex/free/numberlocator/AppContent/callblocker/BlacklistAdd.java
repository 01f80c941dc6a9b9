/*
 * Shows a form for adding a phone number and a name to a block list, with a native ad loaded into
 * the same screen. onCreate builds an ad loader from a shared client API, registers a native-ad
 * handler, video options and an ad listener, and starts loading. It then opens the BlockList and
 * wires the back, cancel and insert buttons. Touch and focus listeners on the two fields swap row
 * backgrounds and icons so the field in use looks selected. The insert button checks that both
 * fields are filled, adds the entry, shows a toast and closes the screen. populateAdView is a
 * static helper that fills a UnifiedNativeAdView from a loaded ad and hides the views for parts
 * the ad lacks.
 */
package eldevex.free.numberlocator.AppContent.callblocker;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.R;

import androidx.appcompat.app.AppCompatActivity;

import util.AdViewUtils;

import blocker.AdListenerImpl;
import blocker.BlockList;
import blocker.NativeAdHandler;
import blocker.VideoLifecycleListener;

import adsinternal.ClientApi;
import adsinternal.AdapterCreator;
import adsinternal.NativeAdLoadedListenerWrapper;
import adsinternal.AdLoaderBuilderFactory;
import adsinternal.AdListenerWrapper;
import adsinternal.ClientApiHolder;
import adsinternal.NativeAdOptionsParcel;
import adsinternal.AdLoaderBuilder;

import ads.core.VideoController;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import logging.SdkLogger;
import common.Preconditions;


public class BlacklistAdd extends AppCompatActivity {

	/**
	 * Opened in onCreate and used by the insert button, the refresh in onResume and the database
	 * close in onPause.
	 */
	public BlockList blockList;
	public ImageView bannerImage;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView installs the layout, so this
		// call must stay ahead of the next line.
		getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.blacklist_add);
		bannerImage = findViewById(R.id.bannerImg);

		CardView cv_native_ad = findViewById(R.id.cv_native_ad);

		LinearLayout linearLayout = findViewById(R.id.native_ad_container);
		String ADMOB_AD_UNIT_ID = getString(R.string.admob_native);
		Preconditions.checkNotNull(this, "context cannot be null");
		// The same client API object is passed to both the adapter creator and the builder factory
		// below.
		ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
		AdapterCreator adapterCreator = AdViewUtils.createAdapterCreator(clientApi);
		// The ad listener, ad options and AdListener are all registered on this loader before build()
		// is called to build the AdLoader. A failed registration is only logged, so loading goes
		// on without it.
		AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi,  BlacklistAdd.this,ADMOB_AD_UNIT_ID, adapterCreator).create(this, false);

		// The handler gets the linear container for the loaded ad; the card view goes to the
		// separate ad listener below.
		NativeAdHandler nativeAdHandler = new NativeAdHandler(BlacklistAdd.this, linearLayout);
		try {
			adLoaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdHandler));
		} catch (RemoteException remoteException) {
			SdkLogger.warn("Failed to add google native ad listener", remoteException);
		}

		VideoOptions opt = AdViewUtils.buildVideoOptions();
		// The video options from AdViewUtils are assigned straight to the builder's field. build()
		// then turns them into NativeAdOptions, which are wrapped in a parcel for the loader
		// builder.
		NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
		optionsBuilder.videoOptions = opt;
		NativeAdOptions nativeAdOptions = optionsBuilder.build();
		try {
			adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(nativeAdOptions));
		} catch (RemoteException e) {
			SdkLogger.warn("Failed to specify native ad options", e);
		}
		AdListenerImpl adListener = new AdListenerImpl(BlacklistAdd.this, cv_native_ad);
		try {
			adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
		} catch (RemoteException remoteException) {
			SdkLogger.warn("Failed to set AdListener.", remoteException);
		}

		// Stays null if build() throws. That failure is logged as an error rather than a warning,
		// and loadAd receives whatever value results.
		AdLoader adLoader = null;
		try {
			adLoader = new AdLoader(BlacklistAdd.this, adLoaderBuilder.build());
		} catch (RemoteException remoteException) {
			SdkLogger.error("Failed to build AdLoader.", remoteException);
		}

		AdViewUtils.loadAd(adLoader);


		// Created after the ad request is sent. onResume relies on it existing, which holds
		// because onCreate runs before onResume.
		blockList = new BlockList(BlacklistAdd.this);

	    /* set the onclick listeners */
		findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				BlacklistAdd.this.onBackPressed();
			}
		});

		// Returning false leaves the touch unconsumed, so the EditText still takes focus and
		// places the cursor. The bbbbb background goes with the selected icon and aaaaa with the
		// unselected one, so this marks the number row as active.
		findViewById(R.id.blacklistInputNumber).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				findViewById(R.id.relativeLayout2).setBackgroundResource(R.drawable.aaaaa);
				((ImageView)findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_unselected_name);
				findViewById(R.id.relativeLayout3).setBackgroundResource(R.drawable.bbbbb);
				((ImageView)findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_selected_mobile_no_);
				return false;
			}
		});
		// Mirror of the number listener: the name row gets bbbbb and the selected name icon, and
		// the number row gets aaaaa.
		findViewById(R.id.blacklistInputNumberName).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				findViewById(R.id.relativeLayout2).setBackgroundResource(R.drawable.bbbbb);
				((ImageView)findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_selected_name_);
				findViewById(R.id.relativeLayout3).setBackgroundResource(R.drawable.aaaaa);
				((ImageView)findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_unselected_mobile_no);
				return false;
			}
		});
		// hasFocus is ignored, so the number row is highlighted whenever this field gains or loses
		// focus; the touch listeners make the same switch for taps.
		findViewById(R.id.blacklistInputNumber).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				findViewById(R.id.relativeLayout2).setBackgroundResource(R.drawable.aaaaa);
				((ImageView)findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_unselected_name);
				findViewById(R.id.relativeLayout3).setBackgroundResource(R.drawable.bbbbb);
				((ImageView)findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_selected_mobile_no_);
			}
		});
		findViewById(R.id.blacklistInputNumberName).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				findViewById(R.id.relativeLayout2).setBackgroundResource(R.drawable.bbbbb);
				((ImageView)findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_selected_name_);
				findViewById(R.id.relativeLayout3).setBackgroundResource(R.drawable.aaaaa);
				((ImageView)findViewById(R.id.imageView3)).setImageResource(R.drawable.ic_unselected_mobile_no);
			}
		});
		
		/* Cancel listener */
		findViewById(R.id.btnBlacklistInputCancel).setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				BlacklistAdd.this.finish();
			}
		} );
		
		/* Insert Listener */
		findViewById(R.id.btnBlacklistInputInsert).setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				EditText edittext_no = findViewById(R.id.blacklistInputNumber);
   				EditText edittext_name = findViewById(R.id.blacklistInputNumberName);
   				// Only emptiness is checked, so a single space passes. The number is checked
   				// first, so with both fields empty only the number field shakes and shows an
   				// error.
   				if(edittext_no.length() < 1){
					edittext_no.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ad_shake));
					edittext_no.setError("Please Enter Number");
   					return;
   				}if(edittext_name.length() < 1){
   					edittext_name.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ad_shake));
					edittext_name.setError("Please Enter Name");
   					return;
   				}
				// A positive id counts as added; zero or a negative id is reported with the
				// already-blocked message.
				long id = blockList.addEntry(String.valueOf(edittext_no.getText()),String.valueOf(edittext_name.getText()));
				if(id > 0){
					Toast.makeText(BlacklistAdd.this, edittext_no.getText() + " " + getString(R.string.blocked), Toast.LENGTH_LONG).show();
					// RESULT_OK is set only on success. The other branch finishes without setting
					// a result, so the caller receives the default canceled result.
					BlacklistAdd.this.setResult(RESULT_OK);
					BlacklistAdd.this.finish();
				}else{
					Toast.makeText(BlacklistAdd.this, edittext_no.getText() + " " + getString(R.string.is_already_blocked), Toast.LENGTH_LONG).show();
					BlacklistAdd.this.finish();
				}
			}
		});
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		blockList.refresh();
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Closed on every pause, so each time the screen is in front it runs from the refresh in
		// onResume to this close.
		blockList.database.close();
	}

	/**
	 * Fills adView from nativeAd. activity is only used by the video listener.
	 */
	public static void populateAdView(BlacklistAdd activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

		// Video controller of the ad; the listener is always attached.
		VideoController vc = nativeAd.getVideoController();
		vc.setVideoLifecycleCallbacks(new VideoLifecycleListener(activity));

		MediaView mediaView = adView.findViewById(R.id.ad_media);
		ImageView mainImageView = adView.findViewById(R.id.ad_image);

		// Either the MediaView or the ImageView is registered, the other one is hidden.
		if (vc.hasController()) {
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);
		} else {
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);

			// If creative does not have a mediaContent then use image drawable.

			// Only the first entry of nativeAd.getImages() is shown, so the list must not be empty on this
			// path.
			mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
		}

		AdViewUtils.registerMainAssetViews(adView, R.id.ad_headline, R.id.ad_body,
				R.id.ad_call_to_action, R.id.ad_app_icon);
		// The nested calls run innermost first: the secondary asset views are registered, then the
		// headline and the body are filled. Each helper's returned view is cast and passed on, and
		// the outermost result is used as the call-to-action button.
		Button adCallToActionView = (Button) AdViewUtils.showBody(nativeAd,
				(TextView) AdViewUtils.showHeadline(nativeAd,
						(TextView) AdViewUtils.registerSecondaryAssetViews(adView, R.id.ad_price, R.id.ad_stars,
								R.id.ad_store, R.id.ad_advertiser),
						adView),
				adView);

		// Set unconditionally, whereas icon, price, store, rating and advertiser each have a null
		// branch below.
		adCallToActionView.setText(nativeAd.getCallToAction());


		// A missing icon uses GONE, which removes its space. A missing price, store, star rating
		// or advertiser uses INVISIBLE, which keeps its space in the layout.
		if (nativeAd.getIcon() == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			AdViewUtils.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
		}

		if (nativeAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) AdViewUtils.setPriceVisibility(adView, View.INVISIBLE))
					.setText(nativeAd.getPrice());
		}

		if (nativeAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) AdViewUtils.setStoreVisibility(adView, View.INVISIBLE))
					.setText(nativeAd.getStore());
		}

		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			AdViewUtils.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			AdViewUtils.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeAd);

	}
}
