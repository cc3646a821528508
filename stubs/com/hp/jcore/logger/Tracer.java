// Stand-in for HP's tracer, the logger of the host.
package com.hp.jcore.logger;

/**
 * Writes each message with its level to standard output.
 */
public class Tracer
{
    public void trace(int level, String msg)
    {
        System.out.println("[" + level + "] " + msg);
    }

    public void stackTrace(int level, String msg, Exception e)
    {
        trace(level, msg);
        e.printStackTrace(System.out);
    }
}
