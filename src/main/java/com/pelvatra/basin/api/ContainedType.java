package com.pelvatra.basin.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * Indicates that the annotated List methods and members are for storing basin objects of the specified
 * type.
 * </p>
 * 
 * @param value
 *            The Class value of the contained objects.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ContainedType {
    /**
     * Element class of the annotated List. The annotation has runtime retention so it can be read
     * by reflection.
     */
    public Class value();

}
