/*
 * Base for Volley requests that send a string body as UTF-8 JSON; subclasses still turn the
 * network response into T. Delivery reads the listener under a lock, and a null listener means the
 * response is dropped.
 */
package app.network;

import java.io.UnsupportedEncodingException;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

public abstract class JsonRequest<T> extends Request<T> {
    public static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");
    public final String body;

    public final Object lock = new Object();

    public Response.Listener<T> listener;

    @Override
    public void deliverResponse(T response) {
        Response.Listener<T> listener;

        // The field is copied under the lock so that a change made on another thread is seen, and
        // the callback then runs outside the lock.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }

    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no payload; otherwise the string is encoded as UTF-8, which every
            // Java runtime supports, so the catch is not expected to run.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Deprecated
    @Override
    public byte[] getPostBody() {
        // The older Volley hook returns the same bytes as getBody.
        return getBody();
    }
    
    public JsonRequest(int method, String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = requestBody;
    }


}
