/*
 * Spinner adapter for Category items that can reserve position 0 as a hint: with disableFirst
 * true, isEnabled rejects position 0 and getDropDownView shows it dimmed, while later rows use the
 * normal text color. Every dropdown row is centered.
 */
package app.company.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanvonex.R
import com.lanvonex.models.Category

class CategoryAdapter(context: Context,
                      resource: Int,
                      objects: MutableList<Category>,
                      private val disableFirst: Boolean = true): ArrayAdapter<Category>(context, resource, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val mView = super.getDropDownView(position, convertView, parent)
        // The resource layout's root must be a TextView; any other view type makes this cast
        // throw.
        val textView = mView as TextView?
        textView?.gravity = Gravity.CENTER

       // With disableFirst false no color is set, so every row keeps the layout's own color.
       if (disableFirst) {
           if (position > 0) {
               // Selectable items in the normal text color
               textView?.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
           } else {
               // The hint item is shown dimmed
               textView?.setTextColor(ContextCompat.getColor(context, R.color.colorTextDimBlack))
           }
       }

        return mView
    }

    override fun isEnabled(position: Int): Boolean {
        // The first item is used as a hint and cannot be selected
        return !disableFirst || position > 0
    }

}
