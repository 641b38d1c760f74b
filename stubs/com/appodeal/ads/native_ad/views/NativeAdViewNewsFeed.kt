// Stand-in for the Appodeal 2.x SDK: native ad container of older layouts (a plain frame).
package com.appodeal.ads.native_ad.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdViewNewsFeed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
