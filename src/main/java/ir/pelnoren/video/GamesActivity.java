/*
 * Reuses MainActivity's fetch-and-show flow for one category's games: onCreate in the parent calls
 * the overridden listURL for the address and, on a reply, the overridden listAdapter, which maps
 * each JSON object to a GameModel for GameRecyclerAdapter. A missing key makes getString throw
 * JSONException, which the parent's response handler turns into an error toast.
 */
package ir.pelnoren.video;

import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import ir.pelnoren.video.adapter.GameRecyclerAdapter;
import ir.pelnoren.video.model.GameModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// the start screen's list, with the games of the given category
public class GamesActivity extends MainActivity {

    @Override
    String listURL() {
        // With categoryId "1" this gives BASE_URL + "games?category_id=1"; a missing extra is
        // concatenated as the text "null".
        return BaseURL.GAMES_URL + getIntent().getStringExtra("categoryId");
    }

    @Override
    RecyclerView.Adapter listAdapter(JSONArray response) throws JSONException {
        List<GameModel> gameModels = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject obj = response.getJSONObject(i);
            GameModel gameModel = new GameModel();
            gameModel.setGame_title(obj.getString("game_title"));
            gameModel.setGame_url(obj.getString("game_url"));
            gameModel.setGame_date(obj.getString("game_date"));
            gameModel.setGame_image(obj.getString("game_image"));
            gameModel.setCategory_title(obj.getString("category_title"));
            gameModels.add(gameModel);
        }
        return new GameRecyclerAdapter(this, gameModels);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown, so the start screen's page item is
        // absent here.
        return false;
    }
}
