package com.pelvatra.basin.encoding;

/**
 * Class TSSEmailRulesConfigurationDescriptor.
 * Every field is written as Castor's introspection writes it, except the connector of the rule's
 * conditions and the rule's privacy: introspection cannot make their enumerated types (it drops
 * them, leaving the defaults AND and ME), so they are read as the attributes "connector" and
 * "privacy" through their valueOf(String).
 */
public class TSSEmailRulesConfigurationDescriptor extends IntrospectedClassDescriptor {

    public TSSEmailRulesConfigurationDescriptor() {
        super(TSSEmailRulesConfiguration.class, com.pelvatra.basin.encoding.types.Conjunctions.class, com.pelvatra.basin.encoding.types.EmailRulesPrivacy.class);
        addEnumeratedField(com.pelvatra.basin.encoding.types.Conjunctions.class, "Connector", "connector", org.exolab.castor.xml.NodeType.Attribute, null, false);
        addEnumeratedField(com.pelvatra.basin.encoding.types.EmailRulesPrivacy.class, "Privacy", "privacy", org.exolab.castor.xml.NodeType.Attribute, null, false);
    }
}
