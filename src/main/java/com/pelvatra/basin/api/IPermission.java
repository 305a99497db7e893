/*
 * Marks a named object as a permission; it adds no methods.
 */
package com.pelvatra.basin.api;

public interface IPermission extends INamedObject {

}
