/*
 * DBFlow ModelAdapter that maps CityProvinceEntity's three string fields, id, name and code, to
 * TEXT columns of one table keyed by id. The static Property fields let query builders name these
 * columns. The insert, update and delete strings fix the placeholder order, and the bind methods
 * follow it exactly. loadFromCursor fills a model from a row, and exists checks for a stored row
 * through the id clause.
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
public final class CityProvinceEntity_Table extends ModelAdapter<CityProvinceEntity> {
  public static final Property<String> id = new Property<String>(CityProvinceEntity.class, "id");

  public static final Property<String> name = new Property<String>(CityProvinceEntity.class, "name");

  public static final Property<String> code = new Property<String>(CityProvinceEntity.class, "code");

  /**
   * Listed in the same order as the columns in the insert and create statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,code};

  public CityProvinceEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CityProvinceEntity> getModelClass() {
    return CityProvinceEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`CityProvinceEntity`";
  }

  @Override
  public final CityProvinceEntity newInstance() {
    return new CityProvinceEntity();
  }

  /**
   * Binds the columns at start+1 through start+3 to match the insert column list. With start 0, id
   * goes to placeholder 1 and code to placeholder 3.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      CityProvinceEntity model, int start) {
    databaseStatement.bindStringOrNull(start + 1, model.id);
    databaseStatement.bindStringOrNull(start + 2, model.name);
    databaseStatement.bindStringOrNull(start + 3, model.code);
  }

  /**
   * Placeholders 1 to 3 fill the SET list, and placeholder 4 repeats model.id for the WHERE. The
   * update therefore hits the row keyed by the model's current id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      CityProvinceEntity model) {
    databaseStatement.bindStringOrNull(1, model.id);
    databaseStatement.bindStringOrNull(2, model.name);
    databaseStatement.bindStringOrNull(3, model.code);
    databaseStatement.bindStringOrNull(4, model.id);
  }

  /**
   * Only the primary key is bound, matching the single placeholder in the delete query.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      CityProvinceEntity model) {
    databaseStatement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CityProvinceEntity`(`id`,`name`,`code`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CityProvinceEntity` SET `id`=?,`name`=?,`code`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CityProvinceEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Every column is TEXT with id as the primary key, and IF NOT EXISTS leaves an existing table
    // untouched.
    return "CREATE TABLE IF NOT EXISTS `CityProvinceEntity`(`id` TEXT, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Reads each value by column name, so the cursor's column order does not matter.
   */
  @Override
  public final void loadFromCursor(FlowCursor flowCursor, CityProvinceEntity model) {
    model.id = flowCursor.getStringOrDefault("id");
    model.name = flowCursor.getStringOrDefault("name");
    model.code = flowCursor.getStringOrDefault("code");
  }

  /**
   * Returns true when a count query over rows matching the id clause returns data.
   */
  @Override
  public final boolean exists(CityProvinceEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CityProvinceEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CityProvinceEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
