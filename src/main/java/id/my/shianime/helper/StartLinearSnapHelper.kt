/*
 * findSnapView picks the child whose start edge is nearest the padded start.
 * calculateDistanceToFinalSnap returns how far to scroll to put that edge there. Both measure
 * along the scrolling axis.
 */
package id.my.shianime.helper

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps the item nearest the list's start to the start, where LinearSnapHelper centres it.
 */
class StartLinearSnapHelper : LinearSnapHelper() {
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = orientationHelper(layoutManager)
        // A child starting at 120 px with 16 px start padding gives 104. This is scrolled on x for
        // a horizontal list and on y otherwise, and a negative value scrolls back.
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = orientationHelper(layoutManager)
        // With no children, minByOrNull yields null, so there is nothing to snap to.
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(helper.getDecoratedStart(it) - helper.startAfterPadding) }
    }

    private fun orientationHelper(layoutManager: RecyclerView.LayoutManager) =
        if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)
}
