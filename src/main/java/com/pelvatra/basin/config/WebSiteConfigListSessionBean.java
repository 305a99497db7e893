/*
 * Maintains a JVM-wide cached list of web sites and serves it as marshalled text or sends it to a
 * messaging topic. getWebSiteConfigElement refreshes the cache by running a
 * WebSiteEditableGetAttempt through AttemptSession, dropping cached entries of type "Website" and
 * merging the fetched sites back in sorted order. getWebSiteConfig and sendWebsites build on that
 * refresh. Each method that touches the static cache locks on the class object, and Java monitors
 * are reentrant, so the nested calls between them do not deadlock. getEditableConfig and
 * saveWebConfig run attempts directly and leave the cache untouched.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.config.attempt.WebSiteConfigSetAttempt;
import com.pelvatra.basin.config.attempt.WebSiteEditableGetAttempt;
import com.pelvatra.basin.encoding.TSSWebPortalConfig;
import com.pelvatra.basin.encoding.WebSite;
import com.pelvatra.basin.encoding.WebSiteList;
import com.pelvatra.basin.encoding.types.WebSiteSiteTypeType;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.MQPublisherSession;
import com.pelvatra.basin.interfaces.WebSiteConfigListSession;

import java.io.StringWriter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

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

@WebService(name = "WebSiteConfigList", targetNamespace = "http://www.pelvatra.com/svc/WebSiteConfigList", serviceName = "WebSiteConfigList")
@SOAPBinding(style=SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot="/svc",urlPattern="/WebSiteConfigList")
@Stateless(name = "ts/WebSiteConfigListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(WebSiteConfigListSession.class)
public class WebSiteConfigListSessionBean implements WebSiteConfigListSession {
  private static Logger mLog = Logger.getLogger(WebSiteConfigListSessionBean.class);
  public static final String ROOT_PATH = "/home/tsdata/";
  /**
   * Topic name passed to MQPublisherSession.sendTextMessage and included in the lookup-failure
   * log.
   */
  private static final String WEBLIST_JMS_TOPIC = "pelvatra.backbone.WebsiteListUpdate";

  /**
   * Shared by every pooled instance, which is why the methods lock on the class object rather than
   * on this.
   */
  private static TSSWebPortalConfig sWebSiteConfig = new TSSWebPortalConfig();

  /**
   * Refreshes the cache first. Marshalling happens inside the lock, so a concurrent merge cannot
   * change the list while it is being written.
   */
  @WebMethod
  public String getWebSiteConfig() throws BasinException {
    synchronized (WebSiteConfigListSessionBean.class) {
    String result = null;
    TSSWebPortalConfig config = getWebSiteConfigElement();
    StringWriter sw = new StringWriter();
    try {
      config.marshal(sw);
      result = sw.getBuffer().toString();
    }
    catch (Exception e) {
      mLog.error(e.getMessage(), e);
      if ( e instanceof BasinException )
        throw (BasinException)e;
      
      throw new BasinException(e);
    }
    return result;
    }
  }

  /**
   * Returns the shared static object itself rather than a copy, so a caller that modifies it
   * changes the cache for everyone.
   */
  public TSSWebPortalConfig getWebSiteConfigElement() throws BasinException {
    synchronized (WebSiteConfigListSessionBean.class) {
      try {
        WebSiteEditableGetAttempt attempt = new WebSiteEditableGetAttempt();
        AttemptSession session = EjbUtil.getInstance(AttemptSession.class);
        session.runAttempt(attempt);
        clearByType("Website"); //prevent duplicate listings
        
        // Clearing before merging lets fetched "Website" entries replace stale ones, while sites
        // of other types stay and are filtered by equals in mergeInData.
        this.mergeInData(attempt.getResult());
      }
      catch (Exception e) {
        mLog.error(e.getMessage(), e);
        if ( e instanceof BasinException )
          throw (BasinException)e;
        
        throw new BasinException(e);
      }
    return sWebSiteConfig;
    }
  }
  
  /**
   * Runs the same attempt as the refresh but leaves the cache alone; on any failure it returns an
   * empty TSSWebPortalConfig instead of throwing.
   */
  public TSSWebPortalConfig getEditableConfig() {
    TSSWebPortalConfig returnVal = new TSSWebPortalConfig();
    try {
      WebSiteEditableGetAttempt attempt = new WebSiteEditableGetAttempt();
      AttemptSession session = EjbUtil.getInstance(AttemptSession.class);
      session.runAttempt(attempt);
    
      returnVal = attempt.getResult();
      
    } catch (Exception ex) {
      mLog.error(ex.getMessage(), ex);
    }
    return returnVal;
  }
  
  /**
   * Failures are only logged, so callers cannot tell whether the save happened.
   */
  public void saveWebConfig(TSSWebPortalConfig pConfig, String pFile) {
    try {
      WebSiteConfigSetAttempt attempt = new WebSiteConfigSetAttempt(pConfig, pFile);
      AttemptSession session = EjbUtil.getInstance(AttemptSession.class);
      session.runAttempt(attempt);
    } catch (Exception ex) {
      mLog.error(ex.getMessage(), ex);
    }
  }
  
  /**
   * Flattens the site lists of several configs into one new config in iteration order; configs
   * with no list are skipped and duplicates are kept.
   */
  private TSSWebPortalConfig appendLists(List<TSSWebPortalConfig> pConfigs) {
    TSSWebPortalConfig returnVal = new TSSWebPortalConfig();
    WebSiteList list = new WebSiteList();
    Iterator iter = pConfigs.iterator();
    while(iter.hasNext()) {
      TSSWebPortalConfig tempConfig = (TSSWebPortalConfig)iter.next();
      WebSiteList tempList = tempConfig.getWebSiteList();
      if (tempList != null) {
        Enumeration enumeration = tempList.enumerateWebSite();
        while (enumeration.hasMoreElements()) {
          WebSite site = (WebSite)enumeration.nextElement();
          list.addWebSite(site);
        }
      }
    }
    returnVal.setWebSiteList(list);
    return returnVal;
  }
  
  /**
   * Builds a new list of the sites to keep instead of removing them during enumeration. Matching
   * uses the site type's string form, so clearByType("Website") keeps each site whose type prints
   * as anything else. When there is no list, nothing happens.
   */
  public void clearByType(String pType) {
    synchronized (WebSiteConfigListSessionBean.class) {
    if (sWebSiteConfig.getWebSiteList() != null) {
      WebSiteList positiveList = new WebSiteList();
      
      Enumeration enumeration = sWebSiteConfig.getWebSiteList().enumerateWebSite();
      while (enumeration.hasMoreElements()) {
        WebSite currentSite = (WebSite)enumeration.nextElement();
        WebSiteSiteTypeType webSiteType = currentSite.getSiteType();
        if (! webSiteType.toString().equals(pType)) {
          positiveList.addWebSite(currentSite);
        }
      }
      sWebSiteConfig.setWebSiteList(positiveList);
    }
    }
  }
  
  public void mergeInData(TSSWebPortalConfig pData) {
    synchronized (WebSiteConfigListSessionBean.class) {
    if (pData.getWebSiteList() != null) {
      Enumeration enumeration = pData.getWebSiteList().enumerateWebSite();
      WebSiteList mainList = this.getWebSiteList();

      while (enumeration.hasMoreElements()) {
        WebSite currentWebSite = (WebSite)enumeration.nextElement();
        // A site already present by equals is skipped, so merging the same data twice leaves the
        // list unchanged.
        if (! mainList.getWebSiteAsReference().contains(currentWebSite)) {
          mainList.addWebSite(currentWebSite);
        }
      }
      // Sorting follows each merge, so the list stays in WebSiteListComparator order whatever
      // order the input had.
      Collections.sort(mainList.getWebSiteAsReference(), new WebSiteListComparator());
      // Needed when getWebSiteList returned a new list because the cache had none; otherwise this
      // stores the same list back.
      sWebSiteConfig.setWebSiteList(mainList);
    }
    }
  }
  
  /**
   * Called from mergeInData under the class lock. It returns the cached list itself, so additions
   * change it in place.
   */
  private WebSiteList getWebSiteList() {
    WebSiteList mainList = null;
    
    if (sWebSiteConfig.getWebSiteList() != null) {
      mainList = sWebSiteConfig.getWebSiteList();
    } else {
      mainList = new WebSiteList();
    }
    return mainList;
  }
  
  /**
   * Refreshes the cache and then publishes it; if the refresh fails, the error is logged and
   * nothing is sent.
   */
  public void sendWebsites() {
    try {
      sendWebList(this.getWebSiteConfigElement());
    } catch (BasinException ex) {
      mLog.error("Failed to send websites over JMS: ", ex);
    }
  }
  
  public void sendWebList(TSSWebPortalConfig pList) {
    try {
      MQPublisherSession pub = EjbUtil.getInstance(MQPublisherSession.class);
      Properties props = new Properties();
      // The value is the Boolean true, not the string "true", since Properties.put accepts any
      // object.
      props.put("Readable", true);
      // The message text comes from getWebSiteConfig, which refreshes and marshals the cache
      // again.
      pub.sendTextMessage(WEBLIST_JMS_TOPIC, this.getWebSiteConfig(), props);
    } catch(NamingException e) {
      mLog.error("JMS topic was not found: " + WEBLIST_JMS_TOPIC, e);
    } catch (Exception e) {
      mLog.error("Unexpected exception: ", e);
    }
  }
  
}
