/*
 * Groups two optional child objects, email and popup notification preferences, into one container
 * that Castor converts to and from XML. Each child sits in a plain field with a getter and setter
 * and may be null, and TSSPriorityNotificationPreferencesDescriptor maps them to two child
 * elements. equals compares both children after super.equals agrees. The marshal, unmarshal and
 * validate methods hand the whole object to Castor, with validation during marshalling governed by
 * ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class TSSPriorityNotificationPreferences extends MarshalledObject implements java.io.Serializable {
  /**
   * Null means the element is absent; object fields need no separate presence flag.
   */
  private TSSEmailNotificationPreferences _TSSEmailNotificationPreferences;
  private TSSPopupNotificationPreferences _TSSPopupNotificationPreferences;
  public TSSPriorityNotificationPreferences() {
      super();
  }
  public boolean equals(Object obj) {
      if ( this == obj ) return true;
      // super.equals must agree before either child is compared.
      if ( !super.equals( obj ) ) return false;
      if (obj instanceof TSSPriorityNotificationPreferences) {
          TSSPriorityNotificationPreferences temp = (TSSPriorityNotificationPreferences)obj;
          // Null-safe comparison: two nulls match, one null and one set do not, otherwise the
          // children's own equals decides.
          if (this._TSSEmailNotificationPreferences != null) {
              if (temp._TSSEmailNotificationPreferences == null) return false;
              else if (!(this._TSSEmailNotificationPreferences.equals(temp._TSSEmailNotificationPreferences)))
                  return false;
          }
          else if (temp._TSSEmailNotificationPreferences != null)
              return false;
          if (this._TSSPopupNotificationPreferences != null) {
              if (temp._TSSPopupNotificationPreferences == null) return false;
              else if (!(this._TSSPopupNotificationPreferences.equals(temp._TSSPopupNotificationPreferences)))
                  return false;
          }
          else if (temp._TSSPopupNotificationPreferences != null)
              return false;
          return true;
      }
      return false;
  }
  public TSSEmailNotificationPreferences getTSSEmailNotificationPreferences()
  {
     return this._TSSEmailNotificationPreferences;
  }
  public TSSPopupNotificationPreferences getTSSPopupNotificationPreferences()
  {
     return this._TSSPopupNotificationPreferences;
  }
  /**
   * Reports a ValidationException as false instead of throwing it.
   */
  public boolean isValid() {
    try { 
        validate(); 
    } catch (ValidationException vex) { 
        return false; 
    }
    return true; 
  }
  /**
   * An IOException is replaced by a MarshalException that keeps no cause.
   */
  public void marshal(Writer out) throws MarshalException, ValidationException { 
    try { 
      Marshaller m = new Marshaller(out); 
      m.setValidation(ValidationOverride.validate()); 
      m.marshal(this); 
    } catch (java.io.IOException e) { 
      throw new MarshalException();
    } 
  }
  /**
   * SAX variant: output goes to the handler as events instead of characters.
   */
  public void marshal(ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException { 
      try { 
        Marshaller m = new Marshaller(handler); 
        m.setValidation(ValidationOverride.validate()); 
        m.marshal(this); 
      } catch (java.io.IOException e) { 
        throw new MarshalException();
      } 
    }
  /**
   * Stores the reference as given, so the caller and this object share one preferences object.
   */
  public void setTSSEmailNotificationPreferences(TSSEmailNotificationPreferences TSSEmailNotificationPreferences)
  {
      this._TSSEmailNotificationPreferences = TSSEmailNotificationPreferences;
  }
  public void setTSSPopupNotificationPreferences(TSSPopupNotificationPreferences TSSPopupNotificationPreferences)
  {
      this._TSSPopupNotificationPreferences = TSSPopupNotificationPreferences;
  }
  /**
   * Castor creates and fills a new instance, building each child through the descriptor's
   * newInstance.
   */
  public static TSSPriorityNotificationPreferences unmarshal(java.io.Reader reader) throws MarshalException, ValidationException { 
      return (TSSPriorityNotificationPreferences) Unmarshaller.unmarshal(TSSPriorityNotificationPreferences.class, reader); 
  }  
  /**
   * Delegates to Castor's Validator, which uses the descriptor's field validators.
   */
  public void validate() throws ValidationException { 
    Validator validator = new Validator(); 
    validator.validate(this); 
  }
}
