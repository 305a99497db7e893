package com.pelvatra.rules.listeners;

import com.pelvatra.rules.exceptions.RulesException;

/**
 *Factory for RulesListener classes
 */
public class RulesListenerFactory
{
     /**
      * Holds whichever listener was set last. setIRulesListener can replace it at any time,
      * including with null.
      */
     private static IRulesListener mListener = null;
     
     /**
      * @return the current rules listener, creating the entry permissions listener if none is set
      * @throws RulesException
      * @throws Exception
      */
     public static IRulesListener getInstanceOfEntryRulesListener() throws RulesException,Exception
     {
     	if (null == mListener)
        {
        	// Used only when nothing has been set; this starts the entry permissions singleton.
        	mListener = RulesEntryPermissionsListener.getInstance();
        }
        
        return mListener;
     }
     
     /**
      * 
      * @param pListener = rules listener to use
      */
     public static void setIRulesListener(IRulesListener pListener)
     {
     	mListener = pListener;
     }

     /**
      * 
      * @return = return rules listener 
      */
     public static IRulesListener getIRulesListener()
     {
     	return mListener;
     }
}
