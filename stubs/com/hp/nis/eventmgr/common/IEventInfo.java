// Stand-in for the HP NIS event manager's event.
package com.hp.nis.eventmgr.common;

public interface IEventInfo
{
}
