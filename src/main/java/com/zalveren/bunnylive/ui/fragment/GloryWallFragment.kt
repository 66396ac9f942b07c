/*
 * Lists the current user's glory titles in a three-column pull-to-refresh grid and opens a detail
 * dialog for a tapped title. getGloryList parses the response into the gloryBeans list that the
 * adapter reads, then toggles between the grid and a no-data view. The list reloads on every
 * resume, on each pull-to-refresh and whenever a detail dialog closes.
 */
package com.zalveren.bunnylive.ui.fragment

import android.annotation.SuppressLint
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
import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.databinding.FragmentGloryWallBinding
import com.zalveren.bunnylive.model.GloryBean
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.net.HttpSender
import com.zalveren.bunnylive.net.parse.DataParser
import com.zalveren.bunnylive.ui.adapter.GloryWallAdapter
import com.zalveren.bunnylive.ui.view.ClassicsHeader
import com.zalveren.bunnylive.util.Constants
import com.zalveren.bunnylive.util.GsonUtil
import com.zalveren.bunnylive.util.Tip
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class GloryWallFragment : BaseFragment() {


    private var mBinding: FragmentGloryWallBinding?=null
    private val gloryBeans = mutableListOf<GloryBean>()
    private var gloryAdapter: GloryWallAdapter?=null




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must run before getGloryList, which dereferences mBinding with !! and would throw
        // while it is still null.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_glory_wall,container,false)
        gloryAdapter = GloryWallAdapter(gloryBeans)
        mBinding!!.recyclerView.adapter=gloryAdapter
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        mBinding!!.recyclerView.layoutManager=gridLayoutManager
        mBinding!!.swipeLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // Three columns match the span count, the 16dp gaps are converted to pixels, and there is
        // no spacing on the outer edges.
        mBinding!!.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenUtils.dip2px(requireContext(), 16f),
                false
            )
        )
        mBinding!!.swipeLayout.setHeaderHeight(80f);
        mBinding!!.swipeLayout.setFooterHeight(0f);
        mBinding!!.swipeLayout.setOnRefreshListener {
            getGloryList()
        }
        gloryAdapter!!.setOnItemClickListener(object : OnItemClickListener<GloryBean> {
            override fun onItemClick(parent: ViewGroup?,view: View?, bean: GloryBean?,position: Int) {
                // The detail dialog receives the bean at the clicked position, with false as its
                // second argument. Closing it triggers a fresh fetch.
                MedalGloryDetailDialogFragment.newInstance(gloryBeans[position],false).apply {
                    addOnDismissListener {
                        getGloryList()
                    }
                }.show(activity?.supportFragmentManager)
            }
        })
        return mBinding!!.root
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        getGloryList()
    }

    @SuppressLint("CheckResult")
    fun getGloryList(){
        val param = RequestParam(Constants.getLives("/UserInfo/GetUserTitleList"))
        param.add("useridx",User.get().idx)
        param.add("userlanguange",AppHolder.getInstance().languageType)
        val disposable = HttpSender.get().from(param, object :
            DataParser<String>(){}).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The body is a JSON object whose title field holds the array of entries as text. That
            // text is parsed again with Gson into GloryBean objects.
            val jsonObject = JSONObject(it)
            val title = jsonObject.optString("title")
            val glorys = GsonUtil.getObject(
                title,
                object : TypeToken<List<GloryBean>>() {}.type
            ) as List<GloryBean>
            // An empty result only hides the grid and shows no_data. gloryBeans keeps whatever it
            // held before, and the adapter is not notified.
            if (glorys.isEmpty()){
                mBinding!!.recyclerView.visibility=View.GONE
                requireView().findViewById<LinearLayout>(R.id.no_data).visibility=View.VISIBLE

            }else{
                // The list is cleared and refilled in place rather than replaced, because the
                // adapter holds this same instance. notifyDataSetChanged then redraws every cell.
                gloryBeans.clear()
                gloryBeans.addAll(glorys)
                mBinding!!.recyclerView.visibility=View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.no_data).visibility=View.GONE
                gloryAdapter?.notifyDataSetChanged()
            }
            // Both the success path and the error path end the refresh animation, so a failed
            // request does not leave the header spinning.
            mBinding!!.swipeLayout.finishRefresh()
        },{
            Tip.show(it.message)
            mBinding!!.swipeLayout.finishRefresh()
        })
        // The subscription is handed to addDisposable so the base fragment tracks it instead of it
        // being dropped.
        addDisposable(disposable)
    }




}
