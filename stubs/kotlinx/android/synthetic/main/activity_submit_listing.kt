// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_submit_listing (the compiler plugin
// does not load into Kotlin 2.1): only the views SubmitListingActivity uses, each looked up by its id with the type the code needs.
package kotlinx.android.synthetic.main.activity_submit_listing

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanvonex.R

val Activity.submitAdActToolbar: Toolbar get() = findViewById(R.id.submitAdActToolbar)
val Activity.submitAdActViewPager: ViewPager get() = findViewById(R.id.submitAdActViewPager)
val Activity.submitAdActTabLayout: TabLayout get() = findViewById(R.id.submitAdActTabLayout)
