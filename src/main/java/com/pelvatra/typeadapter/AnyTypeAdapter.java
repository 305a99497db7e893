package com.pelvatra.typeadapter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Lets JAXB bind an interface: the implementation object is passed through as it is, and JAXB
 * writes it by its own class.
 */
public class AnyTypeAdapter extends XmlAdapter<Object, Object>
{
	public Object unmarshal(final Object pValue)	{ return pValue; }
	public Object marshal(final Object pValue)		{ return pValue; }
}
