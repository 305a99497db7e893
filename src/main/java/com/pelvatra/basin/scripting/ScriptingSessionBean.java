/*
 * A SOAP-published stateless bean that serves script lists and reads and writes Python script
 * files. A static in-memory central list is replaced by sendScripts and merged with a locally
 * stored list whenever scripts are served or published. Local entries replace central ones with
 * the same ID. Attempts run through a looked-up AttemptSession, whose failures are logged rather
 * than thrown. File reads and writes first resolve their path against the scripts folder and
 * refuse any path outside it.
 */
package com.pelvatra.basin.scripting;

import com.pelvatra.basin.encoding.TSSScript;
import com.pelvatra.basin.encoding.TSSScriptList;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.MQPublisherSession;
import com.pelvatra.basin.interfaces.ScriptingSession;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

@WebService(name="ScriptData",
targetNamespace="http://www.pelvatra.com/svc/ScriptData",
serviceName="ScriptData")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, 
use = SOAPBinding.Use.LITERAL, 
parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/ScriptData")
@Stateless(name="ts/ScriptingSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(ScriptingSession.class)
public class ScriptingSessionBean implements ScriptingSession {

 /**
  * Shared by all instances; every swallowed failure in this bean is reported here.
  */
 private static Logger mLog = Logger.getLogger(ScriptingSessionBean.class);
 private static final String SCRIPTS_TOPIC = "pelvatra.backbone.ScriptListUpdate";
 private static final String LOCAL_FILE = "/home/tsdata/LocalScripts.xml";
 
//In-memory cached script list 
 private static TSSScriptList CENTRAL_LIST = new TSSScriptList();
 private static final String SCRIPTS_FOLDER = "/home/tsdata/scripts/python";

 @WebMethod
 public String getScripts() {
  // Stays empty if marshalling fails, so callers get "" instead of an exception.
  String returnVal = "";
  //Combine the set the server has with the ones found locally
  TSSScriptList list = combineScriptLists(CENTRAL_LIST, loadLocalScriptList());
  //Take the combined list and marshall it to a string
  StringWriter sw = new StringWriter();
  try {
   list.marshal(sw);
   returnVal = sw.getBuffer().toString();
  }
  catch (Exception ex) {
   mLog.error("Error marshalling script data to String:", ex);
  }
  finally {
   try {
    sw.close();
   }
   catch (Exception ex) {
    mLog.error("Error closing stream:", ex);
   }
  }
  return returnVal;
 }
 
 /**
  * Looks up an AttemptSession for each call. Any lookup or run failure is logged with fromWhere
  * and swallowed, and the same attempt object is returned either way.
  */
 private <T extends IAttempt> T runAttempt(T attempt, String fromWhere) {
  try {
   AttemptSession session = EjbUtil.getInstance(AttemptSession.class);
   session.runAttempt(attempt);
  }
  catch (Exception e) {
   mLog.error("Error " + fromWhere + ":", e);
  }
  return attempt;
 }
 
 public void saveLocalScriptList(TSSScriptList pList) {
  LocalScriptsSetAttempt attempt = new LocalScriptsSetAttempt(pList, LOCAL_FILE);
  // A failed save is only logged, so callers cannot tell it failed.
  this.runAttempt(attempt, "saving local scripts file");
 }
 
 /**
  * Used to load in the local data on the system
  */
 public TSSScriptList loadLocalScriptList() {
  LocalScriptsGetAttempt attempt = new LocalScriptsGetAttempt();
  attempt = this.runAttempt(attempt, "loading local scripts file");
  return attempt.getResult();
 }
 
 public void saveScriptText(String pName, String pLocation, String pText) throws Exception {
  //Replace spaces in the name with underscores, and add the .py extension if not present
  String fileString = pLocation + File.separatorChar + pName.replaceAll(" ", "_");
  if (!fileString.endsWith(".py")) {
   fileString += ".py";
  }
  Writer writer = null;
  
  //Write to the file
  try {
   // pLocation must lie inside the scripts folder, otherwise resolveScriptFile throws IOException
   // and the write never starts.
   File file = resolveScriptFile(SCRIPTS_FOLDER, fileString);
   writer = new BufferedWriter(new FileWriter(file));
   writer.write(pText);
  }
  catch (Exception ex) {
   mLog.error("Error writing python file to disk: ", ex);
   throw ex;
  }
  finally {
   if (writer != null) {
    writer.close();
   }
  }
 }
 
 public String getScriptText(String pName, String pLocation) {
  String returnVal = "";
  // Null or blank names return "" without touching the file system.
  if (pName == null || pName.trim().equals("")) {
   return returnVal;
  }
  //Replace spaces in the name with underscores, and add the .py extension if not present
  String fileString = pLocation + File.separatorChar + pName.replaceAll(" ", "_");
  if (!fileString.endsWith(".py")) {
   fileString += ".py";
  }
          
  //Read from the local file
  BufferedReader reader = null;
  try {
   // Any failure, including a path outside the scripts folder or a missing file, is logged, and
   // the method returns "".
   File file = resolveScriptFile(SCRIPTS_FOLDER, fileString);
   StringBuffer contents = new StringBuffer();
   String line = "";
   reader = new BufferedReader(new FileReader(file));
   while ((line = reader.readLine()) != null) {
    contents.append(line);
    // Each line gets the platform separator appended, so the text always ends with one, even if
    // the file did not.
    contents.append(System.getProperty("line.separator"));
   }
   returnVal = contents.toString();
  }
  catch (Exception ex) {
   mLog.error("Error reading from file: ", ex);
  }
  finally {
   if (reader != null) {
    try {
     reader.close();
    }
    catch (Exception ex) {
     mLog.error("Error closing stream:", ex);
    }
   }
  }
  return returnVal;
 }
 
 public void sendScripts(TSSScriptList pList) throws Exception {
  try {
   // The central list is replaced before publishing, so it keeps the new list even if the lookup
   // or send below fails.
   CENTRAL_LIST = pList;
   MQPublisherSession pub = EjbUtil.getInstance(MQPublisherSession.class);
   Properties props = new Properties();
   props.put("Readable", true);
   // Publishes the merged list, with local scripts overriding same-ID entries, as marshalled text
   // on the topic.
   pub.sendTextMessage(SCRIPTS_TOPIC, getScriptList(combineScriptLists(pList, loadLocalScriptList())), props);
  }
  catch (NamingException e) {
   mLog.error("JMS topic was not found: " + SCRIPTS_TOPIC, e);
   throw e;
  }
  catch (CreateException e) {
   mLog.error("JMS message creation failed to topic,  " + SCRIPTS_TOPIC, e);
   throw e;
  }
  catch (Exception e) {
   mLog.error("Unexpected exception: ", e);
   throw e;
  }
 }
 
 /**
  * Unlike getScripts, marshalling errors are logged and rethrown rather than turned into "".
  */
 private String getScriptList(TSSScriptList pList) throws Exception {
  String returnVal = "";
  StringWriter sw = new StringWriter();
  try {
   pList.marshal(sw);
   returnVal = sw.getBuffer().toString();
  }
  catch (Exception ex) {
   mLog.error("Failed to marshal the Script List object to string:", ex);
   throw ex;
  }
  finally {
   sw.close();
  }
  return returnVal;
 }
 
 /**
  * Scripts from pSecond replace same-ID scripts from pFirst and are appended at the end. For
  * example, first [A1,B1] and second [B2,C2] give [A1,B2,C2]. Either argument may be null, and
  * duplicates within pSecond leave the last one.
  */
 private TSSScriptList combineScriptLists(TSSScriptList pFirst, TSSScriptList pSecond) {
  TSSScriptList returnList = new TSSScriptList();
  //Copy the first list's scripts into the combined list object
  if (pFirst != null) {
   returnList.setTSSScript(pFirst.getTSSScript());
  }
  //Go through the second list, check for duplicate IDs, and add elements to combined list
  if (pSecond != null) {
   for(TSSScript script : pSecond.getTSSScript()) {
    // Removal happens before each add, so an ID never appears twice in the result.
    removeScriptByID(returnList, script);
    returnList.addTSSScript(script);
   }
  }
  return returnList;
 }
 
 private void removeScriptByID(TSSScriptList pList, TSSScript pScript) {
  TSSScript[] scripts = pList.getTSSScript();
  // Iterates over a copy of the array so removing from the list cannot disturb the loop. Only the
  // first match is removed, and each ID in the list must be non-null because equals is called on
  // it.
  for (TSSScript script : scripts.clone()) {
   if (script.getID().equals(pScript.getID())) {
    pList.removeTSSScript(script);
    break;
   }
  }
 }

 public void saveScript(TSSScript pScript) throws Exception {
  Writer output = null;
  try {
   // Always appends .py to the name with spaces replaced, so a name already ending in .py gets a
   // second extension. The file is always placed directly under the scripts folder.
   File file = resolveScriptFile(SCRIPTS_FOLDER, SCRIPTS_FOLDER + "/" + pScript.getName().replaceAll(" ", "_") + ".py");
   output = new BufferedWriter(new FileWriter(file));
   output.write(pScript.getScript());
  }
  catch (Exception ex) {
   mLog.error("Error writing script to file:", ex);
   throw ex;
  }
  finally {
   try {
    if (output != null) {
     output.close();
    }
   }
   catch (Exception ex) {
    mLog.error("Error closing string writer:", ex);
   }
  }
 }

 /**
  * Both paths are made canonical, resolving .. and symbolic links. For example,
  * /home/tsdata/scripts/python/../x.py becomes /home/tsdata/x.py and is rejected, as is the folder
  * itself.
  */
 private static File resolveScriptFile(String pFolder, String pFileString) throws IOException {
  File folder = new File(pFolder + File.separatorChar).getCanonicalFile();
  File file = new File(pFileString).getCanonicalFile();
  if (file.equals(folder) || !file.toPath().startsWith(folder.toPath())) {
   throw new IOException("Script file is not inside folder " + pFolder);
  }
  return file;
 }
}
