// Stand-in for the HP NIS event manager's record of an SNMP event.
package com.hp.nis.eventmgr.agent.common;

import com.hp.nis.eventmgr.common.IEventInfo;
import com.hp.nis.util.common.eventmgr.EventSubEntity2Enum;

import java.util.LinkedHashMap;

/**
 * The event's fields by name, in the order they were first set.
 */
public class SnmpEventInfo extends LinkedHashMap<String, Object> implements IEventInfo
{
    public void setNetworkEventId(long networkEventId)
    {
        put("networkEventId", networkEventId);
    }

    public void setSource(String source)
    {
        put("source", source);
    }

    public String getSource()
    {
        return (String) get("source");
    }

    public void setAgentId(String agentId)
    {
        put("agentId", agentId);
    }

    public void setEventId(String eventId)
    {
        put("eventId", eventId);
    }

    public void setType(int type)
    {
        put("type", type);
    }

    public void setGeneratingSubEntity2(EventSubEntity2Enum subEntity)
    {
        put("generatingSubEntity2", subEntity);
    }

    public void setSecuritySourceIp(String ip)
    {
        put("securitySourceIp", ip);
    }

    public void setSecurityDestIp(String ip)
    {
        put("securityDestIp", ip);
    }

    public void setSecuritySourcePort(String port)
    {
        put("securitySourcePort", port);
    }

    public void setSecurityDestPort(String port)
    {
        put("securityDestPort", port);
    }

    public void setSecurityProtocol(String protocol)
    {
        put("securityProtocol", protocol);
    }

    public void setBaseText(String baseText)
    {
        put("baseText", baseText);
    }
}
