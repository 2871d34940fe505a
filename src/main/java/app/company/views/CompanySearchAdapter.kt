/*
 * Shows paged company search results in a RecyclerView and adds a loading row at the end while the
 * page source reports LOADING. networkState changes only in setNetworkState, which sends the
 * matching notification so that getItemCount and getItemViewType stay in step with what the
 * RecyclerView has been told. Tapping a result looks the item up again through the dialog's
 * adapter. It then either opens the company profile screen or shows the company's addresses in a
 * details dialog, a path that needs mClickListener to be a CallbackWrapper carrying that dialog.
 */
package app.company.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.crash.ViewIds
import app.ui.dialog.CallbackWrapper
import app.ui.dialog.CompanySearchDialog
import app.ui.dialog2.DialogFactory
import com.lanvonex.R
import com.lanvonex.models.CompanyAddress
import com.lanvonex.models.CompanySearch
import com.lanvonex.viewModels.PageSourceNetworkState
import com.lanvonex.views.activities.CompanyProfileActivity
import org.jetbrains.anko.startActivity
import org.json.JSONArray

class CompanySearchAdapter()
    : PagedListAdapter<CompanySearch, RecyclerView.ViewHolder>(CompanySearch.DIFF_CALLBACK) {

    /**
     * Must be set, and be a CallbackWrapper, before a row is tapped: onClick casts it, and an
     * unset lateinit throws.
     */
    lateinit var mClickListener: CompanySearchClickListener
    private var networkState: PageSourceNetworkState? = null

    inner class SearchResultHolder(itemView: View, parent: ViewGroup) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val clickHandler =
                    mClickListener as CallbackWrapper
            val currentItemPosition: Int = this@SearchResultHolder.
            bindingAdapterPosition
            // The clicked item is looked up in the adapter the dialog returns, so the position is
            // checked against that adapter's count rather than this instance's.
            val clickPagedAdapter = CompanySearchDialog
                    .getCompanySearchAdapter(clickHandler.dialog)
            // Positions outside the list (NO_POSITION included) give no item, so such a click opens nothing.
            val clickedItem = if (currentItemPosition in 0 until clickPagedAdapter.itemCount)
                clickPagedAdapter.getItem(currentItemPosition) else null

            if (clickedItem != null) {
                if (clickedItem.adType.toInt() == 2) {
                    // premium companies open their profile page
                    CompanySearchDialog.getAppContext(clickHandler.dialog).startActivity<CompanyProfileActivity>(
                            "companyId" to clickedItem.companyId.toInt(),
                            "companyName" to clickedItem.companyName)
                } else {
                    // Starts empty, so a missing or empty addresses string, or one that fails to
                    // parse (the exception is swallowed), leaves only the primary address in the
                    // list.
                    var addressArr = JSONArray()
                    if (clickedItem.addresses?.isNotEmpty() == true) {
                        try {
                            addressArr = JSONArray(clickedItem.addresses)
                        } catch(e: Exception){}
                    }
                    val addressArrParsed:MutableList<CompanyAddress> = mutableListOf()

                    // Gets CompanyAddress entries from the JSON array with the dialog's Gson; a
                    // null or empty result adds nothing.
                    val addressesList = CompanyAddress.getAddressesArr(addressArr, clickHandler.dialog.gson)
                    // The company's own main address, phone, website and email always come first,
                    // with an empty string standing in when there is no main address.
                    val primaryAddress = CompanyAddress(clickedItem.companyMainAddress ?: "",
                            null, clickedItem.companyContactNumber, clickedItem.websiteUrl,
                            clickedItem.companyEmail)
                    addressArrParsed.add(primaryAddress)
                    if (!addressesList.isNullOrEmpty()){
                        addressArrParsed.addAll(addressesList)
                    }

                    clickHandler.dialog.getDialogMessage().showCompanyDetails(
                        DialogFactory(clickHandler.dialog.activity), CompanySearchDialog.getAppContext(clickHandler.dialog),
                        clickedItem.companyName,addressArrParsed)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val design = R.layout.single_search_main_item_view
            val v = LayoutInflater.from(parent.context).inflate(design, parent, false)
            SearchResultHolder(v, parent)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.single_loading_view_item,
                    parent, false)
            LoadingViewHolder(v)
        }
    }

    // one extra footer row while a page is loading
    override fun getItemCount(): Int {
        return super.getItemCount() + if (isNetworkFooterShown()) 1 else 0
    }

    private fun isNetworkFooterShown(): Boolean {
        networkState?.let {
            return it == PageSourceNetworkState.LOADING
        }
        return false
    }

    /**
     * Compares the footer flag before and after the change so the RecyclerView gets one matching
     * notification. super.getItemCount() excludes the footer, so with 20 results, going from null
     * to LOADING inserts row 20 and leaving LOADING removes row 20.
     */
    fun setNetworkState(newNetworkState: PageSourceNetworkState?) {
        val previousState: PageSourceNetworkState? = networkState
        val previousExtraRow: Boolean = isNetworkFooterShown()
        networkState = newNetworkState
        val newExtraRow: Boolean = isNetworkFooterShown()
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) notifyItemRemoved(super.getItemCount())
            else notifyItemInserted(super.getItemCount())
        } else if (newExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows have nothing to bind, and a result row whose item is null, as paging gives
        // for a not-yet-loaded placeholder, keeps what it showed before.
        if (getItemViewType(position) == 0){
            val currentItem = getItem(position)
            if (currentItem != null) {
                holder as SearchResultHolder
                val leftImg = holder.itemView.findViewById<ImageView>(ViewIds.singleSearchMainItemLeftImg)
                // The left image is hidden on every bind, so result rows show only the company
                // name.
                leftImg.visibility = View.GONE
                val txtName = holder.itemView.findViewById<TextView>(ViewIds.singleSearchMainItemTxt)
                txtName.text = currentItem.companyName.toString()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // While loading, itemCount counts the footer, so the last index is the footer: 20 results
        // plus the footer give 21 positions, and position 20 gets type 1.
        return if (isNetworkFooterShown() && position == itemCount - 1) 1 else 0
    }



    /**
     * Declares no methods; onClick needs the object set as the listener to also be a
     * CallbackWrapper.
     */
    interface CompanySearchClickListener

}

// The helper that shows a dialog's messages, under the name the rows ask for it by
private fun CompanySearchDialog.getDialogMessage() = dialogMsg
