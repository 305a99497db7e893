/*
 * Maps a model class to a new database view object that performs its CRUD operations, choosing the
 * view by the class's simple name. Each call builds a fresh view instance, and an unrecognised
 * name is rejected with a validation exception rather than returning null.
 */
package com.pelvatra.basin.database.factory;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.impl.ContactView;
import com.pelvatra.basin.database.impl.EntityTypeView;
import com.pelvatra.basin.database.impl.EntityView;
import com.pelvatra.basin.database.impl.EntryVersionView;
import com.pelvatra.basin.database.impl.LoginView;
import com.pelvatra.basin.exception.FieldValidationException;

import org.apache.log4j.Logger;

/**
 * Factory for generating database implementations of CRUD interface.
 *
 * @see IDBCrud
 */
public class DBViewFactory {
  private static final Logger mLog = Logger.getLogger(DBViewFactory.class);

  //----------------------------------------------------------------------------
  public static <T extends MarshalledObject> IDBCrud<T> generate(Class<T> pType) throws FieldValidationException {
    IDBCrud<T> returnerObject;

    // Only the simple name is compared, so a class called TSSLogin in any package would also
    // receive a LoginView.
    switch (pType.getSimpleName()) {
      case "TSSEntity":
        // The cast goes through the raw IDBCrud type because a concrete view cannot be cast
        // straight to IDBCrud<T>; the compiler does not check that T matches the view.
        returnerObject = (IDBCrud<T>)(IDBCrud) new EntityView();
        break;
      case "TSSEntityType":
        returnerObject = (IDBCrud<T>)(IDBCrud) new EntityTypeView();
        break;
      case "TSSLogin":
        returnerObject = (IDBCrud<T>)(IDBCrud) new LoginView();
        break;
      case "TSSContact":
        returnerObject = (IDBCrud<T>)(IDBCrud) new ContactView();
        break;
      case "TSSEntryVersion":
        returnerObject = (IDBCrud<T>)(IDBCrud) new EntryVersionView();
        break;
      default:
        // Callers get an exception, never null, for any class not listed above.
        throw new FieldValidationException("Unknown type " + pType.getSimpleName());
    }

    return returnerObject;
  }
}
