/*
 * Robolectric unit tests for library pieces bundled in the app, from ad video control and Binder
 * proxies to a cache key, a JSON request and a Material widget. Each test builds one piece
 * directly and fakes its collaborator with a lambda, a method reference or a local Binder. It then
 * checks what the piece hands on or returns. Only the radio button test needs a real themed
 * activity.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import adsinternal.AdOptionsParcel;
import adsinternal.CustomTabsConnection;
import adsinternal.IVideoController;
import adsinternal.VideoLifecycleCallbacksWrapper;
import ads.core.AdOptions;
import ads.core.CsiConstants;
import ads.core.LegacyAdSize;
import ads.dynamic.IObjectWrapper;
import ads.core.VideoController;
import ads.identifier.AdvertisingIdServiceProxy;
import app.key.ObjectKey;
import app.network.JsonRequest;
import customtabs.CustomTabsClient;
import eldevex.free.numberlocator.R;
import ui.material.MaterialRadioButton;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void callbacksReachControllerEitherOrderAndRemoteErrorsAreNotThrown() {
        // Records every callbacks wrapper the controller receives, so the test can count the
        // deliveries and check what each carries.
        List<VideoLifecycleCallbacksWrapper> handed = new ArrayList<>();
        // IVideoController works as a functional interface here, and its one method receives the
        // wrapper.
        IVideoController controller = handed::add;
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks();

        VideoController first = new VideoController();
        first.setVideoLifecycleCallbacks(callbacks);
        // Callbacks set before any controller are held and not delivered yet.
        assertTrue(handed.isEmpty());
        // Attaching the controller now delivers the held callbacks.
        first.setController(controller);
        VideoController second = new VideoController();
        second.setController(controller);
        // In the reverse order, callbacks set after the controller go straight to it, giving the
        // second recorded wrapper.
        second.setVideoLifecycleCallbacks(callbacks);
        assertEquals(2, handed.size());
        assertSame(callbacks, handed.get(0).callbacks);
        assertSame(callbacks, handed.get(1).callbacks);

        // The second controller already has callbacks, so attaching this throwing one triggers a
        // delivery. The RemoteException must not escape setController, and the controller is still
        // stored, as hasController shows.
        second.setController(c -> { throw new android.os.RemoteException("gone"); });
        assertTrue(second.hasController());
    }

    @Test
    public void proxyWritesTokenAndCodesAndReadsReplies() throws Exception {
        List<Integer> codes = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The proxy must write exactly this interface token before every call, or
                // enforceInterface fails the transaction.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                codes.add(code);
                reply.writeNoException();
                // Code 1 answers with an id string, and code 6 answers 1, which reads as true. Any
                // other code echoes back the int argument the proxy sent.
                if (code == 1) {
                    reply.writeString("id-42");
                } else {
                    reply.writeInt(code == 6 ? 1 : data.readInt());
                }
                return true;
            }
        };
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertEquals("id-42", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        // The flag travels as an int and comes back as the echoed reply, so true returns true and
        // false returns false.
        assertTrue(proxy.setLimitAdTrackingEnabled(true));
        assertFalse(proxy.setLimitAdTrackingEnabled(false));
        // Codes must appear in call order: getId sends 1, isLimitAdTrackingEnabled sends 6, and
        // each setLimitAdTrackingEnabled call sends 2.
        assertEquals(List.of(1, 6, 2, 2), codes);
    }

    @Test
    public void adOptionsCopyTheParcelAndCsiListsItsConstant() {
        // Only two flags are set, so startMuted keeps the parcel's default.
        AdOptionsParcel parcel = new AdOptionsParcel();
        parcel.requestCustomClickHandling = true;
        parcel.returnUrlsForAssets = true;
        AdOptions options = new AdOptions(parcel);
        // The copied options take startMuted from the parcel, which is false here, while a plain
        // builder defaults to true.
        assertFalse(options.startMuted);
        assertTrue(options.requestCustomClickHandling && options.returnUrlsForAssets);
        assertTrue(new AdOptions.Builder().build().startMuted);
        // allCsiConstants must hold exactly one entry, additionalVideoCsi.
        assertArrayEquals(new Object[] {CsiConstants.additionalVideoCsi}, CsiConstants.allCsiConstants);
    }

    @Test
    public void adSizesAreEqualWhenTheirSizesAre() {
        // Equality and hash code follow width and height, so a new 320x50 size matches BANNER.
        assertEquals(LegacyAdSize.BANNER, new LegacyAdSize(320, 50));
        assertEquals(LegacyAdSize.BANNER.hashCode(), new LegacyAdSize(320, 50).hashCode());
        assertNotEquals(LegacyAdSize.BANNER, LegacyAdSize.IAB_BANNER);
    }

    @Test
    public void objectWrapperGivesNullLocalOrProxy() {
        IObjectWrapper.Stub local = new IObjectWrapper.Stub();
        Binder remote = new Binder();
        // asInterface returns null for null and the same object for a local Stub. Any other Binder
        // is wrapped in a Proxy that keeps that Binder.
        assertNull(IObjectWrapper.Stub.asInterface(null));
        assertSame(local, IObjectWrapper.Stub.asInterface(local));
        IObjectWrapper proxy = IObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof IObjectWrapper.Stub.Proxy);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void connectionHandsSessionToCallback() {
        AtomicReference<CustomTabsClient> session = new AtomicReference<>();
        Binder remote = new Binder();
        ComponentName name = new ComponentName("browser.pkg", "browser.Service");
        // The connection builds a CustomTabsClient from the component name and the Binder, and
        // session::set captures it.
        new CustomTabsConnection(session::set).onServiceConnected(name, remote);
        assertSame(name, session.get().componentName);
        assertSame(remote, session.get().service.asBinder());
    }

    @Test
    public void objectKeyEqualsAndDigestsText() throws Exception {
        ObjectKey key = new ObjectKey("photo-1");
        assertEquals(key, new ObjectKey("photo-1"));
        assertNotEquals(key, new ObjectKey("photo-2"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The digest must receive exactly the UTF-8 bytes of the id, so its result equals a digest
        // of "photo-1" alone.
        key.updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("photo-1".getBytes(StandardCharsets.UTF_8)),
                digest.digest());
    }

    @Test
    public void jsonRequestSendsUtf8AndDeliversResponse() throws Exception {
        AtomicReference<String> got = new AtomicReference<>();
        // The body contains é, which takes two bytes in UTF-8, so any other encoding would give a
        // different byte array.
        JsonRequest<String> request = new JsonRequest<String>(1, "http://example.test/", "{\"q\":\"é\"}", got::set, null) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return Response.success(new String(response.data, StandardCharsets.UTF_8), null);
            }
        };
        assertArrayEquals("{\"q\":\"é\"}".getBytes(StandardCharsets.UTF_8), request.getBody());
        assertEquals("application/json; charset=utf-8", request.getBodyContentType());
        // deliverResponse must pass the value straight to the listener given to the constructor.
        request.deliverResponse("ok");
        assertEquals("ok", got.get());
    }

    @Test
    public void radioButtonTintsFromMaterialTheme() {
        // A real activity is needed so the button can be attached and laid out on the main looper.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light);
        // With useMaterialThemeColors set, the checked tint must equal the theme's
        // colorControlActivated, which is resolved below.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build();
        MaterialRadioButton button = new MaterialRadioButton(themed, attrs);
        activity.setContentView(button);
        shadowOf(activity.getMainLooper()).idle();
        TypedValue activated = new TypedValue();
        themed.getTheme().resolveAttribute(R.attr.colorControlActivated, activated, true);
        int checked = CompoundButtonCompat.getButtonTintList(button)
                .getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(activated.data, checked);
    }
}
