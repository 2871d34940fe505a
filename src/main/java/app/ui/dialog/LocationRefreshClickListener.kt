package app.ui.dialog

import android.view.View

class LocationRefreshClickListener(private val fragment: LocationSearchDialog2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reapplies the filter, the same reload used when an online load comes back empty.
        fragment.applyFilter()
    }
}
