package app.di2;

import app.ui.dialog.CompanyEnquiryDialog;

/**
 * Keep this type argument and the nested builder's identical: CompanyEnquiryDialog.
 */
public interface CompanyEnquirySubcomponent extends dagger.android.AndroidInjector<CompanyEnquiryDialog> {
  interface CompanyEnquirySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CompanyEnquiryDialog> {
  }
}
