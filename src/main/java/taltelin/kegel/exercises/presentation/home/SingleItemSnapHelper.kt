package taltelin.kegel.exercises.presentation.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearSnapHelper, который перелистывает не больше чем на один элемент за жест:
 * от текущего snap-элемента позиция сдвигается на ±1, если скорость флинга больше 400
 * по модулю. В RTL направление сдвига зеркальное.
 */
class SingleItemSnapHelper : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is LinearLayoutManager) return RecyclerView.NO_POSITION
        // With no snap view, NO_POSITION leaves the fling to the default behaviour.
        val current = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val currentPos = layoutManager.getPosition(current)
        val isRtl = layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // В RTL позиции идут справа налево, поэтому знак сдвига переворачивается
        val step = when {
            // Flings of 400 or less in magnitude give step 0, so the list settles back on the
            // current item.
            velocityX > 400 -> if (isRtl) -1 else 1
            velocityX < -400 -> if (isRtl) 1 else -1
            else -> 0
        }
        // A snap view exists, so itemCount is at least 1 and the range is never empty.
        return (currentPos + step).coerceIn(0, layoutManager.itemCount - 1)
    }
}
