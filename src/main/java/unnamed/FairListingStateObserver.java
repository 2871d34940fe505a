/*
 * Observes paging network state for a fair listing activity and updates its views, with the action
 * code chosen at construction selecting one of two roles. Action 0 forwards each state to the list
 * adapter, logs the status and switches views by status. INITIAL_LOADING swaps the data area for a
 * running shimmer placeholder, LOADED and NO_RESULT swap it back, and NO_RESULT also shows the
 * no-result text. The search bar is disabled while loading and re-enabled afterwards. Action 1
 * drives the pull-to-refresh spinner, and both roles read views through the activity's
 * findViewCached lookup.
 */
package unnamed;

import app.crash.ViewIds;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvonex.viewModels.PageSourceNetworkState;
import com.lanvonex.views.activities.FairListingActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FairListingStateObserver implements Observer {
    public final int action;
    public final Object target;

    public FairListingStateObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                PageSourceNetworkState pageSourceNetworkState = (PageSourceNetworkState) value;
                // The adapter receives the state before any view changes, for every status,
                // including those the inner switch ignores.
                FairListingActivity.getAdapter((FairListingActivity) this.target).setNetworkState(pageSourceNetworkState);
                Log.v("CompanyList", "Observer Status " + pageSourceNetworkState.getStatus());
                FrameLayout frameLayout;
                // Example sequence: INITIAL_LOADING hides dataRoot and shows the shimmer. A
                // following LOADED finds dataRoot GONE, so it stops and hides the shimmer and
                // shows the data. A later LOADING for another page leaves the data visible.
                switch (pageSourceNetworkState.getStatus()) {
                    case LOADED: {
                        TextView noResultView = (TextView) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataNoResult);
                        Intrinsics.checkExpressionValueIsNotNull(noResultView, "fairListActDataNoResult");
                        noResultView.setVisibility(View.GONE);
                        FairListingActivity.setSearchEnabled((FairListingActivity) this.target, true);
                        RelativeLayout dataRoot = (RelativeLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataRoot);
                        Intrinsics.checkExpressionValueIsNotNull(dataRoot, "fairListActDataRoot");
                        // Within this observer only INITIAL_LOADING hides dataRoot, so this swap
                        // runs on the first LOADED after it and later LOADED states skip it.
                        if (dataRoot.getVisibility() == View.GONE) {
                            ((ShimmerFrameLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActShimmerRoot)).stopShimmer();
                            frameLayout = (ShimmerFrameLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActShimmerRoot);
                            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fairListActShimmerRoot");
                            frameLayout.setVisibility(View.GONE);
                            RelativeLayout relativeLayout = (RelativeLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataRoot);
                            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "fairListActDataRoot");
                            relativeLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    // Search is re-enabled and the error dialog is shown. Its Retry runs the
                    // failed load again.
                    case FAILED:
                        FairListingActivity.setSearchEnabled((FairListingActivity) this.target, true);
                        final FairListingActivity activity = (FairListingActivity) this.target;
                        // isOnline() is read once, at the moment the failure arrives, and passed
                        // to showLoadError together with the retry callback.
                        activity.dialogMsg.showLoadError(activity, activity.connectionDetector.isOnline(),
                                () -> activity.getViewModel().retry());
                        return;
                    case NO_RESULT: {
                        FairListingActivity.setSearchEnabled((FairListingActivity) this.target, true);
                        RelativeLayout dataRoot = (RelativeLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataRoot);
                        Intrinsics.checkExpressionValueIsNotNull(dataRoot, "fairListActDataRoot");
                        // Same reveal as LOADED, for a load that ends with nothing to show. The
                        // no-result text is made visible afterwards.
                        if (dataRoot.getVisibility() == View.GONE) {
                            ((ShimmerFrameLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActShimmerRoot)).stopShimmer();
                            frameLayout = (ShimmerFrameLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActShimmerRoot);
                            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fairListActShimmerRoot");
                            frameLayout.setVisibility(View.GONE);
                            RelativeLayout relativeLayout2 = (RelativeLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataRoot);
                            Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "fairListActDataRoot");
                            relativeLayout2.setVisibility(View.VISIBLE);
                        }
                        TextView textView = (TextView) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataNoResult);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "fairListActDataNoResult");
                        textView.setVisibility(View.VISIBLE);
                        return;
                    }
                    case LOADING: {
                        TextView noResultView = (TextView) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataNoResult);
                        Intrinsics.checkExpressionValueIsNotNull(noResultView, "fairListActDataNoResult");
                        noResultView.setVisibility(View.GONE);
                        // Search stays disabled until a LOADED, FAILED or NO_RESULT state arrives.
                        FairListingActivity.setSearchEnabled((FairListingActivity) this.target, false);
                        return;
                    }
                    case INITIAL_LOADING: {
                        TextView noResultView = (TextView) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataNoResult);
                        Intrinsics.checkExpressionValueIsNotNull(noResultView, "fairListActDataNoResult");
                        noResultView.setVisibility(View.GONE);
                        FairListingActivity.setSearchEnabled((FairListingActivity) this.target, false);
                        ((ShimmerFrameLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActShimmerRoot)).startShimmer();
                        RelativeLayout dataRoot = (RelativeLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataRoot);
                        Intrinsics.checkExpressionValueIsNotNull(dataRoot, "fairListActDataRoot");
                        dataRoot.setVisibility(View.GONE);
                        FrameLayout shimmerRoot = (ShimmerFrameLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActShimmerRoot);
                        Intrinsics.checkExpressionValueIsNotNull(shimmerRoot, "fairListActShimmerRoot");
                        shimmerRoot.setVisibility(View.VISIBLE);
                        return;
                    }
                    default:
                        // Statuses not listed change no views, though the adapter has already
                        // received them.
                        return;
                }
            case 1:
                PageSourceNetworkState pageSourceNetworkState2 = (PageSourceNetworkState) value;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((FairListingActivity) this.target).findViewCached(ViewIds.fairListActDataSwipeRefresh);
                Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "fairListActDataSwipeRefresh");
                // The whole state object is compared with the LOADING constant through equals, not
                // just its status. The spinner therefore shows only for a state equal to that
                // constant and is switched off for every other one.
                swipeRefreshLayout.setRefreshing(Intrinsics.areEqual((Object) pageSourceNetworkState2, PageSourceNetworkState.Companion.getLOADING()));
                return;
            default:
                // An action code other than 0 or 1 raises NullPointerException.
                throw null;
        }
    }
}
