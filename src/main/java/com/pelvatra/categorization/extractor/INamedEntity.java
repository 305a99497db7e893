package com.pelvatra.categorization.extractor;

/**
 * Implement this interface to represent your own entities in the index. The
 * name is your representation of the entity and alias is a way of
 * representing shortcuts to the entity - for example John Smith might be your
 * entity and John and Smith are the “alias”s
 */
public interface INamedEntity {
	/**
	 * @return the name that represents this entity. So for example if you
	 *         wanted to index a retail store chain, you could use the zip code
	 *         as your entity Id and the name of this method would return the
	 *         full name of the store.
	 */
	public String getName();

	/**
	 * @return the the "id" that runs along with this entity in the index.
	 */
	public Object getID();

	/**
	 * @return returns true if the full name has to be completely matched for
	 *         there to be a match.
	 */
	public boolean fullMatchRequired();

	/**
	 * @param pAliasName
	 * @return an "alias" of this entity. For example for the name
	 *         "John Smith", an alias could be "John", "Smith", "John Q. Smith"
	 */
	public INamedEntity createAlias(String pAliasName);
}
