/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.ny.android.business.main.db;

public class MainTabDatabase {
}
