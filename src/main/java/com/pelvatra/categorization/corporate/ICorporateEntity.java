package com.pelvatra.categorization.corporate;

import com.pelvatra.categorization.extractor.INamedEntity;

/**
 * The interface for a company
 * 
 *
 */
public interface ICorporateEntity extends INamedEntity
{
	/**
	 * Return the trading ticker (symbol) of the stock
	 * @return the trading ticker (symbol) of the stock
	 */
	public String getTicker();
}
