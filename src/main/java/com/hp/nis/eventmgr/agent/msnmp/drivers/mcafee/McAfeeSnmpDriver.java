/*
 * Turns incoming McAfee SNMP traps into event records whose source is, when possible, the
 * discovered device named by the trap's sensor. handleMessage lets the parent driver build the
 * base record, reads the sensor name from the varbinds, resolves it to an IP through a static
 * cache filled from the discovery agent's device map, then copies security fields and fills
 * placeholders in the event text. The sensor name and the cache are static, so they are shared by
 * every call and every instance. trace and stackTrace send output to the tracer fetched when the
 * class loads, or to the console.
 */
package com.hp.nis.eventmgr.agent.msnmp.drivers.mcafee;

import com.hp.jcore.logger.Tracer;
import com.hp.nis.discovery.agent.DiscoveryAgent;
import com.hp.nis.discovery.common.DeviceInfo;
import com.hp.nis.eventmgr.agent.common.AbstractSnmpDriver;
import com.hp.nis.eventmgr.agent.common.SnmpEventInfo;
import com.hp.nis.eventmgr.agent.mevents.NioEventInputThread;
import com.hp.nis.eventmgr.agent.msnmp.SnmpEventProperties;
import com.hp.nis.eventmgr.agent.msnmp.SnmpMessage;
import com.hp.nis.eventmgr.common.EventInfoKeys;
import com.hp.nis.eventmgr.common.IEventInfo;
import com.hp.nis.eventmgr.common.IEventMessage;
import com.hp.nis.util.common.eventmgr.EventSubEntity2Enum;
import com.procurve.netmgmt.core.fsnmp.VarBinds;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * This is the driver class for McAfee
 *
 */
public class McAfeeSnmpDriver extends AbstractSnmpDriver
{
    /**
     * Cache from sensor name to device IP, filled on demand and never emptied here; once a name
     * has an entry, discovery is not searched again for it.
     */
    static Map<String, String> SYSNAME_IP_MAPPING = new HashMap<String, String>();
    
