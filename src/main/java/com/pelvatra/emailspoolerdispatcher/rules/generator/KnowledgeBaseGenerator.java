/*
 * Turns an XML list of email rule settings into a compiled Drools knowledge base by writing DRL
 * source text and handing it to the Drools builder. The stream overload unmarshals the XML with
 * Castor and delegates to the list overload, which calls generateRules and compiles the result.
 * generateRules writes one DRL rule per active setting: its when part is built by the six clause
 * helpers, each adding at most one parenthesised condition to a shared list, and
 * combineClausesWithConnector joins them. Every quoted value passes through escapeStringLiteral so
 * it stays inside its DRL literal.
 */
package com.pelvatra.emailspoolerdispatcher.rules.generator;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.encoding.TSSEmailRulesConfiguration;
import com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList;
import com.pelvatra.basin.encoding.types.Conjunctions;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.EmailSpoolerDispatcherException;
import com.pelvatra.util.Guid;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Formatter;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;
import org.drools.KnowledgeBaseFactory;
import org.drools.builder.KnowledgeBuilder;
import org.drools.builder.KnowledgeBuilderFactory;
import org.drools.builder.ResourceType;
import org.drools.io.ResourceFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class KnowledgeBaseGenerator
{
  /**
   * Shared logger used for parse errors, DRL compile errors and a full dump of the generated rule
   * text.
   */
  private static Logger									mLog					= Logger.getLogger(KnowledgeBaseGenerator.class);

  public static KnowledgeBase generateKnowledgeBase(IAPIContext pAPIContext, InputStream pRulesXML) throws EmailSpoolerDispatcherException
  {
    try
    {
      // Castor maps the XML root onto the rules list; malformed or invalid XML surfaces as the two
      // caught exceptions, which are logged and rethrown wrapped.
      TSSEmailRulesConfigurationList rulesXML = (TSSEmailRulesConfigurationList) Unmarshaller.unmarshal(TSSEmailRulesConfigurationList.class, new InputStreamReader(pRulesXML));
      return generateKnowledgeBase(pAPIContext, rulesXML);
    }
    catch (MarshalException e)
    {
      mLog.error(e);
      throw new EmailSpoolerDispatcherException(e);
    }
    catch (ValidationException e)
    {
      mLog.error(e);
      throw new EmailSpoolerDispatcherException(e);
    }
  }

  public static KnowledgeBase generateKnowledgeBase(IAPIContext pAPIContext, TSSEmailRulesConfigurationList pRulesXML) throws EmailSpoolerDispatcherException
  {
    KnowledgeBuilder kbuilder = KnowledgeBuilderFactory.newKnowledgeBuilder();

    // generateRules does all the text work; any failure there arrives here already wrapped as
    // EmailSpoolerDispatcherException.
    kbuilder.add(ResourceFactory.newReaderResource(generateRules(pAPIContext, pRulesXML)), ResourceType.DRL);

    KnowledgeBase kBase = KnowledgeBaseFactory.newKnowledgeBase();
    kBase.addKnowledgePackages(kbuilder.getKnowledgePackages());
    // DRL syntax or type errors do not throw from add; they are only reported through hasErrors,
    // so this check is what stops a broken rule set from being returned.
    if (kbuilder.hasErrors())
    {
      mLog.error(kbuilder.getErrors().toString());
      throw new EmailSpoolerDispatcherException(kbuilder.getErrors().toString());
    }
    mLog.info("Rules files loaded successfully.");
    return kBase;
  }

  /**
   * Builds the DRL source for all active email rules.
   * 
   * @throws EmailSpoolerDispatcherException
   */
  protected static Reader generateRules(IAPIContext pAPIContext, TSSEmailRulesConfigurationList pTSSEmailRulesConfiguraitonList) throws EmailSpoolerDispatcherException
  {

    StringBuilder sb = new StringBuilder(5000);
    // Formatter appends straight into sb, so every format call below grows the same DRL text that
    // is returned at the end; Locale.US keeps numbers such as the %f thresholds written with a dot
    // decimal separator.
    try (Formatter formatter = new Formatter(sb, Locale.US);)
    {
      //
      formatter.format("package TamaleEmailDispositionRules%n%n%n");
      //
      formatter.format("import com.pelvatra.emailspoolerdispatcher.rules.models.EmailContextFact;%n" +
          "import java.util.ArrayList;%n" +
          "import java.util.Iterator;%n" +
          "import  org.apache.log4j.Logger;%n" +
          "%n" +
          "%n" +
          "%n" +
          "%n" +
          "%n" +
          "%n"
          );

      // One activation-group name is shared by every rule in this build, so in Drools only one of
      // them can fire for a given email; salience decides which matching rule wins.
      String activateGroupID = Guid.generateGUID(sb);
      for (TSSEmailRulesConfiguration emailRule : pTSSEmailRulesConfiguraitonList.getTSSEmailRulesConfigurationAsReference())
      {
        // Inactive settings produce no DRL at all; if none are active the package holds only its
        // header and imports, and nothing can match.
        if (!emailRule.getIsActive()) continue;
        
        String ruleNameUUID = Guid.generateGUID(emailRule);
        // Quote, angle, percent, dollar and ampersand characters are stripped before escaping,
        // e.g. a name written as Tom's "A&B" becomes Toms AB.
        String ruleName = escapeStringLiteral(emailRule.getName().replaceAll("[\"'<>%$&]*", ""));
        
        // Appending the per-rule identifier keeps rule names distinct when two settings share a
        // display name.
        formatter.format("%n%n%n%nrule '%s__%s'%n", ruleName,ruleNameUUID);
        formatter.format("dialect 'mvel'%n");
        formatter.format("salience %d%n", emailRule.getPriority());
        formatter.format("activation-group '%s'%n", activateGroupID);
        formatter.format("no-loop%n");
        formatter.format("when%n");
        formatter.format("    $email : EmailContextFact(%n");
        // When a setting has no criteria this list stays empty, the joined condition is an empty
        // string, and the pattern EmailContextFact() then matches every email.
        List<String> clauses = new LinkedList<>();

        // Each helper appends a clause only when its list is non-empty, so the clause order here
        // is fixed while the number of clauses varies from zero to six.
        clauseSentToTheFollowingAddresses(emailRule, clauses);
        clauseSentFromTheFollowingAddresses(emailRule, clauses);
        clauseSentNotFromTheFollowingDomains(emailRule, clauses);
        clauseSentFromTheFollowingDomains(emailRule, clauses);
        clauseContainsSpecificWordsInTheSubjectLine(emailRule, clauses);
        clauseContainsSpecificWordsInTheBody(emailRule, clauses);

        // The setting's connector decides whether the collected clauses must all hold or any one
        // is enough.
        formatter.format("%s%n", combineClausesWithConnector(clauses,emailRule.getConnector()));
        formatter.format("                          )%n");
        formatter.format("then%n");
        formatter.format("   Logger.getLogger(\"%s\").info(\"Rule '%s_%s' has fired.\")%n", ruleName,ruleName,ruleNameUUID);
        formatter.format("   $email.matched = true%n");
        if (emailRule.getAutomaticallyTagTheSubmitterWith() != null)
        {
          String id = emailRule.getAutomaticallyTagTheSubmitterWith();
          formatter.format("   $email.SubmitterLoginID = '%s'%n", escapeStringLiteral(id));
          // The submitter's display name is looked up at generation time and baked into the DRL,
          // so a later name change needs the knowledge base rebuilt.
          IUser user = pAPIContext.GetByID(IUser.class, id);
          formatter.format("   $email.SubmitterName = '%s'%n", escapeStringLiteral(user.GetName()));
        }
        if (emailRule.getDepositDirectly())
        {
          formatter.format("   $email.IsForceDirectDeposit = true%n");
        }
        if (emailRule.getInsertIntoLivewire())
        {
          formatter.format("   $email.IsForceLiveWireDeposit = true%n");
        }
        if (emailRule.getRunLivewireSmartTaggingBody())
        {
          formatter.format("   $email.IsRunLivewireSmartTaggingBody = true%n");
        }
        if (emailRule.getRunLivewireSmartTaggingSubjectLine())
        {
          formatter.format("   $email.IsRunLivewireSmartTaggingSubjectLine = true%n");
        }
        if (null != emailRule.getAutomaticallyTagTheTypeWith())
        {
          formatter.format("   $email.entryTypeID = '%s'%n", escapeStringLiteral(emailRule.getAutomaticallyTagTheTypeWith()));
        }
        if (null != (emailRule.getAutomaticallyTagTheSourceWith()))
        {
          formatter.format("   $email.sourceID = '%s'%n", escapeStringLiteral(emailRule.getAutomaticallyTagTheSourceWith()));
        }
        if (emailRule.getUseLevenshteinEntryTypeMatching())
        {
          formatter.format("   $email.useLevenshteinEntryTypeMatching = true%n");
          // %f writes six decimals, e.g. a threshold of 0.85 appears as 0.850000.
          formatter.format("   $email.LevenshteinThreshold = %d%n", emailRule.getLevenshteinThreshold());
          formatter.format("   $email.NormalizedMatchThreshold = %f%n", emailRule.getNormalizedMatchThreshold());
        }
        // Both entity-domain ids must be present; setting only one of them emits neither line.
        if (null != emailRule.getEntityDomainAttributeDefinitionID() && null != emailRule.getEntityDomainEntryTypeID())
        {
          formatter.format("   $email.EntityDomainAttributeDefinitionID = '%s'%n", escapeStringLiteral(emailRule.getEntityDomainAttributeDefinitionID()));
          formatter.format("   $email.EntityDomainEntryTypeID = '%s'%n", escapeStringLiteral(emailRule.getEntityDomainEntryTypeID()));
        }
        // Each listed entity id becomes its own addEntityID call in the consequence.
        for (String id : emailRule.getAutomaticallyTagTheEntitiesWithAsReference())
        {
          formatter.format("   $email.addEntityID('%s')%n", escapeStringLiteral(id));
        }
        // close out the rule
        formatter.format("end%n");
      }

      //
      // ---- log the generated rules
      //
      mLog.info(sb.toString());
      return new StringReader(sb.toString());
    }
    catch (Exception e)
    {
      mLog.error(e);
      throw new EmailSpoolerDispatcherException(e);
    }
  }

  /**
   * Emits one group per address testing the lowercase To, BCC and CC lists, and joins the groups
   * with &&, so every listed address must appear somewhere among the recipients; e.g. two
   * addresses yield ((To a || BCC a || CC a) && (To b || BCC b || CC b)).
   */
  private static void clauseSentToTheFollowingAddresses(TSSEmailRulesConfiguration pEmailRule, List<String> pClauses)
  {
    StringBuilder sb = new StringBuilder(5000);
    try (Formatter formatter = new Formatter(sb, Locale.US);)
    {
      if (pEmailRule.getSentToTheFollowingAddressesCount() > 0)
      {
        int i = 0;
        formatter.format("                          (%n");
        for (String address : pEmailRule.getSentToTheFollowingAddressesAsReference())
        {
          formatter.format("                          (%n");
          formatter.format("                            TOAddressesLC contains  '%s' || %n", escapeStringLiteral(address.toLowerCase()));
          formatter.format("                            BCCAddressesLC contains '%s' || %n", escapeStringLiteral(address.toLowerCase()));
          formatter.format("                            CCAddressesLC contains  '%s' %n", escapeStringLiteral(address.toLowerCase()));
          formatter.format("                          )%n");
          ++i;
          // Comparing the running index with the count puts the separator between entries and
          // never after the last one; the same pattern is used by every clause helper.
          if (i < pEmailRule.getSentToTheFollowingAddressesCount())
          {
            formatter.format("                          &&%n");
          }

        }
        formatter.format("                          )%n");
        pClauses.add(sb.toString());
      }
    }
  }

  /**
   * Builds an OR of exact matches on the lowercased sender value, so the email matches when the
   * sender equals any listed address, compared case-insensitively because the addresses are
   * lowercased too.
   */
  private static void clauseSentFromTheFollowingAddresses(TSSEmailRulesConfiguration pEmailRule, List<String> pClauses)
  {
    StringBuilder sb = new StringBuilder(5000);
    try (Formatter formatter = new Formatter(sb, Locale.US);)
    {
      if (pEmailRule.getSentFromTheFollowingAddressesCount() > 0)
      {
        int i = 0;
        formatter.format("                          (%n");
        for (String address : pEmailRule.getSentFromTheFollowingAddressesAsReference())
        {
          formatter.format("                           fromNameLC == '%s' ", escapeStringLiteral(address.toLowerCase()));
          ++i;
          if (i < pEmailRule.getSentFromTheFollowingAddressesCount())
          {
            formatter.format(" ||  %n");
          }

        }
        formatter.format(")%n");
        pClauses.add(sb.toString());
      }
    }
  }

  /**
   * Builds an AND of inequalities on the lowercased sender domain, so a single listed domain
   * matching the sender makes the whole clause false.
   */
  private static void clauseSentNotFromTheFollowingDomains(TSSEmailRulesConfiguration pEmailRule, List<String> pClauses)
  {
    StringBuilder sb = new StringBuilder(5000);
    try (Formatter formatter = new Formatter(sb, Locale.US);)
    {
      if (pEmailRule.getSentNotFromTheFollowingDomainsCount() > 0)
      {
        int i = 0;
        formatter.format("                          (%n");
        for (String domain : pEmailRule.getSentNotFromTheFollowingDomainsAsReference())
        {
          formatter.format("                           fromDomainLC != '%s' ", escapeStringLiteral(domain.toLowerCase()));
          ++i;
          if (i < pEmailRule.getSentNotFromTheFollowingDomainsCount())
          {
            // the sender's domain must differ from every listed domain
            formatter.format(" &&  %n");
          }

        }
        formatter.format(")%n");
        pClauses.add(sb.toString());
      }
    }
  }

  /**
   * Builds an OR of equalities on the lowercased sender domain, so any one listed domain is
   * enough.
   */
  private static void clauseSentFromTheFollowingDomains(TSSEmailRulesConfiguration pEmailRule, List<String> pClauses)
  {
    StringBuilder sb = new StringBuilder(5000);
    try (Formatter formatter = new Formatter(sb, Locale.US);)
    {
      if (pEmailRule.getSentFromTheFollowingDomainsCount() > 0)
      {
        int i = 0;
        formatter.format("                          (%n");
        for (String domain : pEmailRule.getSentFromTheFollowingDomainsAsReference())
        {
          formatter.format("                           fromDomainLC == '%s' ", escapeStringLiteral(domain.toLowerCase()));
          ++i;
          if (i < pEmailRule.getSentFromTheFollowingDomainsCount())
          {
            formatter.format(" ||  %n");
          }

        }
        formatter.format(")%n");
        pClauses.add(sb.toString());
      }
    }
  }

  /**
   * Each phrase becomes a regex with .* on both sides, so it matches anywhere in the lowercased
   * subject; the phrase is lowercased as well so the comparison ignores case.
   */
  private static void clauseContainsSpecificWordsInTheSubjectLine(TSSEmailRulesConfiguration pEmailRule, List<String> pClauses)
  {
    StringBuilder sb = new StringBuilder(5000);
    try (Formatter formatter = new Formatter(sb, Locale.US);)
    {
      if (pEmailRule.getContainsSpecificWordsInTheSubjectLineCount() > 0)
      {
        int i = 0;
        formatter.format("                          (%n");
        for (String phrase : pEmailRule.getContainsSpecificWordsInTheSubjectLineAsReference())
        {
          formatter.format("                           subjectLC matches '(?u).*%s.*' ", escapeStringLiteral(escapeRegexMetaCharacters(phrase).toLowerCase()));
          ++i;
          if (i < pEmailRule.getContainsSpecificWordsInTheSubjectLineCount())
          {
            formatter.format(" ||  %n");
          }

        }
        formatter.format(")%n");
        pClauses.add(sb.toString());
      }
    }
  }

  private static void clauseContainsSpecificWordsInTheBody(TSSEmailRulesConfiguration pEmailRule, List<String> pClauses)
  {
    StringBuilder sb = new StringBuilder(5000);
    try (Formatter formatter = new Formatter(sb, Locale.US);)
    {
      if (pEmailRule.getContainsSpecificWordsInTheBodyCount() > 0)
      {
        int i = 0;
        formatter.format("                          (%n");
        for (String phrase : pEmailRule.getContainsSpecificWordsInTheBodyAsReference())
        {
          // Unlike the subject clause, the phrase keeps its case and the body is not lowercased,
          // so this test is case-sensitive; (?s) lets .* run across line breaks so a phrase on any
          // line of the body matches.
          formatter.format("                           mainMailBody matches \"(?s)(?u).*%s.*\" ", escapeStringLiteral(escapeRegexMetaCharacters(phrase)));
          ++i;
          if (i < pEmailRule.getContainsSpecificWordsInTheBodyCount())
          {
            formatter.format(" ||  %n");
          }

        }
        formatter.format(")%n");
        pClauses.add(sb.toString());
      }
    }
  }
  
  /**
   * Writes each clause followed by the chosen operator, omitting it after the last, e.g. three
   * clauses with AND give c1 && c2 && c3; an empty list returns an empty string.
   */
  private static String combineClausesWithConnector(List<String> pClauses, Conjunctions pConnector)
  {
    StringBuilder sb = new StringBuilder(5000);
    try (Formatter formatter = new Formatter(sb, Locale.US);)
    {
      int i = 0;
      for (String clause : pClauses)
      {
        formatter.format("%s%n", clause);
        ++i;
        if (i < pClauses.size())
        {
          // connector type 1 joins the clauses with AND, anything else with OR
          formatter.format("                          %s%n", (Conjunctions.AND_TYPE == pConnector.getType()) ? "&&" : "||");
        }
      }  
      return sb.toString();
    }
  }
  
  
  private static String escapeRegexMetaCharacters(String pMatchString)
  {
    // TODO: Revisit this:"\\$\\{\\}\\(\\)\\^\\|\\\\\\*\\+\\[\\]\\.\\?"
    if (null == pMatchString) return null;

    return pMatchString;
  }

  /**
   * Backslash-escapes the characters that would end or break a quoted DRL string, e.g. O'Neil
   * becomes O\'Neil; null returns null, which Formatter's %s then prints as the text null.
   */
  private static String escapeStringLiteral(String pValue)
  {
    if (null == pValue) return null;
    // The extra 16 characters of capacity cover a few escapes before the builder has to grow.
    StringBuilder out = new StringBuilder(pValue.length() + 16);
    for (int i = 0; i < pValue.length(); ++i)
    {
      char c = pValue.charAt(i);
      switch (c)
      {
        case '\\': out.append("\\\\"); break;
        case '\'': out.append("\\'"); break;
        case '"': out.append("\\\""); break;
        case '\n': out.append("\\n"); break;
        case '\r': out.append("\\r"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

}
