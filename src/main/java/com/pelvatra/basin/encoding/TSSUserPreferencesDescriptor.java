/*
 * Tells the Castor XML framework how a TSSUserPreferences object maps to and from a
 * TSSUserPreferences XML element, so the marshaller and unmarshaller can move data between that
 * object and a document. The constructor registers four string attributes and eleven child
 * elements. Each one gets an anonymous XMLFieldHandler that reads the value through the matching
 * getter and writes it through the matching setter. For elements, the handler also creates the
 * empty child object that the unmarshaller fills. Because the compositor is a sequence, the order
 * in which the elements are registered is the order they are marshalled in. The methods after the
 * constructor report the fixed element name, namespace and Java class, and return the descriptor
 * itself as the validator that applies the per-field validators attached here.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

/**
 * <B>TSSUserPreferencesDescriptor
 * </B>
 * <HR>
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class TSSUserPreferencesDescriptor extends XMLClassDescriptorImpl { // NO_UCD

    /**
     * Field identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity; // NO_UCD

    /**
     * Field elementDefinition.
     */
    private boolean elementDefinition; // NO_UCD

    /**
     * Field nsPrefix.
     */
    private java.lang.String nsPrefix; // NO_UCD

    /**
     * Field nsURI.
     */
    private java.lang.String nsURI = "http://www.vendor.example/schema/userpreferences"; // NO_UCD

    /**
     * Field xmlName.
     */
    private java.lang.String xmlName = "TSSUserPreferences"; // NO_UCD

    /**
     * OUTLOOKCONNECTIONTYPE.
     */
    public static final String OUTLOOKCONNECTIONTYPE = "OutlookConnectionType"; // NO_UCD

    /**
     * LASTENTITY.
     */
    public static final String LASTENTITY = "LastEntity"; // NO_UCD

    /**
     * LOGINID.
     */
    public static final String LOGINID = "LoginID"; // NO_UCD

    /**
     * VERSION.
     */
    public static final String VERSION = "Version"; // NO_UCD

    /**
     * TSSENTITYFINDERPREFERENCES.
     */
    public static final String TSSENTITYFINDERPREFERENCES = "TSSEntityFinderPreferences"; // NO_UCD

    /**
     * TSSTAMALEPAGEPREFERENCES.
     */
    public static final String TSSTAMALEPAGEPREFERENCES = "TSSTamalePagePreferences"; // NO_UCD

    /**
     * TSSMETAUSERPREFERENCES.
     */
    public static final String TSSMETAUSERPREFERENCES = "TSSMetauserPreferences"; // NO_UCD

    /**
     * TSSOUTLOOKSYNCHPREFERENCES.
     */
    public static final String TSSOUTLOOKSYNCHPREFERENCES = "TSSOutlookSynchPreferences"; // NO_UCD

    /**
     * TSSPRIORITYNOTIFICATIONPREFERENCES.
     */
    public static final String TSSPRIORITYNOTIFICATIONPREFERENCES = "TSSPriorityNotificationPreferences"; // NO_UCD

    /**
     * TSSDATETIMEPREFERENCES.
     */
    public static final String TSSDATETIMEPREFERENCES = "TSSDateTimePreferences"; // NO_UCD

    /**
     * TSSLOCALEPREFERENCES.
     */
    public static final String TSSLOCALEPREFERENCES = "TSSLocalePreferences"; // NO_UCD

    /**
     * TSSOFFLINEPREFERENCES001.
     */
    public static final String TSSOFFLINEPREFERENCES001 = "TSSOfflinePreferences001"; // NO_UCD

    /**
     * TSSTICKERFORMATTYPEOVERRIDE.
     */
    public static final String TSSTICKERFORMATTYPEOVERRIDE = "TSSTickerFormatTypeOverride"; // NO_UCD

    /**
     * TSSREGIONTYPEOVERRIDE.
     */
    public static final String TSSREGIONTYPEOVERRIDE = "TSSRegionTypeOverride"; // NO_UCD

    /**
     * EXTRAOPTIONS.
     */
    public static final String EXTRAOPTIONS = "ExtraOptions"; // NO_UCD

    /**
     * Constructor TSSUserPreferencesDescriptor.
     */
    public TSSUserPreferencesDescriptor() { // NOPMD
        // The superclass starts with empty attribute and element lists; everything that describes
        // the class is added by the calls below, so no field is known until the constructor
        // finishes.
        super();
        // Marks the described class as a global element, which isElementDefinition reports, so a
        // TSSUserPreferences object can be marshalled as a root element named by xmlName.
        this.elementDefinition = true;

        // -- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every field: each block builds a new descriptor,
        // registers it, and then overwrites the local. The sequence compositor set just above
        // makes the order of the element blocks significant; moving a block changes where its
        // element appears in marshalled output.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // -- initialize attribute descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_outlookConnectionType", "OutlookConnectionType", org.exolab.castor.xml.NodeType.Attribute); //NOPMD
        // Strings are flagged immutable, so Castor builds the value straight from the attribute
        // text rather than creating an instance first and filling it; this is why newInstance
        // below can return null.
        desc.setImmutable(true);
        // The handler is the only bridge between Castor and the bean for this attribute: getValue
        // is called when marshalling and setValue when unmarshalling, and both cast the incoming
        // object to TSSUserPreferences.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // The cast here is not wrapped, so passing an object of another type raises a
            // ClassCastException directly, unlike in setValue.
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getOutlookConnectionType();
            }

            // On unmarshal, an attribute such as OutlookConnectionType="x" arrives here as the
            // String "x" and is stored with setOutlookConnectionType("x").
            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setOutlookConnectionType((java.lang.String) value);
                } catch (final Exception ex) {
                    // Any failure, including a bad cast of either argument, is rethrown as
                    // IllegalStateException carrying only the text of the original exception, not
                    // the exception itself as a cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returning null means the handler supplies no instance for this attribute; the
            // immutable String is produced from the text instead.
            public Object newInstance(final Object parent) { //NOPMD
                return null;
            }
        };
        // The handler must be set on the descriptor before it is registered, because the
        // descriptor carries no other way of reaching the bean's value.
        desc.setHandler(handler);
        // Not multivalued: the attribute holds at most one value, and a second assignment simply
        // calls the setter again.
        desc.setMultivalued(false);
        // A descriptor whose node type is Attribute goes into the attribute list rather than the
        // element sequence, so its position among the attributes does not affect the order of
        // child elements.
        addFieldDescriptor(desc);

        // -- validation code for: _outlookConnectionType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The StringValidator is created per field; setting whitespace to preserve keeps leading,
        // trailing and inner spaces of the attribute value exactly as read when it is validated.
        final org.exolab.castor.xml.validators.StringValidator outlookConnectionTypeValidator = new org.exolab.castor.xml.validators.StringValidator();
        outlookConnectionTypeValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(outlookConnectionTypeValidator);
        // The validator is attached after addFieldDescriptor. This still takes effect because the
        // registered descriptor is the same object that desc refers to.
        desc.setValidator(fieldValidator);
        // -- initialize attribute descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_lastEntity", "LastEntity", org.exolab.castor.xml.NodeType.Attribute); //NOPMD
        // Same pattern as OutlookConnectionType: an immutable String attribute named LastEntity,
        // read and written through getLastEntity and setLastEntity.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getLastEntity();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setLastEntity((java.lang.String) value);
                } catch (final Exception ex) {
                    // As with the first attribute, only the message text of a failure reaches the
                    // caller.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Null for the same reason as the other string attributes: Castor creates the String
            // from the text.
            public Object newInstance(final Object parent) { //NOPMD
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _lastEntity
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        final org.exolab.castor.xml.validators.StringValidator lastEntityValidator = new org.exolab.castor.xml.validators.StringValidator();
        // Whitespace in LastEntity is preserved rather than collapsed or trimmed during
        // validation.
        lastEntityValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(lastEntityValidator);
        desc.setValidator(fieldValidator);
        // -- initialize attribute descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_loginID", "LoginID", org.exolab.castor.xml.NodeType.Attribute); //NOPMD
        // LoginID follows the same attribute pattern. For example, LoginID="abc" on unmarshal ends
        // up as setLoginID("abc"), and on marshal getLoginID() supplies the text.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getLoginID();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setLoginID((java.lang.String) value);
                } catch (final Exception ex) {
                    // A failing setLoginID is reported as IllegalStateException with the original
                    // exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _loginID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        final org.exolab.castor.xml.validators.StringValidator loginIdValidator = new org.exolab.castor.xml.validators.StringValidator();
        // LoginID whitespace is preserved, so " abc" and "abc" remain different values.
        loginIdValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(loginIdValidator);
        desc.setValidator(fieldValidator);
        // -- initialize attribute descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_version", "Version", org.exolab.castor.xml.NodeType.Attribute); //NOPMD
        // Version is the fourth and last attribute; it is stored as a plain String, and nothing
        // here parses or compares it.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getVersion();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setVersion((java.lang.String) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Null, since the String is created by Castor from the attribute text.
            public Object newInstance(final Object parent) { //NOPMD
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _version
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        final org.exolab.castor.xml.validators.StringValidator versionValidator = new org.exolab.castor.xml.validators.StringValidator();
        // Whitespace in the Version text is preserved during validation.
        versionValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(versionValidator);
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntityFinderPreferences.class, "_TSSEntityFinderPreferences", "TSSEntityFinderPreferences", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // The element blocks start here. Unlike the attributes, they are not marked immutable,
        // because each child is an object that Castor creates empty and then fills from the nested
        // XML.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSEntityFinderPreferences();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSEntityFinderPreferences((com.pelvatra.basin.encoding.TSSEntityFinderPreferences) value);
                } catch (final Exception ex) {
                    // Any exception from the cast or the setter surfaces as IllegalStateException
                    // with only its message text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                // On unmarshal, a TSSEntityFinderPreferences child element leads Castor to call
                // this for a fresh instance, fill it from the nested content, and then attach it
                // through setValue.
                return new com.pelvatra.basin.encoding.TSSEntityFinderPreferences();
            }
        };
        desc.setHandler(handler);
        // The element is matched by both its name and this namespace URI, which here equals the
        // class's own nsURI. A child element with the same local name in another namespace would
        // not match this descriptor.
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        // Single-valued: the bean holds one TSSEntityFinderPreferences, and a repeated element in
        // the input replaces it through the setter.
        desc.setMultivalued(false);
        // As the first element descriptor in the sequence, TSSEntityFinderPreferences is written
        // before every other child element.
        addFieldDescriptor(desc);

        // -- validation code for: _TSSEntityFinderPreferences
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The element validators get no nested type validator, unlike the string attributes;
        // checking of the child's contents is left to the child's own class descriptor.
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSTamalePagePreferences.class, "_TSSTamalePagePreferences", "TSSTamalePagePreferences", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Second element in the sequence, placed after TSSEntityFinderPreferences and handled with
        // the same get, set and create pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSTamalePagePreferences();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSTamalePagePreferences((com.pelvatra.basin.encoding.TSSTamalePagePreferences) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                // A new empty TSSTamalePagePreferences is created for each occurrence that the
                // unmarshaller meets.
                return new com.pelvatra.basin.encoding.TSSTamalePagePreferences();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSTamalePagePreferences
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSMetauserPreferences.class, "_TSSMetauserPreferences", "TSSMetauserPreferences", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Third element; the handler maps it to getTSSMetauserPreferences and
        // setTSSMetauserPreferences.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSMetauserPreferences();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSMetauserPreferences((com.pelvatra.basin.encoding.TSSMetauserPreferences) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                // Supplies the empty object that receives the nested TSSMetauserPreferences
                // content.
                return new com.pelvatra.basin.encoding.TSSMetauserPreferences();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSMetauserPreferences
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSOutlookSynchPreferences.class, "_TSSOutlookSynchPreferences", "TSSOutlookSynchPreferences", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Fourth element, TSSOutlookSynchPreferences, in the same namespace as the preceding ones.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSOutlookSynchPreferences();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSOutlookSynchPreferences((com.pelvatra.basin.encoding.TSSOutlookSynchPreferences) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                // Fresh instance per occurrence, so no child object is shared between two
                // unmarshalled preference sets.
                return new com.pelvatra.basin.encoding.TSSOutlookSynchPreferences();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSOutlookSynchPreferences
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSPriorityNotificationPreferences.class, "_TSSPriorityNotificationPreferences", "TSSPriorityNotificationPreferences", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Fifth element, for priority notification preferences.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSPriorityNotificationPreferences();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSPriorityNotificationPreferences((com.pelvatra.basin.encoding.TSSPriorityNotificationPreferences) value);
                } catch (final Exception ex) {
                    // Failures in setTSSPriorityNotificationPreferences are rethrown as
                    // IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                return new com.pelvatra.basin.encoding.TSSPriorityNotificationPreferences();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSPriorityNotificationPreferences
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSDateTimePreferences.class, "_TSSDateTimePreferences", "TSSDateTimePreferences", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Sixth element, TSSDateTimePreferences; its position decides where it appears relative to
        // its neighbours when marshalled.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSDateTimePreferences();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSDateTimePreferences((com.pelvatra.basin.encoding.TSSDateTimePreferences) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                return new com.pelvatra.basin.encoding.TSSDateTimePreferences();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSDateTimePreferences
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSLocalePreferences.class, "_TSSLocalePreferences", "TSSLocalePreferences", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Seventh element, TSSLocalePreferences, registered under the same namespace URI as the
        // class.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSLocalePreferences();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSLocalePreferences((com.pelvatra.basin.encoding.TSSLocalePreferences) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                return new com.pelvatra.basin.encoding.TSSLocalePreferences();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSLocalePreferences
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSOfflinePreferences001.class, "_TSSOfflinePreferences001", "TSSOfflinePreferences001", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Eighth element; the trailing digits form part of both the Java type name and the XML
        // name, and the two must match exactly.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSOfflinePreferences001();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSOfflinePreferences001((com.pelvatra.basin.encoding.TSSOfflinePreferences001) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                // Creates the empty TSSOfflinePreferences001 that the nested XML fills.
                return new com.pelvatra.basin.encoding.TSSOfflinePreferences001();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSOfflinePreferences001
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSTickerFormatTypeOverride.class, "_TSSTickerFormatTypeOverride", "TSSTickerFormatTypeOverride", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Ninth element, TSSTickerFormatTypeOverride, whose namespace differs from the one used by
        // the elements above.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSTickerFormatTypeOverride();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSTickerFormatTypeOverride((com.pelvatra.basin.encoding.TSSTickerFormatTypeOverride) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                return new com.pelvatra.basin.encoding.TSSTickerFormatTypeOverride();
            }
        };
        desc.setHandler(handler);
        // This namespace URI is not the class's nsURI. The element is therefore written and
        // matched in a separate namespace, and an input element with this name but in the class's
        // namespace would not match this descriptor.
        desc.setNameSpaceURI("http://www.vendor.example/schema/corporateentity");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSTickerFormatTypeOverride
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSRegionTypeOverride.class, "_TSSRegionTypeOverride", "TSSRegionTypeOverride", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Tenth element, TSSRegionTypeOverride, also in the second namespace.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getTSSRegionTypeOverride();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setTSSRegionTypeOverride((com.pelvatra.basin.encoding.TSSRegionTypeOverride) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                return new com.pelvatra.basin.encoding.TSSRegionTypeOverride();
            }
        };
        desc.setHandler(handler);
        // Shares the second namespace with TSSTickerFormatTypeOverride; changing one of the two
        // URIs without the other would split them into different namespaces.
        desc.setNameSpaceURI("http://www.vendor.example/schema/corporateentity");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _TSSRegionTypeOverride
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // -- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.ExtraOptions.class, "_extraOptions", "ExtraOptions", //NOPMD
                       org.exolab.castor.xml.NodeType.Element);
        // Eleventh and last element, ExtraOptions, back in the class's own namespace; it is
        // marshalled after every other child.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue(final Object object) throws IllegalStateException {
                final TSSUserPreferences target = (TSSUserPreferences) object;
                return target.getExtraOptions();
            }

            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    final TSSUserPreferences target = (TSSUserPreferences) object;
                    target.setExtraOptions((com.pelvatra.basin.encoding.ExtraOptions) value);
                } catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(final Object parent) { //NOPMD
                // Supplies the empty ExtraOptions object that receives the nested content before
                // setExtraOptions attaches it.
                return new com.pelvatra.basin.encoding.ExtraOptions();
            }
        };
        desc.setHandler(handler);
        // Same namespace URI as most of the other elements and as getNameSpaceURI.
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _extraOptions
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // As with the other elements, the validator carries no nested type validator, and it is
        // attached after registration through the shared desc reference.
        desc.setValidator(fieldValidator);
    }

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() { // NO_UCD
        // Returns null, so the descriptor declares no access mode of its own.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() { // NO_UCD
        // identity is private, and nothing in this class assigns it, so this always returns null
        // and the class has no identity field.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass() { // NO_UCD
        // The handlers cast to the same class, so this descriptor works only with
        // TSSUserPreferences objects, including subclasses of it.
        return com.pelvatra.basin.encoding.TSSUserPreferences.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix() { // NO_UCD
        // nsPrefix is private and never assigned in this class, so this always returns null and
        // the descriptor names no prefix.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI() { // NO_UCD
        // Set only by its field initializer, so it is constant. It is the same URI that most
        // element descriptors use, while the two override elements use a different one.
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     *         ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() { // NO_UCD
        // The descriptor acts as its own TypeValidator, so validating a TSSUserPreferences object
        // goes through the field descriptors and the FieldValidators attached to them in the
        // constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName() { // NO_UCD
        // Fixed by its field initializer and used together with nsURI as the qualified name of the
        // root element, for example when a TSSUserPreferences object is marshalled on its own.
        return xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that of a global
     *         element or element with anonymous type definition.
     */
    public boolean isElementDefinition() { // NO_UCD
        // True because the constructor sets it, and nothing else in the class changes it
        // afterwards.
        return elementDefinition;
    }

	/**
	 * Declares that the described class has no parent descriptor, so only the fields registered in
	 * this constructor describe it.
	 */
	@Override
	public ClassDescriptor getExtends() {
		// With null here, no inherited attributes or elements are merged into this descriptor.
		return null;
	}
}
