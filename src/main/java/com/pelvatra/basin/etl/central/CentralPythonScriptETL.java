package com.pelvatra.basin.etl.central;

import com.pelvatra.basin.encoding.TSSCentralScript;
import com.pelvatra.basin.encoding.TSSCentralScriptList;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSScript;
import com.pelvatra.basin.encoding.TSSScriptList;
import com.pelvatra.basin.encoding.types.TSSScriptTSSScriptTypeType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.ScriptingSession;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.util.List;

/**
 * This class is responsible for retrieving scripts from central
 * and storing them in the file system.
 *
 */
@Deprecated
public class CentralPythonScriptETL extends CentralETLOperation
{
    /**
     * The scripts folder to store the server scripts coming from central
     */
    private static final String SCRIPTS_FOLDER =
        "/home/tsdata/scripts/python";

    /**
     * This method retrieves scripts from central and stores them
     * in the proper locations on disk.
     *
     * @param pTask The task that will execute.
     */
    @Deprecated
    public void execute(TSSETLTask pTask)
    {
        // The two steps are independent; a failure in the first is logged and the second still
        // runs.
        try
        {
            mLog.info("Loading server scripts from central...");
            storeBasinScripts();
            mLog.info("...server scripts retrieved and stored.");
        }
        catch (Exception ex)
        {
            mLog.error("Error loading the basin scripts from central; "
               + "no scripts were stored.");
        }

        try
        {
            mLog.info("Loading canyon scripts from central...");
            sendScripts();
            mLog.info("...canyon scripts retrieved and sent to JMS topic "
                + "successfully.");
        }
        catch (Exception ex)
        {
            mLog.error("Error loading the canyon script data from central; "
                + "no data was stored:", ex);
        }
    }

    /**
     * This method retrieves script information from central and stores them
     * in the scripts folder for local use.
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    private void storeBasinScripts()
    {
        try
        {
            File scriptsFolder = new File(SCRIPTS_FOLDER);
            // Nothing is fetched or written when the folder is missing.
            if (scriptsFolder.exists())
            {
                TSSCentralScriptList list = getBasinScripts();

                // A null list writes no scripts.
                if (list != null
                    && list.getTSSCentralScript() != null)
                {
                    List<TSSCentralScript> scripts =
                        (List<TSSCentralScript>)list.getTSSCentralScriptAsReference();

                    for(TSSCentralScript s : scripts)
                    {
                        saveScript(s, SCRIPTS_FOLDER);
                    }
                }
            }
            else
            {
                mLog.error("The scripts folder does not exist!");
            }
        }
        catch(Exception ex)
        {
            mLog.error("Error storing basin scripts: ", ex);
        }
    }

    /**
     * Writes a script to file
     */
    @Deprecated
    private void saveScript(TSSCentralScript pScript, String pFolder)
    {
        Writer output = null;

        // The name is used as given. ".py" is appended if absent, so "report" becomes
        // /home/tsdata/scripts/python/report.py, and an existing file of that name is overwritten.
        String file = pFolder + "/" + pScript.getName();

        if (!file.endsWith(".py"))
            file += ".py";

        try
        {
            output = new BufferedWriter(new FileWriter(file));
            output.write(pScript.getScript());
        }
        catch(Exception ex)
        {
            mLog.error("Error writing script to file:", ex);
        }
        finally
        {
            try
            {
                if (output != null)
                    output.close();
            }
            catch(Exception ex)
            {
                mLog.error("Error closing string writer:", ex);
            }
        }
    }

    /**
     * This method is responsible for retrieving the server scripts
     * from central.
     */
    @Deprecated
    private TSSCentralScriptList getBasinScripts()
    {
        try
        {
            return callCentral(
                "basin_scripts",
                TSSCentralScriptList.class,
                "websites");
        }
        catch (Exception ex)
        {
            String msg =
                "Failed to retrieve the basin python scripts on Central";
            // Connection timeouts are logged by message only, without a stack trace; any other
            // failure is logged in full.
            if (ex instanceof ConnectException &&
               ex.getMessage() != null &&
               ex.getMessage().startsWith("Connection timed out"))
            {
                mLog.error(msg + ": " + ex.getMessage());
            }
            else
            {
                mLog.error(msg, ex);
            }
            // On failure an empty list is returned instead of null.
            return new TSSCentralScriptList();
        }
    }

    /**
     * This method is responsible for retrieving the canyon scripts
     * from central, caching them and sending them on; the cached
     * data is sent if retrieval fails.
     */
    @Deprecated
    private void sendScripts() throws Exception
    {
        TSSScriptList scripts = null;

        try
        {
            // A null reply from callCentral compiles to an empty list, which is then cached and
            // sent.
            scripts =
                compileScriptList(
                callCentral(
                "canyon_scripts",
                TSSCentralScriptList.class,
                "websites"));

            // The cache is written only when retrieval and compilation succeed.
            setCanyonCacheData(scripts);
        }
        catch (Exception e)
        {
            String msg =
                "Failed to retrieve the canyon python scripts on Central "
                + "(loading cached data if it exists)";
            if (e instanceof ConnectException &&
               e.getMessage() != null &&
               e.getMessage().startsWith("Connection timed out"))
            {
                mLog.error(msg + ": " + e.getMessage());
            }
            else
            {
                mLog.error(msg, e);
            }
        }

        // scripts is null only if retrieval or compilation threw. If only the caching step failed,
        // the freshly compiled list is still sent.
        EjbUtil.getInstance(ScriptingSession.class)
            .sendScripts(scripts == null ? getCachedCanyonData() : scripts);
    }

    /**
     * This method converts a central script list into a script list
     * holding only its python scripts. A null list yields an empty
     * script list.
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    private TSSScriptList compileScriptList(TSSCentralScriptList pList)
        throws Exception
    {
        TSSScriptList list = new TSSScriptList();

        if (pList != null &&
            pList.getTSSCentralScript() != null)
        {
            List<TSSCentralScript> centralList =
                    (List<TSSCentralScript>)pList.getTSSCentralScriptAsReference();

            for(TSSCentralScript central : centralList)
            {
                // Only entries whose type equals PYTHON (1) are kept.
                if (central.getScriptType().getType() != PYTHON)
                    continue;

                TSSScript script = new TSSScript();
                script.setID(central.getID());
                script.setName(central.getName());
                script.setScript(central.getScript());
                script.setTSSScriptType(TSSScriptTSSScriptTypeType.PYTHON);

                list.addTSSScript(script);
            }
        }

        return list;
    }

    /**
     * This method retrieves the cached canyon script data
     */
    @Deprecated
    private TSSScriptList getCachedCanyonData() throws Exception
    {
        CanyonScriptCacheGetAttempt attempt = new CanyonScriptCacheGetAttempt();
        return runAttempt(attempt).getResult();
    }

    /**
     * This method caches the canyon script data
     */
    @Deprecated
    private void setCanyonCacheData(TSSScriptList pData) throws Exception
    {
        CanyonScriptCacheSetAttempt attempt =
            new CanyonScriptCacheSetAttempt(pData);
        runAttempt(attempt);
    }
}
