/*
 * Declares no operations; SSLCertificatesService names it as its management interface.
 */
package com.pelvatra.basin.config;

public interface SSLCertificatesServiceMBean {

}
