/*
 * An empty model class with no fields or methods, so it carries no data.
 */
package com.fentalin.madancollection.model;

public class PurchaseModel {
}
