package com.pelvatra.basin.api;

/**
 * The value is held as a String. Its definition is held as an ID and is also returned as an
 * IAttributeDef.
 */
public interface IAttribute extends ITamaleObject {

    /**
     * @return the Value
     */
    public String GetValue();

    /**
     * @param value
     *            the Value to set
     */
    public void SetValue(String value);

    /**
     * @return the AttributeDefinitionID
     */
    public String GetAttributeDefinitionID();

    /**
     * @param attrDefinitionID
     *            the AttributeDefinitionID to set
     */
    public void SetAttributeDefinitionID(String attrDefinitionID);

    /**
     * @return the AttributeDefinition
     */
    public IAttributeDef GetAttributeDefinition();
}
