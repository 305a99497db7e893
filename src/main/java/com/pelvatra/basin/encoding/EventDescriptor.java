package com.pelvatra.basin.encoding;

/**
 * Class EventDescriptor.
 * Binds Event, the event of a Street Events feed, as Castor's introspection writes it, except its
 * status, which introspection would drop: it is the attribute "status", read through
 * EventStatusType.valueOf(String).
 */
public class EventDescriptor extends IntrospectedClassDescriptor {

    public EventDescriptor() {
        super(Event.class, com.pelvatra.basin.encoding.types.EventStatusType.class, com.pelvatra.basin.encoding.types.EventBreakingNewsType.class, com.pelvatra.basin.encoding.types.EventPermissionType.class,
            com.pelvatra.basin.encoding.types.EventPermissionDetailType.class);
        addEnumeratedField(com.pelvatra.basin.encoding.types.EventStatusType.class, "Status", "status", org.exolab.castor.xml.NodeType.Attribute, null, false);
    }
}
