package com.pelvatra.basin.rixml.etl;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * A Morgan Stanley RiXML document: a PGP-encrypted and signed zip holding the RiXML file and the
 * research PDF, unpacked as MSDocument unpacks it. loadDOM reads the RiXML of one component.
 */
public class MSRiXMLDocument extends MSDocument {

	public MSRiXMLDocument(String pFilepath) {
		super(pFilepath);
	}

	/**
	 * The parser is not namespace aware, so the callers' plain XPath expressions
	 * ("/Research/Product/...") match RiXML elements that sit in the default namespace.
	 */
	public static Document loadDOM(InputStream pStream) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		return builder.parse(pStream);
	}
}
