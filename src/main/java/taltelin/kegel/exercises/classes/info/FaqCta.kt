/*
 * Fixed string identifiers for call-to-action points in the FAQ section.
 */
package taltelin.kegel.exercises.classes.info

/** Идентификаторы CTA раздела FAQ. */
object FaqCta {
    const val ARTICLE_END_MEASUREMENT = "article_end_measurement"
    const val ARTICLE_END_WORKOUT = "article_end_workout"
    const val LOCKED_CARD = "locked_card"
}
