/*
 * Checks named permissions for a login. The list form of hasPermission does the work: it loads the
 * login as a TSEntity.Team, asks it about each name and records the failing names in the caller's
 * list. The single-name hasPermission and both checkPermission forms delegate to it, and
 * checkPermission turns any failure into a PermissionException.
 */
package com.pelvatra.basin.credential.utils;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.exception.PermissionException;
import com.pelvatra.basin.object.TSEntity;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TypeClass;
import com.pelvatra.basin.validate.Guard;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public final class PermissionUtil {
    private static Logger mLog = Logger.getLogger(PermissionUtil.class);
    /**
     * The list is cleared first, so afterwards it holds only this call's failures, in the
     * iteration order of pPermissionNames and with duplicate names repeated. An empty name
     * collection returns true.
     */
    public static boolean hasPermission(String pLoginID, Collection<String> pPermissionNames, List<String> pFailedPermissions) throws BasinException {
        Guard.notNull(pLoginID, "loginID", "String");
        Guard.notNull(pPermissionNames, "pPermissionNames", "Collection<String>");
        Guard.notNull(pFailedPermissions, "pFailedPermissions", "List<String>");
        pFailedPermissions.clear();
        try {
            // If the object for this login is not a Team, the cast throws, and like any other
            // non-BasinException that is wrapped in BasinException.
            TSEntity.Team user = (TSEntity.Team) TSObject.getByID(TypeClass.Type.Login, pLoginID);
            for (String permission : pPermissionNames) {
                if (!user.hasPermission(permission)) {
                    pFailedPermissions.add(permission);
                }
            }
        } catch (BasinException e) {
            // BasinException is rethrown unchanged so callers keep its exact type; every other
            // Throwable is wrapped below.
            throw e;
        } catch (Throwable t) {
            throw new BasinException(t);
        }
        return pFailedPermissions.size() == 0;
    }

    public static boolean hasPermission(String pLoginID, String pPermissionName) throws BasinException {
        // Passes a throwaway list, so the caller learns only true or false and never the name that
        // failed.
        return PermissionUtil.hasPermission(pLoginID, Arrays.asList(pPermissionName), new LinkedList<String>());
    }

    public static void checkPermission(String pLoginID, String pPermissionName) throws BasinException {
        PermissionUtil.checkPermission(pLoginID, Arrays.asList(pPermissionName));
    }

    /**
     * Example: for names A, B and C where B and C fail, the PermissionException carries the login
     * ID and "B:C".
     */
    public static void checkPermission(String pLoginID, Collection<String> pPermissionNames) throws BasinException {
        List<String> list = new LinkedList<String>();
        if (!PermissionUtil.hasPermission(pLoginID, pPermissionNames, list)) {
            throw new PermissionException(pLoginID, StringUtils.join(list, ':'));
        }
    }
}
