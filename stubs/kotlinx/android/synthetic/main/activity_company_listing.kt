// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_company_listing (the compiler plugin
// does not load into Kotlin 2.1): only the views CompanyListingActivity uses, each looked up by its id with the type the code needs.
package kotlinx.android.synthetic.main.activity_company_listing

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanvonex.R

val Activity.companyListActToolbarTitle: TextView get() = findViewById(R.id.companyListActToolbarTitle)
val Activity.companyListActToolbar: Toolbar get() = findViewById(R.id.companyListActToolbar)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
