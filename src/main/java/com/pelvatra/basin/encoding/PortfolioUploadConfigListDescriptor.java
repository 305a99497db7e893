/*
 * Tells Castor how PortfolioUploadConfigList maps to XML: a PortfolioUploadConfigList element in
 * the portfolio namespace containing a sequence of zero or more PortfolioUploadConfig child
 * elements. The constructor builds the only field descriptor, whose handler connects Castor to the
 * list's array getter and single-item add method. The getters report the fixed Java class, element
 * name and namespace, and the descriptor serves as its own type validator.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class PortfolioUploadConfigListDescriptor extends XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    private String nsURI = "http://www.pelvatra.com/schema/basin-config/portfolio";
    private String xmlName = "PortfolioUploadConfigList";
    private XMLFieldDescriptor identity;
    /**
     * Matches the child element name passed to the field descriptor in the constructor.
     */
    public static final String PORTFOLIOUPLOADCONFIG = "PortfolioUploadConfig";

    public PortfolioUploadConfigListDescriptor() {
        elementDefinition = true;
        // Children are read and written as an ordered sequence.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc           = null;
        FieldHandler                 handler        = null;
        FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _portfolioUploadConfigList
        desc =
                new XMLFieldDescriptorImpl(
                        com.pelvatra.basin.encoding.PortfolioUploadConfig.class,
                        "_portfolioUploadConfigList",
                        "PortfolioUploadConfig",
                        NodeType.Element);
        // Connects Castor to the list object: reading the field yields the array copy, and setting
        // it appends a single item.
        handler =
                new XMLFieldHandler() {
                    // Castor iterates the returned array when writing, emitting one child element
                    // per entry.
                    public Object getValue(
                            Object object)
                            throws IllegalStateException {
                        PortfolioUploadConfigList target = (PortfolioUploadConfigList) object;
                        return target.getPortfolioUploadConfig();
                    }


                    // Castor calls this once for each child element it reads, and appending keeps
                    // the document order. Any failure is rethrown as an IllegalStateException that
                    // keeps only the original exception's text.
                    public void setValue(
                            Object object,
                            Object value)
                            throws IllegalStateException, IllegalArgumentException {
                        try {
                            PortfolioUploadConfigList target = (PortfolioUploadConfigList) object;
                            target.addPortfolioUploadConfig((com.pelvatra.basin.encoding.PortfolioUploadConfig) value);
                        } catch (Exception ex) {
                            throw new IllegalStateException(ex.toString());
                        }
                    }


                    // Supplies an empty config for Castor to fill from the child element before
                    // passing it to setValue.
                    public Object newInstance(
                            Object parent) {
                        return new com.pelvatra.basin.encoding.PortfolioUploadConfig();
                    }


                };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/basin-config/portfolio");
        // Marks the field as repeating, so Castor hands over one value per element instead of one
        // value for the whole field.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _portfolioUploadConfigList
        fieldValidator = new FieldValidator();
        // A minimum of 0 lets a list with no children validate; no maximum is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.PortfolioUploadConfigListDescriptor()


    public AccessMode getAccessMode() {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode()

    public ClassDescriptor getExtends() {
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends()

    /**
     * identity is never assigned, so this returns null.
     */
    public FieldDescriptor getIdentity() {
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    public Class getJavaClass() {
        return com.pelvatra.basin.encoding.PortfolioUploadConfigList.class;
    } //-- java.lang.Class getJavaClass()

    public String getNameSpacePrefix() {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix()

    public String getNameSpaceURI() {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI()

    /**
     * Returning this makes validation use the field validators registered in the constructor.
     */
    public TypeValidator getValidator() {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator()

    public String getXMLName() {
        return xmlName;
    } //-- java.lang.String getXMLName()

    public boolean isElementDefinition() {
        return elementDefinition;
    } //-- boolean isElementDefinition()

}
