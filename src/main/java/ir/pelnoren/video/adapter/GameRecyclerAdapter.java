/*
 * Binds GameModel items to rows that show a title, an image, a category and a date, and opens
 * GameWebview with the tapped game's title and URL. Each bind stores the model in the row's tag.
 * The single click listener created in the ViewHolder reads that tag back, so a reused row always
 * launches the game it displays.
 */
package ir.pelnoren.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.pelnoren.video.BaseURL;
import ir.pelnoren.video.GameWebview;
import ir.pelnoren.video.R;
import ir.pelnoren.video.model.GameModel;

import java.util.List;

public class GameRecyclerAdapter extends RecyclerView.Adapter<GameRecyclerAdapter.ViewHolder> {

    private List<GameModel> gameModels;
    private Context context;

    public GameRecyclerAdapter(Context mContext, List<GameModel> mGameModels) {
        this.context = mContext;
        this.gameModels = mGameModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_list_rv, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setTag(gameModels.get(position));
        GameModel gameModel = gameModels.get(position);
        holder.gameTitle.setText(gameModel.getGame_title());
        // The image URL is GAME_IMG_URL plus the model's image name. fitCenter scales the image to
        // fit inside the view while keeping its aspect ratio, and dontAnimate shows it without a
        // fade from the placeholder.
        Glide.with(context)
                .load(BaseURL.GAME_IMG_URL + gameModel.getGame_image())
                .placeholder(R.drawable.pre_loading)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.gameImage);
        holder.gameTitle.setText(gameModel.getGame_title());
        // Category and date appear after fixed Persian labels for "category" and "release date". A
        // null value shows as the text "null" because of string concatenation.
        holder.categoryTitle.setText("دسته‌بندی: " + gameModel.getCategory_title());
        holder.gameDate.setText("تاریخ انتشار: " + gameModel.getGame_date());
    }

    @Override
    public int getItemCount() {
        return gameModels.size();
    }


    /**
     * Non-static so that the click listener can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView gameId, gameTitle, gameDescription, gameURL, gameView, categoryTitle, gameDate;
        public ImageView gameImage;

        public ViewHolder(View view) {
            super(view);
            gameTitle = view.findViewById(R.id.tv_game_title);
            gameImage = view.findViewById(R.id.iv_game_image);
            categoryTitle = view.findViewById(R.id.tv_game_category);
            gameDate = view.findViewById(R.id.tv_game_date);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is set in onBindViewHolder, so reading it here keeps the launch in
                    // step with the game currently bound to this row.
                    GameModel gameModel = (GameModel) view.getTag();
                    String gameTitle = gameModel.getGame_title();
                    String gameURL = gameModel.getGame_url();

                    // Passes the title and URL as the string extras gameTitle and gameURL.
                    Intent i = new Intent(context, GameWebview.class);
                    i.putExtra("gameTitle", gameTitle);
                    i.putExtra("gameURL", gameURL);
                    context.startActivity(i);
                }
            });
        }

    }
}
