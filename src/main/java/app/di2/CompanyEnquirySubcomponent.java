package app.di2;

import app.ui.dialog.CompanyEnquiryDialog;

/**
 * Keep this type argument and the nested builder's identical: CompanyEnquiryDialog.
 */
public interface CompanyEnquirySubcomponent extends l.b.a_2<CompanyEnquiryDialog> {
  interface CompanyEnquirySubcomponentBuilder extends l.b.a_2.a_3<CompanyEnquiryDialog> {
  }
}
