/*
 * Shows a two-column grid of live anchors with pull-to-refresh and load-more, fetched page by page
 * from /Room/GetLockHotLive. Blacklisted users are filtered out of each page. onViewCreated sets
 * up the grid, listeners and adapter, then loads page 1. getData sends the request, and
 * httpCallback or httpFail then update the shared anchorList and page counter on the main thread.
 * A first page that comes back empty or fails leaves one empty Anchor placeholder in the list,
 * which spans both columns and stops load-more. The fragment stays registered with EventBus from
 * onCreate to onDestroy, so it can drop users as they are blacklisted.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.fragment.BaseFragment;
import com.network.http.RequestParam;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.NearFragmentBinding;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.model.event.EventScrolling;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.adapter.NearAdapter;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.ui.view.ClassicsNoneFooter;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.MiUiUtils;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePasswordFragment extends BaseFragment {
	private NearFragmentBinding mDatabing;
	/**
	 * Passed into NearAdapter, so changes here show after notifyDataSetChanged. Item 0 doubles as
	 * a state flag: either the empty placeholder, or its view type, which steers refresh and the
	 * llFindSimilar click.
	 */
	protected ArrayList<Anchor> anchorList = new ArrayList<>();
	private NearAdapter adapter;
	/**
	 * Next page to request. It starts at 1, advances only after a page loads successfully, and is
	 * reset to 1 by refresh.
	 */
	private int page = 1;

	/**
	 * Taken from the latest response. Load-more stops once page exceeds it.
	 */
	private int totalPage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here is paired with unregister in onDestroy, so onEvent receives blacklist
		// events for the whole fragment lifetime.
		EventBus.getDefault().register(HomePasswordFragment.this);
	}

	private void loadData() {
		page = 1;
		getData(page);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mDatabing = DataBindingUtil.inflate(inflater, R.layout.near_fragment, container, false);
		return mDatabing.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		mDatabing.swipeLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
		mDatabing.swipeLayout.setRefreshFooter(new ClassicsNoneFooter(getActivity()));
        mDatabing.swipeLayout.setHeaderHeight(80f);
        mDatabing.swipeLayout.setFooterHeight(0f);

        adapter = new NearAdapter(getActivity(), anchorList, 0);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		mDatabing.recyclerView.setLayoutManager(gridLayoutManager);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// With a span count of 2, the placeholder fills a whole row, while normal anchors
				// take one column each and so sit two per row.
				if (((HomePasswordFragment.this.anchorList.get(0)).isEmpty())) {
					return gridLayoutManager.getSpanCount();
				} else {
					return 1;
				}
			}
		});
        setListener();
        mDatabing.recyclerView.setAdapter(adapter);
		loadData();
	}

	private void setListener() {
		mDatabing.swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Example: with totalPage 3, three successful loads leave page at 4, so a further
				// load-more only shows the no-data tip.
				if (page > totalPage) {
					Tip.show(R.string.no_data);
					mDatabing.swipeLayout.finishLoadMore();
				} else if (page == 1 && (anchorList.isEmpty() || anchorList.get(0).isEmpty())) {
					mDatabing.swipeLayout.finishLoadMore();
				} else {
					HomePasswordFragment.this.getData(page);
				}
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Refresh is skipped only while nothing has loaded yet and the list is empty or
				// its first item has view type 1.
				if (page == 1 && (anchorList.isEmpty() || anchorList.get(0).getIsViewType() == 1)) {
					mDatabing.swipeLayout.finishRefresh();
				} else {
					onRefreshLoad();
				}
			}
		});
        adapter.setOnItemClickListener((view, view1, anchor, position) -> {
            if (!ButtonQuickClickUtil.isFastDoubleClick()) {

                if (!anchor.isEmpty()) {
                    // The stream URL is converted to RTMP and written back onto the shared anchor
                    // before the room opens. The whole anchorList goes along as follow_list.
                    String flow = anchor.getFlv();
                    flow = StringUtil.convertToRtmp(flow);
                    anchor.setFlv(flow);
                    Intent intent = RoomActivity.getIntent(getActivity(), anchor);
                    intent.putParcelableArrayListExtra("follow_list", anchorList);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClick((view, position) -> {
            if (view.getId() == R.id.llFindSimilar) {
                // View type 0 switches the parent HomeFragment to tab 1. View type 1 opens this
                // app's settings page, using a MIUI-specific intent on MIUI devices and the
                // standard application-details screen elsewhere.
                if(anchorList.get(0).getIsViewType() == 0){
                    ((HomeFragment)getParentFragment()).selectFragment(1);
                } else if(anchorList.get(0).getIsViewType() == 1){
                    Intent intent;
                    if(MiUiUtils.isMiUi()){
                        intent = MiUiUtils.getSettingPermissionsIntent("com.zalveren.bunnylive");
                    }else{
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", "com.zalveren.bunnylive", null);
                        intent.setData(uri);
                    }
                    EasyPermission.startAppSettingsScreen(this, intent, EasyPermission.SETTINGS_REQ_CODE);
                }
            }
        });
        mDatabing.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                EventScrolling eventScrolling = new EventScrolling();
                // Idle maps to action 273 and dragging to 272. Any other state is still posted,
                // with its action left unset.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        eventScrolling.setAction(273);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        eventScrolling.setAction(272);
                        break;
                }
                EventBus.getDefault().post(eventScrolling);
            }
        });
    }



	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void getData(int page) {
		RequestParam pairs = new RequestParam();
		pairs.add("useridx", User.get().getIdx());
		pairs.add("page", page);
		pairs.setLink(Constants.getLives("/Room/GetLockHotLive"));
		// The method's page parameter shadows the field. httpCallback reads the field, which still
		// equals the requested page because it only advances after success.
		Disposable disposable = HttpSender.get().from(pairs, new DataParser<PageList<Anchor>>() {

		}).observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
					mDatabing.swipeLayout.finishRefresh();
					mDatabing.swipeLayout.finishLoadMore();
				})
				.subscribe(toBeProcessList -> httpCallback(toBeProcessList), throwable -> onGetDataError(throwable));
		addDisposable(disposable);
	}

	private void httpCallback(PageList<Anchor> toBeProcessList) {
		totalPage = toBeProcessList.getTotalPage();
		List<Anchor> anchors = toBeProcessList.getList();
		// An empty first page is handled like a failure, which shows the placeholder.
		if (page == 1 && anchors.isEmpty()) {
			httpFail();
			return;
		}
		// Old entries are cleared only when page 1 has data, so a refresh that fails or returns
		// nothing does not wipe the list before httpFail replaces it.
		if (page == 1 && !anchors.isEmpty()) {
			anchorList.clear();
		}
		
        //黑名单过滤
        if (anchors != null && anchors.size() > 0) {
            // After removing an item, i is decremented so the element that shifted into index i is
            // checked too. Without this, back-to-back blacklisted anchors would be skipped.
            for (int i = 0; i < anchors.size(); i++) {
                if (BlackListManager.getInstance().isInBlackList(anchors.get(i).getUserIdx())) {
                    anchors.remove(i);
                    i--;
                }
            }
        }
		Util.removeDuplicate(anchorList, anchors);
		adapter.notifyDataSetChanged();
		// Advancing only here keeps a failed load-more retrying the same page.
		page++;
	}

	private void httpFail() {
		mDatabing.swipeLayout.finishRefresh();
		mDatabing.swipeLayout.finishLoadMore();
		anchorList.clear();
        Anchor anchor = new Anchor();
        anchor.setEmpty(true);
		List<Anchor> list = new ArrayList<>();
		list.add(anchor);
		Util.removeDuplicate(anchorList, list);
		adapter.notifyDataSetChanged();
		// The error toast appears only for a first-page failure while the fragment is visible to
		// the user.
		if (page == 1 && getUserVisibleHint()) {
			Toast.makeText(getActivity(), getResources().getString(R.string.common_error), Toast.LENGTH_SHORT).show();
		}
	}


	private void onRefreshLoad() {
		page = 1;
		loadData();
	}

	/**
	 * Called as the error consumer in getData, which ignores the returned value.
	 */
	public boolean onGetDataError(Throwable throwable) {
		httpFail();
		return false;
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventAddBlackUser eventAddBlackUser) {
		// Events that are null or carry user index 0 are ignored. The same backward step as in
		// httpCallback removes every entry for the user, even adjacent duplicates.
		if (eventAddBlackUser != null && eventAddBlackUser.getUseridx() != 0) {
			for (int i = 0; i < anchorList.size(); i++) {
				if (anchorList.get(i).getUserIdx() == eventAddBlackUser.getUseridx()) {
					anchorList.remove(i);
					i--;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so EventBus stops delivering to, and holding, a
		// destroyed fragment.
		EventBus.getDefault().unregister(HomePasswordFragment.this);
	}
}
