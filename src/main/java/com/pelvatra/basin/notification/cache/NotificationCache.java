/*
 * Keeps notifications in seven indexes and answers lookups from them: by ID, by entity, by time,
 * by story hash, and blast emails by contact, by cached filename and by sender address.
 * refreshCache reloads from the XML data file. It first tries to unmarshal the whole file as one
 * cache command; if Castor rejects it, it walks the DOM and unmarshals blast email and news
 * notifications one at a time. Both load paths run each notification through isValidNotif, which
 * also sends a delete command for any it rejects, and then hand the rest to
 * addMarshalledCollection. Incoming commands go through handleCommand into updateCache and are
 * then relayed to client caches.
 */
package com.pelvatra.basin.notification.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.TSSNotificationType;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;
import com.pelvatra.basin.lastoperation.LastOperationData;
import com.pelvatra.basin.notification.NotificationCacheCommand;
import com.pelvatra.basin.notification.NotificationXMLEncoder;
import com.pelvatra.basin.notification.cache.lists.BlastEmailNotificationHashedByEmailAddress;
import com.pelvatra.basin.notification.cache.lists.BlastEmailNotificationHashedByFilename;
import com.pelvatra.basin.notification.cache.lists.BlastEmailNotificationHashedBySource;
import com.pelvatra.basin.notification.cache.lists.NewsNotificationHashByContents;
import com.pelvatra.basin.notification.cache.lists.NotificationHashByID;
import com.pelvatra.basin.notification.cache.lists.NotificationSortedByEntity;
import com.pelvatra.basin.notification.cache.lists.NotificationSortedByTime;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holder class for notifications
 *
 */
public class NotificationCache extends Cache
{
	private static Logger mLog = Logger.getLogger(NotificationCache.class);
	/**
	 * Multi-key index: a notification is filed under each entity ID it carries, which is what
	 * getMarshalledNotificationsForEntity reads.
	 */
	protected NotificationSortedByEntity mHashedSorts = null;
	protected NotificationHashByID mHashById = null;
	/**
	 * Date-ordered list that also serves as the full collection for getAllMarshalledItemsSync and
	 * for the per-login filter.
	 */
	protected NotificationSortedByTime mSortedByTime = null;
	protected NewsNotificationHashByContents mNewsHash = null;
	protected BlastEmailNotificationHashedBySource mBlastEmailsBySource = null;
	protected BlastEmailNotificationHashedByFilename mBlastEmailsByFilename = null;
	/**
	 * Keyed by the lower-cased sender address, so lookups must lower-case their key too.
	 */
	protected BlastEmailNotificationHashedByEmailAddress mBlastEmailsByEmailAddress = null;

	/**
	 * File stored on disk from which the cache can re-load all of its data
	 */
	public static final String DATA_FILE_LOCATION = "/home/tsdata/notif_cache_data.xml";

	public NotificationCache()
	{
		mHashedSorts = new NotificationSortedByEntity();
		mHashById = new NotificationHashByID();
		mSortedByTime = new NotificationSortedByTime();
		mNewsHash = new NewsNotificationHashByContents();
		mBlastEmailsBySource = new BlastEmailNotificationHashedBySource();
		mBlastEmailsByFilename = new BlastEmailNotificationHashedByFilename();
		mBlastEmailsByEmailAddress = new BlastEmailNotificationHashedByEmailAddress();
		
		// All seven indexes go into the inherited mCacheLists, so a new index needs both a field
		// and an add here.
		mCacheLists.add(mHashedSorts);
		mCacheLists.add(mHashById);
		mCacheLists.add(mSortedByTime);
		mCacheLists.add(mNewsHash);
		mCacheLists.add(mBlastEmailsBySource);
		mCacheLists.add(mBlastEmailsByFilename);
		mCacheLists.add(mBlastEmailsByEmailAddress);
	}

	/**
	 * Refresh the cache using data from the file stored on disk at:
	 * NotificationCache.DATA_FILE_LOCATION
	 */
	public void refreshCache() throws BasinException
	{
		try
		{
			mLog.info("**Refreshing Notification Cache from File");
			File f = new File(DATA_FILE_LOCATION);
			// A missing file is not an error; the cache is left as it is and no finishing log line
			// is written.
			if (f.exists())
			{
				// Fast path: unmarshal the whole file as one command. A Castor validation or
				// marshal failure falls back to the DOM walk, which loads only blast email and
				// news notifications.
				try
				{
					unmarshallNotifications(f);
				}
				catch (ValidationException vex)
				{
					parseNotifications(f);
				}
				catch (MarshalException mex)
				{
					parseNotifications(f);
				}

				mLog.info("Finished Refreshing Notification Cache from File");
			}
		}
		catch (Exception e)
		{
			// Any other failure is wrapped in BasinException, including one from the fallback
			// parse or from isValidNotif.
			throw new BasinException(e);
		}
	}

