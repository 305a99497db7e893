/*
 * Empty management interface named by the SEDOL alias service's @Management annotation.
 */
package com.pelvatra.connector.sedol;

public interface SedolAliasServiceMBean
{
}
