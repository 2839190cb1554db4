/*
 * Keeps one check-in record per calendar day for three sport modes, stored through
 * SportsCheckInModel. The public methods only copy their arguments into fields and post a message
 * code. SportsHandler then runs on the Looper of the thread that built the presenter, turns the
 * current time into a day key with normalizeDate, and creates or loads that day's record. The save
 * message creates the record if needed and shows it to the view. The update message merges the
 * stored field values into the record and writes it back without telling the view.
 */
package com.example.exerciseui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.libmarketui.model.SportsCheckInModel;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.CheckInRecord;
import com.nornenix.future.DateUtils;
import com.nornenix.future.ISportsPresenter;
import com.nornenix.future.SportsCheckInView;
import com.nornenix.future.WeekDay;

import java.text.ParseException;
import java.util.Date;

public class SportsPresenter extends BasePresenter<SportsCheckInView> implements ISportsPresenter
{
    
    /**
     * Used only to reach the SportsCheckInModel singleton from the handler.
     */
    public Context appContext;
    
    /**
     * sportMode through calories hold the arguments of the latest updateSports call until the
     * handler reads them, so two calls made before it runs both see the second call's values.
     */
    public int sportMode;
    
    public double distance;
    
    public int steps;
    
    public int duration;
    
    public int calories;
    
    /**
     * Message codes; they only have to be distinct what values for SportsHandler.
     */
    private static final int SQL_SAVE_SPORTS = 1000;
    
    private static final int SQL_UPDATE_SPORTS = 1001;

    /**
     * Bound in the constructor to the constructing thread's Looper; messages are handled there one
     * at a time in the order sent.
     */
    public Handler handler;

    /** Today's record: created with its defaults on the first call of a day, then shown to the view. */
    public void saveSports() {
        handler.sendEmptyMessage(SQL_SAVE_SPORTS);
    }

    /** Adds steps and distance to today's record and sets one mode's duration and calories. */
    public void updateSports(int sportMode, int duration, int calories, int steps, double distance) {
        this.sportMode = sportMode;
        this.duration = duration;
        this.calories = calories;
        this.steps = steps;
        this.distance = distance;
        handler.sendEmptyMessage(SQL_UPDATE_SPORTS);
    }
    
    /**
     * Must run on a thread with a Looper, such as the main thread, because Handler(Callback) takes
     * the current thread's Looper and throws without one.
     */
    public SportsPresenter(Context context) {
        super(context);
        appContext = context;
        handler = new Handler(new SportsHandler());
    }
    
    public class SportsHandler implements Handler.Callback
    {
        
