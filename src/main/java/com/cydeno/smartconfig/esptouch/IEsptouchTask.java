/*
 * Contract for one smart-config run: register a listener, then block in one execute method, which
 * interrupt can end early.
 */
package com.cydeno.smartconfig.esptouch;

import java.util.List;

public interface IEsptouchTask {
    /**
     * The listener hears each answer as it arrives, before the execute method returns.
     */
    void setEsptouchListener(IEsptouchListener esptouchListener);

    /** Stops a running task; its results come back cancelled. */
    void interrupt();

    /** Runs until one device answers or the time is up. */
    IEsptouchResult executeForResult();

    /**
     * Runs until expectTaskResultCount devices answered (0 or less: until the time is up).
     * The list is never empty: without any answer it holds one failed (or cancelled) result.
     */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);
}
