/*
 * Hosts an HTML game in a WebView above a horizontal strip of room seats, and links the game page
 * with the voice room. loadGameUrl builds a query from the current user and room, installs a
 * WebViewClient that serves matching asset requests from the locally stored game directory, then
 * loads the page. The page calls back through the "android" interface to report its aspect ratio,
 * which resizes the WebView on the UI thread, or a coin change; the view pushes cash and sound
 * state into the page through javascript: URLs. Seat talking indicators follow VoiceRoom's anchor
 * list, and the close and collapse buttons are reported to VoiceGameListener.
 */
package com.zalveren.bunnylive.voice.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.internal.ContextUtils
import com.network.http.RequestParam
import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.databinding.ViewVoiceGameBinding
import com.zalveren.bunnylive.manager.GameConfigManager
import com.zalveren.bunnylive.model.RoomGame
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.net.BaseSocket
import com.zalveren.bunnylive.security.MD5
import com.zalveren.bunnylive.util.AppUtil
import com.zalveren.bunnylive.voice.adapter.VoiceSmallGuestAdapter
import com.zalveren.bunnylive.voice.entity.VoiceRoom
import com.zalveren.bunnylive.voice.entity.VoiceSeatInfo
import com.zalveren.bunnylive.voice.listener.VoiceGameListener

