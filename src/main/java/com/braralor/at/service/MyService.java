/*
 * Declares an empty public class with no fields or methods.
 */
package com.braralor.at.service;

public class MyService  {
}
