// Stand-in for the HP NIS event manager's base of the SNMP drivers it loads.
package com.hp.nis.eventmgr.agent.common;

import com.hp.nis.eventmgr.common.IEventInfo;
import com.hp.nis.eventmgr.common.IEventMessage;

public abstract class AbstractSnmpDriver
{
    /**
     * @return a new event for the driver to fill
     */
    public IEventInfo handleMessage(IEventMessage networkMessage)
    {
        return new SnmpEventInfo();
    }
}