import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class VoiceGameView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), View.OnClickListener {

    /**
     * Set in initView during construction, so the !! uses below rely on it having been inflated.
     */
    private var mBinding: ViewVoiceGameBinding? = null
    private var clickListener: VoiceGameListener? = null
    /**
     * The same list instance is handed to the adapter, so it is edited in place and the adapter
     * notified rather than replaced.
     */
    private val seatInfos: MutableList<VoiceSeatInfo> = ArrayList()
    private var voiceGuestAdapter: VoiceSmallGuestAdapter? = null
    /**
     * Game currently loaded; its URL is compared in loadGameUrl to skip reloads, and it is passed
     * to the listener on close or collapse, null before any load.
     */
    private var roomGame: RoomGame? = null

    fun setClickListener(mclickListener: VoiceGameListener) {
        this.clickListener = mclickListener
    }

    init {
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        mBinding = DataBindingUtil.inflate<ViewVoiceGameBinding>(
            LayoutInflater.from(context),
            R.layout.view_voice_game,
            this, true
        )
        mBinding!!.ivGameDropDown.setOnClickListener(this);
        mBinding!!.ivGameClose.setOnClickListener(this);
        val linearLayoutManager = LinearLayoutManager(context);
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL;
        mBinding!!.recyclerUser.layoutManager = linearLayoutManager;
        voiceGuestAdapter = VoiceSmallGuestAdapter(seatInfos)
        mBinding!!.recyclerUser.adapter = voiceGuestAdapter;
        val webSettings = mBinding!!.webGame.settings
        webSettings.javaScriptEnabled = true

        // Registered before any page loads, so the game's scripts can call android.loadSuccess and
        // android.CoinChange from the start.
        mBinding!!.webGame.addJavascriptInterface(JsInjection(this), "android")
        // Fills the seat strip at once from whatever anchors VoiceRoom already holds.
        notifySeatInfo()
    }

    /**
     * Rebuilds seats from VoiceRoom's anchor list, leaving out anchors whose idx is 0; anchors
     * with idx 0, 5 and 7 give a strip of two seats.
     */
    fun notifySeatInfo() {
        seatInfos.clear()
        for (anchor in VoiceRoom.getInstance().anchorList) {
            if (anchor.idx != 0) {
                seatInfos.add(VoiceSeatInfo(anchor))
            }
        }
        voiceGuestAdapter?.notifyDataSetChanged()
    }

    /**
     * An id of 0 stands for the local user; the shown state is forced off whenever the anchor is
     * locked, has talk closed or has isTalk false, whatever isSpeak says.
     */
    fun muteChange(id: Int, isSpeak: Boolean) {
        var accountID = id
        var isSpeak = isSpeak
        if (accountID == 0) {
            accountID = User.get().idx;
        }
        val anchor = VoiceRoom.getInstance().getAnchorWithId(accountID);
        if (anchor != null) {
            Log.d("VoiceGameView", "$accountID----$isSpeak-----${anchor.phoneNo}")
            isSpeak = (!anchor.isLock && !anchor.isCloseTalk && anchor.isTalk && isSpeak);

            //查找说话用户所在的位置
            var angoraIndex = -1;
            // Seats are matched by phoneNo rather than id; with no match angoraIndex stays -1 and
            // nothing is updated.
            for ((i, item) in seatInfos.withIndex()) {
                if (item.roomUser.phoneNo == anchor.phoneNo) {
                    angoraIndex = i;
                    break;
                }
            }
            Log.e("===", "" + (mBinding!!.recyclerUser == null))
            // The row's talk view is updated only if findViewByPosition returns it; the seat
            // entry's talking flag is set either way once the index passes the child-count check.
            if (angoraIndex >= 0 && mBinding!!.recyclerUser.childCount > angoraIndex) {
                val view = mBinding!!.recyclerUser.layoutManager?.findViewByPosition(angoraIndex)
                val talking =  view?.findViewById<VoiceSmallTalkView>(R.id.talkView)
                talking?.setTalking(isSpeak);
                seatInfos[angoraIndex].setTalking(isSpeak)
            }
        }
    }

    /**
     * Both buttons only forward an event code and the current game; with no listener set, clicks
     * do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_game_close -> {
                if (clickListener != null) {
                    clickListener!!.gameViewEvent(CLOSE_WEBGAME, roomGame)
                }
            }

            R.id.iv_game_drop_down -> {
                if (clickListener != null) {
                    clickListener!!.gameViewEvent(HIDE_WEBGAME, roomGame)
                }
            }
        }
    }


    /**
     * Only pushes cash while the view is shown; the value is concatenated into the call, so a cash
     * of 250 runs refreshGameCoin(250) in the page.
     */
    fun refreshCash() {
        if (visibility == View.VISIBLE && mBinding != null && mBinding!!.webGame != null) {
            mBinding!!.webGame.loadUrl("javascript:refreshGameCoin(" + User.get().cash + ")")
        }
    }

    /**
     * A game with the same URL as the current one is ignored, so the loaded page is not restarted.
     */
    fun loadGameUrl(mroomGame: RoomGame) {
        if (this.roomGame?.url == mroomGame.url) return
        this.roomGame = mroomGame
        addGameUrlParams(mroomGame)
    }

    /**
     * 开关声音
     * @param isOpen 开关
     */
    fun turnOnOrOffSound(isOpen: Boolean) {
        // Opening sound sends OnOffSound(0) and closing sends OnOffSound(1), so the page's
        // argument is the reverse of isOpen.
        if (isOpen) {
            findViewById<WebView>(R.id.web_game).loadUrl("javascript:OnOffSound(0)")
        } else {
            findViewById<WebView>(R.id.web_game).loadUrl("javascript:OnOffSound(1)")
        }

    }

    /**
     * Builds the query the game page receives. For loginType 0 the stored password goes through
     * MD5.encrypt first; either way the value sent is MD5.encrypt of idx followed by that
     * password, e.g. idx 42 gives encrypt("42" + password).
     */
    private fun addGameUrlParams(game: RoomGame) {

        val user: User? = User.get()
        // When User.get() returns null no page is loaded at all.
        if (user != null) {
            val isBunnyAccount = user.loginType == 0
            val password = if (isBunnyAccount) MD5.encrypt(user.password) else user.password
            val md5pwd = MD5.encrypt(user.idx.toString() + password)
            val params = RequestParam()
            params.add("user_name", user.idx)
            params.add("password", md5pwd)
            params.add("androidCode", AppUtil.getSystemVersion())
            params.add("plat_type", if (isBunnyAccount) 0 else 1)
            params.add("nickname", user.nickname)
            params.add("mac", "testmac")
            params.add("half", 1)
            // t carries the current time in milliseconds, so each load's query differs.
            params.add("t", System.currentTimeMillis())

            val announcement = VoiceRoom.getInstance().announcement
            // The owner always gets roomid; any other user gets it only while the announcement has
            // isGaming non-zero and isAllowOpenGame equal to 1.
            if (!VoiceRoom.getInstance().isVoiceOwner(User.get().idx)) {
                if (announcement.isGaming != 0 && announcement.isAllowOpenGame == 1) {
                    params.add("roomid", VoiceRoom.getInstance().roomId)
                }
            } else {
                params.add("roomid", VoiceRoom.getInstance().roomId)
            }

            gameFilter(game, params);
        }
    }

    private fun gameFilter(game: RoomGame, param: RequestParam) {
        val gameUrl = game.url
        // Everything before the last slash of the game URL: if the URL ends in /index.html, domain
        // is the URL without that segment, and requests under it are candidates for local serving.
        var domain = gameUrl.substring(0, gameUrl.lastIndexOf("/"))
        // Extensions, matched case-sensitively, mapped to the MIME type the WebView is given for
        // local files; a ConcurrentHashMap because it is read from the WebView's request thread.
        val mimeTypeList: MutableMap<String, String> = ConcurrentHashMap()
        mimeTypeList["js"] = "application/x-javascript"
        mimeTypeList["png"] = "image/png"
        mimeTypeList["jpg"] = "image/jpeg"
        mimeTypeList["jpeg"] = "image/jpeg"
        mimeTypeList["ico"] = "application/octet-stream"
        mimeTypeList["xml"] = "text/xml"
        mimeTypeList["css"] = "text/css"
        mimeTypeList["html"] = "text/html"
        mimeTypeList["vsh"] = "text/plain"
        mimeTypeList["fsh"] = "text/plain"
        mimeTypeList["txt"] = "text/plain"
        mimeTypeList["atlas"] = "application/json"
        mimeTypeList["json"] = "application/json"
        mimeTypeList["tmx"] = "text/plain"
        mimeTypeList["ExportJson"] = "application/json"
        mimeTypeList["plist"] = "text/xml"
        mimeTypeList["mp3"] = "audio/x-mpeg"
        mimeTypeList["wav"] = "audio/x-wav"
        mimeTypeList["mp4"] = "video/mp4"
        // shouldInterceptRequest runs off the UI thread; returning a response serves the file
        // locally, while super's null result lets the WebView fetch over the network.
        mBinding!!.webGame.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                var webResourceResponse: WebResourceResponse? = null
                if (url.startsWith(domain)) {
                    // A request for domain + "/img/a.png" gives key "/img/a.png", suffix "png" and
                    // a file under the game directory; a query such as "a.png?v=1" yields suffix
                    // "png?v=1", which is not in the map, so it is fetched normally.
                    var key = url.substring(domain.length, url.length)
                    try {
                        //对其中文进行解码
                        key = URLDecoder.decode(key, "UTF-8")
                        //取资源的后缀
                        val index = key.lastIndexOf(".")
                        // index > 0 needs a dot after the first character, so keys without an
                        // extension fall through to the network.
                        if (index > 0) {
                            val suffix = key.substring(index + 1, key.length)
                            val mimeType = mimeTypeList[suffix]
                            if (mimeType != null) {
                                val gamePath =
                                    GameConfigManager.getGameManager(AppHolder.getInstance()).gamePath
                                // The key keeps its leading slash, so it is appended directly to
                                // the game directory path.
                                val gameDirPath = gamePath + File.separator + game.gameDir
                                val filePath = gameDirPath + key
                                // Keys that resolve outside the game directory, for example
                                // through ".." segments, get no local response and go to the
                                // default handling.
                                if (isInsideDir(gameDirPath, filePath)) {
                                    val inputStream = FileInputStream(filePath)
                                    webResourceResponse =
                                        WebResourceResponse(mimeType, "UTF-8", inputStream)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Any failure, such as a missing local file or a malformed percent escape,
                        // hands the request back to the default loading.
                        return super.shouldInterceptRequest(view, request)
                    }
                }
                if (webResourceResponse != null) {
                    return webResourceResponse
                }

                return super.shouldInterceptRequest(view, request)
            }
        }

        // The client is installed before loadUrl, so the first page request is already
        // intercepted; the params built above are merged into game.url.
        val loadPath = param.mergeUrlAndParams(game.url)
        Log.e("===", game.url)
        mBinding!!.webGame.loadUrl(loadPath.trim())
    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks, and appends a separator to the
     * base so a sibling such as games/abc2 does not pass as inside games/abc.
     */
    private fun isInsideDir(baseDir: String, filePath: String): Boolean {
        val basePath = File(baseDir).canonicalFile.path
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return File(filePath).canonicalFile.path.startsWith(prefix)
    }

    class JsInjection(voiceGameView: VoiceGameView) {

        private var mvoiceGameView: VoiceGameView? = voiceGameView

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        fun loadSuccess(radio: Float) {
            if (mvoiceGameView != null) {
                mvoiceGameView!!.roomGameLoadSuccess(radio)
            }
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        fun CoinChange() {
            BaseSocket.getInstance().updateCash4Charge();
        }
    }

    /**
     * radio is the page's width-to-height ratio: the WebView takes the full screen width and width
     * / radio as height, so 1080 px at 1.5 gives 720 px. Posted to the UI thread because it is
     * reached from JavaScript; if the context yields no Activity nothing is resized.
     */
    @SuppressLint("RestrictedApi")
    fun roomGameLoadSuccess(radio: Float) {
        val activity = ContextUtils.getActivity(context)
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                val dm = resources.displayMetrics
                val gameWebView = findViewById<WebView>(R.id.web_game)
                val webViewParam = gameWebView.layoutParams
                webViewParam.width = dm.widthPixels
                webViewParam.height = (webViewParam.width / radio).toInt()
                gameWebView.layoutParams = webViewParam
            })
        }
    }

    /**
     * Child views are removed before destroy(); once destroyed, this WebView cannot load further
     * pages.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mBinding != null && mBinding!!.webGame != null) {
            mBinding!!.webGame.removeAllViews()
        }
        if (mBinding != null && mBinding!!.webGame != null) {
            mBinding!!.webGame.destroy()
        }
    }

    /**
     * Event codes passed to VoiceGameListener.gameViewEvent; HIDE_WEBGAME works out to 2, between
     * OPEN_MAI_LIST and OPEN_WEBGAME.
     */
    companion object {
        /**
         * 关闭游戏
         */
        const val CLOSE_WEBGAME = 0

        const val OPEN_MAI_LIST = 1

        /**
         * 打开游戏
         */
        const val OPEN_WEBGAME = 3

        /**
         * 手动点击下拉收起游戏
         */
        const val HIDE_WEBGAME = OPEN_WEBGAME - 1

    }


}
