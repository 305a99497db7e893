package com.pelvatra.categorization;

import java.util.List;

/**
 * A generic categorizer interface.  Implementations are responsible for
 * assigning a set of hits to categories and scoring the assignments.
 */
public interface ICategorizer
{
    /**
     * Categorizes a set of <code>CategoryHit</code>s that have been
     * generated from a scan.
     * @param pHits The hits.
     * @return The scored categories.
     */
    public List<CategoryScore> categorize(List<CategoryHit> pHits);
}
