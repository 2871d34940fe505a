/*
 * Shows the details of one fair, chosen by the integer "fairId" extra, and closes at once when
 * that id is missing or negative. onCreate injects dependencies, gets the view model and shows a
 * shimmer placeholder; loadFairDetail then observes the view model's result for the id. A null
 * result opens an error dialog with a Retry action, and the dialog depends on whether the device
 * is online. A non-null result fills an auto-advancing banner pager with dots, the date, address,
 * description, contact rows, bottom navigation items and a horizontal gallery. The banner timer
 * starts when data arrives, is cancelled and cleared in onPause, and is restarted in onResume only
 * when banners exist and no timer is running.
 */
package com.lanvonex.views.activities

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.ActivityInjection
import app.company.views.BannerPagerAdapter
import app.company.views.FairGalleryAdapter
import app.ui.dialog2.DialogHelper
import app.viewmodel.statusmapalt.FairAddressClickListener
import app.viewmodel.statusmapalt.BannerPageListener
import app.viewmodel.statusmapalt.BottomNavListener
import app.viewmodel.statusmapalt.ErrorKeyListener
import app.viewmodel.statusmapalt.FairGalleryItemClickListener
import app.viewmodel.statusmapalt.FairReloadClickListener as NoInternetClickListener
import app.viewmodel.statusmapalt.RetryClickListener
import app.viewmodel.statusmapalt.FairExitKeyListener
import app.util.ConnectionDetector
import com.lanvonex.R
import com.lanvonex.models.FairDetail
import com.lanvonex.models.FairGallery
import com.lanvonex.viewModels.FairDetailViewModel
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_fair.*

class FairActivity : AppCompatActivity(), HasSupportFragmentInjector {

    // Returned by supportFragmentInjector, so fragments hosted by this activity can be injected.
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    // Used once in onCreate to get the FairDetailViewModel for this activity.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Set only when onCreate accepts the fair id, so loadFairDetail, and refreshFairDetail through
    // it, must not run before that point.
    private lateinit var viewModel: FairDetailViewModel

    @Inject
    lateinit var gson: com.google.gson.Gson

    @Inject
    lateinit var dialogMsg: DialogHelper

    // Its isOnline result decides which of the two error dialogs loadFairDetail shows.
    @Inject
    lateinit var connectionDetector: ConnectionDetector
    // Holds the last non-null detail from the view model and stays null until the first successful
    // load.
    var fairDetail: FairDetail? = null
    // Non-null while auto-scroll runs; onPause sets it to null so that onResume knows it must
    // start a new timer.
    private var bannerTimer: Timer? = null
    // The first banner advance comes 0.5 s after the timer starts, and each later one comes every
    // 3 s (periodMs).
    private val initialDelayMs = 500L
    private val periodMs = 3000L
    // Stays null until the first load; after a load it is never empty, because a fair without
    // banners gets a one-item placeholder list.
    var galleries: List<FairGallery>? = null
    var currentBannerPage = 0
    private var fairName: String = "Fair Detail"
    // The value -1 means that no id was given; onCreate finishes the activity for any negative
    // value, while 0 and above are accepted.
    private var fairId: Int = -1

    // Schedules the page advance on a background java.util.Timer, and PostTimerTask posts each
    // tick through the handler, so the ViewPager is only changed on this thread. With pageCount 3
    // the pages on show go 0→1→2→0→1 and so on.
    private fun startBannerTimer(pageCount: Int) {
        // A Handler with no arguments binds to the Looper of the calling thread, which is the main
        // thread here in both onResume and the observer.
        val handler = android.os.Handler()
        val update = java.lang.Runnable {
            // The counter is the page on show. From the last index it wraps to -1, and the
            // pre-increment moves to the next page, so with one page every tick stays on page 0.
            if (currentBannerPage >= pageCount - 1) {
                currentBannerPage = -1
            }
            fairDetBannerViewPager.setCurrentItem(++currentBannerPage, true)
        }

        // A new Timer is created each time because a cancelled Timer cannot schedule tasks again.
        bannerTimer = Timer()
        bannerTimer?.schedule(PostTimerTask(handler, update), initialDelayMs, periodMs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fair)

        ActivityInjection.appComponent.inject(this)

        setSupportActionBar(fairDetActToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The drawable is wrapped and mutated so that the white tint changes only this copy and
        // not other users of the same drawable resource.
        val upArrow =
            DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)!!)
        DrawableCompat.setTint(upArrow.mutate(), ContextCompat.getColor(this, R.color.colorWhite))
        fairDetActToolbar.navigationIcon = upArrow

        if (intent != null) {
            fairId = intent.getIntExtra("fairId", -1)
            fairName = intent.getStringExtra("fairName") ?: "Fair Detail"
            fairDetActToolbarTitle.text = fairName
        }

