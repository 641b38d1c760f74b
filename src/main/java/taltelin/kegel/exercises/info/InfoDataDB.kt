/*
 * Builds the paged content of info articles. getInfoData turns an article id into an InfoData
 * holding an ordered list of InfoPageData, each with a title, a body text, a drawable id or
 * NO_ICON, and a NEXT or CLOSE action. Many articles are written out page by page from string
 * resources. Some are built by addPlainArticle from parallel title and text id arrays, and some by
 * getOldRange, which slices R.array.infoTexts with getInfoDataRange and matches pages to icons
 * from getIconsById. In every builder the final page carries CLOSE and the earlier pages NEXT, and
 * the only state shared is the Context used to resolve resources.
 */
package taltelin.kegel.exercises.info

import android.content.Context
import taltelin.kegel.exercises.R

/**
 * Keeps the Context only to resolve string ids and the infoTexts string array. Every call rebuilds
 * its pages from resources, and nothing is cached between calls.
 */
class InfoDataDB(val context: Context) {
    companion object {
        /**
         * Put in a page's icon field in place of a drawable id. addPlainArticle uses it for every
         * page, and getOldRange uses it when the icon list does not line up with the titles.
         */
        private const val NO_ICON = -1
    }

    /**
     * Appends one page per title and text pair after whatever the list already holds, resolving
     * each id through the Context. None of these pages has an icon.
     */
    private fun addPlainArticle(
        infoPageData: MutableList<InfoPageData>,
        titles: IntArray,
        texts: IntArray,
    ) {
        // Pairs are cut to the shorter array, so an unmatched trailing title or text is dropped,
        // and two empty arrays add nothing.
        val count = minOf(titles.size, texts.size)
        for (index in 0 until count) {
            // With the five-entry arrays passed by getInfoData, indices 0 to 3 get NEXT and index
            // 4 gets CLOSE. A string id that does not resolve makes getString throw
            // Resources.NotFoundException here.
            infoPageData.add(
                InfoPageData(
                    context.getString(titles[index]),
                    context.getString(texts[index]),
                    NO_ICON,
                    if (index == count - 1) InfoActionData.CLOSE else InfoActionData.NEXT,
                ),
            )
        }
    }
    /**
     * Lists one drawable per page of the same id in getInfoDataRange. For each id listed, the icon
     * count equals half the entry count of its range; for example, range 12 spans 14 entries and
     * lists 7 icons. Unknown ids get an empty list, which getOldRange turns into pages without
     * icons.
     */
    private fun getIconsById(id: Int) : List<Int> =
        when(id) {
            0 -> listOf(R.drawable.info00, R.drawable.info01, R.drawable.info02)
            1 -> listOf(R.drawable.info03, R.drawable.info04, R.drawable.info05)
            2 -> listOf(R.drawable.info06, R.drawable.info07, R.drawable.info01, R.drawable.info09)
            3 -> listOf(R.drawable.info10, R.drawable.info11, R.drawable.info12)
            4 -> listOf(R.drawable.info07, R.drawable.info14, R.drawable.info15, R.drawable.info07, R.drawable.info16)
            // Ranges 5 and 6 each span two entries, so they make one page and list one icon each.
            5 -> listOf(R.drawable.info17)
            6 -> listOf(R.drawable.info18)
            7 -> listOf(R.drawable.info19, R.drawable.info03, R.drawable.info21)
            8 -> listOf(R.drawable.info22, R.drawable.info23, R.drawable.info19, R.drawable.info03)
            9 -> listOf(R.drawable.info01, R.drawable.info07)
            10 -> listOf(R.drawable.info28, R.drawable.info07, R.drawable.info29)
            11 -> listOf(R.drawable.info30, R.drawable.info29, R.drawable.info07)
            12 -> listOf(R.drawable.info33, R.drawable.info22, R.drawable.info35, R.drawable.info14, R.drawable.info37, R.drawable.info38, R.drawable.info39)
            13 -> listOf(R.drawable.info29, R.drawable.info17, R.drawable.info42, R.drawable.info33, R.drawable.info12)
            14 -> listOf(R.drawable.info29, R.drawable.info38, R.drawable.info33, R.drawable.info21, R.drawable.info12)
            else -> listOf()
        }
    /**
     * Gives the inclusive start and end positions in R.array.infoTexts for a range id. Each range
     * holds an even number of entries, alternating title and text, and the ranges run one after
     * another with no gap from 0 to 103.
     */
    private fun getInfoDataRange(id: Int): Array<Int> =
        when(id) {
            0->arrayOf(0, 5)
            1 ->arrayOf(6, 11)
            2 ->arrayOf(12, 19)
            3 ->arrayOf(20, 25)
            4 ->arrayOf(26, 35)
            5 ->arrayOf(36, 37)
            6 ->arrayOf(38, 39)
            7 ->arrayOf(40, 45)
            8 ->arrayOf(46, 53)
            9 ->arrayOf(54, 57)
            10 ->arrayOf(58, 63)
            11 ->arrayOf(64, 69)
            12 ->arrayOf(70, 83)
            13 ->arrayOf(84, 93)
            14 ->arrayOf(94, 103)
            else -> arrayOf(0, 5)
        }
    /**
     * Appends the pages of one range of the shared string array. Entries at even positions inside
     * the range become titles and entries at odd positions become texts, and the n-th title pairs
     * with the n-th text. For range 2 (12..19), entries 12, 14, 16 and 18 become titles with 13,
     * 15, 17 and 19 as their texts. That gives four pages with the four icons of id 2, and the
     * fourth page gets CLOSE.
     */
    private fun getOldRange(infoPageData: MutableList<InfoPageData>, id: Int) {
        // Pairs an entry of the text array with its position in the range
        class Helper(val id: Int, val text: String)

        // dbid holds inclusive bounds, so the array must be at least dbid[1] + 1 long, or subList
        // throws IndexOutOfBoundsException.
        val dbid = getInfoDataRange(id)
        // The whole array is loaded on every call, even though only the slice is used.
        val infoTexts = context.resources.getStringArray(R.array.infoTexts).toList()
        val iterRange = infoTexts.subList(dbid[0], dbid[1] + 1) // +1 becoz it doesn't include last num
        // Positions restart at 0 inside the slice, so parity is taken relative to the range start.
        val helpers = iterRange.mapIndexed { i, s -> Helper(i, s)}
        val titles = helpers.filter { it.id % 2 == 0 }.map { it.text }
        // The loop below indexes texts by title position, so texts must be at least as long as
        // titles. An even entry count makes the two lists equal in length.
        val texts = helpers.filter { it.id % 2 != 0 }.map { it.text }
        val icons = getIconsById(id)
        // Makes one page per title, and the last index gets CLOSE.
        for( vise in titles.indices) {
            val t = titles[vise]; val te = texts[vise]
            // The size check is all or nothing: one icon too few or too many leaves every page of
            // the range without an icon.
            val i = if (icons.size == titles.size) icons[vise] else NO_ICON //few infodata items has no icons
            infoPageData.add(InfoPageData(t, te, i, if (vise == titles.size-1) InfoActionData.CLOSE else InfoActionData.NEXT))
        }
    }




