/*
 * Runs a repeating callback on the thread whose Looper the Handler picks up when it is created.
 * startTimer posts this Runnable once with no delay, each run calls onTimerUpdate and then reposts
 * itself after mTimeSpan ms, and stopTimer removes the pending post so the loop ends.
 */
package com.cydeno.smarteye.VoiceTransfer;

import android.os.Handler;

/**
 * 提供一个简单的定时器接口
 */
public class TimerRefresh implements Runnable
{
    Handler handler = new Handler();

    public static final int TIMESPAN = 500;
    int mTimeSpan = TIMESPAN;
    boolean bStarted = false;

    IUpdate updateMethod;

    public TimerRefresh(IUpdate interfaceArg)
    {
        this.updateMethod = interfaceArg;
    }

    public void run()
    {
        System.out.println("TimerRefresh.run()");
        this.updateMethod.onTimerUpdate();
        this.handler.postDelayed(this, this.mTimeSpan);
    }

    public void startTimer(int timeSpan_ms)
    {
        // A second start while running is ignored, so the interval can only change after stopTimer
        // clears the flag.
        if (this.bStarted)
        {
            return;
        }

        this.bStarted = true;

        // Only negative spans fall back to 500 ms; zero is accepted as given.
        if(timeSpan_ms < 0){
            this.mTimeSpan = TIMESPAN;
        }else{
            this.mTimeSpan = timeSpan_ms;
        }
        boolean b;
        b = this.handler.post(this);
        System.out.println("TimerRefresh.startTimer,mTimeSpan = "+mTimeSpan+",b = "+b);
    }

    public void stopTimer()
    {
        this.handler.removeCallbacks(this);
        this.bStarted = false;
    }

    interface IUpdate
    {
        public void onTimerUpdate();
    }
}
