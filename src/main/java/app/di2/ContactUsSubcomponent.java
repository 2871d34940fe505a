package app.di2;

import app.ui.dialog.ContactUsDialog;

/**
 * Keep this type argument and the nested builder's identical: ContactUsDialog.
 */
public interface ContactUsSubcomponent extends dagger.android.AndroidInjector<ContactUsDialog> {
  interface ContactUsSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<ContactUsDialog> {
  }
}
