/*
 * Turns rules JSON into a compiled Drools KnowledgeBase. The stream overload parses the JSON with
 * Gson into JSONEntryRules, generateRules writes DRL text into one StringBuilder, and the other
 * overload compiles that text, throwing RulesException when the builder reports errors. The DRL is
 * the classpath prefix resource, then one rule per enabled JSONRule, then the suffix resource.
 * Each rule matches an EntryFact whose operation comes from the rule's actions. The clause helpers
 * append conditions through a shared Formatter, each exception is emitted as the inverted form of
 * the same clause, and all clauses are joined with AND.
 */
package com.pelvatra.rules.entry.generator;

import com.google.gson.Gson;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.rules.exceptions.RulesException;
import com.pelvatra.util.Guid;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;
import org.drools.KnowledgeBaseFactory;
import org.drools.builder.KnowledgeBuilder;
import org.drools.builder.KnowledgeBuilderFactory;
import org.drools.builder.ResourceType;
import org.drools.io.ResourceFactory;

public class KnowledgeBaseGenerator 
{  
    // -----------------------------------------------------------------------    
    private static Logger mLog = Logger.getLogger(KnowledgeBaseGenerator.class);

    // file name in .jar
    public static final String DATA_LOCATION = "/com/pelvatra/rules/entry/generator/rulesdata/";
    public static final String PREFIX_RULES = "prefix.drl.rulesdata";
    public static final String SUFFIX_RULES = "suffix.drl.rulesdata";
    
    // Condition IDs
    public static final String ADHOC_ID = "4b117a7d052341bea2d3a36a2638a7e8";
    /**
     * Each constant is compared with condition.ID lowercased, so an ID written in upper case in
     * the JSON still matches; the constants themselves must stay lowercase.
     */
    public static final String ENTRYTYPE_ID = "8a7d00da51cd4859b79b1a0365fb7498";
    public static final String MYTEAM_ID = "003ed0d8e6f44b8592787931bd27f3e6";
    public static final String SUBMITTEDDATE_ID = "e49eaeb8b07e4d42a9c4157bf2cdc03a";
    public static final String USER_ID = "ea85d20bb9d24a99b92aa8ee547f4165";
    public static final String ISONTEAM_ID = "5070b6863ef346c18b5ded2a164139d3";
    public static final String ISME_ID = "c10e0ecedf914151bd318f7232b4b857";
    
    
    /**
     * Decodes the stream with the platform default charset and leaves closing it to the caller;
     * JSON keys map onto the public fields of JSONEntryRules by name.
     */
    public static KnowledgeBase generateKnowledgeBase(IAPIContext pAPIContext, InputStream pRulesJSON) throws RulesException
    {
        Gson gson = new Gson();
        JSONEntryRules rulesJSON = gson.fromJson(new InputStreamReader(pRulesJSON), JSONEntryRules.class);  
        
        return (generateKnowledgeBase(pAPIContext, rulesJSON));
    }
   
    /**
     * Compiles the generated DRL; any Drools build error becomes a RulesException carrying the
     * builder's error text, so no partly built base is returned.
     */
    public static KnowledgeBase generateKnowledgeBase(IAPIContext pAPIContext, JSONEntryRules pRulesJSON) throws RulesException
    {
		try
		{
	        KnowledgeBuilder kbuilder = KnowledgeBuilderFactory.newKnowledgeBuilder();
	        Reader rules = generateRules(pAPIContext, pRulesJSON); 

	        kbuilder.add(ResourceFactory.newReaderResource(rules), ResourceType.DRL);

	        KnowledgeBase kBase = KnowledgeBaseFactory.newKnowledgeBase();
	        kBase.addKnowledgePackages(kbuilder.getKnowledgePackages());

	        if ( kbuilder.hasErrors() ) 
	        {
	            mLog.error(kbuilder.getErrors().toString());
	            throw new RulesException(kbuilder.getErrors().toString());
	        }
	        
	        mLog.info("Rules files loaded successfully.");
	        return kBase;
		}
		catch (Throwable pEx)
		{
			throw pEx;
		}
    }
    
