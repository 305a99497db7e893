/*
 * Builds e-mail rule configurations, either in code or by unmarshalling XML with Castor, and
 * generates a Drools knowledge base from each list. Each run inserts one EmailContextFact into a
 * fresh stateful session, fires all rules and disposes of the session in finally. The test then
 * reads the fact's matched and deposit flags. The cases cover clauses joined by AND and by OR,
 * case-insensitive domain and subject matching, and the choice among active and inactive rules by
 * priority.
 */
package com.pelvatra.emailspoolerdispatcher.rules.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.TSSEmailRulesConfiguration;
import com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList;
import com.pelvatra.basin.encoding.types.Conjunctions;
import com.pelvatra.emailspoolerdispatcher.rules.models.EmailContextFact;

import java.io.StringReader;

import org.apache.james.mime4j.dom.address.Mailbox;
import org.drools.KnowledgeBase;
import org.drools.runtime.StatefulKnowledgeSession;
import org.exolab.castor.xml.Unmarshaller;
import org.junit.Test;

/**
 * The e-mail rules the dispatcher runs: each active rule of a configuration becomes a Drools rule
 * over the e-mail's sender, subject and body, and the one that fires sets the disposition.
 */
public class KnowledgeBaseGeneratorTest
{
	/**
	 * The name holds an apostrophe and double quotes, so rule generation must cope with quote
	 * characters in a name. AND is set here, so clauses added later must all hold.
	 */
	private static TSSEmailRulesConfiguration rule(final int pPriority, final boolean pActive)
	{
		final TSSEmailRulesConfiguration myRule = new TSSEmailRulesConfiguration();
		myRule.setName("Rule's \"" + pPriority + "\"");
		myRule.setPriority(pPriority);
		myRule.setIsActive(pActive);
		myRule.setConnector(Conjunctions.AND);
		return myRule;
	}

	private static EmailContextFact run(final TSSEmailRulesConfigurationList pRules, final String pFrom,
			final String pSubject) throws Exception
	{
		final EmailContextFact myFact = new EmailContextFact();
		myFact.setFromAddress(new Mailbox(pFrom.substring(0, pFrom.indexOf('@')), pFrom.substring(pFrom.indexOf('@') + 1)));
		myFact.setFromName(pFrom);
		myFact.setSubject(pSubject);
		myFact.setMainMailBody("body");
		// A new knowledge base is generated from the whole list on every call, so runs share no
		// state.
		final KnowledgeBase myBase = KnowledgeBaseGenerator.generateKnowledgeBase(null, pRules);
		final StatefulKnowledgeSession mySession = myBase.newStatefulKnowledgeSession();
		try
		{
			mySession.insert(myFact);
			// The firing rule writes into myFact, which is returned after the session is disposed.
			mySession.fireAllRules();
		}
		finally
		{
			mySession.dispose();
		}
		return myFact;
	}

	@Test
	public void clausesJoinedByAndMustAllHold() throws Exception
	{
		final TSSEmailRulesConfiguration myRule = rule(1, true);
		// The domain "Research.example" and the word "Deposit" are given in a different case than
		// the e-mail below uses, so both clauses must ignore case to match.
		myRule.addSentFromTheFollowingDomains("Research.example");
		myRule.addContainsSpecificWordsInTheSubjectLine("Deposit");
		myRule.setDepositDirectly(true);
		final TSSEmailRulesConfigurationList myRules = new TSSEmailRulesConfigurationList();
		myRules.getTSSEmailRulesConfigurationAsReference().add(myRule);

		final EmailContextFact myMatch = run(myRules, "analyst@research.example", "Please DEPOSIT this");
		assertTrue(myMatch.isMatched());
		assertTrue(myMatch.getIsForceDirectDeposit());
		// Each of these two fails exactly one AND-ed clause: the first the domain, the second the
		// subject word.
		assertFalse(run(myRules, "analyst@elsewhere.example", "Please deposit this").isMatched());
		assertFalse(run(myRules, "analyst@research.example", "Morning call").isMatched());
	}

	@Test
	public void onlyTheActiveRuleOfHighestPriorityFires() throws Exception
	{
		final TSSEmailRulesConfiguration myLow = rule(1, true);
		myLow.setDepositDirectly(true);
		final TSSEmailRulesConfiguration myHigh = rule(10, true);
		myHigh.setInsertIntoLivewire(true);
		final TSSEmailRulesConfiguration myInactive = rule(20, false);
		myInactive.setDepositDirectly(true);
		final TSSEmailRulesConfigurationList myRules = new TSSEmailRulesConfigurationList();
		myRules.getTSSEmailRulesConfigurationAsReference().add(myLow);
		myRules.getTSSEmailRulesConfigurationAsReference().add(myHigh);
		myRules.getTSSEmailRulesConfigurationAsReference().add(myInactive);

		// These rules have no clauses, so any active one matches any e-mail. Priority 10 fires
		// alone, setting only the Livewire flag; priority 1 does not also set direct deposit, and
		// the inactive priority 20 is skipped.
		final EmailContextFact myFact = run(myRules, "anyone@anywhere.example", "Anything");
		assertTrue(myFact.getIsForceLiveWireDeposit());
		assertFalse(myFact.getIsForceDirectDeposit());
	}

	@Test
	public void configurationReadFromItsXmlJoinsClausesByItsConnector() throws Exception
	{
		// The XML sets the same settings through attributes such as is-active and connector. With
		// connector OR, either the domain or the subject word suffices.
		final TSSEmailRulesConfigurationList myRules = (TSSEmailRulesConfigurationList) Unmarshaller.unmarshal(
				TSSEmailRulesConfigurationList.class, new StringReader("<TSSEmailRulesConfigurationList><Name>Rules</Name>"
						+ "<TSSEmailRulesConfiguration priority=\"1\" is-active=\"true\" connector=\"OR\" insert-into-livewire=\"true\">"
						+ "<name>Research or results</name><sent-from-the-following-domains>research.example</sent-from-the-following-domains>"
						+ "<contains-specific-words-in-the-subject-line>results</contains-specific-words-in-the-subject-line>"
						+ "</TSSEmailRulesConfiguration></TSSEmailRulesConfigurationList>"));
		// Matches by the subject word alone, since the domain differs.
		assertTrue(run(myRules, "analyst@elsewhere.example", "Quarterly results").getIsForceLiveWireDeposit());
		// Matches by the domain alone, since the subject lacks "results".
		assertTrue(run(myRules, "analyst@research.example", "Morning call").isMatched());
		assertFalse(run(myRules, "analyst@elsewhere.example", "Morning call").isMatched());
	}
}
