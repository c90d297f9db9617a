/*
 * Keeps itself in a static field and owns the one Volley queue, created in onCreate; getInstance
 * returns null before that has run.
 */
package ir.pelnoren.video.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mRequestQueue = Volley.newRequestQueue(this);
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Tagging every request with this controller lets cancelPendingRequests cancel all of them
        // at once.
        req.setTag(this);
        mRequestQueue.add(req);
    }

    public void cancelPendingRequests() {
        mRequestQueue.cancelAll(this);
    }
}
