package com.pelvatra.basin.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCascadeCreateList;
import com.pelvatra.basin.encoding.TSSCascadeCreateOrder;
import com.pelvatra.basin.encoding.TSSCascadeCreateResultOrder;
import com.pelvatra.basin.encoding.TSSCascadeData;
import com.pelvatra.basin.encoding.TSSCascadeDeleteList;
import com.pelvatra.basin.encoding.TSSCascadeDeleteOrder;
import com.pelvatra.basin.encoding.TSSCascadeTranslation;
import com.pelvatra.basin.encoding.TSSCascadeTranslationList;
import com.pelvatra.basin.encoding.TSSCascadeUpdateList;
import com.pelvatra.basin.encoding.TSSCascadeUpdateOrder;
import com.pelvatra.basin.encoding.TSSCascades;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.CastorUtils;
import com.pelvatra.util.Iterators;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;

import org.apache.log4j.Logger;

/**
 * This class manages the cascades defined in the Cascade XML file.  The CascadeManager's
 * cascade methods calculate all changes to be made to the database when a given source
 * object is modified, then translates these changes into CacheCommands 
 * that can be executed against the Cache.
 */
public class CascadeManager
{
	
	protected final String CASCADE_MANAGER_XML = "/home/tsdata/Cascade.xml";
	
	protected HashMap mDeleteCascades;
	protected HashMap mUpdateCascades;
	protected HashMap mCreateCascades;
	
	protected HashMap mCascadeDeleteOrdering;
	protected HashMap mCascadeCreateOrdering;
	protected HashMap mCascadeUpdateOrdering;
	protected HashMap mCascadeCreateResultOrdering;
	
	protected HashMap mCascadeTranslations;
	
	private Comparator mDeleteComparator;
	private Comparator mUpdateComparator;
	private Comparator mCreateComparator;
	private Comparator mCreateResultComparator;
	
	private static CascadeManager sInstance;

	private static Logger mLog = Logger.getLogger(CascadeManager.class);
	
	protected CascadeManager() 
		throws Exception
	{
		try
		{
			mDeleteCascades = new HashMap();
			mUpdateCascades = new HashMap();
			mCreateCascades = new HashMap();
			mCascadeDeleteOrdering = new HashMap();
			mCascadeCreateOrdering = new HashMap();
			mCascadeUpdateOrdering = new HashMap();
			mCascadeCreateResultOrdering = new HashMap();
			mCascadeTranslations = new HashMap();
			
			TSSCascades cascades = parseXml();
		
			initalizeMaps( cascades );
			
			// The comparators keep references to the ordering maps, so they are built after
			// initalizeMaps has filled them.
			mDeleteComparator = new CascadeComparator(mCascadeDeleteOrdering);
			mUpdateComparator = new CascadeComparator(mCascadeUpdateOrdering);
			mCreateComparator = new CascadeComparator(mCascadeCreateOrdering);
			mCreateResultComparator = new CascadeComparator(mCascadeCreateResultOrdering);
		}
		catch (Exception e)
		{
			// Any failure while loading or parsing the file is rethrown as a CreateException
			// carrying the original cause.
			CreateException ce = new CreateException();
			ce.initCause(e);
			throw ce;
		}
		
	}
	
	protected static synchronized CascadeManager getInstance()
		throws Exception
	{
		// If construction throws, sInstance stays null and the next call reads and parses the file
		// again.
		if (sInstance == null)
		{
			sInstance = new CascadeManager();
		}

		return sInstance;
	}
	
	private TSSCascades parseXml() 
		throws Exception
	{
		BufferedReader br = new BufferedReader(new FileReader(CASCADE_MANAGER_XML));
		String line;
		String file = "";
		try
		{
			while ((line = br.readLine()) != null)
			{
				// Lines are joined without line breaks, so text spanning lines in the file loses its
				// line separators.
				file += line;
			}
		}
		finally
		{
			br.close();
		}
		// Everything before the XML declaration is dropped. If "<?" is absent, indexOf returns -1
		// and substring throws, which fails construction.
		file = file.substring(file.indexOf("<?"));
		mLog.debug("file:\n " + file);
		TSSCascades cascades = new TSSCascades();
		cascades = (TSSCascades)cascades.unmarshalFromString(file);
		
		return cascades;
	}
	
