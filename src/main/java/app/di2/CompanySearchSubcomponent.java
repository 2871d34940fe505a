package app.di2;

import app.ui.dialog.CompanySearchDialog;

/**
 * Keep this type argument and the nested builder's identical: CompanySearchDialog.
 */
public interface CompanySearchSubcomponent extends dagger.android.AndroidInjector<CompanySearchDialog> {
  interface CompanySearchSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CompanySearchDialog> {
  }
}
