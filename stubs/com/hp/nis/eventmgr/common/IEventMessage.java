// Stand-in for the HP NIS event manager's received message.
package com.hp.nis.eventmgr.common;

public interface IEventMessage
{
}
