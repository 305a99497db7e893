/*
 * Replaces an owner's whole attribute set with a new one as a replicated attempt. The constructor
 * checks the owner ID and keeps the list. performAttempt checks each incoming attribute's
 * definition ID and attribute ID and rejects the set if either repeats. Only then does it clear
 * the owner's existing attributes and insert the new ones in a single call. getResult always
 * returns a new empty list.
 */
package com.pelvatra.basin.attribute.attempt;

import com.pelvatra.basin.attribute.AttributeEntityBeanHib;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * AttributeSetUpdateAttempt: Replace the current set of attributes for the item with a new set.
 * 
 * Existing attributes are completely removed and new ones are inserted. 
 * 
 * Incoming attributes: a list of TSSAttribute
 */
public class AttributeSetUpdateAttempt implements IAttempt
{
    private List mResult;
    
    private String mOwnerID;
    private List<TSSAttribute> mNewAttributes;
    
    public AttributeSetUpdateAttempt(List<TSSAttribute> pNewAttributes, String pOwnerID)
    throws Exception
    {
        Guard.checkID(pOwnerID, "OwnerID", "TSSAttribute");
        
        mNewAttributes = pNewAttributes;
        mOwnerID = pOwnerID;
    }

    public void performAttempt() 
    throws Exception
    {
        // A null or empty list does nothing, so the owner's existing attributes stay in place
        // rather than being cleared.
        if (mNewAttributes != null && mNewAttributes.size() > 0)
        {
            //check for dups
            Set<String> attrDefIds = new HashSet<String>();
            Set<String> attrIds = new HashSet<String>();
            for (TSSAttribute attr : mNewAttributes)
            {
                Guard.checkID(
                    attr.getAttributeDefinitionID(), 
                    "AttributeDefinitionID", "TSSAttribute"
                );                
                // Set.add returns false when the ID is already present, so two attributes that
                // share one definition ID fail here before anything is written.
                if (!attrDefIds.add(attr.getAttributeDefinitionID()))
                {
                    throw new InvalidFieldException(
                        "AttributeDefinitionID",
                        "TSSAttribute",
                        "Duplicate AttributeDefinitionID in attribute set."
                    );
                }
                
                Guard.checkID(attr.getAttributeID(), "AttributeID", "TSSAttribute");
                // Each attribute ID must also be unique within the set; both checks run per
                // attribute, so the first repeat of either kind stops the loop.
                if (!attrIds.add(attr.getAttributeID()))
                {
                    throw new InvalidFieldException(
                        "AttributeID",
                        "TSSAttribute",
                        "Duplicate AttributeID in attribute set."
                    );
                }
            }
            
            // Reached only after every attribute passed both checks, so a rejected set leaves
            // stored data unchanged.
            AttributeEntityBeanHib.clearAllAndThenInsert(mNewAttributes, mOwnerID);
        }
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
