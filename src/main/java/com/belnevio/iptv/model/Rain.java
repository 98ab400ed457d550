/*
 * Empty class with no fields or methods, so it carries no behaviour.
 */
package com.belnevio.iptv.model;

public class Rain {
}
