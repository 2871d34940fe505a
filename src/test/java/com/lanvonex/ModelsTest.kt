/*
 * Gson-built rows, shaped as the server sends them, check the equality and list diffing of the
 * three list models, and the parsing of the search answer. Each builder varies only the name while
 * keeping the same id. Equality and the items-the-same check must therefore ignore the name, while
 * the contents-the-same check must notice it. The parsing test feeds company_address as null, as
 * an empty string and as a JSON array encoded in a string.
 */
package com.lanvonex

import com.google.gson.Gson
import com.lanvonex.models.CompanyListingData
import com.lanvonex.models.CompanySearch
import com.lanvonex.models.FairData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 15: the list models' equality, their list diffing, and the search answer's parsing, on rows as the server sends them. */
@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    /**
     * A plain Gson with default settings, the same one handed to getCompaniesFromJson.
     */
    private val gson = Gson()

    /**
     * The listing row sends company_id as a number and category_id as a string, while the search
     * row sends its id as a string.
     */
    private fun listing(name: String) = gson.fromJson("""{"company_id":1,"category_id":"1","company_name":"$name"}""", CompanyListingData::class.java)
    private fun search(name: String) = gson.fromJson("""{"company_id":"1","company_name":"$name"}""", CompanySearch::class.java)
    private fun fair(name: String) = gson.fromJson("""{"exhibition_fair_id":1,"exhibition_fair_category":"1","exhibition_fair_name":"$name"}""", FairData::class.java)

    @Test
    fun equalRowsHashAlikeAndNoRowEqualsAnotherType() {
        // Rows that share an id but differ in name count as equal, hash alike, and collapse to one
        // entry in a set.
        for ((a, b) in listOf(listing("A") to listing("B"), search("A") to search("B"), fair("A") to fair("B"))) {
            assertEquals(a, b)
            assertEquals(a.hashCode(), b.hashCode())
            assertEquals(1, setOf(a, b).size)
            // Comparing with a String or with null must return false rather than throw.
            assertFalse(a.equals("A"))
            assertFalse(a.equals(null))
        }
    }

    @Test
    fun aRenamedRowIsRedrawn() {
        // Same id means the same item, so DiffUtil keeps the row; a changed name means changed
        // contents, so the row is rebound.
        assertTrue(CompanyListingData.DIFF_CALLBACK.areItemsTheSame(listing("A"), listing("B")))
        assertFalse(CompanyListingData.DIFF_CALLBACK.areContentsTheSame(listing("A"), listing("B")))
        assertTrue(CompanyListingData.DIFF_CALLBACK.areContentsTheSame(listing("A"), listing("A")))
        assertFalse(CompanySearch.DIFF_CALLBACK.areContentsTheSame(search("A"), search("B")))
        assertFalse(FairData.DIFF_CALLBACK.areContentsTheSame(fair("A"), fair("B")))
        assertTrue(FairData.DIFF_CALLBACK.areContentsTheSame(fair("A"), fair("A")))
    }

    @Test
    fun searchRowsWithoutAddressesStillParse() {
        val answer = JSONObject("""{"arr_company":[{"company_id":"1","company_name":"A","company_address":null},
            {"company_id":"2","company_name":"B","company_address":""},
            {"company_id":"3","company_name":"C","company_address":"[{\"address\":\"1, Stone Market\"}]"}]}""")
        val rows = CompanySearch.getCompaniesFromJson(answer, gson)
        assertEquals(listOf("A", "B", "C"), rows.map { it.companyName })
        // Null and empty addresses both give an empty list, not null, so !! holds for all three
        // rows. The encoded array gives one entry.
        assertEquals(listOf(0, 0, 1), rows.map { it.addressList!!.size })
        assertNotEquals(null, rows[2].addressList!![0].address)
    }
}
