/*
 * Declares no members, so implementing it adds nothing to a class.
 */
package com.fentalin.madancollection.interfaces;

public interface Constants {
}
