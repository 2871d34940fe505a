package app.di2;

import app.ui.dialog.FreeListingFragment;

/**
 * Keep this type argument and the nested builder's identical: FreeListingFragment.
 */
public interface FreeListingSubcomponent extends dagger.android.AndroidInjector<FreeListingFragment> {
  interface FreeListingSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FreeListingFragment> {
  }
}
