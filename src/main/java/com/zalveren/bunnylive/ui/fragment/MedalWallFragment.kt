/*
 * Shows the signed-in user's medals in a three-column pull-to-refresh grid and opens a detail
 * dialog when a medal is tapped. The list is fetched on every resume, on each pull-to-refresh, and
 * whenever the detail dialog is dismissed. Each fetch parses the "medal" field of the JSON
 * response into MedalBean items, refills the gloryBeans list the adapter was built from, and
 * switches between the grid and the no_data view. Results are observed on the main thread, and the
 * subscription is handed to addDisposable. The click handler reads gloryBeans by position, so the
 * list and the adapter's rows must stay in step.
 */
package com.zalveren.bunnylive.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.app.ui.adapter.OnItemClickListener
import com.app.ui.fragment.BaseFragment
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.network.http.RequestParam
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.databinding.FragmentMedalWallBinding
import com.zalveren.bunnylive.model.GloryBean
import com.zalveren.bunnylive.model.MedalBean
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.net.HttpSender
import com.zalveren.bunnylive.net.parse.DataParser
import com.zalveren.bunnylive.ui.adapter.MedalWallAdapter
import com.zalveren.bunnylive.ui.view.ClassicsHeader
import com.zalveren.bunnylive.util.Constants
import com.zalveren.bunnylive.util.GsonUtil
import com.zalveren.bunnylive.util.Tip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONObject

class MedalWallFragment : BaseFragment() {
    /**
     * Holds the medals shown in the grid; getGloryList refills it in place and then calls
     * notifyDataSetChanged on the adapter built from it.
     */
    private val gloryBeans: ArrayList<MedalBean> = ArrayList()
    private var gloryAdapter: MedalWallAdapter? = null
    private var mBinding: FragmentMedalWallBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_medal_wall, container, false)
        gloryAdapter = MedalWallAdapter(gloryBeans)
        mBinding!!.recyclerView.adapter = gloryAdapter
        // Three columns, the same span count passed to GridSpacingItemDecoration below, so change
        // both together.
        val mGridLayoutManager = GridLayoutManager(requireContext(), 3)
        mBinding!!.recyclerView.layoutManager = mGridLayoutManager

        mBinding!!.swipeLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        mBinding!!.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(requireContext(), 16f), false))
        mBinding!!.swipeLayout.setHeaderHeight(80f)
        mBinding!!.swipeLayout.setFooterHeight(0f)
        mBinding!!.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Pull-to-refresh only refetches; getGloryList ends the refresh animation on both
                // success and failure.
                getGloryList()
            }
        })
        gloryAdapter!!.setOnItemClickListener(object : OnItemClickListener<MedalBean> {
            override fun onItemClick(parent: ViewGroup?, view: View?, t: MedalBean?, position: Int) {
                // Medals with medalStatus 2 do nothing on tap, and any other status opens the
                // detail dialog; the item is read from gloryBeans by position, not from the t
                // argument.
                if (gloryBeans[position].medalStatus != 2) {
                    // Maps the MedalBean into a GloryBean: medalID fills two slots and medalLogo
                    // two, the current user's idx is attached, and the final flag is true only for
                    // status 1 (status 0 gives false, status 1 gives true).
                    val gloryBean = GloryBean(gloryBeans[position].medalID, 0, gloryBeans[position].id
                            , gloryBeans[position].medalName, gloryBeans[position].medalID
                            , gloryBeans[position].medalLogo, gloryBeans[position].medalLogo
                            , gloryBeans[position].medalContent, gloryBeans[position].medalStatus
                            , User.get().idx, gloryBeans[position].medalStatus == 1)
                    val dialog = MedalGloryDetailDialogFragment.newInstance(gloryBean, true)
                    // Refetching on dismiss lets the grid show any change made in the dialog.
                    dialog.addOnDismissListener {
                        getGloryList()
                    }
                    dialog.show(activity?.supportFragmentManager)
                }
            }
        })
        return mBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Fetching here covers both the first display and every return to this screen.
        getGloryList()
    }

    private fun getGloryList() {
        // The request carries the user's idx and the app's language type.
        val param = RequestParam(Constants.getLives("/UserInfo/GetUserMedalList"))
        param.add("useridx", User.get().idx)
        param.add("userlanguange", AppHolder.getInstance().languageType)
        val disposable = HttpSender.get().from(param, object : DataParser<String?>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { data -> // 成功
            val jsonObject = JSONObject(data)
            val medalList = jsonObject.optString("medal")

            // The "medal" value is a JSON array string, parsed by Gson into a list of MedalBean
            // using the TypeToken's type.
            val gson = GsonUtil.getObject<List<MedalBean>>(medalList, object : TypeToken<List<MedalBean?>?>() {}.type)
            if (gson.isEmpty()) {
                mBinding!!.recyclerView.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
            } else {
                // Clearing before addAll replaces the whole list rather than appending to the
                // previous fetch.
                gloryBeans.clear()
                gloryBeans.addAll(gson)
                mBinding!!.recyclerView.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
                gloryAdapter?.notifyDataSetChanged()
            }

            // Runs on both branches, so the refresh spinner stops even when the list is empty.
            mBinding!!.swipeLayout.finishRefresh()
        }, Consumer { e -> 
            Tip.show(e.message)
            mBinding!!.swipeLayout.finishRefresh()
        })
        // Registered with the base fragment so the request's subscription is not left untracked.
        addDisposable(disposable)
    }
}
