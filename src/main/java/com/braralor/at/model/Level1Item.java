/*
 * Empty model class: no fields, no methods, only the implicit constructor.
 */
package com.braralor.at.model;

public class Level1Item {
}
