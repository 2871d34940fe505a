package app.di2;

import com.lanvonex.views.activities.CompanyListingActivity;

/**
 * Keep this type argument and the nested builder's identical: CompanyListingActivity.
 */
public interface CompanyListingSubcomponent extends dagger.android.AndroidInjector<CompanyListingActivity> {
  interface CompanyListingSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CompanyListingActivity> {
  }
}
