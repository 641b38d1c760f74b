/*
 * Builds the article list for an info section from a fixed table of 27 pages, each with a title
 * string, an image and flags that depend on the pro status and on which pages the user has read.
 * Read progress lives in shared preferences as a space-separated string and is cached in a list.
 * Public methods reload that cache before they use it, so changes made through another instance
 * are picked up. Home and category 2 lists are ordered by the goal the user picked, then by read
 * state. For non-pro users the order also mixes open and locked items.
 */
package taltelin.kegel.exercises.classes.info

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.Money

/**
 * Holds a context for resource and preference access; each public call goes back to shared
 * preferences, so an instance can be kept and reused.
 */
class InfoData(val context: Context) {
    /**
     * Evaluated once at construction, so a later change in pro status is not seen by this instance
     * until a new one is created.
     */
    val hasPro = Money.isProEnabled(context)
    /**
     * Index is pageId - 1, so page 1 is at 0 and page 27 at 26; the list always has exactly
     * `pages` entries.
     */
    private var readStates: MutableList<Boolean> = getPageReadStates().toMutableList()

    /**
     * Maps a page id to its item; the fourth argument is false for pages 1-6, 9, 14 and 16 and
     * `!hasPro` for all the others. Any id outside 1..27 falls through to a copy of page 1.
     */
    private fun getDataByPage(pageId: Int): InfoItemData {
        return when (pageId) {
            1 -> InfoItemData(
                1,
                context.getString(R.string.infoName1),
                R.drawable.infoimg01,
                false,
                isPageRead(1),
                ""
            )
            2 -> InfoItemData(
                2,
                context.getString(R.string.infoName2),
                R.drawable.infoname02,
                false,
                isPageRead(2),
                ""
            )
            3 -> InfoItemData(
                3,
                context.getString(R.string.infoName3),
                R.drawable.infoname03,
                false,
                isPageRead(3),
                ""
            )
            4 -> InfoItemData(
                4,
                context.getString(R.string.infoName4_v2),
                R.drawable.infoname04,
                false,
                isPageRead(4),
                ""
            )
            5 -> InfoItemData(
                5,
                context.getString(R.string.infoName5),
                R.drawable.infoname05,
                false,
                isPageRead(5),
                ""
            )
            6 -> InfoItemData(
                6,
                context.getString(R.string.infoName6),
                R.drawable.infoname06,
                false,
                isPageRead(6),
                ""
            )
            7 -> InfoItemData(
                7,
                context.getString(R.string.infoName7_v2),
                R.drawable.infoname07,
                !hasPro,
                isPageRead(7),
                ""
            )
            8 -> InfoItemData(
                8,
                context.getString(R.string.infoName8_v2),
                R.drawable.infoname08,
                !hasPro,
                isPageRead(8),
                ""
            )
            9 -> InfoItemData(
                9,
                context.getString(R.string.infoName9_v2),
                R.drawable.infoname09,
                false,
                isPageRead(9),
                ""
            )
            10 -> InfoItemData(
                10,
                context.getString(R.string.infoName10),
                R.drawable.infoname10,
                !hasPro,
                isPageRead(10),
                ""
            )
            11 -> InfoItemData(
                11,
                context.getString(R.string.infoName11_v2),
                R.drawable.infoname11,
                !hasPro,
                isPageRead(11),
                ""
            )
            12 -> InfoItemData(
                12,
                context.getString(R.string.infoName12_v3),
                R.drawable.infoname12,
                !hasPro,
                isPageRead(12),
                ""
            )
            13 -> InfoItemData(
                13,
                context.getString(R.string.infoName13_v2),
                R.drawable.infoname13,
                !hasPro,
                isPageRead(13),
                ""
            )
            14 -> InfoItemData(
                14,
                context.getString(R.string.infoName14),
                R.drawable.infoname14,
                false,
                isPageRead(14),
                ""
            )
            15 -> InfoItemData(
                15,
                context.getString(R.string.infoName15),
                R.drawable.infoname15,
                !hasPro,
                isPageRead(15),
                ""
            )
            16 -> InfoItemData(
                16,
                context.getString(R.string.infoName16),
                R.drawable.infoname16,
                false,
                isPageRead(16),
                ""
            )
            17 -> InfoItemData(
                17,
                context.getString(R.string.infoName17),
                R.drawable.infoname17,
                !hasPro,
                isPageRead(17),
                ""
            )
            18 -> InfoItemData(
                18,
                context.getString(R.string.infoName18),
                R.drawable.infoname18,
                !hasPro,
                isPageRead(18),
                ""
            )
            19 -> InfoItemData(
                19,
                context.getString(R.string.infoName19),
                R.drawable.infoname19,
                !hasPro,
                isPageRead(19),
                ""
            )
            20 -> InfoItemData(
                20,
                context.getString(R.string.infoName20),
                R.drawable.infoname20,
                !hasPro,
                isPageRead(20),
                ""
            )
            21 -> InfoItemData(
                21,
                context.getString(R.string.infoName21),
                R.drawable.infoname21,
                !hasPro,
                isPageRead(21),
                ""
            )
            22 -> InfoItemData(
                22,
                context.getString(R.string.infoName22_v2),
                R.drawable.infoname22,
                !hasPro,
                isPageRead(22),
                ""
            )
            23 -> InfoItemData(
                23,
                context.getString(R.string.infoName23_v2),
                R.drawable.infoname23,
                !hasPro,
                isPageRead(23),
                ""
            )
            24 -> InfoItemData(
                24,
                context.getString(R.string.infoName24_v2),
                R.drawable.infoname24,
                !hasPro,
                isPageRead(24),
                ""
            )
            25 -> InfoItemData(
                25,
                context.getString(R.string.infoName25),
                R.drawable.infoname25,
                !hasPro,
                isPageRead(25),
                ""
            )
            26 -> InfoItemData(
                26,
                context.getString(R.string.infoName26),
                R.drawable.infoname26,
                !hasPro,
                isPageRead(26),
                ""
            )
            27 -> InfoItemData(
                27,
                context.getString(R.string.infoName27),
                R.drawable.infoname27,
                !hasPro,
                isPageRead(27),
                ""
            )
            else -> InfoItemData(
                1,
                context.getString(R.string.infoName1),
                R.drawable.infoimg01,
                false,
                isPageRead(1),
                ""
            )
        }
    }

