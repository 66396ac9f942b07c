/*
 * Builds a sign-in day cell by inflating a layout into this ConstraintLayout. Each setter looks up
 * one child view by id and changes its text, visibility, image, background or size. Callers fill
 * in the name, index, count and image, set the checkmark and background, and can start an endless
 * rotating highlight. The id lookups work only because init inflates the layout into this view.
 */
package com.zalveren.bunnylive.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.util.GlideImageLoader

//自定义签到item模板
class SignItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    init {
        initView()
    }

    /**
     * Inflating with this as root attaches the layout's children directly, so each setter's
     * findViewById finds them.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.cl_signin_day, this)
    }

    /**
     * Either shows the signed mark or removes it from layout entirely with GONE.
     */
    fun setGouVisible(hasShow: Boolean) { findViewById<ImageView>(R.id.iv_signed).visibility = if(hasShow) View.VISIBLE else View.GONE}
    /**
     * Takes a drawable resource id, despite the name, and applies it as the background of bg_view.
     */
    fun setBgHeigth(drawable: Int) {
        val bg = findViewById<ConstraintLayout>(R.id.bg_view)
        bg.background = resources.getDrawable(drawable)
    }

    fun setChooseAni() {
        val imageView = findViewById<ImageView>(R.id.iv_center_light)
        val layoutParams =
            imageView.layoutParams as ConstraintLayout.LayoutParams
        // Uses this cell's current width for both sides, so the light becomes a square as wide as
        // the cell; before layout the width is 0 and the light has no size.
        layoutParams.width = width
        layoutParams.height = width
        // Puts the pivot at the square's centre; e.g. a width of 120 gives a pivot of 60, 60.
        imageView.pivotX = (width / 2).toFloat()
        imageView.pivotY = (width / 2).toFloat()
        imageView.layoutParams = layoutParams
        findViewById<ImageView>(R.id.iv_center_light).visibility = View.VISIBLE
        //开始动画
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        val lin = LinearInterpolator()
        rotate.interpolator = lin
        rotate.duration = 2000 //设置动画持续周期
        // -1 is Animation.INFINITE, so the light keeps turning once every 2000 ms until the
        // animation is cleared.
        rotate.repeatCount = -1 //设置动画重复次数
        findViewById<ImageView>(R.id.iv_center_light).startAnimation(rotate)
    }

    fun setTxtNameValue(name: String) { findViewById<TextView>(R.id.tv_name).text = name }
    fun setTxtIndexValue(index: String) { findViewById<TextView>(R.id.tv_index).text = index}
    @SuppressLint("SetTextI18n")
    fun setTxtNumValue(num: String) {
        // Always prefixes the count with X, e.g. "3" shows "X3".
        findViewById<TextView>(R.id.tv_num).text = "X$num"
        // Visibility is only ever turned on here; a "0" leaves whatever visibility the layout or
        // an earlier call gave the view.
        if (num != "0") findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
    }

    /**
     * Hands the url unchanged to GlideImageLoader for the centre image.
     */
    fun setImageUrl(url: String) { GlideImageLoader.load(url, findViewById<ImageView>(R.id.iv_center)) }
    fun setImageCenterWidthAndHeight() {
        val imageView = findViewById<ImageView>(R.id.iv_center)
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        // WRAP_CONTENT: the image takes its drawable's own size.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams = layoutParams
    }
}
