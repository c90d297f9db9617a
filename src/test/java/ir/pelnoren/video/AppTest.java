/*
 * Drives the screens end to end against a running server. start runs an activity through its full
 * lifecycle, waitFor polls while advancing the main looper so Volley replies get delivered,
 * tapLastRow checks the row texts and then clicks the last row, and tapMenu fires an options item.
 * Both tap helpers return the next intent the activity started, which a test can pass to the
 * following screen.
 */
package ir.pelnoren.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Runs against stubs/server.py and the texts of stubs/data.json.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * At most 100 rounds of 50 ms, about five seconds, then it returns without failing, so callers
     * assert afterwards; sleeping gives the network thread time, and idleFor runs the callbacks
     * posted to the main thread.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static Intent tapLastRow(Activity activity, int id, String... texts) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        // With two expected texts this waits for two rows, and the assert that follows turns a
        // timeout into a clear count mismatch.
        waitFor(() -> rv.getChildCount() == texts.length);
        assertEquals(texts.length, rv.getChildCount());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        // In the first test the last row is the second category, whose intent is expected to carry
        // categoryId "2".
        rv.getChildAt(texts.length - 1).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent tapMenu(Activity activity, int item) {
        // Idling first runs pending main-thread work, so the toolbar's menu exists before the item
        // is looked up.
        shadowOf(getMainLooper()).idle();
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.action_bar)).getMenu().findItem(item));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startScreenListsTheCategoriesAndOpensOne() throws Exception {
        Intent started = tapLastRow(start(MainActivity.class, null), R.id.category_title_tv, "اکشن", "فکری");
        assertEquals(GamesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("categoryId"));
    }

    @Test
    public void gamesScreenListsJustItsCategorysGamesAndTheTappedOneLoadsAndCloses() throws Exception {
        Activity activity = start(GamesActivity.class, new Intent().putExtra("categoryId", "1"));
        Intent started = tapLastRow(activity, R.id.tv_game_title, "نینجا", "مسابقه");
        assertEquals("دسته‌بندی: اکشن", ((TextView) activity.findViewById(R.id.tv_game_category)).getText().toString());
        assertEquals(GameWebview.class.getName(), started.getComponent().getClassName());

        Activity game = start(GameWebview.class, started);
        assertEquals("مسابقه", game.getTitle());
        assertEquals(BaseURL.BASE_URL + "play/race.html", shadowOf((WebView) game.findViewById(R.id.wv_page_content)).getLastLoadedUrl());
        tapMenu(game, R.id.action_back);
        assertTrue(game.isFinishing());
    }

    @Test
    public void startScreenMenuOpensThePageAndItShowsTheContentOrTheError() throws Exception {
        // Building with create, start, stop, restart and resume rather than setup checks that the
        // page still loads after the activity has been stopped and restarted; the content is
        // expected through loadDataWithBaseURL, not loadUrl.
        Activity activity = Robolectric.buildActivity(PageActivity.class, tapMenu(start(MainActivity.class, null), R.id.action_page)).create().start().stop().restart().resume().get();
        WebView webView = activity.findViewById(R.id.wv_page_content);
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("درباره ما", activity.getTitle());
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("بازی‌های تحت وب، رایگان."));

        // An address the server does not serve must end in the error toast; no title extra is
        // needed for that path.
        start(PageActivity.class, new Intent().putExtra("pageURL", BaseURL.BASE_URL + "nothing"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
