/*
 * Deletes every stored attribute of one owner as a replicated attempt: the constructor checks the
 * owner ID, performAttempt clears that owner's attributes through the entity bean, and runAttempt
 * runs it and returns an empty list.
 */
package com.pelvatra.basin.attribute.attempt;

import com.pelvatra.basin.attribute.AttributeEntityBeanHib;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Removes all attributes of the given owner.
 */
public class AttributeDeleteAttempt implements IAttempt
{
	private String mOwnerID;
	private List<TSSAttribute> mAttributes;

	private static Logger mLog = Logger.getLogger(AttributeDeleteAttempt.class);
	
	public AttributeDeleteAttempt(List<TSSAttribute> pAttributes, String pOwnerID)
	throws Exception
	{
		// The owner ID is checked here, before any delete can be attempted.
		Guard.checkID(pOwnerID, "OwnerID", "TSSAttribute");
		
		mAttributes = pAttributes;
		mOwnerID = pOwnerID;
	}
	
	public void performAttempt() 
	throws Exception
	{
		// The attribute list kept by the constructor is not used; the clear works on the owner ID
		// alone.
		AttributeEntityBeanHib.clearAttributes(mOwnerID);
	}
	
    public List runAttempt() 
    throws Exception
    {
        performAttempt();
        return getResult();
    }

	public List getResult()
	{
	    return new LinkedList();
	}

    public boolean isReplicated()
    {
        return true;
    }
}
