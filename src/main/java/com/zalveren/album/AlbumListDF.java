/*
 * Abstract bottom-sheet dialog that lists albums and marks one as selected; subclasses fill
 * mAlbumList and mSelectPosition, supply the adapter and handle clicks. onCreate fixes a row
 * height of 80 dp and a height cap of nine tenths of the screen. onCreateDialog builds the list
 * and scrolls to the selected row. onStart then holds the sheet to the cap only when the rows
 * would be taller than it, and expands the sheet when the selection is past the first row.
 */
package com.zalveren.album;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tg.album.R;
import com.zalveren.album.decoration.RecycleViewDivider;
import com.zalveren.album.entity.Album;

import java.util.ArrayList;

public abstract class AlbumListDF<T extends Album> extends BottomSheetDialogFragment {

    private int mPeekHeightMax;
    private int mItemHeight;

    /**
     * Index into mAlbumList of the album to mark; read in onCreateDialog and onStart.
     */
    protected int mSelectPosition;
    protected ArrayList<T> mAlbumList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it the list and the selection, across
        // configuration changes.
        setRetainInstance(true);
        float density = getResources().getDisplayMetrics().density;
        // Row height in pixels assumed for sizing; for example, 80 dp at density 2.0 gives 160.
        mItemHeight = (int) (density * 80);
        // Divides before multiplying, so a 2005-pixel screen gives 2005 / 10 * 9 = 1800.
        mPeekHeightMax = getScreenHeight() / 10 * 9;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Inflated with no parent because the dialog becomes its parent through setContentView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.album_list_df, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
        AlbumListAdapter<T> adapter = getAdapter();
        // The selection and the click listener are set before setAdapter so that rows created on
        // first layout get both the check mark and the click handler.
        adapter.setSelectPosition(mSelectPosition);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(mSelectPosition);
        dialog.setContentView(inflate);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Estimated content height; for example, 30 albums at 160 px each gives 4800 px. At or
        // under the cap, the sheet keeps its default size.
        int totalHeight = mAlbumList.size() * mItemHeight;
        if (totalHeight <= mPeekHeightMax) {
            return;
        }
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material library's id for the container that holds the sheet
        // content.
        View bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            FrameLayout bottomFrameLayout = (FrameLayout) bottomSheet;
            ViewGroup.LayoutParams layoutParams = bottomFrameLayout.getLayoutParams();
            // Fixes the sheet height at the cap so the list scrolls inside it.
            layoutParams.height = mPeekHeightMax;
            bottomFrameLayout.setLayoutParams(layoutParams);
            // When the selected row is not the first, the sheet opens to its full height instead
            // of its peek height.
            if (mSelectPosition > 0) {
                BottomSheetBehavior.from(bottomFrameLayout)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    private int getScreenHeight() {
        // Uses the real display size on API levels above 17, and otherwise the display metrics
        // height.
        if (Build.VERSION.SDK_INT > 17) {
            Activity activity = getActivity();
            if (activity == null) {
                return 0;
            }
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            return point.y;
        }
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Called from onCreateDialog; onStart sizes the sheet from mAlbumList, so the adapter is
     * expected to show that list.
     */
    public abstract AlbumListAdapter<T> getAdapter();

    /**
     * Receives row clicks through the adapter listener set in onCreateDialog.
     */
    public abstract void onItemClick(ViewGroup parent, View view, T item, int position);
}