	private void initalizeMaps(TSSCascades pCascades)
	{
		// create list of delete cascades
		TSSCascadeDeleteList deleteList = pCascades.getTSSCascadeDeleteList();
		if (deleteList != null)
		{
			List deletes = deleteList.getTSSCascadeDataAsReference();
			Iterator deletesItr = deletes.iterator();
			while (deletesItr.hasNext())
			{
				TSSCascadeData currentDelete = (TSSCascadeData)deletesItr.next();
				// Cascades are grouped by source class name; definitions for the same source keep
				// their file order, which is the order their targets are looked up.
				List currentDeleteList = (List)mDeleteCascades.get(currentDelete.getSourceObjectName());
				if (currentDeleteList == null)
				{
					currentDeleteList = new LinkedList();
					currentDeleteList.add(currentDelete);
					mDeleteCascades.put(currentDelete.getSourceObjectName(), currentDeleteList);
				}
				else
				{
					currentDeleteList.add(currentDelete);
				}
			}
		}
		
		// create list of update cascades
		TSSCascadeUpdateList updateList = pCascades.getTSSCascadeUpdateList();
		if (updateList != null)
		{
			List updates = updateList.getTSSCascadeDataAsReference();
			Iterator updatesItr = updates.iterator();
			while (updatesItr.hasNext())
			{
				TSSCascadeData currentUpdate = (TSSCascadeData)updatesItr.next();
				List currentUpdateList = (List)mUpdateCascades.get(currentUpdate.getSourceObjectName());
				if (currentUpdateList == null)
				{
					currentUpdateList = new LinkedList();
					currentUpdateList.add(currentUpdate);
					mUpdateCascades.put(currentUpdate.getSourceObjectName(), currentUpdateList);
				}
				else
				{
					currentUpdateList.add(currentUpdate);
				}
			}
		}
		
		// create list of create cascades
		TSSCascadeCreateList createList = pCascades.getTSSCascadeCreateList();
		if (createList != null)
		{
			List creates = createList.getTSSCascadeDataAsReference();
			Iterator createsItr = creates.iterator();
			while (createsItr.hasNext())
			{
				TSSCascadeData currentCreate = (TSSCascadeData)createsItr.next();
				List currentCreateList = (List)mCreateCascades.get(currentCreate.getSourceObjectName());
				if (currentCreateList == null)
				{
					currentCreateList = new LinkedList();
					currentCreateList.add(currentCreate);
					mCreateCascades.put(currentCreate.getSourceObjectName(), currentCreateList);
				}
				else
				{
					currentCreateList.add(currentCreate);
				}
			}
		}
		
		// create list of delete orderings
		TSSCascadeDeleteOrder deleteOrderList = pCascades.getTSSCascadeDeleteOrder();
		if (deleteOrderList != null)
		{
			createOrder(deleteOrderList.getOrderedCascadeElementNameAsReference(),mCascadeDeleteOrdering);
		}
		
		// create list of update orderings
		TSSCascadeUpdateOrder updateOrderList = pCascades.getTSSCascadeUpdateOrder();
		if (updateOrderList != null)
		{
			createOrder(updateOrderList.getOrderedCascadeElementNameAsReference(),mCascadeUpdateOrdering);	
		}
		
		// create list of create orderings
		TSSCascadeCreateOrder createOrderList = pCascades.getTSSCascadeCreateOrder();
		if (createOrderList !=null)
		{
			createOrder(createOrderList.getOrderedCascadeElementNameAsReference(),mCascadeCreateOrdering);	
		}
		
		// create list of create command result orderings
		TSSCascadeCreateResultOrder createResultOrderList = pCascades.getTSSCascadeCreateResultOrder();
		if (createResultOrderList !=null)
		{
			createOrder(createResultOrderList.getOrderedCascadeElementNameAsReference(),mCascadeCreateResultOrdering);	
		}
		
		// create list of translations
		TSSCascadeTranslationList translationList = pCascades.getTSSCascadeTranslationList();
		if (translationList != null)
		{
			List translations = translationList.getTSSCascadeTranslationAsReference();
			Iterator translationsItr = translations.iterator();
			while (translationsItr.hasNext())
			{
				TSSCascadeTranslation currentTranslation = (TSSCascadeTranslation)translationsItr.next();
				// A source object named twice keeps only the last translator name.
				mCascadeTranslations.put(currentTranslation.getSourceObjectName(),currentTranslation.getTargetObjectName());
			}
		}
	}
	
