package app.di2;

import com.lanvonex.views.activities.CompanyProfileActivity;

/**
 * Keep this type argument and the nested builder's identical: CompanyProfileActivity.
 */
public interface CompanyProfileSubcomponent extends dagger.android.AndroidInjector<CompanyProfileActivity> {
  interface CompanyProfileSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CompanyProfileActivity> {
  }
}
