package app.di2;

import app.ui.dialog.CompanyListingFragment;

/**
 * Keep this type argument and the nested builder's identical: CompanyListingFragment.
 */
public interface CompanyListingFragmentSubcomponent extends l.b.a_2<CompanyListingFragment> {
  interface CompanyListingFragmentSubcomponentBuilder extends l.b.a_2.a_3<CompanyListingFragment> {
  }
}
