/*
 * Keeps a registry of named print services, each holding an HTML and a PDF address, and publishes
 * it. registerPrintableResource stores entries in a static table that every bean instance shares.
 * getRegisteredPrintServices returns a snapshot of that table, serialized by the list's marshal
 * method.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.encoding.TSSPrintService;
import com.pelvatra.basin.encoding.TSSPrintServiceList;
import com.pelvatra.basin.interfaces.PrintingConfigSession;

import java.io.StringWriter;
import java.net.URL;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "PrintServices", targetNamespace = "http://www.pelvatra.com/svc/PrintServices", serviceName = "PrintServices")
@SOAPBinding(style=SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot="/svc",urlPattern="/PrintServices")
@Stateless(name = "ts/PrintingConfigSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
public class PrintingConfigSessionBean implements PrintingConfigSession {
  /**
   * Static, so registrations made through any pooled instance are seen by all; keyed by name, so
   * registering a name again replaces the earlier entry.
   */
  protected static Hashtable<String, TSSPrintService> mRegisteredServices = new Hashtable<String, TSSPrintService>();
  protected Logger mLog = Logger.getLogger(PrintingConfigSessionBean.class);

  public void registerPrintableResource(String pName, URL pHtmlURL, URL pPdfURL) throws Exception {
    
    // A null URL fails here with NullPointerException, before anything is stored.
    mLog.info("Registering administrative site named " + pName + " to html address: " + 
              pHtmlURL.toString());
    mLog.info("Registering administrative site named " + pName + " to pdf address: " + 
              pPdfURL.toString());
              
    TSSPrintService service = new TSSPrintService();
    service.setHtmlURL(pHtmlURL.toString());
    service.setPdfURL(pPdfURL.toString());
    service.setName(pName);
    
    mRegisteredServices.put(pName, service);
  }

  public TSSPrintServiceList getRegisteredPrintServicesElement() { 
    
    TSSPrintServiceList rList = new TSSPrintServiceList();
    
    // Holding the table's own lock while copying keeps a concurrent put from disturbing the
    // iteration; the returned list is a copy, so later registrations leave it unchanged.
    synchronized(mRegisteredServices) {
      rList.setTSSPrintServiceAsReference(new LinkedList<TSSPrintService>(mRegisteredServices.values()));
    }

    return rList;
  }

  /**
   * The only operation published on the web service; the list is turned into text so SOAP callers
   * receive a plain string.
   */
  @WebMethod
  public String getRegisteredPrintServices() throws Exception {
    TSSPrintServiceList list = getRegisteredPrintServicesElement();
    
    StringWriter sw = new StringWriter();
    list.marshal(sw);

    return sw.toString();
  }
}
