package com.pelvatra.rules.model;

import com.pelvatra.util.Guid;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.log4j.Logger;

/**
 * Base for rule-engine facts. Identity is the ID alone: two facts with the same ID are equal and
 * hash alike, whatever their flags or fired rules.
 */
public abstract class BaseFact {
    private static final Logger mLog = Logger.getLogger(BaseFact.class);
	
	/**
	 * Generated at construction. hashCode and equals use it, so calling setID while the fact sits
	 * in a hashed collection makes it unreachable there.
	 */
	protected String ID = Guid.generateGUID(this);
	protected boolean validated = false;
	protected boolean resultSet = false;
	/**
	 * Starts true so the first setResult call decides the value; use hasResult to tell this
	 * default from a recorded true.
	 */
	protected boolean result = true;
	protected boolean matched = false;
	
	/**
	 * Hash of rules fired so we don't multiple fire a rule
	 */
	protected Map<String,String> ruleMap = new HashMap<String,String>();

	/**
	 * @return the iD
	 */
	public String getID() {
		return this.ID;
	}

	/**
	 * @param pID the iD to set
	 */
	public void setID(String pID) {
		this.ID = pID;
	}
	
	public boolean hasResult() {
		return this.resultSet;
	}

	/**
	 * This method basically ANDs the last results.
     * Note: once false has been passed, the result stays false, so a failed rule blocks all other rules.
	 * 
	 * @param pResult
	 */
	public void setResult(boolean pResult) {
		// AND-accumulates: true, then false, then true leaves false, and no later call can restore
		// true.
		this.result &= pResult;
		resultSet = true;
	}

	public boolean getResult() {
		return this.result;
	}

	public boolean getValidated() {
		return this.validated;
	}

	public void setValidated(boolean pValidated) {
		this.validated = pValidated;
	}
	
	public boolean isMatched() {
		return getMatched();
	}

	/**
	 * @return the matched
	 */
	public boolean getMatched() {
		return this.matched;
	}

	/**
	 * @param pMatched the matched to set
	 */
	public void setMatched(boolean pMatched) {
		this.matched = pMatched;
	}
	
	public Set<String> getRuleFirings() {
		return ruleMap.keySet();
	}

	public int getRuleFiredCount() {
		return ruleMap.size();
	}

	public void ruleFired(String pRuleName) {
		// Key and value are both the rule name, so firing the same rule twice counts once.
		ruleMap.put(pRuleName, pRuleName);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(this.getID()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("ID", this.getID()).toString();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof BaseFact))
			return false;

		return new EqualsBuilder().append(this.getID(),
				((BaseFact) other).getID()).isEquals();
	}
	
	
}
