/*
 * Clear actions for a location search dialog. Both empty the search field under rootView and call
 * clearSelection on the dialog. Action 0 then dismisses the dialog, while action 1 keeps it open
 * and calls showAllCountries to reset the list in place.
 */
package unnamed;

import app.crash.ViewIds;
import app.ui.dialog.LocationSearchDialog2;

import android.view.View;
import android.widget.EditText;

public final class SearchBarClearClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object rootView;

    public SearchBarClearClickListener(int action, Object target, Object rootView) {
        this.action = action;
        this.target = target;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ((EditText) ((View) this.rootView).findViewById(ViewIds.dialogSearchMainBarEdit)).setText("");
                LocationSearchDialog2.clearSelection((LocationSearchDialog2) this.target);
                ((LocationSearchDialog2) this.target).dismiss();
                return;
            case 1:
                ((EditText) ((View) this.rootView).findViewById(ViewIds.dialogSearchMainBarEdit)).setText("");
                LocationSearchDialog2.clearSelection((LocationSearchDialog2) this.target);
                ((LocationSearchDialog2) this.target).showAllCountries();
                return;
            default:
                // Other action codes raise NullPointerException.
                throw null;
        }
    }
}
