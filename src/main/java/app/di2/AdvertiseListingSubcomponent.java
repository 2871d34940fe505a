package app.di2;

import app.ui.dialog.AdvertiseListingFragment;

/**
 * Keep this type argument and the nested builder's identical: AdvertiseListingFragment.
 */
public interface AdvertiseListingSubcomponent extends l.b.a_2<AdvertiseListingFragment> {
  interface AdvertiseListingSubcomponentBuilder extends l.b.a_2.a_3<AdvertiseListingFragment> {
  }
}
