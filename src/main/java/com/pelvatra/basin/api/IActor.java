/*
 * Declares a named object holding permissions that can be read, replaced and tested.
 */
package com.pelvatra.basin.api;

import java.util.Set;

public interface IActor extends INamedObject {

    public IPermission[] GetPermissions();

    public void SetPermissions(Set<IPermission> value);

    public boolean HasPermission(IPermission permission);
}
