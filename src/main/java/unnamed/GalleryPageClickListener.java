/*
 * Previous and next buttons for a gallery dialog. Action 0 moves the pager one page back and
 * action 1 one page forward, both relative to the dialog's currentPos. The pager is looked up
 * under rootView on each click.
 */
package unnamed;

import app.crash.ViewIds;
import app.ui.dialog.GalleryViewDialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryPageClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object rootView;

    public GalleryPageClickListener(int action, Object target, Object rootView) {
        this.action = action;
        this.target = target;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ViewPager viewPager = (ViewPager) ((View) this.rootView).findViewById(ViewIds.galleryViewFragViewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "view.galleryViewFragViewPager");
                // Example: currentPos 3 goes to page 2. ViewPager clamps a target below 0 to the
                // first page.
                viewPager.setCurrentItem(((GalleryViewDialog) this.target).currentPos - 1);
                return;
            case 1:
                ViewPager viewPager2 = (ViewPager) ((View) this.rootView).findViewById(ViewIds.galleryViewFragViewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager2, "view.galleryViewFragViewPager");
                viewPager2.setCurrentItem(((GalleryViewDialog) this.target).currentPos + 1);
                return;
            default:
                throw null;
        }
    }
}
