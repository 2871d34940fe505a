// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_top_pick (the compiler plugin
// does not load into Kotlin 2.1): only the views TopPickActivity uses, each looked up by its id with the type the code needs.
package kotlinx.android.synthetic.main.activity_top_pick

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanvonex.R

val Activity.toolbarTitle: TextView get() = findViewById(R.id.toolbarTitle)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.dataRoot: RelativeLayout get() = findViewById(R.id.dataRoot)
val Activity.shimmerRoot: ShimmerFrameLayout get() = findViewById(R.id.shimmerRoot)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.companyListActDataSwipeRefresh: SwipeRefreshLayout get() = findViewById(R.id.companyListActDataSwipeRefresh)
