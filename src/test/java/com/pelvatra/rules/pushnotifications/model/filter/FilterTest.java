/*
 * Tests Filter, which is built from a Rule. The first test unmarshals a rule configuration with
 * Castor and checks how Filter reads its notification type, entry filter and action choices. The
 * second calls filter with each matching operation over the same list of note entities.
 */
package com.pelvatra.rules.pushnotifications.model.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.TSSConfigurableRulesBasedNotification;
import com.pelvatra.basin.encoding.types.MatchingOperations;

import java.io.StringReader;
import java.util.Arrays;

import org.exolab.castor.xml.Unmarshaller;
import org.junit.Test;

/**
 * A push-notification rule as the configuration file holds it, and the matching operations its
 * filters apply.
 */
public class FilterTest
{
	/**
	 * Namespace of the rule's own elements; the root, version, rule and TSSRecipient elements stay
	 * unqualified in the XML below.
	 */
	private static final String R = "http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification";

	@Test
	public void ruleReadFromItsConfigurationKeepsItsActionChoices() throws Exception
	{
		final TSSConfigurableRulesBasedNotification myConfig = (TSSConfigurableRulesBasedNotification) Unmarshaller.unmarshal(
				TSSConfigurableRulesBasedNotification.class, new StringReader(
						"<TSSConfigurableRulesBasedNotification xmlns:r=\"" + R + "\"><version>1.0</version><rule>"
						+ "<r:Name>Team mail</r:Name><r:NotificationType>PUSH</r:NotificationType><r:TSSEntryFilter>"
						+ "<r:ApplyToOriginalDeposit>true</r:ApplyToOriginalDeposit></r:TSSEntryFilter><r:TSSRuleActionDetail>"
						+ "<r:EmailDisposition>GROUP</r:EmailDisposition><r:NotificationBody>FULL THREAD</r:NotificationBody>"
						+ "<r:SecureEmail>YES</r:SecureEmail><TSSRecipient><r:RecipientName>Research</r:RecipientName>"
						+ "<r:RecipientType>TEAM</r:RecipientType></TSSRecipient></r:TSSRuleActionDetail></rule>"
						+ "</TSSConfigurableRulesBasedNotification>"));
		// The one rule element yields exactly one rule.
		assertEquals(1, myConfig.getRuleAsReference().size());
		final Filter myFilter = new Filter(myConfig.getRuleAsReference().get(0), null);
		assertTrue(myFilter.isPushNotification());
		// The entry filter sets only ApplyToOriginalDeposit, and Filter reports that as applying
		// to creation and not to update.
		assertTrue(myFilter.isAppliedToCreate());
		assertFalse(myFilter.isAppliedToUpdate());
		assertTrue(myFilter.isGroupEmail());
		assertTrue(myFilter.isFullThread());
		assertTrue(myFilter.isSecureEmail());
		assertEquals("Research", myFilter.getRecipients().get(0).getRecipientName());
		// RecipientType TEAM reads back as type code 1.
		assertEquals(1, myFilter.getRecipients().get(0).getRecipientType().getType());
	}

	@Test
	public void entityMatchersCompareTheNotesEntitiesWithTheRulesValues() throws Exception
	{
		// An empty Rule is enough here, since filter takes both lists as arguments.
		final Filter myFilter = new Filter(new com.pelvatra.basin.encoding.Rule(), null);
		final java.util.List<String> myNote = Arrays.asList("Uncategorized", "Administrator");
		// ANY_OF holds when the rule's values share at least one with the note's, here
		// Administrator.
		assertTrue(myFilter.filter(MatchingOperations.ANY_OF, myNote, Arrays.asList("Administrator", "Other")));
		assertFalse(myFilter.filter(MatchingOperations.ANY_OF, myNote, Arrays.asList("Other")));
		// ALL_OF needs every rule value among the note's; Other is missing on the next line, so it
		// fails.
		assertTrue(myFilter.filter(MatchingOperations.ALL_OF, myNote, Arrays.asList("Administrator", "Uncategorized")));
		assertFalse(myFilter.filter(MatchingOperations.ALL_OF, myNote, Arrays.asList("Administrator", "Other")));
		// NONE_OF holds only while no rule value is among the note's.
		assertTrue(myFilter.filter(MatchingOperations.NONE_OF, myNote, Arrays.asList("Other")));
		assertFalse(myFilter.filter(MatchingOperations.NONE_OF, myNote, Arrays.asList("Uncategorized")));
	}
}
