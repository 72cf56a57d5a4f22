/*
 * Single callback type that every Activity or Fragment given to BaseAsyncTask must implement.
 */
package com.braralor.at.asynctask;

public interface IBaseUI {
    void afterBLExecuted(int what, Object obj);
}
