/*
 * Binds a list of VideoModel rows into item_detail_list cards with a title, thumbnail, favourite
 * and share buttons, and an optional ad image. Each bind attaches new listener objects that hold
 * the adapter and the row's position. Those listeners read and change the adapter's public fields
 * directly: videos, selectedPosition, lastClickedPosition and the two callbacks. The highlighted
 * row is the index equal to selectedPosition, which is set at construction and moved by
 * ItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.db.VideoDao;
import app.model.AdsData;
import app.model.VideoModel;
import app.prefs.AdsConfig;
import app.ui.callbacks.ClickCallback;
import app.ui.callbacks.IndexCallback;
import quadatro.song.video.R;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public final Context context;
    /**
     * The list is not copied: the caller's list is the one FavoriteClickListener removes from when
     * removable is true.
     */
    public ArrayList<VideoModel> videos;
    /**
     * When true, any tap on a row's heart removes that row from the list.
     */
    public final boolean removable;
    public final ClickCallback emptyListListener;
    public final IndexCallback videoClickListener;
    /**
     * The row with this index is drawn in the highlight colour; a value outside 0..size-1
     * highlights no row.
     */
    public int selectedPosition;
    public int lastClickedPosition;
    public final VideoDao videoDao;

    /**
     * Caches the card's child views once per inflated view, so binding does not repeat
     * findViewById.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView shareButton;
        public final ImageView favouriteButton;
        public final ImageView thumbView;
        public final ImageView adView;
        public final RelativeLayout rootLayout;

        public VideoViewHolder(View view) {
            super(view);
            View rootVideo = view.findViewById(R.id.root_video1);
            rootLayout = (RelativeLayout) rootVideo;
            View titleView2 = view.findViewById(R.id.title);
            titleView = (TextView) titleView2;
            View videoThumb = view.findViewById(R.id.videoThumb);
            thumbView = (ImageView) videoThumb;
            View imgFavourite = view.findViewById(R.id.favourite);
            favouriteButton = (ImageView) imgFavourite;
            View imgShare = view.findViewById(R.id.share);
            shareButton = (ImageView) imgShare;
            View ivadView = view.findViewById(R.id.ivAd);
            adView = (ImageView) ivadView;
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_detail_list, parent, false);
        VideoViewHolder res = new VideoViewHolder(v);
        return res;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.titleView.setText(videos.get(position).youtube_title);
        if (videos.get(position).is_fav_flag) {
            holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_fill));
        } else {
            holder.favouriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite));
        }
        // A colour resource is shown as the placeholder while Glide fetches the thumbnail URL.
        RequestBuilder<Drawable> request = Glide.with(context).load(videos.get(position).youtube_default_thumb).placeholder(ContextCompat.getDrawable(context, R.color.placeholder));
        request.into(holder.thumbView);
        if (selectedPosition == position) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.holo_red_dark));
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.subtitle));
        }
        // New listener objects are made on every bind, so each one carries the position from this
        // bind.
        holder.rootLayout.setOnClickListener(new ItemClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this));
        holder.favouriteButton.setOnClickListener(new FavoriteClickListener(this, position));
        // The ad image is shown only when both remote flags equal "1". Otherwise it keeps the
        // visibility it had from the layout or from an earlier bind of this recycled view.
        if ("1".equals(AdsConfig.displayCustomAds)) {
            AdsData adsData = AdsConfig.adsData;
            if ("1".equals(adsData.bannerAdOnPlayerFb)) {
                // every fifth row shows the ad image
                if ((position + 1) % 5 == 0) {
                    holder.adView.setVisibility(View.VISIBLE);
                } else {
                    holder.adView.setVisibility(View.GONE);
                }
            }
        }
        // The ad image is loaded and made clickable on every row, whether or not it is visible.
        Glide.with(context).load(AdsConfig.cardDetailImg).into(holder.adView);
        holder.adView.setOnClickListener(new VisitSiteClickListener(this));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * lastClickedPosition stays -1 until a row is tapped; the DAO is built from the same context.
     */
    public VideoAdapter(Context mContext, ArrayList<VideoModel> mListVideoData, boolean removable2, ClickCallback mEmptyListListener, IndexCallback mVideoClickListListener, int selectedPosition2) {
        context = mContext;
        videos = mListVideoData;
        removable = removable2;
        emptyListListener = mEmptyListListener;
        videoClickListener = mVideoClickListListener;
        selectedPosition = selectedPosition2;
        lastClickedPosition = -1;
        videoDao = new VideoDao(mContext);
    }

}
