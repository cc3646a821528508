// Stand-in for the HP NIS discovery agent, with the devices it found by IP.
package com.hp.nis.discovery.agent;

import com.hp.nis.discovery.common.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class DiscoveryAgent
{
    private static final Map<String, DeviceInfo> s_devMap = new HashMap<String, DeviceInfo>();

    public static Map<String, DeviceInfo> getDevMap()
    {
        return s_devMap;
    }
}
