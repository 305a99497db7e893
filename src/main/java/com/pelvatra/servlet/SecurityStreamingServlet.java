/*
 * Answers posted find commands by passing them to the security session bean and returning its
 * result; the other six command types fail with the base servlet's NotSupportedException.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.SecuritySession;

public class SecurityStreamingServlet extends StreamingCommandServlet
{
	//***********************************************************************
	// Protected Methods
	//***********************************************************************
	protected TSSCacheCommand doFind(TSSCacheCommand pRequest) throws Exception
	{
		return EjbUtil.getInstance(SecuritySession.class).findCommand(pRequest);
	}
}
