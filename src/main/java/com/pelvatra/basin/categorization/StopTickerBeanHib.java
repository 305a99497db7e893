package com.pelvatra.basin.categorization;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSStopTicker;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * Stop ticker class
 */
@Entity
@Table(name = StopTickerBeanHib.TABLE_NAME)
public class StopTickerBeanHib extends BasinEntityBean
{
  private static Logger mLog = Logger.getLogger(StopTickerBeanHib.class);
  static public final long serialVersionUID = 1L;
  static public final String TABLE_NAME = "ts_stop_list";
  static public final String ALIAS      = "_" + StopTickerBeanHib.class.getSimpleName();


  private String mTicker = null;


  /**
   * Creates an empty stop ticker.
   */
  public StopTickerBeanHib()
  {
    super();
  }


  /**
   * Creates a stop ticker with the given ID.
   */
  public StopTickerBeanHib(String pID)
  {
    super(pID);
  }


  /**
   * @return String the stop ticker.
   */
  @Column(name="ticker")
  public String getTicker()
  {
    return this.mTicker;
  }


  /**
   * Set the stop ticker.
   * @param pTicker The stop ticker.
   */
  public void setTicker(String pTicker)
  {
    // Every stored ticker is trimmed and upper-cased, so " ibm " becomes "IBM". A null argument
    // throws NullPointerException.
    this.mTicker = pTicker.trim().toUpperCase();
  }


  /**
   * Creates a new comparator for sorting objects of TSSStopTicker.
   */
  static public Comparator<TSSStopTicker> createNameComparator()
  {
    return new StopTickerNameComparator();
  }


  /**
   * Creates a new blank TSSStopTicker object.
   *
   * @return TSSStopTicker A new blank TSSStopTicker.
   */
  static public TSSStopTicker createBlank()
  {
    TSSStopTicker a = new TSSStopTicker();
    // Each call assigns a newly generated GUID, so the result already carries an ID for insert.
    a.setID(Guid.generateGUID(new Object()));

    return a;
  }


  /**
   * Delete an existing TSSStopTicker object.
   *
   * @param pStopTicker The TSSStopTicker to delete.
   * @throws Exception
   */
  static public void delete(TSSStopTicker pStopTicker) throws Exception
  {
    Guard.notNull(pStopTicker, "pStopTicker", "TSSStopTicker");

    try ( Connection con = getConnection() ) {

      try ( PreparedStatement s = con.prepareStatement(String.format("DELETE FROM %s  WHERE id = ?", TABLE_NAME)) ) {

        s.setString(1, pStopTicker.getID());
        // An unknown ID deletes nothing and raises no error.
        s.executeUpdate();

        con.commit();

      } catch (SQLException sqle1) {
        // By the time this handler runs, the statement is already closed. The connection is closed
        // after it returns.
        logRollbackAndThrow(con, mLog, sqle1);
      }
    }
  }


  /**
   * Update the an existing TSSStopTicker object.
   *
   * @param pStopTicker The TSSStopTicker to update.
   * @throws Exception
   */
  static public void update(TSSStopTicker pStopTicker) throws Exception
  {
    Guard.notNull(pStopTicker, "pStopTicker", "TSSStopTicker");

    try ( Connection con = getConnection() ) {

      try ( PreparedStatement s = con.prepareStatement(
              String.format("UPDATE %s SET ticker = ? WHERE id = ?", TABLE_NAME) ) ) {

        s.setString(1, pStopTicker.getTicker() );
        s.setString(2, pStopTicker.getID());
        // If no row matches the ID, nothing is updated and no error is raised. This method never
        // creates a missing ticker.
        s.executeUpdate();

        con.commit();

      } catch (SQLException sqle1) {
        logRollbackAndThrow(con, mLog, sqle1);
      }
    }
  }


  /**
   * Insert a new TSSStopTicker.
   *
   * @param pStopTicker The TSSStopTicker to insert.
   * @throws Exception
   */
  static public void insert (TSSStopTicker pStopTicker) throws Exception
  {
    Guard.notNull(pStopTicker, "pStopTicker", "TSSStopTicker");

    try ( Connection con = getConnection() ) {

      try ( PreparedStatement ss = con.prepareStatement(String.format("INSERT INTO %s (id,ticker) VALUES (?,?)", TABLE_NAME) ) ) {

        ss.setString(1, pStopTicker.getID());
        ss.setString(2, pStopTicker.getTicker());
        ss.executeUpdate();

        con.commit();

      } catch (SQLException sqle1) {
        logRollbackAndThrow(con, mLog, sqle1);
      }
    }
  }


