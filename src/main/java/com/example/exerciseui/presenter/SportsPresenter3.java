/*
 * Keeps one NutritionSummary per calendar day through SportModel, holding the day's food intake,
 * sport times, burned kcal and a list of movement entries, and answers queries over those entries.
 * Most public methods store their arguments in fields and post a message code.
 * SportsPresenter3Handler then runs on the constructing thread's Looper, first loads or creates
 * today's record into dayData, and then acts on the code. Queries reach the HeatView through
 * showMovementData or showEmpty, and writes go back through saveRecord. initMedals runs directly
 * instead, building a 30-medal list from the five day groups and keeping it in LocalPrefs.
 */
package com.example.exerciseui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.example.libmarketui.model.SportModel;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.DateUtils;
import com.nornenix.future.HeatView;
import com.nornenix.future.ISportsDataPresenter;
import com.nornenix.future.LocalPrefs;
import com.nornenix.future.NutritionSummary;
import com.nornenix.future.RecipeProvider;
import com.nornenix.future.WeekDay;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SportsPresenter3 extends BasePresenter<HeatView> implements ISportsDataPresenter
{
    
    /**
     * Context used to reach the SportModel singleton from the handler.
     */
    public Context appContext;
    
    /**
     * Message codes 1000 to 1009; public methods post them and SportsPresenter3Handler switches on
     * them.
     */
    private static final int SQL_SAVE_SPORTS = 1000;
    
    private static final int SQL_UPDATE_SPORTS = 1001;
    
    private static final int SQL_QUERY_TODAY = 1002;
    
    private static final int SQL_QUERY_WEEK = 1003;
    
    private static final int SQL_QUERY_YEAR_AND_MONTH = 1004;
    
    private static final int SQL_QUERY_MONTH = 1005;
    
    private static final int SQL_QUERY_YEAR = 1006;
    
    private static final int SQL_SAVE_SPORT_TRACK_DATA = 1007;
    
    private static final int SQL_QUERY_HEAT = 1008;
    
    private static final int SQL_SAVE_HEAT = 1009;
    
    /**
     * Bound to the constructing thread's Looper, so messages are handled there one at a time in
     * send order; a queryToday sent after recordTrack sees the merged record.
     */
    public final Handler handler;
    
    /**
     * The five groups together list D1 to D30 once each; initMedals uses them to give each medal a
     * source type from 1 to 5.
     */
    public String[] groupOneDays = {"D1","D6","D7","D12","D13","D18","D19","D24","D25","D30"};
    
    public String[] groupTwoDays = {"D2","D8","D14","D20","D26"};
    
    public String[] groupThreeDays = {"D3","D9","D15","D21","D27"};
    
    public String[] groupFourDays = {"D4","D10","D16","D22","D28"};
    
    public String[] groupFiveDays = {"D5","D11","D17","D23","D29"};
    
    /**
     * sportType, time, km and imagePath hold the latest recordSport or recordTrack arguments until
     * SQL_UPDATE_SPORTS reads them; recordSport leaves km and imagePath as the last recordTrack
     * set them.
     */
    public int sportType;
    
    public int time;
    
    public double km;
    
    public String imagePath;
    
    /**
     * today and dayMillis are recomputed from the current time at the start of every message.
     */
    public Date today;
    
    public long dayMillis;
    
    /**
     * Added to the day's burned kcal. km is stored only on a movement entry.
     */
    public double kcalDelta;
    
    /**
     * month and year are the filters of the month and year queries; month is compared with the
     * entries' 1-based month.
     */
    public int month;
    
    public int year;
    
    /**
     * Totals from the latest setFoodIntake, written to the day's record on SQL_SAVE_HEAT.
     */
    public double energyAmount = 0.0d;
    
    public double carbWaterAmount = 0.0d;
    
    public double proteinAmount = 0.0d;
    
    public double fatAmount = 0.0d;
    
    /**
     * Copies of the latest setFoodIntake lists, stored into the record on SQL_SAVE_HEAT.
     */
    public java.util.List<StapleFoodBean> stapleFoods = new ArrayList<StapleFoodBean>();
    
    public java.util.List<VegetablesBean> vegetables = new ArrayList<VegetablesBean>();
    
    public java.util.List<ProteinBean> proteins = new ArrayList<ProteinBean>();
    
    /**
     * Today's record, loaded or created afresh at the start of each message; null until the first
     * message is handled.
     */
    public NutritionSummary dayData = null;
    
    /**
     * Handles every message in two steps: it first loads or creates today's record, then performs
     * the action for the message code on it.
     */
    public class SportsPresenter3Handler implements Handler.Callback
    {
        
        @Override
        public boolean handleMessage(Message msg) {
            
            HeatView view = getView();
            // Once the screen is detached its calls are skipped; the database writes below still run.
            if(view == null) view = new HeatView() {};
            
            try
            {
                // On a ParseException the switch below still runs, using whatever dayData an
                // earlier message left, or null before any; cases that dereference a null dayData
                // end in their own catch and report an error.
                today = getToday();
                dayMillis = today.getTime();
                
                // Any message, a query included, stores a new record for today when none exists,
                // filled with the default food lists of RecipeProvider and an empty movement list.
                if(SportModel.getInstance(appContext).hasRecord(dayMillis))
                {
                    dayData = SportModel.getInstance(appContext).getRecord(dayMillis);
                }
                else
                {
                    dayData = new NutritionSummary();
                    dayData.setDate(dayMillis);
                    int v = WeekDay.fromDate(today).getValue();
                    dayData.setWeekDay(v);
                    dayData.setStapleFoods(RecipeProvider.getInstance().getDefaultStapleFoods());
                    dayData.setVegetables(RecipeProvider.getInstance().getDefaultVegetables());
                    dayData.setProteins(RecipeProvider.getInstance().getDefaultProteins());
                    dayData.setMovementData(new ArrayList<MovementDataBean>());
                    SportModel.getInstance(appContext).saveRecord(dayData);
                }
            }
            catch(ParseException e)
            {
                // The message text is fixed; the exception's own detail is not passed on.
                view.showError("SQLHandlerCall Error");
            }
            
            switch(msg.what)
            {
                // The day's record already exists after the step above, so this only hands it to
                // the view.
                case SQL_SAVE_SPORTS:
                    
                    try
                    {
                        view.sportsDataRespond(dayData);
                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_SAVE_SPORTS(sportsDataRespond) Error");
                    }
                    break;
                
                case SQL_UPDATE_SPORTS:
                    try
                    {
                        // The time and kcal totals always accumulate, whatever sportType is.
                        // Types 1 to 4 also add to their own per-type time, and other values add
                        // nothing more.
                        int totalTime = dayData.getTotalTime() + time;
                        dayData.setTotalTime(totalTime);
                        
                        double totalKcal = dayData.getKcal() + kcalDelta;
                        dayData.setKcal(totalKcal);
                        
                        // Entries are only added for a time of 120 or more: with sportType 1 and
                        // time 90, runTime and totalTime grow by 90 but no entry is added; with
                        // 150 a run entry is added too.
                        boolean overTwoMinutes = false;
                        
                        List<MovementDataBean> data = dayData.getMovementData();
                        
                        // A record without a list gets a new one, which is only attached to
                        // dayData when an entry was added.
                        if(data == null)
                        {
                            data = new ArrayList<MovementDataBean>();
                        }

                        // Year, month and day of each entry come from the current time at
                        // handling; Calendar months start at 0, hence the +1, so March is stored
                        // as 3.
                        Calendar calendar=Calendar.getInstance();
                        
                        switch(sportType)
                        {
                            case 1:
                                int runTime = dayData.getRunTime() + time;
                                dayData.setRunTime(runTime);
                                int run = 1;
                                if(time >= 120)
                                {
                                    overTwoMinutes = true;
                                    // Run and hiking entries carry km and imagePath; rope skipping
                                    // and swimming entries below get no km and an empty image
                                    // path.
                                    MovementDataBean run1 = new MovementDataBean();
                                    run1.setSportType(run);
                                    run1.setKm(km);
                                    run1.setTime(time);
                                    run1.setImagePath(imagePath);
                                    run1.setDate(dayMillis);
                                    run1.setYear(calendar.get(Calendar.YEAR));
                                    run1.setMonth(calendar.get(Calendar.MONTH) + 1);
                                    run1.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                    data.add(run1);
                                }
                                break;

                            case 2:
                                int hiking = 2;
                                int hikingTime = dayData.getHikingTime() + time;
                                dayData.setHikingTime(hikingTime);
                                if(time >= 120)
                                {
                                    overTwoMinutes = true;
                                    MovementDataBean hikingMode = new MovementDataBean();
                                    hikingMode.setSportType(hiking);
                                    hikingMode.setKm(km);
                                    hikingMode.setTime(time);
                                    hikingMode.setImagePath(imagePath);
                                    hikingMode.setDate(dayMillis);
                                    hikingMode.setYear(calendar.get(Calendar.YEAR));
                                    hikingMode.setMonth(calendar.get(Calendar.MONTH) + 1);
                                    hikingMode.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                    data.add(hikingMode);
                                }
                                break;

                            case 3:
                                int rope = 3;
                                int ropeTime = dayData.getRopeSkippingTime() + time;
                                dayData.setRopeSkippingTime(ropeTime);
                                if(time >= 120)
                                {
                                    overTwoMinutes = true;
                                    MovementDataBean ropeMode = new MovementDataBean();
                                    ropeMode.setSportType(rope);
                                    ropeMode.setTime(time);
                                    ropeMode.setImagePath("");
                                    ropeMode.setDate(dayMillis);
                                    ropeMode.setYear(calendar.get(Calendar.YEAR));
                                    ropeMode.setMonth(calendar.get(Calendar.MONTH) + 1);
                                    ropeMode.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                    data.add(ropeMode);
                                }
                                break;

                            case 4:
                                int swim = 4;
                                int swimTime = dayData.getSwimmingTime() + time;
                                dayData.setSwimmingTime(swimTime);
                                if(time >= 120)
                                {
                                    overTwoMinutes = true;
                                    MovementDataBean swimMode = new MovementDataBean();
                                    swimMode.setSportType(swim);
                                    swimMode.setTime(time);
                                    swimMode.setImagePath("");
                                    swimMode.setDate(dayMillis);
                                    swimMode.setYear(calendar.get(Calendar.YEAR));
                                    swimMode.setMonth(calendar.get(Calendar.MONTH) + 1);
                                    swimMode.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                    data.add(swimMode);
                                }
                                break;
                        }
                        
                        if(overTwoMinutes)
                        {
                            dayData.setMovementData(data);
                        }
                        
                        // Saved for every sportType, so the totals are written even when no entry
                        // was added.
                        SportModel.getInstance(appContext).saveRecord(dayData);
                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_UPDATE_SPORTS Error");
                    }
                    break;
                
                case SQL_QUERY_TODAY:
                    try
                    {
                        // Lists only today's entries; showEmpty covers both a null and an empty
                        // list.
                        List<MovementDataBean> data = dayData.getMovementData();
                        if(data != null && data.size() > 0)
                        {
                            view.showMovementData(data);
                        }
                        else
                        {
                            view.showEmpty();
                        }
                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_QUERY_TODAY Error");
                    }
                    break;
                
                case SQL_QUERY_WEEK:
                    try
                    {
                        // Entries of all records from getWeekRecords are merged in record order.
                        // If the model returns null or no records, the view gets no call, unlike a
                        // merged list that ends up empty, which gets showEmpty.
                        List<NutritionSummary> weekList = SportModel.getInstance(appContext).getWeekRecords();
                        if(weekList != null && weekList.size() > 0)
                        {
                            List<MovementDataBean> weekData = new ArrayList<MovementDataBean>();
                            for(int i=0; i<weekList.size(); i++)
                            {
                                NutritionSummary sportsData = weekList.get(i);
                                // A stored day whose movement list was never set (null) adds
                                // nothing, like an empty one.
                                List<MovementDataBean> sportsList = sportsData.getMovementData();
                                if(sportsList == null) continue;
                                for (int j=0; j<sportsList.size(); j++)
                                {
                                    weekData.add(sportsList.get(j));
                                }

                            }
                            if(weekData.size() > 0)
                            {
                                view.showMovementData(weekData);
                            }
                            else
                            {
                                view.showEmpty();
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_QUERY_WEEK Error");
                    }
                    break;
                
                case SQL_QUERY_YEAR_AND_MONTH:
                    try
                    {
                        // Keeps entries whose stored year and 1-based month equal the fields set
                        // by queryByYearMonth; queryByYearMonth(y, 3) matches entries stored with
                        // month 3 of year y.
                        List<NutritionSummary> monthList = SportModel.getInstance(appContext).getAllRecords();
                        if(monthList != null && monthList.size() > 0)
                        {
                            List<MovementDataBean> monthData = new ArrayList<MovementDataBean>();
                            for(int i=0; i<monthList.size(); i++)
                            {
                                NutritionSummary sportsData = monthList.get(i);
                                List<MovementDataBean> sportsList = sportsData.getMovementData();
                                if(sportsList == null) continue;
                                for (int j=0; j<sportsList.size(); j++)
                                {
                                    MovementDataBean movementDataBean = sportsList.get(j);
                                    int y = movementDataBean.getYear();
                                    int m = movementDataBean.getMonth();
                                    if(y == year && m == month)
                                    {
                                        monthData.add(sportsList.get(j));
                                    }
                                }

                            }
                            if(monthData.size() > 0)
                            {
                                view.showMovementData(monthData);
                            }
                            else
                            {
                                view.showEmpty();
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_QUERY_YEAR_AND_MONTH Error");
                    }
                    break;
                
                case SQL_QUERY_MONTH:
                    try
                    {
                        // Matches the month field alone, so entries from that month of every year
                        // are returned.
                        List<NutritionSummary> monthList = SportModel.getInstance(appContext).getAllRecords();
                        if(monthList != null && monthList.size() > 0)
                        {
                            List<MovementDataBean> monthData = new ArrayList<MovementDataBean>();
                            for(int i=0; i<monthList.size(); i++)
                            {
                                NutritionSummary sportsData = monthList.get(i);
                                List<MovementDataBean> sportsList = sportsData.getMovementData();
                                if(sportsList == null) continue;
                                for (int j=0; j<sportsList.size(); j++)
                                {
                                    if(sportsList.get(j).getMonth() == month)
                                        monthData.add(sportsList.get(j));
                                }

                            }
                            if(monthData.size() > 0)
                            {
                                view.showMovementData(monthData);
                            }
                            else
                            {
                                view.showEmpty();
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_QUERY_MONTH Error");
                    }
                    break;
                    
                case SQL_QUERY_YEAR:
                    try
                    {
                        // Keeps entries whose year equals the field set by queryByYear, across all
                        // months.
                        List<NutritionSummary> yearList = SportModel.getInstance(appContext).getAllRecords();
                        if(yearList != null && yearList.size() > 0)
                        {
                            List<MovementDataBean> yearData = new ArrayList<MovementDataBean>();
                            for(int i=0; i<yearList.size(); i++)
                            {
                                NutritionSummary sportsData = yearList.get(i);
                                List<MovementDataBean> sportsList = sportsData.getMovementData();
                                if(sportsList == null) continue;
                                for (int j=0; j<sportsList.size(); j++)
                                {
                                    if(sportsList.get(j).getYear() == year)
                                        yearData.add(sportsList.get(j));
                                }

                            }
                            if(yearData.size() > 0)
                            {
                                view.showMovementData(yearData);
                            }
                            else
                            {
                                view.showEmpty();
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_QUERY_MONTH Error");
                    }
                    break;
                
                case SQL_SAVE_SPORT_TRACK_DATA:
                    try
                    {

                        // Only marks today's record as having its medal acquired and saves it; no
                        // view call follows on success.
                        dayData.setMedalAcquired(true);
                        SportModel.getInstance(appContext).saveRecord(dayData);

                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_SAVE_SPORT_TRACK_DATA Error");
                    }
                    break;
                    
                case SQL_QUERY_HEAT:
                    try
                    {
                        // For a day whose food was never saved, these are the RecipeProvider
                        // default lists put into the record when it was created.
                        view.showStapleFoods(dayData.getStapleFoods());
                        view.showVegetables(dayData.getVegetables());
                        view.showProteins(dayData.getProteins());
                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_QUERY_HEAT Error");
                    }
                    break;
                    
                case SQL_SAVE_HEAT:
                    try
                    {

                        // Totals and lists replace the record's values rather than adding to them,
                        // so setFoodIntake has to pass the day's full intake.
                        dayData.setTotalEnergy(energyAmount);
                        dayData.setCarbWater(carbWaterAmount);
                        dayData.setProtein(proteinAmount);
                        dayData.setFat(fatAmount);

                        dayData.setStapleFoods(stapleFoods);
                        dayData.setVegetables(vegetables);
                        dayData.setProteins(proteins);
                        SportModel.getInstance(appContext).saveRecord(dayData);

                    }
                    catch(Exception e)
                    {
                        view.showError("SQL_SAVE_HEAT Error");
                    }
                    break;
            }
            
            // Returning false lets the Handler's own handleMessage run too, which for a plain
            // Handler does nothing.
            return false;
        }
        
    }
    
    /**
     * Must run on a thread with a Looper, since Handler(Callback) takes the current thread's
     * Looper and throws without one.
     */
    public SportsPresenter3(Context context) {
        super(context);
        appContext = context;
        handler = new Handler(new SportsPresenter3Handler());
    }
    
    public void queryToday() {
        handler.sendEmptyMessage(SQL_QUERY_TODAY);
    }
    
    public void saveSports() {
        handler.sendEmptyMessage(SQL_SAVE_SPORTS);
    }
    
    /**
     * Sends no track data; the handled message only sets the medal flag on today's record.
     */
    public void saveTrack() {
        handler.sendEmptyMessage(SQL_SAVE_SPORT_TRACK_DATA);
    }
    
    public void queryHeat(){
        handler.sendEmptyMessage(SQL_QUERY_HEAT);
    }
    
    /**
     * Which days count as the week is decided by SportModel.getWeekRecords.
     */
    public void queryWeek() {
        handler.sendEmptyMessage(SQL_QUERY_WEEK);
    }
    
    // Current day with the time of day stripped by formatting and parsing back.
    public final Date getToday() throws ParseException {
        Date today = new Date();
        today.setTime(System.currentTimeMillis());
        
        // Used as the record key, so every message on one day addresses the same record.
        String s = DateUtils.format(
                today, "yyyyMMdd");
        return DateUtils.parse(
                s, "yyyyMMdd");
    }
    
    /**
     * Builds the medal list once and keeps it in LocalPrefs; later calls show the stored list
     * unchanged. Needs an attached view, since getView() is used here without a null check.
     */
    public void initMedals()
    {
        SportMedalBean localSportsMedalBean = LocalPrefs.getSportMedalBean();
        
        if(localSportsMedalBean == null)
        {
            SportMedalBean sportMedalBean = new SportMedalBean();
            sportMedalBean.setMedalNumber(0);
            
            List<MedalBean> medalBeanList = new ArrayList<MedalBean>();
            
            // The sum of the group lengths is 30, so the loop creates medals named D1 to D30; a
            // name added to a group lengthens the list.
            int count = groupOneDays.length + groupTwoDays.length + groupThreeDays.length + groupFourDays.length + groupFiveDays.length;
            int index = 0;
            while(index < count)
            {
                MedalBean medalBean = new MedalBean();
                // idIndex is 0-based and the name 1-based because index is incremented in between:
                // index 0 gives idIndex 0 and name D1.
                medalBean.setIdIndex(index);
                index++;
                String dayStr = String.format("D%d", index);
                medalBean.setMedalName(dayStr);
                
                // Checks the groups in order: D8 is in groupTwoDays and gets type 2, and any name
                // not in groups one to four, such as D29, gets type 5.
                if(containsDay(groupOneDays, dayStr))
                {
                    medalBean.setMedalSrcType(1);
                }
                else if(containsDay(groupTwoDays, dayStr))
                {
                    medalBean.setMedalSrcType(2);
                }
                else if(containsDay(groupThreeDays, dayStr))
                {
                    medalBean.setMedalSrcType(3);
                }
                else if(containsDay(groupFourDays, dayStr))
                {
                    medalBean.setMedalSrcType(4);
                }
                else
                    medalBean.setMedalSrcType(5);
                
                // Every medal starts unacquired, matching the medal number of 0 set above.
                medalBean.setAcquire(false);
                medalBeanList.add(medalBean);
            }
            sportMedalBean.setMedalBeanList(medalBeanList);
            
            LocalPrefs.saveSportMedalBean(sportMedalBean);
            getView().showMedals(sportMedalBean);
        }
        else
        {
            getView().showMedals(localSportsMedalBean);
        }
    }
    
    /**
     * Linear search through a list view of the array; true only for an exact, case-sensitive match
     * such as D12.
     */
    public static boolean containsDay(String[] groups, String day){
        return Arrays.asList(groups).contains(day);
    }
    
    public void setFoodIntake(double energyAmount, double carbWaterAmount, double proteinAmount, double fatAmount,
                              java.util.List<StapleFoodBean> stapleFoods,
                              java.util.List<VegetablesBean> vegetables,
                              java.util.List<ProteinBean> proteins)
    {
        // Totals are stored at once, but the record only changes when the posted message is
        // handled. A null list argument makes its ArrayList copy throw after the totals are set,
        // and then no message is sent.
        this.energyAmount = energyAmount;
        this.carbWaterAmount = carbWaterAmount;
        this.proteinAmount = proteinAmount;
        this.fatAmount = fatAmount;

        // The incoming lists are copied, so clearing the held ones never empties the caller's.
        this.stapleFoods.clear();
        this.stapleFoods = new ArrayList<StapleFoodBean>(stapleFoods);

        this.vegetables.clear();
        this.vegetables = new ArrayList<VegetablesBean>(vegetables);

        this.proteins.clear();
        this.proteins = new ArrayList<ProteinBean>(proteins);

        handler.sendEmptyMessage(SQL_SAVE_HEAT);
    }
    
    /**
     * Two calls made before the handler runs both read the second call's values, since the
     * arguments travel in fields, not in the message.
     */
    public void recordSport(int sportType, int time, double kcal) {
        this.sportType = sportType;
        this.time = time;
        this.kcalDelta = kcal;
        handler.sendEmptyMessage(SQL_UPDATE_SPORTS);
    }
    
    /**
     * Same update as recordSport, but for types 1 and 2 the added entry also carries km and
     * imagePath.
     */
    public void recordTrack(int sportType, int time, double kcal, double km, String imagePath)
    {
        this.sportType = sportType;
        this.time = time;
        this.kcalDelta = kcal;
        this.km = km;
        this.imagePath = imagePath;
        handler.sendEmptyMessage(SQL_UPDATE_SPORTS);
    }

    /**
     * month must be 1 to 12 to match stored entries, since entries store the Calendar month plus
     * one.
     */
    public void queryByYearMonth(int year, int month) {
        this.month = month;
        this.year = year;
        handler.sendEmptyMessage(SQL_QUERY_YEAR_AND_MONTH);
    }
    
    /**
     * Sets the same year field that queryByYearMonth also sets; the result reaches the view
     * through showMovementData or showEmpty.
     */
    public void queryByYear(int year) {
        this.year = year;
        handler.sendEmptyMessage(SQL_QUERY_YEAR);
    }
}
