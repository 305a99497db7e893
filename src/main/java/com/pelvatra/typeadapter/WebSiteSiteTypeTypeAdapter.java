package com.pelvatra.typeadapter;

import com.pelvatra.basin.encoding.types.WebSiteSiteTypeType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Lets JAXB (the SOAP operations that take a TSSWebPortalConfig) carry a web site's type as its
 * text, e.g. "Website"; an unknown text is refused by WebSiteSiteTypeType.valueOf.
 */
public class WebSiteSiteTypeTypeAdapter extends XmlAdapter<String, WebSiteSiteTypeType>
{
	public WebSiteSiteTypeType unmarshal(final String pValue)	{ return pValue == null ? null : WebSiteSiteTypeType.valueOf(pValue); }
	public String marshal(final WebSiteSiteTypeType pValue)		{ return pValue == null ? null : pValue.toString(); }
}
