/*
 * Search bar click handler for a company listing fragment, working on the fragment's root view.
 * Action 0 opens a location search dialog with searchType 0. Action 1 clears the companyName
 * filter and reruns searchCompanies, and action 2 stores the typed name and reruns it. Views are
 * found on each click through getRootView.
 */
package unnamed;

import app.crash.ViewIds;
import app.ui.dialog.CompanyListingFragment;
import app.ui.dialog.LocationSearchDialog2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;


import kotlin.jvm.internal.Intrinsics;

public final class LocationSearchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public LocationSearchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        boolean hasText = false;
        CompanyListingFragment companyListingFragment;
        String searchText;
        switch (this.action) {
            case 0:
                androidx.fragment.app.FragmentManager childFragmentManager = ((CompanyListingFragment) this.target).getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 0);
                LocationSearchDialog2 locationSearchDialog = new LocationSearchDialog2();
                // The dialog is made non-cancelable, so back presses and outside touches don't
                // dismiss it. It is added to the child fragment manager, which ties it to this
                // fragment rather than to the activity.
                locationSearchDialog.setCancelable(false);
                locationSearchDialog.setArguments(bundle);
                locationSearchDialog.show(childFragmentManager, "Location Search");
                return;
            case 1:
                ((EditText) CompanyListingFragment.getRootView((CompanyListingFragment) this.target).findViewById(ViewIds.mainActSearchBarTitleEdit)).setText("");
                ImageView imageView = (ImageView) CompanyListingFragment.getRootView((CompanyListingFragment) this.target).findViewById(ViewIds.mainActSearchBarTitleClrBtn);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "rootView.mainActSearchBarTitleClrBtn");
                // The clear button disappears once the field is empty.
                imageView.setVisibility(View.GONE);
                companyListingFragment = (CompanyListingFragment) this.target;
                // Null, not an empty string, is stored as the company name before the search
                // reruns.
                companyListingFragment.companyName = (String) null;
                companyListingFragment.searchCompanies();
                return;
            case 2:
                EditText editText = (EditText) CompanyListingFragment.getRootView((CompanyListingFragment) this.target).findViewById(ViewIds.mainActSearchBarTitleEdit);
                Intrinsics.checkExpressionValueIsNotNull(editText, "rootView.mainActSearchBarTitleEdit");
                searchText = editText.getText().toString();
                // text made only of spaces does not start a search
                if (searchText != null) {
                    // Only spaces are removed for this test: "   " is skipped, while a tab still
                    // counts as text.
                    if (!(TextUtils.isEmpty(searchText) || searchText.replace(" ", "").length() == 0)) {
                        hasText = true;
                    }
                }
                if (hasText) {
                    companyListingFragment = (CompanyListingFragment) this.target;
                    EditText editText2 = (EditText) CompanyListingFragment.getRootView((CompanyListingFragment) this.target).findViewById(ViewIds.mainActSearchBarTitleEdit);
                    Intrinsics.checkExpressionValueIsNotNull(editText2, "rootView.mainActSearchBarTitleEdit");
                    // The name is read from the field again and kept untrimmed, so surrounding
                    // spaces reach companyName.
                    companyListingFragment.companyName = editText2.getText().toString();
                    ((CompanyListingFragment) this.target).searchCompanies();
                    return;
                }
                return;
            default:
                // Action codes other than 0 to 2 raise NullPointerException.
                throw null;
        }
    }
}