	private void createOrder(List pList, HashMap pOrder)
	{
		Iterator orderingItr = pList.iterator();
		// Positions start at 0 in list order. Example: [A, B, C] gives A=0, B=1, C=2. A name
		// listed twice keeps its later position.
		int currentOrderCount = 0;
		while (orderingItr.hasNext())
		{
			String currentOrderName = (String)orderingItr.next();
			pOrder.put(currentOrderName,new Integer(currentOrderCount));
			currentOrderCount++;
		}
	}
	
	/*
	 * delete public methods
	 */
	
	/**
	 * Perforns a delete cascade based on the object that is being deleted.  The translation
	 * is done by sub-classes of the CascadeTranslator.
	 * <p>
	 * @param pObj Object that is being deleted
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @return Collection of CacheCommands
	 */
	public static Collection deleteCascade(MarshalledObject pObj, boolean pIsTarget)
		throws Exception
	{
		Collection results = null;
		
		// A null object returns an empty list without creating the singleton, so the XML is not
		// loaded on this path.
		if (pObj == null)
		{
			results = new LinkedList();
		}
		else
		{
			results = getInstance().internalDeleteCascade(pObj
                                        ,new CascadeCollection()
                                        ,0
                                        ,pIsTarget);
		}
		
		return results;
	}
	
	/**
	 * Performs a delete cascade based on the object that is being deleted.  The translation
	 * is done by sub-classes of the CascadeTranslator.  Because the also passes in a list of
	 * objects that have already been deleted, it can post process their cascades by looking
	 * only at the objects in the list that come after all the objects in the
	 * <code>pPriorDeletes</code>
	 * <p>
	 * For example: Deleting a company with 1-2,1-3 may cascade the delete of the following:
	 * <pre>
	 * 1-2
	 *   -> 2-2
	 *     -> 4-2
	 * 1-3
	 *   -> 3-3
	 * </pre>
	 * The same company (deleted in two different stages), may expect the following results:
	 * <pre>
	 * 1-2
	 *   -> 2-2
	 *     -> 4-2
	 * 1-3
	 *   -> 3-3
	 * 8-2
	 *   -> 5-8
	 * 9-2
	 *   -> 7-3
	 * </pre>
	 * In this case the additional cascades would be for 8-2 and below, 9-2 and below.
	 * <p>
	 * @param pObj Object that is being deleted
	 * @param pPriorDeletes list of Objects (MarshalledObjects) that have already been deleted.
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @return Collection of CacheCommands
	 */
	public static Collection deleteCascade(MarshalledObject pObj, Collection pPriorDeletes, boolean pIsTarget)
		throws Exception
	{
		// getCascadeCollection returns the caller's object itself when it is already a
		// CascadeCollection, so calculateCascades adds the new objects to it; any other collection
		// is copied and left unchanged. The offset is the prior size, so only objects beyond the
		// priors are translated.
		return getInstance().internalDeleteCascade(pObj
                                    ,getCascadeCollection(pPriorDeletes)
                                    ,pPriorDeletes.size()
                                    ,pIsTarget);
	}
	
	/**
	 * Performs the actual delete cascade processing.  Prunes out any items that already 
	 * exist in the pPriorDeletes List so that we don't have multiple delete commands.
	 * <p>
	 * @param pObj Object that is being deleted
	 * @param pPriorDeletes OrderList of Objects that have already been deleted.
	 * @param pOffset Point to start working on the pPriorDeleteList, these are mostly used
	 *   for the targetting cache cascades.
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @return Collection of CacheCommands (see <code>deleteCascade</code>)
	 */
	private Collection internalDeleteCascade(MarshalledObject pObj
											,CascadeCollection pPriorDeletes
											,int pOffset
											,boolean pIsTarget)
		throws Exception
	{
		Collection commands = new LinkedList();
		
		// calculate the cascade delete
		pPriorDeletes = calculateCascades(pObj, pPriorDeletes, mDeleteCascades);
		
		// sort the cascade list from the offset on
		pPriorDeletes = sortCascade(pPriorDeletes, pOffset, mDeleteComparator);
		
		// create translators for the specific cascade
		Collection translators = createTranslators(pPriorDeletes, pOffset, pIsTarget);
		Iterator translatorsItr = translators.iterator();
		while (translatorsItr.hasNext())
		{
			CascadeTranslator currentTranslator = (CascadeTranslator)translatorsItr.next();
			commands.addAll(currentTranslator.translateDelete());
		}
		
		return commands;
	}
	
