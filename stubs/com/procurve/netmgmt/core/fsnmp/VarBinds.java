// Stand-in for ProCurve's SNMP varbind list.
package com.procurve.netmgmt.core.fsnmp;

import java.util.ArrayList;
import java.util.List;

/**
 * A trap's varbinds in order, each an OID followed by its value.
 */
public class VarBinds
{
    private List<Value> m_texts = new ArrayList<Value>();

    public void add(String oid, String val)
    {
        m_texts.add(() -> oid);
        m_texts.add(() -> val);
    }

    public int getNumVBs()
    {
        return m_texts.size() / 2;
    }

    public Value getOid(int i)
    {
        return m_texts.get(2 * i);
    }

    public Value getVal(int i)
    {
        return m_texts.get(2 * i + 1);
    }

    /**
     * The OID or the value of a varbind.
     */
    public interface Value
    {
        String asStringValue();
    }
}
