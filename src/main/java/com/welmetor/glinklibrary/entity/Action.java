/*
 * Only LOAD exists; its name() becomes the report's action parameter, as in action=LOAD.
 */
package com.welmetor.glinklibrary.entity;

/**
 * What a report says happened to an ad.
 */
public enum Action {
    LOAD
}