    /**
     * OIDs Constants related to the Mcafee MIB.
     */
    private static final String MA_SENSOR_NAME = ".1.3.6.1.4.1.8962.5.2.1.1.0";
    /**
     * Methods converts SNMP Mesaages into <SnmpEventInfo> objects and further plugs in Mcafee specific information.
     * 
     * @param networkMessage <IEventMessage> object
     * @return <IEventInfo> object
     */
    @Override
    public IEventInfo handleMessage(IEventMessage networkMessage)
    {
        SnmpMessage snmpMessage;
        SnmpEventInfo snmpEventInfo;
        SnmpEventProperties eventProperties;
        StringBuffer sb;
        Map<String, String> specialVariableValues;
        int startIdx, endIdx;

        // The casts assume the parent returns an SnmpEventInfo and that the message is an
        // SnmpMessage.
        snmpEventInfo = (SnmpEventInfo) super.handleMessage(networkMessage);
        snmpMessage = (SnmpMessage) networkMessage;
        snmpEventInfo.setNetworkEventId(NioEventInputThread.getInstance().getNetworkEventId());
        snmpEventInfo.setSource(snmpMessage.getSource());
        snmpEventInfo.setAgentId(snmpMessage.getAgentId());
        snmpEventInfo.setEventId(snmpMessage.getOid());
        snmpEventInfo.setType(1);
        
        snmpEventInfo.setGeneratingSubEntity2(EventSubEntity2Enum.MCAFEE);
        // The trap sender's address is kept before the source may be replaced, so it can be
        // appended to the text later.
        String managerIp = snmpEventInfo.getSource(); 
        /**
         * iterate trough varbinds and get the sensorName
         */
        eventProperties = snmpMessage.getEventProperties();
        VarBinds vbs = eventProperties.getVarbindObject(snmpMessage);
        // Reset on each call so a trap without the sensor varbind does not reuse the previous
        // trap's name.
        sensorName = null;
        // Only the first varbind whose OID matches is used.
        for (int i = 0 ; i < vbs.getNumVBs() ; i += 1)
        {
            String oid = vbs.getOid(i).asStringValue();
            if (oid.equals(MA_SENSOR_NAME))
            {                
                sensorName = vbs.getVal(i).asStringValue().trim();
                trace(4, "MASD:: handleMessaage: SensorName - "+sensorName);
                break;
            }            
        }
        /**
         * query discovery agents for ip-sysname mapping
         */
        if (!SYSNAME_IP_MAPPING.containsKey(sensorName))
        {
            // A null or empty name skips the search and so never gets a cache entry.
            if (sensorName != null && sensorName.length() > 0)
            {
                if (DiscoveryAgent.getDevMap() != null)                    
                {
                    // Every device whose trimmed sysName matches case-insensitively is stored, so
                    // with several matches the last one in the map's iteration order wins; with
                    // none, the search runs again on the next trap with that name.
                    for (String ip : DiscoveryAgent.getDevMap().keySet())
                    {
                        DeviceInfo devInfo = DiscoveryAgent.getDevMap().get(ip);
                        if (devInfo.getSysInfo() != null)
                        {
                            if (sensorName.equalsIgnoreCase(devInfo.getSysInfo().m_sysName.trim()))
                                /**
                                 * System Name of the agent and Sensor Name of the events are same.
                                 * Add it to the map.
                                 */
                                SYSNAME_IP_MAPPING.put(sensorName, ip);
                        }
                    }
                }
            }
        }
        trace(4, "McAfeeSnmpDriver::handleMessage:SYSNAME_IP_MAPPING - "+SYSNAME_IP_MAPPING);
        // With no mapping the source stays the trap sender's address.
        if (SYSNAME_IP_MAPPING.get(sensorName) != null)
        {            
            trace(4, "McAfeeSnmpDriver::handleMessage: setting Source - "+SYSNAME_IP_MAPPING.get(sensorName));
            snmpEventInfo.setSource(SYSNAME_IP_MAPPING.get(sensorName));
        }
 
        sb = new StringBuffer(eventProperties.getBaseText());
        specialVariableValues = eventProperties.getSpecialVariableValues(snmpMessage);
        
        // Each of the five security fields is set only when its key is present among the special
        // variable values.
        if (specialVariableValues.containsKey(EventInfoKeys.SECURITY_SOURCE_IP.toString()))
            snmpEventInfo.setSecuritySourceIp(specialVariableValues.get(EventInfoKeys.SECURITY_SOURCE_IP.toString()));
        
        if (specialVariableValues.containsKey(EventInfoKeys.SECURITY_DST_IP.toString()))
            snmpEventInfo.setSecurityDestIp(specialVariableValues.get(EventInfoKeys.SECURITY_DST_IP.toString()));
        
        if (specialVariableValues.containsKey(EventInfoKeys.SECURITY_SOURCE_PORT.toString()))
            snmpEventInfo.setSecuritySourcePort(specialVariableValues.get(EventInfoKeys.SECURITY_SOURCE_PORT.toString()));
        
        if (specialVariableValues.containsKey(EventInfoKeys.SECURITY_DST_PORT.toString()))
            snmpEventInfo.setSecurityDestPort(specialVariableValues.get(EventInfoKeys.SECURITY_DST_PORT.toString()));
        
        if (specialVariableValues.containsKey(EventInfoKeys.SECURITY_PROTOCOL.toString()))
            snmpEventInfo.setSecurityProtocol(specialVariableValues.get(EventInfoKeys.SECURITY_PROTOCOL.toString()));        
        
        // For each key found in the text, its first occurrence and the one character before it are
        // replaced by the value, or removed when the value is null. For example, key "srcIp" at
        // index 13 of "Attack from $srcIp" gives startIdx 12 and endIdx 18, so "$srcIp" becomes
        // the value.
        for (String s: specialVariableValues.keySet())
        {
            if (sb.toString().contains(s))
            {
                startIdx = sb.indexOf(s) - 1;
                endIdx = startIdx + s.length() + 1;
                if (specialVariableValues.get(s) != null)
                    sb.replace(startIdx, endIdx, specialVariableValues.get(s));
                else
                    sb.replace(startIdx, endIdx, "");
            }
        }
        // When the source was remapped to a device, the original sender is kept visible in the
        // text as the manager.
        if (!snmpEventInfo.getSource().equals(managerIp))
            sb.append("     Manager - "+managerIp+"\n");
        snmpEventInfo.setBaseText(sb.toString());
              
        trace(4, snmpEventInfo.toString());
        return snmpEventInfo;
    }
    
    /**
     * Logs the message through the tracer, or to standard output if no tracer is set.
     * @param level
     * @param msg
     */
    public static void trace(int level, String msg)
    {
        // s_tracer is read once, when the class loads; if it was null then, all messages go to
        // standard output.
        if (s_tracer != null)
        {
            s_tracer.trace(level, msg);
        }
        else
        {
        	System.out.println(msg);
        }
        
    }// end trace()
    
    /**
     * Logs the stack trace with a message through the tracer, or prints it if no tracer is set.
     * @param level
     * @param msg
     * @param e
     */
    public static void stackTrace(int level, String msg, Exception e)
    {        
        if (s_tracer != null)
        {
            s_tracer.stackTrace(level, msg, e);
        }
        else
        {
        	e.printStackTrace();
        }
           
    }// end stackTrace()
    /**
     * Static, so it holds the sensor name of the most recent trap and is shared by all calls.
     */
    static String sensorName = null;
    private static Tracer s_tracer = NioEventInputThread.getTracer();
}
