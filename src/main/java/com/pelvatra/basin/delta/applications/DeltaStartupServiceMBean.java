/*
 * Empty interface that DeltaStartupService implements; it declares no operations.
 */
package com.pelvatra.basin.delta.applications;

public interface DeltaStartupServiceMBean
{ 
}
