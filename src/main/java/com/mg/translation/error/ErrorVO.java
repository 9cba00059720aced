/*
 * Holds the LeanCloud class name and the column keys for error records; ErrorReporter writes every
 * key here except COUNT and PACKAGE_NAME.
 */
package com.mg.translation.error;

import java.io.Serializable;

public class ErrorVO implements Serializable {
    /**
     * Every error record is saved under this class name.
     */
    public final static String CLASS_NAME="ErrorVO";
    public final static String DATE="date";
    public final static String MESSAGE="message";
    public final static String CONTENT="content";
    public final static String COUNTRY="country";
    public final static String SERVER_SIGN="server_sign";
    public final static String OCR_TYPE="ocrType";

    public final static String TRANSLATE_TYPE="translateType";
    public final static String VERSION="version";
    public final static String CODE="code";
    public final static String COUNT="count";
    public final static String PHONE="phone";
    public final static String SOURCE="source";

    public final static String PACKAGE_NAME="packAgeName";
    public final static String TO="to";

}
