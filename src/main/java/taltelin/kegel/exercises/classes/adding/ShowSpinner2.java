/*
 * Fills a horizontal RecyclerView with one tile per exercise of an AddingWorkout. showResult
 * installs a horizontal LinearLayoutManager and a MyRecyclerViewAdapter built from the workout's
 * exercise list, rest time and preparation time. For each tile the adapter inflates
 * list_exercises_spinner, writes the exercise length and the shared rest length through
 * DTFormatter, and loads the exercise icon with Glide. It also hides the trailing ssNext connector
 * on the last tile so the row ends cleanly.
 */
package taltelin.kegel.exercises.classes.adding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.helpers.DTFormatter;

public class ShowSpinner2 {
    public static void showResult(Activity a, RecyclerView spinnerRv, AddingWorkout w, String sec){
        // With a null activity or an empty exercise list nothing is set, so the RecyclerView keeps
        // whatever layout manager and adapter it already had.
        if(a!=null){
            if (!w.getExercises().isEmpty()) {
                spinnerRv.setLayoutManager(new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false));
                // Rest and prepare times are passed once for the whole workout, so every tile
                // shows the same rest value.
                MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(a, w.getExercises(), w.getTimeRest(), w.getTimePrepare());
                spinnerRv.setAdapter(adapter);
            }
        }
    }
    public static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        /**
         * Backing list read by position in onBindViewHolder; its size is the item count.
         */
        private List<AddingWorkout.AddingWorkoutExercise> exercises;
        private LayoutInflater mInflater;
        /**
         * Seconds of rest shared by all tiles; 0 hides the rest label.
         */
        private int tRest;
        private int tReady;
        Context context;
        String sec;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context, List<AddingWorkout.AddingWorkoutExercise> data, int timeR, int timeP) {
            this.sec = context.getResources().getString(R.string.secShort);
            this.mInflater = LayoutInflater.from(context);
            this.exercises = data;
            this.tRest = timeR;
            this.tReady = timeP;
            this.context = context;
        }

        // inflates the row layout from xml when needed
        @NonNull
        @Override
        public MyRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.list_exercises_spinner, parent, false);
            return new MyRecyclerViewAdapter.ViewHolder(view);
        }

        // binds the data to the views in each row
        @Override
        public void onBindViewHolder(@NonNull MyRecyclerViewAdapter.ViewHolder holder, int position) {
            if (tReady == 0 && tRest == 0) {
                holder.sspT2.setVisibility(View.GONE);
            }
            holder.sspT1.setText(
                    DTFormatter.Companion.getLength(context, exercises.get(position).getTime(), false, false)
            );
            // INVISIBLE rather than GONE keeps the rest label's space in the layout when tRest is
            // 0.
            holder.sspT2.setVisibility(tRest==0? View.INVISIBLE: View.VISIBLE);
            holder.sspT2.setText(
                    DTFormatter.Companion.getLength(context, tRest, false, false)
            );

            // The icon is looked up by exercise id and loaded asynchronously, with the request
            // tied to the adapter's context.
            Glide.with(context)
                    .load(MExercise2.Companion.getIcon(context, exercises.get(position).getId()))
                    .into(holder.sspI1);
            // Both branches set visibility because holders are recycled: a holder that hid ssNext
            // for the last item may later bind a middle one. With 3 exercises, position 2 hides
            // the connector while positions 0 and 1 show it.
            if (position == getItemCount() - 1) holder.ssNext.setVisibility(View.GONE);
            else holder.ssNext.setVisibility(View.VISIBLE);
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return exercises.size();
        }

        // stores and recycles views as they are scrolled off screen
        public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView sspT1;
            TextView sspT2;
            ImageView sspI1;
            LinearLayout ssNext;

            ViewHolder(View itemView) {
                super(itemView);
                sspT1 = itemView.findViewById(R.id.sspT1);
                sspT2 = itemView.findViewById(R.id.sspT2);
                sspI1 = itemView.findViewById(R.id.sspI1);
                ssNext = itemView.findViewById(R.id.ssNext);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
            }
        }


    }
}
