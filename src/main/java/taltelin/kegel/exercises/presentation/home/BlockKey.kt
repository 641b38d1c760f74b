package taltelin.kegel.exercises.presentation.home

/**
 * Ключи блоков Home, которым требуется обновление.
 */
enum class BlockKey {
    WEEKS,    // недельные тренировки
    PRO,      // Pro-баннер
    INFO,     // инфо / rate / paused
    ADS,      // баннер
    CALENDAR, // календарь + streak
    PERSONAL, // персональный блок
    BREATH,   // статус из Daily Breath Test
    /**
     * ObManager marks this changed after it creates the onboarding baseline measurement.
     */
    MEAS,     // последнее измерение
    STRENGTH, // блок результатов тренировок
    HABITS    // промо-карточка "Сделай тренировку привычкой"
}
