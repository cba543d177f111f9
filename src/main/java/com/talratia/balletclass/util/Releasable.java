/*
 * Contract for objects that free their held resources on release.
 */
package com.talratia.balletclass.util;

public interface Releasable {
  void release();
}
