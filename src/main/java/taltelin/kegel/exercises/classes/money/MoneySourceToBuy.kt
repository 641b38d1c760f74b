/*
 * Enumerates the places a purchase flow can start from, as constants with no properties or
 * behavior.
 */
package taltelin.kegel.exercises.classes.money

enum class MoneySourceToBuy {
    SETTINGS,
    FAQ,
    MAIN_MENU,

    TRAIN_DONE,
    TRAIN_START,
    TRAIN_ADDING_START,
    MAIN_FULL_WINDOW,

    MAIN_PERSONAL,
    MAIN_DAY,
    MAIN_BANNER,
    MAIN_TIP,
    OB,
    RESTORE,
    RUNNING_PW, BREATH, STATS, HABIT

}
