/*
 * At container startup, points the JVM's SSL trust store settings at central.truststore in the
 * server's conf directory, or logs an error if that file is missing. The Depends annotation orders
 * it after the cache loader service.
 */
package com.pelvatra.basin.config;

import java.io.File;

import javax.annotation.PostConstruct;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.Depends;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service(objectName = "ts.search:service=SSLCertificatesService")
@Depends("ts.cache:service=CacheLoader")
@Management(SSLCertificatesServiceMBean.class)
@Startup
@Singleton(name="ts/SSLCertificatesService")
public class SSLCertificatesService {
  
  /**
   * Read once at class load; if the property is unset, the path begins with "null" and the
   * existence check fails.
   */
  private static final String SERVER_DIR = System.getProperty("jboss.server.home.dir");
  
  private static Logger mLog = Logger.getLogger(SSLCertificatesService.class);

  @PostConstruct
  protected void startService() throws Exception {
    setTrust();
  }
  
  private void setTrust() {
    String trust = SERVER_DIR + File.separator + "conf" + File.separator + "central.truststore";
    File checkExist = new File(trust);
    if (!checkExist.exists()) {
      mLog.error("SSL trust file was not found; secure transactions will fail.");
    } else {
      // These are process-wide system properties, so they affect every component in this JVM that
      // relies on the default SSL settings.
      System.setProperty("javax.net.ssl.trustStore", trust);
      System.setProperty("javax.net.ssl.trustStorePassword", "TRUSTSTORE_PASSWORD_PLACEHOLDER");
      mLog.info("SSL Truststore has been successfuly loaded.");
    }
  }

}
