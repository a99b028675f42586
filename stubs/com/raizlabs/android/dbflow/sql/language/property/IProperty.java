// Stand-in for DBFlow (com.raizlabs.android.dbflow): IProperty, the type of a table's column properties
// (the *_Table classes list them in ALL_COLUMN_PROPERTIES).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
