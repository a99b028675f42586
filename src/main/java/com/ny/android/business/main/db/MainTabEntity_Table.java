/*
 * Maps MainTabEntity to the SQLite table MainTabEntity for DBFlow. It names the columns, creates
 * the table, binds model fields to insert, update and delete statements, and reads rows back from
 * a cursor. Queries such as those in MainTabDbUtil filter on the static Property fields. Saving
 * goes through AutoIncrementModelSaver, which uses exists, getAutoIncrementingId and
 * updateAutoIncrement to choose between insert and update and to copy the new row id into the
 * model.
 */
package com.ny.android.business.main.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MainTabEntity_Table extends ModelAdapter<MainTabEntity> {
    public static final Property<Integer> id = new Property<>(MainTabEntity.class, "id");
    public static final Property<String> userId = new Property<>(MainTabEntity.class, "userId");

    public static final Property<String> tabs = new Property<>(MainTabEntity.class, "tabs");

    /**
     * Column order matches the creation query: id, userId, tabs.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userId, tabs};

    public MainTabEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MainTabEntity> getModelClass() {
        return MainTabEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`MainTabEntity`";
    }

    @Override
    public final MainTabEntity newInstance() {
        return new MainTabEntity();
    }

    /**
     * Called after an insert to write the id SQLite assigned back into the model, so later update
     * or delete calls target that row.
     */
    @Override
    public final void updateAutoIncrement(MainTabEntity model, Number id) {
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(MainTabEntity model) {
        return model.id;
    }


    @Override
    public final ModelSaver<MainTabEntity> createSingleModelSaver() {
        return new AutoIncrementModelSaver<MainTabEntity>();
    }

    /**
     * Binds only userId and tabs after the given offset. With start 0 they fill the two
     * placeholders of the insert query; with start 1 they fill positions 2 and 3, after the id.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
                                            MainTabEntity model, int start) {
        sqLiteStatement.bindStringOrNull(start + 1, model.userId);
        sqLiteStatement.bindStringOrNull(start + 2, model.tabs);
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement,
                                      MainTabEntity model) {
        sqLiteStatement.bindLong(1, model.id);
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    /**
     * Four placeholders: the SET clause binds id, userId and tabs at positions 1 to 3, and
     * position 4 binds id again for the WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
                                            MainTabEntity model) {
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.userId);
        sqLiteStatement.bindStringOrNull(3, model.tabs);
        sqLiteStatement.bindLong(4, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
                                            MainTabEntity model) {
        sqLiteStatement.bindLong(1, model.id);
    }

    /**
     * Leaves id out so that SQLite assigns it through AUTOINCREMENT.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `MainTabEntity`(`userId`,`tabs`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MainTabEntity`(`id`,`userId`,`tabs`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MainTabEntity` SET `id`=?,`userId`=?,`tabs`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MainTabEntity` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `MainTabEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `tabs` TEXT)";
    }

    /**
     * Missing or null columns fall back to the cursor's defaults rather than throwing.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, MainTabEntity model) {
        model.id = flowCursor.getIntOrDefault("id");
        model.userId = flowCursor.getStringOrDefault("userId");
        model.tabs = flowCursor.getStringOrDefault("tabs");
    }

    /**
     * An id of 0 or less, as on a new model, counts as not existing without running a query, which
     * lets the saver insert rather than update.
     */
    @Override
    public final boolean exists(MainTabEntity model, DatabaseWrapper wrapper) {
        return model.id > 0 && SQLite.selectCountOf()
                .from(MainTabEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MainTabEntity model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
