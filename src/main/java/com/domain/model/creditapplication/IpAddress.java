package com.domain.model.creditapplication;

/**
 * Answer of the external IP lookup service; nothing reads it.
 */
public class IpAddress {
}
