package com.pelvatra.appupdate;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSVersionConfig;
import com.pelvatra.basin.interfaces.TSVersionCheckSession;

import java.io.File;
import java.io.StringWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.jboss.ws.api.annotation.WebContext;

/**
 * Session bean for getting the TSVersion configuration
 * 
 */
@WebService(name="TSVersionCheck",
targetNamespace="http://www.vendor.example/svc/TSVersionCheck",
serviceName="TSVersionCheck")
@SOAPBinding(style=SOAPBinding.Style.DOCUMENT,
use=SOAPBinding.Use.LITERAL,
parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot="/svc", urlPattern="/TSVersionCheck")
@Stateless(name = "ts/TSVersionCheckSession")
@Remote(TSVersionCheckSession.class)
public class TSVersionSessionBean implements TSVersionCheckSession 
{
	private static Logger mLog = Logger.getLogger(TSVersionSessionBean.class);
	
	/** Name of the web service */
	public static final String WS_NAME = "TSVersionCheck";
	
	/** default version for when there are no versions in the version directory */
	private static final String DEFAULT_VERSION = "0.0.0.0";

	/**
	 * 
	 * @return The marshalled TSSVersionConfig XML as a String
	 * @throws BasinException 
	 */
	@WebMethod
	public String getLatestVersion() throws BasinException
	{
		String version = DEFAULT_VERSION;
		File tsVersionsDir = new File("/home/tsdata/tsversions/");
		// listFiles returns null if the path is not a readable directory, hence the null check
		// below.
		File []dirs = tsVersionsDir.listFiles();
		if (dirs != null)
		{
			for (int i = 0; i < dirs.length; i++)
			{
				String cur = dirs[i].getName();
				try
				{
					if (version == null || compareVersions(cur, version) > 0)
					{
						version = cur;
					}
				}
				catch (NumberFormatException | NoSuchElementException e)
				{
					mLog.warn("Skipping unrecognised version entry: " + cur);
				}
			}
		}
		
		if (version.equals(DEFAULT_VERSION))
			mLog.warn("Using default version: " + DEFAULT_VERSION);
		
		String versionURL = "tsversions/" + version + "/";
		
		TSSVersionConfig versionConfig = new TSSVersionConfig();
		versionConfig.setAvailableVersion(version);
		versionConfig.setApplicationUrl(versionURL);
		// The plugin uses the same version and URL as the application
		versionConfig.setAvailablePluginVersion(version);
		versionConfig.setPluginUrl(versionURL);
		// Always set, whatever version was found.
		versionConfig.setUpdateRequired(true);
		
		StringWriter sw = new StringWriter();
		try
        {
	        versionConfig.marshal(sw);
        }
        catch (MarshalException e)
        {
        	throw new BasinException(e);
        }
        catch (ValidationException e)
        {
        	throw new BasinException(e);
        }
		
		return sw.getBuffer().toString();
	}
	
	/**
	 * Compares the version numbers to see which is greater
	 * 
	 * @param cur
	 * @param version
	 * @return -1 = Less than, 0 = equal, 1 = greater than
	 */
	private int compareVersions(String cur, String version)
    {
	    StringTokenizer curTok = new StringTokenizer(cur, ".");
	    StringTokenizer verTok = new StringTokenizer(version, ".");
	    
	    int majorResult = compareNextToken(curTok, verTok);
	    int minorResult = compareNextToken(curTok, verTok);
	    int dayResult = compareNextToken(curTok, verTok);
	    int secondResult = compareNextToken(curTok, verTok);
	    
	    if (majorResult > 0)
	    	return 1;
	    else if (majorResult < 0)
	    	return -1;
	    else
	    {
		    if (minorResult > 0)
		    	return 1;
		    else if (minorResult < 0)
		    	return -1;
		    else
		    {
			    if (dayResult > 0)
			    	return 1;
			    else if (dayResult < 0)
			    	return -1;
			    else
			    {
				    if (secondResult > 0)
				    	return 1;
				    else if (secondResult < 0)
				    	return -1;
			    }
		    }
	    }
	    
	    return 0;
    }

	/**
	 * Gets the next token in each tok, converts to integer, subtracts the values
	 * and returns the result
	 * 
	 * @param curTok
	 * @param verTok
	 * @return difference in the integer values
	 */
	private int compareNextToken(StringTokenizer curTok,
            StringTokenizer verTok)
    {
	    // nextToken throws NoSuchElementException when a name has fewer than four fields; parseInt
	    // throws NumberFormatException for a non-numeric field. Only the sign of the difference is
	    // used.
	    int cur = Integer.parseInt(curTok.nextToken());
	    int ver = Integer.parseInt(verTok.nextToken());
	    
	    return cur - ver;
    }

}
