/*
 * Shows today's step record in a StepCountView and creates an empty one on first use. Attaching a
 * view posts message 1000 to a Handler. Its callback asks the StepCountModel singleton whether a
 * record exists for today's yyyy.MM.dd date. If not, it saves a zeroed record; if so, it queries
 * the stored one. Either way it passes the record to the view. The work runs later on the
 * handler's looper, so the view is fetched when the message arrives and may by then be null.
 */
package com.nornenix.future.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.StepCountContract;
import com.nornenix.future.StepCountView;
import com.nornenix.future.bean.db.StepCountBean;
import com.nornenix.future.mvp.model.StepCountModel;

public class StepCountPresenter extends BasePresenter<StepCountView> implements StepCountContract {
    public Handler handler;

    public StepCountPresenter(Context context) {
        super(context);
        // Handler(Callback) binds to the looper of the thread that builds the presenter, so it
        // must be created on a thread that has one, such as the main thread.
        handler = new Handler(new StepCountMessageHandler());
    }

    /** An attached view is sent today's record, through message 1000. */
    @Override
    public void attachView(StepCountView view) {
        super.attachView(view);
        handler.sendEmptyMessage(1000);
    }

    public class StepCountMessageHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1000:
                    StepCountView view = getView();
                    // No record for today yet: create an empty one
                    if (!StepCountModel.getInstance(getContext()).
                            hasStepCount(StepCountModel.getInstance(getContext()).getCurrentDate())) {
                        StepCountBean stepCountBean = new StepCountBean();
                        stepCountBean.setDate(StepCountModel.getInstance(getContext()).getCurrentDate());
                        stepCountBean.setCount(0);
                        stepCountBean.setWeight(0.0f);
                        stepCountBean.setTotalCalories(0);
                        stepCountBean.setRunningCalories(0);
                        stepCountBean.setBriskWalkingCalories(0);
                        StepCountModel.getInstance(getContext()).saveOrUpdateStepCount(stepCountBean);
                        if (view != null) {
                            view.showStepCount(stepCountBean);
                        }
                    } else {
                        String date = StepCountModel.getInstance(getContext()).getCurrentDate();
                        StepCountBean stepCountBean = StepCountModel.getInstance(getContext()).queryStepCount(date);
                        if (view != null) {
                            view.showStepCount(stepCountBean);
                        }
                    }
                    break;
            }

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // in a plain Handler.
            return false;
        }
    }
}
