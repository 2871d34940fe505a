package app.company.views

import androidx.recyclerview.widget.RecyclerView

/**
 * Position of a holder in the adapter that binds it. These adapters are not nested in another
 * adapter, so it is the adapter position.
 */
val RecyclerView.ViewHolder.bindingAdapterPosition: Int
    get() = adapterPosition
