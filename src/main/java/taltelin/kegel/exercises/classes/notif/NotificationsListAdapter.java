/*
 * Lists stored notifications from a database Cursor. getView moves the cursor to the requested
 * row, reuses the ViewHolder kept as the row view's tag or inflates a new row, and fills the name,
 * formatted time and repeat text. Rows with repeatType 1 show a fixed string, while other rows
 * list the weekday names decoded from the dof column.
 */
package taltelin.kegel.exercises.classes.notif;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.helpers.MUtils;

public class NotificationsListAdapter extends BaseAdapter {
    private Cursor mCursor;
    private LayoutInflater inflater;
    /**
     * Weekday names indexed 0 to 6, matching the positions returned by fillDaysOfTheWeek.
     */
    private ArrayList<String> days;
    private static class ViewHolder{
        TextView lnName;
        TextView lnTime;
        TextView lnRepeat;
    }
    public NotificationsListAdapter(Activity a, Cursor c){
        this.mCursor = c;
        days = MUtils.getWeekDays();
        this.inflater = LayoutInflater.from(a);
    }

    public int getCount() {
        return mCursor.getCount();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The cursor is shared by all rows, so it must be positioned before any column is read in
        // this call.
        mCursor.moveToPosition(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_notifications, parent, false);
            holder = setViewHolder(convertView);
        }else holder = (ViewHolder) convertView.getTag();
        // getItemId returns 0, so the record's _id is reachable only through this tag on the name
        // view.
        holder.lnName.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
        holder.lnName.setText(mCursor.getString(mCursor.getColumnIndex("name")));
        holder.lnTime.setText(MUtils.getDateLine(MUtils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mtime"))), MUtils.DateType.TIME));
        if (mCursor.getInt(mCursor.getColumnIndex("repeatType")) == 1){
            holder.lnRepeat.setText(R.string.dnT1);
        }else holder.lnRepeat.setText(getRepeatName(mCursor.getString(mCursor.getColumnIndex("dof"))));
        return convertView;
    }

    /**
     * Joins the names of the set days with single spaces; if days 0 and 2 are set the result is
     * "days[0] days[2]", and if no day is set it is empty. The decoded list needs at least 7
     * entries.
     */
    private String getRepeatName(String s) {
        ArrayList<Boolean> dtw = NotificationClass.fillDaysOfTheWeek(s);
        StringBuilder res = new StringBuilder();
        for(int i = 0; i <= 6; i++){
            if(dtw.get(i)) {
                if(!res.toString().isEmpty()) res.append(" ");
                res.append(days.get(i));
            }
        }
        return res.toString();
    }

    /**
     * The tag is attached once at inflation; getView reads it back for recycled views.
     */
    private ViewHolder setViewHolder(View convertView) {
        ViewHolder h = new ViewHolder();
        h.lnName = convertView.findViewById(R.id.lnName);
        h.lnTime =  convertView.findViewById(R.id.lnTime);
        h.lnRepeat = convertView.findViewById(R.id.lnRepeat);
        convertView.setTag(h);
        return h;
    }
}
