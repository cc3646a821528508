// Stand-in for the HP NIS event manager's SNMP trap: its sender, OID, definition and varbinds.
package com.hp.nis.eventmgr.agent.msnmp;

import com.hp.nis.eventmgr.common.IEventMessage;
import com.procurve.netmgmt.core.fsnmp.VarBinds;

public class SnmpMessage implements IEventMessage
{
    private String m_source;
    private String m_oid;
    private SnmpEventProperties m_eventProperties;
    VarBinds m_varBinds;

    public SnmpMessage(String source, String oid, SnmpEventProperties eventProperties, VarBinds varBinds)
    {
        m_source = source;
        m_oid = oid;
        m_eventProperties = eventProperties;
        m_varBinds = varBinds;
    }

    public String getSource()
    {
        return m_source;
    }

    public String getAgentId()
    {
        return m_source;
    }

    public String getOid()
    {
        return m_oid;
    }

    public SnmpEventProperties getEventProperties()
    {
        return m_eventProperties;
    }
}
