package com.braralor.at.model;

/**
 * Only declared as a field type in IndexFragment; nothing reads or fills it.
 */
public class ListAuthProjectByTeacherId {
}