    /**
     * Returns the pages for an article id, starting from a new empty list on each call. Ids not
     * matched below, such as 0 or anything above 27, produce an InfoData with no pages.
     */
    fun getInfoData(id: Int): InfoData {
        val infoPageData = mutableListOf<InfoPageData>()
        when (id) {
            // Written-out articles set each page's title id, text id, drawable and action by hand.
            // Adding or removing a page therefore means moving CLOSE to the new last entry.
            1 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescr1Part10), context.getString(R.string.infoDescr1Part1), R.drawable.info01icon01, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescr1Part20), context.getString(R.string.infoDescr1Part2), R.drawable.info01icon02, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescr1Part30), context.getString(R.string.infoDescr1Part3), R.drawable.info01icon03, InfoActionData.CLOSE))
            }
            2 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescr0Part10), context.getString(R.string.infoDescr0Part1), R.drawable.info00, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescr0Part20), context.getString(R.string.infoDescr0Part2), R.drawable.info01, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescr0Part30), context.getString(R.string.infoDescr0Part3), R.drawable.info07, InfoActionData.CLOSE))
            }
            3 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescrx1Part10), context.getString(R.string.infoDescrx1Part1), R.drawable.info03, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescrx1Part20), context.getString(R.string.infoDescrx1Part2), R.drawable.info04, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescrx1Part30), context.getString(R.string.infoDescrx1Part3), R.drawable.info05, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoDescrx1Part40), context.getString(R.string.infoDescrx1Part4), R.drawable.info21, InfoActionData.CLOSE))
            }
            // Article ids and range ids differ: article 4 reads range 2, article 5 range 3 and
            // article 6 range 4. Further down, articles 8, 15, 20 and 21 read ranges 12, 10, 8 and
            // 9.
            4 -> {
                getOldRange(infoPageData, 2)
            }
            5 -> {
                getOldRange(infoPageData, 3)
            }
            6 -> {
                getOldRange(infoPageData, 4)
            }
            7 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd7_1), context.getString(R.string.infoDescr5Part1), R.drawable.info05, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd7_2), context.getString(R.string.infoDescr5Part2), R.drawable.info10, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd7_3), context.getString(R.string.infoDescr5Part3), R.drawable.info09, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd7_4), context.getString(R.string.infoDescr5Part4), R.drawable.info07, InfoActionData.CLOSE))
            }
            // Range 12 gives the longest of these, seven pages from entries 70 to 83.
            8 -> {
                getOldRange(infoPageData, 12)
            }
            9 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd9_1), context.getString(R.string.infoDescr9Part1), R.drawable.info17, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd9_2), context.getString(R.string.infoDescr9Part2), R.drawable.info09icon2, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd9_3), context.getString(R.string.infoDescr9Part3), R.drawable.info09icon3, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd9_4), context.getString(R.string.infoDescr9Part4), R.drawable.info09icon4, InfoActionData.CLOSE))
            }
            10 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd10_1), context.getString(R.string.infoDescr10Part1_v2), R.drawable.info10icon1, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd10_2), context.getString(R.string.infoDescr10Part2), R.drawable.info10icon2, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd10_3), context.getString(R.string.infoDescr10Part3), R.drawable.info09icon2, InfoActionData.CLOSE))
            }
            11 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd11_1), context.getString(R.string.infoDescr11Part1_v2), R.drawable.info01icon02, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd11_2), context.getString(R.string.infoDescr11Part2), R.drawable.info42, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd11_3), context.getString(R.string.infoDescr11Part3_v2), R.drawable.info21, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd11_4), context.getString(R.string.infoDescr11Part4), R.drawable.info06, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd11_5), context.getString(R.string.infoDescr11Part5), R.drawable.info21, InfoActionData.CLOSE))
            }
            12 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd12_1), context.getString(R.string.infoDescr12Part1), R.drawable.info12icon1, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd12_2), context.getString(R.string.infoDescr12Part2), R.drawable.info10icon2, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd12_3), context.getString(R.string.infoDescr12Part3_v3), R.drawable.info12icon2, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd12_4), context.getString(R.string.infoDescr12Part4), R.drawable.info21, InfoActionData.CLOSE))
            }
            13 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd13_1), context.getString(R.string.infoDescr13Part1), R.drawable.info38, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd13_2), context.getString(R.string.infoDescr13Part2), R.drawable.info29, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd13_3), context.getString(R.string.infoDescr13Part3), R.drawable.info22, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd13_4), context.getString(R.string.infoDescr13Part4), R.drawable.info42, InfoActionData.NEXT))
                // Pages appear in the order they are added, so the strings numbered 6 are shown
                // fifth and those numbered 5 are shown sixth.
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd13_6), context.getString(R.string.infoDescr13Part6), R.drawable.info21, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd13_5), context.getString(R.string.infoDescr13Part5_v2), R.drawable.info10, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd13_7), context.getString(R.string.infoDescr13Part7), R.drawable.info22, InfoActionData.CLOSE))
            }
            14 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd14_1), context.getString(R.string.infoDescr14Part1), R.drawable.info12, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd14_2), context.getString(R.string.infoDescr14Part2), R.drawable.info07, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd14_3), context.getString(R.string.infoDescr14Part3), R.drawable.info19, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd14_4), context.getString(R.string.infoDescr14Part4), R.drawable.info01icon02, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd14_5), context.getString(R.string.infoDescr14Part5), R.drawable.info38, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd14_6), context.getString(R.string.infoDescr14Part6), R.drawable.info23, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd14_7), context.getString(R.string.infoDescr14Part7), R.drawable.info09, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd14_8), context.getString(R.string.infoDescr14Part8), R.drawable.info10, InfoActionData.CLOSE))
            }
            15 -> {
                getOldRange(infoPageData, 10)
            }
            // Plain articles pass five title ids and five text ids, giving five pages without
            // icons and CLOSE on the fifth.
            16 -> addPlainArticle(
                infoPageData,
                intArrayOf(R.string.infoHd16_1, R.string.infoHd16_2, R.string.infoHd16_3, R.string.infoHd16_4, R.string.infoHd16_5),
                intArrayOf(R.string.infoDescr16Part1, R.string.infoDescr16Part2, R.string.infoDescr16Part3, R.string.infoDescr16Part4, R.string.infoDescr16Part5),
            )
            17 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd17_1), context.getString(R.string.infoDescr17Part1), R.drawable.info01icon02, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd17_2), context.getString(R.string.infoDescr17Part2), R.drawable.info07, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd17_3), context.getString(R.string.infoDescr17Part3), R.drawable.info01icon01, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd17_4), context.getString(R.string.infoDescr17Part4), R.drawable.info11, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd17_5), context.getString(R.string.infoDescr17Part5), R.drawable.info18, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd17_6), context.getString(R.string.infoDescr17Part6), R.drawable.info33, InfoActionData.CLOSE))
            }
            18 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd18_1), context.getString(R.string.infoDescr18Part1), R.drawable.info18icon1, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd18_2), context.getString(R.string.infoDescr18Part2), R.drawable.info38, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd18_3), context.getString(R.string.infoDescr18Part3), R.drawable.info39, InfoActionData.CLOSE))
            }
            19 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd19_1), context.getString(R.string.infoDescr19Part1), R.drawable.info18, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd19_2), context.getString(R.string.infoDescr19Part2), R.drawable.info39, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd19_3), context.getString(R.string.infoDescr19Part3), R.drawable.info29, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd19_4), context.getString(R.string.infoDescr19Part4), R.drawable.info21, InfoActionData.CLOSE))
            }
            // Article 20 reads range 8 (entries 46 to 53, four pages), and article 21 reads range
            // 9 (entries 54 to 57, two pages).
            20 -> {
                getOldRange(infoPageData, 8)
            }
            21 -> {
                getOldRange(infoPageData, 9)
            }
            22 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd22_1), context.getString(R.string.infoDescr22Part1), R.drawable.info22, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd22_2), context.getString(R.string.infoDescr22Part2), R.drawable.info09, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd22_3), context.getString(R.string.infoDescr22Part3), R.drawable.info14, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd22_4), context.getString(R.string.infoDescr22Part4), R.drawable.info07, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd22_5), context.getString(R.string.infoDescr22Part5), R.drawable.info35, InfoActionData.CLOSE))
            }
            23 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd23_1), context.getString(R.string.infoDescr23Part1), R.drawable.info10, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd23_2), context.getString(R.string.infoDescr23Part2), R.drawable.info15, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd23_3), context.getString(R.string.infoDescr23Part3), R.drawable.info29, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd23_4), context.getString(R.string.infoDescr23Part4), R.drawable.info23icon1, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd23_5), context.getString(R.string.infoDescr23Part5), R.drawable.info23, InfoActionData.CLOSE))
            }
            24 -> {
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd24_1), context.getString(R.string.infoDescr24Part1), R.drawable.info01icon01, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd24_2), context.getString(R.string.infoDescr24Part2), R.drawable.info12icon1, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd24_3), context.getString(R.string.infoDescr24Part3), R.drawable.info06, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd24_4), context.getString(R.string.infoDescr24Part4), R.drawable.info24icon1, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd24_5), context.getString(R.string.infoDescr24Part5), R.drawable.info29, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd24_6), context.getString(R.string.infoDescr24Part6), R.drawable.info07, InfoActionData.NEXT))
                infoPageData.add(InfoPageData(context.getString(R.string.infoHd24_7), context.getString(R.string.infoDescr24Part7), R.drawable.info01icon02, InfoActionData.CLOSE))
            }
            // Articles 25, 26 and 27 follow the same five-page plain pattern as article 16.
            25 -> addPlainArticle(
                infoPageData,
                intArrayOf(R.string.infoHd25_1, R.string.infoHd25_2, R.string.infoHd25_3, R.string.infoHd25_4, R.string.infoHd25_5),
                intArrayOf(R.string.infoDescr25Part1, R.string.infoDescr25Part2, R.string.infoDescr25Part3, R.string.infoDescr25Part4, R.string.infoDescr25Part5),
            )
            26 -> addPlainArticle(
                infoPageData,
                intArrayOf(R.string.infoHd26_1, R.string.infoHd26_2, R.string.infoHd26_3, R.string.infoHd26_4, R.string.infoHd26_5),
                intArrayOf(R.string.infoDescr26Part1, R.string.infoDescr26Part2, R.string.infoDescr26Part3, R.string.infoDescr26Part4, R.string.infoDescr26Part5),
            )
            27 -> addPlainArticle(
                infoPageData,
                intArrayOf(R.string.infoHd27_1, R.string.infoHd27_2, R.string.infoHd27_3, R.string.infoHd27_4, R.string.infoHd27_5),
                intArrayOf(R.string.infoDescr27Part1, R.string.infoDescr27Part2, R.string.infoDescr27Part3, R.string.infoDescr27Part4, R.string.infoDescr27Part5),
            )
        }
        // The returned InfoData keeps the requested id even when no pages were built.
        return InfoData(id, infoPageData)
    }
}
