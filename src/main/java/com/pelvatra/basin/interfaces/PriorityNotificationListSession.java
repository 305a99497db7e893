/*
 * Declares e-mail generation, notification of listeners about entries, and a suppress/unsuppress
 * pair that take the same String key. No method declares a checked exception, so implementations
 * cannot throw any checked exception from these calls.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSGenericEmail;
import com.pelvatra.basin.encoding.TSSPasswordEmail;
import com.pelvatra.basin.encoding.TSSPriorityNotification;

import java.util.Collection;

public interface PriorityNotificationListSession {

  /**
   * Overloaded on the e-mail type; the compiler chooses the version from the argument's static
   * type, not its runtime type.
   */
  public void generatePriorityEmail(TSSGenericEmail pEmail);

  public void generatePriorityEmail(TSSPasswordEmail pEmail);

  public void sendEntryPriorityNotifications(TSSEntry pNewEntry, Collection pListenerStack);

  public void emailNotification(TSSContact pContact, TSSEntry pEntry, Collection pListenerStack);

  public void suppressNotification(String pKey);

  public void unsuppressNotification(String pKey);

  /**
   * Takes both a new and an old entry, unlike sendEntryPriorityNotifications, which takes only the
   * new one.
   */
  public TSSPriorityNotification generateNotificationForListeners(TSSEntry pNewEntry, TSSEntry pOldEntry, Collection pListenerStack);

}
