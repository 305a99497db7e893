/*
 * Base for JMX MXBeans that register themselves on the platform MBean server under the name
 * tamale-jmx:type=<bean name> and unregister on teardown. postConstructMBean must run before
 * preDestoryMBean has anything to remove.
 */
package com.pelvatra.basin;

import java.lang.management.ManagementFactory;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MXBean;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

@MXBean(true)
public abstract class TamaleMBean
{
	protected MBeanServer mPlatformMBeanServer;
	protected ObjectName  mObjectName;

	public TamaleMBean() { }

	/**
	 * Registration fails if another bean already holds the name, e.g. two instances that both pass
	 * "Cache".
	 */
	protected void postConstructMBean(final String pBeanName) throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException, MalformedObjectNameException
	{
		mObjectName = new ObjectName("tamale-jmx:type=" + pBeanName);
		mPlatformMBeanServer = ManagementFactory.getPlatformMBeanServer();
		mPlatformMBeanServer.registerMBean(this, mObjectName);
	}

	protected void preDestoryMBean() throws MBeanRegistrationException, InstanceNotFoundException
	{
		// Does nothing if the fields were never set.
		if(mPlatformMBeanServer != null && mObjectName != null)
			mPlatformMBeanServer.unregisterMBean(mObjectName);
	}
}
