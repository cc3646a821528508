// Stand-in for the HP NIS event manager's sub-entities that generate events.
package com.hp.nis.util.common.eventmgr;

public enum EventSubEntity2Enum
{
    MCAFEE
}
