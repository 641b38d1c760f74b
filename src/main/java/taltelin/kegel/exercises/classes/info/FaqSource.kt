/*
 * Names the place a "Useful" article was opened from, each with a stable string code.
 */
package taltelin.kegel.exercises.classes.info

/** Откуда открыта статья раздела «Полезное». */
enum class FaqSource(val code: String) {
    HOME("home"),
    FAQ_TAB("faq_tab"),
    KEGEL_INFO("kegel_info"),
    TRAIN_STARTER("train_starter"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches the code exactly, so null or any unlisted string falls back to UNKNOWN.
         */
        fun byCode(code: String?): FaqSource = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
