package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSConfigurableRulesBasedNotification.
 * 
 */
public class TSSConfigurableRulesBasedNotification extends MarshalledObject implements java.io.Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _version = "1.0";

    /**
     * Ordered list of Rule objects. The List is raw, so element types are checked only where a
     * method casts.
     */
    private java.util.List _ruleList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSConfigurableRulesBasedNotification() {
        super();
        setVersion("1.0");
        // This is a LinkedList, so get(index) walks the nodes. getRule() copying 1,000 rules takes
        // roughly 500,000 node steps in total.
        this._ruleList = new java.util.LinkedList();
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vRule
     */
    public void addRule(
            final com.pelvatra.basin.encoding.Rule vRule)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Nothing here rejects null, and an append never raises the declared
        // IndexOutOfBoundsException.
        this._ruleList.add(vRule);
    } //-- void addRule(com.pelvatra.basin.encoding.Rule) 

    /**
     * 
     * 
     * @param index
     * @param vRule
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRule(
            final int index,
            final com.pelvatra.basin.encoding.Rule vRule)
    throws java.lang.IndexOutOfBoundsException
    {
        // Valid indexes run from 0 to getRuleCount() inclusive. An index equal to the count
        // appends.
        this._ruleList.add(index, vRule);
    } //-- void addRule(int, com.pelvatra.basin.encoding.Rule) 

    /**
     * Method removeAllRule.
     */
    public void removeAllRule()
    {
        this.clearRule();
    } //-- void removeAllRule() 

    /**
     * Method clearRule.
     */
    public void clearRule()
    {
        this._ruleList.clear();
    } //-- void clearRule() 

    /**
     * Method enumerateRule.
     * 
     * @return an Enumeration over all com.pelvatra.basin.encoding.Rule elements
     */
    public java.util.Enumeration enumerateRule()
    {
        // Wraps a live iterator. Adding or removing rules during the enumeration makes the next
        // step fail with ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._ruleList.iterator());
    } //-- java.util.Enumeration enumerateRule() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    public boolean equals(
            final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSConfigurableRulesBasedNotification) {
        
            TSSConfigurableRulesBasedNotification temp = (TSSConfigurableRulesBasedNotification)obj;
            if (this._version != null) {
                if (temp._version == null) return false;
                else if (!(this._version.equals(temp._version))) 
                    return false;
            }
            else if (temp._version != null)
                return false;
            // List equality needs the same rules in the same order, judged by Rule.equals.
            if (this._ruleList != null) {
                if (temp._ruleList == null) return false;
                else if (!(this._ruleList.equals(temp._ruleList))) 
                    return false;
            }
            else if (temp._ruleList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getRule.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the com.pelvatra.basin.encoding.Rule at the
     * given index
     */
    public com.pelvatra.basin.encoding.Rule getRule(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= this._ruleList.size()) {
            // Valid indexes run from 0 to getRuleCount() - 1. The exception thrown here carries no
            // message.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.Rule) _ruleList.get(index);
    } //-- com.pelvatra.basin.encoding.Rule getRule(int) 

    /**
     * Method getRule.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.Rule[] getRule()
    {
        // The returned array is a snapshot of the list, but it shares the Rule objects themselves.
        int size = this._ruleList.size();
        com.pelvatra.basin.encoding.Rule[] mArray = new com.pelvatra.basin.encoding.Rule[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.Rule) _ruleList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.Rule[] getRule() 

    /**
     * Method getRuleAsReference.Returns a reference to
     * '_ruleList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<Rule> getRuleAsReference()
    {
        // The caller gets the live list, and changes made through it alter this object. A non-Rule
        // element added there later causes a ClassCastException in getRule.
        return this._ruleList;
    } //-- java.util.List getRuleAsReference() 

    /**
     * Method getRuleCount.
     * 
     * @return the size of this collection
     */
    public int getRuleCount()
    {
        return this._ruleList.size();
    } //-- int getRuleCount() 

    /**
     * Returns the value of field 'version'.
     * 
     * @return the value of field 'version'.
     */
    public java.lang.String getVersion()
    {
        return this._version;
    } //-- java.lang.String getVersion() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * 
     * 
     * @param vRule
     * @return true if the object was removed from the collection.
     */
    public boolean removeRule(
            final com.pelvatra.basin.encoding.Rule vRule)
    {
        // Removes only the first rule equal to vRule. A false result means none matched and the
        // list is unchanged.
        boolean removed = _ruleList.remove(vRule);
        return removed;
    } //-- boolean removeRule(com.pelvatra.basin.encoding.Rule) 

    /**
     * 
     * 
     * @param index
     * @param vRule
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRule(
            final int index,
            final com.pelvatra.basin.encoding.Rule vRule)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= this._ruleList.size()) {
            // Unlike addRule(int, Rule), an index equal to the count is rejected here. set only
            // replaces an existing entry.
            throw new IndexOutOfBoundsException();
        }
        this._ruleList.set(index, vRule);
    } //-- void setRule(int, com.pelvatra.basin.encoding.Rule) 

    /**
     * 
     * 
     * @param ruleArray
     */
    public void setRule(
            final com.pelvatra.basin.encoding.Rule[] ruleArray)
    {
        //-- copy array
        final int length = ruleArray.length;
        _ruleList.clear();
        
        // The array is read before the list is cleared, so a null array throws before the rules
        // are touched.
        for (int i = 0; i < length; i++) {
            this._ruleList.add(ruleArray[i]);
        }
    } //-- void setRule(com.pelvatra.basin.encoding.Rule[]) 

    /**
     * Sets the value of '_ruleList' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param ruleCollection the List to copy.
     */
    public void setRuleList(
            final java.util.List ruleCollection)
    {
        //-- copy collection
        java.util.List source = new java.util.ArrayList(ruleCollection);
        this._ruleList.clear();
        // The argument is copied before clearing, so the list from getRuleAsReference keeps its
        // rules. A null argument throws before the rules are touched.
        for (int i = 0; i < source.size(); i++) {
            // A non-Rule element throws ClassCastException partway through. The elements copied
            // before it stay in the list.
            this._ruleList.add((com.pelvatra.basin.encoding.Rule)source.get(i));
        }
    } //-- void setRuleList(java.util.List) 

    /**
     * Sets the value of '_ruleList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param ruleCollection the List to set.
     */
    public void setRuleAsReference(
            final java.util.List ruleCollection)
    {
        // The list is held by reference, not copied, so later changes by the caller show up here.
        // Null is stored as given, and list methods then throw NullPointerException.
        this._ruleList = ruleCollection;
    } //-- void setRuleAsReference(java.util.List) 

    /**
     * Sets the value of field 'version'.
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(
            final java.lang.String version)
    {
        // No check is made here. Null is accepted, and equals compares it null-safely.
        this._version = version;
    } //-- void setVersion(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSConfigurableRulesBasedNotification
     */
    public static com.pelvatra.basin.encoding.TSSConfigurableRulesBasedNotification unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor reads the document into a new instance. The class passed in fixes the result
        // type, so the cast holds.
        return (com.pelvatra.basin.encoding.TSSConfigurableRulesBasedNotification) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSConfigurableRulesBasedNotification.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSConfigurableRulesBasedNotification unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
