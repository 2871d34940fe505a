package app.data

import com.lanvonex.models.AccountSetting
import com.lanvonex.models.Category
import com.lanvonex.models.City
import com.lanvonex.models.CompanyBanner
import com.lanvonex.models.Country
import com.lanvonex.models.LocationSearch
import com.lanvonex.models.State
import com.lanvonex.models.TopCompany

/**
 * In-memory values shared between screens: the dashboard data that ApiRepository.loadDashboard
 * fills, and the selections the screens make. Nothing is persisted.
 */
object AppCache {

    // Image folders from the dashboard response
    var companyLogoThumb: String? = null
    var companyBannerThumb: String? = null
    var companyGalleryThumb: String? = null
    // Full-size company gallery folder (company_gallery_path)
    var fullSizeDir: String? = null
    var exhibitionFairLogoThumb: String? = null
    var exhibitionFairBannerThumb: String? = null
    var exhibitionFairGalleryThumb: String? = null

    var helpMessage: String? = null
    var listingPlan: String? = null
    var tariffPlan: String? = null
    var accountSetting: AccountSetting? = null
    var banners: ArrayList<CompanyBanner>? = null
    var topStones: ArrayList<TopCompany>? = null
    var topOthers: ArrayList<TopCompany>? = null
    var categories: List<Category>? = null

    // Location chosen for the company search
    var selectedLocation: LocationSearch? = null
    var selectedCountry: Country? = null
    var selectedState: State? = null
    var selectedCity: City? = null

    // Country chosen for the fair search, kept apart from the company search's country
    var selectedFairCountry: Country? = null

    // Company listing filter state, cleared when a listing screen opens
    var filterResult: Any? = null
    var filterSelection: Any? = null
    var filterOptions: Any? = null
    var filterQuery: Any? = null
}
