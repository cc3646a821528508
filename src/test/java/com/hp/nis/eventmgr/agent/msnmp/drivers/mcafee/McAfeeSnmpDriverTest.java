/*
 * Checks McAfeeSnmpDriver.handleMessage end to end. handle builds a trap from OID and value pairs,
 * binds each event key to a varbind OID, and registers two known devices. It then compares the
 * event's string form, with its changing networkEventId replaced by N. The last test captures
 * standard output to check that the driver's static trace and stackTrace reach the tracer.
 */
package com.hp.nis.eventmgr.agent.msnmp.drivers.mcafee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.nis.discovery.agent.DiscoveryAgent;
import com.hp.nis.discovery.common.DeviceInfo;
import com.hp.nis.eventmgr.agent.msnmp.SnmpEventProperties;
import com.hp.nis.eventmgr.agent.msnmp.SnmpMessage;
import com.hp.nis.eventmgr.common.EventInfoKeys;
import com.procurve.netmgmt.core.fsnmp.VarBinds;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Tests the driver as the event manager calls it, through the host's stand-in.
 */
public class McAfeeSnmpDriverTest
{
    /**
     * The first test expects this varbind's value to be matched against devices' system names: "
     * IPS-1" finds the device named "ips-1 " despite case and surrounding spaces.
     */
    private static final String SENSOR = ".1.3.6.1.4.1.8962.5.2.1.1.0";

    /**
     * Hands the driver a trap from 198.51.100.7 with these OID, value pairs; security key i is bound to .i
     */
    private static String handle(String... varBinds)
    {
        SnmpEventProperties properties = new SnmpEventProperties(
            "$SECURITY_SOURCE_IP:$SECURITY_SOURCE_PORT > $SECURITY_DST_IP:$SECURITY_DST_PORT $SECURITY_PROTOCOL\n");
        // Key i is bound to OID "." + ordinal, so SECURITY_SOURCE_IP is .0 and SECURITY_PROTOCOL
        // is .4; the tests' OIDs .0 to .4 fill those fields.
        for (EventInfoKeys key : EventInfoKeys.values())
            properties.addSpecialVariable(key.toString(), "." + key.ordinal());
        VarBinds vbs = new VarBinds();
        // Arguments are read in pairs, so an odd count throws at varBinds[i + 1].
        for (int i = 0; i < varBinds.length; i += 2)
            vbs.add(varBinds[i], varBinds[i + 1]);
        // The device map is static, so these entries persist across calls and tests; this device
        // has no system info.
        DiscoveryAgent.getDevMap().put("203.0.113.9", new DeviceInfo(null));
        DiscoveryAgent.getDevMap().put("203.0.113.5", new DeviceInfo("ips-1 "));
        // The event id grows with every call, so it is masked to keep the expected strings fixed.
        return new McAfeeSnmpDriver().handleMessage(new SnmpMessage("198.51.100.7", ".1.3.6.1.4.1.8962.1", properties, vbs))
            .toString().replaceFirst("networkEventId=\\d+", "N");
    }

    @Test
    public void trapBecomesEventOfItsSensor()
    {
        // The base text's variables are filled from the varbinds, and a found sensor adds the
        // "Manager - <agent>" line.
        assertEquals("{N, source=203.0.113.5, agentId=198.51.100.7, eventId=.1.3.6.1.4.1.8962.1, type=1, "
            + "generatingSubEntity2=MCAFEE, securitySourceIp=192.0.2.4, securityDestIp=192.0.2.8, securitySourcePort=1, "
            + "securityDestPort=2, securityProtocol=tcp, baseText=192.0.2.4:1 > 192.0.2.8:2 tcp\n     Manager - 198.51.100.7\n}",
            handle(SENSOR, " IPS-1", ".0", "192.0.2.4", ".1", "192.0.2.8", ".2", "1", ".3", "2", ".4", "tcp"));
    }

    @Test
    public void sourceStaysManagerWithoutKnownSensor()
    {
        // A matching call runs first, so the checks below show its match does not carry into later
        // calls: without a known sensor, the variables become empty and no Manager line follows.
        handle(SENSOR, "ips-1");
        assertTrue(handle().endsWith("baseText=: > : \n}"));
        assertTrue(handle(SENSOR, "ips-9", ".4", "tcp").endsWith("baseText=: > : tcp\n}"));
    }

    @Test
    public void traceAndStackTraceReachTheHostsTracer()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream traced = new ByteArrayOutputStream();
        // Output is redirected and restored before asserting; (?s) lets .* span the printed stack
        // trace.
        System.setOut(new PrintStream(traced));
        McAfeeSnmpDriver.trace(3, "traced");
        McAfeeSnmpDriver.stackTrace(2, "failed", new Exception());
        System.setOut(out);
        assertTrue(traced.toString().matches("(?s)\\[3] traced\\s+\\[2] failed\\s+java.lang.Exception.*"));
    }
}