    /**
     * Builds the full DRL text in memory and returns it as a Reader; any failure, including
     * reading the prefix or suffix resource, is logged and wrapped in a RulesException.
     */
    protected static Reader generateRules(IAPIContext pAPIContext, JSONEntryRules pEntryRules) throws RulesException
    {
        try
        {
            // Use a Builder in case the rules are somewhat large.
            final StringBuilder sb = new StringBuilder(5000);
            // The Formatter appends straight into sb, so its output interleaves correctly with the
            // prefix and suffix text copied directly into sb.
            final Formatter formatter = new Formatter (sb, Locale.US);
            
            // prefix declarations/includes
            copyInputStreamToStringBuilder(sb, ResourceFactory.newClassPathResource(PREFIX_RULES).getInputStream());
                        
            // Loop and configure each rule by the Basin rule JSON contents.
            int salience = 900;
            // Salience falls by one per enabled rule only, so earlier rules in the JSON get higher
            // priority and fire first: the first enabled rule gets 900, the second 899.
            for(JSONRule rule:pEntryRules.Rules) 
            {            	
            	// Disabled rules are skipped
            	if (rule.Enabled==false)
            	{
            		continue;
            	}
            	
            	// A unique suffix keeps the generated rule names distinct
                final String ruleNameUUID = Guid.generateGUID(rule);
            	
            	// Rule names can contain quote and other special characters. Need to filter these out.
            	String ruleName = rule.Name.replaceAll("[\"'<>%$&\\\\]*", "");

                // The cleaned name sits inside single-quoted literals here and in the then block;
                // for example Bob's <rule> becomes Bobs rule, so no quote can end a literal early.
                formatter.format("rule '%s__%s'%n", ruleName, ruleNameUUID)
                         .format  ("dialect 'mvel'%n" +
                                    "salience %d%n",
                                    salience--)      // unique salience per rule
                         .format("no-loop%n" +
                                 "when%n" +
                                 "    $entry : EntryFact(%n" +
                                 "        operation in (");

                // i counts only the actions emitted, so commas fall between mapped operations:
                // Actions Edit, View, Delete yields
                // GuardedOperation.Update,GuardedOperation.Delete. Actions other than Edit and
                // Delete are ignored, and if none match the list stays empty.
                int i=0;
                for(String action:rule.Actions)
                {
                    if (action.equals("Edit"))
                    {
                        if (i++>0) { formatter.format(","); }
                        formatter.format("GuardedOperation.Update");
                    }
                    else if (action.equals("Delete"))
                    {
                        if (i++>0) { formatter.format(","); }
                        formatter.format("GuardedOperation.Delete");
                    }
                }

                formatter.format(")%n");
                    
                // Add conditions for both Conditions and Exceptions of the rule which are mirrored outcomes.
                // The first group adds constraints inside EntryFact(...), the second adds eval statements after it.
                clauseIsMe(rule.Conditions, formatter, false);
                clauseEntryType(rule.Conditions, formatter, false);
                clauseUser(rule.Conditions, formatter, false);
                // Exceptions reuse the same helpers with inversion, so in becomes not in and ==
                // true becomes == false; since all clauses are ANDed, the rule fires only when
                // every condition holds and no exception does.
                clauseIsMe(rule.Exceptions, formatter, true);
                clauseEntryType(rule.Exceptions, formatter, true);
                clauseUser(rule.Exceptions, formatter, true);
                // Closes the EntryFact pattern; the eval clauses that follow must stay after this
                // line because they call methods on $entry rather than being field constraints.
                formatter.format("    )");
                clauseSubmittedDate(rule.Conditions, formatter, false);
                clauseIsOnMyTeam(rule.Conditions, formatter, false);
                clauseIsOnTeam(rule.Conditions, formatter, false);
                clauseAdHoc(rule.Conditions, formatter, false);
                clauseSubmittedDate(rule.Exceptions, formatter, true);
                clauseIsOnMyTeam(rule.Exceptions, formatter, true);
                clauseIsOnTeam(rule.Exceptions, formatter, true);
                clauseAdHoc(rule.Exceptions, formatter, true);
                
                
  
                // The then block logs and reports the cleaned rule name, then sets the rule's
                // Result on the fact.
                formatter.format("%n" +
                         "then%n" +
                         "    Logger.getLogger('%s').info('Fired.')%n", ruleName)
                        .format("    $entry.ruleFired('%s')%n", ruleName)
                        .format("    $entry.setResult(%s)%n",String.valueOf(rule.Result));
                // drools.halt stops the engine from firing further rules, so a lower-salience rule
                // cannot overwrite this result.
                if (rule.StopProcessing || (rule.Result == false))
                {
                    // A rule that returns false always prevents any further processing
                    formatter.format("    drools.halt()%n"); 
                }
                        formatter.format("end%n%n%n");
            }
            
            // suffix declarations/includes
            copyInputStreamToStringBuilder(sb, ResourceFactory.newClassPathResource(SUFFIX_RULES).getInputStream());
            
            // Logs the complete generated DRL at info level, showing the exact text that gets
            // compiled.
            mLog.info(sb.toString());
            
            // -----------------------------------------------------------------------
            return new StringReader(sb.toString());
            
        }
        catch (Exception pEx)
        {
            mLog.error("Unexpected error", pEx);
            throw new RulesException(pEx);
        }
                
    }
    
