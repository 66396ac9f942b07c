/*
 * Shows a full-screen dialog that pages through a list of videos, letting the user toggle each
 * one's selection or open it in an external player. newInstance packs the list, the current
 * selection, the start position, the selection cap and a view-only flag into the arguments, and
 * onCreate reads them back, so the fragment has to be built through newInstance. Paging updates
 * mCurrentPosition, which the select tint, the "n/total" label and both click handlers read.
 * Selecting changes the Video's selected flag and the mSelectedVideos list directly, and the
 * dismiss listener lets the caller refresh its own views afterwards.
 */
package com.zalveren.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.tg.album.R;
import com.zalveren.album.entity.Video;
import com.zalveren.album.util.IntentUtil;
import com.zalveren.album.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoBrowseDF extends DialogFragment implements View.OnClickListener, View.OnLongClickListener {

    private List<Video> mSelectedVideos;
    private List<Video> mTotalVideos;
    private int mMaxSelectCount;
    /**
     * Index of the page on screen, kept in step by onPageSelected and used by onClick and
     * onLongClick to find the current Video.
     */
    private int mCurrentPosition;
    private boolean isOnlyView;
    /**
     * Pool of page views indexed by position modulo its length, filled lazily in instantiateItem
     * and reused after that, so each slot is inflated at most once.
     */
    private View[] mViews;
    private ImageView mImvSelect;
    private TextView mTvIndicate;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * The bundle keys written here are the ones onCreate reads back, so both places must change
     * together.
     */
    public static VideoBrowseDF newInstance(ArrayList<Video> totalVideoList, ArrayList<Video> selectedVideoList, int position, int maxSelectCount, boolean onlyView) {
        VideoBrowseDF videoList = new VideoBrowseDF();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("maxCount", maxSelectCount);
        args.putBoolean("onlyView", onlyView);
        args.putParcelableArrayList("totalVideoList", totalVideoList);
        args.putParcelableArrayList("selectVideoList", selectedVideoList);
        videoList.setArguments(args);
        return videoList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Six slots are enough for the offscreen limit of 2 set in onCreateView: at most five
        // consecutive pages are kept (current plus two per side), so two positions sharing a slot,
        // which are six apart, are never both live.
        mViews = new View[6];
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Without arguments mTotalVideos stays null, and onCreateView needs it, so arguments from
        // newInstance are required.
        if (args == null) return;
        isOnlyView = args.getBoolean("onlyView", false);
        mCurrentPosition = args.getInt("position", 0);
        mMaxSelectCount = args.getInt("maxCount", 0);
        mTotalVideos = args.getParcelableArrayList("totalVideoList");
        mSelectedVideos = args.getParcelableArrayList("selectVideoList");

    }


    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_browse_df, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(2);
        mTvIndicate = view.findViewById(R.id.tv_indicate);
        mImvSelect = view.findViewById(R.id.imv_select);
        // In view-only mode the select button is hidden, so onClick can only see the play button.
        mImvSelect.setVisibility(isOnlyView ? View.GONE : View.VISIBLE);
        mImvSelect.setOnClickListener(this);
        boolean selected = mTotalVideos.get(0).isSelected();
        int color = getResources().getColor(selected ? R.color.colorAccent : R.color.unselected_color);
        mImvSelect.setColorFilter(color);
        // Sets the label before the adapter exists, so it already reads, for example, "3/10" when
        // the dialog opens at position 2.
        setIndicate(mCurrentPosition);
        viewPager.setAdapter(new MyPagerAdapter());
        // The listener is attached before setCurrentItem, so moving to a non-zero start position
        // fires onPageSelected and refreshes the tint and the label for that page.
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        viewPager.setCurrentItem(mCurrentPosition);
        return view;
    }

    /**
     * Runs each time paging settles on a new page, moving mCurrentPosition and redrawing the
     * select tint and the "n/total" label for the new video.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            boolean selected = mTotalVideos.get(position).isSelected();
            int color = getResources().getColor(selected ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);
            setIndicate(position);
        }
    };

    @SuppressLint("SetTextI18n")
    private void setIndicate(int position) {
        StringBuilder builder = new StringBuilder();
        // Shows a one-based position over the total, for example page index 0 of 12 gives "1/12".
        builder.append(position + 1).append("/").append(mTotalVideos.size());
        mTvIndicate.setText(builder);
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mTotalVideos.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            // Positions six apart share a slot, for example 1 and 7 both use slot 1, and a cached
            // view is reused instead of being inflated again.
            if (mViews[position % mViews.length] == null) {
                mViews[position % mViews.length] = view = View.inflate(getActivity(), R.layout.video_list_item_df, null);
                // The play listener is attached only when the view is first inflated, because
                // reused views already carry it.
                view.findViewById(R.id.iv_play).setOnClickListener(VideoBrowseDF.this);
            } else {
                view = mViews[position % mViews.length];
            }
            // Page views are inflated without a parent and added here, then removed in
            // destroyItem, so a cached view is attached only while its page is live.
            container.addView(view);
            ImageView imageView = view.findViewById(R.id.iv_cover);
            // centerInside scales the cover to fit within the page without cropping it.
            RequestOptions option = ImageLoader.getDefaultOption().centerInside();
            ImageLoader.load(mTotalVideos.get(position).getPath(), imageView, option);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the view itself, so identity is the
            // whole test.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imv_select) {
            Video video = mTotalVideos.get(mCurrentPosition);
            List<Video> selectedPhotos = mSelectedVideos;
            // Only adding is blocked at the cap: with a cap of 9 and 9 selected, tapping an
            // unselected video shows the tip, while tapping a selected one still deselects it.
            if (selectedPhotos.size() >= mMaxSelectCount && !video.isSelected()) {
                Util.showShortTip(getActivity(), getString(R.string.max_select_video, mMaxSelectCount));
                return;
            }
            video.setSelected(!video.isSelected());

            boolean selected = video.isSelected();
            // Removes only when the video is in the list, and adds only after it turned selected,
            // which means it was unselected before the tap.
            if (selectedPhotos.contains(video) && !selected) {
                selectedPhotos.remove(video);
            } else if (selected) {
                selectedPhotos.add(video);
            }

            int color = getResources().getColor(selected ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);

        } else if (i == R.id.iv_play) {
            Activity activity = getActivity();
            if (activity == null) return;
            String path = mTotalVideos.get(mCurrentPosition).getPath();
            Intent intent = IntentUtil.getVideoIntent(getActivity(), path);
            // Checks that some installed app can handle the intent before starting it, and shows a
            // tip instead when none can.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                Util.showShortTip(activity, getString(R.string.no_available_player));
                return;
            }
            startActivity(intent);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Acts only for ZoomImageView views with a listener set, but always returns true, so the
        // long click is consumed either way.
        if (v instanceof ZoomImageView && mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemLongClick(mTotalVideos.get(mCurrentPosition));
        }
        return true;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(Video video);
    }

    /**
     * Forwards the dismissal so the caller can refresh the views that show selection state after
     * the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null)
            mOnDismissListener.onDismiss(dialog);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }
}
