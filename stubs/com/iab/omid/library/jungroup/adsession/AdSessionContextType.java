/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves.
 */
package com.iab.omid.library.jungroup.adsession;

public enum AdSessionContextType {
    HTML, NATIVE
}
