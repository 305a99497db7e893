package com.pelvatra.basin.api;

/**
 * Legal relationships are kept per pair of parent and child EntityType. Add registers a pair
 * together with its reciprocal type, and Remove drops a pair. GetChildTypes depends on the parent
 * type, and GetReciprocalType needs both types.
 */
public interface IRelationshipType extends INamedObject {

    /**
     * @return All EntityTypes legally associated as "parents" of this Relationship Type
     */
    public IEntityType[] GetParentTypes();

    /**
     * @param parentType
     *            Any EntityType for which a Relationship of this type is legal
     * @return All EntityTypes that are legal "children" for the specified parent EntityType
     */
    public IEntityType[] GetChildTypes(IEntityType parentType);

    /**
     * @param parentType
     *            The parent EntityType
     * @param childType
     *            The child EntityType
     * @return The reciprocal RelationshipType for the given parent and child types
     */
    public IRelationshipType GetReciprocalType(IEntityType parentType, IEntityType childType);

    /**
     * @param parentType
     *            The parent EntityType
     * @param childType
     *            The child EntityType
     * @param reciprocalType
     *            The reciprocal RelationshipType
     * @throws IllegalStateException
     */
    public void Add(IEntityType parentType, IEntityType childType, IRelationshipType reciprocalType) throws IllegalStateException;

    /**
     * @param parentType
     *            ParentType
     * @param childType
     *            ChildType
     * @throws IllegalStateException
     */
    public void Remove(IEntityType parentType, IEntityType childType) throws IllegalStateException;

}
