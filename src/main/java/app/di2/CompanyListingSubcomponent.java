package app.di2;

import com.lanvonex.views.activities.CompanyListingActivity;

/**
 * Keep this type argument and the nested builder's identical: CompanyListingActivity.
 */
public interface CompanyListingSubcomponent extends l.b.a_2<CompanyListingActivity> {
  interface CompanyListingSubcomponentBuilder extends l.b.a_2.a_3<CompanyListingActivity> {
  }
}
