package com.pelvatra.appupdate;

import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class FakeUpdateServlet extends HttpServlet {

   //Attributes
   
   private Logger log = Logger.getLogger(FakeUpdateServlet.class);
   
   /**
    * This is both the fallback and the starting value of the scan. A directory entry replaces it
    * only if it compares strictly greater.
    */
   private static final String DEFAULT_VERSION = "0.0.0.0";

   //Constructors

   public FakeUpdateServlet() {
   }

   protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
      
      PrintWriter out = null;
      try {
         
         //Pushed Attributes
         String contentType = "text/xml";

         response.setContentType(contentType);
         out = response.getWriter();

         //Data
         String myServerIP = "localhost";
        
         //Get the version from the latest in the directory
         //If none exists, use the default
         String myVersion = DEFAULT_VERSION;
         File tsVersionsDir = new File("/home/tsdata/tsversions/");
         // listFiles returns null when the path is missing or is not a directory, and the loop
         // condition then leaves the default in place. The returned entries include plain files as
         // well as directories.
         File[] dirs = tsVersionsDir.listFiles();
         for (int i = 0; dirs != null && i < dirs.length; i++) {
            
            String cur = dirs[i].getName();
            
            if (myVersion == null) {
               
               myVersion = cur;
               
            } else {
               
               try {
                  if (compareVersions(cur, myVersion) > 0)
                     myVersion = cur;
               } catch (RuntimeException e) {
                  log.warn("Skipping unrecognised version entry: " + cur);
               }
               
            }
            
         }
         
         if (myVersion.equals(DEFAULT_VERSION))
            log.warn("Using default version: " + DEFAULT_VERSION);
         
         try {
         
            // If the IP lookup fails, the error is logged and "localhost" stays in the namespace
            // URI.
            myServerIP = EjbUtil.getInstance(ConfigListSession.class).getServerIP();
            
         } catch (Exception e) {
            
            log.error("Error initializing fake login servlet", e);
            
         }
         
         StringBuilder output = new StringBuilder();
         output.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
         output.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
         output.append("<soapenv:Body>");
         output.append("<ns1:getLatestVersionResponse soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://").append(myServerIP).append(":8080/jboss-net/services/TSVersionCheck\">");
         output.append("<getLatestVersionReturn xsi:type=\"xsd:string\">&lt;?xml version=&quot;1.0&quot; encoding=&quot;UTF-8&quot;?&gt;");
         output.append("&lt;TSSVersionConfig xmlns=&quot;http://www.pelvatra.com/schema/appupdate/version&quot; xmlns:xsi=&quot;http://www.w3.org/2001/XMLSchema-instance&quot; xsi:type=&quot;TSSVersionConfig&quot;&gt;");
         output.append("&lt;AvailableVersion&gt;").append(myVersion).append("&lt;/AvailableVersion&gt;");
         // The application and plugin URLs are the same relative path built from the chosen
         // version. AvailablePluginVersion is left empty.
         output.append("&lt;ApplicationUrl&gt;tsversions/").append(myVersion).append("/&lt;/ApplicationUrl&gt;");
         output.append("&lt;AvailablePluginVersion&gt;");
         output.append("&lt;/AvailablePluginVersion&gt;");
         output.append("&lt;PluginUrl&gt;tsversions/").append(myVersion).append("/&lt;/PluginUrl&gt;");
         output.append("&lt;UpdateRequired&gt;true&lt;/UpdateRequired&gt;");
         output.append("&lt;/TSSVersionConfig&gt;</getLatestVersionReturn>");
         output.append("</ns1:getLatestVersionResponse>");
         output.append("</soapenv:Body>");
         output.append("</soapenv:Envelope>");
         
         out.println(output.toString());
         
      } finally {
         
         try {
            
            if (out != null)
               out.close();
            
         } catch (Exception ignore) {
            //Ignore
         }
         
      }
      
      
   }

   private int compareVersions(String cur, String version) {
      
      StringTokenizer curTok = new StringTokenizer(cur, ".");
      StringTokenizer verTok = new StringTokenizer(version, ".");
      
      int majorResult = compareNextToken(curTok, verTok);
      int minorResult = compareNextToken(curTok, verTok);
      int dayResult = compareNextToken(curTok, verTok);
      int secondResult = compareNextToken(curTok, verTok);
      
      if (majorResult > 0)
         return 1;
      
      if (majorResult < 0)
         return -1;
      
      if (minorResult > 0)
         return 1;
      
      if (minorResult < 0)
         return -1;
      
      if (dayResult > 0)
         return 1;
      
      if (dayResult < 0)
         return -1;
      
      if (secondResult > 0)
         return 1;
      
      if (secondResult < 0)
         return -1;
      
      return 0;
      
   }
   
   /**
    * Advances both tokenizers by one part. Only the sign of the difference is used by
    * compareVersions, so numeric value decides, not text: "10" beats "9".
    */
   private int compareNextToken(StringTokenizer curTok, StringTokenizer verTok) {
      
      int cur = Integer.parseInt(curTok.nextToken());
      int ver = Integer.parseInt(verTok.nextToken());
      
      return (cur - ver);
      
   }

   protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
      doGet(request, response);
   }

}