	/*
	 * update public Methods
	 */
	
	/**
	 * Performs a update cascade based on the object that is being udated.  The translation
	 * is done by sub-classes of the CascadeTranslator.
	 * <p>
	 * @param pObj Object that is being updated
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @return Collection of CacheCommands
	 */
	public static Collection updateCascade(MarshalledObject pObj, boolean pIsTarget)
		throws Exception
	{
		return getInstance().internalUpdateCascade(pObj
                                        ,new CascadeCollection()
                                        ,0
                                        ,pIsTarget);
	}
	
	/**
	 * Performs an update cascade based on the object that is being updated.  The translation
	 * is done by sub-classes of the CascadeTranslator.  Because the also passes in a list of
	 * objects that have already been updated, it can post process their cascades by looking
	 * only at the objects in the list that come after all the objects in the
	 * <code>pPriorUpdates</code>.
	 * <p>
	 * A cascade is only considered if its object is not already in the list.
	 * <p>
	 * @param pObj Object that is being updated
	 * @param pPriorUpdates list of Objects (MarshalledObjects) that have already been updated.
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @return Collection of CacheCommands
	 */
	public static Collection updateCascade(MarshalledObject pObj, Collection pPriorUpdates, boolean pIsTarget)
		throws Exception
	{
		return getInstance().internalUpdateCascade(pObj
                                    ,getCascadeCollection(pPriorUpdates)
                                    ,pPriorUpdates.size()
                                    ,pIsTarget);
	}
	
	/**
	 * Performs the actual update cascade processing.  Prunes out any items that already
	 * exist in the pPriorUpdates List so that we don't have multiple update commands.
	 * <p>
	 * @param pObj Object that is being updated
	 * @param pPriorUpdates OrderList of Objects that have already been updated.
	 * @param pOffset Point to start working on the pPriorUpdateList, these are mostly used
	 *   for the targetting cache cascades.
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @return Collection of CacheCommands (see <code>updateCascade</code>)
	 */
	private Collection internalUpdateCascade(MarshalledObject pObj, 
                                             CascadeCollection pPriorUpdates,
                                             int pOffset, 
                                             boolean pIsTarget)
		throws Exception
	{
		Collection commands = new LinkedList();
		
		pPriorUpdates = calculateCascades(pObj, pPriorUpdates, mUpdateCascades);
		
		pPriorUpdates = sortCascade(pPriorUpdates, pOffset, mUpdateComparator);
		
		Collection translators = createTranslators(pPriorUpdates, pOffset, pIsTarget);
		Iterator translatorsItr = translators.iterator();
		while (translatorsItr.hasNext())
		{
			CascadeTranslator currentTranslator = (CascadeTranslator)translatorsItr.next();
			commands.addAll(currentTranslator.translateUpdate());
		}
		
		return commands;
	}
	
	/*
	 * create methods
	 */
	
	/**
	 * Performs a create cascade with the TARGET commands moved to the end of the list.
	 * <p>
	 * @param pObj Object that is being created
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @return Collection of CacheCommands
	 */
	public static Collection createCascade(MarshalledObject pObj, boolean pIsTarget)
		throws Exception
	{
		return createCascade(pObj,pIsTarget,false);
	}

