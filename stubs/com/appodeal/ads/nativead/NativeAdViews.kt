// Stand-in for the Appodeal SDK: native ad containers (plain frames).
package com.appodeal.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.appodeal.ads.NativeAd

open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun registerView(ad: NativeAd) {}
}

class NativeAdViewNewsFeed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeAdView(context, attrs)

class NativeAdViewContentStream @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeAdView(context, attrs)
