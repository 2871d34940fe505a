package app.company.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Has no fields or binding of its own; callers find child views from itemView.
 */
class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)

// The loading rows of the paged lists use the same holder.
typealias LoadingViewHolder = SimpleViewHolder
