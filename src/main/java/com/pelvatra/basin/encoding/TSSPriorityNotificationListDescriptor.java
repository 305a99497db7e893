/*
 * Tells Castor how TSSPriorityNotificationList maps to XML: an element named
 * TSSPriorityNotificationList in a fixed namespace, with a CreationDate attribute and repeated
 * TSSPriorityNotification child elements in sequence. The constructor registers one field
 * descriptor per field, each with an anonymous handler that reads and writes through the list
 * class's public accessors, plus a validator. Castor calls getValue when marshalling, and
 * newInstance followed by setValue for each matching node when unmarshalling. The accessors at the
 * end report the fixed name and namespace and return this descriptor as its own validator.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.LongValidator;

public class TSSPriorityNotificationListDescriptor extends XMLClassDescriptorImpl {
    /**
     * nsPrefix and identity are never assigned, so getNameSpacePrefix and getIdentity return null.
     */
    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;
    private boolean elementDefinition;
    /**
     * These constants match the XML names passed to the field descriptors below.
     */
    public static final String CREATIONDATE = "CreationDate";
    public static final String TSSPRIORITYNOTIFICATION = "TSSPriorityNotification";
  public TSSPriorityNotificationListDescriptor() {
      super();
      nsURI = "http://www.vendor.example/schema/prioritynotification";
      xmlName = "TSSPriorityNotificationList";
      elementDefinition = true;
      // Child elements are expected in the order they are declared.
      setCompositorAsSequence();
      XMLFieldDescriptorImpl  desc           = null;
      FieldHandler            handler        = null;
      FieldValidator          fieldValidator = null;
      // Maps the primitive long field to an attribute; the handler below exchanges it with Castor
      // as a boxed Long.
      desc = new XMLFieldDescriptorImpl(long.class, "_creationDate", "CreationDate", NodeType.Attribute);
      handler = (new XMLFieldHandler() {
          public Object getValue( Object object ) throws IllegalStateException {
              TSSPriorityNotificationList target = (TSSPriorityNotificationList) object;
              // Returning null while the flag is down keeps an unset date from being written as 0.
              if(!target.hasCreationDate()) {
                  return null;
              }
              return new Long(target.getCreationDate());
          }
           public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
              try {
                  TSSPriorityNotificationList target = (TSSPriorityNotificationList) object;
                  // A null value clears the flag instead of storing 0.
                  if(value == null) {
                      target.deleteCreationDate();
                      return;
                  }
                  target.setCreationDate( ((Long) value).longValue());
              } catch (Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
           // Returns null because a long attribute needs no child object built.
           public Object newInstance( Object parent ) {
              return null;
          }
      } );
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
    
      // Validation code for: _creationDate
      fieldValidator = new FieldValidator();
      { //-- local scope
        // Requires the attribute value to be a valid long when validating.
        LongValidator typeValidator = new LongValidator();
        fieldValidator.setValidator(typeValidator);
      }
      desc.setValidator(fieldValidator);
      // Maps the list to child elements in the same namespace as the parent; being multivalued,
      // each element becomes one list entry.
      desc = new XMLFieldDescriptorImpl(TSSPriorityNotification.class, "_TSSPriorityNotificationList", "TSSPriorityNotification", NodeType.Element);
      handler = (new XMLFieldHandler() {
          public Object getValue( Object object ) throws IllegalStateException {
              TSSPriorityNotificationList target = (TSSPriorityNotificationList) object;
              // Returns the array copy, which Castor walks to write one element per entry.
              return target.getTSSPriorityNotification();
          }
          public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
              try {
                  TSSPriorityNotificationList target = (TSSPriorityNotificationList) object;
                  // Appends once per child, so the XML order becomes the list order.
                  target.addTSSPriorityNotification( (TSSPriorityNotification) value);
              } catch (Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public Object newInstance(Object parent) {
              // Gives Castor an empty notification to fill before setValue appends it.
              return new TSSPriorityNotification();
          }
      } );
      desc.setHandler(handler);
      desc.setNameSpaceURI("http://www.vendor.example/schema/prioritynotification");
      desc.setMultivalued(true);
      addFieldDescriptor(desc);
    
      // Validation code for: _TSSPriorityNotificationList
      fieldValidator = new FieldValidator();
      // A minimum of zero makes an empty list valid; no maximum is set here.
      fieldValidator.setMinOccurs(0);
      desc.setValidator(fieldValidator);
  }
  /**
   * No access mode and no superclass descriptor are declared.
   */
  public AccessMode getAccessMode() {
      return null;
  }
  public ClassDescriptor getExtends() {
      return null;
  }
  public FieldDescriptor getIdentity() {
      return identity;
  }
  public Class getJavaClass() {
      return com.pelvatra.basin.encoding.TSSPriorityNotificationList.class;
  }
  public String getNameSpacePrefix() {
      return nsPrefix;
  }
  public String getNameSpaceURI() {
      return nsURI;
  }
  /**
   * The descriptor serves as its own TypeValidator through the inherited implementation.
   */
  public TypeValidator getValidator() {
      return this;
  }
  public String getXMLName() {
      return xmlName;
  }
  public boolean isElementDefinition() {
      return elementDefinition;
  }
}
