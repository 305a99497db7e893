/*
 * Converts MarshalledObject instances to and from XML text with Castor, passing null through as
 * null. copy chains the two conversions to build a new instance by round-tripping through XML.
 */
package com.pelvatra.util;

import com.pelvatra.basin.MarshalledObject;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class CastorUtils
{
	/**
	 * Build a new instance from the specified @to.
	 */
	public static <T extends MarshalledObject> T fromString( String to, Class<T> pClass ) throws MarshalException, ValidationException
	{
		if ( to == null )
		{
			return null;
		}
		// The XML is unmarshalled into the requested class, and marshalling or validation errors
		// propagate to the caller.
		return (T) Unmarshaller.unmarshal( pClass, new StringReader( to ) );
	}

	public static String toString( MarshalledObject mo ) throws MarshalException, ValidationException
	{
		if( mo == null )
		{
			return null;
		}

		StringWriter sw = new StringWriter(); 
		Marshaller.marshal( mo, sw );
		return sw.toString();
	}

	public static <T extends MarshalledObject> T copy( T obj ) throws MarshalException, ValidationException
	{
		// The runtime class of obj is used rather than T's bound, so the copy has the same
		// concrete type as the original.
		return ( obj == null ) ? 
				null : 
				fromString( toString( obj ), (Class<T>) obj.getClass() );
	}
	
}