	private void parseNotifications(File f) throws Exception
	{
		List validNotifs = new LinkedList();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities from the data file
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder docBuilder = factory.newDocumentBuilder();
		Document doc = docBuilder.parse(f);
		// Only direct children of the root are scanned, and names are compared as raw strings, so
		// the list element must carry the ns1 prefix exactly.
		Node node = doc.getDocumentElement().getFirstChild();
		// keep reading nodes until we get the notification list
		while (node != null
			&& !node.getNodeName().equals("ns1:TSSNotificationList"))
		{
			node = node.getNextSibling();
		}

		// With no list element there is nothing to load, and the method returns without touching
		// the cache.
		if (node == null)
		{
			return;
		}
		// now we're at a node for the notification list
		node = node.getFirstChild();
		while (node != null)
		{
			if (node.getNodeName().equals("ns1:TSSNotification"))
			{
				Element notifElement = (Element) node;
				// Takes the first type element anywhere below the notification; its
				// TSSNotifTypeName attribute decides whether the notification is loaded.
				Element notifTypeElement =
					(Element) notifElement.getElementsByTagName(
						"ns1:TSSNotificationType").item(
						0);
				String notifType =
					notifTypeElement
						.getAttributes()
						.getNamedItem("TSSNotifTypeName")
						.getNodeValue();
				// only blast email and news notifications are loaded
				if (notifType
					.equals(TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL
						.toString())
					|| notifType.equals(
						TSSNotificationTypeTSSNotifTypeNameType.NEWS.toString()))
				{
					// Each notification element is serialized back to XML text so that Castor can
					// unmarshal it on its own, without the enclosing command.
					String notifAsString = getXML(notifElement);
					StringReader sr = new StringReader(notifAsString);
					TSSNotification n = TSSNotification.unmarshal(sr);
					sr.close();
					if (this.isValidNotif(n))
					{
						validNotifs.add(n);
					}
				}
			}

			node = node.getNextSibling();
		}

		// Valid notifications are added in one batch after the walk, in document order.
		this.addMarshalledCollection(validNotifs);
	}

	private void unmarshallNotifications(File f)
		throws
			FileNotFoundException,
			MarshalException,
			ValidationException,
			IOException,
			BasinException
	{
		// The reader is closed in finally even when unmarshalling throws, before refreshCache
		// falls back to reading the same file again.
		FileReader reader = new FileReader(f);
		TSSCacheCommand comm;
		try
		{
			comm = TSSCacheCommand.unmarshal(reader);
		}
		finally
		{
			reader.close();
		}
		TSSNotificationList notifList = comm.getTSSNotificationList();
		// A command without a notification list loads nothing.
		if (notifList != null)
		{
			List goodNotifs = new LinkedList();
			notifList.getTSSNotificationAsReference();
			for (TSSNotification candidateNotif : notifList.getTSSNotification())
			{
				if (this.isValidNotif(candidateNotif))
				{
					goodNotifs.add(candidateNotif);
				}
			}
			this.addMarshalledCollection(goodNotifs);
		}
	}

