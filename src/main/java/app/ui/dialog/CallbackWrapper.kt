/*
 * Ties a company search dialog to the search adapter's click listener interface.
 */
package app.ui.dialog

import app.company.views.CompanySearchAdapter

class CallbackWrapper(val dialog: CompanySearchDialog): CompanySearchAdapter.CompanySearchClickListener
