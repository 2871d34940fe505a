package app.di2;

import app.ui.dialog.ContactUsDialog;

/**
 * Keep this type argument and the nested builder's identical: ContactUsDialog.
 */
public interface ContactUsSubcomponent extends l.b.a_2<ContactUsDialog> {
  interface ContactUsSubcomponentBuilder extends l.b.a_2.a_3<ContactUsDialog> {
  }
}
