package com.braralor.at.model;

/**
 * Row type of the marking-history and level lists; the rows are placeholders, none of them reads
 * a field.
 */
public class ReportModel {
}
