/*
 * Ties the fair screen and its gallery adapter to the adapter's click interface, adding no members
 * here.
 */
package app.viewmodel.statusmapalt

import com.lanvonex.views.activities.FairActivity
import app.company.views.FairGalleryAdapter

class FairGalleryItemClickListener(val activity: FairActivity, val presenter: FairGalleryAdapter) :
    FairGalleryAdapter.FairGalleryClickListener
