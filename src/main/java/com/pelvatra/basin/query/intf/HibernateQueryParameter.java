/*
 * Mutable holder for one value bound to a positional '?'; HibernateQuery binds these in list
 * order.
 */
package com.pelvatra.basin.query.intf;

public class HibernateQueryParameter {
    private Object paramValue;

    public HibernateQueryParameter() {
    }

    public HibernateQueryParameter(Object paramValue) {
	this.paramValue = paramValue;
    }

    public Object getParamValue() {
	return paramValue;
    }

    public void setParamValue(Object paramValue) {
	this.paramValue = paramValue;
    }
}
