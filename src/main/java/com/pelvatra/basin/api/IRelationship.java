package com.pelvatra.basin.api;

/**
 * A directed link: the parent is the entity the relationship applies to, and the child is the
 * related entity. Every setter declares IllegalStateException.
 */
public interface IRelationship extends ITamaleObject {

    /**
     * @return The Entity for whom the Relationship is applied
     */
    public IEntity GetParent();

    /**
     * @return The related Entity
     */
    public IEntity GetChild();

    /**
     * @return The RelationshipType
     */
    public IRelationshipType GetRelationshipType();

    /**
     * @param value
     *            The Entity for whom the Relationship is applied
     */
    public void SetParent(IEntity value) throws IllegalStateException;

    /**
     * @param value
     *            The related Entity
     */
    public void SetChild(IEntity value) throws IllegalStateException;

    /**
     * @param value
     *            The RelationshipType
     */
    public void SetRelationshipType(IRelationshipType value) throws IllegalStateException;
}
