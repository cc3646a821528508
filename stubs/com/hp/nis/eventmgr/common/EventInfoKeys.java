// Stand-in for the HP NIS event manager's event keys, the special variables' names.
package com.hp.nis.eventmgr.common;

public enum EventInfoKeys
{
    SECURITY_SOURCE_IP, SECURITY_DST_IP, SECURITY_SOURCE_PORT, SECURITY_DST_PORT, SECURITY_PROTOCOL
}
