/*
 * Criteria are built with a small helper and wrapped in CriteriaQueryImpl or AndQueryImpl. The
 * tests compare the HibernateQuery each produces, both its where clause text and its positional
 * parameter values, with exact expected strings. The last test uses match to run a LIKE criterion
 * in memory against a TSSEntity instead.
 */
package com.pelvatra.basin.query.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.TSSAndQuery;
import com.pelvatra.basin.encoding.TSSCriteriaQuery;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.types.TSSCriteriaQueryComparisonType;
import com.pelvatra.basin.query.intf.HibernateQuery;

import java.util.Date;

import org.junit.Test;

/**
 * The SQL conditions and parameters that structured queries (/svc/Query) hand to Hibernate.
 */
public class CriteriaQueryTest
{
	private static TSSCriteriaQuery criteria(final String pField, final String pValue, final TSSCriteriaQueryComparisonType pComparison)
	{
		final TSSCriteriaQuery myQuery = new TSSCriteriaQuery();
		myQuery.setField(pField);
		myQuery.setValue(pValue);
		myQuery.setComparison(pComparison);
		return myQuery;
	}

	/**
	 * Parameters are read by position; index 0 belongs to the first ? in the where clause.
	 */
	private static Object parameter(final HibernateQuery pQuery, final int pIndex)
	{
		return pQuery.getQueryParameters().get(pIndex).getParamValue();
	}

	@Test
	public void comparisonsBecomeConditionsWithPositionalParameters()
	{
		// Both sides are upper-cased so case is ignored, and "acme" gets a trailing % so it
		// matches as a prefix.
		HibernateQuery myQuery = new CriteriaQueryImpl(criteria("e.name", "acme", TSSCriteriaQueryComparisonType.LIKE)).getHibernateQuery();
		assertEquals("UPPER(e.name) LIKE UPPER(?)", myQuery.getWhereClause());
		assertEquals("acme%", parameter(myQuery, 0));

		myQuery = new CriteriaQueryImpl(criteria("e.name", "Acme", TSSCriteriaQueryComparisonType.EQUALSIGNORECASE)).getHibernateQuery();
		// The expected clause has a space before (?); the comparison is exact text, so that space
		// matters.
		assertEquals("UPPER(e.name) = UPPER (?)", myQuery.getWhereClause());

		// A field named like a date takes a number as epoch milliseconds.
		myQuery = new CriteriaQueryImpl(criteria("v.submitted_date", "1000", TSSCriteriaQueryComparisonType.GREATERTHANOREQUAL)).getHibernateQuery();
		assertEquals("v.submitted_date >= ?", myQuery.getWhereClause());
		// The string "1000" becomes new Date(1000), one second after the epoch, rather than
		// staying text.
		assertEquals(new Date(1000), parameter(myQuery, 0));

		// Without a comparison the criterion is an equality.
		myQuery = new CriteriaQueryImpl(criteria("e.id", "x", null)).getHibernateQuery();
		assertEquals("e.id = ?", myQuery.getWhereClause());
	}

	@Test
	public void anAndQueryJoinsItsCriteriaWithTheirParametersInOrder()
	{
		final TSSAndQuery myAnd = new TSSAndQuery();
		myAnd.addTSSCriteriaQuery(criteria("e.name", "acme", TSSCriteriaQueryComparisonType.LIKE));
		myAnd.addTSSCriteriaQuery(criteria("e.is_public", "true", TSSCriteriaQueryComparisonType.NOTEQUAL));
		final HibernateQuery myQuery = new AndQueryImpl(myAnd).getHibernateQuery();
		// Each criterion gets its own parentheses and the conjunction one more pair. Parameters
		// keep criterion order, so the LIKE value is index 0 and the NOTEQUAL value index 1.
		assertEquals("((UPPER(e.name) LIKE UPPER(?)) AND (e.is_public <> ?))", myQuery.getWhereClause());
		assertEquals("acme%", parameter(myQuery, 0));
		// This value stays the string "true"; only the date-named field above was converted.
		assertEquals("true", parameter(myQuery, 1));
	}

	@Test
	public void likeInMemoryMatchesTheStartOfALaterWord() throws Exception
	{
		final TSSEntity myEntity = new TSSEntity();
		myEntity.setName("Acme Holdings");
		// "hold" matches "Holdings", the second word of "Acme Holdings", in a different case. So
		// the in-memory LIKE is not only a prefix of the whole name.
		assertTrue(new CriteriaQueryImpl(criteria("name", "hold", TSSCriteriaQueryComparisonType.LIKE)).match(myEntity));
	}
}
