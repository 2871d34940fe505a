/*
 * Observes paging network state for a top-pick listing activity: action 0 updates its views and
 * action 1 its pull-to-refresh spinner. Action 0 hands every state to the adapter first, logs the
 * status, then switches by status. INITIAL_LOADING hides the data area behind a running shimmer,
 * LOADED and NO_RESULT restore it, NO_RESULT shows the empty-data text and FAILED opens an error
 * dialog. No search control is enabled or disabled here, and views come from the activity's
 * findCachedView lookup.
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
import com.lanvonex.views.activities.TopPickActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TopPickStateObserver implements Observer {
    public final int action;
    public final Object target;

    public TopPickStateObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                PageSourceNetworkState pageSourceNetworkState = (PageSourceNetworkState) value;
                // setNetworkState runs for every status, including those the switch below ignores.
                TopPickActivity.getAdapter((TopPickActivity) this.target).setNetworkState(pageSourceNetworkState);
                // The log tag is the same one the fair listing observer uses, so both observers'
                // lines appear together under it.
                Log.v("CompanyList", "Observer Status " + pageSourceNetworkState.getStatus());
                FrameLayout frameLayout;
                switch (pageSourceNetworkState.getStatus()) {
                    case LOADED: {
                        TextView emptyView = (TextView) ((TopPickActivity) this.target).findCachedView(ViewIds.emptyDataTxt);
                        Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyDataTxt");
                        emptyView.setVisibility(View.GONE);
                        RelativeLayout dataRoot = (RelativeLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.dataRoot);
                        Intrinsics.checkExpressionValueIsNotNull(dataRoot, "dataRoot");
                        // Within this observer only INITIAL_LOADING sets dataRoot GONE. The
                        // shimmer is therefore stopped and swapped out on the first LOADED after
                        // it, and later LOADED states only hide the empty text.
                        if (dataRoot.getVisibility() == View.GONE) {
                            ((ShimmerFrameLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.shimmerRoot)).stopShimmer();
                            frameLayout = (ShimmerFrameLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.shimmerRoot);
                            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "shimmerRoot");
                            frameLayout.setVisibility(View.GONE);
                            RelativeLayout relativeLayout = (RelativeLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.dataRoot);
                            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "dataRoot");
                            relativeLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    // A failure shows the error dialog. Its Retry runs the failed load again.
                    case FAILED:
                        final TopPickActivity activity = (TopPickActivity) this.target;
                        // isOnline() is read once, when the failure arrives, and passed to the
                        // dialog.
                        activity.dialogMsg.showLoadError(activity, activity.connectionDetector.isOnline(), () -> activity.getViewModel().retry());
                        return;
                    case NO_RESULT: {
                        RelativeLayout relativeLayout2 = (RelativeLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.dataRoot);
                        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "dataRoot");
                        // Example: INITIAL_LOADING followed by NO_RESULT stops and hides the
                        // shimmer, shows dataRoot and then shows the empty-data text. A NO_RESULT
                        // with dataRoot already visible only shows the text.
                        if (relativeLayout2.getVisibility() == View.GONE) {
                            ((ShimmerFrameLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.shimmerRoot)).stopShimmer();
                            frameLayout = (ShimmerFrameLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.shimmerRoot);
                            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "shimmerRoot");
                            frameLayout.setVisibility(View.GONE);
                            RelativeLayout relativeLayout3 = (RelativeLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.dataRoot);
                            Intrinsics.checkExpressionValueIsNotNull(relativeLayout3, "dataRoot");
                            relativeLayout3.setVisibility(View.VISIBLE);
                        }
                        TextView textView = (TextView) ((TopPickActivity) this.target).findCachedView(ViewIds.emptyDataTxt);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "emptyDataTxt");
                        textView.setVisibility(View.VISIBLE);
                        return;
                    }
                    case LOADING: {
                        TextView emptyView = (TextView) ((TopPickActivity) this.target).findCachedView(ViewIds.emptyDataTxt);
                        Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyDataTxt");
                        emptyView.setVisibility(View.GONE);
                        // A paging LOADING leaves dataRoot and the shimmer as they are, so items
                        // already shown stay visible.
                        return;
                    }
                    case INITIAL_LOADING: {
                        TextView emptyView = (TextView) ((TopPickActivity) this.target).findCachedView(ViewIds.emptyDataTxt);
                        Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyDataTxt");
                        emptyView.setVisibility(View.GONE);
                        ((ShimmerFrameLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.shimmerRoot)).startShimmer();
                        RelativeLayout dataRoot = (RelativeLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.dataRoot);
                        Intrinsics.checkExpressionValueIsNotNull(dataRoot, "dataRoot");
                        dataRoot.setVisibility(View.GONE);
                        FrameLayout shimmerRoot = (ShimmerFrameLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.shimmerRoot);
                        Intrinsics.checkExpressionValueIsNotNull(shimmerRoot, "shimmerRoot");
                        shimmerRoot.setVisibility(View.VISIBLE);
                        return;
                    }
                    default:
                        // Other statuses change no views; the adapter already has them.
                        return;
                }
            case 1:
                PageSourceNetworkState pageSourceNetworkState2 = (PageSourceNetworkState) value;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((TopPickActivity) this.target).findCachedView(ViewIds.companyListActDataSwipeRefresh);
                Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "companyListActDataSwipeRefresh");
                // The whole state object is compared with the LOADING constant through equals. The
                // spinner therefore shows only for that state and is switched off for every other
                // one.
                swipeRefreshLayout.setRefreshing(Intrinsics.areEqual((Object) pageSourceNetworkState2, PageSourceNetworkState.Companion.getLOADING()));
                return;
            default:
                // Other action codes raise NullPointerException.
                throw null;
        }
    }
}