	/**
	 * Serializes a DOM node to XML text with no declaration or indentation; it returns null if the
	 * transform fails.
	 */
	private static String getXML(Node n)
	{
		String nodeString = null;
		try
		{
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();
			transformer.setOutputProperty(
				OutputKeys.OMIT_XML_DECLARATION,
				"yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "no");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
			StringWriter output = new StringWriter();
			StreamResult result = new StreamResult(output);
			DOMSource source = new DOMSource(n);
			transformer.transform(source, result);
			nodeString = output.getBuffer().toString();
		}
		catch (TransformerException exception)
		{
			nodeString = null;
		}
		return nodeString;
	}

	/**
	 * Returns whether a notification may be cached. A blast email with a non-blank contact ID
	 * needs that contact in the entity cache. News passes the type check, and any other type fails
	 * it. Every notification must then resolve its entities through the encoder. On rejection, a
	 * delete command for it is sent through the cache command path.
	 */
	public boolean isValidNotif(TSSNotification pItem) throws BasinException
	{
		boolean retVal = true;
		TSSNotificationType itemType = pItem.getTSSNotificationType();

		if (itemType.getTSSNotifTypeName().equals(
			TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL))
		{
			String contactID =
				pItem.getTSSBlastEmailNotifDetails().getContactID();
			// A null or blank contact ID skips the contact check, so such a blast email passes
			// this step.
			if (contactID != null && !contactID.trim().equals(""))
			{
				if (!CacheUtils.getEntityCache().hasMarshalledItem(contactID))
				{
					mLog.warn(
						"Could not find contact for blast email notification."
							+ contactID);
					retVal = false;
				}
			}
		}
		else if (
			!itemType.getTSSNotifTypeName().equals(
				TSSNotificationTypeTSSNotifTypeNameType.NEWS))
		{
			// Only blast email and news types are accepted; any other type is logged and rejected.
			mLog.warn(
				"Unknown notification type: "
					+ itemType.getTSSNotifTypeName().toString());
			retVal = false;
		}

		try
		{
			// This runs for every type, even one already rejected. A missing referenced entity
			// raises CachedEntityNotFoundException and rejects the notification.
			NotificationXMLEncoder.getInstance().getEntities(pItem);
		}
		catch (CachedEntityNotFoundException ex)
		{
			mLog.warn(
				"Could not find an entity for notif with id="
					+ pItem.getNotificationID());
			retVal = false;
		}

		// For example, a blast email whose contact is absent from the entity cache reaches here
		// with retVal false. A delete command is then sent with NOTIFICATION last-operation data
		// and the notification's ID.
		if (!retVal)
		{
			try
			{
				NotificationCacheCommand command =
					new NotificationCacheCommand(pItem);
				command.setIsDelete();
				command.setLastOpData(
					new LastOperationData(
						LastOperationDataTypeType.NOTIFICATION,
						pItem.getNotificationID()));
				command.marshall();
				command.sendCommandToCache();
			}
			catch (Exception e)
			{
				// If building or sending the delete fails, it is wrapped in BasinException, so in
				// that case the caller gets an exception rather than false.
				throw new BasinException(e);
			}
		}
		return retVal;
	}

	public List getSortedByTime()
	{
		return mSortedByTime.getSortedList();
	}

	public TSSNotification getMarshalledItem(String pNotifID)
	{
		return (TSSNotification) mHashById.getMarshalledItem(pNotifID);
	}

	public Collection getAllMarshalledItemsSync()
	{
		// Returns the same time-ordered list as getSortedByTime.
		return mSortedByTime.getSortedList();
	}

	/**
	 * Returns the list of notifications for a particular entity in the cache.
	 * 
	 * @param pEntityId
	 *            The Entity to get the notifications for
	 * @return A collection of notifications
	 */
	public Collection getMarshalledNotificationsForEntity(String pEntityId)
	{
		Collection col = mHashedSorts.getListByKey(pEntityId);
		// An unknown entity yields a fresh empty list rather than null.
		if (col == null)
			col = new LinkedList();
		return col;
	}

	/**
	 * Returns this list of all blast email notifications that came from a
	 * particular contact
	 * 
	 * @param mContactID
	 *            The string ID of the contact to get notifications for
	 * @return A collection of notifications from the contact
	 */
	public Collection getMarshalledNotificationsForContact(String mContactID)
	{
		// A HashSet is used here, so this result has no order, unlike the filename and address
		// lookups, which return LinkedLists.
		Collection results = new HashSet();
		Collection col = mBlastEmailsBySource.getListByKey(mContactID);
		addAllUtil(results, col);
		return results;
	}

	/**
	 * Copies under the input's monitor, so callers get their own collection rather than the
	 * index's list. A null input, as for an unknown key, leaves host empty.
	 */
	private void addAllUtil(Collection host, Collection input)
	{
		if (host == null || input == null)
			return;

		synchronized (input)
		{
			host.addAll(input);
		}
	}

	public TSSNotification getNewsNotifByHash(String pHash)
	{
		return (TSSNotification) mNewsHash.getMarshalledItem(pHash);
	}

	public Collection getBlastEmailsNotifByFilename(String pFilename)
	{
		Collection results = new LinkedList();
		Collection col = mBlastEmailsByFilename.getListByKey(pFilename);
		addAllUtil(results, col);
		return results;
	}

	public Collection getBlastEmailNotifsByEmailAddress(String pAddress)
	{
		Collection results = new LinkedList();
		Collection col =
			mBlastEmailsByEmailAddress.getListByKey(pAddress.toLowerCase());
		addAllUtil(results, col);
		return results;
	}

	/**
	 * Applies the notifications of the given command to the cache
	 */
	public void handleCommand(TSSCacheCommand comm) throws BasinException
	{
		// Expects the command to carry a notification list; that list's array is passed by
		// reference, together with the whole command, to the inherited updateCache.
		updateCache(
			comm
				.getTSSNotificationList()
				.getTSSNotificationAsReference(),
			comm);
	}

	/**
	 * Routine executed when command is ready to be handled by the cache;
	 * relays the command onto the client caches afterwards
	 */
	public void handleCacheCommand(CacheCommand comm) throws Exception
	{
		// The local cache is updated first; if that throws, the command is not relayed to client
		// caches.
		handleCommand(comm.getCommand());
		relayCommandToClientCaches(comm);
	}

	/**
	 * Returns a Collection of MarshalledObjects that are required by the given
	 * one
	 */
	public Collection getRequiredEntities(MarshalledObject pObj)
		throws BasinException
	{
		// Casts to TSSNotification and uses the no-throw variant of the encoder's entity lookup.
		return NotificationXMLEncoder.getInstance().getEntitiesNoThrow(
			(TSSNotification) pObj);
	}

	/**
	 * Returns a collection of notifs sorted by time and restricted to those
	 * viewable by client
	 * 
	 * @param pLoginID
	 *            The client's ID
	 * @return A Collection of notifs
	 */
	public Collection getMarshalledNotificationsByTime(String pLoginID)
		throws BasinException
	{
		// Filters the full date-ordered list through the inherited per-login check.
		return getAllowedMarshalledItems(
			pLoginID,
			mSortedByTime.getSortedList());
	}

	public int size()
	{
		// The size is counted from the ID index.
		return mHashById.getAllItems().size();
	}
}