    /**
     * Out-of-range ids read as unread rather than throwing; for example, pageId 27 reads index 26,
     * and pageId 0 returns false.
     */
    private fun isPageRead(pageId: Int): Boolean {
        val index = pageId - 1
        return if (pageId in 1..pages) readStates[index] else false
    }

    /**
     * Ids outside 1..27 are ignored. The state is reloaded before the flag is set, so an older
     * in-memory cache cannot overwrite pages marked read elsewhere.
     */
    fun setPageIsRead(pageId: Int) {
        if (pageId !in 1..pages) return
        refreshReadStates()
        readStates[pageId - 1] = true
        saveReadStates()
    }

    // Read states are stored as space-separated 1/0 flags, one per page
    private fun getPageReadStates(): List<Boolean> {
        // A missing key and a stored empty string both end up as "", which the next check treats
        // as nothing read.
        val states = context.getSharedPreferences("myprefs", MODE_PRIVATE).getString("isInfoPageReadXX", "") ?: ""
        if (states == "") {
            return List(pages) { false }
        }
        return try {
            // Only the token "1" counts as read. For example, "1 0 x 1" gives true, false, false,
            // true, and the remaining 23 pages are padded with false. Tokens past the 27th are
            // dropped.
            val parsed = states.split(" ").map { it.toIntOrNull() == 1 }
            List(pages) { index -> if (index < parsed.size) parsed[index] else false }
        } catch (e: Exception) {
            List(pages) { false }
        }
    }

    /**
     * Reloads first, so the count reflects the latest saved state and not this instance's cache.
     */
    fun pagesReadCount(): Int {
        refreshReadStates()
        return readStates.count { it }
    }

    private fun getGoalSelection(): Int {
        val selection = context.getSharedPreferences("myprefs", MODE_PRIVATE).getInt(KEY_OB_GOALS_SELECTION, DEFAULT_GOAL_ID)
        // Stored values outside 1..6 fall back to goal 1, so every lookup hits a key of the
        // by-goal maps.
        return if (selection in 1..6) selection else DEFAULT_GOAL_ID
    }

