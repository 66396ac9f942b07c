/*
 * Shows the user's task list from the server in a pull-to-refresh recycler view and lets the user
 * act on each task. fetchInfo loads the list when the screen is first created or resumed, on each
 * pull and after each action. A task whose status is 1 gets its reward claimed through
 * fetchReWard. A task whose status is 0 and which has a jump type opens another screen or the
 * sign-in dialog through goto_. The adapter holds the same list object as activeDataList, so fresh
 * data is copied into that list, followed by notifyDataSetChanged. Every request's subscription
 * goes to addDisposable.
 */
package com.zalveren.bunnylive.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.ui.adapter.OnItemClickListener
import com.network.http.RequestParam
import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.databinding.ActivityTasksBinding
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity
import com.zalveren.bunnylive.model.TaskBean
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.net.HttpSender
import com.zalveren.bunnylive.net.HttpWrapper
import com.zalveren.bunnylive.ui.adapter.TasksAdapter
import com.zalveren.bunnylive.ui.fragment.SignFragmentDialog
import com.zalveren.bunnylive.ui.view.ClassicsHeader
import com.zalveren.bunnylive.ui.view.ClassicsNoneFooter
import com.zalveren.bunnylive.util.Constants
import com.zalveren.bunnylive.util.GsonUtil
import com.zalveren.bunnylive.util.L
import com.zalveren.bunnylive.util.Tip
import com.zalveren.bunnylive.net.parse.DataParser

import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import org.json.JSONObject

class TasksActivity : BaseActivity() {

    private var mBinding: ActivityTasksBinding? = null
    private var tasksAdapter: TasksAdapter? = null
    /**
     * The adapter is built around this same instance, so it must be cleared and refilled in place,
     * never reassigned.
     */
    private var activeDataList: ArrayList<TaskBean>? = null
    private var mSignFragmentDialog: SignFragmentDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindingInflate(R.layout.activity_tasks)
        setTitle(R.string.task_center)
        activeDataList = ArrayList()
        tasksAdapter = TasksAdapter(activeDataList!!)
        mBinding!!.taskRecyclerView.adapter = tasksAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        mBinding!!.taskRecyclerView.layoutManager = linearLayoutManager
        tasksAdapter!!.setOnItemClickListener(object : OnItemClickListener<TaskBean> {
            override fun onItemClick(group: ViewGroup?, view: View?, item: TaskBean, position: Int) {
                // Status 1 claims the reward. Status 0 with a non-zero jumpType navigates, so
                // status 0 with jumpType 2 opens recharge. All other combinations do nothing.
                if (item.missionStatus == 1) {
                    fetchReWard(item.missionID)
                } else if (item.missionStatus == 0 && item.jumpType != 0) {
                    if (view != null)
                        goto_(item.jumpType, view);
                }
            }
        })

        mBinding!!.swipeLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding!!.swipeLayout.setRefreshFooter(ClassicsNoneFooter(this))
        // The footer is given zero height, so only the 80-high refresh header is visible. A pull
        // calls fetchInfo, which stops the refresh on both success and error.
        mBinding!!.swipeLayout.setHeaderHeight(80f)
        mBinding!!.swipeLayout.setFooterHeight(0f)
        mBinding!!.swipeLayout.setOnRefreshListener { fetchInfo() }

    }

    private fun goto_(jumpType: Int, view: View)     // View 为活动、跳转关联的 view ,一般不用.
    {
        L.e(jumpType.toString())
        // jumpType 1 opens the home screen with a task target extra and closes this screen.
        // jumpType 2 opens recharge, and jumpType 3 checks sign-in status. Any other value only
        // reloads the list.
        when (jumpType) {
            1 -> {
                val intent = Intent(this@TasksActivity, HomeActivity::class.java)
                intent.putExtra("task_target", 1);
                startActivity(intent)
                finish()
            }
            2 -> {
                startActivity(Intent(this@TasksActivity, GoogleRechargeActivity::class.java))
            }
            3 -> {
                checkSign()
            }
            else -> {
            }
        }
        // This runs after every branch, including jumpType 1, where finish() has already been
        // called.
        fetchInfo()
    }

    /**
     * Asks the server for the current user's sign-in value, then shows a sign-in dialog built from
     * the returned Int. The dialog is kept in mSignFragmentDialog.
     */
    private fun checkSign() {
        val user = User.get()
        addDisposable(HttpWrapper.checkSign(user.idx)
                .subscribe(Consumer<Int>() {
                    mSignFragmentDialog = SignFragmentDialog.newInstance(it)
                    mSignFragmentDialog?.show(supportFragmentManager)
                }))
    }

    /**
     * Reloading here means returning from the home, recharge or sign-in flows shows updated task
     * statuses.
     */
    override fun onResume() {
        super.onResume()
        fetchInfo()
    }

    /**
     * Sends the user idx and language, parses the response's "mission" field into TaskBean
     * objects, and updates the views on the main thread.
     */
    private fun fetchInfo() {
        val param = RequestParam(Constants.getLives("/UserInfo/GetUserMissionList"))
        val user = User.get()
        param.add("useridx", user.idx)
        param.add("userlanguange", AppHolder.getInstance().languageType)
        addDisposable(HttpSender.get().from(param, object : DataParser<String>() {})
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String>() {
                    var taskBeans: List<TaskBean> = GsonUtil.getObject(JSONObject(it).optString("mission"), object : TypeToken<List<TaskBean>>() {
                    }.type)
                    // An empty result hides the list and shows the no-data view. activeDataList
                    // keeps its old contents, because it is only cleared when there are new tasks
                    // to add.
                    if (taskBeans.isEmpty()) {
                        mBinding!!.taskRecyclerView.visibility = View.GONE
                        findViewById<LinearLayout>(R.id.no_task_data).visibility = View.VISIBLE
                    } else {
                        activeDataList?.clear()
                        activeDataList?.addAll(taskBeans)
                        findViewById<LinearLayout>(R.id.no_task_data).visibility = View.GONE
                        mBinding!!.taskRecyclerView.visibility = View.VISIBLE
                        tasksAdapter?.notifyDataSetChanged()
                    }
                    mBinding!!.swipeLayout.finishRefresh()

                },
                        Consumer<Throwable> {
                            Tip.show(it.message)
                            // Errors show the throwable's message and stop the refresh, leaving
                            // the current list unchanged.
                            mBinding!!.swipeLayout.finishRefresh()
                        }))
    }

    /**
     * Claims the reward for one mission with the user idx and mission ID. On success it shows a
     * toast and reloads the list so the task's new status appears. On failure it only shows the
     * error message.
     */
    private fun fetchReWard(missionID: Int) {
        val param = RequestParam(Constants.getLives("/UserInfo/UserFinishMission"))
        val user = User.get()
        param.add("useridx", user.idx)
        param.add("MissionID", missionID)
        addDisposable(HttpSender.json().from(param, object : DataParser<String>() {})
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String>() {
                    Tip.show(R.string.get_success)
                    fetchInfo()
                }
                ,
                        Consumer<Throwable> {
                            Tip.show(it.message)
                        }))
    }

}