    /**
     * Adds a userIsMe constraint inside the EntryFact pattern for each matching condition;
     * repeated conditions add repeated constraints, and null entries in the array are skipped.
     */
    private static void clauseIsMe(final JSONRuleConditions[] pConditions, final Formatter pFormatter, final boolean pIsResultInverted)
    {
        for(JSONRuleConditions condition:pConditions) 
        {
            if (condition != null && ISME_ID.equals(condition.ID.toLowerCase() ))
            {                
                pFormatter.format(",%n        userIsMe == %s", pIsResultInverted ? "false" : "true");
            }
            
        }
    }
    
    
    /**
     * Emits entryTypeID with a list of individually quoted, escaped IDs; IDs x and y give
     * entryTypeID in ('x','y'), or not in when inverted. Conditions without Parameters are
     * skipped.
     */
    private static void clauseEntryType(final JSONRuleConditions[] pConditions, final Formatter pFormatter, final boolean pIsResultInverted)
    {
        for(JSONRuleConditions condition:pConditions) 
        {
            if (condition != null && ENTRYTYPE_ID.equals(condition.ID.toLowerCase() ) && (condition.Parameters != null))
            {
                final String operation = pIsResultInverted ? "not in" : "in";
                
                StringBuilder sb = new StringBuilder();
                int i=0;
                for(String id:condition.Parameters.IDs) 
                {
                    if (i++>0) { sb.append(","); }
                    sb.append("'").append(escapeLiteral(id)).append("'");
                }
                pFormatter.format(",%n        entryTypeID %s (%s)", operation, sb.toString());
            }    
            
        }
        
    }
	
	
    /**
     * Same shape as clauseEntryType, but constrains userID, with each ID quoted and escaped.
     */
    private static void clauseUser(final JSONRuleConditions[] pConditions, final Formatter pFormatter, final boolean pIsResultInverted)
    {
        for(JSONRuleConditions condition:pConditions) 
        {
            if (condition != null && USER_ID.equals(condition.ID.toLowerCase() ) && (condition.Parameters != null))
            {
                final String operation = pIsResultInverted ? "not in" : "in";
                
                StringBuilder sb = new StringBuilder();
                int i=0;
                for(String id:condition.Parameters.IDs) 
                {
                    if (i++>0) { sb.append(","); }
                    sb.append("'").append(escapeLiteral(id)).append("'");
                }
                pFormatter.format(",%n        userID %s (%s)", operation, sb.toString());
            }
            
        }
        
    }
    

    /**
     * Emits an eval after the pattern comparing getUserOnSameTeamAsSubmitter() with true, or with
     * false for an exception.
     */
    private static void clauseIsOnMyTeam(final JSONRuleConditions[] pConditions, final Formatter pFormatter, final boolean pIsResultInverted)
    {
        for(JSONRuleConditions condition:pConditions) 
        {
            if (condition != null && MYTEAM_ID.equals(condition.ID.toLowerCase() ))
            {
                pFormatter.format("%n    eval($entry.getUserOnSameTeamAsSubmitter() == %s)", pIsResultInverted ? "false" : "true");
            }
            
        }
        
    }
    
	/**
	 * Requires Parameters.Attribute; the escaped attribute is passed as one quoted argument to
	 * isUserInAdhoc.
	 */
	private static void clauseAdHoc(final JSONRuleConditions[] pConditions, final Formatter pFormatter, final boolean pIsResultInverted)
    {
        for(JSONRuleConditions condition:pConditions) 
        {
            if (condition != null && ADHOC_ID.equals(condition.ID.toLowerCase() ) && (condition.Parameters != null) && (condition.Parameters.Attribute != null))
            {
                pFormatter.format("%n    eval($entry.isUserInAdhoc('%s') == %s)", escapeLiteral(condition.Parameters.Attribute), pIsResultInverted ? "false" : "true");
            }
            
        }
        
    }
    

