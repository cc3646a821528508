// Stand-in for the HP NIS event manager's part: hands the driver one trap from the command line.
import com.hp.nis.discovery.agent.DiscoveryAgent;
import com.hp.nis.discovery.common.DeviceInfo;
import com.hp.nis.eventmgr.agent.msnmp.SnmpEventProperties;
import com.hp.nis.eventmgr.agent.msnmp.SnmpMessage;
import com.hp.nis.eventmgr.agent.msnmp.drivers.mcafee.McAfeeSnmpDriver;
import com.procurve.netmgmt.core.fsnmp.VarBinds;

/**
 * Builds the trap, hands it to the driver and prints the event.
 */
public class McAfeeTrapExample
{
    public static void main(String[] args)
    {
        SnmpEventProperties properties = new SnmpEventProperties(args[2]);
        VarBinds varBinds = new VarBinds();
        for (int i = 3; i < args.length; i += 1)
        {
            String[] pair = args[i].split("=", 2);
            String value = pair.length > 1 ? pair[1] : null;
            String[] variable = pair[0].split("@", 2);
            if (variable.length > 1)
                properties.addSpecialVariable(variable[0], variable[1]);
            if (variable.length == 1 && !pair[0].startsWith("."))
                DiscoveryAgent.getDevMap().put(pair[0], new DeviceInfo(value));
            else if (value != null)
                varBinds.add(variable[variable.length - 1], value);
        }
        System.out.println(new McAfeeSnmpDriver().handleMessage(new SnmpMessage(args[0], args[1], properties, varBinds)));
    }
}
