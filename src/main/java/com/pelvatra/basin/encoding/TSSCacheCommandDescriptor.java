package com.pelvatra.basin.encoding;

/**
 * Class TSSCacheCommandDescriptor.
 * Every field is written as Castor's introspection writes it, except the command type and the
 * change target: their enumerated types are written as attributes through their valueOf(String),
 * which introspection cannot do (it drops them).
 */
public class TSSCacheCommandDescriptor extends IntrospectedClassDescriptor {

    public TSSCacheCommandDescriptor() {
        super(TSSCacheCommand.class, com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType.class, com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType.class);
        addEnumeratedField(com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType.class, "TSSCommand", "TSSCommand", org.exolab.castor.xml.NodeType.Attribute, null, false);
        addEnumeratedField(com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType.class, "ChangeTarget", "ChangeTarget", org.exolab.castor.xml.NodeType.Attribute, null, false);
    }
}
