// Stand-in for the HP NIS discovery's record of a device.
package com.hp.nis.discovery.common;

/**
 * A device that discovery found, made with its system name, or null while its system info is not known.
 */
public class DeviceInfo
{
    private SysInfo m_sysInfo;

    public DeviceInfo(String sysName)
    {
        m_sysInfo = sysName == null ? null : new SysInfo(sysName);
    }

    public SysInfo getSysInfo()
    {
        return m_sysInfo;
    }

    /**
     * A device's system info.
     */
    public static class SysInfo
    {
        public String m_sysName;

        SysInfo(String sysName)
        {
            m_sysName = sysName;
        }
    }
}
