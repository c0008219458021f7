/*
 * Builds the vertical list adapter in which each row shows a category title and a horizontal list
 * of that category's videos, fetched from VideoDao when the row is bound. Binding a row queries
 * the videos for its category and records the first video's YouTube id in firstVideoIds at the
 * row's index. It then hands the list to a nested VideoListAdapter. The videos field is replaced
 * on every bind, so it holds the list of whichever category was bound most recently, not of any
 * particular row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.db.VideoDao;
import app.model.CategoryModel;
import app.model.VideoModel;
import quadatro.song.video.R;

public final class CategoryListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<CategoryModel> categories;

    public  final VideoDao repository;
    public ArrayList<VideoModel> videos;

    /**
     * Holds one entry per category, each starting as the empty string; an entry is filled only
     * when its row is bound, so rows that have not been bound yet keep an empty id.
     */
    public   ArrayList<String> firstVideoIds;

    public CategoryListAdapter(Context context, ArrayList<CategoryModel> categories){
        this.context = context;
        this.categories = categories;

        this.repository = new VideoDao(context);
        this.videos = new ArrayList<>();
        this.firstVideoIds = new ArrayList<>(java.util.Collections.nCopies(categories.size(), ""));
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder created for one position at another position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.categoryTitle.setText(categories.get(position).title);
      // The query runs on every bind and its result is not cached, so scrolling a row back into
      // view runs it again.
      this.videos = repository.getVideosByCategory(categories.get(position).categoryId);
      // With no videos, the row gets no child adapter and no see-all listener, and its id slot is
      // reset to empty.
      if (this.videos.size() != 0) {
          this.firstVideoIds.set(position, this.videos.get(0).youtube_video_id);
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
          viewHolder.videoList.setLayoutManager(linearLayoutManager);
         VideoListAdapter videoListAdapter = new VideoListAdapter(context, videos, categories.get(position).title);
          viewHolder.videoList.setAdapter(videoListAdapter);
          // The listener receives this adapter and the position, so through the public fields it
          // can reach categories, videos and firstVideoIds.
          viewHolder.seeAll.setOnClickListener(new GridDetailClickListener(this, position));
      } else {
          this.firstVideoIds.set(position,"");
      }
  }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_home_main, parent, false));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder{
        public final RecyclerView videoList;
        public TextView categoryTitle;
        public TextView seeAll;


        public CategoryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.rvParcipate);
            this.videoList = (RecyclerView) findViewById;
            View findViewById2 = view.findViewById(R.id.categoryId);
            this.categoryTitle = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tvSeeAll);
            this.seeAll = (TextView) findViewById3;
        }
    }


}
