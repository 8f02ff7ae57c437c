/*
 * Marker base type for the entries that the renderers keep in their data lists.
 */
package com.zalvalin.model;

public abstract class Info {
}
