package com.pelvatra.basin.rest.central;

import com.pelvatra.basin.encoding.TSSDeltaAppList;
import com.pelvatra.basin.encoding.TSSVersionConfig;
import com.pelvatra.basin.interfaces.CentralConfigSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.TSVersionCheckSession;
import com.pelvatra.basin.rest.RestRequest;

import org.apache.log4j.Logger;

/**
 * Methods for interacting with the Central Server
 */
public class CentralAccessor {

	private static Logger mLog = Logger.getLogger(CentralAccessor.class.getName());

	/**
	 * Retrieves the latest available version.  
	 * 
	 * @return available version
	 * @throws Exception
	 */
	public String getVersion() throws Exception
	{
		TSVersionCheckSession versionBean = EjbUtil.getInstance(TSVersionCheckSession.class);

		TSSVersionConfig version = new TSSVersionConfig();
		// The latest version arrives as a marshalled string and is unmarshalled into a
		// TSSVersionConfig.
		version = (TSSVersionConfig) (Object) version.unmarshalFromString(versionBean.getLatestVersion());		

		mLog.debug("Version found to be: " + version);
		return version.getAvailableVersion();
	}

	/**
	 * Retrieves the archive list for the current machine specific identifier
	 * 
	 * @return current archive list
	 * @throws Exception
	 */
	public TSSDeltaAppList getArchiveList() throws Exception
	{
		TSSDeltaAppList arcs = null;
		CentralConfigSession session = EjbUtil.getInstance(CentralConfigSession.class);
		// The query is built by hand, so the machine ID goes into the URL exactly as computed.
		String query = String.format("?machineID=%1$s&type=mh", BasinIdentifier.getMachineID());

		RestRequest<TSSDeltaAppList> arcRequest = new RestRequest<TSSDeltaAppList>(TSSDeltaAppList.class);
		arcRequest.setUrl(session.getURLRoot() + "/delta/list/");
		arcRequest.setQuery(query);
		arcRequest.setMethod("GET");
		arcRequest.setRole("delta");

		arcs= arcRequest.execute();

		return arcs;
	}

	/**
	 * Registers the current machine in the current customer/environment.  Based
	 * on the machine identification and given hostname.
	 * 
	 * @throws Exception
	 */
	public void register() throws Exception
	{
		CentralConfigSession session = EjbUtil.getInstance(CentralConfigSession.class);

		RestRequest<String> request = new RestRequest<String>(String.class);
		request.setUrl(session.getURLRoot() + "/delta/register/");

		// getHostName can throw UnknownHostException, which reaches the caller before any request
		// is sent. The hostname is put into the query without encoding.
		String query = String.format("?hostname=%1$s&machineID=%2$s&type=mh", BasinIdentifier.getHostName(), BasinIdentifier.getMachineID());
		request.setQuery(query);
		request.setMethod("GET");	
		request.setRole("delta");

		// The response body is ignored. Registration counts as done unless execute throws.
		request.execute();
	}
}
