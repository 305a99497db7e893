package com.pelvatra.basin.encoding;

/**
 * Class TSSRuleActionDetailDescriptor.
 * Every field is written as Castor's introspection writes it, except the enumerated choices of the
 * action (e-mail disposition, notification body, entity location in subject, entry metadata,
 * submitter BCC, secure e-mail, and the entry links, of which there may be several):
 * introspection cannot make them (it drops them), so they are read as elements of the rules
 * notification namespace through their valueOf(String).
 */
public class TSSRuleActionDetailDescriptor extends IntrospectedClassDescriptor {

    private static final java.lang.String NAMESPACE =
        "http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification";

    public TSSRuleActionDetailDescriptor() {
        super(TSSRuleActionDetail.class, com.pelvatra.basin.encoding.types.EmailDisposition.class,
            com.pelvatra.basin.encoding.types.NotificationBody.class,
            com.pelvatra.basin.encoding.types.EntityLocationInSubject.class,
            com.pelvatra.basin.encoding.types.EntryMetaData.class,
            com.pelvatra.basin.encoding.types.SubmitterBCC.class,
            com.pelvatra.basin.encoding.types.SecureEmail.class,
            com.pelvatra.basin.encoding.types.EntryLinks.class);
        addEnumeratedField(com.pelvatra.basin.encoding.types.EmailDisposition.class, "EmailDisposition", "EmailDisposition", org.exolab.castor.xml.NodeType.Element, NAMESPACE, false);
        addEnumeratedField(com.pelvatra.basin.encoding.types.NotificationBody.class, "NotificationBody", "NotificationBody", org.exolab.castor.xml.NodeType.Element, NAMESPACE, false);
        addEnumeratedField(com.pelvatra.basin.encoding.types.EntityLocationInSubject.class, "EntityLocationInSubject", "EntityLocationInSubject", org.exolab.castor.xml.NodeType.Element, NAMESPACE, false);
        addEnumeratedField(com.pelvatra.basin.encoding.types.EntryMetaData.class, "EntryMetaData", "EntryMetaData", org.exolab.castor.xml.NodeType.Element, NAMESPACE, false);
        addEnumeratedField(com.pelvatra.basin.encoding.types.SubmitterBCC.class, "SubmitterBCC", "SubmitterBCC", org.exolab.castor.xml.NodeType.Element, NAMESPACE, false);
        addEnumeratedField(com.pelvatra.basin.encoding.types.SecureEmail.class, "SecureEmail", "SecureEmail", org.exolab.castor.xml.NodeType.Element, NAMESPACE, false);
        addEnumeratedField(com.pelvatra.basin.encoding.types.EntryLinks.class, "EntryLinks", "EntryLinks", org.exolab.castor.xml.NodeType.Element, NAMESPACE, true);
    }
}