	/**
	 * Performs a create cascade based on the object that is being created.  The translation
	 * is done by sub-classes of the CascadeTranslator.  For any creations there are two
	 * possible orders, one order is for the holding list that holds the information that
	 * needs to be sent out to the user between the requests.  The second list is the ordering
	 * of the actual commands that are sent to the cache.  These requests need to happen
	 * in the same order as the Delete or Updates so that Database key constraints are not
	 * violated.
	 * <p>
	 * @param pObj Object that is being created
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @param pSortTargets if false, TARGET commands are moved to the end of the list
	 * @return Collection of CacheCommands
	 */
	public static Collection createCascade(MarshalledObject pObj, boolean pIsTarget, boolean pSortTargets)
		throws Exception
	{
		Collection results = null;
		
		// A null object returns an empty list without creating the singleton, so the XML is not
		// loaded on this path.
		if (pObj == null)
		{
			results = new LinkedList();
		}
		else
		{
			results = getInstance().internalCreateCascade(pObj
                                           ,new CascadeCollection()
                                           ,0
                                           ,pIsTarget
                                           ,pSortTargets);
		}
		
		return results;
	}
	
	/**
	 * Performs a create cascade based on the object that is being created.  The translation
	 * is done by sub-classes of the CascadeTranslator.  Because the also passes in a list of
	 * objects that have already been created, it can post process their cascades by looking
	 * only at the objects in the list that come after all the objects in the
	 * <code>pPriorCreates</code>.  For any creations there are two
	 * possible orders, one order is for the holding list that holds the information that
	 * needs to be sent out to the user between the requests.  The second list is the ordering
	 * of the actual commands that are sent to the cache.  These requests need to happen
	 * in the same order as the Delete or Updates so that Database key constraints are not
	 * violated.
	 * <p>
	 * @param pObj Object that is being created
	 * @param pPriorCreates list of Objects (MarshalledObjects) that have already been created.
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @return Collection of CacheCommands
	 */
	public static Collection createCascade(MarshalledObject pObj, Collection pPriorCreates, boolean pIsTarget)
		throws Exception
	{
		return getInstance().internalCreateCascade(pObj
                                    ,getCascadeCollection(pPriorCreates)
                                    ,pPriorCreates.size()
                                    ,pIsTarget
                                    ,false);
	}
	
	/**
	 * Performs the actual create cascades.  Prunes out any items that already
	 * exist in the pPriorCreates List so that we don't have multiple create commands.
	 * Unless pSortTargets is set, any TARGET commands(CacheCommand) are put at the end of the list.
	 * <p>
	 * @param pObj Object that is being created
	 * @param pPriorCreates OrderList of Objects that have already been created.
	 * @param pOffset Point to start working on the pPriorCreates list, these are mostly used
	 *   for the targetting cache cascades.
	 * @param pIsTarget This indicates if the cache command is a TARGET command or not.
	 * @param pSortTargets if true, TARGET commands are sorted with the other commands
	 * @return Collection of CacheCommands (see <code>createCascade</code>)
	 */
	private Collection internalCreateCascade(MarshalledObject pObj, 
                                             CascadeCollection pPriorCreates, 
                                             int pOffset, 
                                             boolean pIsTarget,
                                             boolean pSortTargets)
		throws Exception
	{
		List commands = new LinkedList();
		
		pPriorCreates = calculateCascades(pObj, pPriorCreates, mCreateCascades);
		
		// sort by the create order
		pPriorCreates = sortCascade(pPriorCreates, pOffset, mCreateComparator);
		
		// loop through to create cache commands
		Collection translators = createTranslators(pPriorCreates, pOffset, pIsTarget);
		Iterator translatorsItr = translators.iterator();
		while (translatorsItr.hasNext())
		{
			CascadeTranslator currentTranslator = (CascadeTranslator)translatorsItr.next();
			commands.addAll(currentTranslator.translateCreate());
		}
		
		// strip out the TARGET commands
		List targetCmds = new LinkedList();
		// When pSortTargets is false, TARGETCREATE, TARGETDELETE and TARGETUPDATE commands are
		// pulled out before sorting and appended unsorted in their original order; otherwise
		// targetCmds stays empty and they are sorted with the rest.
		if (!pSortTargets){
			Iterator commandsItr = commands.iterator();
			while (commandsItr.hasNext())
			{
				CacheCommand curCommand = (CacheCommand)commandsItr.next();
				if (curCommand.getCommandType().equals(TSSCacheCommandTSSCommandType.TARGETCREATE)
					|| curCommand.getCommandType().equals(TSSCacheCommandTSSCommandType.TARGETDELETE)
					|| curCommand.getCommandType().equals(TSSCacheCommandTSSCommandType.TARGETUPDATE))
				{
					targetCmds.add(curCommand);
					commandsItr.remove();
				}
			}
		}
			
		// reorder the commands remaining
		Collections.sort(commands,mCreateResultComparator);
		
		commands.addAll(targetCmds);
		
		return commands;
	}
	
