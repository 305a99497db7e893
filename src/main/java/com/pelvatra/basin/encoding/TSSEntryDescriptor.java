package com.pelvatra.basin.encoding;

/**
 * Class TSSEntryDescriptor.
 * Every field is written as Castor's introspection writes it, except that the attribute list is
 * written once, as TSSAttribute (IntrospectedClassDescriptor leaves out TSSAttributeAsReference).
 */
public class TSSEntryDescriptor extends IntrospectedClassDescriptor {

    public TSSEntryDescriptor() {
        super(TSSEntry.class);
    }
}
