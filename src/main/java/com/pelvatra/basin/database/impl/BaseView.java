/*
 * Shared base for the database views. It opens a connection bound to the current user and converts
 * SQLExceptions into RMSDatabaseException after logging them, optionally rolling the connection
 * back first. It also copies the login mask between two model objects of the view's type.
 */
package com.pelvatra.basin.database.impl;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.util.BitSetMask;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Base database view.
 */
public abstract class BaseView<T extends MarshalledObject> {
  private static Logger mLog = Logger.getLogger(BaseView.class);

  //----------------------------------------------------------------------------
  protected Connection getConnection() throws RMSDatabaseException {
    try {
      // The current user's id is passed to the database function set_rms_user so that the session
      // is tied to that user.
      String id = Manager.CURRENT_USER.get();
      Connection c = ConnectionFactory.getConnection();

      try (PreparedStatement stmt = c.prepareStatement(
              "SELECT set_rms_user(?)")) {
        stmt.setString(1, id);
        try (ResultSet rs = stmt.executeQuery()) {
          // Only the function's side effect matters, so the returned row is advanced to but never
          // read.
          rs.next();
          // Commit so the session user set above is in effect.
          c.commit();
        }
      } catch (SQLException pExc) {
        // On setup failure, the new connection is closed so the caller never receives it. Any
        // close error is attached to the original as suppressed before rethrowing.
        try {
          c.close();
        } catch (SQLException pExc2) {
          pExc.addSuppressed(pExc2);
        }
        throw pExc;
      }

      return c;

    } catch (SQLException pExc) {
      mLog.error("Rollback SQLError: ", pExc);
      // This handler covers both a failure to obtain the connection and a rethrown setup failure,
      // wrapping either one.
      throw new RMSDatabaseException(pExc);
    }
  }

  //----------------------------------------------------------------------------
  protected void logRollbackAndThrow(Connection pConnection, Logger pLogger, SQLException pExc)
      throws RMSDatabaseException {
    pLogger.error("SQLError: ", pExc);

    try {
      pConnection.rollback();
    }
    catch (SQLException pExc2) {
      // A failed rollback is only logged, so the original SQLException, not the rollback error,
      // becomes the cause of the thrown exception.
      pLogger.error("Rollback SQLError: ", pExc2);
    }

    throw new RMSDatabaseException(pExc);
  }

  //----------------------------------------------------------------------------
  protected void logAndThrow(Logger pLogger, SQLException pExc)
      throws RMSDatabaseException {
    pLogger.error("SQLError: ", pExc);

    throw new RMSDatabaseException(pExc);
  }

  //----------------------------------------------------------------------------
  protected void copyLoginMask(T pSource, T pDestination) {
    if (pSource.getLoginMask() != null) {
      // A new BitSetMask is built from the source's bytes, so the destination gets its own mask
      // object. A null source mask leaves the destination's mask unchanged.
      pDestination.setLoginMask(
          new BitSetMask(pSource.getLoginMask().getByteArray()));
    }
  }
}
