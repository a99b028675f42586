/*
 * Maps LoginInfoEntity to the LoginInfoEntity SQLite table for DBFlow. The static properties name
 * each column for typed queries, and the query strings define create, insert, update and delete.
 * The bind methods fill those statements' placeholders from a model in the same column order, and
 * loadFromCursor reads a row back. Rows are identified only by index, which
 * getPrimaryConditionClause turns into the WHERE that exists uses.
 */
package com.ny.android.business.login.entity;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LoginInfoEntity_Table extends ModelAdapter<LoginInfoEntity> {
    public static final Property<Integer> index = new Property<>(LoginInfoEntity.class, "index");

    public static final Property<String> id = new Property<>(LoginInfoEntity.class, "id");

    public static final Property<String> clubId = new Property<>(LoginInfoEntity.class, "clubId");

    public static final Property<String> staffName = new Property<>(LoginInfoEntity.class, "staffName");

    public static final Property<String> mobile = new Property<>(LoginInfoEntity.class, "mobile");

    public static final Property<String> role = new Property<>(LoginInfoEntity.class, "role");

    public static final Property<String> clubName = new Property<>(LoginInfoEntity.class, "clubName");

    public static final Property<String> token = new Property<>(LoginInfoEntity.class, "token");

    /**
     * Lists the columns in the same order as the CREATE and INSERT statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{index, id, clubId, staffName, mobile, role, clubName, token};

    public LoginInfoEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LoginInfoEntity> getModelClass() {
        return LoginInfoEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`LoginInfoEntity`";
    }

    @Override
    public final LoginInfoEntity newInstance() {
        return new LoginInfoEntity();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement adapter, LoginInfoEntity model, int start) {
        // Positions are offset by start, so with start 0 index goes to placeholder 1 and token to
        // placeholder 8, matching the INSERT column list.
        adapter.bindLong(start + 1, model.index);
        adapter.bindStringOrNull(start + 2, model.id);
        adapter.bindStringOrNull(start + 3, model.clubId);
        adapter.bindStringOrNull(start + 4, model.staffName);
        adapter.bindStringOrNull(start + 5, model.mobile);
        adapter.bindStringOrNull(start + 6, model.role);
        adapter.bindStringOrNull(start + 7, model.clubName);
        adapter.bindStringOrNull(start + 8, model.token);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement adapter, LoginInfoEntity model) {
        // Placeholders 1 to 8 fill the SET list in column order.
        adapter.bindLong(1, model.index);
        adapter.bindStringOrNull(2, model.id);
        adapter.bindStringOrNull(3, model.clubId);
        adapter.bindStringOrNull(4, model.staffName);
        adapter.bindStringOrNull(5, model.mobile);
        adapter.bindStringOrNull(6, model.role);
        adapter.bindStringOrNull(7, model.clubName);
        adapter.bindStringOrNull(8, model.token);
        // Placeholder 9 is the WHERE index, so an update rewrites the row whose index equals the
        // model's current index.
        adapter.bindLong(9, model.index);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement adapter, LoginInfoEntity model) {
        // Deletion matches by index alone; the other fields are ignored.
        adapter.bindLong(1, model.index);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column names are back-quoted because index is an SQL keyword.
        return "INSERT INTO `LoginInfoEntity`(`index`,`id`,`clubId`,`staffName`,`mobile`,`role`,`clubName`,`token`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `LoginInfoEntity` SET `index`=?,`id`=?,`clubId`=?,`staffName`=?,`mobile`=?,`role`=?,`clubName`=?,`token`=? WHERE `index`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LoginInfoEntity` WHERE `index`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when the table already exists; index is the sole
        // primary key column.
        return "CREATE TABLE IF NOT EXISTS `LoginInfoEntity`(`index` INTEGER, `id` TEXT, `clubId` TEXT, `staffName` TEXT, `mobile` TEXT, `role` TEXT, `clubName` TEXT, `token` TEXT, PRIMARY KEY(`index`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LoginInfoEntity model) {
        // Each getXOrDefault call falls back to a default value when the column is missing or
        // null, so a partial row still loads.
        model.index = cursor.getIntOrDefault("index");
        model.id = cursor.getStringOrDefault("id");
        model.clubId = cursor.getStringOrDefault("clubId");
        model.staffName = cursor.getStringOrDefault("staffName");
        model.mobile = cursor.getStringOrDefault("mobile");
        model.role = cursor.getStringOrDefault("role");
        model.clubName = cursor.getStringOrDefault("clubName");
        model.token = cursor.getStringOrDefault("token");
    }

    @Override
    public final boolean exists(LoginInfoEntity model, DatabaseWrapper wrapper) {
        // Counts rows whose index equals the model's index; a nonzero count means the model is
        // already stored.
        return SQLite.selectCountOf()
                .from(LoginInfoEntity.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LoginInfoEntity model) {
        // Only index goes into the clause, matching the table's single-column primary key.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(index.eq(model.index));
        return clause;
    }
}
