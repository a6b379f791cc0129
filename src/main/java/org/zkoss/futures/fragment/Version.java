/*
 * Holds this library's version identifier as a public string constant.
 */
package org.zkoss.futures.fragment;

public class Version {
    public static final String UID = "0.8";
}
