/*
 * Shows one game in a JavaScript-enabled WebView, taking its title and address from the launching
 * intent's "gameTitle" and "gameURL" extras, and closes itself from the back menu item.
 */
package ir.pelnoren.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class GameWebview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);

        setTitle(getIntent().getStringExtra("gameTitle"));
        WebView wvGame = findViewById(R.id.wv_page_content);
        wvGame.getSettings().setJavaScriptEnabled(true);
        wvGame.loadUrl(getIntent().getStringExtra("gameURL"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_back is handled here; returning true marks the tap as consumed, and every
        // other item falls through to the superclass.
        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
