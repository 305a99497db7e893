/*
 * Supplies Castor's XML mapping for TSSPriorityNotificationPreferences: the element name, its
 * namespace, and two single-valued child elements in sequence, one for email and one for popup
 * preferences. The constructor registers a field descriptor for each child, with an anonymous
 * handler that reads through the getter, writes through the setter and creates an empty child
 * object for Castor to fill during unmarshalling. The accessors at the end report the fixed name
 * and namespace, a null prefix and identity, and return this descriptor as its own validator.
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

public class TSSPriorityNotificationPreferencesDescriptor extends XMLClassDescriptorImpl {
    /**
     * nsPrefix and identity are never assigned, so their getters return null.
     */
    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;
    private boolean elementDefinition;
    /**
     * These constants match the XML element names used in the field descriptors below.
     */
    public static final String TSSEMAILNOTIFICATIONPREFERENCES = "TSSEmailNotificationPreferences";
    public static final String TSSPOPUPNOTIFICATIONPREFERENCES = "TSSPopupNotificationPreferences";
  public TSSPriorityNotificationPreferencesDescriptor() {
      super();
      nsURI = "http://www.vendor.example/schema/userpreferences";
      xmlName = "TSSPriorityNotificationPreferences";
      elementDefinition = true;
      // The email element is expected before the popup element.
      setCompositorAsSequence();
      XMLFieldDescriptorImpl  desc           = null;
      FieldHandler            handler        = null;
      FieldValidator          fieldValidator = null;
      // The second argument is the Java field name and the third the XML element name.
      desc = new XMLFieldDescriptorImpl(TSSEmailNotificationPreferences.class, "_TSSEmailNotificationPreferences", "TSSEmailNotificationPreferences", NodeType.Element);
      handler = (new XMLFieldHandler() {
          public Object getValue( Object object ) throws IllegalStateException {
              TSSPriorityNotificationPreferences target = (TSSPriorityNotificationPreferences) object;
              // A null child yields null, so no element is written for it.
              return target.getTSSEmailNotificationPreferences();
          }
          public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
              try {
                  TSSPriorityNotificationPreferences target = (TSSPriorityNotificationPreferences) object;
                  // Replaces any earlier value through the setter.
                  target.setTSSEmailNotificationPreferences( (TSSEmailNotificationPreferences) value);
              } catch (Exception ex) {
                  // Cast failures and other errors surface as IllegalStateException carrying only
                  // the message string.
                  throw new IllegalStateException(ex.toString());
              }
          }
          public Object newInstance(Object parent) {
              // Castor fills this empty instance from the element's content, then passes it to
              // setValue.
              return new TSSEmailNotificationPreferences();
          }
      } );
      desc.setHandler(handler);
      // The child element uses the same namespace as the parent element.
      desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
      // Single-valued, so the value goes through the setter instead of being added to a
      // collection.
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
    
      // Validation code for: _TSSEmailNotificationPreferences
      fieldValidator = new FieldValidator();
      desc.setValidator(fieldValidator);
      // Same wiring as the email field, for the popup preferences.
      desc = new XMLFieldDescriptorImpl(TSSPopupNotificationPreferences.class, "_TSSPopupNotificationPreferences", "TSSPopupNotificationPreferences", NodeType.Element);
      handler = (new XMLFieldHandler() {
          public Object getValue( Object object ) throws IllegalStateException {
              TSSPriorityNotificationPreferences target = (TSSPriorityNotificationPreferences) object;
              return target.getTSSPopupNotificationPreferences();
          }
          public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
              try {
                  TSSPriorityNotificationPreferences target = (TSSPriorityNotificationPreferences) object;
                  target.setTSSPopupNotificationPreferences( (TSSPopupNotificationPreferences) value);
              } catch (Exception ex) {
                  throw new IllegalStateException(ex.toString());
              }
          }
          public Object newInstance(Object parent) {
              // Empty popup preferences object that Castor fills before setValue stores it.
              return new TSSPopupNotificationPreferences();
          }
      } );
      desc.setHandler(handler);
      desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
    
      // Validation code for: _TSSPopupNotificationPreferences
      fieldValidator = new FieldValidator();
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
      return com.pelvatra.basin.encoding.TSSPriorityNotificationPreferences.class;
  }
  public String getNameSpacePrefix() {
      return nsPrefix;
  }
  public String getNameSpaceURI() {
      return nsURI;
  }
  /**
   * Returns this descriptor, so validation runs through the inherited XMLClassDescriptorImpl
   * logic.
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
