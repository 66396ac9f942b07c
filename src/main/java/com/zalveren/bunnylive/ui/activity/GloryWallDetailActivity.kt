/*
 * Shows one title passed in under "GLORY_KEY" and lets the user wear or remove it. onCreate fills
 * the views from the bean. onClick maps tv_up to type 0 and tv_down to type 1, and gloryOpretion
 * sends the title id, user idx and type as a JSON request. After a successful call the local
 * bean's isUse follows the new state, so the remove check in onClick uses the result of the last
 * call.
 */
package com.zalveren.bunnylive.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.network.http.RequestParam
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.GloryBean
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.net.HttpSender
import com.zalveren.bunnylive.net.parse.DataParser
import com.zalveren.bunnylive.util.Constants
import com.zalveren.bunnylive.util.GlideImageLoader
import com.zalveren.bunnylive.util.Tip
import io.reactivex.android.schedulers.AndroidSchedulers

class GloryWallDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in onCreate from the intent extra; onClick and gloryOpretion both read it.
     */
    private lateinit var gloryBean: GloryBean
    // the views of activity_glory_detail (they came from the kotlin-android-extensions synthetics)
    private val iv_photo by lazy { findViewById<ImageView>(R.id.iv_photo) }
    private val tv_title by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tv_getway by lazy { findViewById<TextView>(R.id.tv_getway) }
    private val tv_time by lazy { findViewById<TextView>(R.id.tv_time) }
    private val tv_down by lazy { findViewById<TextView>(R.id.tv_down) }
    private val tv_up by lazy { findViewById<TextView>(R.id.tv_up) }
    @SuppressLint("StringFormatMatches")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_glory_detail)
        hideBottomUIMenu()
        setTitle(R.string.glory)
        // The screen needs this extra, because the cast throws if it is missing or of another
        // type.
        gloryBean = intent.getSerializableExtra("GLORY_KEY") as GloryBean
        GlideImageLoader.load(gloryBean.titleLogoPhoto, iv_photo)
        tv_title.text = gloryBean.name
        tv_getway.text = gloryBean.content
        tv_down.setOnClickListener(this)
        tv_up.setOnClickListener(this)

        // duration must be non-null. For example, 30 is formatted into keep_for, while 1000 or
        // more shows the fixed keep_for_many text.
        if(gloryBean.duration!! < 1000){
            tv_time.text = getString(R.string.keep_for, gloryBean.duration)
        }else{
            tv_time.text = getString(R.string.keep_for_many)
        }
    }

    //隐藏底部虚拟按键
    private fun hideBottomUIMenu() {
        // API levels 12 to 18 only hide the navigation bar. From KitKat on, fullscreen and sticky
        // immersive are added, so the bars show only briefly after a swipe.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val mDecorView = window.decorView
            mDecorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_up -> {
                gloryOpretion(0)
            }
            R.id.tv_down -> {
                // An isUse of 0 means not worn, so removal is refused locally and no request is
                // sent.
                if (gloryBean.isUse == 0){
                    Tip.show(getString(R.string.not_worn))
                    return
                }
                gloryOpretion(1)
            }
            else -> {

            }
        }
    }
    /**
     * type 0 wears the title and type 1 removes it. On success isUse becomes 1 after a wear and 0
     * after a removal.
     */
    fun gloryOpretion( type: Int) {
        val requestParam = RequestParam(Constants.getLives("/UserInfo/UserSwitchTitle"))
        requestParam.add("useridx", User.get().idx)
        requestParam.add("UserTitleID", gloryBean.id)
        requestParam.add("Type", type)
        val disposable = HttpSender.json().from(requestParam, object : DataParser<String>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The server's reply string is shown as is; gloryBean takes the new worn state.
                    gloryBean = gloryBean.copy(isUse = if (type == 0) 1 else 0)
                    Tip.show(it)
                }, {
                    // On failure only the error message is shown, and gloryBean keeps its previous
                    // state.
                    Tip.show(it.message)
                })
        addDisposable(disposable)

    }
}
