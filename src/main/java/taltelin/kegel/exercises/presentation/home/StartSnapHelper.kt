package taltelin.kegel.exercises.presentation.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snap помощник с расчетом расстояния от начала и автоматическим snap к элементам
 * (выравнивание по началу контейнера)
 */
class StartSnapHelper : LinearSnapHelper() {

    /**
     * Cached and recreated only when a different layout manager is passed.
     */
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Расстояние от целевого view до начала контейнера
     */
    private fun distanceToStart(targetView: View, layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): Int {
        // In RTL the start edge is on the right, so the item's end is aligned with the container's
        // end.
        return if (layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // В RTL расстояние = конец view - конец контейнера
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        } else {
            // В LTR расстояние = начало view - начало контейнера
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null || horizontalHelper!!.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    /**
     * Первый видимый элемент, если видна хотя бы его половина, иначе следующий;
     * null, если последний элемент списка уже целиком виден
     */
    private fun getStartView(layoutManager: LinearLayoutManager, helper: OrientationHelper): View? {
        val firstChild = layoutManager.findFirstVisibleItemPosition()
        if (firstChild == RecyclerView.NO_POSITION) {
            return null
        }

        // When the last item is already fully visible, no snap is done, so the list end is not
        // pulled back.
        val lastChild = layoutManager.findLastCompletelyVisibleItemPosition()
        // Если последний полностью видимый - это последний элемент в списке, не снапим
        if (lastChild == layoutManager.itemCount - 1) {
            return null
        }

        val firstChildView = layoutManager.findViewByPosition(firstChild) ?: return null

        // Проверяем, видна ли достаточная часть первого элемента
        val isRtl = layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Example: an item 200 wide with 120 visible is kept (120 >= 100); with 80 visible the
        // next item is chosen.
        val visibleSize = if (isRtl) {
            // В RTL проверяем правую часть (конец элемента)
            helper.endAfterPadding - helper.getDecoratedStart(firstChildView)
        } else {
            // В LTR проверяем левую часть (начало элемента)
            helper.getDecoratedEnd(firstChildView) - helper.startAfterPadding
        }

        // Если видна больше половины - возвращаем текущий
        // Иначе возвращаем следующий для snap
        return if (visibleSize >= helper.getDecoratedMeasurement(firstChildView) / 2 && visibleSize > 0) {
            firstChildView
        } else {
            // May be null if the next item is not laid out, which means no snap.
            layoutManager.findViewByPosition(firstChild + 1)
        }
    }

    /**
     * Only the x distance is set; y always stays 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, layoutManager, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        return out
    }

    /**
     * Only a horizontal LinearLayoutManager snaps; any other returns null.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager))
            }
        }
        return null
    }

    /**
     * Находит целевую позицию для snap: от текущего snap-элемента не больше чем на ±1
     * при скорости флинга больше 400 по модулю. В RTL направление сдвига зеркальное.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // The start item comes from getStartView. When the last item is fully visible it is null,
        // so the fling gets NO_POSITION.
        if (layoutManager !is LinearLayoutManager) return RecyclerView.NO_POSITION
        val current = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val currentPos = layoutManager.getPosition(current)
        val isRtl = layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // В RTL позиции идут справа налево, поэтому знак сдвига переворачивается
        val step = when {
            velocityX > 400 -> if (isRtl) -1 else 1
            velocityX < -400 -> if (isRtl) 1 else -1
            else -> 0
        }
        return (currentPos + step).coerceIn(0, layoutManager.itemCount - 1)
    }
}