    /**
     * Builds a date check whose operator is passed to EntryFact as a quoted string rather than
     * written as a Drools operator.
     */
    private static void clauseSubmittedDate(final JSONRuleConditions[] pConditions, final Formatter pFormatter, final boolean pIsResultInverted)
    {
        for(JSONRuleConditions condition:pConditions) 
        {
            if (condition != null && SUBMITTEDDATE_ID.equals(condition.ID.toLowerCase() ) && (condition.Parameters != null))
            {
                String result = pIsResultInverted ? "false" : "true";
                // Mapping: LessThan gives <, DateEqual gives ==, anything else gives >.
                // Inverted clauses expect false.
                String comparisonOperator = ">";
                
                // Convert the comparison to a drools operator; anything other than LessThan or DateEqual means greater than
                if ("LessThan".equals(condition.Parameters.Comparison))
                {
                    comparisonOperator = "<";
                }
                else if ("DateEqual".equals(condition.Parameters.Comparison))
                {
                    comparisonOperator = "==";
                }

                
                // With a TargetDate, the compared value is TargetDate plus Distance: TargetDate
                // 1000 and Distance -200 with LessThan give checkSubmittedDate(800L, '<') == true.
                // Otherwise only Distance is passed to checkSubmittedDateDistance. The L suffix
                // makes both literals longs.
                if (condition.Parameters.TargetDate != null)
                {
                    // Absolute date shifted by the distance
                    final long targetDate = condition.Parameters.TargetDate + condition.Parameters.Distance;
                    pFormatter.format("%n    eval($entry.checkSubmittedDate(%sL, '%s') == %s)", targetDate, comparisonOperator, result);
                }
                else
                {
                    // Distance relative to now
                    pFormatter.format("%n    eval($entry.checkSubmittedDateDistance(%sL, '%s') == %s)", condition.Parameters.Distance.longValue(), comparisonOperator, result);
                }
            }    
            
        }
        
    }

	
	
	    /**
	     * Unlike the entry type and user clauses, the team IDs are joined unquoted and the whole
	     * list is escaped as one literal: IDs a and b give isUserOnTeam('a,b').
	     */
	    private static void clauseIsOnTeam(final JSONRuleConditions[] pConditions, final Formatter pFormatter, final boolean pIsResultInverted)
    {
        for(JSONRuleConditions condition:pConditions) 
        {
            if (condition != null && ISONTEAM_ID.equals(condition.ID.toLowerCase() ) && (condition.Parameters != null))
            {
                // Convert the list of teams to a comma separated string
                StringBuilder sb = new StringBuilder();
                int i=0;
                for(String id:condition.Parameters.IDs) 
                {
                    if (i++>0) { sb.append(","); }
                    sb.append(id);
                }
                
                pFormatter.format("%n     eval($entry.isUserOnTeam('%s') == %s)", escapeLiteral(sb.toString()), pIsResultInverted ? "false" : "true");
            }
            
        }
        
    }

	
	
	
	
    /**
     * Makes a value usable inside a single-quoted literal. Backslashes are doubled before quotes
     * are escaped, because in the reverse order the backslash added for each quote would be
     * doubled too; O'Neil becomes O\'Neil. Null returns null, which the Formatter prints as the
     * text null.
     */
    private static String escapeLiteral(final String pValue)
    {
        if (pValue == null)
        {
            return null;
        }
        return pValue.replace("\\", "\\\\").replace("'", "\\'");
    }

    private static Date csharpTimeToDate(final long pTime)
    {
        Date d = new Date(pTime - 62135596800000L);  // shift from the .NET epoch (year 1) to the Java epoch (1970)

        return (d);
    }
    

    /**
     * Copies one character at a time into pSB, which is the same builder the Formatter writes to,
     * so the prefix lands before all rules and the suffix after them.
     */
    private static void copyInputStreamToStringBuilder(StringBuilder pSB, InputStream pInputStream) throws IOException
    {
        // The caller's stream is closed when done, and bytes are decoded with the platform
        // default charset.
        try (final Reader isr = new BufferedReader(new InputStreamReader(pInputStream)))
        {
            char[] cbuf = new char[1];
            
            while (-1 != isr.read(cbuf,0,1))
            {
                pSB.append(cbuf);
            }
        }
    }
}
