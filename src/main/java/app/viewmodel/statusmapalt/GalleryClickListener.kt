package app.viewmodel.statusmapalt

import com.lanvonex.views.activities.CompanyProfileActivity
import app.company.views.CompanyGalleryAdapter
import android.os.Bundle
import app.ui.dialog.GalleryViewDialog

/**
 * Opens the full-screen gallery of the company's images at the tapped one.
 */
class GalleryClickListener(private val activity: CompanyProfileActivity, private val presenter: CompanyGalleryAdapter) :
    CompanyGalleryAdapter.OnGalleryItemClickListener {

    override fun onGalleryItemClicked(position: Int) {
        // Positions outside the list (NO_POSITION included) give no gallery, so such a click opens nothing.
        if (position in 0 until presenter.itemCount) {
            val imgUrlArray: ArrayList<String> = ArrayList()
            for (gallery in presenter.companyGalleryList) {
                imgUrlArray.add(gallery.companyGalleryImage)
            }
            val bundle = Bundle()
            bundle.putStringArrayList("imgUrls", imgUrlArray)
            bundle.putInt("imgPos", position)
            // Company images are shown from the full-size gallery folder.
            bundle.putBoolean("middleUrl", true)
            val galleryDialog = GalleryViewDialog()
            galleryDialog.arguments = bundle
            galleryDialog.show(activity.supportFragmentManager, "Gallery View")
        }
    }
}
