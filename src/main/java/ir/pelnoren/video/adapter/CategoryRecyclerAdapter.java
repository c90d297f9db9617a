/*
 * Binds a list of CategoryModel items to rows that show an id, an image and a title, and turns a
 * row tap into opening GamesActivity for that category. onBindViewHolder stores the bound model as
 * the row view's tag. The click listener, set once per ViewHolder, reads that tag back, so a
 * recycled row always opens the category it currently shows. The same context both loads the
 * images and starts the next activity.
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
import ir.pelnoren.video.GamesActivity;
import ir.pelnoren.video.R;
import ir.pelnoren.video.model.CategoryModel;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerAdapter.ViewHolder> {

    /**
     * Assigned from a raw List, so an element that is not a CategoryModel fails with
     * ClassCastException only when its row is bound.
     */
    private List<CategoryModel> categoryModels;
    private Context context;

    public CategoryRecyclerAdapter(Context mContext, List mCategoryModels) {
        this.context = mContext;
        this.categoryModels = mCategoryModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list_rv, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The tag must be refreshed on every bind because holders are reused for other positions,
        // and the click handler depends on it.
        holder.itemView.setTag(categoryModels.get(position));
        CategoryModel categoryModel = categoryModels.get(position);

        holder.categoryId.setText(categoryModel.getCategoryId());
        // The image URL is the fixed CATEGORY_IMG_URL prefix plus the model's image name.
        // pre_loading shows until Glide finishes, and both the source and the transformed image
        // are cached on disk.
        Glide.with(context)
                .load(BaseURL.CATEGORY_IMG_URL + categoryModel.getCategoryImage())
                .bitmapTransform(new RoundedCornersTransformation(context, 0, 0))
                .placeholder(R.drawable.pre_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.categoryImage);
        holder.categoryTitle.setText(categoryModel.getCategoryTitle());

    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }


    /**
     * Non-static so that the click listener can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryId, categoryTitle;
        public ImageView categoryImage;

        public ViewHolder(View view) {
            super(view);
            categoryId = view.findViewById(R.id.category_id_tv);
            categoryImage = view.findViewById(R.id.category_image_iv);
            categoryTitle = view.findViewById(R.id.category_title_tv);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the model from the tag instead of a position, so the id matches the
                    // latest bind.
                    CategoryModel categoryModel = (CategoryModel) view.getTag();
                    String categoryId = categoryModel.getCategoryId();

                    Intent i = new Intent(context, GamesActivity.class);
                    i.putExtra("categoryId", categoryId);
                    context.startActivity(i);
                }
            });
        }

    }
}
