/*
 * DBFlow ModelAdapter that maps CityTownEntity's four string fields, id, name, code and
 * parentCode, to TEXT columns of one table keyed by id. The static Property fields feed query
 * builders, such as the parentCode filter in CityTownDbUtil. The SQL strings fix the column order,
 * and each bind method fills its placeholders in that same order. loadFromCursor copies a row back
 * into a model, and exists reuses the primary-key clause to test whether a row is stored.
 */
package com.ny.android.business.manager.entity;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class CityTownEntity_Table extends ModelAdapter<CityTownEntity> {
  public static final Property<String> id = new Property<String>(CityTownEntity.class, "id");

  public static final Property<String> name = new Property<String>(CityTownEntity.class, "name");

  public static final Property<String> code = new Property<String>(CityTownEntity.class, "code");

  public static final Property<String> parentCode = new Property<String>(CityTownEntity.class, "parentCode");

  /**
   * Listed in the same order as the columns in the insert and create statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,code,parentCode};

  public CityTownEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CityTownEntity> getModelClass() {
    return CityTownEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`CityTownEntity`";
  }

  @Override
  public final CityTownEntity newInstance() {
    return new CityTownEntity();
  }

  /**
   * Binds the columns at start+1 through start+4 to match the insert column list. With start 0, id
   * goes to placeholder 1 and parentCode to placeholder 4.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      CityTownEntity model, int start) {
    databaseStatement.bindStringOrNull(start + 1, model.id);
    databaseStatement.bindStringOrNull(start + 2, model.name);
    databaseStatement.bindStringOrNull(start + 3, model.code);
    databaseStatement.bindStringOrNull(start + 4, model.parentCode);
  }

  /**
   * Placeholders 1 to 4 fill the SET list, and placeholder 5 repeats model.id for the WHERE. The
   * update therefore only touches the row whose key already equals the model's current id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CityTownEntity model) {
    databaseStatement.bindStringOrNull(1, model.id);
    databaseStatement.bindStringOrNull(2, model.name);
    databaseStatement.bindStringOrNull(3, model.code);
    databaseStatement.bindStringOrNull(4, model.parentCode);
    databaseStatement.bindStringOrNull(5, model.id);
  }

  /**
   * Only the primary key is bound, matching the single placeholder in the delete query.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CityTownEntity model) {
    databaseStatement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CityTownEntity`(`id`,`name`,`code`,`parentCode`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CityTownEntity` SET `id`=?,`name`=?,`code`=?,`parentCode`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CityTownEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Every column is TEXT with id as the primary key, and IF NOT EXISTS leaves an existing table
    // untouched.
    return "CREATE TABLE IF NOT EXISTS `CityTownEntity`(`id` TEXT, `name` TEXT, `code` TEXT, `parentCode` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Reads each value by column name, so the cursor's column order does not matter.
   */
  @Override
  public final void loadFromCursor(FlowCursor flowCursor, CityTownEntity model) {
    model.id = flowCursor.getStringOrDefault("id");
    model.name = flowCursor.getStringOrDefault("name");
    model.code = flowCursor.getStringOrDefault("code");
    model.parentCode = flowCursor.getStringOrDefault("parentCode");
  }

  /**
   * Returns true when a count query over rows matching the id clause returns data.
   */
  @Override
  public final boolean exists(CityTownEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CityTownEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CityTownEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
