/*
 * Runs the timing of one workout session on top of a Workout2 built from intent extras.
 * initWorkout packs the complex id, the exercise line, and the rest and prepare times into an
 * Intent, and the constructor reads them back by the same keys. setExerciseParser then expands the
 * exercise list by its circle count. For each exercise a caller sets the side count with
 * startExerciseCycle, which resets the state to STARTING, and then calls nextStep to walk through
 * PREPARE, DO, SWITCH_SIDE and DO_OTHER_SIDE for two sides, REST and FINISH. The timing getters
 * all read the shared currentStep, currentExerciseSides and currentExercise, and saveTraining
 * stores the session only once.
 */
package taltelin.kegel.exercises.classes.adding;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

import taltelin.kegel.exercises.TrainingAddingActivity;
import taltelin.kegel.exercises.db.PDBHelper;
import taltelin.kegel.exercises.helpers.MUtils;

public class MTrain {
    /*Train course: starting -> prepare -> do -> rest*/
    public enum Steps {NONE, STARTING, PREPARE, DO, REST, SWITCH_SIDE, DO_OTHER_SIDE, FINISH}

    public final static String TDO = "perioddo", TREADY = "getrtime", TREST = "resttime", EXERCISES = "lact", CID = "complexid";
    /**
     * Seconds spent switching sides; getExerciseTime, getExerciseTimeLeft and getSecondsLeft add
     * this once to every two-sided exercise.
     */
    public static final int timeSwitchSides = 5;
    public static final float caloryBasis = 0.18055555f; //kcal per 1 second of work
    public Steps currentStep;
    public boolean trainFinished, nullState;
    public Workout2 workout;
    public int trainId;
    public int seconds, restoredTime, normalExercisesCount;
    private int currentExerciseSides;
    public float workSeconds;
    public long startTime, startStepTime;
    public Calendar startTimeForFB;
    private final Context context;
    private int currentExercise;

    public MTrain(Context context, Intent intent) {
        this.context = context;
        restoredTime = 0;
        trainFinished = false;
        nullState = false;
        seconds = 0;
        workSeconds = 0;
        startTime = 0;
        currentStep = Steps.NONE;
        // -1 means no step has started yet; nextStep replaces it with the wall-clock time in
        // milliseconds.
        startStepTime = -1;
        currentExercise = 0;
        // Stays -1 until startExerciseCycle sets it; any value other than 1 is timed by the
        // two-sided formulas.
        currentExerciseSides = -1;
        // The intent must carry extras, as built by initWorkout, because each lookup here goes
        // through getExtras() directly.
        trainId = intent.getExtras().getInt(CID);
        normalExercisesCount = 0;
        startTimeForFB = MUtils.getCalendarTime("");
        workout = new Workout2(intent.getExtras().getInt(TREADY), 30, intent.getExtras().getInt(TREST), 1, intent.getExtras().getString(EXERCISES, ""));
        setExerciseParser();
    }

    /**
     * Full length of the current exercise cycle in seconds. With prepare 5, exercise 10 and rest
     * 15, a one-sided exercise takes 5+10+15 = 30 and a two-sided one takes 5+10*2+5+15 = 45.
     */
    private int getExerciseTime(){
        int exerciseTime = workout.getExerTimes().get(getCurrentExercise());
        if(currentExerciseSides == 1){
            return workout.getTimePrepare() + exerciseTime + workout.getTimeRest();
        } else {
            return workout.getTimePrepare() + exerciseTime * 2 + timeSwitchSides + workout.getTimeRest();
        }
    }

    /**
     * Stamps startStepTime at the moment the new step begins, so callers can measure the time
     * spent in it.
     */
    public void nextStep(){
        currentStep = getNextStep();
        startStepTime = System.currentTimeMillis();
    }

    /**
     * Clamps the stored index into the list, so with 3 exercises an index of 5 reads as 2, and an
     * empty workout yields 0. Because of this, moveToNextExercise can run past the end without the
     * time getters indexing out of range.
     */
    public int getCurrentExercise(){
        int exercisesCount = workout.getExercisesCount();
        if(exercisesCount <= 0){
            return 0;
        }
        int exerciseIndex = currentExercise;
        if(exerciseIndex >= exercisesCount){
            exerciseIndex = exercisesCount - 1;
        }
        return Math.max(0, exerciseIndex);
    };
    /**
     * Wraps to 0 after the last exercise instead of returning an index past the end.
     */
    public int getNextExercise(){
        if(hasNextActivity()){
            return this.currentExercise + 1;
        } else {
            return 0;
        }
    }
    public void moveToNextExercise(){
        this.currentExercise++;
    };

    public boolean hasNextActivity(){
        return this.currentExercise + 1 < workout.getExercisesCount();
    };

    /**
     * The order of the checks matters. A two-sided DO goes to SWITCH_SIDE before the zero-rest
     * test is reached, and a rest time of 0 sends either DO step straight to FINISH. REST, NONE
     * and FINISH all lead to FINISH.
     */
    private Steps getNextStep(){
        if(currentStep == Steps.STARTING && workout.getTimePrepare() == 0){
            return Steps.DO;
        } else if(currentStep == Steps.STARTING){
            return Steps.PREPARE;
        } else  if(currentStep == Steps.PREPARE){
            return Steps.DO;
        } else  if(currentStep == Steps.DO && currentExerciseSides == 2){
            return Steps.SWITCH_SIDE;
        } else  if(currentStep == Steps.SWITCH_SIDE){
            return Steps.DO_OTHER_SIDE;
        } else  if((currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE) && workout.getTimeRest() == 0){
            return Steps.FINISH;
        } else  if(currentStep == Steps.DO){
            return Steps.REST;
        } else  if(currentStep == Steps.DO_OTHER_SIDE){
            return Steps.REST;
        } else  {
            return Steps.FINISH;
        }
    }

