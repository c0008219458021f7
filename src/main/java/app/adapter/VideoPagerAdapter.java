/*
 * Builds ViewPager pages, one per VideoModel in items. Each page is inflated, given the video's
 * title and a Glide-loaded thumbnail with a placeholder colour, and gets a
 * RelatedDetailClickListener holding this adapter and the page position. instantiateItem adds the
 * page to the container itself and returns that same view as the page key. isViewFromObject
 * matches that key by identity, and destroyItem removes it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.VideoModel;
import quadatro.song.video.R;

/**
 * Featured videos on the home screen, one page each; a tap opens the detail screen on it.
 */
public final class VideoPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Read by index on every instantiateItem and sized by getCount. The constructor stores this
     * reference without copying it, so changes to the list only reach the pager after
     * notifyDataSetChanged.
     */
    public final ArrayList<VideoModel> items;

    public VideoPagerAdapter(Context context, ArrayList<VideoModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly further
        // down, after its views are filled.
        View page = LayoutInflater.from(context).inflate(R.layout.item_video_pager, container, false);
        ((TextView) page.findViewById(R.id.pagerTitle)).setText(items.get(position).youtube_title);
        Glide.with(context)
                .load(items.get(position).youtube_default_thumb)
                .placeholder(ContextCompat.getDrawable(context, R.color.placeholder))
                .into((ImageView) page.findViewById(R.id.pagerThumb));
        page.setOnClickListener(new RelatedDetailClickListener(this, position));
        container.addView(page);
        // The returned view becomes the page key, which isViewFromObject compares by identity and
        // destroyItem removes.
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