	/**
	 * Sorts the cascades based on the comparator passed in
	 * <p>
	 * @param pList The cascade to be sorted
	 * @param pOffset The offset in the sorted array
	 * @param pComparator Comparator used to compair the MarshalledObjects
	 * @return Sorted cascade list
	 */
	private CascadeCollection sortCascade(CascadeCollection pList, int pOffset, Comparator pComparator)
	{
		// Only positions pOffset to the end are sorted; the prior objects keep their places at the
		// front. Example: priors [A, B] give offset 2, and if C cascades to D and E the list is
		// [A, B, C, D, E], of which only C, D and E are reordered and later translated.
		return pList.sorted(pComparator, pOffset, pList.size());
	}
	
	/**
	 * Creates the cascade based on the object that is passed in.  Objects already in
	 * the cascade list are not cascaded again.
	 * <p>
	 * @param pObj Object whos cascade should be calculated
	 * @param pPriorCascades MarshalledObjects in the current cascade list
	 * @param pLookupMap Map used to lookup further cascades
	 * @return Updated cascade list
	 */
	private CascadeCollection calculateCascades(MarshalledObject pObj
											 ,CascadeCollection pPriorCascades
											 ,Map pLookupMap)
		throws Exception
	{
		// A null object leaves the collection unchanged, so a null source in the prior-list
		// variants yields no new commands.
		if (pObj == null)
		{
			mLog.debug("null object passed into calculateCascades!");
		
			return pPriorCascades;
		}
		
		mLog.debug("calculate cascades object name: " + pObj.getClass().getName());

		// exit out if the object being calculated already exists in the list.  This should
		// mean that the cascade has already been done for this object
		if (!pPriorCascades.add(pObj)) {
            return pPriorCascades;
        }
		
		Collection<TSSCascadeData> cascades = (Collection)pLookupMap.get(pObj.getClass().getName());
		if (cascades == null) {
            return pPriorCascades;
        }
		
		for (TSSCascadeData cd : cascades) {
			for (MarshalledObject mo : getCascades(pObj, cd))
			{
				calculateCascades(mo, pPriorCascades, pLookupMap);
			}
		}
		
		return pPriorCascades;
	}
	
	/**
	 * This goes through the reflection code to get the cascade.
	 * <p>
	 * @param pSource CurrentSource object
	 * @param pCurrentCascade cascade definition used for the lookup
	 * @return Collection of marshalled objects that are a part of the cascade
	 */
	private Collection<MarshalledObject> getCascades(MarshalledObject pSource, TSSCascadeData pCurrentCascade)
		throws Exception
	{
		String keyFieldName = pCurrentCascade.getSourceObjectKeyFieldName();
		String cacheName = pCurrentCascade.getTargetObjectCacheName();
		String targetLookupMethodName = pCurrentCascade.getTargetObjectLookupMethodName();
		
		// declare the method used to get the specified source key
		Method sourceKeyLookup = pSource.getClass().getMethod("get"+keyFieldName);
		String keyField = (String)sourceKeyLookup.invoke(pSource);
		
		// declare the cache method that will be used go through the cascade lookup
		// get the cache object so we can call the lookup method
		Method cacheGetMethod = CacheUtils.class.getMethod("get"+cacheName);
		Object cache = cacheGetMethod.invoke(null);
		
		// declare the actual lookup method
		Method targetLookup = cache.getClass().getMethod(targetLookupMethodName, String.class);
		Object targetLookupResult = targetLookup.invoke(cache, keyField);
		
		// ensure that the results are a collection of marshalled objects
		Collection resCascades;
		// A Collection result is used as is and its elements must be MarshalledObjects; a single
		// object is wrapped in a list and null gives an empty list, so a missing target ends that
		// branch quietly.
		if (targetLookupResult instanceof Collection)
		{
			resCascades = (Collection) targetLookupResult;
		}
		else
		{
			resCascades = new LinkedList();
			if (targetLookupResult != null) {
                resCascades.add(targetLookupResult);
            }
		}
		
		return resCascades;
	}
	