        // The view model and the load are started only for a valid id, and the data views stay
        // hidden behind the shimmer until the first result arrives.
        if (fairId >= 0) {
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(FairDetailViewModel::class.java)
            fairDetDataViewRoot.visibility = View.GONE
            fairDetShimmerRoot.startShimmer()
            fairDetShimmerRoot.visibility = View.VISIBLE
            loadFairDetail()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The dialog helper is asked to dismiss its dialog for this activity before the activity
        // is destroyed.
        dialogMsg.dismissDialog(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // cancel stops further ticks, and purge removes the cancelled task from the queue. Any
    // exception is ignored so that pausing always completes.
    override fun onPause() {
        super.onPause()
        try {
            if (bannerTimer != null) {
                bannerTimer?.cancel()
                bannerTimer?.purge()
                bannerTimer = null
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Before the first load galleries is null, so no timer starts here until data has arrived.
        if (!galleries.isNullOrEmpty() && bannerTimer == null) {
            startBannerTimer(galleries!!.size)
        }
    }

    //Load Banner dots(Create all normal dots, then mark the selected one)
    fun showBannerDots(count: Int, currentPosition: Int) {
        // The indicator row is rebuilt from scratch: count normal dots, then the dot at
        // currentPosition is marked selected. currentPosition must be in 0 until count, and a
        // count of 0 leaves the row empty. The 12 and 3 values are raw pixels.
        val dots = arrayOfNulls<TextView>(count)
        // Clearing the row first means each call replaces the dots instead of adding to them.
        fairDetBannerDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i]?.background =
                ContextCompat.getDrawable(this, R.drawable.shape_dot_indicator_normal)
            val params =
                LinearLayout.LayoutParams(
                    12,
                    12
                )
            params.setMargins(3, 0, 3, 0)
            dots[i]?.layoutParams = params
            dots[i]?.apply {
                setTextColor(ContextCompat.getColor(this@FairActivity, R.color.colorTextDimBlack))
            }
            fairDetBannerDots?.addView(dots[i])
            fairDetBannerDots?.bringToFront()
        }
        if (dots.isNotEmpty()) {
            dots[currentPosition]?.background =
                ContextCompat.getDrawable(
                    this@FairActivity,
                    R.drawable.shape_dots_indicator_selected
                )
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    // Loads the fair again after an error, from the dialog's Retry button.
    fun refreshFairDetail() {
        loadFairDetail()
    }

    // Bottom navigation items other than call, mail and site are not handled.
    fun handleDefaultMenu(): Boolean = false

    private fun loadFairDetail() {
        // The observer is tied to this activity's lifecycle, so results are only delivered while
        // it is active. A null value is treated as a failed load.
        viewModel.getFairDetailObservable(fairId.toString()).observe(this, Observer<FairDetail?> {
            if (it == null) {
                dialogMsg.createDialog(this, R.layout.dialog_error)
                // When online, a generic error with Retry is shown; when offline, a no-internet
                // error is shown. Each one gets its own key listener on the dialog.
                if (connectionDetector.isOnline()) {
                    dialogMsg.createDialog(
                        this@FairActivity,
                        R.layout.dialog_error
                    )
                    dialogMsg.showError(
                        "Retry",
                        RetryClickListener(this@FairActivity),
                        false
                    )
                    dialogMsg.dialog?.setOnKeyListener(FairExitKeyListener(this@FairActivity))
                } else {
                    dialogMsg.createDialog(
                        this@FairActivity,
                        R.layout.dialog_error
                    )
                    dialogMsg.showNoInternetError(
                        "Retry",
                        NoInternetClickListener(this@FairActivity),
                        false
                    )
                    dialogMsg.dialog?.setOnKeyListener(ErrorKeyListener(this@FairActivity))
                }
            } else {
                // The shimmer is swapped for the real content as soon as data arrives.
                fairDetail = it
                fairDetShimmerRoot.stopShimmer()
                fairDetShimmerRoot.visibility = View.GONE
                fairDetDataViewRoot.visibility = View.VISIBLE

                galleries = fairDetail?.fairBanners
                if (galleries.isNullOrEmpty()) {
                    //Add dummy banner
                    galleries = mutableListOf(FairGallery("0","0","0","null","1"))
                }
                // The pager, its dots (starting at page 0) and the timer all use the same
                // galleries size, so the page counter wraps at the last real page.
                fairDetBannerViewPager.adapter =
                    BannerPagerAdapter(
                        this@FairActivity,
                        galleries!!
                    )
                showBannerDots(galleries!!.size, 0)
                startBannerTimer(galleries!!.size)
                fairDetBannerViewPager.addOnPageChangeListener(
                    BannerPageListener(
                        this@FairActivity
                    )
                )

                val calendarIcon = DrawableCompat.wrap(
                    ContextCompat.getDrawable(
                        this@FairActivity,
                        R.drawable.ic_calendar
                    )!!
                )
                DrawableCompat.setTint(
                    calendarIcon.mutate(),
                    ContextCompat.getColor(
                        this@FairActivity,
                        R.color.colorPrimary
                    )
                )
                fairDetInfoDateIcon.setImageDrawable(calendarIcon)

                fairDetCompanyName.text = fairDetail?.fairName

                fairDetCompanyInfoMobView.visibility = View.GONE

                // A value in "yyyy-MM-dd HH:mm:ss" form is shown as day, short month name in the
                // default locale, and year. A missing or unparseable value, the empty string
                // included, leads to empty text and a hidden date row.
                val fairDate = fairDetail?.fairDate ?: ""
                val convertDate: String = try {
                    val sourceDate: Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fairDate)
                    val targetDateFormat = SimpleDateFormat("dd MMM yyyy")
                    targetDateFormat.format(sourceDate)
                } catch (e: Exception) {
                    Log.e("convertDate,UnparsDt", e.toString())
                    ""
                }
                fairDetCompanyInfoDateTxt.text = convertDate
                if (convertDate.isEmpty()) {
                    fairDetCompanyInfoDateView.visibility = View.GONE
                }

                // The address and description rows are hidden when their text is null or empty.
                fairDetCompanyInfoAddrsTxt.text = fairDetail?.organiserAddress
                if (fairDetail?.organiserAddress.isNullOrEmpty()) {
                    fairDetCompanyInfoAddrsView.visibility = View.GONE
                }

                fairDetInfoDescription.text = fairDetail?.fairDescription
                if (fairDetail?.fairDescription.isNullOrEmpty()) {
                    fairDetInfoDescriptionView.visibility = View.GONE
                }

                fairDetCompanyInfoAddrsTxt?.setOnClickListener(FairAddressClickListener(this))

                // Each of number, website and email is shown only if it is non-blank after spaces
                // are removed (for example "  " becomes "" and stays hidden), and each one shown
                // also reveals its bottom navigation item. When none are shown, the whole contact
                // section and the bottom navigation are hidden.
                var isContactAvail = false
                singleCompanyAddressAddrRoot?.visibility = View.GONE
                // The !! is only reached when TextUtils.isEmpty returned false, so the value is
                // non-null at that point.
                if (!(TextUtils.isEmpty(fairDetail?.organiserNumber) || fairDetail?.organiserNumber!!.replace(" ", "").isEmpty())) {
                    isContactAvail = true
                    singleCompanyAddressMobRoot?.visibility = View.VISIBLE
                    singleCompanyAddressMobTxt?.text = fairDetail?.organiserNumber
                    fairDetBottomNav.menu.findItem(R.id.menuFairDetailCall).isVisible = true
                }
                if (!(TextUtils.isEmpty(fairDetail?.organiserWebsiteLink) || fairDetail?.organiserWebsiteLink!!.replace(" ", "").isEmpty())) {
                    isContactAvail = true
                    singleCompanyAddressSiteRoot?.visibility = View.VISIBLE
                    singleCompanyAddressSiteTxt?.text = fairDetail?.organiserWebsiteLink
                    fairDetBottomNav.menu.findItem(R.id.menuFairDetailSite).isVisible = true
                }
                if (!(TextUtils.isEmpty(fairDetail?.organiserEmail) || fairDetail?.organiserEmail!!.replace(" ", "").isEmpty())) {
                    isContactAvail = true
                    singleCompanyAddressMailRoot?.visibility = View.VISIBLE
                    singleCompanyAddressMailTxt?.text = fairDetail?.organiserEmail
                    fairDetBottomNav.menu.findItem(R.id.menuFairDetailMail).isVisible = true
                }

                if (!isContactAvail) {
                    fairDetContactRootView.visibility = View.GONE
                    fairDetBottomNav.visibility = View.GONE
                }

                // An empty gallery list shows the empty-gallery view in place of the list.
                if (fairDetail?.fairGallery?.isEmpty()!!) {
                    fairDetGalryRootView.visibility = View.GONE
                    fairDetGalryRecview.visibility = View.GONE
                    fairDetEmptyGallaery.visibility = View.VISIBLE
                } else {
                    fairDetEmptyGallaery.visibility = View.GONE
                    fairDetGalryRecview.visibility = View.VISIBLE
                    // The gallery scrolls horizontally in normal (not reversed) order.
                    fairDetGalryRecview.layoutManager = LinearLayoutManager(
                        this@FairActivity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    val adapter =
                        FairGalleryAdapter(
                            this@FairActivity,
                            fairDetail?.fairGallery!!
                        )
                    fairDetGalryRecview.adapter = adapter
                    // The click listener is given both the activity and the adapter it serves.
                    adapter.clickListener =
                        FairGalleryItemClickListener(
                            this@FairActivity,
                            adapter
                        )
                }

                fairDetBottomNav.setOnNavigationItemSelectedListener(BottomNavListener(this))
            }
        })
    }

}
