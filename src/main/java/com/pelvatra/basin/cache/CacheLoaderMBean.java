/*
 * An empty interface with no members, so it places no requirements on an implementer.
 */
package com.pelvatra.basin.cache;

public interface CacheLoaderMBean {

}
