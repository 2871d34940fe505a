/*
 * Binds the top pick screen to the company list adapter's click interface, adding no members of
 * its own.
 */
package app.viewmodel.statusmapalt

import com.lanvonex.views.activities.TopPickActivity
import app.company.views.CompanyListAdapter

class CompanyItemClickListener(val activity: TopPickActivity) :
    CompanyListAdapter.OnTopPickClickListener
