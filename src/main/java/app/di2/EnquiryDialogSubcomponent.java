package app.di2;

import app.ui.dialog.EnquiryDialogFragment;

/**
 * Keep this type argument and the nested builder's identical: EnquiryDialogFragment.
 */
public interface EnquiryDialogSubcomponent extends l.b.a_2<EnquiryDialogFragment> {
  interface EnquiryDialogSubcomponentBuilder extends l.b.a_2.a_3<EnquiryDialogFragment> {
  }
}
