package com.pelvatra.basin.etl.central;

import com.pelvatra.basin.encoding.TSSVersionConfig;
import com.pelvatra.basin.etlconfig.ETLOperation;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.CentralConfigSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.TSVersionCheckSession;
import com.pelvatra.basin.rest.RestRequest;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

@SuppressWarnings("deprecation")
@Deprecated
public abstract class CentralETLOperation implements ETLOperation
{
    /**
     * Python language constant identifier
     */
    protected static int PYTHON = 1;

    /**
     * JavaScript language constant identifier
     */
    protected static int JAVASCRIPT = 0;

    /**
     * The logger
     */
    protected Logger mLog = Logger.getLogger(getClass());

    /**
     * The web service URL template for central data
     */
    protected static final String SERVICE_URL =
        "/rms/websites?version={0}&what={1}";

    /**
     * Returns the properties used by this object in configuration mode
     */
    public LinkedHashMap<String, String> getPropertyList()
    {
        return new LinkedHashMap<String, String>();
    }

    /**
     * This method returns the latest version string for central services
     */
    @Deprecated
    protected String getVersion() throws Exception
    {
        TSVersionCheckSession versionBean =
            EjbUtil.getInstance(TSVersionCheckSession.class);

        TSSVersionConfig version = new TSSVersionConfig();
        // The first instance only serves to call unmarshalFromString; the parsed result replaces
        // it.
        version = (TSSVersionConfig)(Object)version.unmarshalFromString(
            versionBean.getLatestVersion());

        return version.getAvailableVersion();
    }

    /**
     * Requests central data of the given type (SERVICE_URL, latest version) as the given role
     *
     * @param pWhat The type of data to request
     */
    @Deprecated
    protected <T>T callCentral(String pWhat, Class<T> pClass, String pRole)
        throws Exception
    {
        RestRequest<T> request = new RestRequest<T>(pClass);
        request.setUrl(EjbUtil.getInstance(CentralConfigSession.class).getURLRoot());
        request.setQuery(MessageFormat.format(SERVICE_URL,
            URLEncoder.encode(getVersion(), "UTF-8"), URLEncoder.encode(pWhat, "UTF-8")));
        request.setRole(pRole);
        return request.execute();
    }

    /**
     * Executes an attempt
     */
    protected <T extends IAttempt> T runAttempt(T pAttempt) throws Exception
    {
        // The same instance that was passed in is returned, so callers can chain getResult() on
        // it.
        EjbUtil.getInstance(AttemptSession.class).runAttempt(pAttempt);
        return pAttempt;
    }
}
