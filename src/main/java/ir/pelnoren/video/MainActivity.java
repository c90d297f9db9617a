/*
 * Fetches a JSON array, builds a RecyclerView adapter from it and shows it in the list, with a
 * blocking progress dialog while the request runs. onCreate calls sendArrayRequest, which takes
 * its address from the overridable listURL and, on success, its adapter from the overridable
 * listAdapter; GamesActivity overrides both to reuse this flow for games. The options menu opens
 * PageActivity with the page address.
 */
package ir.pelnoren.video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import ir.pelnoren.video.adapter.CategoryRecyclerAdapter;
import ir.pelnoren.video.app.AppController;
import ir.pelnoren.video.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Forces a right-to-left layout whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Must run after rvList is assigned, because the response callback sets the adapter on it;
        // the list stays empty until the reply arrives.
        sendArrayRequest();
    }

    // GamesActivity gives its own list
    String listURL() {
        return BaseURL.CATEGORY_URL;
    }

    /**
     * An empty array gives an empty adapter; a missing key throws JSONException out to the
     * response handler, so no partial list is shown.
     */
    RecyclerView.Adapter listAdapter(JSONArray response) throws JSONException {
        List<CategoryModel> categoryModels = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject obj = response.getJSONObject(i);
            CategoryModel categoryModel = new CategoryModel();
            categoryModel.setCategoryId(obj.getString("category_id"));
            categoryModel.setCategoryTitle(obj.getString("category_title"));
            categoryModel.setCategoryImage(obj.getString("category_image"));
            categoryModels.add(categoryModel);
        }
        return new CategoryRecyclerAdapter(this, categoryModels);
    }

    private void sendArrayRequest() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the dialog only goes away through one of the two listeners below,
        // which both dismiss it.
        pDialog.setCancelable(false);
        pDialog.show();
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(listURL(), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Catching every Exception keeps a malformed reply from leaving the dialog open,
                // since dismiss still runs after the toast.
                try {
                    rvList.setAdapter(listAdapter(response));
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
                }
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called for network failures and error replies; the list is left without an
                // adapter.
                Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
                pDialog.dismiss();
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tapped item's own title becomes the page title, and the address is always PAGE_URL.
        if (item.getItemId() == R.id.action_page) {
            startActivity(new Intent(this, PageActivity.class)
                    .putExtra("pageTitle", item.getTitle().toString())
                    .putExtra("pageURL", BaseURL.PAGE_URL));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
