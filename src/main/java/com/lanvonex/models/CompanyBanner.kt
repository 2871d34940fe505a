/*
 * Holds an immutable company banner record with no Gson annotations. The seven-argument
 * constructor delegates to the six-field primary one and drops its sixth argument.
 */
package com.lanvonex.models

data class CompanyBanner(
    val companyId: Long,
    val categoryId: String,
    val companyName: String,
    val websiteUrl: String,
    val bannerImage: String,
    val companyStatus: Int
) {

    // inBanner is accepted but not stored
    constructor(
        companyId: Long,
        categoryId: String,
        companyName: String,
        websiteUrl: String,
        bannerImage: String,
        inBanner: String,
        companyStatus: Int
    ) : this(companyId, categoryId, companyName, websiteUrl, bannerImage, companyStatus)
}
