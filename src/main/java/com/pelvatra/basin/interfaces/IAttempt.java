/*
 * Serializable unit of work with a replication flag. JAXB cannot bind an interface directly, so it
 * goes through AnyTypeAdapter.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.typeadapter.AnyTypeAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
@XmlJavaTypeAdapter(value = AnyTypeAdapter.class)
public interface IAttempt extends Serializable {

	public void performAttempt() throws Exception;
	public boolean isReplicated();
}
