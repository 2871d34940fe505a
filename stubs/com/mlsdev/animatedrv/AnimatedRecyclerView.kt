// Stand-in for com.mlsdev.animatedrv.AnimatedRecyclerView (not served by any registry here): the app only inflates
// it from layouts and uses RecyclerView's own members, so it is a plain RecyclerView.
package com.mlsdev.animatedrv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AnimatedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
