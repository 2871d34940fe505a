/*
 * Exposes the repository calls an enquiry or free-listing form needs: subcategory and
 * business-type lookups by category, and submission of an enquiry or free-listing record. Each
 * getter calls dashboardRepo, stores the returned LiveData in its lateinit field and returns it.
 * Reading a field before its getter has run throws UninitializedPropertyAccessException.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.dashboard.ApiRepository
import com.lanvonex.models.BaseResponse
import com.lanvonex.models.BusinessType
import com.lanvonex.models.Category
import com.lanvonex.models.Enquiry
import com.lanvonex.models.FreeListingData

class EnquiryViewModel(private val dashboardRepo: ApiRepository, application: Application) :AndroidViewModel(application) {


    lateinit var subCategoriesObservable: LiveData<List<Category>>
    lateinit var businessTypesObservable: LiveData<List<BusinessType>>
    lateinit var enquirySendObservable: LiveData<BaseResponse>
    lateinit var freeListingSendObservable: LiveData<BaseResponse>


    /**
     * Each call replaces the field with a new LiveData for catId. Observers of an earlier LiveData
     * stay attached to that one and are not moved over.
     */
    fun getBusinessTypeObservable(catId: String): LiveData<List<BusinessType>> {


        businessTypesObservable = dashboardRepo.getBusinessTypes(catId)
        return businessTypesObservable

    }

    fun getSubcategoriesObservable(catId: String): LiveData<List<Category>> {

        subCategoriesObservable = dashboardRepo.getSubCategories(catId)
        return subCategoriesObservable

    }

    fun getEnquirySendObservable(enquiry: Enquiry): LiveData<BaseResponse> {

        // Calling again overwrites enquirySendObservable, so callers should observe the LiveData
        // this call returns.
        enquirySendObservable = dashboardRepo.submitEnquiry(enquiry)
        return enquirySendObservable

    }

    fun getFreeListingSendObservable(freeListingData: FreeListingData): LiveData<BaseResponse> {

        freeListingSendObservable = dashboardRepo.submitFreeListing(freeListingData)
        return freeListingSendObservable

    }


}
