package com.pelvatra.basin.api;

import java.util.Collection;

/**
 * <p>
 * An Entity is any definite, distinguishable name on which research can be performed.
 * </p>
 * 
 */

public interface IEntity extends INamedObject, IAccessControlled {

    /**
     * @param isPublic the publicity of the Entity.
     */
    public void SetPublic(boolean isPublic);
    /**
     * isPublic alone uses a lowercase bean-style name, and implementations must match it exactly.
     * GetNames returns names and aliases together, while GetAliases returns aliases only. SetNames
     * may also throw IllegalArgumentException. INamedObject is inherited both directly and through
     * IAccessControlled.
     */
    public boolean isPublic();

    /**
     * @return the EntityType
     */
    public IEntityType GetEntityType();

    /**
     * @param value
     *            The EntityType to set
     */
    public void SetEntityType(IEntityType value) throws IllegalStateException;

    /**
     * @return The known Entity names and aliases.
     */
    public String[] GetNames();

    /**
     * <p>
     * Sets the names to be associated with an Entity.
     * </p>
     * 
     * @param newNames
     *            The list of names to be associated with the Entity
     * @throws IllegalStateException
     * @throws IllegalArgumentException
     */
    public void SetNames(Collection<String> newNames) throws IllegalStateException, IllegalArgumentException;

    /**
     * @return The known Entity aliases.
     */
    public String[] GetAliases();

    /**
     * @param values
     *            A list of alternate names, aliases or other references by which this Entity is commonly known.
     */
    public void SetAliases(Collection<String> values);

    /**
     * @return All Research associated with this Entity
     */
    public IResearchThread[] GetResearch();

    /**
     * @param relationshipType
     * @return All Relationships of the given type associated with this Entity
     */
    public IRelationship[] GetRelationships(IRelationshipType relationshipType);

    /**
     * @param relationshipType
     * @return All Entities related by the given type
     */
    public IEntity[] GetRelated(IRelationshipType relationshipType);

}
