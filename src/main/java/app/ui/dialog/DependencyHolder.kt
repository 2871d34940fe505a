package app.ui.dialog

import app.company.views.CompanyListingAdapter

/**
 * Implements CompanyListingAdapter.OnRetryClickListener for the CompanyListingFragment it holds.
 */
class DependencyHolder(private val dependency : CompanyListingFragment) : CompanyListingAdapter.OnRetryClickListener
