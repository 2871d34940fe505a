package app.di2;

import com.lanvonex.views.activities.CompanyProfileActivity;

/**
 * Keep this type argument and the nested builder's identical: CompanyProfileActivity.
 */
public interface CompanyProfileSubcomponent extends l.b.a_2<CompanyProfileActivity> {
  interface CompanyProfileSubcomponentBuilder extends l.b.a_2.a_3<CompanyProfileActivity> {
  }
}
