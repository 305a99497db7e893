package com.pelvatra.categorization.corporate;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.CategoryScore;
import com.pelvatra.categorization.DescendingOrderByScore;
import com.pelvatra.categorization.ICategorizer;
import com.pelvatra.categorization.analytics.Equations;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The categorizer implementation to use with companies and securities
 */
public class Categorizer implements ICategorizer
{

	/* (non-Javadoc)
	 * @see com.pelvatra.categorization.ICategorizer#categorize(java.util.List)
	 */
	public List<CategoryScore> categorize(List<CategoryHit> pHits)
	{
		// No hits: return an empty list
		if(pHits == null || pHits.size() < 1)
			return (new LinkedList<CategoryScore>());
		
		HashMap<Object, CategoryScore> scoreMap = new HashMap<Object, CategoryScore>();
		
		// Overlapping name hits are removed before scores are summed, so a contained shorter name
		// adds nothing.
		pHits = weedOutInclusions(pHits);
		
		for(CategoryHit hit : pHits)
		{
			CategoryScore s = scoreMap.get(hit.getID());
			if(s == null)
			{
				// The first hit for an ID sets the score. Later hits add to it through addScore.
				float score = calculateScore(hit);
				scoreMap.put(hit.getID(), new CategoryScore(hit.getID(), score));
			}
			else
			{
				addScore(s, hit);
			}
		}
		
		List<CategoryScore> l = new LinkedList<CategoryScore>(scoreMap.values());
		// Highest score first.
		Collections.sort(l, new DescendingOrderByScore());
		
		return l;
	}

	/**
	 * Use the specified score to calculate and add the new score
	 * @param s
	 * @param hit
	 */
	private void addScore(CategoryScore s, CategoryHit hit)
	{
		float score = calculateScore(hit);
		// The running total is capped at 1. For example, hits scoring 0.6 and 0.7 give 1.0.
		score = bound(s.getScore() + score);
		s.setScore(score);
	}

	/**
	 * @param hit
	 */
	private float calculateScore(CategoryHit hit)
	{
		float rawScore = Equations.decayFunction(hit.getConfidence(), hit.getPosition());
		return bound(rawScore);
	}

	/**
	 * Clamp a score to the range [0, 1]
	 * @param pRawScore
	 */
	private float bound(float pRawScore)
	{
		if(pRawScore < 0f)
			return 0f;
		else if(pRawScore > 1f)
			return 1f;
		return pRawScore;
	}

	/**
	 * Run a hit exclusion algorithm over the input results. Ticker hits are
	 * always kept. Name hits are sorted by position; of hits starting at the
	 * same position only the longest is kept, and a hit starting within a
	 * kept hit is dropped.
	 * @param pInput list of hits
	 * @return the list of hits with the various overlapping hits removed
	 */
	private List<CategoryHit> weedOutInclusions(List<CategoryHit> pInput)
	{
		List<CategoryHit> nameExtractorResults = new LinkedList<CategoryHit>();
		List<CategoryHit> resultList = new LinkedList<CategoryHit>();
		
		for(CategoryHit h : pInput)
		{
			// Hits with a null match type throw NullPointerException.
			if(h.getMatchType().equals(TickerExtractor.HIT_TYPE_TICKER_PATTERN))
			{
				resultList.add(h);
			}
			else
			{
				nameExtractorResults.add(h);
			}
		}
		
		if(nameExtractorResults.size() < 1)
			return resultList;
		
		// Collections.sort is stable, so hits at the same position keep their input order.
		Collections.sort(nameExtractorResults, new SortByPosition());
		
		int h1Index = 0;
		int h2Index = 0;
		// The pre-increment starts h2 at index 1. With a single name hit the loop is skipped and
		// that hit is added after it.
		while((++h2Index) < nameExtractorResults.size())
		{
			CategoryHit h1 = nameExtractorResults.get(h1Index);
			CategoryHit h2 = nameExtractorResults.get(h2Index);
			
			// Partial matches are *not* normal (expected) in our implementation of NameExtractor,
			// however I am leaving some of this logic intact in case that changes someday
			
			int pos1 = h1.getPosition();
			int len1 = h1.getMatchedTokens().length;
			// end is the position of the last covered token. For a FullMatch at position 5 with 3
			// tokens, end is 7. Any other match type is shortened by one more token.
			int trim1 = (h1.getMatchType().equals("FullMatch"))?1:2;
			int end1 = pos1+(len1-trim1);
			
			int pos2 = h2.getPosition();
			int len2 = h2.getMatchedTokens().length;
			int trim2 = (h2.getMatchType().equals("FullMatch"))?1:2;
			int end2 = pos2+(len2-trim2);
			
			// A tie in position keeps the longer hit, and the earlier hit on an equal span.
			// Because the test is end1 < pos2, a hit starting exactly at end1 counts as inside h1
			// and is dropped; in the example above, a hit at 7 is dropped and a hit at 8 is kept.
			if(pos1 == pos2)
			{
				// Both h1 and h2 at the same position. What is the longer one?
				if(end1 == end2)
				{
					// Same span: keep h1 and drop h2
					continue;
				}
				else if(end1 < end2)
				{
					// Get rid of h1
					// (Replace the index of the first word with
					// the index of the next)
					h1Index = h2Index;
				}
				else
				{
					// Get rid of h2, do nothing
					// (increment happens at the top of the loop)
				}
			}
			else if(end1 < pos2)
			{
				// h1 ends before h2 begins
				// Add h1 to final result
				resultList.add(h1);
				
				// Replace the index of the first word with
				// the index of the next
				h1Index = h2Index;
			}
			else
			{
				// h2 starts within h1 -
				// drop h2 and just look at the next one.
			}
		}
		
		// Add the most-right element
		resultList.add(nameExtractorResults.get(h1Index));

		// Ticker hits come first in input order, followed by the kept name hits in ascending
		// position.
		return resultList;
	}

	/**
	 * Sort by ascending order of position
	 */
	private class SortByPosition implements Comparator<CategoryHit>
	{
		public int compare(CategoryHit o1, CategoryHit o2)
		{
			// Null hits sort before all others.
			if(o1 == null && o2 == null)
				return 0;
			if(o1 == null)
				return -1;
			if(o2 == null)
				return 1;
			
			int o1Pos = o1.getPosition();
			int o2Pos = o2.getPosition();
			
			// Equal positions compare as 0, so the stable sort leaves them in input order.
			if(o1Pos < o2Pos)
				return -1;
			else if(o1Pos > o2Pos)
				return 1;
			else
				return 0;
		}
		
	}
}
