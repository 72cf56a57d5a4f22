package com.braralor.at.model;

/**
 * Only compared as a class in VolleyUtil (no progress dialog for it); nothing reads or fills it.
 */
public class QueryHistoryOfMarking {
}
