package app.di2;

import app.ui.dialog.EnquiryDialogFragment;

/**
 * Keep this type argument and the nested builder's identical: EnquiryDialogFragment.
 */
public interface EnquiryDialogSubcomponent extends dagger.android.AndroidInjector<EnquiryDialogFragment> {
  interface EnquiryDialogSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<EnquiryDialogFragment> {
  }
}
