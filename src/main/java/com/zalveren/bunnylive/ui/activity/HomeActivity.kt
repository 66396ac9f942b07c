/*
 * Hosts the main screen, where four tab fragments are swapped in one container by the app's own
 * FragmentManager and the tab icons are kept in step through switchSelect. onCreate runs the
 * startup work: a permission request, first-launch data setup, location start, device and user
 * reports, EventBus registration, and billing setup when Google Play services exist. EventBus
 * later delivers network-timeout and system-message events on the main thread, which show a dialog
 * or refresh the unread badge. On Android 8.0 and above the context is wrapped with a chosen
 * locale. Two back presses within 2 seconds end the process, and each resume restarts the
 * live-button animation, consumes pending purchases and sends a flagged user to login.
 */
package com.zalveren.bunnylive.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.app.ui.fragment.BaseFragment
import com.appsflyer.AppsFlyerLib
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.interfaces.DraweeController
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.network.http.RequestParam
import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.databinding.ActivityHomeBinding
import com.zalveren.bunnylive.db.DataBase
import com.zalveren.bunnylive.discover.ui.fragment.DiscoverFragment
import com.zalveren.bunnylive.manager.FollowManager
import com.zalveren.bunnylive.manager.FragmentManager
import com.zalveren.bunnylive.manager.GiftManager
import com.zalveren.bunnylive.manager.LoginManager
import com.zalveren.bunnylive.manager.MountsManager
import com.zalveren.bunnylive.message.model.SystemMessageCount
import com.zalveren.bunnylive.message.ui.fragment.MessageHomeFragment
import com.zalveren.bunnylive.model.Anchor
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.model.UserInfo
import com.zalveren.bunnylive.model.event.ConnectOutTimeEvent
import com.zalveren.bunnylive.model.event.EventTasks
import com.zalveren.bunnylive.net.BaseSocket
import com.zalveren.bunnylive.net.HttpSender
import com.zalveren.bunnylive.net.HttpWrapper
import com.zalveren.bunnylive.third.permission.EasyPermission
import com.zalveren.bunnylive.ui.activity.base.BaseBindingActivity
import com.zalveren.bunnylive.ui.fragment.ConnectNetOutTimeFragment
import com.zalveren.bunnylive.ui.fragment.HomeFragment
import com.zalveren.bunnylive.ui.fragment.MeFragment
import com.zalveren.bunnylive.util.Constants
import com.zalveren.bunnylive.util.DeviceIdUtil
import com.zalveren.bunnylive.util.DeviceUtil
import com.zalveren.bunnylive.util.FrescoUtil
import com.zalveren.bunnylive.util.FusedLocationClientHelper
import com.zalveren.bunnylive.util.Tip
import com.zalveren.bunnylive.util.WindowUtil
import com.zalveren.bunnylive.voice.df.OptionPlayDF
import com.zalveren.googlepay.GoogleListener
import com.zalveren.googlepay.GooglePayManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseBindingActivity<ActivityHomeBinding>(), View.OnClickListener, EasyPermission.PermissionCallback,
    GoogleListener {

    /**
     * Built once in startAnimation and reattached on every resume, so the animated image is not
     * rebuilt each time.
     */
    private var livecontroller: DraweeController? = null

    /**
     * Index into mTabViews of the tab icon currently marked selected; switchSelect reads it to
     * clear the old selection.
     */
    private var mCurrentTab = 0
    /**
     * Time in milliseconds of the last back press that showed the exit tip. It starts at 0, so the
     * first press always shows the tip.
     */
    private var exitTime: Long = 0
    private lateinit var mFragmentManger: FragmentManager
    /**
     * Assigned only when Google Play services are available, and onResume checks the same
     * condition before using it.
     */
    lateinit var googlePayManager: GooglePayManager
    private val mFragmentList = ArrayList<BaseFragment>()
    private val mTabViews = arrayListOf<ImageView>()

    companion object {

        // Starts whatever the caller's intent targets; it does not build an intent for this
        // activity.
        fun startActivity(context: Context, intent: Intent) {
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The translucent status bar is set before super.onCreate, so the window flags are in
        // place before the base class sets up the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTranslucentStatus(window)
        }
        super.onCreate(savedInstanceState)
        WindowUtil.setStatusBarFontToBlack(window)
        permissionsJudge()
        initData(savedInstanceState)
        FusedLocationClientHelper.start(this)

        setLaunchInfo()
        getUserInfo()
        // Tags crash reports with the logged-in user's idx.
        AppHolder.getInstance().firebaseCrashlytics.setUserId(User.get().idx.toString())

        EventBus.getDefault().register(this)

        // Builds an exception whose message carries device info, device id and build config, and
        // records it as a non-fatal report. The empty catch keeps any failure in gathering that
        // info from stopping startup.
        try {
            Exception(
                "${DeviceIdUtil.getDeviceInfo(AppHolder.getInstance().appContext)}" +
                    ",md5=${DeviceIdUtil.getDeviceId(AppHolder.getInstance().appContext)},info=${DeviceUtil.getBuidlConfig()}"
            ).apply {
                AppHolder.getInstance().firebaseCrashlytics.recordException(this)
            }

        } catch (e: Exception) {
        }


        // Billing is set up only when Play services report SUCCESS.
        if (onCheckGooglePlayServices())
            googlePayManager = GooglePayManager(this, this)

        getSense()
        MountsManager.getInstance().initMountsList()
    }

    override fun findView() {
        super.findView()
        initFragment()
        // Created after initFragment fills mFragmentList, so the manager sees all four fragments.
        // initView calls changeFragment on it, so findView has to have run first, or the lateinit
        // access throws.
        mFragmentManger = FragmentManager(mFragmentList, supportFragmentManager, mBinding.container.id)
    }

    override fun initData() {
        // Asks the socket for system messages newer than the last stored message id. The direct
        // onSystemMsg call then sets the badge from what is already in the database.
        BaseSocket.getInstance().systemMsgRequest(
            DataBase.getDbInstance(AppHolder.getInstance()).lastMsgId,
            User.get().idx
        )
        onSystemMsg(SystemMessageCount())
    }

    /**
     * List order fixes the tab indices used everywhere: 0 home, 1 discover, 2 message, 3 me.
     * mTabViews is filled in the same order, so one index selects both the fragment and its icon.
     */
    private fun initFragment() {
        mFragmentList.add(HomeFragment())
        mFragmentList.add(DiscoverFragment())
        mFragmentList.add(MessageHomeFragment())
        mFragmentList.add(MeFragment())

        mTabViews.add(mBinding.ivLiveTab)
        mTabViews.add(mBinding.ivDiscoverTab)
        mTabViews.add(mBinding.ivMessage)
        mTabViews.add(mBinding.ivMe)
        // mCurrentTab is 0, so switchSelect(0) clears and then sets the same icon, leaving the
        // home tab selected.
        mCurrentTab = 0
        switchSelect(0)
    }

    /**
     * index must be 0 to 3. For example, going from tab 0 to 2 deselects ivLiveTab, selects
     * ivMessage and stores 2.
     */
    private fun switchSelect(index: Int) {
        mTabViews[mCurrentTab].isSelected = false
        mTabViews[index].isSelected = true
        mCurrentTab = index
    }

    override fun initView() {
        FrescoUtil.loadUrl("res:///${R.drawable.ic_start_live}", mBinding.ivStartLive)
        mBinding.click = this

        mFragmentManger.changeFragment(0)

    }

    /**
     * Runs the request on the io scheduler and stores the result on the main thread. The empty
     * error handler gives RxJava a consumer, so a failed request is dropped instead of reaching
     * the global error handler.
     */
    private fun getSense() {
        addDisposable(
            HttpWrapper.getSense()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    AppHolder.getInstance().setSense(response?.data)
                }, {
                })
        )
    }

    private fun onCheckGooglePlayServices(): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        return instance.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    /**
     * Reports this device for the user with a fixed version string, app id and device type. The
     * request is fire-and-forget, and its disposable is tracked through addDisposable.
     */
    private fun setLaunchInfo() {
        val param = RequestParam(Constants.getLives("/UserInfo/InsertUserDevice"))
        param.add("useridx", User.get().idx)
        param.add("deviceid", DeviceUtil.getUnique())
        param.add("appversion", "2.9.0")
        param.add("appid", "30")
        param.add("devicetype", "android")
        addDisposable(HttpSender.json().from(param).subscribe())
    }

    fun getUserInfo() {
        addDisposable(
            HttpWrapper.getUserCard(User.get().idx, 2)
                .subscribe { t: UserInfo ->
                    User.get().setAvatarframe(t.userFrame)
                }
        )
    }

    /**
     * A non-null bundle means the activity is being recreated. Skipping then avoids reloading
     * follow and gift data and opening the notification room a second time from the same intent.
     */
    private fun initData(bundle: Bundle?) {
        if (bundle != null) {
            return
        }
        FollowManager.get().init()
        GiftManager.getGiftManager(this).initGiftData()
        handNotifyRoom()
    }

    /**
     * Handle the notification bar message notification click to enter the live broadcast room.
     */
    private fun handNotifyRoom() {
        val newRoomInfo = intent.getParcelableExtra<Anchor>("flag_notify")
        if (newRoomInfo != null) {
            startActivity(RoomActivity.getIntent(this, newRoomInfo))
        }
    }

    private fun permissionsJudge() {

        val permission = EasyPermission.with(this)
        // Code 102 is the value onPermissionDenied matches to open the settings prompt.
        permission.addRequestCode(102)
        permission.permissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        permission.rationale(getString(R.string.function_need_permission))
        permission.request()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermission with this activity as the callback target.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted(requestCode: Int, perms: List<String>) {
        // Once granted, device identifiers are passed to AppsFlyer.
        AppsFlyerLib.getInstance().setImeiData(DeviceUtil.getUUID())
        AppsFlyerLib.getInstance().setAndroidIdData(DeviceUtil.getUnique())
    }


    override fun onPermissionDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            102 -> {
                EasyPermission.gotoSetting(
                    this,
                    R.string.function_need_permission,
                    R.string.open_permission,
                    R.string.other,
                    null,
                    EasyPermission.SETTINGS_REQ_CODE
                )
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_live_tab -> {
                mFragmentManger.changeFragment(0)
                switchSelect(0)
            }
            R.id.iv_discover_tab -> {
                mFragmentManger.changeFragment(1)
                switchSelect(1)
            }
            R.id.iv_me -> {
                mFragmentManger.changeFragment(3)
                switchSelect(3)
            }
            R.id.iv_message -> {
                mFragmentManger.changeFragment(2)
                switchSelect(2)
            }
            R.id.ll_start_live -> {
                OptionPlayDF.getInstance().show(supportFragmentManager)
            }
        }
    }


    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unchanged; otherwise it is replaced by the
        // locale-adjusted one.
        super.attachBaseContext(newBase?.let { languageWork(it) })
    }

    // Dynamic switching language
    private fun languageWork(context: Context): Context {
        // Android 8.0 or above
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below Android 8.0 the original context is returned with no locale change.
            return context.updateResources()
        } else {
            context
        }
    }

    // Android 7.0 or above
    private fun Context.updateResources(): Context {
        val resources: Resources = resources
        // With no locale chosen in AppHolder, the context is returned as is.
        val locale = AppHolder.getInstance().locales ?: return this

        val configuration: Configuration = resources.configuration

        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))


        // Returns a new context built from the updated configuration, which attachBaseContext
        // installs as the base.
        return createConfigurationContext(configuration)

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            // If support navigation handles the press, it is consumed and the exit logic is
            // skipped.
            if (onSupportNavigateUp()) {
                return true
            }
            // Example: a press at 10000 ms sets exitTime to 10000 and shows the tip. A press at
            // 11500 gives a gap of 1500, which is not over 2000, so the process exits. A press at
            // 12500 instead would show the tip again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Tip.show(R.string.exit_app)
                exitTime = System.currentTimeMillis()
                return false
            } else {
                System.exit(0)
            }
        }
        // Any other key, or a back event that is not ACTION_DOWN, is reported as handled.
        return true
    }

    override fun getAssets(): AssetManager {
        // Asset lookups go through this activity's resources object rather than the base context's
        // own asset manager.
        return resources.assets
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getIntExtra defaults to 0, so an intent without the extra does nothing here.
        val taskTarget = intent?.getIntExtra("task_target", 0)
        if (taskTarget != null && taskTarget == 1) {
            EventBus.getDefault().post(EventTasks())
            // After posting EventTasks, the Handler bound to the main looper switches to the live
            // tab 200 ms later, through the same path as a tap.
            Handler().postDelayed({
                onClick(mBinding.ivLiveTab)
            }, 200)
        }
    }

    override fun onResume() {
        super.onResume()
        startAnimation()
        if (onCheckGooglePlayServices())
            // Starts the purchase query; the purchases come back through onQueryPurchases.
            googlePayManager.queryPurchases()
        // If AppHolder flags the user as kicked out, the login flow is opened unless mActivity is
        // already LoginActivity.
        if (AppHolder.getInstance().isKitOut) {
            if (mActivity !is LoginActivity)
                LoginManager.getInstance(mActivity).goToLogin(mActivity)
        }
    }

    /**
     * Dynamic animation of the first button on the main interface
     */
    private fun startAnimation() {
        if (livecontroller == null) {
            // The placeholder is the same drawable as the animation, and the fade is 0, so the
            // button shows no blank or fading frame before playback.
            val build = GenericDraweeHierarchyBuilder(resources)
                .setPlaceholderImage(ResourcesCompat.getDrawable(resources, R.drawable.ic_start_live_gif, null))
                .setFadeDuration(0)
                .build()
            livecontroller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res:///${R.drawable.ic_start_live_gif}"))
                .setAutoPlayAnimations(true)
                .build()
            mBinding.ivStartLive.hierarchy = build
        }
        mBinding.ivStartLive.controller = livecontroller
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(connectOutTimeEvent: ConnectOutTimeEvent) {
        // The timeout dialog is shown only while AppHolder reports this activity as the current
        // one.
        if (AppHolder.getInstance().currentActivity is HomeActivity) {
            ConnectNetOutTimeFragment.newInstance().show(supportFragmentManager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemMsg(systemMsgSize: SystemMessageCount) {
        // The event's payload is ignored, and the count is re-read from the database on each
        // event. For example, 3 shows the badge with "3", while 0 hides it and clears the text.
        val msgCount = DataBase.getDbInstance(AppHolder.getInstance()).queryReadSystemMsgCount(0)
        if (msgCount > 0) {
            mBinding.tvMsgCount.apply {
                visibility = View.VISIBLE
                text = msgCount.toString()
            }
        } else {
            mBinding.tvMsgCount.apply {
                visibility = View.GONE
                text = ""
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)

    }


    override fun onError(billingResult: BillingResult?) {

    }

    override fun onQuerySuccess(skuDetailsList: List<SkuDetails>) {

    }

    override fun onPurchasesUpdated(purchase: Purchase) {


    }

    override fun onQueryPurchases(purchases: List<Purchase>?) {
        // A null or empty list is skipped. Otherwise every purchase delivered here is passed to
        // consume.
        if (purchases != null && purchases.isNotEmpty()) {

            purchases.forEach {
                googlePayManager.consume(it)
            }

        }

    }

    override fun acknowledgePurchaseResponseListener(billingResult: BillingResult?) {

    }


}
