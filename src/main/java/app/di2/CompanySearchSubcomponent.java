package app.di2;

import app.ui.dialog.CompanySearchDialog;

/**
 * Keep this type argument and the nested builder's identical: CompanySearchDialog.
 */
public interface CompanySearchSubcomponent extends l.b.a_2<CompanySearchDialog> {
  interface CompanySearchSubcomponentBuilder extends l.b.a_2.a_3<CompanySearchDialog> {
  }
}
