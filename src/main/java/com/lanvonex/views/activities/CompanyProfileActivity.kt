/*
 * Shows one company's profile. onCreate reads the company id and name from the launching intent,
 * shows a shimmer placeholder and asks CompanyProfileViewModel for the profile. The observer in
 * loadCompanyProfile then either swaps the shimmer for filled-in content or shows an error dialog
 * with a retry action. A successful load fills a banner pager, a horizontal gallery list, contact
 * rows, per-address cards, product range rows and type and category rows, and hides any view or
 * bottom-navigation item that has nothing to show. The banner pager advances on its own through a
 * Timer whose ticks are posted back to a Handler. The loaded profile is kept so the share menu
 * item can build a plain-text summary, and resetState in the companion reloads everything from the
 * start.
 */
package com.lanvonex.views.activities

import com.google.gson.Gson
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.data.AppCache
import app.injection.ActivityInjection
import app.viewmodel.statusmapalt.AddressClickListener
import app.viewmodel.statusmapalt.BannerPageChangeListener
import app.viewmodel.statusmapalt.CompanyProfileMenuListener as BottomNavItemSelectedListener
import app.viewmodel.statusmapalt.GalleryClickListener
import app.viewmodel.statusmapalt.CompanyProfileDismissKeyListener as NoInternetKeyListener
import app.viewmodel.statusmapalt.CompanyProfileReloadClickListener as NoInternetRetryClickListener
import app.viewmodel.statusmapalt.CompanyProfileRetryClickListener as RetryClickListener
import app.viewmodel.statusmapalt.RetryKeyListener
import app.company.views.BannerPagerAdapter2
import app.company.views.CompanyGalleryAdapter
import app.ui.dialog2.DialogHelper
import app.util.ConnectionDetector
import com.bumptech.glide.Glide
import app.util.NonEmptyPredicate
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvonex.R
import com.lanvonex.models.CompanyGallery
import com.lanvonex.models.CompanyProfile
import com.lanvonex.viewModels.CompanyProfileViewModel
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Implements HasSupportFragmentInjector so that fragments attached to this activity can get their
 * dependencies from the same Dagger graph through dispatchingAndroidInjector.
 */
class CompanyProfileActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set only in onCreate when companyId is 0 or more; loadCompanyProfile and resetState read it,
     * so neither may run for an activity that was finished for a missing id.
     */
    lateinit var viewModel: CompanyProfileViewModel
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var dialogMessage: DialogHelper
    @Inject
    lateinit var connectionDetector: ConnectionDetector

    /**
     * Starts as "Company Profile" and is replaced by the intent's "companyName" extra when one is
     * present; it is shown as the toolbar title.
     */
    lateinit var companyName: String
    /**
     * -1 is the "no id" value: it is the default for a missing intent extra, and any negative id
     * makes onCreate finish the activity.
     */
    var companyId: Int = -1

    /**
     * Null means the banner does not rotate; onPause sets it back to null, and onResume uses that
     * to know it may start a new timer.
     */
    private var bannerTimer: Timer? = null
    /**
     * The first banner tick fires 500 ms after scheduling, then one fires every 3000 ms.
     */
    private val initialDelayMs: Long = 500
    private val periodMs: Long = 3000
    /**
     * Index of the banner page on show, as moved by the auto-scroll runnable; it starts at 0 to
     * match the dot that setupBannerDots selects after loading.
     */
    var currentBannerIndex = 0

    /**
     * Null until the first successful load; while it is null the share menu item does nothing.
     */
    var companyProfile: CompanyProfile? = null

    /**
     * Holds the banner images followed by the infrastructure images in the pager's page order, or
     * a single placeholder entry when the profile has neither.
     */
    var galleryItems = ArrayList<CompanyGallery>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_profile)
        // Injection must run before viewModelFactory is read below.
        ActivityInjection.appComponent.inject(this)
        setSupportActionBar(findViewById(R.id.companyProfActToolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // wrap and mutate give this drawable its own state, so the white tint does not change
        // other users of ic_arrow_left.
        var upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
        upArrow = DrawableCompat.wrap(upArrow!!)
        DrawableCompat.setTint(
            upArrow!!.mutate(),
            ContextCompat.getColor(this, R.color.colorWhite)
        )
        findViewById<Toolbar>(R.id.companyProfActToolbar).navigationIcon = upArrow
        companyName = "Company Profile"

        // The extras are read before the id check below, so a missing or negative "companyId"
        // reaches the else branch and the activity closes.
        if (intent != null) {
            companyId = intent.getIntExtra("companyId", -1)
            companyName = intent.getStringExtra("companyName") ?: "Company Profile"
            findViewById<AppCompatTextView>(R.id.companyProfActToolbarTitle).text = companyName
        }

        // The content root is hidden and the shimmer shown before loading, so the user sees the
        // placeholder until the observer gets a result.
        if (companyId >= 0) {
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(CompanyProfileViewModel::class.java)
            findViewById<RelativeLayout>(R.id.companyProfileDataViewRoot).visibility =
                View.GONE
            findViewById<ShimmerFrameLayout>(R.id.companyProfileShimmerRoot).startShimmer()
            findViewById<ShimmerFrameLayout>(R.id.companyProfileShimmerRoot).visibility =
                View.VISIBLE
            loadCompanyProfile()
        } else {
            finish()
        }
    }

    /**
     * The share item is forced to always show as a toolbar action, whatever the menu resource
     * says.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.company_profile_menu, menu)
        menu?.findItem(R.id.menuCompanyProfShare)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The helper's dialog is dismissed before the activity goes, so its window does not
        // outlive the activity.
        dialogMessage.dismissDialog(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menuCompanyProfShare -> {
                // Runs only after a profile has loaded. Example: name "X", no description, only an
                // email "a@b" gives "Company profile :\nCompany Name: X\n\nCompany Contact
                // information :\nEmail: a@b" followed by the two store links.
                companyProfile?.let {
                    // Whatever the running package is, the store link built below always uses
                    // "com.lanvonex".
                    var packageName = this.packageName
                    if (packageName != "com.lanvonex") {
                        packageName = "com.lanvonex"
                    }
                    var shareBody = "Company profile :"
                    var data = shareBody
                    val nameText = it?.companyName
                    if (nameText!!.isNotEmpty()) {
                        data = "\nCompany Name: ${nameText}"
                        shareBody += data
                    }
                    val descriptionText = it.companyDescription
                    if (!descriptionText.isNullOrEmpty()) {
                        data = "\nDescription: ${it.companyDescription}"
                        shareBody += data
                    }
                    shareBody += "\n\nCompany Contact information :"
                    val phoneText = it.companyContactNumber
                    if (!phoneText.isNullOrEmpty()) {
                        data = "\nMobile No: ${it.companyContactNumber}"
                        shareBody += data
                    }
                    val mailText = it.companyEmail
                    if (!mailText.isNullOrEmpty()) {
                        data = "\nEmail: ${it.companyEmail}"
                        shareBody += data
                    }
                    val siteText = it.websiteUrl
                    if (!siteText.isNullOrEmpty()) {
                        data = "\nWebsite: ${it.websiteUrl}"
                        shareBody += data
                    }
                    shareBody += "\n\nDownload the Android App now:\nhttps://play.google.com/store/apps/details?id=$packageName \n"
                    shareBody += "\nDownload the iPhone App now:\nhttps://apps.apple.com/us/app/example-app/idAPP_STORE_ID?ls=1"
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    // The subject is empty, so the receiving app gets only the text body.
                    val shareSub = ""
                    sharingIntent.putExtra(
                        android.content.Intent.EXTRA_SUBJECT,
                        shareSub
                    )
                    sharingIntent.putExtra(
                        android.content.Intent.EXTRA_TEXT,
                        shareBody
                    )
                    // If no app can take the share intent, the exception is only printed and the
                    // item still reports itself as handled.
                    try {
                        startActivity(Intent.createChooser(sharingIntent, null))
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Rebuilds the dot row from nothing: every dot gets the normal drawable at 12 by 12 pixels
     * with 3-pixel side margins, and then the dot at selectedIndex gets the selected drawable. If
     * count is above 0, selectedIndex must be in 0 until count, or the array access throws; with
     * count 0 the row is just left empty.
     */
    fun setupBannerDots(count: Int, selectedIndex: Int) {
        val dots = arrayOfNulls<TextView>(count)
        findViewById<LinearLayout>(R.id.companyProfBannerDots).removeAllViews()

        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i]?.apply {
                this.background = ContextCompat.getDrawable(this@CompanyProfileActivity, R.drawable.shape_dot_indicator_normal)
                val params = LinearLayout.LayoutParams(12, 12)
                params.setMargins(3, 0, 3, 0)
                this.layoutParams = params
                this.setTextColor(ContextCompat.getColor(this@CompanyProfileActivity, R.color.colorTextDimBlack))
                // The container is brought to the front after each add so the dots stay drawn over
                // the banner pager.
                this@CompanyProfileActivity.findViewById<LinearLayout>(R.id.companyProfBannerDots)?.addView(this)
                this@CompanyProfileActivity.findViewById<LinearLayout>(R.id.companyProfBannerDots)?.bringToFront()
            }
        }
        if (dots.isNotEmpty()) {
            dots[selectedIndex]?.background =
                ContextCompat.getDrawable(this@CompanyProfileActivity,
                    R.drawable.shape_dots_indicator_selected
                )
        }
    }

    /**
     * Each call makes a new Timer and overwrites bannerTimer, so callers check bannerTimer first.
     * The Handler is bound to the looper of the calling thread; the shown calls come from onResume
     * and the observer, both on the main thread, so the runnable moves the ViewPager there.
     */
    private fun startAutoScroll(bannerSize: Int) {
        val handler = Handler()
        val runnable = Runnable {
            // The index is the page on show and is advanced before this tick shows the next page;
            // from bannerSize - 1 it goes back to -1, so the next page is page 0.
            if (currentBannerIndex >= bannerSize - 1) {
                // Example with 3 pages: from 0 the ticks show 1, then 2; at 2 the index is reset
                // to -1 and then raised to 0. With a single page every tick sets page 0 again.
                currentBannerIndex = -1
            }
            findViewById<ViewPager>(R.id.companyProfBannerViewPager).setCurrentItem(
                ++currentBannerIndex,
                true
            )
        }

        bannerTimer = Timer()
        // Fixed-delay scheduling: first tick after initialDelayMs, then every periodMs on the
        // Timer's own thread.
        bannerTimer?.schedule(BannerRotationTask(handler, runnable), initialDelayMs, periodMs)
    }

    // Hands each timer tick over to the handler so the pager is moved on its thread
    class BannerRotationTask(
        private val handler: Handler,
        private val runnable: Runnable
    ) : TimerTask() {
        override fun run() {
            handler.post(runnable)
        }
    }

    /**
     * cancel stops future ticks and purge drops the cancelled task. Nulling the field is what lets
     * onResume start the rotation again.
     */
    override fun onPause() {
        super.onPause()
        try {
            if(bannerTimer != null){
                bannerTimer?.cancel()
                bannerTimer?.purge()
                bannerTimer = null
            }
        }catch (e:Exception){

        }
    }

    /**
     * On the first resume no images are loaded yet, so the rotation is started by the observer
     * instead; later resumes restart it only if it was stopped.
     */
    override fun onResume() {
        super.onResume()
        if(galleryItems.isNotEmpty() && bannerTimer == null){
            startAutoScroll(galleryItems.size)
        }
    }
    /**
     * The observer is tied to this activity's lifecycle, so LiveData delivers results only while
     * it is started and removes the observer when it is destroyed. Each call adds one more
     * observer.
     */
    private fun loadCompanyProfile() {
        val observable = viewModel.getCompanyProfileObservable(companyId.toString())
        observable.observe(this, object : Observer<CompanyProfile> {
            override fun onChanged(result: CompanyProfile?) {

                // A null result is taken as a failed load. connectionDetector.isOnline picks
                // between the general error dialog and the no-internet dialog, and each gets its
                // own retry click listener and key listener.
                if (result == null) {
                    dialogMessage.createDialog(this@CompanyProfileActivity, R.layout.dialog_error)
                    if (connectionDetector.isOnline) {
                        dialogMessage.createDialog(this@CompanyProfileActivity, R.layout.dialog_error)
                        dialogMessage.showError("Retry", RetryClickListener(this@CompanyProfileActivity), false)
                        dialogMessage.dialog?.setOnKeyListener(RetryKeyListener(this@CompanyProfileActivity))
                    } else {
                        dialogMessage.createDialog(this@CompanyProfileActivity, R.layout.dialog_error)
                        dialogMessage.showNoInternetError("Retry", NoInternetRetryClickListener(this@CompanyProfileActivity), false)
                        dialogMessage.dialog?.setOnKeyListener(NoInternetKeyListener(this@CompanyProfileActivity))
                    }
                } else {
                    // Stored first so the share item can use the profile even if a later step in
                    // this branch throws.
                    companyProfile = result
                    findViewById<ShimmerFrameLayout>(R.id.companyProfileShimmerRoot).stopShimmer()
                    findViewById<ShimmerFrameLayout>(R.id.companyProfileShimmerRoot).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.companyProfileDataViewRoot).visibility =
                        View.VISIBLE

                    // Banner images come before infrastructure images, which sets the pager's page
                    // order. Both are appended to the existing list.
                    if (result?.companyBanners != null && result.companyBanners.isNotEmpty()) {
                        galleryItems.addAll(result.companyBanners!!)
                    }
                    if (result?.companyInfrastructures != null && result?.companyInfrastructures!!.isNotEmpty()) {
                        galleryItems.addAll(result?.companyInfrastructures!!)
                    }

                    // Single placeholder entry so the banner pager is never empty
                    if (galleryItems.isEmpty()) {
                        val item = ArrayList<CompanyGallery>()
                        item.add(CompanyGallery(0,"0","0","null","1"))
                        // The list is replaced rather than added to, so the pager, dots and timer
                        // below always get a size of at least 1.
                        galleryItems = item
                    }
                    findViewById<ViewPager>(R.id.companyProfBannerViewPager).adapter = BannerPagerAdapter2(this@CompanyProfileActivity,galleryItems )
                    // Page 0 is selected to match currentBannerIndex and the pager's first page.
                    setupBannerDots(galleryItems.size, 0)
                    startAutoScroll(galleryItems.size)
                    findViewById<ViewPager>(R.id.companyProfBannerViewPager).addOnPageChangeListener(BannerPageChangeListener(this@CompanyProfileActivity))
                    // The logo address joins a fixed base, the thumbnail path segment from
                    // AppCache and the profile's logo image name, with no separators added.
                    val imageUrl =
                        "http://content.example/media/" + AppCache.companyLogoThumb + result?.companyLogoImage
                    Log.v("CompanyProfile","Logo $imageUrl")
                    // ic_image is used as both placeholder and error image. All decoded variants
                    // are cached on disk, RGB_565 decoding uses less memory per pixel, and a
                    // half-size thumbnail is shown first while the full image loads.
                    Glide.with(this@CompanyProfileActivity)
                        .let {
                            it.asBitmap()
                                .apply(
                                    com.bumptech.glide.request.RequestOptions()
                                        .placeholder(R.drawable.ic_image)
                                        .error(R.drawable.ic_image)
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                        .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
                                        .centerCrop()

                                )
                                .load(imageUrl)
                                .thumbnail(0.5f)
                                .into(findViewById<ImageView>(R.id.companyProfCompanyLogImg))
                        }
                    findViewById<TextView>(R.id.companyProfCompanyName).text =
                        result.companyName

                    // The phone row and the bottom Call item are hidden only when both the contact
                    // number and the mobile numbers are null, empty or made only of spaces.
                    if ((result?.companyContactNumber == null || TextUtils.isEmpty(result?.companyContactNumber) || result?.companyContactNumber!!.replace(" ", "").length == 0)
                        && (result?.companyMobNums == null || TextUtils.isEmpty(result?.companyMobNums) || result?.companyMobNums!!.replace(" ", "").length == 0)) {
                        findViewById<LinearLayout>(R.id.companyProfCompanyInfoMobView).visibility = View.GONE
                        findViewById<BottomNavigationView>(R.id.companyProfBottomNav).menu.findItem(R.id.menuCompanyProfCall).isVisible = false
                    }else{
                        // This falls back to companyMobNums only when companyContactNumber is
                        // null or blank.
                        findViewById<TextView>(R.id.companyProfCompanyInfoMobTxt).text =
                            result.companyContactNumber.takeUnless { it.isNullOrBlank() } ?: result.companyMobNums
                    }
                    // An email that is null, empty or only spaces hides the email row. Unlike
                    // phone and website, no bottom-navigation item depends on it.
                    if (result.companyEmail == null || TextUtils.isEmpty(result.companyEmail) || result.companyEmail!!.replace(" ", "").length == 0){
                        findViewById<LinearLayout>(R.id.companyProfCompanyInfoMailView).visibility = View.GONE
                    }else{
                        findViewById<TextView>(R.id.companyProfCompanyInfoMailTxt).text =
                            result.companyEmail
                    }
                    // A missing website hides both its row and the bottom Site item.
                    if (result.websiteUrl == null || TextUtils.isEmpty(result.websiteUrl) || result.websiteUrl!!.replace(" ", "").length == 0){
                        findViewById<LinearLayout>(R.id.companyProfCompanyInfoSiteView).visibility = View.GONE
                        findViewById<BottomNavigationView>(R.id.companyProfBottomNav).menu.findItem(R.id.menuCompanyProfSite).isVisible = false
                    }else{
                        findViewById<TextView>(R.id.companyProfCompanyInfoSiteTxt).text =
                            result.websiteUrl
                    }

                    findViewById<TextView>(R.id.companyProfInfoDescrptn).text =
                        result?.companyDescription

                    // An empty gallery hides the whole gallery section; otherwise the list scrolls
                    // sideways and the click listener gets both the activity and the adapter.
                    if (result.companyGallery!!.isEmpty()) {
                        findViewById<LinearLayout>(R.id.companyProfGalryRootView).visibility =
                            View.GONE
                    } else {
                        findViewById<RecyclerView>(R.id.companyProfGalryRecview).layoutManager =
                            LinearLayoutManager(
                                this@CompanyProfileActivity,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        val adapter: CompanyGalleryAdapter = CompanyGalleryAdapter(this@CompanyProfileActivity,result.companyGallery)
                        findViewById<RecyclerView>(R.id.companyProfGalryRecview).adapter = adapter
                        findViewById<LinearLayout>(R.id.companyProfGalryRootView).visibility =
                            View.VISIBLE
                        adapter.clickListener = GalleryClickListener(this@CompanyProfileActivity,adapter)
                    }

                    // Cleared first so that a later successful load does not stack a second set of
                    // address cards on top of the first.
                    findViewById<LinearLayout>(R.id.companyProfContactContainer).removeAllViews()
                    Log.v("CompanyProfile","Addresses range ${result?.companyAddresses?.size}")
                    // No address at all hides the bottom Location item. Addresses that exist but
                    // are all blank keep the item and add no cards.
                    val addressList = result?.companyAddresses
                    if (!addressList.isNullOrEmpty()) {
                        // Each card is inflated with no parent and shows only the sections whose
                        // text is not null, empty or spaces-only. The card is added only if at
                        // least one section showed, and only the address text gets a click
                        // listener, which receives the address and its index.
                        addressList.forEachIndexed { index, addr ->
                            var addressView =
                                LayoutInflater.from(this@CompanyProfileActivity).inflate(
                                    R.layout.single_company_details_adresses_view,
                                    null
                                )

                            var hasAddress = false

                            if (addr.address != null && !TextUtils.isEmpty(addr.address) && addr.address!!.replace(" ", "").length != 0) {
                                hasAddress = true
                                addressView?.findViewById<LinearLayout>(R.id.singleCompanyAddressAddrRoot)?.visibility = View.VISIBLE
                                addressView?.findViewById<TextView>(R.id.singleCompanyAddressAddrTxt)?.text = addr.address
                                addressView?.findViewById<TextView>(R.id.singleCompanyAddressAddrTxt)?.setOnClickListener(AddressClickListener(addr, index, this@CompanyProfileActivity))
                            }

                            Log.v(
                                "CompanyProfile",
                                "Addresses mobile ${addr.mobNumbers}"
                            )
                            if (addr.mobNumbers != null && !TextUtils.isEmpty(addr.mobNumbers) && addr.mobNumbers!!.replace(" ", "").length != 0) {
                                hasAddress = true
                                addressView?.findViewById<LinearLayout>(R.id.singleCompanyAddressMobRoot)?.visibility = View.VISIBLE
                                addressView?.findViewById<TextView>(R.id.singleCompanyAddressMobTxt)?.text = addr.mobNumbers
                            }

                            if (addr.phnNumbers != null && !TextUtils.isEmpty(addr.phnNumbers) && addr.phnNumbers!!.replace(" ", "").length != 0) {
                                hasAddress = true
                                addressView?.findViewById<LinearLayout>(R.id.singleCompanyAddressPhnRoot)?.visibility = View.VISIBLE
                                addressView?.findViewById<TextView>(R.id.singleCompanyAddressPhnTxt)?.text = addr.phnNumbers
                            }

                            if (addr.siteLinks != null && !TextUtils.isEmpty(addr.siteLinks) && addr.siteLinks!!.replace(" ", "").length != 0) {
                                hasAddress = true
                                addressView?.findViewById<LinearLayout>(R.id.singleCompanyAddressSiteRoot)?.visibility = View.VISIBLE
                                addressView?.findViewById<TextView>(R.id.singleCompanyAddressSiteTxt)?.text = addr.siteLinks

                            }

                            if (addr.emails != null && !TextUtils.isEmpty(addr.emails) && addr.emails!!.replace(" ", "").length != 0){
                                hasAddress = true
                                addressView?.findViewById<LinearLayout>(R.id.singleCompanyAddressMailRoot)?.visibility = View.VISIBLE
                                addressView?.findViewById<TextView>(R.id.singleCompanyAddressMailTxt)?.text = addr.emails
                            }

                            // The divider is chosen by position in addressList, not by how many
                            // cards were added, so it is hidden only on the card for the list's
                            // last entry.
                            if(index == addressList.size-1){
                                addressView.findViewById<View>(R.id.singleCompanyAddressDivider).visibility = View.GONE
                            }else{
                                addressView.findViewById<View>(R.id.singleCompanyAddressDivider).visibility = View.VISIBLE
                            }
                            if(hasAddress) {
                                findViewById<LinearLayout>(R.id.companyProfContactContainer)?.addView(addressView)
                            }
                        }
                    } else {
                        findViewById<BottomNavigationView>(R.id.companyProfBottomNav).menu.findItem(R.id.menuCompanyProfLoc).isVisible = false
                    }

                    // Cleared first, for the same reason as the address container, before the
                    // comma-separated product range is split into rows.
                    findViewById<LinearLayout>(R.id.companyProfProductRageRoot).removeAllViews()
                    if (result?.productRange!=null && !TextUtils.isEmpty(result?.productRange) && result?.productRange!!.replace(" ", "").length != 0) {
                        // Splitting on commas keeps the spaces around each piece, so "Marble,
                        // Granite" gives "Marble" and " Granite"; every piece left after
                        // NonEmptyPredicate gets a row, and a blank piece is skipped, so no row
                        // shows the layout's default text.
                        val productRangeArray = result?.productRange?.splitToSequence(",")?.filter(NonEmptyPredicate)?.toList()
                        // `..` binds looser than `-`, so this runs from 0 to size - 1. For two
                        // pieces that is 0..1; for a null list it is 0..-1, which runs no times.
                        for (i in 0..(productRangeArray?.size ?: 0) -1) {
                            var featureView =
                                LayoutInflater.from(this@CompanyProfileActivity).inflate(
                                    R.layout.single_company_profile_feature_item_view,
                                    null
                                )
                            if (productRangeArray==null) throw NullPointerException()
                            if (productRangeArray?.get(i)== null || TextUtils.isEmpty(productRangeArray?.get(i)) || productRangeArray?.get(i)!!.replace(" ", "").length == 0){
                                continue

                            }else{
                                featureView?.findViewById<TextView>(R.id.companyProfileFeatureItemTxt)?.text = productRangeArray?.get(i)
                            }
                            findViewById<LinearLayout>(R.id.companyProfProductRageRoot)?.addView(
                                featureView
                            )
                            Log.v("CompanyProfile","Product range ${productRangeArray?.get(i)}")
                        }
                    }

                    // Business type rows are added first and category rows after them, all in one
                    // container and all using the same feature item layout.
                    findViewById<LinearLayout>(R.id.companyProfCategoryRoot).removeAllViews()
                    Log.v("CompanyProfile","Categories range ${result?.categories?.size}")
                    val categories = result?.categories
                    var businessTypes = result?.businessTypes
                    for (i in 0..(businessTypes?.size ?: 0) - 1) {
                        var featureView =
                            LayoutInflater.from(this@CompanyProfileActivity).inflate(
                                R.layout.single_company_profile_feature_item_view,
                                null
                            )

                        // Each row shows businessTypeName; an entry that is null makes the `!!`
                        // throw.
                        featureView.findViewById<TextView>(R.id.companyProfileFeatureItemTxt).text = businessTypes?.get(i)!!.businessTypeName
                        findViewById<LinearLayout>(R.id.companyProfCategoryRoot)?.addView(
                            featureView
                        )
                        Log.v("CompanyProfile","Categories range ${businessTypes?.get(i)}")
                    }
                    // The same pattern as the loop above, showing categoryName for each category.
                    for (i in 0..(categories?.size ?: 0) - 1) {
                        var featureView =
                            LayoutInflater.from(this@CompanyProfileActivity).inflate(
                                R.layout.single_company_profile_feature_item_view,
                                null
                            )
                        featureView.findViewById<TextView>(R.id.companyProfileFeatureItemTxt).text = categories?.get(i)!!.categoryName
                        findViewById<LinearLayout>(R.id.companyProfCategoryRoot)?.addView(
                            featureView
                        )
                        Log.v("CompanyProfile","Categories range ${categories?.get(i)}")
                    }

                    // The bottom navigation listener is set only after a successful load, so its
                    // items do nothing while the shimmer is showing.
                    findViewById<BottomNavigationView>(R.id.companyProfBottomNav).setOnNavigationItemSelectedListener(BottomNavItemSelectedListener(this@CompanyProfileActivity))
                }
            }
        })
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector

    // Bottom navigation items other than the four company actions are not handled.
    fun handleDefaultMenu(): Boolean = false

    /**
     * Lets code that holds only an activity reference start a full reload.
     */
    companion object {

        // Puts the shimmer back over the content and loads the profile again.
        fun resetState(activity: CompanyProfileActivity) {
            activity.findViewById<RelativeLayout>(R.id.companyProfileDataViewRoot).visibility = View.GONE
            activity.findViewById<ShimmerFrameLayout>(R.id.companyProfileShimmerRoot).startShimmer()
            activity.findViewById<ShimmerFrameLayout>(R.id.companyProfileShimmerRoot).visibility = View.VISIBLE
            // The data root is hidden and the shimmer shown again before loading, so the user sees
            // the same placeholder as on first launch. This needs viewModel to be set, so it works
            // only on an activity whose onCreate found a companyId of 0 or more.
            activity.loadCompanyProfile()
        }
    }
}