    /**
     * Seconds left in the current exercise cycle, where subSeconds is the time already spent in
     * the current step. With prepare 5, exercise 10, switch 5 and rest 15 on two sides (a
     * 45-second total), DO_OTHER_SIDE after 3 seconds gives 45-5-10-5-3 = 22, and REST gives
     * 45-5-25-subSeconds.
     */
    public int getExerciseTimeLeft(int subSeconds){
        // Uses 0 when the workout has no exercise times.
        int exerciseTotalSecondsNormal = workout.getExerTimes().size() > 0 ? workout.getExerTimes().get(getCurrentExercise()) : 0;
        switch (currentStep){
            case STARTING: return getExerciseTime();
            case PREPARE: return getExerciseTime() - subSeconds;
            case DO: return getExerciseTime() - workout.getTimePrepare() - subSeconds;
            case REST: {
                if(currentExerciseSides == 1){
                    return getExerciseTime() - workout.getTimePrepare() - exerciseTotalSecondsNormal - subSeconds;
                } else {
                    return getExerciseTime() - workout.getTimePrepare() - (exerciseTotalSecondsNormal * 2 + timeSwitchSides) - subSeconds;
                }
            }
            case SWITCH_SIDE: return getExerciseTime() - workout.getTimePrepare() - exerciseTotalSecondsNormal - subSeconds;
            case DO_OTHER_SIDE: return getExerciseTime() - workout.getTimePrepare() - exerciseTotalSecondsNormal - timeSwitchSides - subSeconds;
        }
        // NONE and FINISH leave nothing of the cycle.
        return 0;
    };

    /**
     * Length in seconds of the current step alone, unlike getExerciseTimeLeft, which covers the
     * rest of the whole cycle.
     */
    public int getStepLength(){
        switch (currentStep){
            case STARTING:
            case FINISH:
            case NONE: return 0;
            case PREPARE: return workout.getTimePrepare();
            case DO: return workout.getExerTimes().get(getCurrentExercise());
            case REST: return workout.getTimeRest();
            case SWITCH_SIDE: return timeSwitchSides;
            case DO_OTHER_SIDE: return workout.getExerTimes().get(getCurrentExercise());
        }
        return 0;
    }

    public boolean isWorkingNow(){
        return currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE;
    }

    /**
     * Adds fin to the full cycle length of every exercise after the current one. Only at the first
     * exercise with fin 0 is exercise 0 itself counted, which gives the whole workout. Each
     * exercise's side count is looked up by its id, so with prepare 5 and rest 15 a one-sided
     * 10-second exercise adds 30 and a two-sided one adds 45.
     */
    public int getSecondsLeft(int fin){
        int ret = 0;
        int fromIndex = getCurrentExercise() == 0 && fin == 0 ? 0 : getCurrentExercise() + 1;
        for(int i = fromIndex; i < workout.getExercisesCount(); i++){
            int sides = MExercise2.Companion.getSides(context, workout.getExerIds().get(i));
            int time = sides == 1 ? workout.getExerTimes().get(i) : (workout.getExerTimes().get(i) * 2 + timeSwitchSides);
            time += workout.getTimePrepare() + workout.getTimeRest();
            ret += time;
        }
        return fin + ret;
    }

    /**
     * The extras written here use the same key constants the constructor reads back.
     */
    public static Intent initWorkout(Context context, AddingWorkout addingWorkout){
        Intent intent = new Intent(context, TrainingAddingActivity.class);
        intent.putExtra(CID, addingWorkout.getWorkoutId());
        intent.putExtra(EXERCISES, addingWorkout.getLine());
        intent.putExtra(TREST, addingWorkout.getTimeRest());
        intent.putExtra(TDO, addingWorkout.getTimeDo());
        intent.putExtra(TREADY, addingWorkout.getTimePrepare());
        return intent;
    }

    /**
     * Multiplies workSeconds by the per-second basis, so 60 working seconds give about 10.83 kcal.
     */
    public float getConsumedCalories(){
        return workSeconds * caloryBasis;
    }

    /**
     * With more than one circle, the exercise line is repeated that many times, joined by single
     * spaces, and parsed again so that every circle appears in the list. normalExercisesCount is
     * then the total divided by the circle count using integer division; for example, 12 exercises
     * over 3 circles gives 4.
     */
    public void setExerciseParser(){
        if(workout.getCircles() > 1) {
            String line = workout.getExercises();
            StringBuilder newLine = new StringBuilder();
            int re = workout.getCircles();
            newLine.append(line);
            while (re > 1) {
                newLine.append(" ").append(line);
                re--;
            }
            workout.parseExercises(newLine.toString());
        }
        normalExercisesCount = workout.getExercisesCount() / workout.getCircles();
    }

    public void saveTraining() {
        // trainFinished limits this to one write per instance, and both flags are set before the
        // database work starts.
        if(trainFinished) return;
        nullState = true;
        trainFinished = true;
        PDBHelper mDBHelper = new PDBHelper(context);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        // The complex id is stored negated.
        cv.put("ctid", -trainId);
        cv.put("ldoing", seconds);
        cv.put("actids", workout.getExercises());
        cv.put("mdate", MUtils.getDateLine(startTimeForFB, MUtils.DateType.DB));
        db.insert("tdcomplex" , null, cv);
        db.close();
        mDBHelper.close();
    }

    /**
     * Sets the side count that every timing method depends on and resets the step to STARTING; the
     * next call to nextStep begins the timed steps.
     */
    public void startExerciseCycle(int exerciseSides){
        this.currentExerciseSides = exerciseSides;
        this.currentStep = Steps.STARTING;
    }

}
