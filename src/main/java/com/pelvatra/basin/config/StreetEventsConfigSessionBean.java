/*
 * Stores a single StreetEvents configuration record through StreetEventsConfigEntityBeanHib and
 * exposes it to callers of the remote interface. Reads return the first stored record or an empty
 * one, and writes replace whatever is stored. Failures in reads and writes pass through
 * handleException, which always throws a BasinException.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.encoding.TSSStreetEventsConfig;
import com.pelvatra.basin.interfaces.StreetEventsConfigSession;
import com.pelvatra.util.Guid;

import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "StreetEventsConfig", targetNamespace = "http://www.pelvatra.com/svc/StreetEventsConfig", serviceName = "StreetEventsConfig")
@SOAPBinding(style=SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot="/svc",urlPattern="/StreetEventsConfig")
@Stateless(name = "ts/StreetEventsConfigSession")
@Remote(StreetEventsConfigSession.class)
public class StreetEventsConfigSessionBean implements StreetEventsConfigSession {
  public static final String WS_NAME = "StreetEventsConfig";
  
  private static Logger mLog = Logger.getLogger(StreetEventsConfigSessionBean.class);

  /**
   * The only method published as a web operation; its body is empty.
   */
  @WebMethod
  public void dummy() {
  }

  /**
   * When several records exist, only the first in findAll order is returned. handleException
   * always throws, so the final return is reached only when nothing is found.
   */
  public TSSStreetEventsConfig getConfigInfo() throws BasinException {
    try {
      List<TSSStreetEventsConfig> records = StreetEventsConfigEntityBeanHib.findAll();
      if ( records != null && records.size() > 0 ) {
          return records.get(0);
      }
    }
    catch (Exception e) {
      handleException(e);
    }
    return new TSSStreetEventsConfig();
  }

  /**
   * Store StreetEvents Config record, replacing any existing records.
   * 
   * @param tssConfig
   * @throws BasinException
   */
  public void setConfigInfo(TSSStreetEventsConfig tssConfig) throws BasinException {
    try {
      // Record already stored: delete all old records first
      if ( tssConfig.getID() != null && StreetEventsConfigEntityBeanHib.exists(tssConfig.getID()) ) {
        try {
          List<TSSStreetEventsConfig> oldRecords = StreetEventsConfigEntityBeanHib.findAll();
          StreetEventsConfigEntityBeanHib.delete(oldRecords);
        }
        catch (Exception exc) {
          // A failed delete is only logged at debug level, and the replace below still runs.
          mLog.debug("Exception deleting old StreetEvents Config record.", exc);
        }
        // Keep existing ID
        if ( tssConfig.getID() == null || tssConfig.getID().equals("") )
          tssConfig.setID(Guid.generateGUID(this));
      }
      else {
        // Create new ID
        tssConfig.setID(Guid.generateGUID(this));
      }
      // Runs on both branches, so after a successful call the stored record carries whatever ID is
      // now set on tssConfig.
      StreetEventsConfigEntityBeanHib.replace(tssConfig);
    }
    catch (Exception e) {
      handleException(e);
    }
  }

  /**
   * Failures are logged and swallowed, so this body never throws the declared CreateException or
   * NamingException.
   */
  public void deleteConfigInfo(TSSStreetEventsConfig tssConfig) throws CreateException, NamingException {
    try {
      StreetEventsConfigEntityBeanHib.delete(tssConfig);
    }
    catch (Exception e) {
      mLog.error("Could not find StreetEvents Config record to delete", e);
    }
  }

  /**
   * Always throws. ExpectedBasinException is logged as a warning without a stack trace and
   * rethrown, other BasinExceptions are logged with the trace and rethrown unchanged, and anything
   * else is wrapped in a new BasinException.
   */
  protected void handleException(Exception e) throws BasinException {
    if ( e instanceof ExpectedBasinException ) {
      mLog.warn(e.getMessage());
      throw (ExpectedBasinException)e;
    }

    mLog.error(e.getMessage(), e);

    if ( e instanceof BasinException )
      throw (BasinException)e;
    
    throw new BasinException(e);
  }
}
