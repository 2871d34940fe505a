/*
 * Handles clicks on a fair listing activity's search bar, with the action code picking the
 * behaviour. Action 0 opens a location search dialog with searchType 1, action 1 clears the title
 * search and reloads, and action 2 searches by the typed title. Actions 1 and 2 both write the
 * activity's fairName and then call refreshSearchResults.
 */
package unnamed;

import app.crash.ViewIds;
import app.ui.dialog.LocationSearchDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanvonex.views.activities.FairListingActivity;


import kotlin.jvm.internal.Intrinsics;

public final class FairSearchBarClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FairSearchBarClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String searchText;
        boolean hasText = false;
        FairListingActivity fairListingActivity;
        switch (this.action) {
            case 0:
                androidx.fragment.app.FragmentManager fragmentManager = ((FairListingActivity) this.target).getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 1);
                LocationSearchDialog locationSearchDialog = new LocationSearchDialog();
                locationSearchDialog.setArguments(bundle);
                // The dialog is shown through the activity's support fragment manager under the
                // tag "Location Search".
                locationSearchDialog.show(fragmentManager, "Location Search");
                return;
            case 1:
                ((EditText) ((FairListingActivity) this.target).findViewCached(ViewIds.mainActSearchBarTitleEdit)).setText("");
                ImageView imageView = (ImageView) ((FairListingActivity) this.target).findViewCached(ViewIds.mainActSearchBarTitleClrBtn);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "mainActSearchBarTitleClrBtn");
                imageView.setVisibility(View.GONE);
                fairListingActivity = (FairListingActivity) this.target;
                // Clearing stores null in fairName, not an empty string, before the refresh.
                fairListingActivity.fairName = (String) null;
                fairListingActivity.refreshSearchResults();
                return;
            case 2:
                EditText editText = (EditText) ((FairListingActivity) this.target).findViewCached(ViewIds.mainActSearchBarTitleEdit);
                Intrinsics.checkExpressionValueIsNotNull(editText, "mainActSearchBarTitleEdit");
                searchText = editText.getText().toString();
                // text made only of spaces does not start a search
                if (searchText != null) {
                    // Only the space character is stripped for this test, so a tab or newline
                    // counts as text. Example: "  " becomes "" and is skipped, while " expo "
                    // passes.
                    if (!(TextUtils.isEmpty(searchText) || searchText.replace(" ", "").length() == 0)) {
                        hasText = true;
                    }
                }
                if (hasText) {
                    fairListingActivity = (FairListingActivity) this.target;
                    EditText editText2 = (EditText) ((FairListingActivity) this.target).findViewCached(ViewIds.mainActSearchBarTitleEdit);
                    Intrinsics.checkExpressionValueIsNotNull(editText2, "mainActSearchBarTitleEdit");
                    // The field is read again and stored untrimmed, so " expo " keeps its spaces
                    // in fairName.
                    fairListingActivity.fairName = editText2.getText().toString();
                    ((FairListingActivity) this.target).refreshSearchResults();
                    return;
                }
                return;
            default:
                // Action codes other than 0 to 2 raise NullPointerException.
                throw null;
        }
    }
}
