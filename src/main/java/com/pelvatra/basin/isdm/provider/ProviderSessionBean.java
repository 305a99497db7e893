/*
 * Answers provider-mapping questions as SOAP operations, while the generic cache operations
 * inherited from Manager (create, update, delete, refresh) all throw BasinException.
 * ProviderToEntityMap create, update, delete and find each wrap the argument in a dedicated
 * attempt object run through runAttempt. The other lookups call static finders on the *BeanHib
 * classes directly and copy their rows into TSS list wrappers for the reply. Each method checks
 * its arguments with Guard before its try block, then sends any exception from the work to
 * handleException. All web methods override the class default of NOT_SUPPORTED with REQUIRED
 * transactions, and only the ProviderToEntityMap group is synchronized.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCountry;
import com.pelvatra.basin.encoding.TSSCountryProviderMatrix;
import com.pelvatra.basin.encoding.TSSCountryProviderMatrixList;
import com.pelvatra.basin.encoding.TSSExchangeProviderMatrix;
import com.pelvatra.basin.encoding.TSSExchangeProviderMatrixList;
import com.pelvatra.basin.encoding.TSSProvider;
import com.pelvatra.basin.encoding.TSSProviderCodeMatrix;
import com.pelvatra.basin.encoding.TSSProviderCodeMatrixList;
import com.pelvatra.basin.encoding.TSSProviderCountryCode;
import com.pelvatra.basin.encoding.TSSProviderCountryCodeList;
import com.pelvatra.basin.encoding.TSSProviderExchangeCode;
import com.pelvatra.basin.encoding.TSSProviderExchangeCodeList;
import com.pelvatra.basin.encoding.TSSProviderList;
import com.pelvatra.basin.encoding.TSSProviderToEntityMap;
import com.pelvatra.basin.encoding.TSSProviderToEntityMapList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.exception.NotImplementedException;
import com.pelvatra.basin.interfaces.ProviderSession;
import com.pelvatra.basin.isdm.provider.attempt.ProviderToEntityMapCreateAttempt;
import com.pelvatra.basin.isdm.provider.attempt.ProviderToEntityMapDeleteAttempt;
import com.pelvatra.basin.isdm.provider.attempt.ProviderToEntityMapFindAttempt;
import com.pelvatra.basin.isdm.provider.attempt.ProviderToEntityMapUpdateAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "SessionProvider", targetNamespace = "http://www.pelvatra.com/svc/SessionProvider",
serviceName = "SessionProvider")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle =
	SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/SessionProvider")
@Stateless(name = "ts/ProviderSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(ProviderSession.class)
public class ProviderSessionBean extends Manager implements ProviderSession
{
	private static Logger mLog = Logger.getLogger(ProviderSessionBean.class);

	@SuppressWarnings("unchecked")
	@WebMethod(exclude = true)
    public CacheCommand refresh(TSSCacheCommand pRequest) throws FinderException, NamingException, BasinException,
	    CreateException
    {
		// refreshCommandInternal throws as well, so this bean has no refresh path at all.
		throw new BasinException("Provider does not take a refresh with arguments.");
    }	
	
	@SuppressWarnings("unchecked")
	@WebMethod(exclude = true)
	public List create(TSSCacheCommand pRequest) throws Exception
	{
		throw new BasinException("Method is not supported by Provider");
	}

	@SuppressWarnings("unchecked")
	@WebMethod(exclude = true)
	public List delete(TSSCacheCommand pRequest) throws Exception
	{
		throw new BasinException("Method is not supported by Provider");
	}

	@SuppressWarnings("unchecked")
	@WebMethod(exclude = true)
	public List update(TSSCacheCommand pRequest) throws Exception
	{
		throw new BasinException("Method is not supported by Provider");
	}

	public CacheCommand refreshCommandInternal() throws Exception
	{
		throw new BasinException("Method is not supported by Provider");
	}

	// ------------------------------------------------------------------
	//
	// ProviderToEntityMap
	//
	// ------------------------------------------------------------------

	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public synchronized void deleteProviderToEntityMap(TSSProviderToEntityMap pProviderToEntityMap)
	throws BasinException
	{
		// The Guard call sits outside the try, so a null argument is reported by Guard itself and
		// never passes through handleException. Guard.DELETE tags the check with the operation
		// being attempted.
		Guard.notNull(pProviderToEntityMap, Guard.DELETE, "pProviderToEntityMap == null", "TSSProviderToEntityMap");
		
		try 
		{
			ProviderToEntityMapDeleteAttempt attempt = new ProviderToEntityMapDeleteAttempt(pProviderToEntityMap);
			this.runAttempt(attempt);			
		}
		catch (Exception e)
		{			
			// The method has no result, so the outcome of a failure depends entirely on what
			// handleException does with it.
			this.handleException(e);		
		}
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public synchronized void createProviderToEntityMap(TSSProviderToEntityMap pProviderToEntityMap)
	throws BasinException
	{
		// Create checks only the map object itself; unlike find, no identifier is required
		// beforehand.
		Guard.notNull(pProviderToEntityMap, Guard.CREATE, "pProviderToEntityMap == null", "TSSProviderToEntityMap");			
		
		try 
		{
			
			ProviderToEntityMapCreateAttempt attempt = new ProviderToEntityMapCreateAttempt(
			pProviderToEntityMap);
			this.runAttempt(attempt);
		}
		catch (Exception e)
		{
			this.handleException(e);
		}
	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public synchronized void updateProviderToEntityMap(TSSProviderToEntityMap pProviderToEntityMap)
	throws BasinException
	{
		// Same pattern as create and delete: validate the object, build the matching attempt, run
		// it.
		Guard.notNull(pProviderToEntityMap, Guard.UPDATE, "pProviderToEntityMap == null", "TSSProviderToEntityMap");
	
		try 
		{
			ProviderToEntityMapUpdateAttempt attempt = new ProviderToEntityMapUpdateAttempt(
				pProviderToEntityMap);
			this.runAttempt(attempt);
		}
		catch (Exception e)
		{
			this.handleException(e);
		}
	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public synchronized TSSProviderToEntityMap findProviderToEntityMap(TSSProviderToEntityMap pProviderToEntityMap)
	throws BasinException
	{
		Guard.notNull(pProviderToEntityMap, Guard.FIND, "pProviderToEntityMap == null", "TSSProviderToEntityMap");
		// Find also needs the ProviderToEntityMapID to be set. An object without one is rejected
		// here before any attempt is built.
		Guard.notNull(pProviderToEntityMap.getProviderToEntityMapID(), Guard.FIND,
				"pProviderToEntityMap.getProviderToEntityMapID() == null", "TSSProviderToEntityMap");	
		
		try
		{
			ProviderToEntityMapFindAttempt attempt = new ProviderToEntityMapFindAttempt(pProviderToEntityMap);
			this.runAttempt(attempt);
			// The found map is read from the attempt only after runAttempt returns normally.
			return attempt.getFoundProviderToEntityMap();
		}
		catch (Exception e)
		{
			this.handleException(e);
			// This null is reached only if handleException returns instead of throwing.
			return null;
		}
	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public synchronized TSSProviderToEntityMap findProviderToEntityMapByCustomerID(String pCustomerID)
	throws BasinException
	{
		Guard.notNull(pCustomerID, Guard.FIND, "pCustomerID == null", "String");	
		
		try
		{
			// Skips the attempt objects and calls the static finder, returning its single result
			// unchanged.
			return ProviderToEntityMapBeanHib.findByCustomerID(pCustomerID);
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public synchronized TSSProviderToEntityMapList findProviderToEntityMapByEntityID(String pEntityID)
	throws BasinException
	{
		Guard.notNull(pEntityID, Guard.FIND, "pEntityID == null", "String");	
		
		try
		{
			TSSProviderToEntityMapList providerList = new TSSProviderToEntityMapList();
			// A null list from findByEntityID would throw at iterator() and end up in
			// handleException. This differs from the findAll methods below, which turn null into
			// an empty wrapper.
			List aList = ProviderToEntityMapBeanHib.findByEntityID(pEntityID);
			
			for (Iterator iter = aList.iterator(); iter.hasNext();) {
				// Each element is cast; an element of another type raises ClassCastException,
				// which the catch passes to handleException. An empty list yields an empty
				// wrapper, not null.
				TSSProviderToEntityMap provider = (TSSProviderToEntityMap) iter.next();
				providerList.addTSSProviderToEntityMap(provider);
			}
			return providerList;
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
	}	
	
	// ------------------------------------------------------------------
	//
	// ProviderExchangeCode
	//
	// ------------------------------------------------------------------
	
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public TSSProviderExchangeCodeList fromCountryCodeToExchangeCodes(String pFromProviderName, String pFromProviderCountryCode,
			String pToProviderName ) throws BasinException
	{
		// The three checks run in order, so only the first null argument is reported.
		Guard.notNull(pFromProviderName , Guard.FIND, "pFromProviderName == null", "String");
		Guard.notNull(pFromProviderCountryCode , Guard.FIND, "pFromProviderCountryCode == null", "String");
		Guard.notNull(pToProviderName , Guard.FIND, "pToProviderName == null", "String");
		
		try
		{
			TSSProviderExchangeCodeList tssProviderExchangeCodeList = new TSSProviderExchangeCodeList();
			
			// The finder gets the source provider, that provider's country code and the target
			// provider. Every exchange code it returns is copied into the reply in the order the
			// finder gave.
			List list = ProviderExchangeCodeBeanHib.findExchangeFromCountry(pFromProviderName
					, pFromProviderCountryCode
					, pToProviderName);
			
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				TSSProviderExchangeCode beanHib = (TSSProviderExchangeCode) iter.next();
				tssProviderExchangeCodeList.addTSSProviderExchangeCode(beanHib);
			}

			return tssProviderExchangeCodeList;
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
		
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public TSSProviderExchangeCode fromExchangeCodeToExchangeCode(String pFromProviderName,String pFromProviderExchangeCode,
			String pToProviderName) throws BasinException
	{
		Guard.notNull(pFromProviderName , Guard.FIND, "pFromProviderName == null", "String");
		Guard.notNull(pFromProviderExchangeCode , Guard.FIND, "pFromProviderExchangeCode == null", "String");
		Guard.notNull(pToProviderName , Guard.FIND, "pToProviderName == null", "String");
		
		try
		{
			// One source exchange code maps to one target exchange code, returned as the finder
			// produced it.
			return ProviderExchangeCodeBeanHib.find(pFromProviderName
				, pFromProviderExchangeCode
				, pToProviderName);
						
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
		
	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public TSSProviderCountryCodeList fromExchangeCodeToCountryCode(String pFromProviderName, String pFromProviderExchangeCode,
			String pToProviderName)  throws BasinException
	{
		Guard.notNull(pFromProviderName , Guard.FIND, "pFromProviderName == null", "String");
		Guard.notNull(pFromProviderExchangeCode , Guard.FIND, "pFromProviderExchangeCode == null", "String");
		Guard.notNull(pToProviderName , Guard.FIND, "pToProviderName == null", "String"); 
		
		try
		{
			TSSProviderCountryCodeList tssProviderCountryCodeList = new TSSProviderCountryCodeList();
			// Here the finder returns a list, because one exchange code can map to several country
			// codes.
			List list = ProviderCountryCodeBeanHib.find(pFromProviderName
					, pFromProviderExchangeCode
					, pToProviderName);
			
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				TSSProviderCountryCode beanHib = (TSSProviderCountryCode) iter.next();
				tssProviderCountryCodeList.addTSSProviderCountryCode(beanHib);
			}

			return tssProviderCountryCodeList;
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public TSSExchangeProviderMatrixList findAllExchangeProviderMatrix()  throws BasinException
	{
		try
		{
			TSSExchangeProviderMatrixList tssExchangeProviderMatrixList = new TSSExchangeProviderMatrixList();
			List aList = ExchangeProviderMatrixBeanHib.findAll();
			
			// A null result becomes an empty wrapper rather than null, so callers can always
			// iterate the reply.
			if (null == aList) 
				return tssExchangeProviderMatrixList;

			for (Iterator iter = aList.iterator(); iter.hasNext();) {
				TSSExchangeProviderMatrix item = (TSSExchangeProviderMatrix) iter.next();
				tssExchangeProviderMatrixList.addTSSExchangeProviderMatrix(item);
			}

			return tssExchangeProviderMatrixList;
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}

			
	}
	
	// ------------------------------------------------------------------
	//
	// ProviderCodeMatrix
	//
	// ------------------------------------------------------------------
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public TSSCountry findCountry(String pProviderName, String pCountryCode)  throws BasinException
	{
		Guard.notNull(pProviderName , Guard.FIND, "pProviderName == null", "String");
		Guard.notNull(pCountryCode , Guard.FIND, "pCountryCode == null", "String");
		
		try
		{
			// Resolves a country from a provider name and that provider's own country code through
			// a single static finder call.
			return ProviderCodeMatrixBeanHib.findCountry(pProviderName, pCountryCode);						
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
		
	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public String findBloombergCountryCodeFromISOCountryCode(String pISOCountryCode)  throws BasinException
	{
		Guard.notNull(pISOCountryCode , Guard.FIND, "pISOCountryCode == null", "String");
		
		try
		{
			// Maps an ISO country code to the provider-specific code through a static finder call;
			// the code string is returned as is.
			return CountryProviderMatrixBeanHib.findBloombergCountryCodeFromISOCountryCode(pISOCountryCode);						
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
		
	}
	
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public TSSProviderCodeMatrixList findAllProviderCodeMatrix()  throws BasinException
	{		
		try
		{
			TSSProviderCodeMatrixList tssProviderCodeMatrixList = new TSSProviderCodeMatrixList();
			// No null check on this list, unlike findAllExchangeProviderMatrix and
			// findAllCountryProviderMatrix.
			List list = ProviderCodeMatrixBeanHib.findAll();
			
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				TSSProviderCodeMatrix beanHib = (TSSProviderCodeMatrix) iter.next();
				tssProviderCodeMatrixList.addTSSProviderCodeMatrix(beanHib);
				
			}
			
			return tssProviderCodeMatrixList;
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}		
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public TSSCountryProviderMatrixList findAllCountryProviderMatrix() throws BasinException
	{
		try
		{
			TSSCountryProviderMatrixList tssCountryProviderMatrixList = new TSSCountryProviderMatrixList();
			List aList = CountryProviderMatrixBeanHib.findAll();
			
			// Same null-to-empty rule as findAllExchangeProviderMatrix.
			if (null == aList) 
				return tssCountryProviderMatrixList;

			for (Iterator iter = aList.iterator(); iter.hasNext();) {
				TSSCountryProviderMatrix item = (TSSCountryProviderMatrix) iter.next();
				tssCountryProviderMatrixList.addTSSCountryProviderMatrix(item);
			}

			return tssCountryProviderMatrixList;
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
		
		
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod
	public TSSProviderList findAllProvider() throws BasinException
	{
		try
		{
			TSSProviderList tssProviderList = new TSSProviderList();
			// As in findAllProviderCodeMatrix, the list is iterated without a null check.
			List aList = ProviderBeanHib.findAll();

			for (Iterator iter = aList.iterator(); iter.hasNext();) {
				TSSProvider provider = (TSSProvider) iter.next();
				tssProviderList.addTSSProvider(provider);
			}

			return tssProviderList;
		}
		catch (Exception e)
		{
			this.handleException(e);
			return null;
		}
		
		
	}

	protected List getItems(TSSCacheCommand command)
	{
		// Any base-class code that calls getItems fails with NotImplementedException for this
		// bean.
		throw new NotImplementedException();
	}

	protected String getTypeName()
	{
		// Type label passed to the Manager base class; unlike the idle bean, it is a literal
		// rather than a constant.
		return "TSSProvider";
	}

	protected TSSCacheCommandChangeTargetType getChangeTarget()
	{
		// No change target is reported for providers.
		return null;
	
	}
}
