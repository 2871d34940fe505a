// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_fair (the compiler plugin
// does not load into Kotlin 2.1): only the views FairActivity uses, each looked up by its id with the type the code needs.
package kotlinx.android.synthetic.main.activity_fair

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvonex.R

/**
 * Each of these properties calls findViewById on every read. The Kotlin Android Extensions
 * plugin's synthetic properties instead keep each view they find in a cache on the activity, and
 * look it up by id only on first use.
 */
val Activity.fairDetActToolbar: Toolbar get() = findViewById(R.id.fairDetActToolbar)
val Activity.fairDetActToolbarTitle: TextView get() = findViewById(R.id.fairDetActToolbarTitle)
val Activity.fairDetDataViewRoot: View get() = findViewById(R.id.fairDetDataViewRoot)
val Activity.fairDetShimmerRoot: ShimmerFrameLayout get() = findViewById(R.id.fairDetShimmerRoot)
val Activity.fairDetBannerViewPager: ViewPager get() = findViewById(R.id.fairDetBannerViewPager)
val Activity.fairDetBannerDots: LinearLayout get() = findViewById(R.id.fairDetBannerDots)
val Activity.fairDetInfoDateIcon: ImageView get() = findViewById(R.id.fairDetInfoDateIcon)
val Activity.fairDetCompanyName: TextView get() = findViewById(R.id.fairDetCompanyName)
val Activity.fairDetCompanyInfoMobView: View get() = findViewById(R.id.fairDetCompanyInfoMobView)
val Activity.fairDetCompanyInfoDateTxt: TextView get() = findViewById(R.id.fairDetCompanyInfoDateTxt)
val Activity.fairDetCompanyInfoDateView: View get() = findViewById(R.id.fairDetCompanyInfoDateView)
val Activity.fairDetCompanyInfoAddrsTxt: TextView get() = findViewById(R.id.fairDetCompanyInfoAddrsTxt)
val Activity.fairDetCompanyInfoAddrsView: View get() = findViewById(R.id.fairDetCompanyInfoAddrsView)
val Activity.fairDetInfoDescription: TextView get() = findViewById(R.id.fairDetInfoDescription)
val Activity.fairDetInfoDescriptionView: View get() = findViewById(R.id.fairDetInfoDescriptionView)
val Activity.singleCompanyAddressAddrRoot: View get() = findViewById(R.id.singleCompanyAddressAddrRoot)
val Activity.singleCompanyAddressMobRoot: View get() = findViewById(R.id.singleCompanyAddressMobRoot)
val Activity.singleCompanyAddressSiteRoot: View get() = findViewById(R.id.singleCompanyAddressSiteRoot)
val Activity.singleCompanyAddressMailRoot: View get() = findViewById(R.id.singleCompanyAddressMailRoot)
val Activity.singleCompanyAddressMobTxt: TextView get() = findViewById(R.id.singleCompanyAddressMobTxt)
val Activity.singleCompanyAddressSiteTxt: TextView get() = findViewById(R.id.singleCompanyAddressSiteTxt)
val Activity.singleCompanyAddressMailTxt: TextView get() = findViewById(R.id.singleCompanyAddressMailTxt)
val Activity.fairDetBottomNav: BottomNavigationView get() = findViewById(R.id.fairDetBottomNav)
val Activity.fairDetContactRootView: View get() = findViewById(R.id.fairDetContactRootView)
val Activity.fairDetGalryRootView: View get() = findViewById(R.id.fairDetGalryRootView)
val Activity.fairDetGalryRecview: RecyclerView get() = findViewById(R.id.fairDetGalryRecview)
val Activity.fairDetEmptyGallaery: View get() = findViewById(R.id.fairDetEmptyGallaery)
