/*
 * Checks that a JSON permission rule listing View and Edit becomes Drools rules that decide update
 * facts but not delete facts. Gson parses the rule, KnowledgeBaseGenerator compiles it, and a
 * stateless session then runs over an update fact and a delete fact for the same note by the same
 * user.
 */
package com.pelvatra.rules.entry.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.rules.entry.model.EntryFact;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.drools.KnowledgeBase;
import org.drools.command.CommandFactory;
import org.junit.Test;

/**
 * The entry permission rules: the administrator's JSON rules become Drools rules over the entry
 * being edited or deleted.
 */
public class KnowledgeBaseGeneratorTest
{
	@Test
	public void onlyTheEditAndDeleteActionsOfARuleBecomeOperations() throws Exception
	{
		// "View" has no operation: the rule stands for edits alone
		final KnowledgeBase myBase = KnowledgeBaseGenerator.generateKnowledgeBase(null, new Gson().fromJson(
				"{Rules:[{Name:'No edits of my notes',Enabled:true,Result:false,Actions:['View','Edit'],"
						+ "Conditions:[{ID:'" + KnowledgeBaseGenerator.ISME_ID + "'}]}]}", JSONEntryRules.class));
		final TSSEntry myNote = new TSSEntry();
		myNote.setTSSEntryVersion(new TSSEntryVersion());
		myNote.getTSSEntryVersion().setSubmitterID("user");
		// Every method called on this proxy context returns null.
		final IAPIContext myContext = (IAPIContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IAPIContext.class }, (p, m, a) -> null);
		final EntryFact myEdit = new EntryFact(myContext, myNote, "user", GuardedOperation.Update);
		final EntryFact myDelete = new EntryFact(myContext, myNote, "user", GuardedOperation.Delete);
		myBase.newStatelessKnowledgeSession().execute(CommandFactory.newInsertElements(Arrays.asList(myEdit, myDelete)));
		// The rule's Result:false becomes the edit fact's result.
		assertTrue(myEdit.hasResult() && !myEdit.getResult());
		// Delete is not among the rule's actions, so nothing sets a result on this fact.
		assertFalse(myDelete.hasResult());
	}
}
