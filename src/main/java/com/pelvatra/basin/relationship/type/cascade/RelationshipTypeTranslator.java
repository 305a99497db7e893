/*
 * Turns a relationship-type change into cache commands for cascading, with extra work when a type
 * is deleted. createCommand wraps one marshalled item in a RelationshipTypeCacheCommand.
 * translateDeleteInternal first moves every cached contact whose default type is the deleted one
 * to the type named "Other". It writes that change to the database only when this side is not the
 * target, and it queues a contact cache update on both sides. It then appends the superclass
 * delete commands and commits.
 */
package com.pelvatra.basin.relationship.type.cascade;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.database.api.IContactView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.relationship.type.RelationshipTypeCacheCommand;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedList;

import org.apache.log4j.Logger;

public class RelationshipTypeTranslator extends CascadeTranslator
{
  private static Logger mLog = Logger.getLogger(RelationshipTypeTranslator.class);

  public RelationshipTypeCacheCommand createCommand(MarshalledObject mo)
  {
    RelationshipTypeCacheCommand command = new RelationshipTypeCacheCommand();
    command.addMarshalledItem(mo);
    return command;
  }

  protected LastOperationDataTypeType getDataType()
  {
    return LastOperationDataTypeType.RELATIONSHIPTYPE;
  }

  protected String getObjectID()
  {
    return ((TSSRelationshipType) getSource()).getTypeID();
  }

  protected Collection translateDeleteInternal() throws Exception
  {
    // Contacts whose default type is the deleted type are switched to the "Other" type before the deletion.
    IContactView iView = (IContactView) DBViewFactory.generate(TSSContact.class);

    try (Connection connection = ConnectionFactory.getConnection()) {
      try {
        Collection commands = new LinkedList();
        Collection<TSSContact> contacts = CacheUtils.getContactCache().getContactsByDefaultType(getObjectID());
        // The replacement type is found by its name, "Other", in the relationship-type cache, and
        // the same ID is used for every affected contact.
        String otherTypeID = CacheUtils.getRelationshipTypeCache().getByTypeName("Other").getTypeID();

        for (TSSContact curContact : contacts) {
          // Only the non-target side updates the database row, using the shared connection so the
          // change is part of the commit below.
          if (!isTarget()) {
            TSSContact destination = iView.copy(curContact);
            destination.setDefaultTypeID(otherTypeID);
            iView.update(connection, destination);
          }
          // The cache command gets its own copy with the new default type, and that copy is marked
          // as an update and marshalled before it is queued.
          TSSContact uContact = iView.copy(curContact);
          uContact.setDefaultTypeID(otherTypeID);
          ContactListCacheCommand contactComm = new ContactListCacheCommand(uContact);
          contactComm.setIsUpdate();
          contactComm.marshall();
          commands.add(contactComm);
        }

        // The superclass delete commands are added after the contact updates, so the list moves
        // contacts off the type before the type itself is removed.
        commands.addAll(super.translateDeleteInternal());
        // The commit comes only after every contact update and the superclass translation succeed,
        // and an SQLException goes to the rollback path instead.
        connection.commit();
        return commands;
      } catch (SQLException pException) {
        BasinEntityBean.logRollbackAndThrow(connection, mLog, pException);
      }
    }
    // Reached only when the call in the catch block returns instead of throwing.
    return null;
  }
}
