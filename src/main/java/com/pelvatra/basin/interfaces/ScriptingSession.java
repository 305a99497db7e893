/*
 * Declares listing, saving and sending of scripts, and writing and reading script text addressed
 * by separate path and filename Strings.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSScript;
import com.pelvatra.basin.encoding.TSSScriptList;

public interface ScriptingSession {
    public static final String WS_NAME = "ScriptData";
    /**
     * Ends with a separator, so a relative name can be appended with no extra slash.
     */
    public static final String ROOT_PATH = "/home/tsdata/";
    public static final String WS_ROOT = "/svc";
    /**
     * Built at compile time by appending WS_ROOT to a fixed prefix, so changing WS_ROOT also
     * changes this value.
     */
    public static final String WS_NS_ROOT = "http://www.vendor.example" + WS_ROOT;

    public String getScripts();

    public void saveLocalScriptList(TSSScriptList aScriptList);

    public TSSScriptList loadLocalScriptList();

    public void sendScripts(TSSScriptList scriptList) throws Exception;

    public void saveScript(TSSScript script) throws Exception;

    /**
     * Path and filename are separate parameters, the same two that getScriptText takes for reading
     * back.
     */
    public void saveScriptText(String path, String filename, String scriptText) throws Exception;

    public String getScriptText(String path, String filename);

}
