/*
 * Base for attempts that keep preferences in an XML file. readPrefs unmarshals a cache command
 * from the file and returns its preferences list. writePrefs wraps a list in a command marked
 * REFRESH and marshals it over the file. Both hold one shared static lock while the file is open
 * and close the stream in a finally block.
 */
package com.pelvatra.basin.preference.attempt;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSUserPreferencesList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.apache.log4j.Logger;

public class PreferenceFileAttempt {

    private static Object mutex = new Object();
    private static Logger mLog = Logger.getLogger(PreferenceFileAttempt.class);

    protected TSSUserPreferencesList readPrefs(String pFilename) throws Exception {
        FileReader reader = null;
        TSSCacheCommand result = null;
        synchronized (mutex) {
            try {
                reader = new FileReader(pFilename);
                result = TSSCacheCommand.unmarshal(reader);
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        }
        return result.getTSSUserPreferencesList();
    }

    protected void writePrefs(TSSUserPreferencesList pPrefList, String pFilename) throws Exception {
        File output = new File(pFilename);
        FileWriter writer = null;
        synchronized (mutex) {
            try {
                // FileWriter truncates the file, so each write replaces the whole stored list
                // rather than appending to it.
                writer = new FileWriter(output);
                TSSCacheCommand command = new TSSCacheCommand();
                command.setTSSUserPreferencesList(pPrefList);
                command.setTSSCommand(TSSCacheCommandTSSCommandType.REFRESH);
                command.marshal(writer);
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
    }

}
