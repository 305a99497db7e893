/*
 * Orders TSSLastOperation items in ascending order by the integer type code of their last
 * operation; equal types compare as zero.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.encoding.TSSLastOperation;

import java.util.Comparator;

public class LastOperationOperationComparator implements Comparator<TSSLastOperation>
{
    @Override
    public int compare(TSSLastOperation o1, TSSLastOperation o2)
    {
        return new Integer(o1.getLastOperation().getType()).
            compareTo(new Integer(o2.getLastOperation().getType()));
    }
}
