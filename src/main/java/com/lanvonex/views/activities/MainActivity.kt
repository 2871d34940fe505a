/*
 * Shows a dashboard screen. onCreate injects dependencies, gets an activity-scoped view model and
 * calls loadDashboard, which shows a shimmer placeholder until the view model's dashboard
 * observable reports. On success, populateDashboard fills a banner pager, two horizontal company
 * lists, two search bars and the category cards from AppCache; on failure, a Retry dialog is
 * chosen by connectivity. A Timer moves the banner pager every few seconds through a Handler; it
 * is started by populateDashboard or onResume and cancelled in onPause. The options menu offers
 * contact, share, rate and help, and the update dialog can set needsReload so that onResume loads
 * the dashboard again.
 */
package com.lanvonex.views.activities

import app.company.views.CompanyBannerAdapter
import app.company.views.TopCompanyAdapter
import app.crash.ViewIds
import app.data.AppCache
import app.injection.ActivityInjection
import app.ui.dialog.CompanySearchDialog
import app.ui.dialog.ContactUsDialog
import app.ui.dialog.EnquiryDialogFragment
import app.ui.dialog.HelpSupportDialog
import app.ui.dialog.LocationSearchDialog2
import app.ui.dialog2.DialogHelper
import app.util.ConnectionDetector
import app.viewmodel.statusmapalt.MainBannerPageListener as BannerPageChangeListener
import app.viewmodel.statusmapalt.MainTopCompanyTapListener as TopOtherClickListener
import app.viewmodel.statusmapalt.MainTopCompanyClickListener as TopStonesClickListener
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanvonex.R
import com.lanvonex.models.CompanyBanner
import com.lanvonex.viewModels.MainActViewModel
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import org.jetbrains.anko.startActivity
import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class MainActivity : AppCompatActivity(), HasSupportFragmentInjector, View.OnClickListener {

	lateinit var viewModel: MainActViewModel
	lateinit var slideUp: Animation
	lateinit var slideDown: Animation
	/**
	 * Set by the update dialog's update button; onResume reads it, clears it and then calls
	 * loadDashboard once.
	 */
	var needsReload = false

	/**
	 * These are filled by the inject call in onCreate, so none of them may be read before that
	 * call.
	 */
	@Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory
	@Inject lateinit var connectionDetector: ConnectionDetector
	/**
	 * The error, no-connection and update dialogs are all built by this helper and reached through
	 * its dialog property; onDestroy dismisses through it too.
	 */
	@Inject lateinit var dialogMsg: DialogHelper

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main)

		// A VM policy with no checks; the share once needed it to send a file:// URI
		val builder = StrictMode.VmPolicy.Builder()
		StrictMode.setVmPolicy(builder.build())

		// Injection has to come before the view model lookup below, because that lookup reads
		// viewModelFactory.
		ActivityInjection.appComponent.inject(this)

		setSupportActionBar(findViewById(ViewIds.actnBarToolbar))
		val actionBar = supportActionBar
		actionBar?.setDisplayShowTitleEnabled(false)

		// Scoping to the activity gives every fragment and listener that asks for this activity's
		// MainActViewModel the same instance.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainActViewModel::class.java) // Activity Level ViewModel !!!

		// Both animations are loaded before loadDashboard, because the scroll listener set later
		// in populateDashboard uses them.
		slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
		slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
		loadDashboard()
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_main, menu)
		// Set this Item as an Action Item
		menu?.findItem(R.id.menuMainRoot)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onDestroy() {
		dialogMsg.dismissDialog(this)
		super.onDestroy()
	}

	/**
	 * Contact and help open dialog fragments, while share and rate launch intents. Every handled
	 * item returns true, and unknown ids go to the superclass.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {

			R.id.menuActionContact -> {
				ContactUsDialog().show(supportFragmentManager, "Contact Us")
			}

			R.id.menuActionShare -> {
				try {
					// Share Text and Image.
					val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo_old)
					val share = Intent(Intent.ACTION_SEND)
					share.type = "image/jpeg"

					val f = File(this.externalCacheDir, "toShare.jpg")
					Log.d("ShareFilePath", f.absolutePath)
					val fo = FileOutputStream(f)
					icon.compress(Bitmap.CompressFormat.JPEG, 85, fo)
					fo.flush()
					fo.close()

					// Other apps can't read this app's cache by path: the manifest's FileProvider serves the file
					share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", f))

					val name = this.packageName
					val content = "${getString(R.string.app_share_msg)}Download the Android App now:" +
							"\nhttps://play.google.com/store/apps/details?id=$name \n" +
							"\nDownload the iPhone App now:\nhttps://apps.apple.com/us/app/quarry-hub/idYOUR_APP_STORE_ID?ls=1"
					// Add data to the intent, the receiving app will decide what to do with it.
					share.putExtra(Intent.EXTRA_TEXT, content)
					// This read grant lets the app picked in the chooser open the content URI
					// attached above.
					share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
					startActivity(Intent.createChooser(share, "Share Via"))
				} catch (e: Throwable) {
					Toast.makeText(this, "Unable to share", Toast.LENGTH_SHORT).show()
				}
				return true
			}

			R.id.menuActionRate -> {
				// The flag set depends on the SDK level: new-document mode from Lollipop on,
				// clear-task before it. If no app handles the market scheme, the exception is only
				// logged.
				val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
				goToMarket.addFlags(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
				else
					Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
				try {
					ContextCompat.startActivity(this, goToMarket, null)
				} catch (e: ActivityNotFoundException) {
					Log.v("MyIntents", "emailIntent Exc ${Log.getStackTraceString(e)}")
				}
				return true
			}
			R.id.menuActionHelp -> {
				HelpSupportDialog().show(supportFragmentManager, "Help Support")
				return true
			}
			else -> return super.onOptionsItemSelected(item)
		}
		// Only the contact branch gets here, because it does not return on its own.
		return true
	}

	/**
	 * Banners in the cache mean a load has already happened, so the location text is refreshed in
	 * case a search dialog changed the selection. banners stays empty until populateDashboard
	 * runs, so the first resume after onCreate starts no timer. Later resumes restart the timer
	 * that onPause cancelled.
	 */
	override fun onResume() {
		super.onResume()
		if (!AppCache.banners.isNullOrEmpty())
			updateLocationField()
		if (needsReload) {
			needsReload = false
			loadDashboard()
		}
		if (banners.isNotEmpty() && bannerTimer == null)
			startBannerAutoScroll(banners.size)
	}

	/**
	 * Cancel and purge stop the task and drop it from the queue. Setting the field to null is what
	 * lets onResume start a new timer.
	 */
	override fun onPause() {
		super.onPause()
		try {
			if (bannerTimer != null) {
				bannerTimer?.cancel()
				bannerTimer?.purge()
				bannerTimer = null
			}
		} catch (ignored: Exception) {
		}
	}

	override fun supportFragmentInjector() = dispatchingAndroidInjector

	/**
	 * Retry calls loadDashboard, which shows the shimmer and registers a new observer, then closes
	 * this dialog. The key listener returns true for every key, so back closes the dialog and
	 * finishes the activity, and all other keys are consumed.
	 */
	fun showNoConnectionDialog() {
		Log.v("MainActivity", "noConnectionDialog")
		dialogMsg.createDialog(this, R.layout.dialog_error)
		dialogMsg.showNoInternetError("Retry", View.OnClickListener {
			loadDashboard()
			dialogMsg.dismissDialog(this)
		}, false)
		dialogMsg.dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialogMsg.dismissDialog(this)
				this@MainActivity.finish()
			}
			true
		})
	}

	/**
	 * Same flow as showNoConnectionDialog, but uses the helper's general error content for the
	 * case where the device is online and loading still failed.
	 */
	fun showApiErrorDialog() {
		Log.v("MainActivity", "apiErrorDialog")
		dialogMsg.createDialog(this, R.layout.dialog_error)
		dialogMsg.showError("Retry", View.OnClickListener {
			loadDashboard()
			dialogMsg.dismissDialog(this)
		}, false)
		dialogMsg.dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialogMsg.dismissDialog(this)
				this@MainActivity.finish()
			}
			true
		})
	}

	/**
	 * The content and footer are hidden and the shimmer restarted before observing, so a retry
	 * visibly returns to the loading state.
	 */
	fun loadDashboard() {
		findViewById<NestedScrollView>(ViewIds.mainActScrollView).visibility = View.GONE
		findViewById<LinearLayout>(ViewIds.mainActFooterRootView).visibility = View.GONE
		findViewById<ShimmerFrameLayout>(ViewIds.mainActShimmerRoot).visibility = View.VISIBLE
		findViewById<ShimmerFrameLayout>(ViewIds.mainActShimmerRoot).startShimmer()
		Log.v("MainActivity", "Dashboard Observer Called")
		// Each call observes the new live value of its own request, which publishes once, so an
		// observer added by an earlier call does not run again. Calls come from onCreate, both
		// Retry buttons and the reload in onResume.
		viewModel.getDashboardDataObservable().observe(this, Observer<Boolean> {
			Log.v("MainActivity", "Dashboard It $it")
			// Success needs both a true result and non-null cached banners. Otherwise, a connected
			// device gets the API error dialog and an offline one gets the no-connection dialog.
			if (it && AppCache.banners != null) // Confirm if Banners also Exists even after "it"
			{
				findViewById<ShimmerFrameLayout>(ViewIds.mainActShimmerRoot).visibility = View.GONE
				findViewById<NestedScrollView>(ViewIds.mainActScrollView).visibility = View.VISIBLE
				findViewById<LinearLayout>(ViewIds.mainActFooterRootView).visibility = View.VISIBLE
				findViewById<ShimmerFrameLayout>(ViewIds.mainActShimmerRoot).stopShimmer()
				populateDashboard()
				// The update check runs only after a successful load, so the update dialog appears
				// on top of a filled dashboard.
				showUpdateDialog()
			} else {
				// If Any other Error occurs
				if (connectionDetector.isConnectedToInternet())
					showApiErrorDialog()
				else
					showNoConnectionDialog()
			}
		})
	}

	/**
	 * AppCache.banners, topStones and topOthers are dereferenced with !!, so each of them must be
	 * non-null when this runs. The cached banner list replaces the banners field, which onResume
	 * and the auto-scroll then use.
	 */
	fun populateDashboard() {
		updateLocationField()
		// Banners setup
		banners = AppCache.banners!!
		findViewById<ViewPager>(ViewIds.mainActBannerViewPager).adapter = CompanyBannerAdapter(this, banners)
		updateBannerDots(banners.size, 0)
		startBannerAutoScroll(banners.size)
		findViewById<ViewPager>(ViewIds.mainActBannerViewPager).addOnPageChangeListener(BannerPageChangeListener(this))

		// TopStones setup
		findViewById<TextView>(ViewIds.topStonesViewAll).setOnClickListener(this)
		findViewById<TextView>(ViewIds.topOtherViewAll).setOnClickListener(this)

		// Underlined Text
		findViewById<TextView>(ViewIds.topStonesViewAll).text = Html.fromHtml("<u>View All</u>")
		findViewById<TextView>(ViewIds.topOtherViewAll).text = Html.fromHtml("<u>View All</u>")

		findViewById<RecyclerView>(ViewIds.mainActTopStoneRecview).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
		val topStonesAdapter = TopCompanyAdapter(this, AppCache.topStones!!)
		findViewById<RecyclerView>(ViewIds.mainActTopStoneRecview).adapter = topStonesAdapter
		// An empty list hides its own section and shows the padding view beside the other list.
		// For example, empty topStones sets the stone root to GONE and paddingTopOtherRecview to
		// VISIBLE.
		if (AppCache.topStones.isNullOrEmpty()) {
			findViewById<LinearLayout>(ViewIds.mainActTopStoneRootView).visibility = View.GONE
			findViewById<View>(ViewIds.paddingTopOtherRecview).visibility = View.VISIBLE
		} else {
			findViewById<LinearLayout>(ViewIds.mainActTopStoneRootView).visibility = View.VISIBLE
			findViewById<View>(ViewIds.paddingTopOtherRecview).visibility = View.GONE
		}

		// TopOthers setup
		findViewById<RecyclerView>(ViewIds.mainActTopOtherRecview).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
		val topOthersAdapter = TopCompanyAdapter(this, AppCache.topOthers!!)
		findViewById<RecyclerView>(ViewIds.mainActTopOtherRecview).adapter = topOthersAdapter
		if (AppCache.topOthers.isNullOrEmpty()) {
			findViewById<LinearLayout>(ViewIds.mainActTopOtherRootView).visibility = View.GONE
			findViewById<View>(ViewIds.paddingTopStonesRecview).visibility = View.VISIBLE
		} else {
			findViewById<View>(ViewIds.paddingTopStonesRecview).visibility = View.GONE
			findViewById<LinearLayout>(ViewIds.mainActTopOtherRootView).visibility = View.VISIBLE
		}

		// Fragment setup for Top Companies Click
		topStonesAdapter.setListener(TopStonesClickListener(this, topStonesAdapter))
		topOthersAdapter.setListener(TopOtherClickListener(this, topOthersAdapter))

		// Location SearchBar
		val markerDrawable = findViewById<ImageView>(ViewIds.mainActSearchBarLocBtn)
		// The drawable is wrapped and mutated before tinting, so the gray tint stays on this copy
		// and not on other users of the same resource.
		var drawable = ContextCompat.getDrawable(this, R.drawable.ic_location_marker)
		drawable = DrawableCompat.wrap(drawable!!)
		DrawableCompat.setTint(drawable!!.mutate(), ContextCompat.getColor(this, R.color.colorIconGray))
		markerDrawable.setImageDrawable(drawable)
		// With no movement method and no key listener, both fields only display text; taps reach
		// the root layouts, whose listeners open the search dialogs. The title field is also
		// disabled.
		findViewById<EditText>(ViewIds.mainActSearchBarLocEdit).movementMethod = null
		findViewById<EditText>(ViewIds.mainActSearchBarLocEdit).keyListener = null

		// Title SearchBar
		findViewById<EditText>(ViewIds.mainActSearchBarTitleEdit).movementMethod = null
		findViewById<EditText>(ViewIds.mainActSearchBarTitleEdit).keyListener = null
		findViewById<EditText>(ViewIds.mainActSearchBarTitleEdit).isEnabled = false

		findViewById<LinearLayout>(ViewIds.mainActSearchBarLocRoot).setOnClickListener(this)
		findViewById<LinearLayout>(ViewIds.mainActSearchBarTitleRoot).setOnClickListener(this)

		// Set listeners for Dashboard views
		findViewById<Button>(ViewIds.mainActEnquiryBtn).setOnClickListener(this)
		findViewById<Button>(ViewIds.mainActFreeAdRegBtn).setOnClickListener(this)
		findViewById<CardView>(ViewIds.mainActCatStone).setOnClickListener(this)
		findViewById<CardView>(ViewIds.mainActCatMach).setOnClickListener(this)
		findViewById<CardView>(ViewIds.mainActCatTool).setOnClickListener(this)
		findViewById<CardView>(ViewIds.mainActCatFair).setOnClickListener(this)

		// Animate Bottom Footer during scroll
		findViewById<NestedScrollView>(ViewIds.mainActScrollView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, _, scrollY, _, _ ->
			// if scrollY equals diff, then the bottom has been reached
			val diff = v?.getChildAt(0)!!.measuredHeight - v.measuredHeight

			if (scrollY == diff) {
				// Scroll Down
				if (findViewById<LinearLayout>(ViewIds.mainActFooterRootView).visibility == View.VISIBLE) {
					findViewById<LinearLayout>(ViewIds.mainActFooterRootView).startAnimation(slideDown)
					findViewById<LinearLayout>(ViewIds.mainActFooterRootView).visibility = View.GONE
				}
			} else {
				// Scroll Up
				if (findViewById<LinearLayout>(ViewIds.mainActFooterRootView).visibility == View.GONE) {
					findViewById<LinearLayout>(ViewIds.mainActFooterRootView).startAnimation(slideUp)
					findViewById<LinearLayout>(ViewIds.mainActFooterRootView).visibility = View.VISIBLE
				}
			}
		})
	}

	/**
	 * The clicked view is matched by equality against each view looked up by id; views not listed
	 * do nothing. The category cards pass catID 1, 2 or 3, and the two View All links pass topType
	 * 1 or 2. The location dialog gets searchType 0 and cannot be cancelled.
	 */
	override fun onClick(view: View?) {
		when (view) {
			findViewById<Button>(ViewIds.mainActFreeAdRegBtn) -> startActivity<SubmitListingActivity>()
			findViewById<Button>(ViewIds.mainActEnquiryBtn) -> EnquiryDialogFragment().show(supportFragmentManager, "Enquiry Us")
			findViewById<LinearLayout>(ViewIds.mainActSearchBarTitleRoot) -> CompanySearchDialog().show(supportFragmentManager, "Company Search")
			findViewById<LinearLayout>(ViewIds.mainActSearchBarLocRoot) -> {
				val bundle = Bundle()
				bundle.putInt("searchType", 0)
				val locationDialog = LocationSearchDialog2()
				locationDialog.isCancelable = false
				locationDialog.arguments = bundle
				locationDialog.show(supportFragmentManager, "Location Search")
			}
			findViewById<CardView>(ViewIds.mainActCatStone) -> startActivity<CompanyListingActivity>("catID" to 1)
			findViewById<CardView>(ViewIds.mainActCatMach) -> startActivity<CompanyListingActivity>("catID" to 2)
			findViewById<CardView>(ViewIds.mainActCatTool) -> startActivity<CompanyListingActivity>("catID" to 3)
			findViewById<CardView>(ViewIds.mainActCatFair) -> startActivity<FairListingActivity>()
			findViewById<TextView>(ViewIds.topStonesViewAll) -> startActivity<TopPickActivity>("topType" to 1)
			findViewById<TextView>(ViewIds.topOtherViewAll) -> startActivity<TopPickActivity>("topType" to 2)
		}
	}

	/**
	 * The page the auto-scroll last moved to. It starts at 0 and is not reset when
	 * populateDashboard runs again.
	 */
	var currentBannerIndex = 0
	var bannerTimer: Timer? = null
	/**
	 * Stays empty until populateDashboard assigns the cached list; onResume checks its size before
	 * restarting the timer.
	 */
	var banners: ArrayList<CompanyBanner> = arrayListOf()

	/**
	 * With size 3, the pages go 0, 1, 2, 0: at index 2 the check sets it to -1, and the
	 * pre-increment shows page 0. Any previous timer is cancelled first, so only the newest one
	 * keeps scrolling.
	 */
	fun startBannerAutoScroll(size: Int) {
		val handler = Handler()
		val update = Runnable {
			// The index is the page on show. From size - 1 it wraps to -1, and the pre-increment
			// moves to the next page before showing it. With size 1 the pager stays on page 0.
			if (this.currentBannerIndex >= size - 1) {
				this.currentBannerIndex = -1
			}
			findViewById<ViewPager>(ViewIds.mainActBannerViewPager).setCurrentItem(++this.currentBannerIndex, true)
		}
		// The Timer thread must not touch views. BannerTimerTask only posts update to the Handler,
		// which was created on the thread calling this method, and the page change runs there.
		bannerTimer?.cancel()
		bannerTimer = Timer() // This will create a new Thread
		bannerTimer?.schedule(BannerTimerTask(handler, update), bannerInitialDelay, bannerPeriod)
	}

	/**
	 * Values in milliseconds passed to Timer.schedule: the first tick comes after half a second,
	 * then one every three seconds.
	 */
	val bannerInitialDelay : Long = 500
	val bannerPeriod : Long = 3000

	/**
	 * run executes on the Timer's own thread and does nothing but post the runnable to the
	 * handler.
	 */
	private class BannerTimerTask(private val handler : Handler, private val runnable : Runnable) : TimerTask() {
		override fun run() {
			handler.post(runnable)
		}
	}

	/**
	 * Type 0 opens the store listing, dismisses the dialog and sets needsReload, so the next
	 * onResume reloads the dashboard. Type 1 only dismisses the dialog. Any other type does
	 * nothing.
	 */
	class UpdateDialogClickListener(private val type: Int, private val activity : MainActivity) : View.OnClickListener {
		override fun onClick(v: View?) {
			when(type) {
				0 -> {
					val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
					try {
						ContextCompat.startActivity(activity, goToMarket, null)
					} catch (e: ActivityNotFoundException) {
						Log.v("MyIntents", "emailIntent Exc ${Log.getStackTraceString(e)}")
					}
					activity.dialogMsg.dismissDialog(activity)
					// To reload activity only if action was done !!
					activity.needsReload = true
				}
				1 -> {
					activity.dialogMsg.dismissDialog(activity)
				}
			}
		}
	}

	/**
	 * Runs only when accountSetting is non-null and its appVersion is above 32. It dismisses any
	 * current dialog before building the update layout. Type 0 is optional: both buttons are shown
	 * and the dialog can be cancelled. Every other type shows the required texts and cannot be
	 * cancelled, but the cancel button is hidden only when the type is exactly 1.
	 */
	fun showUpdateDialog() {
		val accSetting = AppCache.accountSetting
		if (accSetting != null && accSetting.appVersion > 32) {
			dialogMsg.dismissDialog(this)
			dialogMsg.createDialog(this, R.layout.dialog_update_app)
			val updateType = AppCache.accountSetting!!.appUpdateType // 0 - Optional, 1 - Compulsory, App Update Type

			val yesListener = UpdateDialogClickListener(0, this)
			val cancelListener = UpdateDialogClickListener(1, this)

			dialogMsg.dialog?.findViewById<TextView>(ViewIds.updateDialogTitle)?.text = if (updateType == 0) "Update Available!" else "Update Required!"
			dialogMsg.dialog?.findViewById<TextView>(ViewIds.updateDialogMessage)?.text = if (updateType == 0) "Update app now to explore new features." else "You must update Quarry Hub now to use it!!"
			dialogMsg.dialog?.findViewById<Button>(ViewIds.updateCancelBtn)?.setOnClickListener(cancelListener)
			dialogMsg.dialog?.findViewById<Button>(ViewIds.updateNowBtn)?.setOnClickListener(yesListener)

			if (updateType == 1)
				dialogMsg.dialog?.findViewById<Button>(ViewIds.updateCancelBtn)?.visibility = View.GONE

			dialogMsg.dialog?.setCancelable(updateType == 0)

			try {
				// The root view is looked up inside the update dialog before it is shown. Any
				// exception from posting or showing is swallowed, so the dashboard stays usable
				// without the dialog.
				DialogHelper.postToView(dialogMsg.dialog?.findViewById<RelativeLayout>(ViewIds.errDialogRootView))
				dialogMsg.dialog?.show()
			} catch (ignored: Exception) {
			}
		}
	}

	/**
	 * The full text needs both selectedLocation and selectedCity to be set. A null state or
	 * country is rendered by the string template as the word null. Without both values the field
	 * is cleared back to the Location hint.
	 */
	fun updateLocationField() {
		if (AppCache.selectedLocation != null && AppCache.selectedCity != null)
			findViewById<EditText>(ViewIds.mainActSearchBarLocEdit)?.setText("${AppCache.selectedCity?.cityName}, ${AppCache.selectedState?.stateName}, ${AppCache.selectedCountry?.countryName}")
		else {
			findViewById<EditText>(ViewIds.mainActSearchBarLocEdit)?.setText("")
			findViewById<EditText>(ViewIds.mainActSearchBarLocEdit)?.hint = "Location"
		}
	}

	/**
	 * Rebuilds the dot row from scratch: old dots are removed, then one dot per banner is added at
	 * 12 by 12 pixels with 3-pixel side margins. The row is found again through the content view's
	 * first child for each dot. populateDashboard calls this with selectedIndex 0.
	 */
	fun updateBannerDots(size: Int, selectedIndex: Int) {
		val dots: Array<TextView?> = arrayOfNulls(size)
		findViewById<LinearLayout>(ViewIds.mainActBannerDots).removeAllViews()
		for (n in dots.indices) {
			dots[n] = TextView(this)
			if (dots[n] != null) {
				dots[n]!!.background = ContextCompat.getDrawable(this, R.drawable.shape_dot_indicator_normal)
				val params = LinearLayout.LayoutParams(12, 12)
				params.setMargins(3, 0, 3, 0)
				dots[n]!!.layoutParams = params
				dots[n]!!.setTextColor(ContextCompat.getColor(this, R.color.colorTextDimBlack))
				((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0))
						?.findViewById<LinearLayout>(ViewIds.mainActBannerDots)
						?.addView(dots[n])
				((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0))
						?.findViewById<LinearLayout>(ViewIds.mainActBannerDots)
						?.bringToFront()
			}
		}
		// selectedIndex must be below size: size 4 with selectedIndex 0 marks the first dot. With no banners
		// there are no dots and nothing is selected.
		if (dots.size > 0)
			dots[selectedIndex]?.background = ContextCompat.getDrawable(this, R.drawable.shape_dots_indicator_selected)
	}
}
