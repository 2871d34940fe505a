package app.di2;

import app.ui.dialog.LocationSearchDialog2;

/**
 * Keep this type argument and the nested builder's identical: LocationSearchDialog2.
 */
public interface LocationSearchDialog2Subcomponent extends dagger.android.AndroidInjector<LocationSearchDialog2> {
  interface LocationSearchDialog2SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LocationSearchDialog2> {
  }
}
