/*
 * Holds the string names used for the app's database, its tables and their columns, plus the
 * shared-preferences file name, so other code can refer to them by constant instead of by literal.
 * Top-level constants give the database name, its version and the table names. Each nested class
 * groups column names, and nothing in this class links a nested class to a table. Because these
 * strings name stored data, changing a value makes anything already stored under the old name
 * unreachable through the constant.
 */
package taltelin.kegel.exercises.db;

public class ButData {
    public static final String DB_NAME = "mybutt";
    public static final int DB_VERSION = 1;
    public static final String TNOTIF = "tnotif";
    public static final String TSTRENGTH = "tstrength";
    public static final String TBREATHTRAIN = "tbreathtrain";
    /**
     * The constant name and its value are spelled differently, so searching the stored data needs
     * the value, not the constant name.
     */
    public static final String TBREATHTRAININGDONE = "tbreathtraindone";
    /**
     * MUtils opens SharedPreferences under this name for one-time flags and saved start times, so
     * renaming it loses those values.
     */
    public static final String APP_PREFERENCES = "myprefs";
    public static final String TDCOMPLEX = "tdcomplex";
    public static final String TCOMPLEX = "tcomplex";
    public static final String TMEASURES = "tmeasures";

    /**
     * Only two time-related column names, and both strings are reused by other nested classes.
     */
    public static class CStrength {
        public static final String mtime = "mtime";
        public static final String mdate = "mdate";
    }

    /**
     * length, cycles, mode, meditationData and comments also appear in CBreathTrainDone with
     * identical strings, so a value alone does not show which class it came from.
     */
    public static class CBreathTrain {
        public static final String name = "name";
        public static final String imageId = "imageId";
        public static final String mantras = "mantras";
        public static final String comments = "comments";
        public static final String cycles = "cycles";
        public static final String length = "length";
        public static final String soundsSettings = "soundsSettings";
        public static final String meditationData = "meditationData";
        public static final String difficultySettings = "difficultySettings";
        public static final String timeInProportionDefault = "timeInProportionDefault";
        public static final String breatheWayDefault = "breatheWayDefault";
        public static final String breatheTypeDefault = "breatheTypeDefault";
        public static final String difficulty = "difficulty";
        public static final String isEditable = "isEditable";
        public static final String bgId = "bgId";
        public static final String deleted = "deleted";
        public static final String mode = "mode";
    }

    /**
     * time1 to time4 are four separate column names rather than one indexed name, so each further
     * slot needs its own constant here.
     */
    public static class CBreathTrainDone {
        public static final String trainId = "trainId";
        public static final String length = "length";
        public static final String cycles = "cycles";
        public static final String mode = "mode";
        public static final String meditationData = "meditationData";
        public static final String time1 = "time1";
        public static final String time2 = "time2";
        public static final String time3 = "time3";
        public static final String time4 = "time4";
        public static final String comments = "comments";
        public static final String mdate = "mdate";
        public static final String mood = "mood";
    }

    public static class CNotif {
        public static final String name = "name";
        public static final String mtime = "mtime";
        public static final String dof = "dof";
        public static final String descr = "descr";
        public static final String repeatType = "repeatType";
    }

    /**
     * Constant names are upper case while the values are lower case, and IS_ACTiVE has the same
     * value as CUserHabits.IS_ACTIVE.
     */
    public static class CComplex {
        public static final String DAY = "day";
        public static final String WEEK = "week";
        public static final String HARD = "hard";
        public static final String ACTIDS = "actids";
        public static final String MDATE = "mdate";
        public static final String PAYED = "payed";
        public static final String IS_ACTiVE = "is_active";
    }

    public static class CDComplex {
        public static final String CTID = "ctid";
        public static final String LDOING = "ldoing";
        public static final String MDATE = "mdate";
        public static final String ACTIDS = "actids";
    }

    /**
     * These two table names are declared after the nested classes but are ordinary top-level
     * constants like the ones above.
     */
    public static final String TUSERHABITS = "user_habits";
    public static final String THABITCHECKINS = "habit_checkins";

    public static class CUserHabits {
        public static final String ID = "id";
        public static final String HABIT_ID = "habit_id";
        public static final String START_DATE = "start_date";
        public static final String IS_ACTIVE = "is_active";
    }

    /**
     * ID and HABIT_ID have the same values as their namesakes in CUserHabits.
     */
    public static class CHabitCheckins {
        public static final String ID = "id";
        public static final String HABIT_ID = "habit_id";
        public static final String CHECK_DATE = "check_date";
        public static final String IS_DONE = "is_done";
        public static final String NOTE = "note";
        public static final String CREATED_AT = "created_at";
    }

    /**
     * Each value is just the lowercased constant name, so a constant and its column always read
     * the same.
     */
    public static class CMeasures {
        public static final String PARAM1 = "param1";
        public static final String PARAM2 = "param2";
        public static final String PARAM3 = "param3";
        public static final String PARAM4 = "param4";
        public static final String PARAM5 = "param5";
        public static final String PARAM6 = "param6";
        public static final String PARAM7 = "param7";
        public static final String PARAM8 = "param8";
        public static final String PARAM9 = "param9";
        public static final String PARAM11 = "param11";
        public static final String PARAM12 = "param12";
        public static final String PARAM13 = "param13";
        public static final String PARAM14 = "param14";
        public static final String C1 = "c1";
        public static final String C2 = "c2";
        public static final String C3 = "c3";
        public static final String WEIGHT = "weight";
        public static final String MDATE = "mdate";
        public static final String NOTES = "notes";
    }
}