        @Override
        public boolean handleMessage(Message msg) {
            // Read once per message; null when no view is attached, in which case the record is
            // still created or saved but nothing is shown.
            SportsCheckInView view = getView();
            
            switch(msg.what){
                case SQL_SAVE_SPORTS:
                {
                    Date today = new Date();
                    today.setTime(System.currentTimeMillis());
                    
                    Date d = null;
                    long dayMillis = 0l;
                    try
                    {
                        // If parsing fails, d stays null and dayMillis stays 0, and the steps
                        // below still run with that key.
                        d = normalizeDate(today);
                        dayMillis = d.getTime();
                    }
                    catch(ParseException e)
                    {
                        e.printStackTrace();
                    }
                    
                    // The normalized millis is the record key, so every call on the same day finds
                    // the same record.
                    if(!SportsCheckInModel.getInstance(appContext).hasRecord(dayMillis))
                    {
                        CheckInRecord checkIn = new CheckInRecord();
                        checkIn.setDate(dayMillis);
                        checkIn.setSteps(0);
                        WeekDay weekDay = WeekDay.fromDate(d);
                        int v = weekDay.getValue();
                        checkIn.setWeekDay(v);
                        checkIn.setDistance(0.0);
                        // A fresh day starts each of the three mode durations at 1800 and all
                        // calories at 0; updateSports later replaces a single mode's pair.
                        checkIn.setFirstModeDuration(1800);
                        checkIn.setSecondModeDuration(1800);
                        checkIn.setThirdModeDuration(1800);
                        checkIn.setFirstModeCalories(0);
                        checkIn.setSecondModeCalories(0);
                        checkIn.setThirdModeCalories(0);
                        
                        SportsCheckInModel.getInstance(appContext).saveRecord(checkIn);
                        if(view != null)
                        {
                            view.showCheckIn(checkIn);
                        }
                    }
                    else
                    {
                        CheckInRecord checkIn = SportsCheckInModel.getInstance(appContext).getRecord(dayMillis);
                        if(view != null)
                        {
                            view.showCheckIn(checkIn);
                        }
                    }
                    break;
                }
                
                case SQL_UPDATE_SPORTS:
                {
                    Date today = new Date();
                    today.setTime(System.currentTimeMillis());
                    
                    Date d = null;
                    long dayMillis = 0l;
                    try
                    {
                        d = normalizeDate(today);
                        dayMillis = d.getTime();
                    }
                    catch(ParseException e)
                    {
                        e.printStackTrace();
                    }
                    
                    if(!SportsCheckInModel.getInstance(appContext).hasRecord(dayMillis))
                    {  // 当前没有保存过，是第一次开始运动
                        CheckInRecord checkIn = new CheckInRecord();
                        checkIn.setDate(dayMillis);
                        WeekDay weekDay = WeekDay.fromDate(d);
                        int v = weekDay.getValue();
                        checkIn.setWeekDay(v);
                        // Unlike the save branch, no 1800 defaults are set here: the chosen mode
                        // gets the passed values and the other modes keep what a new CheckInRecord
                        // holds.
                        checkIn.setDistance(distance);
                        checkIn.setSteps(steps);
                        
                        // 0, 1 and 2 select the first, second and third mode; any other value
                        // still stores steps and distance but touches no duration or calories.
                        switch(sportMode)
                        {
                            case 0:
                                checkIn.setFirstModeDuration(duration);
                                checkIn.setFirstModeCalories(calories);
                                break;

                            case 1:
                                checkIn.setSecondModeDuration(duration);
                                checkIn.setSecondModeCalories(calories);
                                break;

                            case 2:
                                checkIn.setThirdModeDuration(duration);
                                checkIn.setThirdModeCalories(calories);
                                break;
                        }
                        
                        SportsCheckInModel.getInstance(appContext).saveRecord(checkIn);
                        
                    }
                    else
                    {
                        CheckInRecord checkIn = SportsCheckInModel.getInstance(appContext).getRecord(dayMillis);
                        // Steps and distance accumulate: a stored 500 steps plus a call with 300
                        // gives 800, while the mode's duration and calories below are replaced,
                        // not added.
                        checkIn.setSteps(checkIn.getSteps() + steps);
                        checkIn.setDistance(checkIn.getDistance() + distance);
                        
                        switch(sportMode)
                        {
                            case 0:
                                checkIn.setFirstModeDuration(duration);
                                checkIn.setFirstModeCalories(calories);
                                break;

                            case 1:
                                checkIn.setSecondModeDuration(duration);
                                checkIn.setSecondModeCalories(calories);
                                break;

                            case 2:
                                checkIn.setThirdModeDuration(duration);
                                checkIn.setThirdModeCalories(calories);
                                break;
                        }
                        
                        // The merged record is written back; the view is not told in this branch
                        // or the one above.
                        SportsCheckInModel.getInstance(appContext).saveRecord(checkIn);
                    }
                    break;
                }
            }
            
            // Returning false lets the Handler's own handleMessage run too, which for a plain
            // Handler does nothing.
            return false;
        }
        
    }
    
    // Strips the time of day by formatting the date and parsing it back.
    public final Date normalizeDate(Date date) throws ParseException {
        // Formatting to yyyyMMdd drops hours, minutes and seconds, so parsing yields the start of
        // the same day and any two times on one day give equal millis.
        String s = DateUtils.format(
                date, "yyyyMMdd");
        return DateUtils.parse(
                s, "yyyyMMdd");
    }
}
