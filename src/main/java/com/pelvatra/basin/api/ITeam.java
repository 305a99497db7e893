package com.pelvatra.basin.api;

import java.util.Set;

/**
 * <p>
 * A Team is an {@link IEntity} that acts as an {@link IActor} on behalf of its member Users.
 * </p>
 * 
 */

public interface ITeam extends IEntity, IActor {

    /**
     * @return a list of all users in the Team
     */
    public IUser[] GetMembers();

    /**
     * @param value
     *            a list of all users in the Team
     */
    public void SetMembers(Set<IUser> value);
}
