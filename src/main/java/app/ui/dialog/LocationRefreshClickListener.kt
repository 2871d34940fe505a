package app.ui.dialog

import android.view.View

class LocationRefreshClickListener(private val fragment: LocationSearchDialog2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reloads the locations, the same reload used when an online load comes back empty.
        fragment.fetchLocations()
    }
}
