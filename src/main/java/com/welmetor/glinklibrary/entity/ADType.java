/*
 * Its name() becomes the report's type query parameter, as in type=VIDEO.
 */
package com.welmetor.glinklibrary.entity;

/**
 * The ad type of a report.
 */
public enum ADType {
    INTERSTITIAL, VIDEO
}
