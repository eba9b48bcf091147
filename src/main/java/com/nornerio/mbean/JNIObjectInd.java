package com.nornerio.mbean;

/**
 * Base of the objects XmlParser builds from the native layer's XML, one per element.
 */
public class JNIObjectInd {
}
