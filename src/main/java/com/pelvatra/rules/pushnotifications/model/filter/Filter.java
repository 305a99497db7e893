/*
 * Decides whether an entry matches a notification rule and reads how the rule wants the
 * notification delivered. Each filterX method takes one kind of criterion list from the rule's
 * entry filter and turns the entry's value into a list or array. It then passes both to an
 * overloaded filter method, which dispatches on the matcher type to an applyX comparison. Within a
 * filterX method every criterion must pass, and an empty criterion list passes. The isX and
 * includeX methods read the rule's action detail. All of them share the rule set by the public
 * constructor, and filterTeams also resolves team names through the stored API context.
 */
package com.pelvatra.rules.pushnotifications.model.filter;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.ITeam;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.encoding.FilterEntities;
import com.pelvatra.basin.encoding.FilterEntryTypes;
import com.pelvatra.basin.encoding.FilterPriority;
import com.pelvatra.basin.encoding.FilterSentiment;
import com.pelvatra.basin.encoding.FilterSource;
import com.pelvatra.basin.encoding.FilterSubmitter;
import com.pelvatra.basin.encoding.FilterTeams;
import com.pelvatra.basin.encoding.Rule;
import com.pelvatra.basin.encoding.TSSDateRange;
import com.pelvatra.basin.encoding.TSSRecipient;
import com.pelvatra.basin.encoding.types.EmailDisposition;
import com.pelvatra.basin.encoding.types.EntityLocationInSubject;
import com.pelvatra.basin.encoding.types.EntryLinks;
import com.pelvatra.basin.encoding.types.EntryMetaData;
import com.pelvatra.basin.encoding.types.MatchingOperations;
import com.pelvatra.basin.encoding.types.MatchingOperationsForDates;
import com.pelvatra.basin.encoding.types.NotificationBody;
import com.pelvatra.basin.encoding.types.NotificationType;
import com.pelvatra.basin.encoding.types.Priority;
import com.pelvatra.basin.encoding.types.Recipient;
import com.pelvatra.basin.encoding.types.SecureEmail;
import com.pelvatra.basin.encoding.types.Sentiment;
import com.pelvatra.basin.encoding.types.SubmitterBCC;
import com.pelvatra.basin.encoding.types.ViewOperations;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.rules.model.BaseFact;
import com.pelvatra.rules.pushnotifications.model.entry.EntryFact;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class Filter extends BaseFact
{
  private static final Logger mLog = Logger.getLogger(Filter.class);
  /**
   * Used only by filterTeams, to look up teams by name and read their members.
   */
  private IAPIContext mAPIContext;

  /**
   * Sets neither field; the rule-reading methods below dereference mRule.
   */
  protected Filter()
  {
  }

  // Is any of 'pFirst' contained in 'pSecond'?
  public boolean applyAnyOf(List<String> pFirst, List<String> pSecond)
  {
    // Returns on the first value of pFirst that pSecond holds; an empty pFirst gives false.
    for(String szFirst : pFirst)
    {
      if(pSecond.contains(szFirst))
      {
        return true;
      }
    }

    return false;
  }

 /*
 * Is the specified sentiment in the list of sentiments specified by the filter list?
  */
  public boolean applySentimentInList(long pSentimentOfNote, long[] pSentimentList)
  {
    // Linear scan; an empty filter list gives false, so an IS check on it fails and an IS_NOT
    // check passes.
    for(long sentiment : pSentimentList)
    {
      if (sentiment == pSentimentOfNote)
      {
        return true;
      }
    }
    return false;
  }

 /*
  * Are all of the values of our list contained in the filter list?
 * */
  public boolean applyAllOf(List<String> pFirst, List<String> pSecond)
  {

    // An empty pFirst passes vacuously. For example, [a,b] against [a,b,c] passes, while [a,d]
    // fails at d.
    for (String szFirst : pFirst)
    {
      if(!pSecond.contains(szFirst))
      {
        return false;
      }
    }

    return true;
  }

 /*
  * Our list should not have any of the values from the filter list.
* */
  public boolean applyNoneOf(List<String> pFirst, List<String> pSecond)
  {
    // Fails on the first shared value; an empty pFirst always passes.
    for (String szFirst: pFirst)
    {
      if (pSecond.contains(szFirst))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Every value of pFirst must exceed every value of pSecond, which amounts to exceeding its
   * maximum. For example, [5] against [3,4] passes, but [5] against [3,6] fails at 6. This
   * comparison and the five below all pass when either array is empty.
   */
  public boolean applyGreaterThan(long[] pFirst, long[] pSecond)
  {
    for(long lFirst : pFirst)
    {
      for(long lSecond : pSecond)
      {
        if(lFirst <= lSecond)
        {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Same pairwise scheme as applyGreaterThan, but a tie is allowed: [4] against [3,4] passes.
   */
  public boolean applyGreaterThanOrEqual(long[] pFirst, long[] pSecond)
  {
    for(long lFirst : pFirst)
    {
      for(long lSecond : pSecond)
      {
        if(lFirst < lSecond)
        {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Every pair must be equal, so this passes only when all values in both arrays are the same: [2]
   * against [2,2] passes, [2] against [2,3] fails.
   */
  public boolean applyEquals(long[] pFirst, long[] pSecond)
  {
    for(long lFirst : pFirst)
    {
      for(long lSecond : pSecond)
      {
        if(lFirst != lSecond)
        {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Passes only when no value appears in both arrays: [2] against [1,3] passes, [2] against [1,2]
   * fails.
   */
  public boolean applyNotEquals(long[] pFirst, long[] pSecond)
  {
    for(long lFirst : pFirst)
    {
      for(long lSecond : pSecond)
      {
        if(lFirst == lSecond)
        {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Every value of pFirst must be at most the minimum of pSecond: [3] against [3,5] passes.
   */
  public boolean applyLessThanOrEqual(long[] pFirst, long[] pSecond)
  {
    for(long lFirst : pFirst)
    {
      for(long lSecond : pSecond)
      {
        if(lFirst > lSecond)
        {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Strict form: [3] against [3,5] fails on the first pair.
   */
  public boolean applyLessThan(long[] pFirst, long[] pSecond)
  {
    for(long lFirst : pFirst)
    {
      for(long lSecond : pSecond)
      {
        if(lFirst >= lSecond)
        {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Both bounds are inclusive. With from 10 and to 20, a display date of 20 passes and 21 does
   * not.
   */
  public boolean applyRange(long pFrom, long pTo, long pDisplayDate)
  {
    boolean bPass = false;

    if( (pDisplayDate >= pFrom) && (pDisplayDate <= pTo) )
    {
      bPass = true;
    }

    return bPass;
  }

  public boolean filter(TSSDateRange pDateRange, long pDisplayDate)
  {
    boolean bPass = false;

    switch(pDateRange.getMatcher().getType())
    {
      case MatchingOperationsForDates.RANGE_TYPE:
        // The range's from and to values bound the entry's display date.
        bPass = applyRange(pDateRange.getFrom(), pDateRange.getTo(), pDisplayDate);
        break;
      case MatchingOperationsForDates.LAST_TYPE:
        break;
      case MatchingOperationsForDates.NEXT_TYPE:
        break;
      default:
        break;
    }

    return bPass;
  }

  public boolean filter(MatchingOperations pMatchingOperations, List<String> pFirst, List<String> pSecond)
  {
    // Stays false when the matcher type is not one of the three list operations handled below.
    boolean bPass = false;

    switch(pMatchingOperations.getType())
    {
      case MatchingOperations.ALL_OF_TYPE:
        bPass = applyAllOf(pFirst, pSecond);
        break;

      case MatchingOperations.ANY_OF_TYPE:
        bPass = applyAnyOf(pFirst, pSecond);
        break;

      case MatchingOperations.NONE_OF_TYPE:
        bPass = applyNoneOf(pFirst, pSecond);
        break;

      default:
        break;
    }

    return bPass;
  }

  // Checks whether the note's sentiment is (type 0) or is not (type 1) in the filter's list
  public boolean filter(ViewOperations pViewOperations, long pFirst, long[] pSecond)
  {
    // An operation type other than IS or IS_NOT leaves this false, so the sentiment check fails.
    boolean bPass = false;
    mLog.info(pViewOperations.toString());
    mLog.info("Sentiment of note: " + pFirst);
    // Logs the operation, the note's value and the filter list before matching.
    dumpList("Sentiment list for rules", pSecond);

    switch(pViewOperations.getType())
    {
      case ViewOperations.IS_NOT_TYPE:
        bPass = !applySentimentInList(pFirst, pSecond);
        break;
      case ViewOperations.IS_TYPE:
        bPass = applySentimentInList(pFirst, pSecond);
        break;
      default:
        break;
    }

    return bPass;
  }

  public boolean filter(MatchingOperations pMatchingOperations, long[] pFirst, long[] pSecond)
  {
    // Only the six comparison types are handled; any other matcher type yields false.
    boolean bPass = false;

    switch(pMatchingOperations.getType())
    {
      case MatchingOperations.GREATER_THAN_TYPE:
        bPass = applyGreaterThan(pFirst, pSecond);
        break;

      case MatchingOperations.GREATER_THAN_OR_EQUAL_TYPE:
        bPass = applyGreaterThanOrEqual(pFirst, pSecond);
        break;

      case MatchingOperations.EQUALS_TYPE:
        bPass = applyEquals(pFirst, pSecond);
        break;

      case MatchingOperations.NOT_EQUALS_TYPE:
        bPass = applyNotEquals(pFirst, pSecond);
        break;

      case MatchingOperations.LESS_THAN_OR_EQUAL_TYPE:
        bPass = applyLessThanOrEqual(pFirst, pSecond);
        break;

      case MatchingOperations.LESS_THAN_TYPE:
        bPass = applyLessThan(pFirst, pSecond);
        break;

      default:
        break;
    }

    return bPass;
  }

  // all filters must pass
  public boolean filterEntities(EntryFact pEntry) throws Exception
  {
    // Returns false at the first entity criterion that fails; with no criteria the entry passes.
    List<FilterEntities> listFilters = mRule.getTSSEntryFilter().getFilterEntitiesAsReference();

    for(FilterEntities fe : listFilters)
    {
      if(!filter(fe.getMatcher(), pEntry.getEntities(), fe.getValuesAsReference()))
      {
        return false;
      }
    }

    return true;
  }

  // all filters must pass
  public boolean filterSubmitters(EntryFact pEntry) throws Exception
  {
    List<FilterSubmitter> listFilters = mRule.getTSSEntryFilter().getFilterSubmitterAsReference();
    // Wraps the single submitter in a list so the list-based matchers can be reused. The filter
    // methods only read it, so one list serves all criteria.
    List<String> itemList = new LinkedList<String>();
    itemList.add(pEntry.getSubmitter());

    for(FilterSubmitter fe : listFilters)
    {
      if(!filter(fe.getMatcher(), itemList, fe.getValuesAsReference()))
      {
        return false;
      }
    }

    return true;
  }

  // all filters must pass
  public boolean filterEntryType(EntryFact pEntry) throws Exception
  {
    List<FilterEntryTypes> listFilters = mRule.getTSSEntryFilter().getFilterEntryTypesAsReference();

    for(FilterEntryTypes fe : listFilters)
    {
      // Rebuilt for each criterion; the contents are the same entry type name every time.
      List<String> itemList = new LinkedList<String>();
      itemList.add(pEntry.getEntryTypeName());
      if(!filter(fe.getMatcher(), itemList, fe.getValuesAsReference()))
      {
        return false;
      }
    }

    return true;
  }

  // all filters must pass
  public boolean filterSource(EntryFact pEntry) throws Exception
  {
    List<FilterSource> listFilters = mRule.getTSSEntryFilter().getFilterSourceAsReference();
    List<String> itemList = new LinkedList<String>();
    itemList.add(pEntry.getSource());

    for(FilterSource fe : listFilters)
    {
      if(!filter(fe.getMatcher(), itemList, fe.getValuesAsReference()))
      {
        return false;
      }
    }

    return true;
  }

  // all filters must pass
  public boolean filterPriority(EntryFact pEntry) throws Exception
  {
    // One-element array so the entry's priority goes through the pairwise comparisons. With filter
    // values {2,3} and GREATER_THAN, priority 4 passes and 3 fails.
    long[] notePriority = new long[1];
    notePriority[0] = pEntry.getPriority();

    List<FilterPriority> listFilters = mRule.getTSSEntryFilter().getFilterPriorityAsReference();

    for(FilterPriority fp : listFilters)
    {
      // Sized from the value count, so it assumes the reference list has exactly that many items.
      long[] filterValues = new long[fp.getValuesCount()];
      int i = 0;

      for(Priority p : fp.getValuesAsReference())
      {
        // Each Priority is compared by its numeric type, not by its object identity.
        filterValues[i++] = p.getType();
      }

      if(!filter(fp.getMatcher(), notePriority, filterValues))
      {
        return false;
      }
    }

    return true;
  }

  // Converts each filter's sentiments to their numeric types and checks the note's sentiment against them
  public boolean filterSentiment(EntryFact pEntry) throws Exception
  {
    List<FilterSentiment> listFilters = mRule.getTSSEntryFilter().getFilterSentimentAsReference();

    long noteSentiment = pEntry.getSentiment();
    mLog.info("Sentiment of note is " + noteSentiment);

    for(FilterSentiment tssFilterSentiment : listFilters)
    {
      // Sentiments become their numeric types so they can be compared with the note's long value.
      long[] valueList = new long[tssFilterSentiment.getValuesCount()];
      int i = 0;

      for (Sentiment tssSentiment: tssFilterSentiment.getValuesAsReference())
      {
        valueList[i++] = tssSentiment.getType();
        mLog.info("Sentiment for filter is " + tssSentiment.getType());
      }

      // The criterion's view operation, not a matcher, chooses between membership and
      // non-membership.
      if(!filter(tssFilterSentiment.getView() , noteSentiment, valueList))
      {
        return false;
      }
    }

    return true;
  }

  // all filters must pass; the submitter is matched against the members of the listed teams
  public boolean filterTeams(EntryFact pEntry) throws Exception
  {
    List<FilterTeams> listFilters = mRule.getTSSEntryFilter().getFilterTeamsAsReference();
    List<String> itemList = new LinkedList<String>();
    itemList.add(pEntry.getSubmitter());
    // Reused across criteria and cleared at the start of each, so members of one criterion's teams
    // don't count for the next.
    List<String> teamMemberNames = new LinkedList<String>();

    for(FilterTeams fp : listFilters)
    {
      teamMemberNames.clear();
      for(String szTeamName : fp.getValuesAsReference())
      {
        // A team name that the context can't resolve adds no members and is skipped.
        ITeam aTeam = mAPIContext.GetByName(ITeam.class, szTeamName);
        if(null != aTeam)
        {
          for(IUser iUser : aTeam.GetMembers())
          {
            // Only the first name of each member is collected, so the submitter must equal that
            // name to match.
            teamMemberNames.add(iUser.GetNames()[0]);
          }
        }
      }

      // Only the two matcher types below add a check; any other type lets this criterion pass.
      switch(fp.getMatcher().getType())
      {
        case 0:
          // The shared ANY_OF constant is passed so the list overload of filter can dispatch on
          // it.
          if (!filter(MatchingOperations.ANY_OF , itemList, teamMemberNames))
            return false;
          break;

        case 1:
          if (!filter(MatchingOperations.NONE_OF , itemList, teamMemberNames))
            return false;
          break;
      }


    }

    return true;
  }

  public boolean filterDates(EntryFact pEntry) throws Exception
  {
    // Every date range must contain the entry's display date; no ranges means the entry passes.
    List<TSSDateRange> listFilters = mRule.getTSSEntryFilter().getTSSDateRangeAsReference();

    for(TSSDateRange dr : listFilters)
    {
      if(!filter(dr, pEntry.getDisplayDate()))
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Logs the title and then each item on its own line.
   */
  public void dumpList(String pTitle, List<String> pList)
  {
    mLog.info(pTitle);

    for(String szItem : pList)
    {
      mLog.info(szItem);
    }
  }

  /**
   * Long counterpart of the list dump, used for the sentiment list.
   */
  public void dumpList(String pTitle, long[] pList)
  {
    mLog.info(pTitle);

    for(long szItem : pList)
    {
      mLog.info(String.valueOf(szItem));
    }
  }

  public List<TSSRecipient> getRecipients()
  {
    // Recipients come from the action detail, not the entry filter.
    return mRule.getTSSRuleActionDetail().getTSSRecipientAsReference();
  }


  public boolean isAppliedToUpdate()
  {
    // The three flags below say which kinds of entry event this rule applies to.
    return mRule.getTSSEntryFilter().getApplyToEntryEdits();
  }

  public boolean isAppliedToSidenotes()
  {
    return mRule.getTSSEntryFilter().getApplyToSideNotes();
  }

  public boolean isAppliedToCreate()
  {
    return mRule.getTSSEntryFilter().getApplyToOriginalDeposit();
  }

  public boolean isGroupEmail()
  {
    // The group and individual checks both compare the action detail's email disposition type.
    return (mRule.getTSSRuleActionDetail().getEmailDisposition().getType()
            == EmailDisposition.GROUP_TYPE);
  }

  public boolean isIndividualEmail()
  {
    return (mRule.getTSSRuleActionDetail().getEmailDisposition().getType()
            == EmailDisposition.INDIVIDUAL_TYPE);
  }

  public boolean isSingleEntry()
  {
    // The single-entry, full-thread and no-text checks compare the notification body type.
    return (mRule.getTSSRuleActionDetail().getNotificationBody().getType()
            == NotificationBody.SINGLE_ENTRY_TYPE);
  }

  public boolean isFullThread()
  {
    return (mRule.getTSSRuleActionDetail().getNotificationBody().getType()
            == NotificationBody.FULL_THREAD_TYPE);
  }

  public boolean isNoText()
  {
    return (mRule.getTSSRuleActionDetail().getNotificationBody().getType()
            == NotificationBody.NO_TEXT_TYPE);
  }

  public boolean isEntitiesAtEndOfSubject()
  {
    // A missing entity location counts as neither end-of-subject nor not-in-subject.
    if (mRule.getTSSRuleActionDetail().getEntityLocationInSubject() != null)
    {
      return (mRule.getTSSRuleActionDetail().getEntityLocationInSubject().getType()
            == EntityLocationInSubject.END_OF_SUBJECT_TYPE);
    }
    return false;
  }

  public boolean isEntitiesNotInSubject()
  {
    if (mRule.getTSSRuleActionDetail().getEntityLocationInSubject() != null)
    {
      return (mRule.getTSSRuleActionDetail().getEntityLocationInSubject().getType()
            == EntityLocationInSubject.NOT_IN_SUBJECT_TYPE);
    }
    return false;
  }

  public boolean isMetaDataSuppressed()
  {
    // The metadata, BCC and secure-email checks each return false when their setting is absent.
    if (mRule.getTSSRuleActionDetail().getEntryMetaData() != null)
    {
      return (mRule.getTSSRuleActionDetail().getEntryMetaData().getType()
            == EntryMetaData.SUPPRESS_TYPE);
    }
    return false;
  }
  public boolean isSubmitterBCC()
  {
    if (mRule.getTSSRuleActionDetail().getSubmitterBCC() != null)
    {
      return (mRule.getTSSRuleActionDetail().getSubmitterBCC().getType()
            == SubmitterBCC.YES_TYPE);
    }
    return false;
  }
  public boolean isSecureEmail()
  {
    if (mRule.getTSSRuleActionDetail().getSecureEmail() != null)
    {
      return (mRule.getTSSRuleActionDetail().getSecureEmail().getType()
             == SecureEmail.YES_TYPE);
    }
    return false;
  }

  public boolean includeRichClientLink()
  {
    // True when any configured entry link has this type; no links gives false.
    for(EntryLinks link : mRule.getTSSRuleActionDetail().getEntryLinksAsReference() )
    {
       if (link.getType() == EntryLinks.RICH_CLIENT_TYPE)
       {
           return true;
       }
    }
    return false;
  }
  public boolean includeTWebLink()
  {
    for(EntryLinks link : mRule.getTSSRuleActionDetail().getEntryLinksAsReference() )
    {
       if (link.getType() == EntryLinks.TWEB_TYPE)
       {
           return true;
       }
    }
    return false;
  }

  public boolean includeTamale()
  {
    // Looks for a recipient whose recipient type marks this inclusion; no recipients gives false.
    for(TSSRecipient recipient : mRule.getTSSRuleActionDetail().getTSSRecipientAsReference())
    {
      if (recipient.getRecipientType().getType() == Recipient.INCLUDE_TAMALE_TYPE)
      {
        return true;
      }
    }
    return false;
  }

  public boolean isPushNotification()
  {
    // Reads the rule's notification type, which may be null.
    NotificationType notificationType = mRule.getNotificationType();
    // No notification type counts as a push notification.

    if (notificationType == null || notificationType.getType() == NotificationType.PUSH_TYPE)
    {
      return true;
    }
    else
      return false;
  }

  /*
* No notification type is the original push notification type.
* */
  public boolean isSubscriptionNotification()
  {
    NotificationType notificationType = mRule.getNotificationType();
    if (notificationType == null)
    {
      return false;
    }
    else
    {
      return notificationType.getType() == NotificationType.SUBSCRIPTION_TYPE;
    }
  }

  public String getRuleName()
  {
    return mRule.getName();
  }
  /**
   * Set only by the public constructor; every filter and setting method reads through it.
   */
  private Rule mRule;

  public Filter(Rule pRule, IAPIContext pAPIContext)
          throws InvalidOperationException
  {
    // Only the rule is checked for null; the context is stored as given and used by filterTeams.
    Guard.notNull(pRule, Guard.FIND, "pRule", "Rule");
    mAPIContext = pAPIContext;
    mRule = pRule;
  }
}