  /**
   * Replace all stored stop tickers with the given list.
   *
   * @param pStopTickerList the TSSStopTickers to store.
   * @throws Exception
   */
  static public void replaceAll(List<TSSStopTicker> pStopTickerList)
      throws Exception
  {
    Guard.notNull(pStopTickerList, "pStopTickerList", "java.util.List");

    try ( Connection con = getConnection() ) {

      try ( PreparedStatement ds = con.prepareStatement(String.format("DELETE FROM %s", TABLE_NAME)) ) {

        try ( PreparedStatement ss = con.prepareStatement(String.format("INSERT INTO %s (id, ticker) VALUES (?,?)", TABLE_NAME)) ) {

          // Every row is deleted before any insert runs. The single commit below is reached only
          // after the last insert succeeds. An empty list leaves the table empty.
          ds.executeUpdate();

          for (TSSStopTicker fmr : pStopTickerList) {

            ss.setString(1, fmr.getID());
            ss.setString(2, fmr.getTicker());
            ss.executeUpdate();
          }

          con.commit();
        }

      } catch (SQLException sqle) {
        logRollbackAndThrow(con, mLog, sqle);
      }
    }
  }


  /**
   * Get a list of all stop tickers.
   *
   * @return List<TSSStopTicker> The list of all stop tickers.
   * @throws Exception
   */
  static public List<TSSStopTicker> findAll() throws Exception
  {
    // The query has no ORDER BY, so rows come back in whatever order the database returns. Sort
    // with createNameComparator when order matters.
    List<TSSStopTicker> list = new LinkedList<TSSStopTicker>();

    try ( Connection con = getConnection();
          Statement s = con.createStatement() ){


      try ( ResultSet rs = s.executeQuery(
              String.format("SELECT e.id, e.ticker FROM %s e", TABLE_NAME)) ) {

        while (rs.next()) {
          list.add(encodeItemElement(rs));
        }

      } catch (SQLException sqle) {
        // This is a read-only query, so failures are logged and rethrown without a rollback call.
        logAndThrow(mLog, sqle);
      }
    }

    return list;
  }


  /**
   * Get a specific TSSStopTicker by ID.
   *
   * @param pID The ID of the desired TSSStopTicker.
   * @return TSSStopTicker Returns the requested TSSStopTicker or null if not found.
   * @throws Exception
   */
  static public TSSStopTicker getByID(String pID)
      throws Exception
  {
    Guard.notNull(pID, "pID", "String");

    try(Connection con = getConnection();
        PreparedStatement s = con.prepareStatement(String.format("SELECT e.id, e.ticker FROM %s e WHERE e.id = ?", TABLE_NAME));) {

      s.setString(1, pID);

      try ( ResultSet rs = s.executeQuery() ) {

        // Only the first matching row is read. When no row matches, control falls through to
        // return null.
        if (rs.next()) {
          return encodeItemElement(rs);
        }
      } catch (SQLException sqle1) {
        logAndThrow(mLog, sqle1);
      }
    }

    return null;
  }


  /**
   * Static method to encode a result set into a new TSSStopTicker object instance.
   *
   * @param pItem The result set created when querying the database.
   * @return TSSStopTicker The new object instance.
   * @throws InvalidFieldException Thrown when the system encounters an invalid field in the data.
   * @throws SQLException
   */
  static public TSSStopTicker encodeItemElement(ResultSet pItem)
      throws InvalidFieldException, SQLException
  {
    // Reads the row the cursor is on now, so the caller must already have called next(). The query
    // must select columns named "id" and "ticker".
    Guard.notNull(pItem, "pItem", "ResultSet");

    TSSStopTicker fmr = new TSSStopTicker();

    fmr.setID(pItem.getString("id"));
    fmr.setTicker(pItem.getString("ticker"));

    return fmr;
  }
}
