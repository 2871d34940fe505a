/*
 * Injector type for AdvertiseListingFragment, with the nested factory that dagger.android uses to
 * create it.
 */
package app.di2;

import app.ui.dialog.AdvertiseListingFragment;

public interface AdvertiseListingSubcomponent extends dagger.android.AndroidInjector<AdvertiseListingFragment> {
  interface AdvertiseListingSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<AdvertiseListingFragment> {
  }
}