    /**
     * Puts the goal's preferred ids first, appends the fallback ids they lack, then keeps only ids
     * present in fallbackIds. For example, preferred [11, 25] and fallback [9, 11, 12] gives [11,
     * 25, 9, 12] and then [11, 9, 12].
     */
    private fun orderedIdsForGoal(idsByGoal: Map<Int, List<Int>>, fallbackIds: List<Int>): List<Int> {
        val preferredIds = idsByGoal[getGoalSelection()] ?: fallbackIds
        // distinct() stops a repeated preferred id from producing the same item twice.
        val prioritized = (preferredIds.distinct() + fallbackIds.filterNot { preferredIds.contains(it) })
        return prioritized.filter { fallbackIds.contains(it) }
    }

    /**
     * Returns at most 8 items, taken from the ids in homeIdsDefault, so pages 4, 14, 15 and 17-19
     * never appear here.
     */
    fun getHomePageData() : List<InfoItemData>{
        refreshReadStates()
        val orderedByGoal = orderedIdsForGoal(homeIdsByGoal, homeIdsDefault).map { getDataByPage(it) }
        return if (hasPro){
            // sortedBy is stable, so unread items keep their goal order ahead of read ones.
            orderedByGoal.sortedBy { it.isRead }.take(homeItems)
        } else {
            feedOrder(orderedByGoal).take(homeItems)
        }
    }

    /**
     * Reloads read state, then builds the list for a category. Category 2 follows the goal order;
     * categories 1, 3 and 4 use fixed page lists; any other category returns an empty list.
     */
    fun getDataByCat(category : Int) : List<InfoItemData>{
        refreshReadStates()
        val items = mutableListOf<InfoItemData>()
        when (category) {
            1 -> {
                items.add(getDataByPage(1))
                items.add(getDataByPage(2))
                items.add(getDataByPage(3))
                items.add(getDataByPage(16))
                items.add(getDataByPage(4))
                items.add(getDataByPage(5))
                items.add(getDataByPage(6))
                items.add(getDataByPage(7))
                items.add(getDataByPage(8))
            }
            2 -> {
                val orderedByGoal = orderedIdsForGoal(cat2IdsByGoal, cat2IdsDefault).map { getDataByPage(it) }
                // Returns early so category 2 skips the plain unread-first sort at the end and
                // uses the same pro and non-pro split as the home list.
                return if (hasPro) orderedByGoal.sortedBy { it.isRead } else feedOrder(orderedByGoal)
            }
            3 -> {
                items.add(getDataByPage(14))
                items.add(getDataByPage(15))
                items.add(getDataByPage(17))
                items.add(getDataByPage(18))
                items.add(getDataByPage(19))
            }
            4 -> {
                items.add(getDataByPage(23))
                items.add(getDataByPage(24))
                items.add(getDataByPage(22))
                items.add(getDataByPage(20))
                items.add(getDataByPage(21))
            }
        }
        // Stable sort with false before true, so unread items come first and each group keeps the
        // order in which it was added.
        return items.sortedBy { it.isRead }
    }

    // Unread items first (free and locked alternating), then read free, then read locked
    private fun feedOrder(items: List<InfoItemData>): List<InfoItemData> {
        val (itemsFree, itemsLocked) = items.partition { !it.isLocked }
        val (freeCold, freeRead) = itemsFree.partition { !it.isRead }
        val (lockedCold, lockedRead) = itemsLocked.partition { !it.isRead }
        val freeLocked = interleaveOpenFirst(freeCold, lockedCold)
        // When every free item is read, one read free item is still put in front so the list does
        // not open with a locked one. Example: free read [C, D] and locked unread [X, Z] give C,
        // X, Z, D.
        return if (freeCold.isEmpty() && freeRead.isNotEmpty()) {
            listOf(freeRead.first()) + freeLocked + freeRead.drop(1) + lockedRead
        } else {
            freeLocked + freeRead + lockedRead
        }
    }

