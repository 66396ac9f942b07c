/*
 * Full-screen pager for viewing photos one at a time and toggling their selection, up to a limit.
 * newInstance packs the photo lists, start position, limit and view-only flag into arguments, and
 * onCreate unpacks them. onCreateView builds the pager and the counter. Page changes update
 * mCurrentPosition, the counter and the tint of the select button; a click on that button flips
 * the current photo's flag and adds it to or removes it from the selected list. Tapping a photo
 * closes the dialog, and a long press reports the photo to an optional listener.
 */
package com.zalveren.album;

import android.content.DialogInterface;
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
import com.zalveren.album.entity.PhotoItem;
import com.zalveren.album.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowseDF extends DialogFragment implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Pool of six image views, reused by position modulo six across pager pages.
     */
    private ImageView[] mZoomImageViews;
    /**
     * Photos currently chosen; the select button adds to and removes from this list, and additions
     * stop at mMaxSelectCount.
     */
    private List<PhotoItem> mSelectedPhotoItems;

    private ImageView mImvSelect;
    private TextView mTvIndicate;
    private int mMaxSelectCount;
    /**
     * Index of the page shown; the select button and long press act on this photo.
     */
    private int mCurrentPosition;
    private boolean isOnlyView;
    private List<PhotoItem> mTotalPhotoItems;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Keeps the tint and the counter in step with the page the user swipes to.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager
            .SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            boolean currentItemIsSelected = mTotalPhotoItems.get(position).isSelected();
            int color = getResources().getColor(
                    currentItemIsSelected ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);
            setIndicate(position);
        }
    };

    /**
     * Arguments survive recreation of the fragment and are read back in onCreate.
     */
    public static PhotoBrowseDF newInstance(ArrayList<PhotoItem> totalPhotoList,
                                            ArrayList<PhotoItem> selectPhotoList, int position, int maxCount, boolean onlyView) {
        PhotoBrowseDF photoBrowseDF = new PhotoBrowseDF();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("maxCount", maxCount);
        args.putBoolean("onlyView", onlyView);
        args.putParcelableArrayList("totalPhotoList", totalPhotoList);
        args.putParcelableArrayList("selectPhotoList", selectPhotoList);
        photoBrowseDF.setArguments(args);
        return photoBrowseDF;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Six slots exceed the five pages kept alive at once by an offscreen limit of two: the
        // current page plus two on each side.
        mZoomImageViews = new ImageView[6];
        Bundle arguments = getArguments();
        // Called in onCreate, before the dialog is created, so the full-screen black theme applies
        // to it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (arguments == null) {
            return;
        }
        isOnlyView = arguments.getBoolean("onlyView", false);
        mCurrentPosition = arguments.getInt("position", 0);
        // With a limit of 0, every attempt to select an unselected photo is refused.
        mMaxSelectCount = arguments.getInt("maxCount", 0);
        mTotalPhotoItems = arguments.getParcelableArrayList("totalPhotoList");
        mSelectedPhotoItems = arguments.getParcelableArrayList("selectPhotoList");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.photo_browse_activity, container, false);

        ViewPager viewPager = inflate.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(2);
        mTvIndicate = inflate.findViewById(R.id.tv_indicate);
        mImvSelect = inflate.findViewById(R.id.imv_select);
        mImvSelect.setVisibility(isOnlyView ? View.GONE : View.VISIBLE);
        mImvSelect.setOnClickListener(this);
        // The tint here comes from the first photo. When mCurrentPosition is not 0, setCurrentItem
        // below changes the page, and onPageSelected then retints for that page.
        boolean currentItemIsSelected = mTotalPhotoItems.get(0).isSelected();
        int color = getResources().getColor(
                currentItemIsSelected ? R.color.colorAccent : R.color.unselected_color);
        mImvSelect.setColorFilter(color);
        setIndicate(mCurrentPosition);
        viewPager.setAdapter(new MyPagerAdapter());
        // Added before setCurrentItem, so moving to the start position fires onPageSelected.
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        viewPager.setCurrentItem(mCurrentPosition);
        return inflate;
    }

    private void setIndicate(int position) {
        StringBuilder stringBuilder = new StringBuilder();
        // Shows a one-based counter; for example, position 2 of 10 photos reads 3/10.
        stringBuilder.append(position + 1).append("/").append(mTotalPhotoItems.size());
        mTvIndicate.setText(stringBuilder);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_select) {
            PhotoItem photoItem = mTotalPhotoItems.get(mCurrentPosition);
            List<PhotoItem> selectedPhotoItems = this.mSelectedPhotoItems;
            // Refuses only additions: with 9 of 9 selected, an already selected photo can still be
            // deselected.
            if (selectedPhotoItems.size() >= mMaxSelectCount && !photoItem.isSelected()) {
                Util.showShortTip(getActivity(),
                        getString(R.string.max_select, mMaxSelectCount));
                return;
            }
            boolean selected = !photoItem.isSelected();
            photoItem.setSelected(selected);
            // Reads the flag back, and the stored value is used from here on.
            selected = photoItem.isSelected();
            // Deselecting removes the photo if the list holds it; selecting appends it.
            if (selectedPhotoItems.contains(photoItem) && !selected) {
                selectedPhotoItems.remove(photoItem);
            } else if (selected) {
                selectedPhotoItems.add(photoItem);
            }
            int color = getResources().getColor(selected ? R.color.colorAccent
                    : R.color.unselected_color);
            mImvSelect.setColorFilter(color);
        } else if (v instanceof ZoomImageView) {
            dismiss();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof ZoomImageView) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(mTotalPhotoItems.get(mCurrentPosition));
            }
        }
        // Returns true for every long press, which consumes it so no click follows.
        return true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The dismiss is passed on to the caller's listener after the fragment's own handling.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * Each page is an image view taken from the six-slot pool, and each view serves as its own
     * page key.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mTotalPhotoItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView;
            int length = mZoomImageViews.length;
            // Position 7 with six slots reuses slot 1, the view page 1 used. Each slot's view is
            // built once, with click and long-press handlers set to this fragment.
            if (mZoomImageViews[position % length] == null) {
                imageView = mZoomImageViews[position % length] = new ZoomImageView(getContext());
                imageView.setOnClickListener(PhotoBrowseDF.this);
                imageView.setOnLongClickListener(PhotoBrowseDF.this);
            } else {
                imageView = mZoomImageViews[position % length];
            }
            // A pooled view must already have been removed by destroyItem before it can be added
            // again, since a view can have only one parent.
            container.addView(imageView);
            // centerInside fits the whole photo inside the view without cropping.
            RequestOptions defaultOption = ImageLoader.getDefaultOption().centerInside();
            String path = mTotalPhotoItems.get(position).getPath();
            ImageLoader.load(path, imageView, defaultOption);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // Detaches the view but keeps it in the pool for a later position.
            container.removeView((View) object);
        }
    }

    public interface OnItemLongClickListener {
        /**
         * Callback method to be invoked when an item in this view has been click and held.
         *
         * @param photoItem the long pressed item.
         */
        void onItemLongClick(PhotoItem photoItem);
    }

}
