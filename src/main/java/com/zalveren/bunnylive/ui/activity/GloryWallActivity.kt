/*
 * Shows the current user's titles in a three-column grid, opens a detail screen for the tapped
 * one, and reloads the list from the server on every resume and on each pull-to-refresh.
 * getGloryList sends the user's idx and language, reads the list from the reply's "title" field
 * and refills gloryBeans in place, which is the same list the adapter was built over, so
 * notifyDataSetChanged is enough to redraw. A separate no-data view takes the grid's place when
 * the server returns an empty list. Each request's disposable is passed to addDisposable.
 */
package com.zalveren.bunnylive.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.network.http.RequestParam
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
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
import java.io.Serializable
import org.json.JSONObject

class GloryWallActivity: BaseActivity() {
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private val gloryBeans = arrayListOf<GloryBean>()
    private var gloryAdapter: GloryWallAdapter? = null
    // the views of activity_glory_wall (they came from the kotlin-android-extensions synthetics)
    private val recycler_view by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val swipe_layout by lazy { findViewById<SmartRefreshLayout>(R.id.swipe_layout) }
    private val no_data by lazy { findViewById<View>(R.id.no_data) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_glory_wall)
        setTitle(R.string.glory)
        gloryAdapter = GloryWallAdapter(gloryBeans)

        recycler_view.adapter = gloryAdapter
        val glm = GridLayoutManager(this, 3)
        recycler_view.layoutManager = glm
        swipe_layout.setRefreshHeader(ClassicsHeader(this))

        // The span count of 3 matches the GridLayoutManager above, and the 16dp gap is converted
        // to pixels for this screen.
        val decoration = GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 16F), false)
        recycler_view.addItemDecoration(decoration)
        swipe_layout.setHeaderHeight(80F)
        swipe_layout.setFooterHeight(0F)
        swipe_layout.setOnRefreshListener {
            getGloryList()
        }
        gloryAdapter!!.setOnItemClickListener { _, _, _, i->
            val intent = Intent(this, GloryWallDetailActivity::class.java)
            // The click position indexes gloryBeans directly, which holds because the adapter
            // shows this list; the detail screen reads the bean back under the same "GLORY_KEY".
            intent.putExtra("GLORY_KEY", gloryBeans[i] as Serializable)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so this is the first load too, and coming back
        // from the detail screen picks up a changed worn state.
        getGloryList()
    }


    private fun getGloryList() {
        val requestParam = RequestParam(Constants.getLives("/UserInfo/GetUserTitleList"))
        requestParam.add("useridx", User.get().idx)
        requestParam.add("userlanguange",AppHolder.getInstance().languageType)
        val disposable = HttpSender.get().from(requestParam, object : DataParser<String>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The list comes as a JSON string inside the "title" field, and the TypeToken
                    // keeps the GloryBean element type for Gson.
                    val string = JSONObject(it).optString("title")
                    val type = object : TypeToken<List<GloryBean>>() {}.type
                    val list: List<GloryBean> = GsonUtil.getObject(string, type)
                    // An empty reply only swaps the views; gloryBeans keeps its old items behind
                    // the hidden grid.
                    if (list.isEmpty()) {
                        recycler_view.visibility = View.GONE
                        no_data.visibility = View.VISIBLE
                    } else {
                        gloryBeans.clear()
                        gloryBeans.addAll(list)
                        recycler_view.visibility = View.VISIBLE
                        no_data.visibility = View.GONE
                        gloryAdapter?.notifyDataSetChanged()
                    }
                    // finishRefresh runs on both success and error, so the refresh header stops in
                    // either case.
                    swipe_layout.finishRefresh()
                }, {
                    Tip.show(it.message)
                    swipe_layout.finishRefresh()
                })
        addDisposable(disposable)
    }

}
