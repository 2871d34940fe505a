package com.lanvonex.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.math.max
import kotlin.math.min

/**
 * A custom coordinator layout behavior that reacts to vertical nested scroll events. The behavior
 * moves the child view (e.g. a bottom navigation view) out of view as the content is scrolled and
 * snaps it fully in or out when the scroll stops.
 *
 * @constructor Creates a new instance of the BottomNavigationBehavior class for the provided
 *             [Context] and [AttributeSet]
 */
class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet)
    : CoordinatorLayout.Behavior<V>(context, attrs) {

    /**
     * Local reference to the last scroll type that was reported, which is retained so that the
     * bottom nav view can be brought back into place when a user finishes scrolling.
     */
    private var scrollType = 0

    /**
     * Local reference to a ValueAnimator instance that we use to perform the actual transition
     * effect.
     */
    private var translationAnimator: ValueAnimator? = null

    var snapEnabled = true

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // Anchor the snackbar to the top of the child view
        when (dependency) {
            is Snackbar.SnackbarLayout -> {
                // Safe cast: with any other layout params type, the snackbar is left untouched.
                val params = (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    // Setting the anchor id also drops the previously resolved anchor views.
                    anchorId = child.id
                    anchorGravity = Gravity.TOP
                    gravity = Gravity.TOP
                }
                if (params != null) {
                    // Reassigning makes the view take up the changed params and request a new
                    // layout.
                    dependency.layoutParams = params
                }
            }
        }

        // Always false, for every dependency type.
        return false
    }

    /**
     * Called when a nested scroll starts. We only react when the user scrolls in the vertical
     * direction.
     *
     * @param coordinatorLayout coordinator layout in which the child view lives
     * @param child child of the coordinator layout that this behavior is attached to
     * @param directTargetChild child of the coordinator layout that contains the scroll target
     * @param target view that initiated the nested scroll
     * @param axes which axes the user is attempting to scroll
     * @param type type of scrolling
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View,
                            target: View, axes: Int, type: Int): Boolean {
        // Recorded before the axis check, so non-vertical scroll starts still overwrite it.
        scrollType = type
        // Compared by equality, so a scroll reporting both axes is rejected too.
        if (axes != View.SCROLL_AXIS_VERTICAL) return false
        // Stops a snap in progress so it does not fight the finger-driven translation.
        translationAnimator?.cancel()
        return true
    }

    /**
     * Called while the content is being scrolled; moves the child by the vertical scroll
     * distance, keeping its translation between 0 and its height.
     *
     * @param coordinatorLayout coordinator layout in which the child view lives
     * @param child child of the coordinator layout that this behavior is attached to
     * @param target view that initiated the nested scroll
     * @param dx scroll distance in the horizontal direction
     * @param dy scroll distance in the vertical direction
     * @param consumed output that acts as an indication of consumed scroll amounts in each direction
     * @param type type of scrolling
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int,
                              consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Positive dy hides and negative dy reveals, clamped to [0, height]; e.g. height 56,
        // translation 50, dy 10 gives 56, not 60.
        child.translationY = max(0f, min(child.height.toFloat(), child.translationY + dy))
    }

    /**
     * Called when a scroll stops; we use this to bring the child view back into place.
     */
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        // With snapping off, the view stays wherever the last scroll left it, possibly half shown.
        if (!snapEnabled) return

        // Snap the view fully in or out, depending on whether it is more than half hidden
        if (scrollType == ViewCompat.TYPE_TOUCH || type == ViewCompat.TYPE_NON_TOUCH) {
            // Exactly half counts as hidden: with height 56, a translation of 28 or more slides
            // out.
            if (child.translationY >= child.height * 0.5f) {
                animateSlide(child, show = false)
            } else {
                animateSlide(child, show = true)
            }
        }
    }

    /**
     * Animates the given view into or out of view depending on the state of the
     * [show] boolean. When [show] is true, the view is animated into view, false
     * and the view is animated out.
     *
     * @param view view to animate in or out
     * @param show whether to bring the given [View] in or out of view
     */
    fun animateSlide(view: View, show: Boolean) {
        // The animator and its listener are created on first use and reused for later slides.
        if (translationAnimator == null) {
            translationAnimator = ValueAnimator().apply {
                interpolator = DecelerateInterpolator()
                duration = 150L
            }
            translationAnimator?.addUpdateListener(TranslationUpdateListener(view))
        } else {
            // Cancelled rather than recreated, so a new slide replaces any running one.
            translationAnimator?.cancel()
        }

        val targetTranslationY = if (show) 0f else view.height.toFloat()
        // Starts from the current translation, so an interrupted slide continues without a jump;
        // duration stays 150 ms whatever the distance.
        translationAnimator?.setFloatValues(view.translationY, targetTranslationY)
        translationAnimator?.start()
    }

    /**
     * Listener that updates the translation value of the provided [view]
     * when [ValueAnimator.AnimatorUpdateListener.onAnimationUpdate] is called.
     *
     * @param view the view to use for updating translation on
     */
    private class TranslationUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The cast holds because the values come from setFloatValues.
            view.translationY = animation.animatedValue as Float
        }
    }
}
