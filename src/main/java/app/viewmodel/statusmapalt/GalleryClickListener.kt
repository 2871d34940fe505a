package app.viewmodel.statusmapalt

import com.lanvonex.views.activities.CompanyProfileActivity
import app.company.views.CompanyGalleryAdapter

/**
 * Declares no members, so every callback keeps the interface's own implementation.
 */
class GalleryClickListener(private val activity: CompanyProfileActivity, private val presenter: CompanyGalleryAdapter) :
    CompanyGalleryAdapter.OnGalleryItemClickListener
