/*
 * Renders a list of videos as rows, each showing a title and a thumbnail loaded with Glide and
 * each also carrying an ad card. A click on a row goes to VideoDetailClickListener along with the
 * row position, and a click on the ad card goes to OpenUrlClickListener. Whether the ad card is
 * visible, and which ad image it shows, comes from static AdsConfig values that are read on each
 * bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

import app.model.VideoModel;
import app.prefs.AdsConfig;
import quadatro.song.video.R;

public final class VideoListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The list is kept by reference, so the item count follows its current size.
     */
    public final ArrayList<VideoModel> videos;

    public VideoListAdapter(Context mContext, ArrayList<VideoModel> mListVideoData, String catTitle) {
        context = mContext;
        videos = mListVideoData;
    }




    @Override
    public int getItemCount() {
        return videos.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

        videoViewHolder.title.setText(videos.get(position).youtube_title);
        // The placeholder color drawable fills the thumbnail while its URL loads.
        Glide.with(context)
                .load(videos.get(position).youtube_default_thumb)
                .placeholder(ContextCompat.getDrawable(context, R.color.placeholder))
                .into(videoViewHolder.thumbnail);
        videoViewHolder.root.setOnClickListener(new VideoDetailClickListener(this, position));


        // When ads are enabled, the ad card is shown on every fifth item only
        if (Objects.equals(AdsConfig.displayCustomAds, "1")) {
            // Positions start at zero, so adding one picks every fifth item: positions 4, 9 and 14
            // show the card, while positions 0 and 3 hide it.
            if ((position + 1) % 5 == 0) {
                videoViewHolder.adCard.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.adCard.setVisibility(View.GONE);
            }
        }
        // When displayCustomAds is not "1", the card's visibility stays as the layout inflated it
        // or as an earlier bind left it, and the ad image still loads on every bind either way.
        Glide.with(context)
                .load(AdsConfig.cardListImg)
                .into(videoViewHolder.adImage);

        // A new listener is created on each bind and receives only the adapter, not the position.
        videoViewHolder.adCard.setOnClickListener(new OpenUrlClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_home, parent, false));
    }




    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout root;

        public final TextView title;
        public final ImageView thumbnail;
        public final ImageView adImage;

        public final CardView adCard;




        /**
         * Each child is looked up by id once per holder, so binds do not repeat findViewById; the
         * casts require the layout's ids to have these view types.
         */
        public VideoViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.root_video);
            root = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.title);
            title = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.videoThumb);
            thumbnail = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.ivAd);
            adImage = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.cvAd);
            adCard = (CardView) findViewById5;

        }}


}
