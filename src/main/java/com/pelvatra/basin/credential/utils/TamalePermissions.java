/*
 * Permission names kept as string constants; each value equals its field name except TAMALE_ADMIN,
 * whose value is "TamaleAdmin".
 */
package com.pelvatra.basin.credential.utils;

public interface TamalePermissions
{
    public static final String ALLOW_PUBLIC_TO_PRIVATE_ENTITY_CONVERSION = "ALLOW_PUBLIC_TO_PRIVATE_ENTITY_CONVERSION";
    public static final String ALLOW_UPDATE_ENTITY_ACCESS_LIST = "ALLOW_UPDATE_ENTITY_ACCESS_LIST";
    
    public static final String ALLOW_MANAGE_TEAM = "ALLOW_MANAGE_TEAM";
    public static final String ALLOW_CHANGE_PERMISSION = "ALLOW_CHANGE_PERMISSION";

    public static final String TAMALE_ADMIN = "TamaleAdmin";
}