	/**
	 * Create translation objects for any objects that are in the cascadeOrdering object 
	 * find the translation used to translate the specific cache commands in the list
	 * <p>
	 * @param pCascades Cascade List of objects
	 * @param pOffset Offset in the cascade list to start at
	 * @param pIsTarget True if this is for a targetting cache command, false if not
	 * @return Collection of CascadeTranslator objects
	 */
	private Collection createTranslators(CascadeCollection pCascades
									  ,int pOffset
									  ,boolean pIsTarget)
		throws Exception
	{
		Collection translators = new LinkedList();
		
		// offset the prior cascades
		Iterator cascadesItr = pCascades.iterator();
		// Skips the prior objects, which sit at the front because CascadeCollection keeps
		// insertion order. The translators still receive the whole collection, priors included.
		for (int i = 0; i < pOffset; i++)
		{
			cascadesItr.next();
		}
		
		// create any necessary translator objects
		while (cascadesItr.hasNext())
		{
			MarshalledObject currentCascade = (MarshalledObject)cascadesItr.next();
			
			String translatorName = (String)mCascadeTranslations.get(currentCascade.getClass().getName());
			// An object class with no translation entry produces no commands at all; it is only
			// logged.
			if (translatorName == null)
			{
				mLog.warn("Could not find translator for: " + currentCascade.getClass().getName());
				continue;
			}
			// A new translator instance is created per object, so the named class needs an
			// accessible no-argument constructor.
			CascadeTranslator translator = (CascadeTranslator)Class.forName(translatorName).newInstance();
			translator.setSource(currentCascade);
			translator.setPriorCascades(pCascades);
			translator.setIsTarget(pIsTarget);
			
			translators.add(translator);
		}
		
		return translators;
	}
	
	/**
	 * Compares objects by the position of their class name in the given order map.
	 */
	protected class CascadeComparator implements Comparator
	{
		protected HashMap mOrderMap;
		
		public CascadeComparator(HashMap pOrderMap)
		{
			mOrderMap = pOrderMap;
		}
		
		@Override
		public int compare(Object o1, Object o2)
		{
			int rVal = 0;
			
			// Every object compared here must have its class name in the order map; an unlisted
			// class yields a null Integer and compareTo throws a NullPointerException, so each
			// class reachable by a cascade needs an entry in the matching order list of the XML.
			Integer n1 = (Integer)mOrderMap.get(o1.getClass().getName());
			Integer n2 = (Integer)mOrderMap.get(o2.getClass().getName());
			rVal = n1.compareTo(n2);

			return rVal;
		}
	}

    /**
     * Process the object as would the operation be executed with the given
     * <code>GuardedOperation</code>.  Apply cascade rules and return
     * cascaded cache commands.
     * <p>
     * @param oper of either Create, Update, Delete
     * @param pObj to cascade operations for
     * @param pIsTarget specified for Cache to process as target/authoritative filtering
     * @return collection of cascaded commands
     */
	public static Collection cascade(GuardedOperation oper, MarshalledObject pObj,
            boolean pIsTarget)
        throws Exception {
        // Operations are compared by reference; any value other than these three throws
        // IllegalArgumentException.
        if(oper == GuardedOperation.Create) {
            return createCascade(pObj, pIsTarget);
        }
        else if(oper == GuardedOperation.Update) {
            return updateCascade(pObj, pIsTarget);
        }
        else if(oper == GuardedOperation.Delete) {
            return deleteCascade(pObj, pIsTarget);
        } 

        throw new IllegalArgumentException("Don't know  how to cascade " + oper);
    }

    public static CascadeCollection getCascadeCollection(Collection<MarshalledObject> mo) {
        // A CascadeCollection is returned as is, not copied, so callers share and may see later
        // additions.
        return mo instanceof CascadeCollection ? (CascadeCollection)mo : new CascadeCollection(mo);
    }

    /**
     * Cascading is best done with a map with an identity so that duplicate objects aren't
     * modified multiple times.
     */
    public static class CascadeCollection extends AbstractCollection<MarshalledObject> implements Cloneable {
        private LinkedHashMap<String,MarshalledObject> index = new LinkedHashMap<String,MarshalledObject>();

