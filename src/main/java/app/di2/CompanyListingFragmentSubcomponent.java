package app.di2;

import app.ui.dialog.CompanyListingFragment;

/**
 * Keep this type argument and the nested builder's identical: CompanyListingFragment.
 */
public interface CompanyListingFragmentSubcomponent extends dagger.android.AndroidInjector<CompanyListingFragment> {
  interface CompanyListingFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CompanyListingFragment> {
  }
}
