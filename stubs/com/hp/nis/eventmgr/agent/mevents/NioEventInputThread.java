// Stand-in for the HP NIS event manager's event input thread.
package com.hp.nis.eventmgr.agent.mevents;

import com.hp.jcore.logger.Tracer;

/**
 * Numbers the events 1, 2, 3 ... and holds the host's tracer.
 */
public class NioEventInputThread
{
    private static final NioEventInputThread s_instance = new NioEventInputThread();
    private static final Tracer s_tracer = new Tracer();
    private long m_networkEventId;

    public static NioEventInputThread getInstance()
    {
        return s_instance;
    }

    public synchronized long getNetworkEventId()
    {
        return ++m_networkEventId;
    }

    public static Tracer getTracer()
    {
        return s_tracer;
    }
}
