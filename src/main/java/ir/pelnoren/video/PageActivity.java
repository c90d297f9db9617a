/*
 * Shows one server-provided page inside a right-to-left WebView. onCreate reads a title and a JSON
 * address from the launching intent. sendArrayRequest then fetches a JSON array through the shared
 * Volley queue, and a progress dialog the user cannot close covers the screen meanwhile. The
 * success listener renders each object's page_content field into the WebView, and both listeners
 * dismiss the dialog. onDestroy cancels queued requests, and the options menu offers a back item
 * that closes the activity.
 */
package ir.pelnoren.video;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import ir.pelnoren.video.app.AppController;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before the request is queued, so the response listener always finds it
     * set.
     */
    WebView wvPageContent;
    private String pageTitle;
    private String pageURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);

        // Forces right-to-left layout for the whole window, whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        Bundle b = getIntent().getExtras();

        // Both fields stay null when there are no extras or no pageURL key. pageTitle is read only
        // when pageURL exists, so in that case the title and the request URL both receive null.
        if (b != null) {
            if (b.containsKey("pageURL")) {
                pageTitle = b.getString("pageTitle");
                pageURL = b.getString("pageURL");
            }
        }
        setTitle(pageTitle);

        wvPageContent = findViewById(R.id.wv_page_content);
        sendArrayRequest();
    }

    private void sendArrayRequest() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage(getString(R.string.loading));
        // The user cannot close the dialog; only the two listeners below dismiss it.
        pDialog.setCancelable(false);
        pDialog.show();
        Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject obj = response.getJSONObject(i);
                        String page_content = obj.getString("page_content");
                        // toString keeps only the decoded text: tags the parser recognises are
                        // removed and entities such as &lt; become literal characters before the
                        // text is wrapped in the template below.
                        page_content = Html.fromHtml(page_content).toString();

                        wvPageContent.getSettings().setJavaScriptEnabled(true);
                        wvPageContent.setFocusableInTouchMode(false);
                        wvPageContent.setFocusable(false);
                        wvPageContent.getSettings().setDefaultTextEncodingName("UTF-8");
                        String theText = "<html dir='rtl'><head><style type=\"text/css\">body{color: #333333;}</style></head><body style='text-align: justify'>" + page_content + "</body></html>";
                        // Each array element reloads the WebView, so with several elements only
                        // the last one stays visible.
                        wvPageContent.loadDataWithBaseURL(null, theText, "text/html; charset=UTF-8", "utf-8", null);
                    }

                } catch (Exception ex) {
                    // Any JSON failure, such as a missing page_content key, lands here. The dialog
                    // is still dismissed because that call comes after the catch.
                    Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
                }

                // hiding the progress dialog after all task complete.
                pDialog.dismiss();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(),
                        R.string.error,
                        Toast.LENGTH_LONG).show();
                // hiding the progress dialog.
                pDialog.dismiss();
            }
        };

        JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET, pageURL, null, listener, errorListener);
        // Milliseconds per attempt.
        int socketTimeout = 9000;//9 seconds
        // Allows two retries after the first attempt. With the default multiplier of 1 the timeout
        // doubles each time: 9 s, then 18 s, then 36 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(req);
    }

    @Override
    protected void onDestroy() {
        // The listeners hold this activity's dialog and WebView, so pending requests are cancelled
        // once the activity is destroyed.
        super.onDestroy();
        //flush the queue
        AppController.getInstance().cancelPendingRequests();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.webview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_back) {
            // Closes this activity and returns to whatever launched it.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