        public CascadeCollection(LinkedHashMap<String,MarshalledObject> idx) {
            index = idx;
        }
    
        public CascadeCollection(MarshalledObject... mo) {
            this(Arrays.asList(mo));
        }

        public CascadeCollection(Collection<MarshalledObject> mos) {
            Iterators.addAll(index, mos.iterator(), new Iterators.IdentityMapper<MarshalledObject>() {
                public String getIdentity(MarshalledObject mo) {
                    return getObjectID(mo);
                }
            });
        }

        public CascadeCollection clone() {
            CascadeCollection copy = null;
            try {
                copy = (CascadeCollection)super.clone();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            // The index map is copied so that adds to the clone do not change the original; the
            // objects themselves are shared.
            copy.index = (LinkedHashMap<String,MarshalledObject>)index.clone();
            return copy;
        }


        public int size() { 
            return index.size(); 
        }
    
        /**
         * Builds the same key form as getObjectID, so the class passed must be the object's own
         * class, not a supertype.
         */
        public <T extends MarshalledObject> T get(String guid, Class<T> clazz) {
            return (T) get(getIdentity(guid, clazz));
        }

        /** returns element by identity, or null if none is found */
        public MarshalledObject get(String id) {
            return index.get(id);
        }
    
        /** adds the object unless one with the same identity is already present */
        public boolean add(MarshalledObject mo) {
            // Identity is what decides duplicates, not equals on the objects.
            String id = getObjectID(mo);
            // already present
            if(index.containsKey(id)) { 
                return false;
            }
            index.put(getObjectID(mo), mo);
            return true;
        }
    
        public boolean remove(Object mo) {
            try {
                return index.remove(getObjectID((MarshalledObject)mo)) != null;
            }
            catch(ClassCastException e) {
                return false;
            }
        }

        /**
         * index.values().toArray returns an array of the passed array's runtime type, so the
         * argument must be a MarshalledObject array for the cast to hold.
         */
        public MarshalledObject[] toArray(Object[] array) {
            return (MarshalledObject[])index.values().toArray(array);
        }

        public Iterator<MarshalledObject> iterator() {
            return index.values().iterator();
        }

        public boolean contains(Object mo)  {
            try {
                // A null or a non-MarshalledObject is reported as absent instead of throwing.
                return mo != null && index.containsKey(getObjectID((MarshalledObject)mo));
            }
            catch(ClassCastException e) {
                return false;
            }
        }
    
        public String getIdentity(String id, Class clazz) {
            // Identity is the ID plus the simple class name, so classes with the same simple name
            // in different packages collide. Example: ID "12" of class Contact gives "12-Contact".
            return id + "-" + clazz.getSimpleName();
        }

        public String getObjectID(MarshalledObject mo) {
            try {
                return getIdentity(TSObject.getID(mo), mo.getClass());
            }
            catch(Exception e) {
                mLog.error("Failed to get ID from " + mo.getClass().getSimpleName(), e);
                try {
                    // fall back to the marshalled form as identity
                    return CastorUtils.toString(mo);
                }
                catch(Exception ee) {
                    return mo.toString();
                }
            }
        }
    
        public CascadeCollection sorted(final Comparator cmp, int from, int to) {
            Map.Entry<String,MarshalledObject>[] data = new Map.Entry[size()];
            int i = 0;
            for(Map.Entry<String,MarshalledObject> me : index.entrySet()) {
                data[i++] = me;
            }
            // Arrays.sort on objects is stable, so objects of equal rank keep their discovery
            // order. Entries before from stay where they are, and to is exclusive.
            Arrays.sort(data, from, to, new Comparator<Map.Entry<String,MarshalledObject>>() {
                public int compare(Map.Entry<String,MarshalledObject> me1, 
                                   Map.Entry<String,MarshalledObject> me2)
                {
                    return cmp.compare(me1.getValue(), me2.getValue());
                }
            });

            // The new collection is built from the sorted array, so iteration order now follows
            // the comparator within the sorted range.
            return new CascadeCollection(Iterators.toMap(new LinkedHashMap(), data));
        }

    }
}
