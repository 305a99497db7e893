/*
 * Handles requests that set or delete the attributes of entries, each request carrying a list of
 * entries that are processed one at a time. For each entry an attempt object applies the change
 * through runAttempt, and its result commands are gathered in input order. An update command for
 * the entry cache follows them, built from a copy of the cached entry. Create takes the same path
 * as update, and refresh is refused.
 */
package com.pelvatra.basin.attribute;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.attribute.attempt.AttributeDeleteAttempt;
import com.pelvatra.basin.attribute.attempt.AttributeSetUpdateAttempt;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.interfaces.AttributeSession;

import java.util.Collection;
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

import org.jboss.ws.api.annotation.WebContext;

@WebService(name="Attribute", serviceName="Attribute", targetNamespace="http://vendor.example/svc/Attribute")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
@WebContext( contextRoot="/svc", urlPattern="/Attribute")
@Stateless( name="ts/AttributeSession" )
@TransactionAttribute( TransactionAttributeType.NOT_SUPPORTED )
@Remote( AttributeSession.class )
public class AttributeSessionBean 
   extends Manager 
   implements AttributeSession
{
   
   /**
    * Type name this bean reports through getTypeName.
    */
   public static final String TYPE_NAME =  "TSSAttribute";
   
   public AttributeSessionBean()
   {}
   
   @WebMethod()
   public void dummy()
   {}
   
   @WebMethod( exclude=true )
   public List create(TSSCacheCommand request)
   throws Exception
   {
      // Creating attributes is the same operation as replacing them, so both return the same kind
      // of command list.
      return update( request );
   }
   
   @WebMethod( exclude=true )
   public List delete(TSSCacheCommand request)
   throws Exception
   {
      List result = new LinkedList();
      // The entry list must be present; if the command has none, this line throws a
      // NullPointerException.
      List<TSSEntry> items = request.getTSSEntryList().getTSSEntryAsReference();
      for( TSSEntry entry : items )
         result.addAll( delete(entry) );
      
      return result;      
   }
   
   @WebMethod( exclude=true )
   public List delete(TSSEntry pEntry)
   throws Exception 
   {
      List result = new LinkedList();
      if( pEntry != null )
      {
         // The attributes to delete come from the cached copy of the entry, looked up by ID, not
         // from the request; any attributes carried in pEntry are ignored.
         TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem( pEntry.getEntryID() );
         if(oldEntry != null)
         {
            List<TSSAttribute> attrs = new LinkedList<TSSAttribute>();
            attrs = oldEntry.getTSSAttributeAsReference();
            // A null entry, an ID not in the cache, or a cached entry without an attribute list
            // runs nothing, and the method returns an empty list.
            if( attrs != null )
            {
               AttributeDeleteAttempt attempt = new AttributeDeleteAttempt(attrs, pEntry.getEntryID()); 
               runAttempt(attempt);
               result.addAll( attempt.getResult() ); 
               // After the attempt's own commands, the entry cache gets an update whose attribute
               // list is empty, so the cached entry no longer shows the deleted attributes.
               result.add( entryUpdate(oldEntry, new LinkedList<TSSAttribute>()) );
            }
         }
      }    
      return result;
   }

   @Override
   protected TSSCacheCommandChangeTargetType getChangeTarget() {
      // This bean names no change target.
      return null;
   }

   @Override
   protected List getItems(TSSCacheCommand command) {
      // Null when the command carries no entry list.
      return command.getTSSEntryList() == null ? null : command.getTSSEntryList().getTSSEntryAsReference();
   }

   @Override
   protected String getTypeName() {
      return TYPE_NAME;
   }

   @WebMethod( exclude=true )
   public CacheCommand refresh(TSSCacheCommand pRequest)
   throws Exception 
   {
      // Refresh is refused for attributes; refreshCommandInternal likewise yields null.
      throw new NotSupportedException( getClass().toString() + " does not support refresh");
   }
   
   @Override
   public CacheCommand refreshCommandInternal() 
   throws Exception
   {
      return null;
   }
   
   @WebMethod( exclude=true )
   public List update(TSSCacheCommand request)
   throws Exception
   {
      List result = new LinkedList();
      // Entries are handled one by one and results keep their input order, e.g. two entries give
      // the first entry's commands followed by the second's.
      Collection<TSSEntry> items = request.getTSSEntryList().getTSSEntryAsReference();
      for( TSSEntry entry : items )
         result.addAll( this.update( entry ) );
      
      return result;
   }
   
   @WebMethod( exclude=true )
   public List update(TSSEntry pEntry)
   throws Exception 
   {
      List result = new LinkedList();
      if( pEntry != null )
      {
         List<TSSAttribute> attrs = pEntry.getTSSAttributeAsReference();
         // An entry without an attribute list is skipped and adds nothing to the result.
         if( attrs != null)
         {
            AttributeSetUpdateAttempt attempt = new AttributeSetUpdateAttempt(attrs, pEntry.getEntryID());
            runAttempt( attempt );
            result.addAll(attempt.getResult());
            // The attempt keeps the stored attributes for an empty list, so the cache keeps them too.
            TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem( pEntry.getEntryID() );
            // An entry missing from the cache still returns the attempt's commands but gets no
            // entry-cache update.
            if( oldEntry != null && !attrs.isEmpty() )
               result.add( entryUpdate(oldEntry, attrs) );
         }
      }
      return result;
   }

   /**
    * The update command of a copy of the cached entry that carries pAttrs, so the entry cache
    * follows the stored attributes.
    */
   private CacheCommand entryUpdate(TSSEntry pCached, List<TSSAttribute> pAttrs)
   throws Exception
   {
      // The cached entry's contents are copied into a fresh TSSEntry, and only that copy receives
      // the new attribute list.
      TSSEntry entry = new TSSEntry();
      EntryXMLEncoder.getInstance().copyContents(pCached, entry);
      entry.setTSSAttributeAsReference(pAttrs);
      EntryCacheCommand command = new EntryCacheCommand(entry);
      // The command is flagged as an update and marshalled here, so callers need not do either.
      command.setIsUpdate();
      command.marshall();
      return command;
   }
}
