/*
 * Shows a bottom popup that lists a room's games in a five-column grid and routes a tap to one of
 * three actions. The init block runs in a fixed order: it inflates the content view, fills rvList
 * by matching the room's game ids against the app config, and only then binds the adapter to that
 * list. A tap on game id 10086 passes a configured URL to WebUtil.adSkip, and 10085 opens a
 * configured URL in an external app. Any other game is posted over EventBus as a room message plus
 * an open-game event, and every tap then dismisses the popup.
 */
package com.zalveren.bunnylive.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.ui.adapter.OnItemClickListener
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.manager.AppConfigManager
import com.zalveren.bunnylive.model.AppConfig
import com.zalveren.bunnylive.model.RoomGame
import com.zalveren.bunnylive.model.RoomGameList
import com.zalveren.bunnylive.model.SwitchId
import com.zalveren.bunnylive.model.event.EventLive
import com.zalveren.bunnylive.model.event.EventRoomMessage
import com.zalveren.bunnylive.ui.adapter.GameListAdapter
import com.zalveren.bunnylive.util.WebUtil

import org.greenrobot.eventbus.EventBus

class GameListPopupWindow(private val context: Context, private val gameList: RoomGameList) :
    PopupWindow(context) {

    /**
     * Holds the config entries shown in the grid. initData fills it once, and the adapter is given
     * this same list, so it must be filled before initRecyclerView runs.
     */
    private val rvList = ArrayList<AppConfig.RoomGameBean>()

    /**
     * The order matters: initRecyclerView looks up rv_game in the contentView that initPopupWindow
     * sets, and it reads the rvList that initData fills.
     */
    init {
        initPopupWindow()
        initData()
        initRecyclerView()
    }

    private fun initPopupWindow() {
        contentView = View.inflate(context, R.layout.popup_game_list, null)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.bottomSheetDialog
        // A transparent drawable leaves the popup's look entirely to the inflated layout.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    private fun initData() {
        // Ids with no matching config entry are skipped, and a null game_id list leaves the grid
        // empty; e.g. room ids [3, 1, 9] with config entries for 1 and 3 give [3, 1].
        val roomGame = AppConfigManager.getInstance().roomgame
        // keep the order of the room's game ids, taking the first configured game for each
        gameList.game_id?.forEach { gameId ->
            val bean = roomGame.firstOrNull { gameBean -> gameBean.game_id == gameId }
            if (bean != null) {
                rvList.add(bean)
            }
        }
    }

    private fun initRecyclerView() {
        val rvGame = contentView.findViewById<RecyclerView>(R.id.rv_game)
        // Five items per row, so seven games fill two rows of five and two.
        rvGame.layoutManager = GridLayoutManager(context, 5)
        val adapter = GameListAdapter(rvList)
        rvGame.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener<AppConfig.RoomGameBean> {
            override fun onItemClick(
                parent: ViewGroup?,
                view: View?,
                model: AppConfig.RoomGameBean?,
                pos: Int
            ) {
                // Only ids 10086 and 10085 get their own handling; every other game goes through
                // the event bus.
                if (model!!.game_id == 10086) {
                    val data = AppConfigManager.getInstance().getData(SwitchId.GAME_URL)
                    // When the switch entry is missing or its data is empty, an empty url is still
                    // passed on.
                    val url = if (data != null && !TextUtils.isEmpty(data.data)) data.data else ""
                    WebUtil.adSkip(context, url, 0)
                } else if (model.game_id == 10085) {
                    val data = AppConfigManager.getInstance().getData(SwitchId.FISH_GAME)
                    val url = if (data != null && !TextUtils.isEmpty(data.data)) data.data else ""
                    openBrowser(url)
                } else {
                    // Builds a RoomGame from the bean and posts it with message code 40012,
                    // followed by the open-game event, in that order.
                    val game = RoomGame(model)
                    EventBus.getDefault().post(EventRoomMessage(40012, game))
                    EventBus.getDefault().post(EventLive(EventLive.OPEN_GAME_ACTION))
                }
                // Runs after every branch, so the popup closes whether or not a page was opened.
                dismiss()
            }
        })
    }

    /**
     * Sends a VIEW intent for the url through the popup's context. Uri.parse does not check the
     * url, so a link that no app handles ends in the catch below.
     */
    fun openBrowser(url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this link, so nothing is opened.
        }
    }
}
