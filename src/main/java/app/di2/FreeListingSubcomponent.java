package app.di2;

import app.ui.dialog.FreeListingFragment;

/**
 * Keep this type argument and the nested builder's identical: FreeListingFragment.
 */
public interface FreeListingSubcomponent extends l.b.a_2<FreeListingFragment> {
  interface FreeListingSubcomponentBuilder extends l.b.a_2.a_3<FreeListingFragment> {
  }
}
