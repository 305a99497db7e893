package com.pelvatra.basin.validate;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.validate.filter.ContactAddressFilter;
import com.pelvatra.basin.validate.filter.IFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.Iterator;

/**
 * Walks a MarshalledObject graph by reflection. String values go through the filters, and filtered
 * results are written back through setters.
 */
public class ValidationManager {


    protected ValidationManager() {
        // The field initializer has already created the one-slot array. Only ContactAddressFilter
        // is installed.
        mFilters[0] = new ContactAddressFilter();
    }
    protected IFilter mFilters[] = new IFilter[1];
    private static ValidationManager sManager;

    public static ValidationManager getInstance() {
        if (sManager == null) sManager = new ValidationManager();
        return sManager;
    }

    public void validate(MarshalledObject pObj) throws Exception {
        scrubObject(pObj, "");
    }

    private void scrubObject(MarshalledObject pObject, String prefix) throws Exception {

        if (pObject == null)
            return;

        String fieldName = null;

        Class marshalledClass = Class.forName("com.pelvatra.basin.MarshalledObject");
        Class collectionClass = Class.forName("java.util.AbstractList");
        Class stringClass = Class.forName("java.lang.String");

        Class cls = pObject.getClass();
        Method[] methods = cls.getMethods();

        // nested objects and lists are walked recursively,
        // primitive and String fields are run through the filters

        for (int i=0; i < methods.length; i++) {
            // Only public no-argument, non-array getters whose names start with "get" are visited.
            // getClass() falls through, because Class's superclass matches neither branch.
            Method curMethod = methods[i];
            // check that the param list is 0-length (implies GETTER)
            // skip methods returning arrays
            if (curMethod.getParameterTypes().length==0 && !curMethod.getReturnType().isArray()) {
                // check that the method name starts with 'get'
                String methodName = curMethod.getName();
                if (methodName.startsWith("get")) {
                    Class rType = curMethod.getReturnType();
                    // List getters (declared as java.util.List) are walked as AbstractLists.
                    Class rTypeParent = rType == java.util.List.class ? collectionClass : rType.getSuperclass();
                    fieldName = methodName.substring(3);
                    // CHECK TO MAKE SURE OF FIELD TYPE
                    // primitive || String
                    if (!rType.isPrimitive() && !rType.getName().equals(stringClass.getName())) {

                        // is the parent a Marshalled or a Collection Class?
                        if (rTypeParent!=null) {
                            if(rTypeParent.getName().equals(marshalledClass.getName())) {
                                // if here, child is MarshalledObject
                                // it is then safe to cast this field as MarshalledObject

                                MarshalledObject aChild = (MarshalledObject)getField(pObject, curMethod);

                                // The prefix builds a dotted path. Example: getAddress then
                                // getStreet gives the field name "Address.Street".
                                if (aChild!=null)
                                    scrubObject(aChild, prefix+fieldName+".");
                            }
                            else if (rTypeParent.getName().equals(collectionClass.getName())) {
                                // if here, child is a Collection of MarshalledObject
                                // each MarshalledObject element is scrubbed recursively

                                AbstractList colA = (AbstractList)getField(pObject, curMethod);
                                if (colA == null)
                                    continue;
                                Iterator iColA = colA.iterator();
                                int j = 0;
                                while (iColA.hasNext()) {
                                    j++;
                                    Object itemA = iColA.next();
                                    if (itemA instanceof MarshalledObject) {
                                        String objectTypeName = itemA.getClass().getName();
                                        String packageName = itemA.getClass().getPackage().getName();
                                        // Each element is named by its simple class name and
                                        // 1-based position, e.g. "Phones.PhoneItem1." and
                                        // "Phones.PhoneItem2.". j counts every element, including
                                        // ones that are not MarshalledObject.
                                        objectTypeName = objectTypeName.substring(packageName.length()+1);
                                        scrubObject((MarshalledObject)itemA, prefix+fieldName+"."+objectTypeName+j+".");
                                    }
                                }
                            }
                        }
                    } else {
                        Object aPrim = getField(pObject, curMethod);
                        // run the filters applicable to this field name
                        scrubPrimitiveField(aPrim, prefix+fieldName, pObject, curMethod);
                    }
                }
            }
        }
    }

    protected Object getField(Object source, Method m)
            throws IllegalAccessException, InvocationTargetException {

        return m.invoke(source);
    }

    protected void scrubPrimitiveField(Object aPrim, String pFieldname, MarshalledObject pParentObject, Method pGetMethod) throws Exception {

        Object nVal = null;
        if (aPrim!=null) {

            // Only String values are filtered. Every filter sees the original value, and the last
            // applicable filter's result wins.
            if (aPrim.getClass().getName().indexOf("String") != -1) { // handle Strings
                // iterate through filter objects, if available
                // look for applicable fieldname
                for (int i=0; i < mFilters.length; i++) {
                    // when a filter is run, reassign nVal
                    if (mFilters[i].isApplicable(pFieldname, aPrim.toString()))
                        nVal = mFilters[i].applyFilter(pFieldname, aPrim.toString());
                }
            } else if (aPrim.getClass().getName().indexOf("Integer") != -1 || aPrim.getClass().getName().indexOf("Boolean") != -1) { // handle Integers, Booleans
                // nothing here yet
            }
        }

        // The setter runs only when some filter returned non-null; otherwise the field is left
        // unchanged.
        if (nVal != null) {

            // get the set method associated with this particular prime value
            Method setMethod = getInverseAccessor(pGetMethod, pParentObject, aPrim);
            // reassign the new value to the object in question
            Object[] args = new Object[1];
            args[0] = nVal;
            setMethod.invoke(pParentObject, args);
        }

    }

    // assumes that the get method has no parameters
    private Method getInverseAccessor(Method getMethod, MarshalledObject parentObject, Object prim) throws Exception {
            // get the parent object's class
            Class cls = parentObject.getClass();

             // get the getMethod's name
            String name = getMethod.getName();
            // name the inverse
            String iName = null;
            // The name starts with "get", so replaceFirst changes only that prefix.
            if (name.startsWith("get"))
                iName = name.replaceFirst("get", "set");
            else
                iName = name.replaceFirst("set", "get");

            // get the parameter object's type
            // declare the setter method that takes in an
            // object of class type specified by prim's parameter
            Class[] params = new Class[1];
            // The parameter type is the value's runtime class, so the setter must declare exactly
            // that type. A setter taking a supertype is not found and throws
            // NoSuchMethodException.
            params[0] = prim.getClass();
            return cls.getMethod(iName, params);
    }
}
