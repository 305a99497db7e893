/*
 * Returns a fixed SOAP LoginResponse whose LoginReturn string holds a complete TSSLogin XML
 * document. Every identity field in it is the literal "dummy", and Password is empty. The only
 * value looked up is the server IP from ConfigListSession, which goes into the response namespace.
 * GET and POST behave the same, and the writer is closed in a finally block.
 */
package com.pelvatra.appupdate;

import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class FakeLoginServlet extends HttpServlet {

   //Attributes
   
   private Logger log = Logger.getLogger(FakeLoginServlet.class);

   //Constructors

   public FakeLoginServlet() {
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
         // These identity values are never reassigned, so every caller receives the same login
         // data.
         String myEntityID = "dummy";
         String myLoginID = "dummy";
         String mySessionID = "dummy";
         String myUsername = "dummy";
         
         try {
            // If the lookup throws, the error is logged and "localhost" stays in the namespace
            // URI, so a reply is still sent.
            myServerIP = EjbUtil.getInstance(ConfigListSession.class).getServerIP();
         } catch (Exception e) {
            
            log.error("Error initializing fake login servlet", e);
            
         }
         
         StringBuilder output = new StringBuilder();
         output.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
         output.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
         output.append("<soapenv:Body>");
         output.append("<ns1:LoginResponse soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://").append(myServerIP).append(":8080/jboss-net/services/SessionLogin\">");
         // The inner XML document is entity-escaped with &lt; and &quot;. It therefore travels as
         // the plain string content of LoginReturn rather than as nested elements, and a reader
         // gets it back as text to parse a second time.
         output.append("<LoginReturn xsi:type=\"xsd:string\">&lt;?xml version=&quot;1.0&quot; encoding=&quot;UTF-8&quot;?&gt;");
         // Username, SessionID, LoginID and EntityID are filled from the variables above. Password
         // is written as an empty attribute and Bounce is always false.
         output.append("&lt;TSSLogin xmlns=&quot;http://www.pelvatra.com/schema/session&quot; xmlns:xsi=&quot;http://www.w3.org/2001/XMLSchema-instance&quot; Username=&quot;").append(myUsername).append("&quot; Password=&quot;&quot; SessionID=&quot;").append(mySessionID).append("&quot; LoginID=&quot;").append(myLoginID).append("&quot; EntityID=&quot;").append(myEntityID).append("&quot; Bounce=&quot;false&quot; xsi:type=&quot;TSSLogin&quot;/&gt;</LoginReturn>");
         output.append("</ns1:LoginResponse>");
         output.append("</soapenv:Body>");
         output.append("</soapenv:Envelope>");
         
         out.println(output.toString());
         
      } finally {
         
         try {
            
            // The writer is closed only if getWriter succeeded. Any exception from close is
            // discarded so it cannot hide an earlier one.
            if (out != null)
               out.close();
            
         } catch (Exception ignore) {
            //Ignore
         }
         
      }
      
      
   }

   /**
    * POST is routed to doGet, so both methods produce identical output regardless of the request
    * body.
    */
   protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
      doGet(request, response);
   }

}
