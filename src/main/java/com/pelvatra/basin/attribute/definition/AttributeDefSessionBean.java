/*
 * Serves attribute definitions: it creates them in a batch, finds a single one, and rebuilds the
 * set on refresh. Each of these runs an attempt object through runAttempt and returns that
 * attempt's result. Delete and update are refused with NotSupportedException. Incoming request
 * text is decoded by the inherited decoder, with one Castor marshalling error turned into a field
 * error that names the missing definition ID.
 */
package com.pelvatra.basin.attribute.definition;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.attribute.definition.attempt.AttributeDefCreateAttempt;
import com.pelvatra.basin.attribute.definition.attempt.AttributeDefFindAttempt;
import com.pelvatra.basin.attribute.definition.attempt.AttributeDefRefreshAttempt;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.AttributeDefSession;
import com.pelvatra.basin.validate.Guard;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.resource.NotSupportedException;

import org.exolab.castor.xml.MarshalException;
import org.jboss.ws.api.annotation.WebContext;

@WebService(name="AttributeDef", serviceName="AttributeDef", targetNamespace="http://vendor.example/svc/AttributeDef")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
@WebContext( contextRoot="/svc", urlPattern="/AttributeDef")
@Stateless( name="ts/AttributeDefSession" )
@TransactionAttribute( TransactionAttributeType.NOT_SUPPORTED )
@Remote( AttributeDefSession.class )
public class AttributeDefSessionBean 
   extends Manager 
   implements AttributeDefSession
{
	
   /**
    * Type name reported through getTypeName.
    */
   public static final String TYPE_NAME = "TSSAttributeDefinition";
   
	@WebMethod()
	public void dummy()
   {}
	
   @WebMethod( exclude=true )
   public List create(TSSCacheCommand request) 
   throws Exception
   {
   	// Requires a definition list; each definition in it is created by its own attempt.
   	Iterator<TSSAttributeDefinition> iAttrDefs = request.getTSSAttributeDefinitionList().getTSSAttributeDefinitionAsReference().iterator();
   	List commands = new LinkedList();
   	
   	while( iAttrDefs.hasNext() )
   	{
   		TSSAttributeDefinition curType = iAttrDefs.next();   		
   		AttributeDefCreateAttempt attempt = new AttributeDefCreateAttempt( curType );   		
   		runAttempt( attempt );
   		// Commands from all attempts are joined in input order; an empty definition list yields an
   		// empty result.
   		commands.addAll(attempt.getResult());
   	}
   	
   	return commands; 
   }

   @WebMethod( exclude=true )
   public List delete(TSSCacheCommand request) 
   throws Exception 
   {
      throw new NotSupportedException( getClass().toString() + " does not support delete");   
   }   
   
   @Override
   protected TSSCacheCommandChangeTargetType getChangeTarget() 
   {
      // Changes from this bean are tagged as attribute-definition changes.
      return TSSCacheCommandChangeTargetType.ATTRIBUTEDEF;
   }

   @Override
   protected List getItems(TSSCacheCommand command) 
   {
      // Null when either the command or its definition list is missing.
      if(command != null && command.getTSSAttributeDefinitionList() != null)
         return command.getTSSAttributeDefinitionList().getTSSAttributeDefinitionAsReference();
      
      return null;
   }

   @Override
   protected String getTypeName() 
   {
      return AttributeDefSessionBean.TYPE_NAME;
   }   
   
   @WebMethod( exclude=true )
   public CacheCommand refresh(TSSCacheCommand pRequest)
   throws Exception 
   {
      // The request content is ignored; refresh runs the same attempt as refreshCommandInternal.
      return refreshCommandInternal();
   }
   
   @Override
   public CacheCommand refreshCommandInternal() 
   throws Exception
   {
      AttributeDefRefreshAttempt attempt = new AttributeDefRefreshAttempt();
      runAttempt( attempt );
      // A null result is only logged and is still returned to the caller.
      if( attempt.getResult() == null )
      {
         mLog.debug("attempt.getResult() is null after runAttempt() returned!");
      }
      return attempt.getResult();
   }   
   
   @WebMethod( exclude=true )
   public List update(TSSCacheCommand request) 
   throws Exception 
   {
      throw new NotSupportedException( getClass().toString() + " does not support update");
   }
   
   @WebMethod( exclude=true )
   public CacheCommand find(TSSCacheCommand request) 
   throws Exception 
   { 
      // Preconditions: the command must carry a definition list holding exactly one item, and the
      // Guard calls enforce both before any attempt runs.
      Guard.notNull(request.getTSSAttributeDefinitionList(), "TSSCacheCommand", "TSSAttributeDefinition", "No items in command");
      Guard.areEqual(1, request.getTSSAttributeDefinitionList().getTSSAttributeDefinitionCount(), "TSSAttributeDefinitionCount", "TSSAttributeDefinition", "The Find method is applicable for only one item");
      
      // Since the count was checked to be 1, index 0 is the only definition.
      TSSAttributeDefinition curDef = request.getTSSAttributeDefinitionList().getTSSAttributeDefinition( 0 );
      
      AttributeDefFindAttempt attempt = new AttributeDefFindAttempt(curDef);
      runAttempt(attempt);
      return attempt.getResult();
   }
   
   @Override
   protected TSSCacheCommand decodeCommand(String request) throws BasinException, InvalidFieldException
   {
      // Only a marshalling failure that names the missing attributeDefinitionID becomes an
      // InvalidFieldException; any other BasinException is wrapped in a new BasinException with
      // the original as its cause.
      try
      {
         return super.decodeCommand( request );         
      }
      catch( BasinException e )
      {
         // Castor reports a missing ID only through its message text
         if(e.getCause() instanceof MarshalException && e.getCause().toString() != null && e.getCause().toString().contains("TSSAttributeDefinition is missing required attribute: attributeDefinitionID"))
            throw new InvalidFieldException("AttributeDefinitionID", "TSSAttributeDefinition", "Missing ID");
         else
            throw new BasinException( e );
      }   
   }
}
