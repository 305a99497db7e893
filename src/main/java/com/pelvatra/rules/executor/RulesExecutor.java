package com.pelvatra.rules.executor;

import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.rules.listeners.IRulesListener;
import com.pelvatra.rules.model.BaseFact;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.command.CommandFactory;
import org.drools.runtime.StatefulKnowledgeSession;
import org.drools.runtime.StatelessKnowledgeSession;

/**
 * This object is associated with an entry and is responsible for executing
 * rules upon it.
 * 
 */
public class RulesExecutor<E extends BaseFact> {

	private static final Logger mLog = Logger.getLogger(RulesExecutor.class);

	/**
	 * A single fact is wrapped in a one-element list and always runs through the stateless path.
	 */
	public void runRules(E pFact, IRulesListener pListener)
			throws InvalidFieldException {

		Guard.notNull(pFact, "pFact", "E");
		Guard.notNull(pListener, "pListener", "IRulesListener");

		List<E> facts = new LinkedList<E>();

		facts.add(pFact);

		runRules(facts, pListener);
	}

	public void runRules(List<E> pFact, IRulesListener pListener)
			throws InvalidFieldException {
		// runRules always uses a stateless session. The stateful path is reached only through
		// runRulesStateful.
		runRulesStateless(pFact, pListener);
	}

	/**
	 * runRulesStateless
	 * 
	 * This method is used to invoke the Drools engine to execute the rules on
	 * the given facts in a stateless session.
	 * 
	 */
	public void runRulesStateless(List<E> pFact, IRulesListener pListener)
			throws InvalidFieldException {

		Guard.notNull(pFact, "pFact", "List<E>");
		Guard.notNull(pListener, "pListener", "IRulesListener");

		// in case we have no knowledgebase
		if (null == pListener.getKnowledgeBase()) {

			// Without a knowledge base, every fact is marked validated without any rule running.
			// An empty list changes nothing.
			mLog.info("KnowledgeBase is null thus all facts vacuously pass.");

			// for all the facts
			for (E fact : pFact) {
				fact.setValidated(true);
			}

		}
		// otherwise proceed as normal
		else {

			// Build executors from the knowledge base
			StatelessKnowledgeSession anRSession = pListener
					.getKnowledgeBase().newStatelessKnowledgeSession();

			// issue insert(fact) commands for each fact
			anRSession.execute(CommandFactory.newInsertElements(pFact));

		}

	}

	/**
	 * runRulesStateful
	 * 
	 * This method is used to invoke the Drools engine to execute the rules on
	 * a single fact in a stateful session.
	 * 
	 */
	public void runRulesStateful(E pFact, IRulesListener pListener)
			throws InvalidFieldException {
		// Arrays.asList gives a fixed-size list holding only this fact.
		runRulesStateful(Arrays.asList(pFact), pListener);
	}

	/**
	 * runRulesStateful
	 * 
	 * This method is used to invoke the Drools engine to execute the rules on
	 * the given facts in a stateful session, using the listener's agenda
	 * group.
	 * 
	 */
	public void runRulesStateful(List<E> pFact, IRulesListener pListener)
			throws InvalidFieldException {

		Guard.notNull(pFact, "pFact", "List<E>");
		Guard.notNull(pListener, "pListener", "IRulesListener");

		// in case we have no knowledgebase, all facts vacuously pass as in the stateless path
		if (null == pListener.getKnowledgeBase()) {
			runRulesStateless(pFact, pListener);
			return;
		}

		// Build executors from the knowledge base
		StatefulKnowledgeSession anRSession = pListener.getKnowledgeBase()
				.newStatefulKnowledgeSession();
		try {

		// for all the entries in the list, put them in the session
		for (E fact : pFact) {
			// All facts are inserted before any group gets focus. Rules fire only when
			// fireAllRules runs.
			anRSession.insert(fact);
		}

		// get the agenda group name
		String agendaGroupName = pListener
				.getAgendaGroupName();

		// push the summation agenda group first so it runs after the main group
		anRSession.getAgenda().getAgendaGroup(
				agendaGroupName + "_Summation").setFocus();

		// The listener's group names must follow the pattern name and name_Summation, or the
		// focused groups hold no rules.
		anRSession.getAgenda().getAgendaGroup(
				agendaGroupName).setFocus();
		// Fires until both focused groups have no more activations.
		anRSession.fireAllRules();
		} finally {
			anRSession.dispose();
		}

	}

}
