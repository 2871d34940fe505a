/*
 * Reacts to changes in a paging network state by updating the views of a CompanyListingFragment,
 * which it reaches through static accessors and finds by id on every call. One instance serves one
 * kind. Kind 0 passes each state to the list adapter, then switches between the shimmer
 * placeholder, the data list, the no-result label and the error dialog, and locks or unlocks the
 * location views. Kind 1 only drives the pull-to-refresh spinner. Both kinds cast the emitted
 * value to PageSourceNetworkState and the stored object to CompanyListingFragment, so the observer
 * must watch a LiveData of that state and be built with that fragment.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvonex.viewModels.PageSourceNetworkState;
import com.lanvonex.viewModels.Status;

import app.crash.ViewIds;
import app.ui.dialog.CompanyListingFragment;

import java.util.Objects;

public final class CompanyListObserver<T>  implements Observer {
    // 0: list loading state, 1: pull-to-refresh indicator
    public final int kind;
    /**
     * Held as Object and cast to CompanyListingFragment each time it is used; any other object
     * makes the first onChanged throw a ClassCastException.
     */
    public final Object fragment;


    public CompanyListObserver(final int kind, final Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (kind) {
            case 0: {
                PageSourceNetworkState state = (PageSourceNetworkState) value;
                // The adapter receives every state, including the statuses that the switch below
                // leaves alone.
                CompanyListingFragment.getAdapter((CompanyListingFragment) fragment).setNetworkState(state);
                Log.v("CompanyList", "Observer Status " + state.getStatus());
                Status status = state.getStatus();
                switch (status) {
                    // A first load hides the no-result label and the list and shows the running
                    // shimmer. The location views stay disabled until a LOADED, NO_RESULT or
                    // FAILED state enables them again.
                    case INITIAL_LOADING: {
                        TextView noResultView = (TextView) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataNoResult);
                        noResultView.setVisibility(View.GONE);
                        CompanyListingFragment.setLocationViewsEnabled((CompanyListingFragment) fragment, false);
                        ((ShimmerFrameLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActShimmerRoot)).startShimmer();
                        RelativeLayout dataRoot = (RelativeLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataRoot);
                        dataRoot.setVisibility(View.GONE);
                        FrameLayout shimmerRoot = (ShimmerFrameLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActShimmerRoot);
                        shimmerRoot.setVisibility(View.VISIBLE);
                        break;
                    }
                    // Later page loads leave the list and the shimmer as they are, hiding only the
                    // no-result label and locking the location views.
                    case LOADING: {
                        TextView noResultView = (TextView) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataNoResult);
                        noResultView.setVisibility(View.GONE);
                        CompanyListingFragment.setLocationViewsEnabled((CompanyListingFragment) fragment, false);
                        break;
                    }
                    case LOADED: {
                        TextView noResultView = (TextView) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataNoResult);
                        noResultView.setVisibility(View.GONE);
                        // Location views are unlocked as soon as any data arrives, whether or not
                        // this is the first page.
                        CompanyListingFragment.setLocationViewsEnabled((CompanyListingFragment) fragment, true);
                        RelativeLayout dataRoot = (RelativeLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataRoot);
                        // first data arrived: swap the shimmer placeholder for the list
                        if (dataRoot.getVisibility() == View.GONE) {
                            ((ShimmerFrameLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActShimmerRoot)).stopShimmer();
                            FrameLayout shimmerRoot = (ShimmerFrameLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActShimmerRoot);
                            shimmerRoot.setVisibility(View.GONE);
                            RelativeLayout shownDataRoot = (RelativeLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataRoot);
                            shownDataRoot.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    // An empty result also ends the shimmer if the list was never shown, using the
                    // same GONE check as LOADED, and only then makes the no-result label visible.
                    case NO_RESULT: {
                        CompanyListingFragment.setLocationViewsEnabled((CompanyListingFragment) fragment, true);
                        RelativeLayout dataRoot = (RelativeLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataRoot);
                        if (dataRoot.getVisibility() == View.GONE) {
                            ((ShimmerFrameLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActShimmerRoot)).stopShimmer();
                            FrameLayout shimmerRoot = (ShimmerFrameLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActShimmerRoot);
                            shimmerRoot.setVisibility(View.GONE);
                            RelativeLayout shownDataRoot = (RelativeLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataRoot);
                            shownDataRoot.setVisibility(View.VISIBLE);
                        }
                        TextView noResultView = (TextView) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataNoResult);
                        noResultView.setVisibility(View.VISIBLE);
                        break;
                    }
                    // A failure shows the error dialog. Its Retry runs the failed load again.
                    case FAILED:
                        // The location views are enabled again so the search can be changed after
                        // an error. The shimmer and list visibility are not changed here.
                        CompanyListingFragment.setLocationViewsEnabled((CompanyListingFragment) fragment, true);
                        final CompanyListingFragment listFragment = (CompanyListingFragment) fragment;
                        // isOnline() is read once, when the failure arrives, and that value is
                        // what the dialog receives.
                        listFragment.dialogMsg.showLoadError(listFragment.mActivity, listFragment.connectionDetector.isOnline(),
                                () -> listFragment.getViewModel().retry());
                        break;
                    // Statuses without a case of their own change nothing beyond the adapter
                    // update above.
                    default:
                        break;
                }
                return;
            }
            case 1: {
                PageSourceNetworkState state = (PageSourceNetworkState) value;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) CompanyListingFragment.getRootView((CompanyListingFragment) fragment).findViewById(ViewIds.companyListActDataSwipeRefresh);
                // The spinner is on only when the state equals the shared LOADING value from the
                // companion, and any state not equal to it turns the spinner off.
                refreshLayout.setRefreshing(Objects.equals(state, PageSourceNetworkState.Companion.getLOADING()));
                return;
            }
        }
        // Any kind other than 0 or 1 ends up here, and throwing null raises a
        // NullPointerException.
        throw null;
    }
}
