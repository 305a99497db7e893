package com.pelvatra.basin.encoding;

/**
 * Class TSSCalendarEventType.
 */
public class TSSCalendarEventType implements java.io.Serializable {


	//--------------------------/
	//- Class/Member Variables -/
    //--------------------------/

    /**
     * TypeID - used to map back to the 3 basic calendar events
     * (Earnings|IPO|CEO)
     */
	private java.lang.String _typeID;

    /**
     * Type Name
     */
	private java.lang.String _typeName;


	//----------------/
	//- Constructors -/
	//----------------/

	public TSSCalendarEventType()
	{
		super();
	}

	//-----------/
	//- Methods -/
	//-----------/

    /**
     * Method equals.
     * 
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(java.lang.Object obj)
	{
		if ( this == obj )
			return true;
		
		if ( obj == null )
			return false;
		
		// For another TSSCalendarEventType, typeID and then typeName are compared, and both must
		// match. Two nulls count as equal; a null against a value does not.
		if ( obj instanceof TSSCalendarEventType ) 
		{
			 
			TSSCalendarEventType temp = (TSSCalendarEventType)obj;
			if ( this._typeID != null ) 
			{
				if ( temp._typeID == null ) return false;
				else if ( !(this._typeID.equals(temp._typeID)) ) 
					return false;
			}
			else if ( temp._typeID != null )
				return false;
			
			if ( this._typeName != null ) 
			{
				if ( temp._typeName == null ) return false;
				else if ( !(this._typeName.equals(temp._typeName)) ) 
					return false;
			}
			else if ( temp._typeName != null )
				return false;
			
			return true;
		}
		return false;
	}

    /**
     * Returns the value of field 'typeID'. The field 'typeID' has the
     * following description: TypeID - used to map back to the 3 basic
     * calendar events (Earnings|IPO|CEO)
     *  
     * Returns the value of field 'typeID'.
     */
    public java.lang.String getTypeID()
	{
		return this._typeID;
	}

    /**
     * Returns the value of field 'typeName'. The field 'typeName' has
     * the following description: Type Name
     *  
     * Returns the value of field 'typeName'.
     */
    public java.lang.String getTypeName()
	{
		return this._typeName;
	}

    /**
     * Sets the value of field 'typeID'. The field 'typeID' has the
     * following description: TypeID - used to map back to the 3 basic
     * calendar events (Earnings|IPO|CEO)
     *  
     * 
     * @param typeID the value of field 'typeID'.
     */
    public void setTypeID(java.lang.String typeID)
	{
		// Stored as given. No check limits it to particular values, and null is accepted.
		this._typeID = typeID;
	}

    /**
     * Sets the value of field 'typeName'. The field 'typeName' has
     * the following description: Type Name
     *  
     * 
     * @param typeName the value of field 'typeName'.
     */
    public void setTypeName(java.lang.String typeName)
	{
		this._typeName = typeName;
	}

}
