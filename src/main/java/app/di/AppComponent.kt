/*
 * Declares the Dagger component that injects MyApp through AndroidInjector and injects a fixed set
 * of dialogs, fragments and activities, each through its own overload. It lists no modules.
 * Callers must pass the exact concrete type, because each overload fills only the @Inject members
 * of its own class.
 */
package app.di

import app.ui.dialog.CompanyEnquiryDialog
import app.ui.dialog.CompanyListingFragment
import app.ui.dialog.CompanySearchDialog
import app.ui.dialog.EnquiryDialogFragment
import app.ui.dialog.FreeListingFragment
import app.ui.dialog.GalleryViewDialog
import app.ui.dialog.LocationSearchDialog
import app.ui.dialog.LocationSearchDialog2
import com.lanvonex.MyApp
import com.lanvonex.views.activities.CompanyProfileActivity
import com.lanvonex.views.activities.FairActivity
import com.lanvonex.views.activities.FairListingActivity
import com.lanvonex.views.activities.MainActivity
import com.lanvonex.views.activities.SplashScreenActivity
import com.lanvonex.views.activities.SubmitListingActivity
import com.lanvonex.views.activities.TopPickActivity
import dagger.Component
import dagger.android.AndroidInjector

@Component(modules = arrayOf(
))

interface AppComponent: AndroidInjector<MyApp> {
    fun inject(instance: LocationSearchDialog)
    fun inject(instance: LocationSearchDialog2)
    fun inject(instance: CompanySearchDialog)
    fun inject(instance: EnquiryDialogFragment)
    fun inject(instance: CompanyEnquiryDialog)
    fun inject(instance: FreeListingFragment)
    fun inject(instance: CompanyListingFragment)
    fun inject(instance: MainActivity)
    fun inject(instance: SplashScreenActivity)
    fun inject(instance: SubmitListingActivity)
    fun inject(instance: CompanyProfileActivity)
    fun inject(instance: FairListingActivity)
    fun inject(instance: FairActivity)
    fun inject(instance: TopPickActivity)
    /**
     * This member-injection method has its own name rather than an inject overload, so callers of
     * GalleryViewDialog must call it by that name.
     */
    fun injectGalleryViewDialog(instance: GalleryViewDialog)
}
