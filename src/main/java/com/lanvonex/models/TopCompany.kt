/*
 * Holds a company's id, category, name, website, logo image and status as a data class, so
 * equality, hashing and copy use these six properties.
 */
package com.lanvonex.models

/**
 * Holds information about a top company.
 */
data class TopCompany(var companyId: Long,
                      var categoryId: String,
                      var companyName: String,
                      var websiteUrl: String,
			          var logoImage: String,
                      var companyStatus : Int
) {
	/**
	 * Takes an extra String before companyStatus and passes only the other six values to the
	 * primary constructor.
	 */
	constructor(companyId: Long,
				categoryId: String,
				companyName: String,
				websiteUrl: String,
				logoImage: String,
				inTop: String,
				companyStatus : Int )
            : this(companyId, categoryId, companyName, websiteUrl, logoImage,companyStatus)

}
