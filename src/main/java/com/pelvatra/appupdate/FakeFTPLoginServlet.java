/*
 * Answers an FTP password request with a SOAP envelope built by hand. It asks FtpLoginSession to
 * refresh the password and then reads it, and asks ConfigListSession for the server IP. Both
 * values are placed into a fixed getFtpPasswordResponse body. POST is served the same way as GET,
 * and the writer is closed whether or not output succeeded.
 */
package com.pelvatra.appupdate;

import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.FtpLoginSession;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class FakeFTPLoginServlet extends HttpServlet {

   //Attributes
   
   private Logger log = Logger.getLogger(FakeFTPLoginServlet.class);

   //Constructors

   public FakeFTPLoginServlet() {
   }

   /**
    * Builds the whole reply in one StringBuilder and prints it once. Nothing reaches the client
    * until every lookup has finished or failed.
    */
   protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
      
      PrintWriter out = null;
      try {
         
         //Pushed Attributes
         String contentType = "text/xml";

         response.setContentType(contentType);
         out = response.getWriter();

         //Data
         String password = "PLACEHOLDER_FTP_PASSWORD";
         String myServerIP = "localhost";
         
         try {
         
            // The refresh must come before the read so the returned password is the refreshed one.
            // If any of these three calls throws, the calls after it are skipped. For example, a
            // failing getServerIP still leaves the fetched password in place while the IP stays
            // "localhost".
            EjbUtil.getInstance(FtpLoginSession.class).refreshFtpPassword();
            password = EjbUtil.getInstance(FtpLoginSession.class).getFtpPassword();
            myServerIP = EjbUtil.getInstance(ConfigListSession.class).getServerIP();
            
         } catch (Exception e) {
            
            log.error("Could not get ftp password", e);
            
         }
         
         StringBuilder output = new StringBuilder();
         output.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
         output.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
         output.append("<soapenv:Body>");
         // The server IP becomes part of the ns1 namespace URI, and the port 8080 is fixed in that
         // URI.
         output.append("<ns1:getFtpPasswordResponse soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://").append(myServerIP).append(":8080/jboss-net/services/FtpLogin\">");
         output.append("<getFtpPasswordReturn xsi:type=\"xsd:string\">" + password + "</getFtpPasswordReturn>");
         output.append("</ns1:getFtpPasswordResponse>");
         output.append("</soapenv:Body>");
         output.append("</soapenv:Envelope>");
         
         out.println(output.toString());
         
      } finally {
         
         try {
            
            // out is still null when getWriter itself threw, so only a writer that was actually
            // obtained gets closed.
            if (out != null)
               out.close();
            
         } catch (Exception ignore) {
            //Ignore
         }
         
      }
      
      
   }

   /**
    * POST requests get exactly the GET response. The request body is never read.
    */
   protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
      doGet(request, response);
   }

}
