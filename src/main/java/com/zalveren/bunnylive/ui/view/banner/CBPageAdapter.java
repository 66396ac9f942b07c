package com.zalveren.bunnylive.ui.view.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalveren.bunnylive.third.banner.OnItemClickListener;

import java.util.List;

/**
 * Pages for a banner. When looping, it reports many copies of the data so the pager can be swiped
 * on in either direction; every adapter position maps back to a data position.
 */
public class CBPageAdapter<T> extends PagerAdapter {

    /** Copies of the data offered while looping. */
    static final int LOOP_COPIES = 300;

    private final CBViewHolderCreator holderCreator;
    private final List<T> datas;
    private boolean canLoop = true;
    private OnItemClickListener onItemClickListener;

    public CBPageAdapter(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
    }

    public int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        return realCount == 0 ? 0 : position % realCount;
    }

    boolean isLooping() {
        return canLoop && getRealCount() > 1;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return isLooping() ? getRealCount() * LOOP_COPIES : getRealCount();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int realPosition = toRealPosition(position);
        Holder<T> holder = holderCreator.createHolder();
        View view = holder.createView(container.getContext());
        holder.updateUI(container.getContext(), realPosition, datas.get(realPosition));
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(realPosition);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Rebuild every page on notifyDataSetChanged, so changed data shows at once.
        return POSITION_NONE;
    }
}