    /**
     * Alternates free and locked items starting with free; once one list runs out, the rest of the
     * other is appended in order. Example: free [A, B, C] and locked [X] give A, X, B, C.
     */
    private fun interleaveOpenFirst(
        freeCold: List<InfoItemData>,
        lockedCold: List<InfoItemData>
    ): List<InfoItemData> {
        val result = ArrayList<InfoItemData>(freeCold.size + lockedCold.size)
        var freeIndex = 0
        var lockedIndex = 0
        var takeFree = true
        // The last two branches handle the case where the wanted side is exhausted, so each pass
        // adds one item and the loop runs exactly size-of-both times.
        while (freeIndex < freeCold.size || lockedIndex < lockedCold.size) {
            if (takeFree && freeIndex < freeCold.size) {
                result.add(freeCold[freeIndex])
                freeIndex++
            } else if (!takeFree && lockedIndex < lockedCold.size) {
                result.add(lockedCold[lockedIndex])
                lockedIndex++
            } else if (freeIndex < freeCold.size) {
                result.add(freeCold[freeIndex])
                freeIndex++
            } else {
                result.add(lockedCold[lockedIndex])
                lockedIndex++
            }
            takeFree = !takeFree
        }
        return result
    }

    private fun refreshReadStates() {
        // Replaces the cache with a fresh mutable copy from preferences, discarding any unsaved
        // in-memory changes.
        readStates = getPageReadStates().toMutableList()
    }

    private fun saveReadStates() {
        // Writes all 27 flags, for example "1 0 0 ... 0", in the same format getPageReadStates
        // parses.
        val newStr = readStates.map { if (it) 1 else 0 }.joinToString(" ")
        context.getSharedPreferences("myprefs", MODE_PRIVATE).edit { putString("isInfoPageReadXX", newStr) }
    }

    fun clearProgress(){
        // An empty string is read back as all pages unread, so the refresh that follows leaves the
        // cache all false.
        context.getSharedPreferences("myprefs", MODE_PRIVATE).edit { putString("isInfoPageReadXX", "") }
        refreshReadStates()
    }

    companion object{
        /**
         * Upper bound for page ids and the fixed size of the read-state list.
         */
        private const val pages = 27
        /**
         * Maximum number of items returned by getHomePageData.
         */
        private const val homeItems = 8
        private const val DEFAULT_GOAL_ID = 1
        private const val KEY_OB_GOALS_SELECTION = "obGoalsSelection"
        /**
         * Holds 21 ids; besides setting the fallback order, it is the filter that decides which
         * pages can appear on the home list at all.
         */
        private val homeIdsDefault = listOf(16, 9, 11, 12, 13, 25, 26, 27, 1, 2, 3, 5, 6, 22, 24, 23, 7, 8, 10, 21, 20)
        /**
         * Keys 1 to 6 match the range accepted by getGoalSelection, and each list reorders the
         * same 21 ids as the default.
         */
        private val homeIdsByGoal = mapOf(
            1 to listOf(11, 25, 26, 27, 16, 9, 8, 24, 22, 23, 7, 1, 2, 3, 5, 6, 13, 12, 10, 21, 20),
            2 to listOf(12, 26, 7, 16, 9, 22, 8, 27, 25, 11, 23, 24, 1, 2, 3, 5, 6, 13, 10, 21, 20),
            3 to listOf(11, 25, 27, 16, 9, 13, 26, 8, 24, 23, 22, 7, 1, 2, 3, 5, 6, 12, 10, 21, 20),
            4 to listOf(13, 26, 11, 16, 9, 25, 8, 22, 23, 7, 27, 24, 1, 2, 3, 5, 6, 12, 10, 21, 20),
            5 to listOf(22, 24, 16, 23, 7, 1, 2, 8, 21, 20, 10, 3, 5, 6, 9, 11, 12, 13, 25, 26, 27),
            6 to listOf(10, 21, 16, 24, 22, 1, 2, 23, 20, 7, 8, 3, 5, 6, 9, 11, 12, 13, 25, 26, 27)
        )
        /**
         * Pages eligible for category 2; the per-goal lists below only change their order.
         */
        private val cat2IdsDefault = listOf(9, 11, 12, 13, 25, 26, 27, 10)
        private val cat2IdsByGoal = mapOf(
            1 to listOf(11, 25, 26, 27, 9, 13, 12, 10),
            2 to listOf(12, 26, 25, 11, 27, 9, 13, 10),
            3 to listOf(11, 25, 27, 13, 26, 9, 12, 10),
            4 to listOf(13, 26, 11, 25, 27, 9, 12, 10),
            5 to listOf(11, 12, 13, 9, 25, 26, 27, 10),
            6 to listOf(10, 9, 11, 12, 13, 25, 26, 27)
        )
    }
}
