// Stand-in for the HP NIS event manager's definition of an SNMP trap.
package com.hp.nis.eventmgr.agent.msnmp;

import com.procurve.netmgmt.core.fsnmp.VarBinds;

import java.util.HashMap;
import java.util.Map;

/**
 * A trap's base text and its special variables, each a name bound to a varbind OID.
 */
public class SnmpEventProperties
{
    private String m_baseText;
    private Map<String, String> m_specialVariables = new HashMap<String, String>();

    public SnmpEventProperties(String baseText)
    {
        m_baseText = baseText;
    }

    public void addSpecialVariable(String name, String oid)
    {
        m_specialVariables.put(name, oid);
    }

    public String getBaseText()
    {
        return m_baseText;
    }

    public VarBinds getVarbindObject(SnmpMessage message)
    {
        return message.m_varBinds;
    }

    /**
     * @return each special variable with its varbind's value in the message, or null
     */
    public Map<String, String> getSpecialVariableValues(SnmpMessage message)
    {
        Map<String, String> values = new HashMap<String, String>();
        VarBinds vbs = message.m_varBinds;
        for (String name : m_specialVariables.keySet())
        {
            values.put(name, null);
            for (int i = 0; i < vbs.getNumVBs(); i += 1)
            {
                if (vbs.getOid(i).asStringValue().equals(m_specialVariables.get(name)))
                    values.put(name, vbs.getVal(i).asStringValue());
            }
        }
        return values;
    }
}
