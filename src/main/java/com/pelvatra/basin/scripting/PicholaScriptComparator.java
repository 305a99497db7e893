package com.pelvatra.basin.scripting;

import com.pelvatra.basin.encoding.PicholaScript;
import com.pelvatra.basin.encoding.PicholaScriptList;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A utility class that orders the list of PicholaScript
 * objects provided by the user.
 *
 */
public class PicholaScriptComparator implements Comparator<PicholaScript> 
{
	/**
	 * Sorts the scripts of the given list by their order.
	 */
	public static void orderList(PicholaScriptList pList)
	{
		PicholaScript[] scripts = pList.getPicholaScript();
		Arrays.sort(scripts, new PicholaScriptComparator());
		// Writes the sorted array back into the list.
		pList.setPicholaScript(scripts);
	}
	
	@Override
	public int compare(PicholaScript o1, PicholaScript o2) 
	{
		// Sorts ascending by getOrder: 1 covers the greater case. Equal orders give 0, and
		// Arrays.sort on objects is stable, so those scripts keep their list order.
		int returnVal = 1;

		if (o1.getOrder() < o2.getOrder())
		{
			returnVal = -1;
		}
		else if (o1.getOrder() == o2.getOrder())
		{
			returnVal = 0;
		}

		return returnVal;
	}
}
