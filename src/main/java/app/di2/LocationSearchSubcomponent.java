package app.di2;

import app.ui.dialog.LocationSearchDialog;

/**
 * Keep this type argument and the nested builder's identical: LocationSearchDialog.
 */
public interface LocationSearchSubcomponent extends dagger.android.AndroidInjector<LocationSearchDialog> {
  interface LocationSearchSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LocationSearchDialog> {
  }
}
